/*
 * Value type that bundles five colors for a context menu, each packed into a long: the background
 * plus the enabled and disabled text and icon colors. equals compares the fields one by one
 * through ColorEquality.areEqual. hashCode folds them in the same order through HashCombiner, and
 * toString renders each one through ColorFormat.format.
 */
package unnamed;

public final class ContextMenuColors {
    public final long backgroundColor, textColor, iconColor, disabledTextColor, disabledIconColor;
    public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }
    @Override
    public final boolean equals(Object o) {
        if (this==o) {
            return true;
        }
        if (o==null || !(o instanceof ContextMenuColors)) {
            return false;
        }
        ContextMenuColors other = (ContextMenuColors) o;
        int mode = ColorFormat.mode;
        if (!ColorEquality.areEqual(backgroundColor, other.backgroundColor)) {
            return false;
        }
        if (!ColorEquality.areEqual(textColor, other.textColor)) {
            return false;
        }
        if (!ColorEquality.areEqual(iconColor, other.iconColor)) {
            return false;
        }
        if (!ColorEquality.areEqual(disabledTextColor, other.disabledTextColor)) {
            return false;
        }
        return ColorEquality.areEqual(disabledIconColor, other.disabledIconColor);
    }
    @Override
    public final int hashCode() {
        // Starts from the background's hash times 31, folds in the text, icon and disabled-text
        // colors through HashCombiner.addLong with multiplier 31, then adds the disabled icon's
        // hash last.
        long background = backgroundColor;
        int mode = ColorFormat.mode;
        return Long.hashCode(disabledIconColor)+HashCombiner.addLong(HashCombiner.addLong(HashCombiner.addLong(Long.hashCode(background)*31, textColor, 31), iconColor, 31), disabledTextColor, 31);
    }
    @Override
    public final String toString() {
        String background = ColorFormat.format(backgroundColor);
        String text = ColorFormat.format(textColor);
        String icon = ColorFormat.format(iconColor);
        String disabledText = ColorFormat.format(disabledTextColor);
        String disabledIcon = ColorFormat.format(disabledIconColor);
        // Yields ContextMenuColors(backgroundColor=..., ..., disabledIconColor=...), built over
        // three helper calls that add alternating labels and formatted values.
        StringBuilder sb4 = BuilderUtils.start("ContextMenuColors(backgroundColor=", background, ", textColor=", text, ", iconColor=");
        BuilderUtils.appendValues(sb4, icon, ", disabledTextColor=", disabledText, ", disabledIconColor=");
        return StringFormatter.finish(sb4, disabledIcon, ")");
    }
}
