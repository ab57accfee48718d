/*
 * Adapts a composable call to a two-argument function: invoke takes a Composer and an Integer and
 * renders ExperimentalSettingsContent.ExperimentalSettings with the four stored flags and four
 * stored callbacks, returning Unit.
 */
package unnamed;

public final class ControlsBlock implements Function2 {
    public final boolean isEnabled;
    public final Function1 onEnabledChange;
    public final boolean isChecked;
    public final boolean isVisible;
    public final Function1 onSelected;
    public final boolean isExpanded;
    public final Function1 onExpand;
    public final Function0 onDismiss;

    public ControlsBlock(boolean isEnabled, Function1 onEnabledChange, boolean isChecked, boolean isVisible,
            Function1 onSelected, boolean isExpanded, Function1 onExpand, Function0 onDismiss, int i) {
        this.isEnabled = isEnabled;
        this.onEnabledChange = onEnabledChange;
        this.isChecked = isChecked;
        this.isVisible = isVisible;
        this.onSelected = onSelected;
        this.isExpanded = isExpanded;
        this.onExpand = onExpand;
        this.onDismiss = onDismiss;
    }

    /**
     * The Integer argument is only null-checked through getClass, and the changed flags passed on
     * are always computed from the constant 1, so recomposition state is never taken from the
     * caller.
     */
    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        int changed = RecomposeScopeHelpers.updateChangedFlags(1);
    ExperimentalSettingsContent.ExperimentalSettings(isEnabled,
            onEnabledChange, isChecked, isVisible, onSelected, isExpanded, onExpand,
                onDismiss, composer, changed
        );
        return Unit.INSTANCE;
    }
}
