/*
 * Composes one row of a track list, using the item at the given index. It decides whether the row
 * is selected by comparing the selected string with the item, then draws a TrackItem with a
 * 1-based position.
 */
package unnamed;

import java.util.List;

public final class TrackRow implements SuspendFunction3 {
    public final List items;
    public final String selected;
    public final SuspendFunction1 onSelect;

    public TrackRow(List items, String selected, SuspendFunction1 onSelect) {
        this.items = items;
        this.selected = selected;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        ContentScope scope = (ContentScope) p0;
        int n = ((Number) p1).intValue();
        Composer composer = (Composer) p2;
        int n2 = ((Number) p3).intValue();
        // Compose change flags: the scope bits (4 changed, 2 same) and index bits (32 or 16) are
        // filled in only when the caller left them unset.
        if ((n2 & 6) == 0) {
            n2 |= ((composer.changed(scope)) ? 4 : 2) | n2;
        }
        if ((n2 & 48) == 0) {
            n2 |= ((composer.changedInt(n)) ? 32 : 16) | n2;
        }
        // The body runs unless the flags show no change and the composer allows skipping. In that
        // case the group is skipped as a whole.
        if (composer.shouldExecute(n2 & 0x1, (n2 & 147) != 146)) {
            TrackOption item = (TrackOption) this.items.get(n);
            composer.startReplaceGroup(-1388672048);
            String str = this.selected;
            boolean matches;
            // A selected string that parses to a positive number matches item.number; anything
            // else, including null, is compared with item.id. For example, "3" matches number 3,
            // while "0" and "abc" are compared with the id.
            if (str != null) {
                Number n3 = ConfigReader.toIntOrNull(10, str);
                if (n3 != null) {
                    // only a positive number is matched against the option's number
                    Number n4 = n3.intValue() > 0 ? n3 : null;
                    if (n4 != null) {
                        matches = (n4.intValue() == item.number);
                    } else {
                        matches = ObjectUtils2.areEqual(str, item.id);
                    }
                } else {
                    matches = ObjectUtils2.areEqual(str, item.id);
                }
            } else {
                matches = ObjectUtils2.areEqual(str, item.id);
            }
            // The position passed is index + 1, so the first item shows as 1. The row modifier
            // adds symmetric padding of 10 and 4.
            TrackItemKt.TrackItem(item, 1 + n, ContentScope.itemModifier(scope, Collect.paddingSymmetric(ModifierCompanion.INSTANCE, 10.0f, 4.0f)), matches, this.onSelect, composer, 0);
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
