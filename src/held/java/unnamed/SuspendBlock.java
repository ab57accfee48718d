package unnamed;

/**
 * A suspending lambda block.
 *
 * <p>This is an internal class used to wrap suspending code blocks so they can be executed within a
 * coroutine context.
 */
public final class SuspendBlock extends SuspendLambda {

  public final Function2 block;
  public final Continuation delegate;
  public byte label;

  public SuspendBlock(Continuation completion, Continuation delegate, Function2 block) {
    super(completion);
    this.block = block;
    this.delegate = delegate;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Label 0 runs the block once; label 1 returns the resumed result; any later call is reported
    // as already completed.
    switch (this.label) {
      case 0:
        this.label = (byte) 1;
        ResultUtils.r(obj);
        Function2 block = this.block;
        // Checks that the block takes two arguments before it is invoked with the delegate and
        // this continuation.
        EqualityChecker.k(2, block);
        return block.invoke(this.delegate, this);
      case 1:
        this.label = (byte) 2;
        ResultUtils.r(obj);
        return obj;
      default:
        Logger.p("This coroutine had already completed");
        return null;
    }
  }
}
