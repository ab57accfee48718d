package unnamed;

/**
 * A modifier whose single method is handed a SemanticsPropertyReceiver.
 */
public interface SemanticsModifier extends Modifier {
  void accept(SemanticsPropertyReceiver receiver);
}
