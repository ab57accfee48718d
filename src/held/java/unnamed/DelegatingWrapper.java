/*
 * A BaseWrapper that only keeps a reference to another BaseWrapper.
 */
package unnamed;

public final class DelegatingWrapper extends BaseWrapper {
    public final BaseWrapper wrapped;
    public DelegatingWrapper(BaseWrapper baseWrapper) {
        this.wrapped = baseWrapper;
    }
}
