/*
 * Composes the search screen: SearchSuggestions holds the query field, a pending removal target
 * and dialog visibility in remembered state, derives filtered history, recent queries and
 * deduplicated suggestions, and renders a scaffold followed by a confirmation dialog. The derived
 * lists form a chain, each remembered and keyed on the text and on the list produced by the step
 * before it. Side effects are launched through rememberEffect, rememberEffectPair and
 * rememberEffectArray, which keep a LaunchedTask built on the composer's applyCoroutineContext
 * until one of their keys changes. Each effect lambda is itself remembered and rebuilt only when
 * the values it captures change.
 */
@file:JvmName("CombineKt")
@file:Suppress("UNCHECKED_CAST", "FunctionName")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.soltetor.android.R
import com.soltetor.model.SearchSuggestion
import java.util.Arrays
import java.util.HashSet
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

// The search screen of the first commit's CombineKt.kt (the rest of that merged file is held), with the effect
// helpers it calls.

fun rememberEffect(effect: suspend CoroutineScope.() -> Unit, composer: Composer, key: Any?) {
   // Keeps the stored LaunchedTask while key is unchanged; a changed key or the Composer.Empty
   // slot creates a new task for effect.
   val context = composer.applyCoroutineContext
   val invalid = composer.changed(key)
   var rememberedValue = composer.rememberedValue()
   if (invalid || rememberedValue === Composer.Empty) {
      rememberedValue = LaunchedTask(context, effect)
      composer.updateRememberedValue(rememberedValue)
   }
   rememberedValue as LaunchedTask
}

/**
 * Two-key form: either key changing replaces the task.
 */
fun rememberEffectPair(key1: Any?, key2: Any?, effect: suspend CoroutineScope.() -> Unit, composer: Composer) {
   val context = composer.applyCoroutineContext
   val invalid = composer.changed(key1) or composer.changed(key2)
   var rememberedValue = composer.rememberedValue()
   if (invalid || rememberedValue === Composer.Empty) {
      rememberedValue = LaunchedTask(context, effect)
      composer.updateRememberedValue(rememberedValue)
   }
   rememberedValue as LaunchedTask
}

/**
 * Array form for any number of keys.
 */
fun rememberEffectArray(keys: Array<Any?>, effect: suspend CoroutineScope.() -> Unit, composer: Composer) {
   val context = composer.applyCoroutineContext
   val copy = Arrays.copyOf(keys, keys.size)
   // The key count is compared first, so a different number of keys counts as a change even when
   // the shared keys match.
   var invalid = composer.changed(copy.size)
   for (key in copy) {
      invalid = invalid or composer.changed(key)
   }
   val rememberedValue = composer.rememberedValue()
   if (!invalid && rememberedValue !== Composer.Empty) {
      return
   }
   composer.updateRememberedValue(LaunchedTask(context, effect))
}

fun SearchSuggestions(state: SearchScreenState, onClose: Function1<Any?, Unit>, productSuggestions: Function0<Unit>, onSelectSearchProduct: Function1<Any?, Unit>, onSelectCollection: Function1<Any?, Unit>,
   onSelectPageOrArticle: Function1<Any?, Unit>, queriesSuggestions: Function0<Unit>, pinnedSearch: Function0<Unit>, onPinSearch: Function1<Any?, Unit>, daysRanking: Function0<Unit>,
   composer: Composer, changed: Int) {
   // history is reassigned to the filtered list inside the remember step further down.
   val suggestions = state.suggestions
   var history: Iterable<*> = state.history
   val query = state.query
   composer.startRestartGroup(-2081525139)
   // The state slot is compared on every call, whatever bits the caller passed for it.
   var dirty = (if (composer.changedInstance(state)) 4 else 2) or changed
   if ((changed and 0x30) == 0) {
      dirty = dirty or (if (composer.changedInstance(onClose)) 32 else 16)
   }
   if ((changed and 0x180) == 0) {
      dirty = dirty or (if (composer.changedInstance(productSuggestions)) 256 else 128)
   }
   if ((changed and 0xc00) == 0) {
      dirty = dirty or (if (composer.changedInstance(onSelectSearchProduct)) 2048 else 1024)
   }
   if ((changed and 0x6000) == 0) {
      dirty = dirty or (if (composer.changedInstance(onSelectCollection)) 16384 else 8192)
   }
   if ((0x30000 and changed) == 0) {
      dirty = dirty or (if (composer.changedInstance(onSelectPageOrArticle)) 131072 else 65536)
   }
   if ((0x180000 and changed) == 0) {
      dirty = dirty or (if (composer.changedInstance(queriesSuggestions)) 1048576 else 524288)
   }
   if ((changed and 0xc00000) == 0) {
      dirty = dirty or (if (composer.changedInstance(pinnedSearch)) 8388608 else 4194304)
   }
   if ((changed and 0x6000000) == 0) {
      dirty = dirty or (if (composer.changedInstance(onPinSearch)) 67108864 else 33554432)
   }
   // Ten slots fill bits 1-30, with daysRanking's slot at bits 28-30.
   val dirtyAll = if ((changed and 0x30000000) == 0) dirty or (if (composer.changedInstance(daysRanking)) 536870912 else 268435456) else dirty
   // The body runs unless all ten slots read same (0x12492492) and bit 0 is clear.
   if (composer.shouldExecute((dirtyAll and 0x12492493) != 306783378, dirtyAll and 1)) {
      // The FocusRequester has no inputs, so one instance is kept for the life of this position.
      var focusValue = composer.rememberedValue()
      val empty = Composer.Empty
      if (focusValue === empty) {
         focusValue = FocusRequester()
         composer.updateRememberedValue(focusValue)
      }
      val focus = focusValue as FocusRequester
      val keyboard = composer.consume(LocalSoftwareKeyboardController)
      val listState = ListStates.remember(composer)
      val gridState = ListStates.remember(composer)
      val length = query.length
      // The cursor sits at the end of the query: query "abc" gives TextRange(3, 3).
      val selection = TextRange(length, length)
      val fieldInputs = arrayOfNulls<Any>(0)
      val saver = TextFieldValue.Saver
      // The field initializer captures the current query and end-of-text selection and is rebuilt
      // when either changes.
      val fieldChanged = composer.changed(query) or composer.changed(selection)
      var initValue = composer.rememberedValue()
      if (fieldChanged || initValue === empty) {
         initValue = InitLambdas(query, selection, 1.toByte())
         composer.updateRememberedValue(initValue)
      }
      val field = RuntimeHelpers.rememberWithSaver(fieldInputs, saver, initValue as Function0<Any>, composer, 48) as MutableState<TextFieldValue>
      val targetInputs = arrayOfNulls<Any>(0)
      var targetInit = composer.rememberedValue()
      if (targetInit === empty) {
         targetInit = SaveableLambdas(23.toByte())
         composer.updateRememberedValue(targetInit)
      }
      // The pending removal target and the dialog visibility each live in their own remembered
      // state, started from SaveableLambdas initializers.
      val confirmTarget = RuntimeHelpers.remember(targetInputs, targetInit as Function0<Any>, composer, 48) as MutableState<Any?>
      val visibleInputs = arrayOfNulls<Any>(0)
      var visibleInit = composer.rememberedValue()
      if (visibleInit === empty) {
         visibleInit = SaveableLambdas(24.toByte())
         composer.updateRememberedValue(visibleInit)
      }
      val confirmVisible = RuntimeHelpers.remember(visibleInputs, visibleInit as Function0<Any>, composer, 48) as MutableState<Any?>
      val text = field.value.text.toString()
      val hasSubtitle = !state.subtitle.isNullOrBlank()
      // Filters history: blank text keeps every entry, otherwise entries containing the text
      // ignoring case stay, so "ca" matches "Cats" and "scale".
      val historyChanged = composer.changed(text) or composer.changed(history)
      var filteredValue = composer.rememberedValue()
      if (historyChanged || filteredValue === empty) {
         // Blank text stores the history itself rather than a copy.
         if (!text.isBlank()) {
            val matches = ArrayList<Any?>()
            for (entry in history) {
               if ((entry as String).contains(text, true)) {
                  matches.add(entry)
               }
            }
            history = matches
         }
         composer.updateRememberedValue(history)
         filteredValue = history
      }
      val filtered = filteredValue as List<*>
      val recentChanged = composer.changed(text) or composer.changed(filtered)
      var recentValue = composer.rememberedValue()
      if (recentChanged || recentValue === empty) {
         // Up to 5 recent entries while the field is blank, up to 3 while typing.
         recentValue = filtered.take(if (text.isBlank()) 5 else 3)
         composer.updateRememberedValue(recentValue)
      }
      val recent = recentValue as List<*>
      // Suggestions drop titles equal to a recent entry after trimming and lowercasing with
      // Locale.ROOT, keep only the first of each normalized title, then are capped.
      val suggestionsChanged = composer.changed(text) or composer.changed(suggestions) or composer.changed(recent)
      var suggestionsValue = composer.rememberedValue()
      if (suggestionsChanged || suggestionsValue === empty) {
         val normalized = ArrayList<Any?>(recent.size)
         val iterator = recent.iterator()
         while (iterator.hasNext()) {
            val trimmed = (iterator.next() as String).trim().toString()
            val lower = trimmed.lowercase(Locale.ROOT)
            normalized.add(lower)
         }
         val seen = normalized.toSet() as Set<*>
         val limit: Int
         // The cap is 5 for blank text, otherwise 8 minus the recent count, never below 0: 3
         // recent entries leave room for 5 suggestions.
         if (text.isBlank()) {
            limit = 5
         } else {
            val room = 8 - recent.size
            limit = if (room < 0) 0 else room
         }
         val remaining = ArrayList<Any?>()
         for (item in suggestions) {
            val trimmed = (item as SearchSuggestion).shownTitle().trim().toString()
            val lower = trimmed.lowercase(Locale.ROOT)
            if (!seen.contains(lower)) {
               remaining.add(item)
            }
         }
         // HashSet.add returns false for a repeat, so only the first suggestion of each title
         // survives, in its original order.
         val seenTitles = HashSet<Any?>()
         val distinct = ArrayList<Any?>()
         val size = remaining.size
         var index = 0
         while (index < size) {
            val item = remaining[index]
            index++
            val trimmed = (item as SearchSuggestion).shownTitle().trim().toString()
            val lower = trimmed.lowercase(Locale.ROOT)
            if (seenTitles.add(lower)) {
               distinct.add(item)
            }
         }
         suggestionsValue = distinct.take(limit)
         composer.updateRememberedValue(suggestionsValue)
      }
      val visibleSuggestions = suggestionsValue as List<*>
      val listChanged = composer.changed(listState)
      var firstVisibleValue = composer.rememberedValue()
      if (listChanged || firstVisibleValue === empty) {
         // A derived state over listState; its current value keys the scroll effect, which
         // restarts whenever that value changes.
         firstVisibleValue = derivedStateOf(ListLambdas(listState, 1.toByte()))
         composer.updateRememberedValue(firstVisibleValue)
      }
      val firstVisible = firstVisibleValue as State<*>
      val firstVisibleKey = firstVisible.value
      val firstVisibleChanged = composer.changed(firstVisible)
      val stateBits = dirtyAll and 0xe
      // 1048576 is queriesSuggestions' slot reading changed (4 shl 18), one of the values captured
      // by the scroll effect.
      val scrollEffectChanged = firstVisibleChanged or (stateBits == 4 || (dirtyAll and 8) != 0 && composer.changedInstance(state)) or ((dirtyAll and 0x380000) == 1048576)
      var scrollEffect = composer.rememberedValue()
      if (scrollEffectChanged || scrollEffect === empty) {
         scrollEffect = EffectLambdas(firstVisible, state, queriesSuggestions, null, 19.toByte())
         composer.updateRememberedValue(scrollEffect)
      }
      rememberEffect(scrollEffect as suspend CoroutineScope.() -> Unit, composer, firstVisibleKey)
      val results = state.results
      val resultItems = results?.items
      val resultsChanged = composer.changedInstance(results) or composer.changed(listState)
      var resultsEffect = composer.rememberedValue()
      if (resultsChanged || resultsEffect === empty) {
         resultsEffect = ScrollEffects(results, listState, null, 0.toByte())
         composer.updateRememberedValue(resultsEffect)
      }
      // The results effect restarts when the results' items change.
      rememberEffect(resultsEffect as suspend CoroutineScope.() -> Unit, composer, resultItems)
      val scrolling = listState.isScrollInProgress
      val moving = gridState.isScrollInProgress
      val keyboardChanged = composer.changed(listState) or composer.changed(gridState) or composer.changedInstance(keyboard)
      var keyboardEffect = composer.rememberedValue()
      if (keyboardChanged || keyboardEffect === empty) {
         keyboardEffect = EffectLambdas(listState, gridState, keyboard, null, 20.toByte())
         composer.updateRememberedValue(keyboardEffect)
      }
      // Keyed on both scroll flags, so the keyboard effect restarts whenever either list starts or
      // stops scrolling.
      rememberEffectPair(scrolling, moving, keyboardEffect as suspend CoroutineScope.() -> Unit, composer)
      var focusEffect = composer.rememberedValue()
      if (focusEffect === empty) {
         focusEffect = FocusEffects(focus, null, 12.toByte())
         composer.updateRememberedValue(focusEffect)
      }
      // Keyed on Unit, so the focus effect is launched once and kept while this position stays in
      // composition.
      rememberEffect(focusEffect as suspend CoroutineScope.() -> Unit, composer, Unit)
      val fieldEffectChanged = composer.changed(field) or ((dirtyAll and 0x70) == 32)
      var fieldEffect = composer.rememberedValue()
      if (fieldEffectChanged || fieldEffect === empty) {
         fieldEffect = ScrollEffects(onClose, field, null, 1.toByte())
         composer.updateRememberedValue(fieldEffect)
      }
      // Restarts when the field state object or onClose changes.
      rememberEffectPair(field, onClose, fieldEffect as suspend CoroutineScope.() -> Unit, composer)
      val syncChanged = (stateBits == 4 || (dirtyAll and 8) != 0 && composer.changedInstance(state)) or composer.changed(field)
      var syncEffect = composer.rememberedValue()
      if (syncChanged || syncEffect === empty) {
         syncEffect = SyncEffects(state, field, null, 27.toByte())
         composer.updateRememberedValue(syncEffect)
      }
      // Keyed on query, so the sync effect restarts with each new query from state.
      rememberEffect(syncEffect as suspend CoroutineScope.() -> Unit, composer, query)
      // Keys are the text, whether a subtitle exists and whether recent and suggestions are
      // non-empty; any change restarts the reset effect.
      val resetKeys = arrayOfNulls<Any>(4)
      resetKeys[0] = text
      resetKeys[1] = hasSubtitle
      resetKeys[2] = !recent.isEmpty()
      resetKeys[3] = !visibleSuggestions.isEmpty()
      val resetChanged = composer.changed(hasSubtitle) or composer.changedInstance(recent) or composer.changedInstance(visibleSuggestions) or
         composer.changed(gridState)
      var resetEffect = composer.rememberedValue()
      if (resetChanged || resetEffect === empty) {
         resetEffect = ResetScrollEffect(hasSubtitle, recent, visibleSuggestions, gridState, null)
         composer.updateRememberedValue(resetEffect)
      }
      rememberEffectArray(resetKeys, resetEffect as suspend CoroutineScope.() -> Unit, composer)
      // SearchContent receives every piece of state computed above and is rendered as the
      // scaffold's composable content.
      ScaffoldBox.render(Modifier.fillMaxSize(), null, f31.surface(composer), 0L, 0.0f, 0.0f, null,
         composableLambdaInstance(-1653651448, true,
            SearchContent(focus, field, keyboard, onSelectSearchProduct, daysRanking, text, productSuggestions, state, hasSubtitle, recent,
               visibleSuggestions, gridState, onSelectCollection, onClose, confirmTarget, confirmVisible, pinnedSearch, listState, onPinSearch),
            ) as Function2<Composer, Int, Unit>,
         composer, 12582918, 122)
      // The dialog title falls back to the search_history string when no target is set; the empty
      // replace group keeps the group structure matching in the other branch.
      val showDialog = confirmVisible.value as Boolean
      var title = confirmTarget.value as String?
      if (title == null) {
         title = TextUtil.stringInGroup(composer, 1109602740, R.string.search_history, composer, false)
      } else {
         composer.startReplaceGroup(1109601996)
         composer.endReplaceGroup()
      }
      val description = zy5.r(R.string.search_history_remove_description, composer)
      val confirmLabel = zy5.r(R.string.remove, composer)
      val cancelLabel = zy5.r(R.string.cancel, composer)
      // 131072 is onSelectPageOrArticle's slot reading changed (4 shl 15); in the body it is used
      // only by this confirm action.
      val confirmChanged = composer.changed(confirmTarget) or ((dirtyAll and 0x70000) == 131072) or composer.changed(confirmVisible)
      var confirmValue = composer.rememberedValue()
      if (confirmChanged || confirmValue === empty) {
         confirmValue = DialogLambdas(onSelectPageOrArticle, confirmTarget, confirmVisible, 0.toByte())
         composer.updateRememberedValue(confirmValue)
      }
      val onConfirm = confirmValue as Function0<Unit>
      val visibleChanged = composer.changed(confirmVisible)
      var dismissValue = composer.rememberedValue()
      if (visibleChanged || dismissValue === empty) {
         // The dismiss and clear actions each capture a single state and are rebuilt only when
         // that state object changes.
         dismissValue = StateLambdas(confirmVisible, 12.toByte())
         composer.updateRememberedValue(dismissValue)
      }
      val onDismiss = dismissValue as Function0<Unit>
      val targetChanged = composer.changed(confirmTarget)
      var clearValue = composer.rememberedValue()
      if (targetChanged || clearValue === empty) {
         clearValue = StateLambdas(confirmTarget, 13.toByte())
         composer.updateRememberedValue(clearValue)
      }
      ConfirmDialog.show(showDialog, title, description, null, confirmLabel, cancelLabel, false, false, 0L, 0L, 0L, 0L, onConfirm, onDismiss,
         clearValue as Function0<Unit>, composer, 0, 0, 4040)
   } else {
      composer.skipToGroupEnd()
   }
   // When the scope is restartable it receives SearchSuggestionsRestart, built from the same
   // arguments and the original changed value.
   val endRestartGroup = composer.endRestartGroup()
   if (endRestartGroup != null) {
      endRestartGroup.updateScope(SearchSuggestionsRestart(
         state,
         onClose,
         productSuggestions,
         onSelectSearchProduct,
         onSelectCollection,
         onSelectPageOrArticle,
         queriesSuggestions,
         pinnedSearch,
         onPinSearch,
         daysRanking,
         changed
      ))
   }
}

/** The key of a range of episodes (the player's and Details' ranges of 100): its first and last numbers. */
fun keyOf(range: List<*>): String =
    "${(range.first() as com.soltetor.model.Episode).number}-${(range.last() as com.soltetor.model.Episode).number}"
