/*
 * Holds a kind tag, a label and an enabled flag. Only kind 0 has a custom text form; any other
 * kind falls back to Object.toString.
 */
package unnamed;

public final class BracedLabel {
    public final byte kind;
    public final String label;
    public final boolean enabled;

    public BracedLabel(byte kind, String label, boolean enabled) {
        this.kind = kind;
        this.label = label;
        this.enabled = enabled;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                String label = this.label;
                boolean enabled = this.enabled;
                // The capacity covers the label, the two braces and the longest boolean text,
                // "false". For example, label "Auto" with false gives "{Auto}false", 11
                // characters.
                StringBuilder sb = new StringBuilder(String.valueOf(label).length() + 7);
                sb.append("{");
                sb.append(label);
                sb.append("}");
                sb.append(enabled);
                return sb.toString();

            default:
                return super.toString();
        }
    }
}
