package unnamed;

import com.soltetor.model.MediaFormat;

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
   public static final void ScheduleContent(ScheduleState state, r54 dayListState, List days, ly2 onDateSelected, tx2 onTopBarAction, lz composer, int changed) {
      composer.h0(-1321508055);
      int dirty;
      // Bits 1-2 hold the state's change flag; 4 means changed, 2 means same. Bit 3 picks identity
      // comparison over equality.
      if ((changed & 6) == 0) {
         if ((changed & 8) == 0) {
            dirty = composer.f(state) ? 4 : 2;
         } else {
            dirty = composer.h(state) ? 4 : 2;
         }

         dirty = changed | dirty;
      } else {
         dirty = changed;
      }

      // Each parameter owns a three-bit group: dayListState at 16/32, days at 128/256,
      // onDateSelected at 1024/2048, onTopBarAction at 8192/16384.
      if ((changed & 48) == 0) {
         dirty |= composer.f(dayListState) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         if ((changed & 512) == 0) {
            dirty |= composer.f(days) ? 256 : 128;
         } else {
            dirty |= composer.h(days) ? 256 : 128;
         }
      }

      if ((changed & 3072) == 0) {
         dirty |= composer.h(onDateSelected) ? 2048 : 1024;
      }

      if ((changed & 24576) == 0) {
         dirty |= composer.h(onTopBarAction) ? 16384 : 8192;
      }

      // 9362 is the "same" bit of every group; when all five match and bit 0 is clear, the body is
      // skipped and the previous output reused.
      if (!composer.W(dirty & 1, (dirty & 9363) != 9362)) {
         composer.Z();
      } else {
         TopAppBarKt.TopAppBar(
            Route.Schedule.INSTANCE,
            null,
            null,
            zy5.r(R.string.schedule, composer),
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
         // The wrapper is rebuilt only when onDateSelected changed, so ScheduleList keeps the same
         // callback instance across recompositions.
         boolean callbackChanged = (dirty & 7168) == 2048;
         Object dateSelected = com.soltetor.android.R();
         if (callbackChanged || dateSelected == v71.a) {
            dateSelected = new TaggedLambda(onDateSelected, (byte)28);
            composer.p0(dateSelected);
         }

         // Shifting by 3 moves dayListState and days flags into the first two groups, matching
         // ScheduleList's parameter order.
         ScheduleListKt.ScheduleList(dayListState, days, date, (jy2)dateSelected, composer, dirty >> 3 & 126);
         e46.a(composer, mu6.f(kt4.B, 8.0F));
      }

      yz5 scope = composer.u();
      if (scope != null) {
         // Registers a restart lambda with the original changed flags so this call can recompose
         // alone.
         scope.d = new ScheduleContentUpdate(state, dayListState, days, onDateSelected, onTopBarAction, changed);
      }
   }

   public static final void ScheduleScreen(
      ScheduleState state, ly2 onDateSelected, vx2 onShowClick, tx2 onTopBarAction, tx2 onRetry, r54 listState, lz composer, int changed
   ) {
      rd0 columnAlignment = jc6.O;
      ew columnArrangement = dk8.b;
      state.getClass();
      String key = state.key;
      Map states = state.states;
      onDateSelected.getClass();
      onRetry.getClass();
      composer.h0(-2081256665);
      // Every caller-supplied group is recomputed here; 65536 marks listState as having a default
      // value.
      int dirty = changed | (composer.h(state) ? 4 : 2) | (composer.h(onDateSelected) ? 32 : 16) | (composer.h(onShowClick) ? 256 : 128)
         | (composer.h(onTopBarAction) ? 2048 : 1024) | (composer.h(onRetry) ? 16384 : 8192) | 65536;
      if (composer.W(dirty & 1, (dirty & 74899) != 74898)) {
         composer.b0();
         r54 scheduleListState;
         int dirtyDefaults;
         // On recomposition with defaults already applied the caller's listState is kept;
         // otherwise a fresh one is remembered.
         if ((changed & 1) != 0 && !composer.C()) {
            composer.Z();
            // Clears the listState group so later checks treat it as unchanged.
            dirtyDefaults = dirty & -458753;
            scheduleListState = listState;
         } else {
            scheduleListState = s54.a(composer);
            dirtyDefaults = dirty & -458753;
         }

         composer.r();
         r54 dayListState = s54.a(composer);
         boolean showAdult = (Boolean)composer.j(CompositionLocals.SHOW_ADULT);
         Route.Schedule schedule = Route.Schedule.INSTANCE;
         boolean listStateChanged = composer.f(scheduleListState);
         Object scheduleSource = com.soltetor.android.R();
         fb9 empty = v71.a;
         if (listStateChanged || scheduleSource == empty) {
            scheduleSource = new ScheduleSource(scheduleListState, null, (byte)5);
            composer.p0(scheduleSource);
         }

         RouteScreenKt.RouteScreen(schedule, (vx2)scheduleSource, composer, 6);
         Object rememberedDays = com.soltetor.android.R();
         // Remembered with no key, so the ten days (offsets -4 to 5 inclusive) are fixed at first
         // composition and never follow a date change while the screen stays composed.
         if (rememberedDays == empty) {
            // Days from four days ago through five days ahead.
            dr3 dayOffsets = new fr3(-4, 5, 1);
            ArrayList dayList = new ArrayList(o21.S(dayOffsets, 10));
            Iterator iterator = dayOffsets.iterator();

            while (true) {
               er3 offsetIterator = (er3)iterator;
               if (!offsetIterator.D) {
                  break;
               }

               int offset = offsetIterator.nextInt();
               dayList.add(LocalDate.now().plusDays(offset));
            }

            composer.p0(dayList);
            rememberedDays = dayList;
         }

         List days = (List)rememberedDays;
         LocalDate date = state.date;
         boolean daysChanged = composer.h(days);
         int stateDirty = dirtyDefaults & 14;
         // The scroll effect restarts when the day list, the state or the day list state changes;
         // stateDirty of 4 means the caller already reported the state as changed.
         boolean scrollInvalid = daysChanged | (stateDirty == 4 || composer.h(state)) | composer.f(dayListState);
         Object scrollEffect = com.soltetor.android.R();
         if (scrollInvalid || scrollEffect == empty) {
            scrollEffect = new DateScrollEffect(days, state, dayListState, null, (byte)12);
            composer.p0(scrollEffect);
         }

         // Keyed on the selected date, so selecting a day reruns the effect.
         p73.g((jy2)scrollEffect, composer, date);
         sn2 fillMaxSize = mu6.c;
         nt4 boxModifier = mx8.g(fillMaxSize, ((d31)composer.j(f31.a)).n, xc9.H);
         wh4 boxPolicy = hh0.c(jc6.G, false);
         int compoundKey = Long.hashCode(composer.T);
         ph5 localMap = composer.l();
         nt4 boxMaterialized = id8.I(composer, boxModifier);
         o71.f.getClass();
         composer.j0();
         boolean inserting = composer.S;
         fn3 nodeFactory = q14.t0;
         // A node is created only on first insertion; otherwise the existing node is reused and
         // its properties reset below.
         if (inserting) {
            composer.k(nodeFactory);
         } else {
            composer.s0();
         }

         w61 setMeasurePolicy = t82.J;
         xz5.l(setMeasurePolicy, composer, boxPolicy);
         w61 setLocalMap = t82.I;
         xz5.l(setLocalMap, composer, localMap);
         Integer boxedCompoundKey = compoundKey;
         w61 setCompoundKey = t82.K;
         xz5.l(setCompoundKey, composer, boxedCompoundKey);
         // The compound key must be set before the modifier so the materialized modifier is
         // attached to the right node.
         xz5.j(composer);
         w61 setModifier = t82.H;
         xz5.l(setModifier, composer, boxMaterialized);
         // A missing entry for the key is treated as UpdateIdle, which falls through to the
         // loading branch.
         h66 current = (h66)states.get(key);
         h66 fallback = UpdateIdle.INSTANCE;
         if (current == null) {
            current = fallback;
         }

         if (current instanceof PlaybackStateActive) {
            composer.f0(-615747959);
            h66 activeEntry = (h66)states.get(key);
            Iterable shows = (List)((PlaybackStateActive)(activeEntry != null ? activeEntry : fallback)).items;
            boolean filterInvalid = composer.f(shows) | composer.g(showAdult);
            Object filtered = com.soltetor.android.R();
            if (filterInvalid || filtered == empty) {
               // With adult content hidden, shows flagged adult, tagged "Ecchi" or with no genres
               // at all are dropped.
               if (!showAdult) {
                  if (shows != null) {
                     ArrayList safeShows = new ArrayList();
                     for (Object item : shows) {
                        AiringShow show = (AiringShow)item;
                        if (!show.isAdult) {
                           List genres = show.genres;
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
                     AiringShow show = (AiringShow)item;
                     MediaFormat format = show.format;
                     AiringStatus status = show.status;
                     // Only shows whose format and status are both in the global filter sets are
                     // kept.
                     if (n21.b0((Iterable)MediaFilters.mediaTypes, format) && n21.b0((Iterable)MediaFilters.releaseStatuses, status)) {
                        matchingShows.add(item);
                     }
                  }

                  filtered = matchingShows;
               } else {
                  // A null show list becomes the empty list, so the empty-state message is shown.
                  filtered = ya2.B;
               }

               composer.p0(filtered);
            }

            List visibleShows = (List)filtered;
            if (visibleShows.isEmpty()) {
               composer.f0(-615130842);
               IoUtils.showEmptyState(
                  zy5.r(R.string.no_airing_shows, composer),
                  zy5.r(R.string.there_are_no_anime_episodes_scheduled, composer),
                  mu6.c,
                  composer,
                  384,
                  0
               );
               composer.q(false);
            } else {
               composer.f0(-614782588);
               boolean showsChanged = composer.f(visibleShows);
               Object grouped = com.soltetor.android.R();
               if (showsChanged || grouped == empty) {
                  LinkedHashMap showsByDay = new LinkedHashMap();
                  Iterator iterator = visibleShows.iterator();

                  while (iterator.hasNext()) {
                     Object item = iterator.next();
                     // Airing times are epoch seconds converted in the device time zone, so a show
                     // near midnight may land on a different day depending on the zone.
                     LocalDateTime airingTime = LocalDateTime.ofInstant(
                        Instant.ofEpochSecond(((AiringShow)item).airingAt),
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

                  // The TreeMap orders groups by the formatted day string, not by date; this
                  // matches date order only if DateFormats.DAY sorts lexically in date order.
                  Set entries = new TreeMap(showsByDay).entrySet();
                  entries.getClass();
                  grouped = n21.E0((Iterable)entries);
                  composer.p0(grouped);
               }

               List groupedShows = (List)grouped;
               sn2 listModifier = mu6.c;
               // The list content is rebuilt when any captured value changes: state, list states,
               // days, the three callbacks or the grouped shows.
               boolean contentInvalid = (stateDirty == 4 || composer.h(state)) | composer.f(dayListState) | composer.h(days)
                  | (dirtyDefaults & 112) == 32 | (dirtyDefaults & 7168) == 2048 | composer.h(groupedShows) | (dirtyDefaults & 896) == 256;
               Object content = com.soltetor.android.R();
               if (contentInvalid || content == empty) {
                  ScheduleListContent listContent = new ScheduleListContent(groupedShows, state, dayListState, days, onDateSelected, onTopBarAction, onShowClick);
                  composer.p0(listContent);
                  content = listContent;
               }

               gj1.j(listModifier, scheduleListState, null, null, null, null, false, null, (vx2)content, composer, 6, 508);
               composer.q(false);
            }

            composer.q(false);
            listState = scheduleListState;
         } else if (current instanceof PlaybackStateError) {
            composer.f0(-613125359);
            h66 errorEntry = (h66)states.get(key);
            PlaybackStateError error = (PlaybackStateError)(errorEntry != null ? errorEntry : fallback);
            // Bottom padding of 5 in the error layout versus 95 in the loading layout.
            nt4 columnModifier = sc5.V(fillMaxSize, 0.0F, 0.0F, 0.0F, 5.0F, 7);
            o31 columnPolicy = m31.a(columnArrangement, columnAlignment, composer, 0);
            int columnKey = Long.hashCode(composer.T);
            ph5 columnLocalMap = composer.l();
            nt4 columnMaterialized = id8.I(composer, columnModifier);
            composer.j0();
            if (composer.S) {
               composer.k(nodeFactory);
            } else {
               composer.s0();
            }

            xz5.l(setMeasurePolicy, composer, columnPolicy);
            xz5.l(setLocalMap, composer, columnLocalMap);
            fc5.p(columnKey, composer, setCompoundKey, composer);
            xz5.l(setModifier, composer, columnMaterialized);
            Route.Schedule errorRoute = Route.Schedule.INSTANCE;
            String title = zy5.r(R.string.schedule, composer);
            listState = scheduleListState;
            // Shifting by 12 moves onTopBarAction's flags from bits 10-12 to bits 22-24 for
            // TopAppBar.
            TopAppBarKt.TopAppBar(errorRoute, null, null, title, 0L, false, false, onTopBarAction, null, null, composer, dirtyDefaults << 12 & 29360128 | 6, 886);
            ErrorContentKt.ErrorContent(error.title, error.message, null, null, onRetry, composer, dirtyDefaults & 57344, 12);
            composer.q(true);
            composer.q(false);
         } else {
            listState = scheduleListState;
            composer.f0(-612343632);
            nt4 columnModifier = sc5.V(fillMaxSize, 0.0F, 0.0F, 0.0F, 95.0F, 7);
            o31 columnPolicy = m31.a(columnArrangement, columnAlignment, composer, 0);
            int columnKey = Long.hashCode(composer.T);
            ph5 columnLocalMap = composer.l();
            nt4 columnMaterialized = id8.I(composer, columnModifier);
            composer.j0();
            if (composer.S) {
               composer.k(nodeFactory);
            } else {
               composer.s0();
            }

            xz5.l(setMeasurePolicy, composer, columnPolicy);
            xz5.l(setLocalMap, composer, columnLocalMap);
            fc5.p(columnKey, composer, setCompoundKey, composer);
            xz5.l(setModifier, composer, columnMaterialized);
            // 8 requests identity comparison for state; the shifts move onDateSelected to bits
            // 10-12 and onTopBarAction to bits 13-15 for ScheduleContent.
            ScheduleContent(state, dayListState, days, onDateSelected, onTopBarAction, composer, 8 | stateDirty | dirtyDefaults << 6 & 7168 | dirtyDefaults << 3 & 57344);
            LoadingIndicatorKt.LoadingIndicator(null, 0, 0.0F, composer, 0, 7);
            composer.q(true);
            composer.q(false);
         }

         composer.q(true);
      } else {
         composer.Z();
      }

      yz5 scope = composer.u();
      if (scope != null) {
         // Captures the resolved listState so a restart reuses the same scroll position.
         scope.d = new ScheduleScreenUpdate(state, onDateSelected, onShowClick, onTopBarAction, onRetry, listState, changed);
      }
   }
}
