/*
 * A single shared operation whose execute reads frame argument 0 as a Function0 and registers it
 * with the execution state's registry, leaving applier, writer and context untouched.
 */
package unnamed;

public final class CallbackRegistrationOp extends AbstractOperation {

  public static final CallbackRegistrationOp INSTANCE = new CallbackRegistrationOp(0, 1, 1);

  @Override
  public final void execute(
    OperationArgs frame,
    NodeApplier applier,
    SlotTableWriter writer,
    ExecutionState state,
    OperationContext context) {
    Function0 code = (Function0) frame.getArgument(0);
    state.registry.register(code);
  }

  public CallbackRegistrationOp(int intCount, int objectCount, int flags) {
    super(intCount, objectCount, flags);
  }

}
