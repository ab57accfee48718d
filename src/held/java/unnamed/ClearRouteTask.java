/*
 * Background task whose only work is setting the inherited handler's current field to null; it
 * always returns null.
 */
package unnamed;

public final class ClearRouteTask extends AsyncTaskWrapper {
    @Override
    public final Object doInBackground(Object[] objArr) {
        handler.current = null;

        return null;
    }

    public ClearRouteTask(MultiHandler multiHandler) {
        super(multiHandler);

    }
}
