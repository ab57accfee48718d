/*
 * Emits My list's sort header through direct Composer calls. A row holds the current order's
 * label, a progress indicator with a semantics description while isUpdating is true, and a button
 * that opens the order menu; the menu follows the row. A saved boolean state, shared by the open
 * and close toggles, decides whether the menu shows. The changed and defaults flags let the body
 * be skipped when nothing changed, and the restart scope reruns the function with the same
 * arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.soltetor.android.R

// My list's sort header, moved out of the shared ArrayUtils.kt (R8 names mended in place).
fun MyListSortHeader(
    sortOrder: MyListSortOrder,
    onSortChange: Function1<Any?, Unit>,
    isUpdating: Boolean,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    composer.startRestartGroup(1683720498)
    // Each argument has a 3-bit slot in changed and dirty: 2, 16, 128 and 1024 mark unchanged,
    // while 4, 32, 256 and 2048 mark changed. sortOrder is compared by ordinal, so only a
    // different constant counts as a change.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changed(sortOrder.ordinal)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        // changedInstance compares the lambda by reference, so a new lambda object counts as
        // changed even if it behaves the same.
        dirty = dirty or (if (composer.changedInstance(onSortChange)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(isUpdating)) 256 else 128)
    }
    val modifierDefault = defaults and 8
    var modifierValue = modifier
    if (modifierDefault != 0) {
        // Bit 8 of defaults means the modifier was omitted. Its slot is then set to 0xc00, a fixed
        // value, and the empty Modifier is used below.
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
    }
    // 0x493 keeps bit 0 and the lowest bit of each slot, which is set for unchanged and fixed
    // values. 1170 means all four slots have that bit and bit 0 is clear, so the body is skipped.
    // For example, dirty 2+16+128+3072 masks to 1170 and skips.
    if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        val emptyModifier = Modifier
        if (modifierDefault != 0) {
            modifierValue = emptyModifier
        }
        val inputs = arrayOf<Any>()
        var rememberedInit = composer.rememberedValue()
        val empty = Composer.Empty
        // Composer.Empty marks a slot that was never filled, so the initializer is built once and
        // reused on later recompositions.
        if (rememberedInit === empty) {
            rememberedInit = SaveableStateInit(15.toByte())
            composer.updateRememberedValue(rememberedInit)
        }
        // The menu-open state is saved state with no inputs, so it persists across recomposition
        // and saved-state restore.
        val menuExpanded = SaveableState.rememberSaveable(inputs as Array<Any?>, rememberedInit as Function0<Any?>, composer, 48) as MutableState<Any?>
        val options = arrayOf(
            Pair(MyListSortOrder.RECENT_ACTIVITY, zy5.r(R.string.my_list_sort_recent_activity, composer)),
            Pair(MyListSortOrder.ALPHABETICAL, zy5.r(R.string.my_list_sort_alphabetical, composer)),
            Pair(MyListSortOrder.RELEASE_DATE, zy5.r(R.string.my_list_sort_release_date, composer))
        )
        // labels.getValue below throws NoSuchElementException for an order outside these three.
        val labels = mapOf(*options)
        // The modifier is non-null after the default substitution, but a null modifier passed with
        // bit 8 clear throws NullPointerException here.
        val rowModifier = mu6.d(modifierValue!!, 1.0f)
        val centerVertically = Alignment.CenterVertically
        val rowPolicy = ua6.a(Arrangement.spacedBy(12.dp), centerVertically, composer, 54)
        val rowHash = composer.compositeKeyHashCode.hashCode()
        val rowLocals = composer.currentCompositionLocalMap
        val rowMaterialized = composer.materialize(rowModifier)
        // The row node is created on first composition and reused afterwards. Its policy, locals,
        // key hash and modifier are set before its children, and endNode closes it after the
        // button, so the menu is not a child of the row.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        xz5.l(ComposeUiNode.SetMeasurePolicy, composer, rowPolicy)
        xz5.l(ComposeUiNode.SetResolvedCompositionLocals, composer, rowLocals)
        xz5.l(ComposeUiNode.SetCompositeKeyHash, composer, rowHash)
        xz5.j(composer)
        xz5.l(ComposeUiNode.SetModifier, composer, rowMaterialized)
        val label = labels.getValue(sortOrder)
        val labelModifier = ua6.weight(1.0f, true)
        og7.b(
            label, labelModifier, f31.onBackground(composer), 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
            ct7.titleMedium(composer), composer, 0, 24960, 110584
        )
        // Both branches open a replace group with its own key, the empty one included. Toggling
        // isUpdating then swaps a whole group instead of shifting the remembered slots that
        // follow.
        if (isUpdating) {
            composer.startReplaceGroup(1164629361)
            val updatingText = zy5.r(R.string.my_list_updating_release_dates, composer)
            val indicatorColor = f31.onBackground(composer)
            val indicatorModifier = mu6.j(emptyModifier, 16.0f)
            val textChanged = composer.changed(updatingText)
            var rememberedSemantics = composer.rememberedValue()
            // The semantics block is rebuilt whenever the updating text changes, so the
            // description stays current.
            if (textChanged || rememberedSemantics === empty) {
                rememberedSemantics = SemanticsDescription(updatingText, 24.toByte())
                composer.updateRememberedValue(rememberedSemantics)
            }
            // mergeDescendants is false, so the description belongs to the indicator alone.
            ht5.a(
                indicatorModifier.semantics(false, rememberedSemantics as SemanticsPropertyReceiver.() -> Unit), indicatorColor, 2.0f, 0L, 0, 0.0f,
                composer, 384, 56
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1165001268)
            composer.endReplaceGroup()
        }
        val buttonModifier = mu6.j(emptyModifier, 35.0f)
        val openChanged = composer.changed(menuExpanded)
        var rememberedOpen = composer.rememberedValue()
        // Rebuilt whenever menuExpanded changes identity; the open and close toggles capture the
        // same state object.
        if (openChanged || rememberedOpen === empty) {
            rememberedOpen = SortMenuToggle(menuExpanded, 4.toByte())
            composer.updateRememberedValue(rememberedOpen)
        }
        wb.a(buttonModifier, true, true, null, null, 0L, 0L, rememberedOpen as Function0<Unit>, null, oq3.M, composer, 805309878, 368)
        composer.endNode()
        // The menu's visibility follows the saved state, and the cast assumes the initializer
        // stored a Boolean.
        val expanded = menuExpanded.value as Boolean
        val closeChanged = composer.changed(menuExpanded)
        var rememberedClose = composer.rememberedValue()
        if (closeChanged || rememberedClose === empty) {
            rememberedClose = SortMenuToggle(menuExpanded, 5.toByte())
            composer.updateRememberedValue(rememberedClose)
        }
        ug0.g(expanded, sortOrder, onSortChange, rememberedClose as Function0<Unit>, composer, (dirty shl 3) and 0x3f0)
    } else {
        // Nothing changed, so the previous output is kept as it is.
        composer.skipToGroupEnd()
    }
    // This closes the group opened at the start on both paths. A non-null scope gets a lambda that
    // reruns this function with the same arguments and flags.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(MyListSortHeaderRestart(sortOrder, onSortChange, isUpdating, modifierValue, changed, defaults))
    }
}
