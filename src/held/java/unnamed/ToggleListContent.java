/*
 * Emits one row node holding selectable option rows, an optional dropdown menu and, only while
 * selectedIndex is 0, a toggle row. disabled is passed to NumberUtils.faded for each child, turns
 * off the row's click source and clears every child's enabled flag. Spacers of size 5 open and
 * close the row, and each option's select callback is remembered per index.
 */
package unnamed;

import java.util.List;

public final class ToggleListContent implements Function2 {
    public final ClickSource source;
    public final boolean disabled;
    public final List options;
    public final boolean showExtra;
    public final List extraItems;
    public final String extraLabel;
    public final SuspendFunction1 onExtraSelected;
    public final int selectedIndex;
    public final boolean toggleChecked;
    public final SuspendFunction1 onToggle;
    public final SuspendFunction1 onSelect;
    public final String toggleLabel;

    public ToggleListContent(ClickSource source, boolean disabled, List options, boolean showExtra, List extraItems, String extraLabel, SuspendFunction1 onExtraSelected, int selectedIndex, boolean toggleChecked, SuspendFunction1 onToggle, SuspendFunction1 onSelect, String toggleLabel) {
        this.source = source;
        this.disabled = disabled;
        this.options = options;
        this.showExtra = showExtra;
        this.extraItems = extraItems;
        this.extraLabel = extraLabel;
        this.onExtraSelected = onExtraSelected;
        this.selectedIndex = selectedIndex;
        this.toggleChecked = toggleChecked;
        this.onToggle = onToggle;
        this.onSelect = onSelect;
        this.toggleLabel = toggleLabel;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // With flags 2 the low bit is 0 and (2 & 3) == 2, so shouldExecute gets 0 and false; with
        // flags 3 it gets 1 and true. When it returns false, the else branch skips to the group
        // end.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            ImageSpec sized = SizeModifiers.sizeIn(Collect.padding(companion, 0.0f, 12.0f, 1), 38.0f, 0.0f, 2);
            ClickSource clickSource = this.source;
            boolean z = this.disabled;
            // Clicks through the source are enabled only when the content is not disabled.
            ImageSpec clickable = Mapper.applySource(sized, clickSource, !z, 12);
            Shape shape = ImageSpec2.CENTER;
            RowPolicy policy = RememberStore.rowPolicy(new Spacing(8.0f, true, new Logger((byte) 4)), shape, composer, 54);
            // The compound key's hash, the current locals, the materialized modifier and the row
            // policy are read before startNode and written into the node afterwards.
            int hashCode = Long.hashCode(composer.compoundKey);
            ComponentScope locals = composer.currentLocals();
            ImageSpec materialized = ModifierMaterializer.materialize(composer, clickable);
            UiNodes.companion.getClass();
            composer.startNode();
            // A new node is created while inserting; otherwise the existing node at this position
            // is used.
            if (composer.inserting) {
                composer.createNode(Logger2.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(ComposeNodeKeys.SET_POLICY, composer, policy);
            ComposerSetter.set(ComposeNodeKeys.SET_LOCALS, composer, locals);
            Integer valueOf = Integer.valueOf(hashCode);
            ComposerSetter.set(ComposeNodeKeys.SET_KEY, composer, valueOf);
            ComposerSetter.markUpdated(composer);
            ComposerSetter.set(ComposeNodeKeys.SET_MODIFIER, composer, materialized);
            Spacers.add(composer, SizeModifiers.size(companion, 5.0f));
            composer.startGroup(2074518508);
            int index = 0;
            for (Object item : this.options) {
                int next = index + 1;
                // index turns negative only after passing Integer.MAX_VALUE, and then
                // throwIndexOverflow ends the loop with an exception.
                if (index >= 0) {
                    String option = (String) item;
                    ImageSpec itemModifier = NumberUtils.faded(companion, this.disabled, null, composer, 6, 2);
                    // The label is read again by index from options, so every element must be a
                    // String, and a null returned by format throws at getClass.
                    String label = StringFormatter2.format((String) this.options.get(index));
                    label.getClass();
                    boolean selected = this.selectedIndex == index;
                    // The IndexCallback is rebuilt when onSelect or the index has changed or
                    // nothing is remembered yet, so each row's callback stays bound to its own
                    // index.
                    boolean changed = composer.changed(this.onSelect) | composer.changedInt(index);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == Composition.EMPTY) {
                        remembered = new IndexCallback(this.onSelect, index, (byte) 3);
                        composer.updateRememberedValue(remembered);
                    }
                    OptionRows.optionRow(label, selected, (SuspendFunction1) remembered, itemModifier, null, null, null, 0L, 0L, !this.disabled, composer, 0, 496);
                    index = next;
                } else {
                    ArrayUtils.throwIndexOverflow();
                    throw null;
                }
            }
            composer.endGroup(false);
            // Each branch opens and closes a group with its own key, even when it is empty, so a
            // group is present at this position whichever branch runs.
            if (this.showExtra) {
                composer.startGroup(-114011517);
                DropdownMenus.menu(this.extraItems, this.extraLabel, this.onExtraSelected, NumberUtils.faded(companion, this.disabled, null, composer, 6, 2), null, !this.disabled, false, false, null, null, null, 0L, 0L, composer, 0, 0, 16336);
                composer.endGroup(false);
            } else {
                composer.startGroup(-113708368);
                composer.endGroup(false);
            }
            // The toggle row is shown only while the first option is selected, and its label comes
            // from toggleLabel through a composable lambda.
            if (this.selectedIndex == 0) {
                composer.startGroup(-113592614);
                OptionRows.toggleRow(NumberUtils.faded(companion, this.disabled, null, composer, 6, 2), LambdaFactory.composable(-783212431, new ChipContentLambda(this.toggleLabel, (byte) 9), composer), this.toggleChecked, this.onToggle, null, !this.disabled, null, composer, 384);
                composer.endGroup(false);
            } else {
                composer.startGroup(-113065552);
                composer.endGroup(false);
            }
            Spacers.add(composer, SizeModifiers.size(companion, 5.0f));
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
