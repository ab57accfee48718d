/*
 * Builds the schedule screen with Jetpack Compose. ScheduleScreen reads the entry under state.key
 * in state.states. An active entry shows a filtered, day-grouped list of shows or an empty-state
 * message. An error entry shows a top bar and error content with retry, and anything else, a
 * missing entry included, shows ScheduleContent with a loading indicator. Both functions follow
 * the Compose restart-group protocol: they compute per-parameter dirty bits, skip when nothing
 * changed, cache derived values through rememberedValue and updateRememberedValue, and register a
 * scope that calls them again with the same arguments. Remembered slots are read in a fixed order
 * on each pass, so the sequence of remember steps must not change between compositions.
 */
package unnamed;

import com.soltetor.model.MediaFormat;
import com.soltetor.model.MediaStatus;
import com.soltetor.model.schedule.AnimeSchedule;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

import com.soltetor.android.R;
import com.soltetor.navigation.Route;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class ScheduleComposables {
   /**
    * Each parameter owns a three-bit slot in changed and dirty, starting at bit 1: state 2/4/8,
    * dayListState 16/32/64, days 128/256/512, onDateSelected 1024/2048/4096, onTopBarAction
    * 8192/16384/32768. Within a slot, the low value means unchanged, the middle value means
    * changed, and the top bit chooses changedInstance over changed; bit 0 forces execution.
    */
   public static final void ScheduleContent(ScheduleState state, LazyListState dayListState, List days, Function1 onDateSelected, Function0 onTopBarAction, Composer composer, int changed) {
      composer.startRestartGroup(-1321508055);
      int dirty;
      if ((changed & 6) == 0) {
         if ((changed & 8) == 0) {
            dirty = composer.changed(state) ? 4 : 2;
         } else {
            dirty = composer.changedInstance(state) ? 4 : 2;
         }

         dirty = changed | dirty;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.changed(dayListState) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         if ((changed & 512) == 0) {
            dirty |= composer.changed(days) ? 256 : 128;
         } else {
            dirty |= composer.changedInstance(days) ? 256 : 128;
         }
      }

      if ((changed & 3072) == 0) {
         dirty |= composer.changedInstance(onDateSelected) ? 2048 : 1024;
      }

      if ((changed & 24576) == 0) {
         dirty |= composer.changedInstance(onTopBarAction) ? 16384 : 8192;
      }

      // 9363 is bit 0 plus the low bit of all five slots; when every parameter compares unchanged,
      // dirty & 9363 equals 9362, and the body is skipped unless bit 0 is set.
      if (!composer.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
         composer.skipToGroupEnd();
      } else {
         // dirty << 9 & 29360128 moves the onTopBarAction bits from 13–15 to 22–24, the slot of
         // TopAppBar's eighth parameter.
         TopAppBarKt.TopAppBar(
            Route.Schedule.INSTANCE,
            null,
            null,
            StringResources_androidKt.stringResource(R.string.schedule, composer, 0),
            0L,
            false,
            false,
            onTopBarAction,
            null,
            null,
            composer,
            dirty << 9 & 29360128 | 6,
            886
         );
         LocalDate date = state.date;
         // A value of 2048 in the onDateSelected slot means the callback differs, so DaySelected
         // is rebuilt only then or on the first composition.
         boolean callbackChanged = (dirty & 7168) == 2048;
         Object dateSelected = composer.rememberedValue();
         if (callbackChanged || dateSelected == Composer.Companion.getEmpty()) {
            dateSelected = new DaySelected(onDateSelected);
            composer.updateRememberedValue(dateSelected);
         }

         // dirty >> 3 & 126 shifts the dayListState and days slots from bits 4–9 down to 1–6,
         // matching ScheduleList's first two parameters.
         ScheduleListKt.ScheduleList(dayListState, days, date, (Function2)dateSelected, composer, dirty >> 3 & 126);
         SpacerKt.Spacer(mu6.f(Modifier.Companion, 8.0F), composer, 0);
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The original changed value is passed to the scope, not dirty, so a restart recomputes
         // its own comparisons.
         scope.updateScope(new ScheduleContentUpdate(state, dayListState, days, onDateSelected, onTopBarAction, changed));
      }
   }

   public static final void ScheduleScreen(
      ScheduleState state, Function1 onDateSelected, Function1 onShowClick, Function0 onTopBarAction, Function0 onRetry, LazyListState listState, Composer composer, int changed
   ) {
      Alignment.Horizontal columnAlignment = Alignment.Companion.getCenterHorizontally();
      Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getCenter();
      state.getClass();
      String key = state.key;
      Map states = state.states;
      onDateSelected.getClass();
      onRetry.getClass();
      composer.startRestartGroup(-2081256665);
      // Every argument is compared with changedInstance regardless of the caller's bits. 65536
      // marks listState as unchanged, so 74899 is 9363 plus that bit, and 74898 means all six
      // slots are unchanged.
      int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changedInstance(onDateSelected) ? 32 : 16) | (composer.changedInstance(onShowClick) ? 256 : 128)
         | (composer.changedInstance(onTopBarAction) ? 2048 : 1024) | (composer.changedInstance(onRetry) ? 16384 : 8192) | 65536;
      if (composer.shouldExecute((dirty & 74899) != 74898, dirty & 1)) {
         composer.startDefaults();
         LazyListState scheduleListState;
         int dirtyDefaults;
         // When bit 0 is set and defaults are still valid, the passed listState is kept. Otherwise
         // a remembered LazyListState replaces it; -458753 clears the listState slot (bits 16–18)
         // in both cases.
         if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
            dirtyDefaults = dirty & -458753;
            scheduleListState = listState;
         } else {
            scheduleListState = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
            dirtyDefaults = dirty & -458753;
         }

         composer.endDefaults();
         // A separate state scrolls the day selector, so it moves independently of the show list.
         LazyListState dayListState = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
         boolean showAdult = (Boolean)composer.consume(CompositionLocals.SHOW_ADULT);
         Route.Schedule schedule = Route.Schedule.INSTANCE;
         boolean listStateChanged = composer.changed(scheduleListState);
         Object scheduleSource = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         // ScheduleSource is rebuilt only when the list state instance changes.
         if (listStateChanged || scheduleSource == empty) {
            scheduleSource = new ScheduleSource(scheduleListState, null, (byte)5);
            composer.updateRememberedValue(scheduleSource);
         }

         RouteScreenKt.RouteScreen(schedule, (Function1)scheduleSource, composer, 6);
         Object rememberedDays = composer.rememberedValue();
         if (rememberedDays == empty) {
            // Days from four days ago through five days ahead.
            IntRange dayOffsets = new IntRange(-4, 5);
            // The offsets −4 through 5 give ten days, so the list holds today minus 4 up to today
            // plus 5.
            ArrayList dayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(dayOffsets, 10));
            Iterator iterator = dayOffsets.iterator();

            while (true) {
               IntIterator offsetIterator = (IntIterator)iterator;
               if (!offsetIterator.hasNext()) {
                  break;
               }

               int offset = offsetIterator.nextInt();
               // LocalDate.now() is read only while the slot is empty, so the dates stay fixed for
               // as long as the list stays remembered.
               dayList.add(LocalDate.now().plusDays(offset));
            }

            composer.updateRememberedValue(dayList);
            rememberedDays = dayList;
         }

         List days = (List)rememberedDays;
         LocalDate date = state.date;
         boolean daysChanged = composer.changedInstance(days);
         int stateDirty = dirtyDefaults & 14;
         // The scroll effect is rebuilt when days, state or dayListState change. A stateDirty of 4
         // means state was already found to differ.
         boolean scrollInvalid = daysChanged | (stateDirty == 4 || composer.changedInstance(state)) | composer.changed(dayListState);
         Object scrollEffect = composer.rememberedValue();
         if (scrollInvalid || scrollEffect == empty) {
            scrollEffect = new DateScrollEffect(days, state, dayListState, null, (byte)12);
            composer.updateRememberedValue(scrollEffect);
         }

         // Keyed on state.date, the effect restarts whenever the selected date changes.
         EffectsKt.LaunchedEffect(date, (Function2)scrollEffect, composer, 0);
         Modifier fillMaxSize = mu6.c;
         Modifier boxModifier = mx8.g(fillMaxSize, f31.background(composer), xc9.H);
         MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
         int compoundKey = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
         ComposeUiNode.Companion.getClass();
         // A node is created while inserting and reused otherwise. Its measure policy, locals, key
         // hash and modifier are then applied in this order, and the endNode call at the end
         // closes it.
         composer.startReusableNode();
         boolean inserting = composer.getInserting();
         Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
         if (inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
         xz5.l(setMeasurePolicy, composer, boxPolicy);
         Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         xz5.l(setLocalMap, composer, localMap);
         Integer boxedCompoundKey = compoundKey;
         Function2 setCompoundKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
         xz5.l(setCompoundKey, composer, boxedCompoundKey);
         xz5.j(composer);
         Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
         xz5.l(setModifier, composer, boxMaterialized);
         // A missing entry becomes UpdateIdle, which is neither active nor error, so it falls
         // through to the loading branch.
         Object current = states.get(key);
         Object fallback = UpdateIdle.INSTANCE;
         if (current == null) {
            current = fallback;
         }

         if (current instanceof PlaybackStateActive) {
            composer.startReplaceGroup(-615747959);
            Object activeEntry = states.get(key);
            Iterable shows = (List)((PlaybackStateActive)(activeEntry != null ? activeEntry : fallback)).data;
            // The filtered list stays cached until either the shows or the showAdult setting
            // changes.
            boolean filterInvalid = composer.changed(shows) | composer.changed(showAdult);
            Object filtered = composer.rememberedValue();
            if (filterInvalid || filtered == empty) {
               // With adult content hidden, shows flagged adult are dropped, as are shows whose
               // genres include "Ecchi". A show with null genres is dropped too, since the check
               // requires a non-null list, and null data gives an empty result.
               if (!showAdult) {
                  if (shows != null) {
                     ArrayList safeShows = new ArrayList();
                     for (Object item : shows) {
                        AnimeSchedule show = (AnimeSchedule)item;
                        if (!show.getAdult()) {
                           List genres = show.getGenres();
                           if (genres != null && !genres.contains("Ecchi")) {
                              safeShows.add(item);
                           }
                        }
                     }

                     shows = safeShows;
                  } else {
                     shows = null;
                  }
               }

               if (shows != null) {
                  ArrayList matchingShows = new ArrayList();
                  for (Object item : shows) {
                     AnimeSchedule show = (AnimeSchedule)item;
                     MediaFormat format = show.getFormat();
                     MediaStatus status = show.getStatus();
                     // This format and status filter runs whether or not showAdult is set, keeping
                     // only shows whose format is in MediaFilters.mediaTypes and whose status is
                     // in MediaFilters.releaseStatuses.
                     if (CollectionsKt.contains((Iterable)MediaFilters.mediaTypes, format) && CollectionsKt.contains((Iterable)MediaFilters.releaseStatuses, status)) {
                        matchingShows.add(item);
                     }
                  }

                  filtered = matchingShows;
               } else {
                  filtered = CollectionsKt.emptyList();
               }

               composer.updateRememberedValue(filtered);
            }

            List visibleShows = (List)filtered;
            // An empty result shows a message instead of the list. Each outcome opens its own
            // replace group so the slot layout stays consistent.
            if (visibleShows.isEmpty()) {
               composer.startReplaceGroup(-615130842);
               IoUtils.showEmptyState(
                  StringResources_androidKt.stringResource(R.string.no_airing_shows, composer, 0),
                  StringResources_androidKt.stringResource(R.string.there_are_no_anime_episodes_scheduled, composer, 0),
                  mu6.c,
                  composer,
                  384,
                  0
               );
               composer.endReplaceGroup();
            } else {
               composer.startReplaceGroup(-614782588);
               boolean showsChanged = composer.changed(visibleShows);
               Object grouped = composer.rememberedValue();
               if (showsChanged || grouped == empty) {
                  LinkedHashMap showsByDay = new LinkedHashMap();
                  Iterator iterator = visibleShows.iterator();

                  while (iterator.hasNext()) {
                     Object item = iterator.next();
                     // airingAt is read as epoch seconds and converted in the device's default
                     // zone, so the day a show lands on depends on that zone.
                     LocalDateTime airingTime = LocalDateTime.ofInstant(
                        Instant.ofEpochSecond(((AnimeSchedule)item).getAiringAt()),
                        ZoneId.systemDefault()
                     );
                     airingTime.getClass();
                     String day = airingTime.format(DateFormats.DAY);
                     day.getClass();
                     Object dayShows = showsByDay.get(day);
                     if (dayShows == null) {
                        dayShows = new ArrayList();
                        showsByDay.put(day, dayShows);
                     }

                     ((List)dayShows).add(item);
                  }

                  // The LinkedHashMap collects shows per day in input order. Copying it into a
                  // TreeMap sorts the days by the natural order of their formatted strings, and
                  // the result is a list of entries, each pairing a day string with its shows.
                  Set entries = new TreeMap(showsByDay).entrySet();
                  entries.getClass();
                  grouped = CollectionsKt.toList((Iterable)entries);
                  composer.updateRememberedValue(grouped);
               }

               List groupedShows = (List)grouped;
               Modifier listModifier = mu6.c;
               // The content is rebuilt if any captured value changes. The masks test the
               // "changed" value of onDateSelected (112 → 32), onShowClick (896 → 256) and
               // onTopBarAction (7168 → 2048).
               boolean contentInvalid = (stateDirty == 4 || composer.changedInstance(state)) | composer.changed(dayListState) | composer.changedInstance(days)
                  | (dirtyDefaults & 112) == 32 | (dirtyDefaults & 7168) == 2048 | composer.changedInstance(groupedShows) | (dirtyDefaults & 896) == 256;
               Object content = composer.rememberedValue();
               if (contentInvalid || content == empty) {
                  ScheduleListContent listContent = new ScheduleListContent(groupedShows, state, dayListState, days, onDateSelected, onTopBarAction, onShowClick);
                  composer.updateRememberedValue(listContent);
                  content = listContent;
               }

               gj1.j(listModifier, scheduleListState, null, null, null, null, false, null, (Function1)content, composer, 6, 508);
               composer.endReplaceGroup();
            }

            composer.endReplaceGroup();
            // Reassigned so the restart scope at the end re-invokes with the list state actually
            // used, whether passed in or remembered; the other branches do the same.
            listState = scheduleListState;
         } else if (current instanceof PlaybackStateError) {
            composer.startReplaceGroup(-613125359);
            Object errorEntry = states.get(key);
            PlaybackStateError error = (PlaybackStateError)(errorEntry != null ? errorEntry : fallback);
            Modifier columnModifier = sc5.V(fillMaxSize, 0.0F, 0.0F, 0.0F, 5.0F, 7);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0);
            int columnKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }

            xz5.l(setMeasurePolicy, composer, columnPolicy);
            xz5.l(setLocalMap, composer, columnLocalMap);
            fc5.p(columnKey, composer, setCompoundKey, composer);
            xz5.l(setModifier, composer, columnMaterialized);
            Route.Schedule errorRoute = Route.Schedule.INSTANCE;
            String title = StringResources_androidKt.stringResource(R.string.schedule, composer, 0);
            listState = scheduleListState;
            // dirtyDefaults << 12 & 29360128 moves the onTopBarAction bits from 10–12 to
            // TopAppBar's slot at 22–24.
            TopAppBarKt.TopAppBar(errorRoute, null, null, title, 0L, false, false, onTopBarAction, null, null, composer, dirtyDefaults << 12 & 29360128 | 6, 886);
            // The onRetry slot (bits 13–15) already sits where ErrorContent's fifth parameter
            // expects it, so it is passed through masked but unshifted.
            ErrorContentKt.ErrorContent(error.title, error.message, null, null, onRetry, composer, dirtyDefaults & 57344, 12);
            composer.endNode();
            composer.endReplaceGroup();
         } else {
            listState = scheduleListState;
            composer.startReplaceGroup(-612343632);
            Modifier columnModifier = sc5.V(fillMaxSize, 0.0F, 0.0F, 0.0F, 95.0F, 7);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0);
            int columnKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }

            xz5.l(setMeasurePolicy, composer, columnPolicy);
            xz5.l(setLocalMap, composer, columnLocalMap);
            fc5.p(columnKey, composer, setCompoundKey, composer);
            xz5.l(setModifier, composer, columnMaterialized);
            // 8 makes ScheduleContent compare state with changedInstance. onDateSelected moves
            // from bits 4–6 to 10–12 and onTopBarAction from 10–12 to 13–15. The dayListState and
            // days slots are left at zero, so ScheduleContent compares them itself.
            ScheduleContent(state, dayListState, days, onDateSelected, onTopBarAction, composer, 8 | stateDirty | dirtyDefaults << 6 & 7168 | dirtyDefaults << 3 & 57344);
            LoadingIndicatorKt.LoadingIndicator(null, 0, 0.0F, composer, 0, 7);
            composer.endNode();
            composer.endReplaceGroup();
         }

         // Closes the outer Box node. Each branch above must end its own replace group and inner
         // node before this point.
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // Passes the original changed value together with the listState chosen in the branch
         // above.
         scope.updateScope(new ScheduleScreenUpdate(state, onDateSelected, onShowClick, onTopBarAction, onRetry, listState, changed));
      }
   }
}
