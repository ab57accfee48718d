package unnamed;

/**
 * A handle for a managed resource.
 *
 * <p>This class wraps a {@link Reference3} and provides methods to refresh and release the managed
 * resource.
 */
public final class ResourceHandle implements Lifecycle2 {

  public final Reference3 reference;

  public ResourceHandle(Reference3 reference) {
    this.reference = reference;
  }

  public final void release() {
    this.reference.a.f();
  }

  public final void refresh() {
    Reference3 reference = this.reference;
    // Refreshes only while the weak target is still reachable; release has no such check.
    if (((Target) reference.b.get()) != null) {
      reference.a.b();
    }
  }
}
