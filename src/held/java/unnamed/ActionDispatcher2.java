/*
 * Runs one of three actions on owner, chosen by the kind byte: 0 returns a new ActionHandler with
 * mode 6, 1 toggles the view state, and any other value calls owner.finish(). Each branch casts
 * the event first, so an event of the wrong type throws ClassCastException.
 */
package unnamed;

public final class ActionDispatcher2 implements Lambda {

  public final StateHolder owner;
  public final byte kind;

  public ActionDispatcher2(StateHolder owner, byte kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public Object invoke(Object event) {
    byte kind = this.kind;
    Unit unit = Unit.INSTANCE;
    StateHolder owner = this.owner;
    switch (kind) {
      case 0:
        ChangeEvent change = (ChangeEvent) event;
        return new ActionHandler(owner, /* mode */ (byte) 6);
      case 1:
        Offset position = (Offset) event;
        // Cursor becomes None; None or any other state becomes Cursor.
        owner.setState(
            ((ViewState) owner.state.getValue()) == ViewState.Cursor ? ViewState.None : ViewState.Cursor
        );
        return unit;
      default:
        Throwable error = (Throwable) event;
        owner.finish();
        return unit;
    }
  }
}
