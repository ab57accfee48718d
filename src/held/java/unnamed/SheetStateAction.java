/*
 * Turns a sheet request into a coroutine launched on the stored scope against the shared gate,
 * choosing the task and its variant by kind. Each call returns right after any launch, giving Unit
 * or TRUE depending on the kind.
 */
package unnamed;

public final class SheetStateAction implements Function0 {

    public final byte kind;

    public final Gate gate;

    public final CoroutineScope scope;

    /**
     * The two constructors differ only in parameter order and store the same fields.
     */
    public SheetStateAction(CoroutineScope scope, Gate gate, byte kind) {

        this.kind = kind;
        this.scope = scope;
        this.gate = gate;
    }

    public SheetStateAction(Gate gate, CoroutineScope scope, byte kind) {

        this.kind = kind;
        this.gate = gate;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Object result;
        switch(kind) {
        case 0:
            // Kind 0 branches on the gate's current value: ordinal 1 starts SheetExpandTask
            // variant 1, ordinal 2 starts SheetStateTask variant 0, and any other ordinal, such as
            // 0, starts SheetStateTask variant 1.
            int ordinal = this.gate.currentValue().ordinal();
            Object outcome;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    TypeBuilder.launch(this.scope, null, null, new SheetStateTask(this.gate, null, (byte)1), 3);
                } else {
                    TypeBuilder.launch(this.scope, null, null, new SheetStateTask(this.gate, null, (byte)0), 3);
                }

                outcome = Unit.INSTANCE;
            } else {
                TypeBuilder.launch(this.scope, null, null, new SheetExpandTask(this.gate, null, (byte)1), 3);
                outcome = Unit.INSTANCE;
            }

            return outcome;
        case 1:
            TypeBuilder.launch(this.scope, null, null, new SheetStateTask(this.gate, null, (byte)2), 3);
            result = Boolean.TRUE;
            break;
        case 2:
            TypeBuilder.launch(this.scope, null, null, new SheetStateTask(this.gate, null, (byte)3), 3);
            result = Boolean.TRUE;
            break;
        case 3:
            TypeBuilder.launch(this.scope, null, null, new SheetStateTask(this.gate, null, (byte)4), 3);
            result = Boolean.TRUE;
            break;
        case 4:
            TypeBuilder.launch(this.scope, null, null, new SheetStateTask(this.gate, null, (byte)5), 3);
            result = Unit.INSTANCE;
            break;
        default:
            // The default kind asks confirmValueChange first and launches variant 13 only when it
            // approves PartiallyExpanded. TRUE is returned either way.
            if ((Boolean) this.gate.draggableState.confirmValueChange.invoke(SheetPosition.PartiallyExpanded)) {
                TypeBuilder.launch(this.scope, null, null, new SheetStateTask(this.gate, null, (byte)13), 3);
            }

            result = Boolean.TRUE;
        }

        return result;
    }
}
