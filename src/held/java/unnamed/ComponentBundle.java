/*
 * Holds a PrimaryPart, a SecondaryPart and an HttpCall in final fields set once by the
 * constructor.
 */
package unnamed;

public final class ComponentBundle {
  public final PrimaryPart component;
  public final SecondaryPart callback;
  public final HttpCall state;

  public ComponentBundle(
      PrimaryPart component,
      SecondaryPart callback,
      HttpCall state) {
    this.component = component;
    this.callback = callback;
    this.state = state;
  }
}
