/*
 * Layout operation shared as INSTANCE, whose draw applies TableOps with a zero argument to the
 * writer and applier and then advances the writer, ignoring the args, tracker and context.
 */
package unnamed;

public final class PlaceholderLayout extends LayoutOperation {
    public static final PlaceholderLayout INSTANCE = new PlaceholderLayout(0, 0, 3);

    public PlaceholderLayout(int intArgs, int objectArgs, int mask) {
        super(intArgs, objectArgs, mask);
    }

    @Override // unnamed.LayoutOperation
    public final void draw(OperationArgs args, NodeApplier applier, TableWriter writer, RememberTracker tracker, ErrorContext context) {
        TableOps.apply(writer, applier, 0);
        writer.advance();
    }
}
