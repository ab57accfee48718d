/*
 * Composable body, invoked with a Composer and its changed bits, that lays out a watch-status
 * sheet. Only the default branch exists, so every caseIndex runs it. It opens three nested layout
 * nodes in turn. The first is an outer column holding an empty Box clipped to a circle. The second
 * is a column with a bold title and a description. The third is a scrolling column with one
 * OptionRow per StatusOption and a final Remove row. Row clicks go through remembered lambdas
 * built from the callbacks in arg3 and arg4. The three endNode calls at the end close the nodes
 * innermost first.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import com.soltetor.model.animelist.WatchStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.soltetor.android.R;

import java.util.Iterator;
import java.util.List;

public final class ComposeBlockLambda implements Function2 {
    public final byte caseIndex;
    public final Object arg1; public final Object arg2;
    public final Object arg3; public final Object arg4;
    public final Object arg5;
    public ComposeBlockLambda(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, int i, byte c){caseIndex=c;this.arg1=arg1;this.arg2=arg2;this.arg3=arg3;this.arg4=arg4;this.arg5=arg5;}
    @Override public final Object invoke(Object h, Object d) {
        switch (caseIndex) {
            default: {
                // arg1 drives the scrolling column, arg2 supplies the options and arg3 and arg4
                // feed the click lambdas. arg5 is the status shown as selected.
                ScrollState dg = (ScrollState) arg1;
                Iterable iter = (List) arg2;
                Function1 vx4 = (Function1) arg3;
                Function0 tx4 = (Function0) arg4;
                WatchStatus ya = (WatchStatus) arg5;
                Composer lz2 = (Composer) h;
                // The Integer carries the changed bits that decide below whether this body may be
                // skipped.
                int ci = (Integer) d;
                // When skipping is allowed, skipToGroupEnd moves past the whole group, and the
                // body still returns Unit.
                if (lz2.shouldExecute((ci & 3) != 2, ci & 1)) {
                    // One node factory, and the one set of setter functions fetched below, serve
                    // all three columns.
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    Arrangement.Vertical aw = Arrangement.INSTANCE.getTop();
                    Alignment.Horizontal cc6 = Alignment.Companion.getStart();
                    MeasurePolicy ls = ColumnKt.columnMeasurePolicy(aw, cc6, lz2, 0);
                    // The key hash and composition locals are read at this node's position. They
                    // are read again before each nested node because they depend on where the
                    // composer currently is.
                    int integer = Long.hashCode(lz2.getCompositeKeyHashCode());
                    CompositionLocalMap ph = lz2.getCurrentCompositionLocalMap();
                    Modifier.Companion kt = Modifier.Companion;
                    Modifier nt4 = ComposedModifierKt.materializeModifier(lz2, kt);
                    // Creates the node on first composition and reuses it on recomposition; this
                    // first node stays open until the last endNode.
                    lz2.startReusableNode();
                    if (lz2.getInserting()) lz2.createNode(nodeFactory);
                    else lz2.useNode();
                    Function2 w2 = ComposeUiNode.Companion.getSetMeasurePolicy();
                    xz5.l(w2, lz2, ls);
                    Function2 w3 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    xz5.l(w3, lz2, ph);
                    Function2 w4 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    xz5.l(w4, lz2, integer);
                    xz5.j(lz2);
                    Function2 w5 = ComposeUiNode.Companion.getSetModifier();
                    xz5.l(w5, lz2, nt4);
                    // Center-horizontal alignment, reused below as the child alignment of the
                    // scrolling column.
                    Alignment.Horizontal cc62 = Alignment.Companion.getCenterHorizontally();
                    Modifier nt5 = ClipKt.clip(mu6.f(mu6.n(sc5.T(new HorizontalAlignElement(cc62), 0.0F, 10.0F, 1), 40.0F), 5.0F), RoundedCornerShapeKt.getCircleShape());
                    // The Box has no content; what shows is its modifier chain, clipped to
                    // CircleShape, with the surfaceVariant color passed in.
                    BoxKt.Box(mx8.g(nt5, f31.surfaceVariant(lz2), xc9.H), lz2, 0);
                    // The second column uses the same top arrangement and start alignment as the
                    // first, but with its own modifier.
                    Modifier nt6 = sc5.V(mu6.d(kt, 1.0F), 20.0F, 0.0F, 20.0F, 8.0F, 2);
                    MeasurePolicy ls2 = ColumnKt.columnMeasurePolicy(aw, cc6, lz2, 0);
                    int integer2 = Long.hashCode(lz2.getCompositeKeyHashCode());
                    CompositionLocalMap ph2 = lz2.getCurrentCompositionLocalMap();
                    Modifier nt7 = ComposedModifierKt.materializeModifier(lz2, nt6);
                    lz2.startReusableNode();
                    if (lz2.getInserting()) lz2.createNode(nodeFactory);
                    else lz2.useNode();
                    xz5.l(w2, lz2, ls2);
                    xz5.l(w3, lz2, ph2);
                    fc5.p(integer2, lz2, w4, lz2);
                    xz5.l(w5, lz2, nt7);
                    String label = StringResources_androidKt.stringResource(R.string.edit_watch_status, lz2, 0);
                    TextStyle l = ct7.titleMedium(lz2);
                    FontWeight back = FontWeight.Companion.getBold();
                    // The title uses titleMedium with a bold weight.
                    og7.b(label, sc5.V(kt, 0.0F, 16.0F, 0.0F, 0.0F, 13), 0L, 0L, back, null, 0L, null, 0L, 0, false, 0, 0,
                            l, lz2, 1572912, 0, 131004);
                    String desc = StringResources_androidKt.stringResource(R.string.edit_watch_status_description, lz2, 0);
                    TextStyle l3 = ph7.a(ct7.bodySmall(lz2), 0L, 0L, null, null, null, 0L, null, bx5.s(16), null,
                            16646143);
                    float alpha = 0.65F;
                    long color = f31.onBackground(lz2);
                    // The description color is the onBackground color combined with alpha 0.65.
                    long tint = u21.b(alpha, color);
                    og7.b(desc, sc5.V(kt, 0.0F, 8.0F, 0.0F, 12.0F, 5), tint, 0L, null, null, 0L, null, 0L, 0, false, 0,
                            0, l3, lz2, 48, 0, 131064);
                    // The third column scrolls vertically with the ScrollState from arg1 and
                    // centers its children horizontally.
                    Modifier nt10 = ScrollKt.verticalScroll(mu6.d(kt, 1.0F), dg, true, null, false);
                    MeasurePolicy ls3 = ColumnKt.columnMeasurePolicy(aw, cc62, lz2, 48);
                    int integer3 = Long.hashCode(lz2.getCompositeKeyHashCode());
                    CompositionLocalMap ph3 = lz2.getCurrentCompositionLocalMap();
                    Modifier nt11 = ComposedModifierKt.materializeModifier(lz2, nt10);
                    lz2.startReusableNode();
                    if (lz2.getInserting()) lz2.createNode(nodeFactory);
                    else lz2.useNode();
                    xz5.l(w2, lz2, ls3);
                    xz5.l(w3, lz2, ph3);
                    fc5.p(integer3, lz2, w4, lz2);
                    xz5.l(w5, lz2, nt11);
                    // A replace group around the loop keeps the slots of a list whose length can
                    // change apart from the rows that follow it.
                    lz2.startReplaceGroup(623070102);
                    Iterator it = iter.iterator();
                    while (it.hasNext()) {
                        StatusOption cb = (StatusOption) it.next();
                        WatchStatus status = cb.status;
                        // Reference comparison with arg5: only the option whose status is that
                        // exact value is marked selected, and none is marked when arg5 matches no
                        // option.
                        boolean selected = status == ya;
                        String label2 = status.getLabel();
                        int resId = cb.iconRes;
                        // The non-short-circuit | makes every changed call run on each pass, so
                        // the composer reads the same number of slots every time; || could skip
                        // some of them.
                        boolean changed = lz2.changed(vx4) | lz2.changed(cb) | lz2.changed(tx4);
                        Object composerVal = lz2.rememberedValue();
                        // The click lambda is rebuilt only on first composition or when a captured
                        // input has changed; otherwise the remembered one is reused.
                        if (changed || composerVal == Composer.Companion.getEmpty()) {
                            ActionLambda3 action = new ActionLambda3(vx4, cb, tx4, (byte) 5);
                            composerVal = action;
                            lz2.updateRememberedValue(composerVal);
                        }
                        OptionRows.OptionRow(label2, resId, selected, (Function0) composerVal, lz2, 0, 0);
                    }
                    lz2.endReplaceGroup();
                    SpacerKt.Spacer(mu6.f(kt, 5.0F), lz2, 0);
                    xc9.f(mu6.d(kt, 1.0F), 0.0F, f31.surfaceVariant(lz2), lz2, 6, 2);
                    String remove = StringResources_androidKt.stringResource(R.string.remove, lz2, 0);
                    // Same remember pattern for the Remove row, keyed on the two callbacks it
                    // captures.
                    boolean changed2 = lz2.changed(vx4) | lz2.changed(tx4);
                    Object composerVal2 = lz2.rememberedValue();
                    if (changed2 || composerVal2 == Composer.Companion.getEmpty()) {
                        ActionLambda2 ae = new ActionLambda2(vx4, tx4, (byte) 3);
                        composerVal2 = ae;
                        lz2.updateRememberedValue(composerVal2);
                    }
                    // The Remove row is never shown as selected.
                    OptionRows.OptionRow(remove, R.drawable.remove_my_list, false, (Function0) composerVal2, lz2, 0, 4);
                    // These close the scrolling column, then the second column, then the outer
                    // column.
                    lz2.endNode();
                    lz2.endNode();
                    lz2.endNode();
                } else lz2.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
