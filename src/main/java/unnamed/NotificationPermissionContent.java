/*
 * A Compose content lambda that packs six different bodies into one Function2. Each constructor
 * stores its arguments in the shared Object fields and sets kind; invoke reads the fields back,
 * casts them and runs the body that kind selects. Kinds 0 and 1 build row layouts directly through
 * the composer's node calls: a poster card with detail text, and a padded row with optional
 * leading and trailing content. Kind 2 shows a Chip whose text sits in a MutableState, and kinds 3
 * and 5 forward to TextRow.show and IoUtils.show. Kind 4 is not composable: it is a (Boolean,
 * String) handler that holds a notification change back until the POST_NOTIFICATIONS permission is
 * granted.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.core.content.ContextCompat;
import coil3.request.ImageRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import com.soltetor.android.R;

public final class NotificationPermissionContent implements Function2 {

    // Selects which body invoke runs.
    public final byte kind;
    /**
     * The six Object slots mean different things per kind. Each constructor places its parameters
     * in them, and the matching invoke branch must cast each slot back to the same type, or a
     * ClassCastException follows.
     */
    public final Object primary;
    /**
     * This is the one typed slot. Kinds 0 and 1 use it to dim or hide parts, kind 2 passes its
     * inverse to the chip as disabled, and kind 4 stores its inverse in NotificationState.
     */
    public final boolean enabled;
    public final Object label;
    public final Object secondary;
    public final Object callback;
    public final Object state;
    public final Object extra;

    /**
     * Kind 0, the poster card row. Note the crossed slots: detailText goes to callback and
     * imageUrl to state, and the kind 0 branch reads them back from those slots.
     */
    public NotificationPermissionContent(
            final ImageRequest request,
            final String title,
            final boolean enabled,
            final String description,
            final ItemDetails details,
            final String detailText,
            final String imageUrl) {
        kind = (byte) 0;
        primary = request;
        label = title;
        this.enabled = enabled;
        secondary = description;
        extra = details;
        callback = detailText;
        state = imageUrl;
    }

    /**
     * Kind 1, the padded row. icon fills the leading slot and secondaryValue the trailing one;
     * both are drawn only while enabled is true.
     */
    public NotificationPermissionContent(
            final PaddingValues contentPadding,
            final long surfaceColor,
            final boolean enabled,
            final Function2 icon,
            final String title,
            final String description,
            final TextStyle titleStyle,
            final Function2 secondaryValue) {
        kind = (byte) 1;
        primary = contentPadding;
        this.enabled = enabled;
        callback = icon;
        label = title;
        secondary = description;
        state = titleStyle;
        extra = secondaryValue;
    }

    /**
     * Kind 5. $changed is not stored; the default branch of invoke computes flags from a fixed
     * constant instead.
     */
    public NotificationPermissionContent(
            final boolean visible,
            final Function0 actions,
            final Modifier imageSpec,
            final Shape containerShape,
            final Alignment containerColour,
            final Function3 childComposable,
            final Function2 consumer,
            final int $changed) {
        kind = (byte) 5;
        this.enabled = visible;
        primary = actions;
        label = imageSpec;
        secondary = containerShape;
        callback = containerColour;
        state = childComposable;
        extra = consumer;
    }

    /**
     * Kind 2, the chip editor. invoke treats onItemClicked as the value callback, chipData as
     * keyboard options, onToggle as the value holder, onDismiss as the state holding the
     * TextFieldValue, and chipModifier and modifier as the title and subtitle text.
     */
    public NotificationPermissionContent(
            final boolean selectedDate,
            final Function1 onItemClicked,
            final KeyboardOptions chipData,
            final NullableValueHolder onToggle,
            final MutableState onDismiss,
            final String chipModifier,
            final String modifier) {
        kind = (byte) 2;
        enabled = selectedDate;
        primary = onItemClicked;
        callback = chipData;
        state = onToggle;
        extra = onDismiss;
        label = chipModifier;
        secondary = modifier;
    }

    /**
     * Kind 4, the toggle handler. targetDate supplies the target put into NotificationState,
     * onInvoke is the flag that blocks a second request, and pending receives the state that waits
     * while the permission prompt is open.
     */
    public NotificationPermissionContent(
            final MutableState targetDate,
            final boolean selectedDate,
            final Context context,
            final ActivityResultLauncher permissionLauncher,
            final Function1 onItemClicked,
            final MutableState onInvoke,
            final MutableState pending) {
        kind = (byte) 4;
        primary = targetDate;
        enabled = selectedDate;
        label = context;
        secondary = permissionLauncher;
        callback = onItemClicked;
        state = onInvoke;
        extra = pending;
    }

    /**
     * Kind 3. $changed is not stored; invoke derives the flags for TextRow.show from the constant
     * 1.
     */
    public NotificationPermissionContent(
            final TrackerService repository,
            final Object videoData,
            final boolean navigateBack,
            final Function0 onBack,
            final Function0 onPlay,
            final Function0 onDownload,
            final Function0 onShare,
            final int $changed) {
        kind = (byte) 3;
        primary = repository;
        label = videoData;
        enabled = navigateBack;
        secondary = onBack;
        callback = onPlay;
        state = onDownload;
        extra = onShare;
    }

    /**
     * For the composable kinds, p1 is the Composer and p2 the changed bitmask; kind 4 instead
     * receives a Boolean and a String. All fields are copied to locals first so that every branch
     * casts from the same values.
     */
    @Override
    public final Object invoke(final Object p1, final Object p2) {
        byte currentKind = kind;
        // nodeFactory creates layout nodes in kinds 0 and 1. empty is the marker rememberedValue
        // returns for a slot that was never filled, and kinds 1 and 2 check against it.
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        Object empty = Composer.Companion.getEmpty();
        boolean isEnabled = enabled;
        Unit unit = Unit.INSTANCE;
        Object extraValue = extra;
        Object stateValue = state;
        Object callbackValue = callback;
        Object secondaryValue = secondary;
        Object labelValue = label;
        Object primaryValue = primary;
        switch (currentKind) {
            case 0: {
                ImageRequest request = (ImageRequest) primaryValue;
                String title = (String) labelValue;
                String description = (String) secondaryValue;
                ItemDetails details = (ItemDetails) extraValue;
                String detailText = (String) callbackValue;
                String imageUrl = (String) stateValue;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // (changed & 3) != 2 is false only when the low bits report the inputs as
                // unchanged. shouldExecute combines this with bit 0; when it returns false, the
                // previous output is kept through skipToGroupEnd.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Modifier modifier = Modifier.Companion;
                    Modifier rowModifier = NotificationPermissionParts.bounceClick(
                            AboutParts.paddingAll(SizeKt.fillMaxWidth(modifier, 1.0F), 6.0F));
                    Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
                    // The key hash and the composition locals are read before the node starts, and
                    // are then written into the new or reused node.
                    int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap rowScope = composer.getCurrentCompositionLocalMap();
                    Modifier materializedRow = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    ComposeUiNode.Companion.getClass();
                    // Every layout node here follows the same order: start a reusable node, create
                    // it when inserting or reuse the current one, set the measure policy, locals,
                    // key hash and modifier, emit the children, then endNode. A missing endNode
                    // would leave the composer's node nesting unbalanced.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    xz5.l(setMeasurePolicy, composer, rowPolicy);
                    Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    xz5.l(setLocalMap, composer, rowScope);
                    Integer rowKeyHashValue = rowKeyHash;
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    xz5.l(setKeyHash, composer, rowKeyHashValue);
                    xz5.j(composer);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    xz5.l(setModifier, composer, materializedRow);
                    // The poster box is clipped to the card shape from f31.cardShape, and its
                    // background comes from f31.surface.
                    Modifier posterModifier = ClipKt.clip(
                            NotificationPermissionParts.heightIn(mu6.n(modifier, 80.0F).then(SizeKt.fillMaxHeight(Modifier.Companion, 1.0F)), 110.0F, 0.0F, 2),
                            f31.cardShape(composer));
                    Modifier posterBackground = mx8.g(
                            posterModifier, f31.surface(composer), xc9.H);
                    Alignment center = Alignment.Companion.getCenter();
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                    int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap boxScope = composer.getCurrentCompositionLocalMap();
                    Modifier materializedBox = ComposedModifierKt.materializeModifier(composer, posterBackground);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    xz5.l(setMeasurePolicy, composer, boxPolicy);
                    xz5.l(setLocalMap, composer, boxScope);
                    fc5.p(boxKeyHash, composer, setKeyHash, composer);
                    xz5.l(setModifier, composer, materializedBox);
                    // The question_mark drawable is loaded as a painter and handed to
                    // NotificationCard.show together with request and title. The card fills the
                    // box through matchParentSize.
                    Painter placeholderPainter =
                            PainterResources_androidKt.painterResource(R.drawable.question_mark, composer, 0);
                    BoxScopeInstance boxContent = BoxScopeInstance.INSTANCE;
                    NotificationCard.show(request, title, boxContent.matchParentSize(modifier), null, placeholderPainter,
                            composer, 262144, 31704);
                    // The description label is drawn on white and centered in the poster. Its
                    // color comes from u21.black with factor 1.0 when enabled and 0.75 when not.
                    long labelColor = u21.b(isEnabled ? 1.0F : 0.75F, u21.black);
                    long labelBackground = u21.white;
                    NumberUtils.label(description, AboutParts.paddingAll(boxContent.align(modifier, center), 6.0F), null,
                            labelColor, null, labelBackground, null, null, composer, 196608, 212);
                    // This closes the poster box, so the column that follows is its sibling inside
                    // the row.
                    composer.endNode();
                    // A weight of 1 with fill true gives the column all the row width the poster
                    // leaves.
                    Modifier columnModifier = sc5.V(new LayoutWeightElement(1.0F, true), 12.0F, 2.0F, 4.0F, 2.0F, 0);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(
                            ProfileParts.spacedBy(5.0F), Alignment.Companion.getStart(), composer, 6);
                    int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap columnScope = composer.getCurrentCompositionLocalMap();
                    Modifier materializedColumn = ComposedModifierKt.materializeModifier(composer, columnModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    xz5.l(setMeasurePolicy, composer, columnPolicy);
                    xz5.l(setLocalMap, composer, columnScope);
                    fc5.p(columnKeyHash, composer, setKeyHash, composer);
                    xz5.l(setModifier, composer, materializedColumn);
                    // The title is semibold, based on the theme's titleMedium with one field
                    // changed through ph7.a.
                    TextStyle titleStyle = ph7.a(ct7.titleMedium(composer),
                            0L, 0L, null, null, null, 0L, null, bx5.s(20), null, 16646143);
                    FontWeight titleWeight = FontWeight.Companion.getSemiBold();
                    og7.b(title, null, f31.onBackground(composer), 0L, titleWeight,
                            null, 0L, null, 0L, 2, false, 2, 0, titleStyle, composer, 1572864, 24960, 110522);
                    // Each missing end of the range becomes "N/A" before the two ends are joined
                    // around " - ", so a null rangeStart or rangeEnd never reaches the text.
                    String rangeStart = details.rangeStart;
                    String startText = rangeStart == null ? "N/A" : rangeStart;
                    String rangeEnd = details.rangeEnd;
                    String rangeText = BuilderUtils.join(startText, " - ", rangeEnd != null ? rangeEnd : "N/A");
                    TextStyle bodyStyle = ct7.bodySmall(composer);
                    og7.b(rangeText, null,
                            u21.b(0.62F, f31.onBackground(composer)), 0L,
                            null, null, 0L, null, 0L, 2, false, 1, 0, bodyStyle, composer, 0, 24960, 110586);
                    Modifier flowModifier = sc5.V(modifier, 0.0F, 4.0F, 0.0F, 0.0F, 13);
                    Arrangement.HorizontalOrVertical verticalSpacing = dk8.spaced(6.0F);
                    // Detail entries flow with 6 spacing in both directions. Their content lambda
                    // is remembered under a fixed key and receives details, detailText and
                    // imageUrl.
                    NumberUtils.flow(flowModifier, dk8.spaced(6.0F), verticalSpacing, null, 0,
                            0, ComposableLambdaKt.rememberComposableLambda(-2003523033, true,
                                    new ComposeSectionLambda(details, detailText, imageUrl, (byte) 14), composer, 54),
                            composer, 1573302, 56);
                    // This closes the column, then the row, in the reverse of the order they were
                    // opened.
                    composer.endNode();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                PaddingValues contentPadding = (PaddingValues) primaryValue;
                Function2 icon = (Function2) callbackValue;
                String title = (String) labelValue;
                String description = (String) secondaryValue;
                TextStyle titleStyle = (TextStyle) stateValue;
                Function2 trailing = (Function2) extraValue;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // The icon and trailing lambdas are invoked with changed 0, so they receive no
                // change information from this row.
                Integer zero = 0;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Modifier modifier = Modifier.Companion;
                    Modifier rowModifier = PaddingKt.padding(modifier, contentPadding);
                    Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), verticalAlignment, composer, 54);
                    int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap rowScope = composer.getCurrentCompositionLocalMap();
                    Modifier materializedRow = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    ComposeUiNode.Companion.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    xz5.l(setMeasurePolicy, composer, rowPolicy);
                    Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    xz5.l(setLocalMap, composer, rowScope);
                    Integer rowKeyHashValue = rowKeyHash;
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    xz5.l(setKeyHash, composer, rowKeyHashValue);
                    xz5.j(composer);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    xz5.l(setModifier, composer, materializedRow);
                    // This replace group wraps the inner row, so the graphicsLayer block
                    // remembered inside it keeps a stable slot.
                    composer.startReplaceGroup(607186784);
                    // The check follows the rule of Modifier.weight: the weight must be positive,
                    // and anything above Float.MAX_VALUE is clamped. With the constant 1.0 neither
                    // the exception nor the clamp happens.
                    if (!(1.0F > 0.0)) {
                        throw new IllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    LayoutWeightElement weight = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, false);
                    // The graphicsLayer block is built once and stored in the slot table; later
                    // compositions get the stored block back instead of empty.
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = NotificationPermissionParts.layerBlock((byte) 27);
                        composer.updateRememberedValue(remembered);
                    }
                    Modifier innerModifier = GraphicsLayerModifierKt.graphicsLayer(weight, (Function1) remembered);
                    MeasurePolicy innerPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
                    int innerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap innerScope = composer.getCurrentCompositionLocalMap();
                    Modifier materializedInner = ComposedModifierKt.materializeModifier(composer, innerModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    xz5.l(setMeasurePolicy, composer, innerPolicy);
                    xz5.l(setLocalMap, composer, innerScope);
                    fc5.p(innerKeyHash, composer, setKeyHash, composer);
                    xz5.l(setModifier, composer, materializedInner);
                    // The leading icon and its 6-unit spacer appear only when enabled and when an
                    // icon was given. Each branch opens its own replace group with a different
                    // key, so switching branches replaces the slots instead of reusing the wrong
                    // ones.
                    if (isEnabled && icon != null) {
                        composer.startReplaceGroup(944045029);
                        icon.invoke(composer, zero);
                        SpacerKt.Spacer(mu6.j(modifier, 6.0F), composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(944152661);
                        composer.endReplaceGroup();
                    }
                    // Enabled rows show the title and disabled rows the description, both in the
                    // same weighted semibold text.
                    String text = isEnabled ? title : description;
                    FontWeight textWeight = FontWeight.Companion.getSemiBold();
                    if (!(1.0F > 0.0)) {
                        throw new IllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    og7.b(text, new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, false), 0L, 0L,
                            textWeight, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 1572864, 24960, 110524);
                    // The trailing content mirrors the leading icon: the spacer comes first, and
                    // separate group keys are used for the shown and hidden cases.
                    if (isEnabled && trailing != null) {
                        composer.startReplaceGroup(944588893);
                        SpacerKt.Spacer(mu6.j(modifier, 6.0F), composer, 0);
                        trailing.invoke(composer, zero);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(944704213);
                        composer.endReplaceGroup();
                    }
                    // This closes the inner row, then the replace group opened before it, then the
                    // outer row.
                    composer.endNode();
                    composer.endReplaceGroup();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Function1 onItemClicked = (Function1) primaryValue;
                KeyboardOptions progressCallback = (KeyboardOptions) callbackValue;
                NullableValueHolder valueHolder = (NullableValueHolder) stateValue;
                MutableState selection = (MutableState) extraValue;
                String title = (String) labelValue;
                String subtitle = (String) secondaryValue;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The chip's current text is whatever selection holds when it composes.
                    TextFieldValue selected = (TextFieldValue) selection.getValue();
                    TextStyle textStyle = ph7.a(TextStyle.Companion.getDefault(),
                            f31.onBackground(composer), bx5.s(16), null,
                            null, null, 0L, null, 0L, null, 0x20084);
                    Object contentColor = NotificationPermissionParts.solidColor(f31.onBackground(composer));
                    boolean disabled = !isEnabled;
                    // The chip takes weight 0.8 with fill, so it shares its parent's width with
                    // any other weighted siblings.
                    LayoutWeightElement weight = new LayoutWeightElement(0.8F, true);
                    // The ClickHandler is rebuilt whenever onItemClicked changes, so the chip
                    // never keeps an outdated callback. selection is not checked, so it must stay
                    // the same state object for the life of this lambda.
                    boolean callbackChanged = composer.changed(onItemClicked);
                    Object remembered = composer.rememberedValue();
                    if (callbackChanged || remembered == empty) {
                        remembered = new ClickHandler(onItemClicked, selection, (byte) 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Chip.show(selected, (Function1) remembered, weight, false, textStyle, progressCallback, valueHolder,
                            disabled, 0, 0, null, null, contentColor,
                            ComposableLambdaKt.rememberComposableLambda(-303419941, true, new ContentBuilder(title, subtitle, isEnabled), composer, 54),
                            composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                TrackerService repository = (TrackerService) primaryValue;
                Object videoData = labelValue;
                Function0 onBack = (Function0) secondaryValue;
                Function0 onPlay = (Function0) callbackValue;
                Function0 onDownload = (Function0) stateValue;
                Function0 onShare = (Function0) extraValue;
                Composer composer = (Composer) p1;
                // p2 is ignored here; TextRow.show gets flags derived from the constant 1.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                TextRow.show(repository, videoData, enabled, onBack, onPlay, onDownload, onShare, composer, changedFlags);
                return unit;
            }
            case 4: {
                State targetState = (MutableState) primaryValue;
                Context context = (Context) labelValue;
                ActivityResultLauncher permissionLauncher = (ActivityResultLauncher) secondaryValue;
                Function1 onItemClicked = (Function1) callbackValue;
                MutableState requestStarted = (MutableState) stateValue;
                MutableState pendingRequest = (MutableState) extraValue;
                // In this branch the lambda works as an event callback: p1 is the new checked
                // value and p2 a name, and nothing is composed.
                boolean checked = (Boolean) p1;
                String name = (String) p2;
                // requestStarted lets one change through at a time; the caller clears it once the
                // change is made or the permission prompt is answered.
                if (!(Boolean) requestStarted.getValue()) {
                    requestStarted.setValue(Boolean.TRUE);
                    // The target is read only when a request is let through, so NotificationState
                    // captures its value at the moment of the click.
                    Object target = targetState.getValue();
                    // The state carries the checked value, the name, the inverse of enabled and
                    // the target. It is either passed on at once or parked in pendingRequest until
                    // the permission result arrives.
                    NotificationState notificationState = new NotificationState(checked, name, !isEnabled, target);
                    // On Android 13+ the notification permission has to be granted first.
                    if (Build.VERSION.SDK_INT >= 33
                            && ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
                        // checkSelfPermission returns 0 for a granted permission, so any other
                        // result sends the state to pendingRequest and opens the system prompt.
                        pendingRequest.setValue(notificationState);
                        permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                    } else {
                        onItemClicked.invoke(notificationState);
                    }
                }
                return unit;
            }
            default: {
                // Every kind other than 0 to 4 lands here, and only the kind 5 constructor fills
                // the slots with the types cast below.
                Function0 actions = (Function0) primaryValue;
                Modifier imageSpec =
                        (Modifier) labelValue;
                Shape borderStyle =
                        (Shape) secondaryValue;
                Alignment containerColour =
                        (Alignment) callbackValue;
                Function3 childComposable =
                        (Function3) stateValue;
                Function2 consumer =
                        (Function2) extraValue;
                Composer composer = (Composer) p1;
                // p2 is ignored; the flags for IoUtils.show come from the constant 1769857.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1769857);
                IoUtils.show(enabled, actions, imageSpec, borderStyle, containerColour, childComposable, consumer,
                        composer, changedFlags);
                return unit;
            }
        }
    }
}
