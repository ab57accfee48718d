/*
 * Immutable pair that bundles a resource handle with its callback; neither field is checked for
 * null.
 */
package unnamed;

public final class ResourcePair {
    public final ResourceHandle resource;
    public final ResourceCallback callback;

    public ResourcePair(ResourceHandle resource, ResourceCallback callback) {
        this.resource = resource;
        this.callback = callback;
    }
}
