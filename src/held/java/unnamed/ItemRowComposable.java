/*
 * Renders one row of a lazy list of FilterItem values: it picks the item by index, reads selection
 * mode, selected state and editability from the shared FilterStateData, and passes them with three
 * remembered callbacks to FilterRowRenderer.render. The composer's change flags decide whether the
 * row body runs or is skipped.
 */
package unnamed;

import java.util.List;

public final class ItemRowComposable implements FourArgFunction {
    public final List items;

    public final FilterStateData state;

    public final OneArgFunction onSelect;

    public final OneArgFunction onDelete;

    public ItemRowComposable(List items, FilterStateData state, OneArgFunction onSelect, OneArgFunction onDelete) {
        super();
        this.items = items;
        this.state = state;
        this.onSelect = onSelect;
        this.onDelete = onDelete;
    }

    public Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        ItemScope scope = (ItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        ComposerHandle composer = (ComposerHandle) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Recompute the dirty flags for the scope and index arguments
        int dirty;
        // With bits 2 and 4 both clear the caller gave no change state for scope, so the composer
        // is asked: 4 means changed, 2 means unchanged.
        if((changed & 6) == 0) {
            dirty = (composer.changed(scope) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }

        // Same for index using bits 16 and 32: 32 means changed, 16 unchanged.
        if((changed & 48) == 0) {
            dirty |= (composer.changedInt(index) ? 32 : 16);
        }

        // 147 masks bits 1, 2, 16 and 128. With changed = 128 and both arguments unchanged, dirty
        // is 2|128|16 = 146, the second argument is false and the row may be skipped; with changed
        // = 0, dirty is 18 and the row runs.
        if(composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            FilterItem item = (FilterItem) this.items.get(index);
            composer.startReplaceGroup(2096506001);
            FilterStateData filterState = this.state;
            boolean selectionMode = filterState.selectionMode;
            boolean selected = filterState.selectedKeys.contains(item.key());
            boolean editable = !filterState.readOnly;
            LayoutModifier modifier = ItemScope.applyItemModifier(scope, ComposeContext.padding(ModifierCompanion.INSTANCE, 15f, 8f));
            boolean selectChanged = composer.changed(this.onSelect) | composer.changedInstance(item);
            // Remembered values come back in call order, so the three remember blocks must keep
            // this order; each action is rebuilt when its callback or the item changes, or on
            // first composition when the slot holds the empty marker.
            Object selectAction = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            if(selectChanged || selectAction == empty) {
                selectAction = new ActionInvoker2(this.onSelect, item, (byte) 0);
                composer.updateRememberedValue(selectAction);
            }

            NoArgFunction selectCallback = (NoArgFunction) selectAction;
            boolean deleteChanged = composer.changed(this.onDelete) | composer.changedInstance(item);
            Object deleteAction = composer.rememberedValue();
            if(deleteChanged || deleteAction == empty) {
                deleteAction = new DeleteActionInvoker(this.onDelete, item, (byte) 0);
                composer.updateRememberedValue(deleteAction);
            }

            OneArgFunction deleteCallback = (OneArgFunction) deleteAction;
            boolean secondaryChanged = composer.changed(this.onSelect) | composer.changedInstance(item);
            Object secondaryAction = composer.rememberedValue();
            if(secondaryChanged || secondaryAction == empty) {
                // Same keys as the first block but kind 1, giving a second action built on
                // onSelect.
                secondaryAction = new ActionInvoker2(this.onSelect, item, (byte) 1);
                composer.updateRememberedValue(secondaryAction);
            }

            FilterRowRenderer.render(item, modifier, selectionMode, selected, editable, selectCallback, deleteCallback, (NoArgFunction) secondaryAction, composer, 0);
            // Closes the group opened by startReplaceGroup; the two calls must stay paired.
            composer.endGroup(false);
        }
        else {
            composer.skipToGroupEnd();
        }

        return UnitResult.INSTANCE;
    }
}
