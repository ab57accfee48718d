package unnamed;

/**
 * A modifier node that holds a value and observes changes to it.
 *
 * <p>This class implements {@link ValueListener} to receive notifications when the value changes.
 * It then invokes a listener function to process the updated value.
 */
public final class ObservedValue extends ModifierNode2 implements ValueListener {
  public FlagState value;
  public SuspendFunction1 onChange;

  @Override
  public final void onValueChanged(FlagState flagState) {
    // The listener fires only when the new value differs from the held one, so repeats of the same
    // value are ignored.
    if (!ObjectUtils2.j(this.value, flagState)) {
      this.value = flagState;
      // The value is stored before the listener runs, so the listener sees the new value.
      this.onChange.invoke(flagState);
    }
  }
}
