/*
 * Two-argument Compose lambda that chooses its body by tag: tag 24 is the only one handled here,
 * and any other tag throws IllegalStateException. Tag 24 lays out a vertically centered row spaced
 * 5 apart for the captured HoldAction. The row holds a white large-label text, which is the paused
 * string for PAUSE and "2x" otherwise. A forward icon of size 20 follows only for FAST_FORWARD.
 * The whole body is skipped when the composer reports no work.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.soltetor.model.settings.HoldAction;


import com.soltetor.android.R;


public final class TaggedLambda implements Function2 {
   public final byte tag;
   public final Object captured;

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      switch (this.tag) {
         case 24: {
            HoldAction action = (HoldAction)this.captured;
            Composer composer = (Composer)arg1;
            int flags = (Integer)arg2;
            // The body runs when the low two bits of flags are not 2, or whenever the composer
            // requires it. For example, flags of 2 pass false, and the composer may then skip to
            // the group end.
            if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
               Alignment.Vertical spec = Alignment.Companion.getCenterVertically();
               Arrangement.Horizontal shape = dk8.spaced(5.0F);
               Modifier.Companion companion = Modifier.Companion;
               MeasurePolicy state = RowKt.rowMeasurePolicy(shape, spec, composer, 54);
               int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap context = composer.getCurrentCompositionLocalMap();
               Modifier placed = ComposedModifierKt.materializeModifier(composer, companion);
               Function0 factory = ComposeUiNode.Companion.getConstructor();
               // The node opened here is closed by endNode after the content. It is created on
               // first insertion and reused on recomposition, and its measure policy, locals, key
               // hash and modifier are applied before the children.
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               xz5.l(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, state);
               xz5.l(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, context);
               Integer boxedHash = keyHash;
               xz5.l(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, boxedHash);
               xz5.j(composer);
               xz5.l(ComposeUiNode.Companion.getSetModifier(), composer, placed);
               String label;
               // Only PAUSE uses the localized string; every other action shows "2x". The else
               // branch opens and closes an empty replace group so that each branch leaves
               // matching group structure.
               if (action == HoldAction.PAUSE) {
                  label = BuilderUtils.groupedString(composer, -125288081, R.string.hold_paused, composer, false);
               } else {
                  composer.startReplaceGroup(-125183921);
                  composer.endReplaceGroup();
                  label = "2x";
               }

               TextStyle style = MaterialTheme.INSTANCE.getTypography(composer, 6).getLabelLarge();
               long color = ColorFormat.white;
               og7.b(
                  label,
                  null,
                  color,
                  0L,
                  null,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  style,
                  composer,
                  384,
                  0,
                  131066
               );
               // The icon appears only for FAST_FORWARD, with its content description taken from
               // the forward_2x string. Every other action gets an empty group.
               if (action == HoldAction.FAST_FORWARD) {
                  composer.startReplaceGroup(-124865613);
                  uj3.a(
                        PainterResources_androidKt.painterResource(R.drawable.forward, composer, 0),
                        StringResources_androidKt.stringResource(R.string.forward_2x, composer, 0),
                        mu6.j(companion, 20.0F),
                        color,
                        composer,
                        3464,
                        0
                     );
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(-124532301);
                  composer.endReplaceGroup();
               }

               composer.endNode();
            } else {
               // Skipping keeps the previously composed row unchanged.
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default:
            // The other tags (Compose, coroutines and Ktor internals, the schedule and other screens' content) wait in
            // src/held/java/unnamed/TaggedLambda.held.java.
            throw new IllegalStateException("TaggedLambda tag " + this.tag);
      }
   }

   public TaggedLambda(Object captured, byte tag) {
      this.tag = tag;
      this.captured = captured;
   }

   /**
    * Its int argument is ignored, so this constructor behaves exactly like the two-argument one.
    */
   public TaggedLambda(Object captured, int unused, byte tag) {
      this.tag = tag;
      this.captured = captured;
   }
}
