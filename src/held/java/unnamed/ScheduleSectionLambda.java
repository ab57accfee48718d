package unnamed;

import com.soltetor.android.R;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

/**
 * Composable lambda whose behavior is picked by mode: 0 draws the episode airing row with a
 * countdown, any other value draws a clock action button sized from a packed size. The Object
 * fields are cast per mode, so callers must pass matching types.
 */
public final class ScheduleSectionLambda implements Function2 {
   public final byte mode;
   public final long destinationId;
   public final boolean entry;
   public final Object level;
   public final Object playlistDate;

   public ScheduleSectionLambda(long destinationId, boolean entry, Object level, Object playlistDate, byte mode) {
      this.mode = mode;
      this.destinationId = destinationId;
      this.entry = entry;
      this.level = level;
      this.playlistDate = playlistDate;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      byte mode = this.mode;
      Unit unit = Unit.INSTANCE;
      ModifierCompanion modifier = ModifierCompanion.INSTANCE;
      NodeConstructor nodeConstructor = LayoutNode.t0;
      Object second = this.playlistDate;
      Object first = this.level;
      boolean flag = this.entry;
      long value = this.destinationId;
      switch (mode) {
         case 0: {
            AiringCountdownTick tick = (AiringCountdownTick) first;
            EpisodeInfo episode = (EpisodeInfo) second;
            Composer composer = (Composer) arg1;
            int changed = (Integer) arg2;
            // The low bit of changed and whether its two low bits equal 2 decide if this pass must
            // run; otherwise the composer skips the group and the previous output stays.
            if (composer.W(changed & 1, (changed & 3) != 2)) {
               Modifier fullWidth = SizeKt.d(modifier, 1.0F);
               VerticalAlignment centerVertically = Alignment.M;
               RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.e, centerVertically, composer, 54);
               int rowKeyHash = Long.hashCode(composer.T);
               PersistentCompositionLocalMap rowLocals = composer.l();
               Modifier rowModifier = LayoutHelper.materializeModifier(composer, fullWidth);
               ComposeUiNode.f.getClass();
               // Each node opens with j0, then either creates a new node while inserting (S) or
               // reuses the existing one; the setters below must follow in this order before the
               // group is closed with q(true).
               composer.j0();
               if (composer.S) {
                  composer.k(nodeConstructor);
               } else {
                  composer.s0();
               }

               NodeSetter setMeasurePolicy = ComposeNodeKeys.SET_MEASURE_POLICY;
               Updater.l(setMeasurePolicy, composer, rowPolicy);
               NodeSetter setLocals = ComposeNodeKeys.SET_LOCALS;
               Updater.l(setLocals, composer, rowLocals);
               Integer rowKey = rowKeyHash;
               NodeSetter setKeyHash = ComposeNodeKeys.SET_KEY_HASH;
               Updater.l(setKeyHash, composer, rowKey);
               // Runs between the key hash and modifier setters, as in the column and title blocks
               // where the same pair goes through setCompositeKeyHash.
               Updater.j(composer);
               NodeSetter setModifier = ComposeNodeKeys.SET_MODIFIER;
               Updater.l(setModifier, composer, rowModifier);
               LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
               ColumnMeasurePolicy columnPolicy = ColumnKt.a(new SpacedAligned(5.0F, true, new AlignmentLambda((byte) 4)), Alignment.O, composer, 6);
               int columnKeyHash = Long.hashCode(composer.T);
               PersistentCompositionLocalMap columnLocals = composer.l();
               Modifier columnModifier = LayoutHelper.materializeModifier(composer, weight);
               composer.j0();
               if (composer.S) {
                  composer.k(nodeConstructor);
               } else {
                  composer.s0();
               }

               Updater.l(setMeasurePolicy, composer, columnPolicy);
               Updater.l(setLocals, composer, columnLocals);
               CompositeKeys.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer);
               Updater.l(setModifier, composer, columnModifier);
               RowMeasurePolicy titlePolicy = RowKt.a(new SpacedAligned(5.0F, true, new AlignmentLambda((byte) 4)), centerVertically, composer, 54);
               int titleKeyHash = Long.hashCode(composer.T);
               PersistentCompositionLocalMap titleLocals = composer.l();
               Modifier titleModifier = LayoutHelper.materializeModifier(composer, modifier);
               composer.j0();
               if (composer.S) {
                  composer.k(nodeConstructor);
               } else {
                  composer.s0();
               }

               Updater.l(setMeasurePolicy, composer, titlePolicy);
               Updater.l(setLocals, composer, titleLocals);
               CompositeKeys.setCompositeKeyHash(titleKeyHash, composer, setKeyHash, composer);
               Updater.l(setModifier, composer, titleModifier);
               IconKt.a(PainterResourcesKt.E(R.drawable.schedule, composer, 0), StringResourcesKt.r(R.string.schedule, composer), SizeKt.j(modifier, 20.0F), 0L, composer, 392, 8);
               // A positive countdown means the episode is still ahead; zero or negative shows the
               // aired wording.
               int labelRes = tick.secondsUntilAiring > 0L ? R.string.episode_airs : R.string.episode_aired;
               Integer episodeNumber = episode.episodeNumber;
               // A missing episode number is shown as episode 1.
               String label = StringResourcesKt.s(labelRes, new Object[]{episodeNumber != null ? episodeNumber.intValue() : 1}, composer);
               TextStyle labelStyle = TextStyles.resolve(((Typography) composer.j(TypographyKt.a)).k, composer, 2);
               TextKt.b(label, null, 0L, 0L, FontWeight.G, null, 0L, null, 0L, 2, false, 1, 0, labelStyle, composer, 1572864, 24960, 110526);
               composer.q(true);
               ScheduleFormatter formatter = EpisodeFormatter.DEFAULT;
               String schedule;
               try {
                  ZoneId zone = ZoneId.systemDefault();
                  // destinationId holds epoch seconds here, read in the device time zone so
                  // "today" matches the user's calendar.
                  ZonedDateTime airTime = Instant.ofEpochSecond(value).atZone(zone);
                  LocalDate airDate = airTime.toLocalDate();
                  LocalDate today = LocalDate.now(zone);
                  String clockText = airTime.format(DateTimeFormatter.ofPattern("h:mm a"));
                  if (CoreUtils.areEqual(airDate, today)) {
                     schedule = "Today at " + clockText;
                  } else if (CoreUtils.areEqual(airDate, today.plusDays(1L))) {
                     schedule = "Tomorrow at " + clockText;
                  } else if (CoreUtils.areEqual(airDate, today.minusDays(1L))) {
                     schedule = "Yesterday at " + clockText;
                  } else {
                     // Only reached when the date is not yesterday, today or tomorrow; 2 to 6 days
                     // ahead show the weekday name, e.g. 3 days ahead gives "Friday at 8:00 PM".
                     // Past dates and a week or more ahead fall through to the full date.
                     long daysAhead = ChronoUnit.DAYS.between(today, airDate);
                     if (2L <= daysAhead && daysAhead < 7L) {
                        schedule = airDate.format(DateTimeFormatter.ofPattern("EEEE")) + " at " + clockText;
                     } else {
                        schedule = airTime.format(DateTimeFormatter.ofPattern("MMM d, yyyy 'at' h:mm a"));
                     }
                  }
               } catch (Exception e) {
                  schedule = "Unknown schedule";
               }

               ProvidableCompositionLocal typographyLocal = TypographyKt.a;
               TextStyle scheduleStyle = TextStyles.resolve(((Typography) composer.j(typographyLocal)).k, composer, 0);
               TextKt.b(schedule, null, Color.m, 0L, FontWeight.G, null, 0L, null, 0L, 2, false, 1, 0, scheduleStyle, composer, 1572864, 24960, 110522);
               composer.q(true);
               UiSupport.spacer(composer, SizeKt.n(modifier, 10.0F));
               // The countdown group is keyed on the air time, entry flag and tick refreshKey, so
               // a change to any of them restarts the countdown content.
               composer.d0(-1907133382, composer.I(composer.I(value, flag), tick.refreshKey));
               CountdownKt.CountdownText(tick.secondsUntilAiring,
                  TextStyle.a(TextStyles.resolve(((Typography) composer.j(typographyLocal)).h, composer, 2), 0L, 0L, FontWeight.H, null, null, 0L, null, 0L, null,
                     16777211), null, composer, 0);
               composer.q(false);
               composer.q(true);
            } else {
               composer.Z();
            }

            return unit;
         }
         default: {
            Modifier target = (Modifier) first;
            ClockState clockState = (ClockState) second;
            Composer composer = (Composer) arg1;
            int changed = (Integer) arg2;
            if (composer.W(changed & 1, (changed & 3) != 2)) {
               EmptyMarker empty = ComposerCompanion.EMPTY;
               // 0x7FC000007FC00000 is the packed form of an unspecified size
               if (value != 9205357640488583168L) {
                  composer.f0(3458246);
                  HorizontalArrangement arrangement = flag ? RowArrangements.TOGGLED : RowArrangements.DEFAULT;
                  // Width and height are unpacked from the same long value and used as minimum
                  // size.
                  Modifier sized = SizeKt.i(target, DpSize.b(value), DpSize.a(value), 0.0F, 0.0F, 12);
                  RowMeasurePolicy rowPolicy = RowKt.a(arrangement, Alignment.L, composer, 0);
                  int keyHash = Long.hashCode(composer.T);
                  PersistentCompositionLocalMap locals = composer.l();
                  Modifier rowModifier = LayoutHelper.materializeModifier(composer, sized);
                  ComposeUiNode.f.getClass();
                  composer.j0();
                  if (composer.S) {
                     composer.k(nodeConstructor);
                  } else {
                     composer.s0();
                  }

                  Updater.l(ComposeNodeKeys.SET_MEASURE_POLICY, composer, rowPolicy);
                  Updater.l(ComposeNodeKeys.SET_LOCALS, composer, locals);
                  Integer key = keyHash;
                  Updater.l(ComposeNodeKeys.SET_KEY_HASH, composer, key);
                  Updater.j(composer);
                  Updater.l(ComposeNodeKeys.SET_MODIFIER, composer, rowModifier);
                  // The action is remembered in the composer slot and rebuilt only when clockState
                  // changes or the slot is still empty, so the lambda identity stays stable across
                  // recompositions.
                  boolean stateChanged = composer.h(clockState);
                  Object action = com.soltetor.android.R();
                  if (stateChanged || action == empty) {
                     // The two branches build ClockAction with different modes, so the wrapped and
                     // unwrapped buttons trigger different actions.
                     action = new ClockAction(clockState, (byte) 0);
                     composer.p0(action);
                  }

                  LayoutHelper.actionButton(modifier, (Function0) action, flag, composer, 6);
                  composer.q(true);
                  composer.q(false);
               } else {
                  composer.f0(4389176);
                  boolean stateChanged = composer.h(clockState);
                  Object action = com.soltetor.android.R();
                  if (stateChanged || action == empty) {
                     action = new ClockAction(clockState, (byte) 1);
                     composer.p0(action);
                  }

                  LayoutHelper.actionButton(target, (Function0) action, flag, composer, 0);
                  composer.q(false);
               }
            } else {
               composer.Z();
            }

            return unit;
         }
      }
   }
}
