/*
 * A Compose content lambda whose mode byte picks what it draws: mode 0 an OptionList of the items,
 * mode 1 a SelectorMenu tinted with the theme accent color, and mode 2 one selectable row per
 * item. Mode 1 builds its menu content as a nested mode-2 instance over the same list, selected
 * index and callback, so the two act as parent and child. Each mode skips its group when the
 * composer says it need not run.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ListItemsLambda implements TwoArgFunction {
    public final byte mode;

    public final int selectedIndex;

    public final List items;

    public final SuspendFunction1 onSelect;

    /**
     * This constructor always yields the menu-drawing mode 1; the four-argument constructor below
     * lets the caller choose the mode.
     */
    public ListItemsLambda(int i, SuspendFunction1 onSelect, List list) {
        this.mode = (byte) 1;
        this.selectedIndex = i;
        this.items = list;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        byte currentMode = mode;
        SuspendFunction1 callback = onSelect;
        List list = items;
        UnitResult unit = UnitResult.INSTANCE;
        switch (currentMode) {
            case 0:
                {
                    ComposeScope scope = (ComposeScope) o;
                    int intValue = (Integer) o1;
                    // Bit 0 of the flags, and whether the low two bits equal 2, let the composer
                    // decide if this group must run; otherwise skipToGroupEnd passes over it.
                    if (scope.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        OptionList.render(items, selectedIndex, onSelect, null, false, true, scope, 196608, 24);
                    } else {
                        scope.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    ComposeScope scope = (ComposeScope) o;
                    int intValue = (Integer) o1;
                    if (scope.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        long color = ((ThemeColors) scope.readLocal(ColorLocals.current)).accentColor;
                        int index = selectedIndex;
                        SelectorMenu.render(10.0F, 50.0F, index, 920322048, color, 0L,
                                ComposableLambdas.rememberLambda(-1056692398, new SelectedLabelLambda(index), scope),
                                PaddingModifier.trailingContent,
                                ComposableLambdas.rememberLambda(-715534359, new ListItemsLambda(list, index, callback, (byte) 2), scope),
                                scope, null, null);
                    } else {
                        scope.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    ComposeScope scope = (ComposeScope) o;
                    int intValue = (Integer) o1;
                    if (scope.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        Iterator iterator = list.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int nextIndex = index + 1;
                            // index turns negative only after wrapping past Integer.MAX_VALUE, and
                            // that overflow is reported instead of rendering with bad positions.
                            if (index < 0) {
                                CollectionErrors.throwIndexOverflow();
                                throw null;
                            }
                            // Each item must be a String, or this cast throws ClassCastException.
                            String label = (String) next;
                            boolean selected = selectedIndex == index;
                            // The non-short-circuit | makes both change checks run on every pass,
                            // even when the callback alone has already changed.
                            boolean changed = scope.changed(callback) | scope.changedInt(index);
                            Object remembered = scope.rememberedValue();
                            // Recreate the click handler only when its inputs changed.
                            if (changed || remembered == ComposerSentinel.EMPTY) {
                                // The rebuilt handler captures this row's index, so a click
                                // reports that position to the callback.
                                remembered = new SelectItemLambda(callback, index, (byte) 0);
                                scope.updateRememberedValue(remembered);
                            }
                            NoArgFunction onClick = (NoArgFunction) remembered;
                            SelectableItem.render(24576, 0L, 0L,
                                    ComposableLambdas.rememberLambda(-1603466187, new TextLambda(label, (byte) 1), scope),
                                    onClick, scope, null, selected, false);
                            index = nextIndex;
                        }
                    } else {
                        scope.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Mode 1 uses this to create its nested mode-2 row list; its argument order differs from the
     * other constructor.
     */
    public ListItemsLambda(List list, int i, SuspendFunction1 onSelect, byte b) {
        this.mode = b;
        this.items = list;
        this.selectedIndex = i;
        this.onSelect = onSelect;
    }
}
