/*
 * Immutable pair of a text label and an enabled flag; the constructor takes the label first.
 */
package unnamed;

public final class LabeledFlag {
    public final boolean enabled;
    public final String label;

    public LabeledFlag(String label, boolean enabled) {
        this.enabled = enabled;
        this.label = label;
    }
}
