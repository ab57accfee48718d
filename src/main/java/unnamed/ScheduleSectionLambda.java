/*
 * Compose content lambda whose mode byte picks one of two screens. Mode 0 lays out an airing card:
 * a schedule icon with an airs or aired label, a human-readable air time, and a live countdown,
 * with destinationId read as epoch seconds. The other mode shows a clock action button, either
 * inside a sized row or on its own when destinationId holds the unspecified-size value. Both
 * branches skip all work when Compose reports nothing changed.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import com.soltetor.android.R;
import com.soltetor.model.NextAiringEpisode;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleSectionLambda implements Function2<Object, Object, Object> {
   public final byte mode;
   public final long destinationId;
   public final boolean entry;
   /**
    * In mode 0 this is an AiringCountdownTick; in the other mode it is the Modifier for the
    * content.
    */
   public final Object level;
   /**
    * In mode 0 this is a NextAiringEpisode; in the other mode it is the ClockState that the
    * button's action is built from.
    */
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
      Modifier.Companion modifier = Modifier.Companion;
      Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
      Object second = this.playlistDate;
      Object first = this.level;
      boolean flag = this.entry;
      long value = this.destinationId;
      switch (mode) {
         case 0: {
            AiringCountdownTick tick = (AiringCountdownTick) first;
            NextAiringEpisode episode = (NextAiringEpisode) second;
            Composer composer = (Composer) arg1;
            int changed = (Integer) arg2;
            // The low two bits of changed equal 2 when the parameters are unchanged. For example,
            // changed = 2 makes the first argument false, so the group may be skipped and
            // skipToGroupEnd runs instead.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               Modifier fullWidth = mu6.d(modifier, 1.0F);
               Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
               MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), centerVertically, composer, 54);
               int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
               Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, fullWidth);
               ComposeUiNode.Companion.getClass();
               // Each layout node here follows the same order: start a reusable node, create it on
               // first insertion or reuse it on recomposition, then set measure policy, locals,
               // key hash and modifier. Three nodes are opened (outer row, column, title row) and
               // closed in reverse order by the endNode calls.
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(nodeConstructor);
               } else {
                  composer.useNode();
               }

               Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
               xz5.l(setMeasurePolicy, composer, rowPolicy);
               Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
               xz5.l(setLocals, composer, rowLocals);
               Integer rowKey = rowKeyHash;
               Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
               xz5.l(setKeyHash, composer, rowKey);
               xz5.j(composer);
               Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
               xz5.l(setModifier, composer, rowModifier);
               // Weight 1 with fill lets the text column take whatever width the countdown leaves
               // in the space-between row.
               LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
               MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(dk8.spaced(5.0F), Alignment.Companion.getStart(), composer, 6);
               int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
               Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, weight);
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(nodeConstructor);
               } else {
                  composer.useNode();
               }

               xz5.l(setMeasurePolicy, composer, columnPolicy);
               xz5.l(setLocals, composer, columnLocals);
               fc5.p(columnKeyHash, composer, setKeyHash, composer);
               xz5.l(setModifier, composer, columnModifier);
               MeasurePolicy titlePolicy = RowKt.rowMeasurePolicy(dk8.spaced(5.0F), centerVertically, composer, 54);
               int titleKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap titleLocals = composer.getCurrentCompositionLocalMap();
               Modifier titleModifier = ComposedModifierKt.materializeModifier(composer, modifier);
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(nodeConstructor);
               } else {
                  composer.useNode();
               }

               xz5.l(setMeasurePolicy, composer, titlePolicy);
               xz5.l(setLocals, composer, titleLocals);
               fc5.p(titleKeyHash, composer, setKeyHash, composer);
               xz5.l(setModifier, composer, titleModifier);
               uj3.a(PainterResources_androidKt.painterResource(R.drawable.schedule, composer, 0), StringResources_androidKt.stringResource(R.string.schedule, composer, 0), mu6.j(modifier, 20.0F), 0L, composer, 392, 8);
               // A positive secondsRemaining picks the airs wording, and zero or negative picks
               // the aired wording. A missing episode number is shown as 1.
               int labelRes = tick.secondsRemaining > 0L ? R.string.episode_airs : R.string.episode_aired;
               Integer episodeNumber = episode.getEpisodeNumber();
               String label = StringResources_androidKt.stringResource(labelRes, new Object[]{episodeNumber != null ? episodeNumber.intValue() : 1}, composer, 0);
               TextStyle labelStyle = ct7.bodyMedium(composer);
               og7.b(label, null, 0L, 0L, FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 2, false, 1, 0, labelStyle, composer, 1572864, 24960, 110526);
               // Closes the title row, so the schedule text below is placed in the column under
               // it.
               composer.endNode();
               String schedule;
               try {
                  // Reads value as epoch seconds in the device's time zone. For example, an air
                  // time on today's date gives Today at 9:30 PM, the next date gives Tomorrow at
                  // 9:30 PM, and the previous date gives Yesterday at 9:30 PM.
                  ZoneId zone = ZoneId.systemDefault();
                  ZonedDateTime airTime = Instant.ofEpochSecond(value).atZone(zone);
                  LocalDate airDate = airTime.toLocalDate();
                  LocalDate today = LocalDate.now(zone);
                  String clockText = airTime.format(DateTimeFormatter.ofPattern("h:mm a"));
                  if (Intrinsics.areEqual(airDate, today)) {
                     schedule = "Today at " + clockText;
                  } else if (Intrinsics.areEqual(airDate, today.plusDays(1L))) {
                     schedule = "Tomorrow at " + clockText;
                  } else if (Intrinsics.areEqual(airDate, today.minusDays(1L))) {
                     schedule = "Yesterday at " + clockText;
                  } else {
                     // Counts whole days from today. Only 2 to 6 days ahead shows a weekday name,
                     // such as Friday at 9:30 PM. Dates further ahead, or two or more days in the
                     // past, use the full month, day and year form.
                     long daysAhead = ChronoUnit.DAYS.between(today, airDate);
                     if (2L <= daysAhead && daysAhead < 7L) {
                        schedule = airDate.format(DateTimeFormatter.ofPattern("EEEE")) + " at " + clockText;
                     } else {
                        schedule = airTime.format(DateTimeFormatter.ofPattern("MMM d, yyyy 'at' h:mm a"));
                     }
                  }
               } catch (Exception e) {
                  // Any exception during conversion or formatting, such as an instant outside the
                  // supported range, shows this fixed text rather than failing composition.
                  schedule = "Unknown schedule";
               }

               TextStyle scheduleStyle = ct7.bodyMedium(composer);
               og7.b(schedule, null, u21.unspecified, 0L, FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 2, false, 1, 0, scheduleStyle, composer, 1572864, 24960, 110522);
               // Closes the column, so the spacer and countdown sit to its right in the outer row.
               composer.endNode();
               SpacerKt.Spacer(mu6.n(modifier, 10.0F), composer, 0);
               // The group key joins the air time, the flag and the tick's animationKey. A change
               // in any of them gives the countdown a new identity instead of updating the old one
               // in place.
               composer.startMovableGroup(-1907133382, composer.joinKey(composer.joinKey(value, flag), tick.animationKey));
               CountdownKt.CountdownText(tick.secondsRemaining,
                  ph7.a(ct7.titleMedium(composer), 0L, 0L, FontWeight.Companion.getBold(), null, null, 0L, null, 0L, null,
                     16777211), null, composer, 0);
               composer.endMovableGroup();
               // Closes the outer row opened at the start of this branch.
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         default: {
            Modifier target = (Modifier) first;
            ClockState clockState = (ClockState) second;
            Composer composer = (Composer) arg1;
            int changed = (Integer) arg2;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               // Sentinel returned by rememberedValue when nothing has been stored in this slot
               // yet.
               Object empty = Composer.Companion.getEmpty();
               // 0x7FC000007FC00000 is the packed form of an unspecified size
               if (value != 9205357640488583168L) {
                  // Separate replace-group keys keep the two branches' remembered slots apart when
                  // value switches between a real size and the unspecified one.
                  composer.startReplaceGroup(3458246);
                  // flag pushes the button to the end of the row; otherwise it sits at the start.
                  Arrangement.Horizontal arrangement = flag ? Arrangement.INSTANCE.getEnd() : Arrangement.INSTANCE.getStart();
                  Modifier sized = mu6.sizeIn(target, mu6.width(value), mu6.height(value), 0.0F, 0.0F, 12);
                  MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement, Alignment.Companion.getTop(), composer, 0);
                  int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                  CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                  Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, sized);
                  ComposeUiNode.Companion.getClass();
                  composer.startReusableNode();
                  if (composer.getInserting()) {
                     composer.createNode(nodeConstructor);
                  } else {
                     composer.useNode();
                  }

                  xz5.l(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
                  xz5.l(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
                  Integer key = keyHash;
                  xz5.l(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, key);
                  xz5.j(composer);
                  xz5.l(ComposeUiNode.Companion.getSetModifier(), composer, rowModifier);
                  boolean stateChanged = composer.changedInstance(clockState);
                  Object action = composer.rememberedValue();
                  // A new ClockAction is made only when clockState changes identity or nothing is
                  // remembered yet. Other recompositions reuse the same instance, so the button
                  // sees a stable action.
                  if (stateChanged || action == empty) {
                     action = new ClockAction(clockState, (byte) 0);
                     composer.updateRememberedValue(action);
                  }

                  // Here target goes on the wrapping row and the button gets the bare Modifier.
                  // The other branch passes target straight to the button and uses ClockAction
                  // mode 1.
                  LayoutHelper.actionButton(modifier, (Function0) action, flag, composer, 6);
                  composer.endNode();
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(4389176);
                  boolean stateChanged = composer.changedInstance(clockState);
                  Object action = composer.rememberedValue();
                  if (stateChanged || action == empty) {
                     action = new ClockAction(clockState, (byte) 1);
                     composer.updateRememberedValue(action);
                  }

                  LayoutHelper.actionButton(target, (Function0) action, flag, composer, 0);
                  composer.endReplaceGroup();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
      }
   }
}
