/*
 * A Kotlin Function3 whose invoke casts the two captured values and the three call arguments
 * according to kind. The call arguments are a scope or receiver, the Composer and an Integer of
 * change bits. Each kind emits one Compose fragment: an entry container, about rows, an update
 * item, a context menu, a decorated entry, a message, watch-status chips, a sort menu, a lock
 * status row or a clear button. Every case first asks shouldExecute whether it must run, and
 * otherwise calls skipToGroupEnd so the previous output stays in place. Handlers are cached in
 * remembered slots and rebuilt only when their captured inputs change. Cases 0, 6 and 8 open
 * layout nodes by hand, and each must be closed with endNode in the same call.
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.ContentColorKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.navigation3.runtime.NavEntry;
import androidx.navigation3.runtime.NavEntryDecorator;
import com.soltetor.android.R;
import com.soltetor.model.animelist.WatchStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

// Three-argument callback whose body is selected by kind. The default, ui-text's font span, stays held (src/held/README.md).
public final class ComposableLambda4 implements Function3 {
    /**
     * Chooses which branch of invoke runs. It is fixed at construction, and the values 0 to 9 are
     * handled.
     */
    public final byte kind;
    /**
     * The two captured values. Their types depend on kind and are cast inside each branch, so a
     * mismatch fails there with ClassCastException.
     */
    public final Object first;
    public final Object second;

    public ComposableLambda4(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object a1, Object a2, Object a3) {
        switch (kind) {
            case 0: {
                PaddingValues drawParams = (PaddingValues) first;
                State contentColor = (State) second;
                NavEntry $receiver = (NavEntry) a1;
                Composer $composer = (Composer) a2;
                int $changed = ((Integer) a3).intValue();
                $receiver.getClass();
                Map values = $receiver.getMetadata();
                // When the caller left the two low bits of $changed at zero, the composer compares
                // the receiver with its last value and records the result as 4 (changed) or 2
                // (same).
                if (($changed & 6) == 0) {
                    $changed |= $composer.changed($receiver) ? 4 : 2;
                }
                // The body may be skipped only when $changed & 19 is exactly 18: receiver bits at
                // 2, bit 16 set and the lowest bit clear. The lowest bit is also passed to
                // shouldExecute. For example, $changed 18 may skip, while 20 (receiver changed)
                // renders.
                if ($composer.shouldExecute(($changed & 19) != 18, $changed & 1)) {
                    // The layout direction is read before the padding branch because start and end
                    // trade places by direction.
                    LayoutDirection layoutDirection = (LayoutDirection) $composer.consume(CompositionLocalsKt.getLocalLayoutDirection());


                    // Entries whose metadata maps any of these three keys to Boolean.TRUE get
                    // their top padding replaced by 0 while the bottom is kept. In right-to-left
                    // layouts the left and right helpers swap between the first and third slots.
                    if (Intrinsics.areEqual(values.get("loginStatusBarBackground"), Boolean.TRUE) || Intrinsics.areEqual(values.get("detailsStatusBarBackground"), Boolean.TRUE) || Intrinsics.areEqual(values.get("downloadListStatusBarBackground"), Boolean.TRUE)) {
                        drawParams = ComposableLambda4Parts.paddingOf((layoutDirection == LayoutDirection.Ltr ? ComposableLambda4Parts.leftPadding(drawParams, layoutDirection) : ComposableLambda4Parts.rightPadding(drawParams, layoutDirection)), 0.0f, (layoutDirection == LayoutDirection.Ltr ? ComposableLambda4Parts.rightPadding(drawParams, layoutDirection) : ComposableLambda4Parts.leftPadding(drawParams, layoutDirection)), ComposableLambda4Parts.bottomPadding(drawParams), 2);
                    }
                    // The fill-size modifier comes first and the padding after it, so the padding
                    // is inset within the full available size.
                    Modifier then = PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), drawParams);
                    // Children are placed at the top start of the box.
                    MeasurePolicy transitionStateArray = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    // The key hash, the composition locals and the materialized modifier are
                    // gathered before the node opens and written into it afterwards.
                    int compositeKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
                    CompositionLocalMap compositionContext = $composer.getCurrentCompositionLocalMap();
                    Modifier materialize = ComposedModifierKt.materializeModifier($composer, then);
                    $composer.startReusableNode();
                    // On first composition a new layout node is created; on recomposition the
                    // existing node is reused.
                    if ($composer.getInserting()) {
                        $composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        $composer.useNode();
                    }
                    xz5.l(ComposeUiNode.Companion.getSetMeasurePolicy(), $composer, transitionStateArray);
                    xz5.l(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer, compositionContext);
                    xz5.l(ComposeUiNode.Companion.getSetCompositeKeyHash(), $composer, Integer.valueOf(compositeKeyHash));
                    xz5.j($composer);
                    xz5.l(ComposeUiNode.Companion.getSetModifier(), $composer, materialize);
                    // Content under this node sees contentColor's current value as
                    // LocalContentColor. rememberComposableLambda with a fixed key keeps the
                    // ScopeLambda wrapper the same across recompositions.
                    CompositionLocalKt.CompositionLocalProvider(((ProvidableCompositionLocal) ContentColorKt.getLocalContentColor()).provides(contentColor.getValue()), (Function2) (Object) ComposableLambdaKt.rememberComposableLambda(1312995233, true, new ScopeLambda($receiver, (byte) 0), $composer, 54), $composer, 56);
                    // Closes the node opened by startReusableNode. The two calls must stay paired,
                    // or the composer's node stack is left unbalanced.
                    $composer.endNode();
                } else {
                    // Nothing changed, so the previously emitted node tree is kept as it is.
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Three about-screen rows: the app version, then privacy policy and terms of use, both
            // of which open links through openUrl.
            case 1: {
                String versionName = (String) first;
                UriHandler openUrl = (UriHandler) second;
                ColumnScope $this$SortOption = (ColumnScope) a1;
                Composer $composer = (Composer) a2;
                int $changed = ((Integer) a3).intValue();
                $this$SortOption.getClass();
                // Same skip rule as case 0 but with mask 17: only $changed values with bit 16 set
                // and the lowest bit clear may skip.
                if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
                    AboutScreenKt.PlainRow(R.drawable.update, StringResources_androidKt.stringResource(R.string.app_version, $composer, 0), versionName, null, false, $composer, 0, 24);
                    String stringResource = StringResources_androidKt.stringResource(R.string.privacy_policy, $composer, 0);
                    String stringResource2 = StringResources_androidKt.stringResource(R.string.see_how_app_data_is_handled, $composer, 0);
                    boolean changed = $composer.changedInstance(openUrl);
                    Object rememberedValue = $composer.rememberedValue();
                    // The UrlOpener is rebuilt when openUrl is a different instance or the slot is
                    // still empty. Otherwise the cached one is passed, so LinkRow receives the
                    // same lambda across recompositions.
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new UrlOpener(openUrl, (byte) 0);
                        $composer.updateRememberedValue(rememberedValue);
                    }
                    AboutScreenKt.LinkRow(R.drawable.privacy_policy, stringResource, stringResource2, null, false, (Function0) rememberedValue, $composer, 0, 24);
                    String stringResource3 = StringResources_androidKt.stringResource(R.string.terms_of_use, $composer, 0);
                    String stringResource4 = StringResources_androidKt.stringResource(R.string.see_the_terms_of_use, $composer, 0);
                    boolean changed2 = $composer.changedInstance(openUrl);
                    // Remembered slots are matched by call order, so this second cache must keep
                    // its place after the first one. Its opener is built with byte 1, unlike the
                    // row above.
                    Object rememberedValue2 = $composer.rememberedValue();
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new UrlOpener(openUrl, (byte) 1);
                        $composer.updateRememberedValue(rememberedValue2);
                    }
                    AboutScreenKt.LinkRow(R.drawable.file, stringResource3, stringResource4, null, false, (Function0) rememberedValue2, $composer, 24576, 8);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // The update item is a ListItem when state.updateInfo is set, and otherwise an empty
            // Box that stands in its place.
            case 2: {
                PlayerState state = (PlayerState) first;
                UriHandler openUrl = (UriHandler) second;
                ColumnScope $this$item = (ColumnScope) a1;
                Composer $composer = (Composer) a2;
                int $changed = ((Integer) a3).intValue();
                $this$item.getClass();
                if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
                    if (state.updateInfo != null) {
                        // Each branch runs in its own replace group with a distinct key. Switching
                        // between the item and the placeholder therefore discards the other
                        // branch's slots instead of misreading them.
                        $composer.startReplaceGroup(-2117373521);
                        AboutLink itemInfo = state.updateInfo;
                        Context context = (Context) $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                        // The non-short-circuit | makes both changedInstance checks run every
                        // time, which keeps the slot positions they use stable. A change in either
                        // input rebuilds the click handler.
                        boolean changed = $composer.changedInstance(openUrl) | $composer.changedInstance(state);
                        Object rememberedValue3 = $composer.rememberedValue();
                        if (changed || rememberedValue3 == Composer.Companion.getEmpty()) {
                            rememberedValue3 = new TaskLambda(openUrl, state, (byte) 0);
                            $composer.updateRememberedValue(rememberedValue3);
                        }
                        Function0 onClick = (Function0) rememberedValue3;
                        AboutScreenKt.ListItem(itemInfo, context, onClick, null, $composer, 0);
                        $composer.endReplaceGroup();
                    } else {
                        $composer.startReplaceGroup(-2117085779);
                        Modifier modifier = mx8.g(mu6.f(mu6.d(Modifier.Companion, 1.0f), 71.0f), f31.background($composer), f31.cardShape($composer));
                        BoxKt.Box(modifier, $composer, 0);
                        $composer.endReplaceGroup();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Context menu body: one ContextMenuScope is kept for the life of this composition and
            // refilled on every run. The scope argument a1 is not read.
            case 3: {
                Function1 contextMenuBuilder = (Function1) first;
                ContextMenuColors menuColors = (ContextMenuColors) second;
                ColumnScope $this$ContentHolder = (ColumnScope) a1;
                Composer $composer = (Composer) a2;
                int $changed = ((Integer) a3).intValue();
                if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
                    Object rememberedValue = $composer.rememberedValue();
                    // The scope is created only when the slot is empty and has no inputs to
                    // compare against, so the same scope object is reused from then on.
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ContextMenuScope(new ContextMenuItemLambda());
                        $composer.updateRememberedValue(rememberedValue);
                    }
                    ContextMenuScope menuHolder = (ContextMenuScope) rememberedValue;
                    // Clearing first drops the items added last time. Without it, each
                    // recomposition would append the builder's items again.
                    menuHolder.clear$foundation();
                    contextMenuBuilder.invoke(menuHolder);
                    // Draws the items just collected, using menuColors.
                    menuHolder.Content$foundation(menuColors, $composer, 0);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Runs the decorator's decorate function for the captured entry, passing this composer
            // and 0 change bits. The scope argument a1 is not read.
            case 4: {
                NavEntryDecorator $receiver = (NavEntryDecorator) first;
                NavEntry scope = (NavEntry) second;
                Composer $composer = (Composer) a2;
                int $changed = ((Integer) a3).intValue();
                if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
                    $receiver.getDecorate$navigation3_runtime().invoke(scope, $composer, Integer.valueOf(0));
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Renders message.text through renderMessage, with builderBlock passed alongside.
            case 5: {
                ContextMessage message = (ContextMessage) first;
                Function1 builderBlock = (Function1) second;
                ColumnScope $this$contentMessage = (ColumnScope) a1;
                Composer $composer = (Composer) a2;
                int $changed = ((Integer) a3).intValue();
                $this$contentMessage.getClass();
                if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
                    ComposableLambda4Parts.renderMessage(message.text, builderBlock, $composer, 0);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // One chip row per WatchStatus entry, in getEntries order, each with a checkbox and
            // the status label. A status counts as selected when state.statuses contains it.
            case 6: {
                ImportState state = (ImportState) first;
                Function1 onStatusChange = (Function1) second;
                FlowRowScope $this$LazyVerticalStaggeredGrid$default = (FlowRowScope) a1;
                Composer $composer = (Composer) a2;
                int $changed = ((Integer) a3).intValue();
                $this$LazyVerticalStaggeredGrid$default.getClass();
                if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
                    for (WatchStatus status : (Iterable<WatchStatus>) WatchStatus.getEntries()) {
                        boolean selected = state.statuses.contains(status);
                        Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                        Arrangement.HorizontalOrVertical arrangement = dk8.spaced(8.0f);
                        Modifier then2 = ClipKt.clip(Modifier.Companion, ThemeValues.CHIP_SHAPE);
                        long j;
                        // Selected and unselected chips take their color in separate replace
                        // groups, so a chip that changes state does not reuse the other branch's
                        // slot data. Selected chips use onSurface with 0.15f; the others use
                        // surfaceVariant.
                        if (selected) {
                            $composer.startReplaceGroup(-582428047);
                            j = u21.b(0.15f, ThemeValues.color($composer, "onSurface"));
                            $composer.endReplaceGroup();
                        } else {
                            $composer.startReplaceGroup(-582425531);
                            j = ThemeValues.color($composer, "surfaceVariant");
                            $composer.endReplaceGroup();
                        }
                        Modifier then3 = mx8.g(then2, j, ThemeValues.CHIP_SHAPE);
                        // The cache is keyed on onStatusChange and the status ordinal, so each
                        // chip's StatusToggleTask targets its own status. The loop has no key of
                        // its own, so cached handlers line up with statuses only while the entry
                        // list keeps its order and size.
                        boolean changed = $composer.changed(onStatusChange) | $composer.changed(status.ordinal());
                        Object rememberedValue4 = $composer.rememberedValue();
                        if (changed || rememberedValue4 == Composer.Companion.getEmpty()) {
                            rememberedValue4 = new StatusToggleTask(onStatusChange, status, (byte) 16);
                            $composer.updateRememberedValue(rememberedValue4);
                        }
                        Modifier modifier2 = sc5.V(i45.z(then3, false, null, null, false, (Function0) rememberedValue4, $composer, 0, 31), 6.0f, 6.0f, 12.0f, 6.0f, 0);
                        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(arrangement, verticalAlignment, $composer, 54);
                        int compositeKeyHash2 = Long.hashCode($composer.getCompositeKeyHashCode());
                        CompositionLocalMap compositionContext2 = $composer.getCurrentCompositionLocalMap();
                        Modifier materialize2 = ComposedModifierKt.materializeModifier($composer, modifier2);
                        // The same hand-built node sequence as case 0, once per status. The
                        // endNode below closes it before the next iteration starts.
                        $composer.startReusableNode();
                        if ($composer.getInserting()) {
                            $composer.createNode(ComposeUiNode.Companion.getConstructor());
                        } else {
                            $composer.useNode();
                        }
                        xz5.l(ComposeUiNode.Companion.getSetMeasurePolicy(), $composer, measurePolicy);
                        xz5.l(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer, compositionContext2);
                        xz5.l(ComposeUiNode.Companion.getSetCompositeKeyHash(), $composer, Integer.valueOf(compositeKeyHash2));
                        xz5.j($composer);
                        xz5.l(ComposeUiNode.Companion.getSetModifier(), $composer, materialize2);
                        // The checkbox gets its own StatusClickHandler cache in the next slot,
                        // checked against the same two inputs.
                        boolean changed2 = $composer.changed(onStatusChange) | $composer.changed(status.ordinal());
                        Object rememberedValue5 = $composer.rememberedValue();
                        if (changed2 || rememberedValue5 == Composer.Companion.getEmpty()) {
                            rememberedValue5 = new StatusClickHandler(onStatusChange, status, (byte) 0);
                            $composer.updateRememberedValue(rememberedValue5);
                        }
                        // The checkbox shows selected and forwards taps to the cached handler.
                        CheckboxKt.Checkbox(selected, (Function1) rememberedValue5, null, false, null, null, $composer, 0, 60);
                        String str = status.getLabel();
                        TextStyle textStyle = (TextStyle) $composer.consume(TextKt.getLocalTextStyle());
                        og7.b(str, null, ThemeValues.color($composer, "onSurface"), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, $composer, 0, 0, 131066);
                        $composer.endNode();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Sort menu that shows order.order and order.ascending and reports changes through
            // onChange.
            case 7: {
                SortOrderState order = (SortOrderState) first;
                Function1 onChange = (Function1) second;
                ColumnScope columnScope = (ColumnScope) a1;
                Composer $composerNonNull = (Composer) a2;
                int $changed = ((Integer) a3).intValue();
                columnScope.getClass();
                if ($composerNonNull.shouldExecute(($changed & 17) != 16, $changed & 1)) {
                    ComposableLambda4Parts.sortOrderMenu(order.order, onChange, order.ascending, sc5.V(mu6.d(Modifier.Companion, 1.0f), 15.0f, 0.0f, 15.0f, 0.0f, 10), $composerNonNull, 3072, 0);
                } else {
                    $composerNonNull.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Status button content: a row holding a lock icon and statusText.
            case 8: {
                ScreenLock lockState = (ScreenLock) first;
                String statusText = (String) second;
                RowScope $this$StatusButton = (RowScope) a1;
                Composer $composer = (Composer) a2;
                int $changed = ((Integer) a3).intValue();
                $this$StatusButton.getClass();
                if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
                    Modifier modifier3 = sc5.T(Modifier.Companion, 12.0f, 10.0f, 0);
                    Alignment.Vertical verticalAlignment2 = Alignment.Companion.getCenterVertically();
                    MeasurePolicy measurePolicy2 = RowKt.rowMeasurePolicy(dk8.spaced(10.0f), verticalAlignment2, $composer, 54);
                    int compositeKeyHash3 = Long.hashCode($composer.getCompositeKeyHashCode());
                    CompositionLocalMap compositionContext3 = $composer.getCurrentCompositionLocalMap();
                    Modifier materialize3 = ComposedModifierKt.materializeModifier($composer, modifier3);
                    $composer.startReusableNode();
                    if ($composer.getInserting()) {
                        $composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        $composer.useNode();
                    }
                    xz5.l(ComposeUiNode.Companion.getSetMeasurePolicy(), $composer, measurePolicy2);
                    xz5.l(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer, compositionContext3);
                    xz5.l(ComposeUiNode.Companion.getSetCompositeKeyHash(), $composer, Integer.valueOf(compositeKeyHash3));
                    xz5.j($composer);
                    xz5.l(ComposeUiNode.Companion.getSetModifier(), $composer, materialize3);
                    // The unlock drawable is shown only for ScreenLock.Unlocked; any other value
                    // shows the lock drawable.
                    uj3.a(PainterResources_androidKt.painterResource(lockState == ScreenLock.Unlocked ? R.drawable.unlock : R.drawable.lock, $composer, 0), null, AboutParts.paddingAll(Modifier.Companion, 20.0f), u21.h, $composer, 3512, 0);
                    TextStyle textStyle2 = (TextStyle) $composer.consume(TextKt.getLocalTextStyle());
                    // statusText is drawn with a style built from the LocalTextStyle read just
                    // above and FontWeight.Black.
                    og7.b(statusText, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ph7.a(textStyle2, 0L, 0L, FontWeight.Companion.getBlack(), null, null, 0L, null, 0L, null, 16777211), $composer, 0, 0, 131070);
                    $composer.endNode();
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Clear button for a text field. The TaskDispatcher with kind 7 captures controller
            // and targetScroll and is rebuilt when either one changes.
            case 9: {
                TextFieldState controller = (TextFieldState) first;
                Function0 targetScroll = (Function0) second;
                RowScope $this$TextButton = (RowScope) a1;
                Composer $composerNonNull = (Composer) a2;
                int $changed = ((Integer) a3).intValue();
                $this$TextButton.getClass();
                if ($composerNonNull.shouldExecute(($changed & 17) != 16, $changed & 1)) {
                    boolean changed = $composerNonNull.changed(controller) | $composerNonNull.changed(targetScroll);
                    Object rememberedValue6 = $composerNonNull.rememberedValue();
                    if (changed || rememberedValue6 == Composer.Companion.getEmpty()) {
                        rememberedValue6 = new TaskDispatcher(controller, targetScroll, (byte) 7);
                        $composerNonNull.updateRememberedValue(rememberedValue6);
                    }
                    // clearTextContent supplies the button's label content, and the cached
                    // dispatcher serves as the click handler.
                    ComposableLambda4Parts.textButton(null, false, true, null, null, 0L, 0L, (Function0) rememberedValue6, null, ComposableLambda4Parts.clearTextContent, $composerNonNull, 805306752, 379);
                } else {
                    $composerNonNull.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Any kind outside 0 to 9 throws IllegalStateException naming that kind.
            default:
                throw new IllegalStateException("ComposableLambda4 kind " + kind);
        }
    }
}
