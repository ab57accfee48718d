/*
 * Unsupported-operation exception whose message is "Missing " followed by the stored dependency's
 * string form, rebuilt on each call; a null dependency gives "Missing null".
 */
package unnamed;

public final class MissingDependencyException extends UnsupportedOperationException {
    public final km2 dependency;

    public MissingDependencyException(km2 km2) {
        this.dependency = km2;
    }

    @Override
    public final String getMessage() {
        return "Missing " + this.dependency;
    }
}
