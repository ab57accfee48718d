package unnamed;

import android.content.Context;
import android.os.Build;

import com.soltetor.android.R;

/**
 * One class holds six unrelated bodies. Each constructor fixes kind and stores its arguments in
 * the shared fields, with a different type per kind. invoke casts each field back by kind, so a
 * field must be filled exactly as its kind's constructor does. Kinds 0 to 4 have their own branch;
 * 5 falls through to default.
 */
public final class NotificationPermissionContent implements Function2 {

    // Selects which body invoke runs.
    public final byte kind;
    public final Object primary;
    public final boolean enabled;
    public final Object label;
    public final Object secondary;
    public final Object callback;
    public final Object state;
    public final Object extra;

    public NotificationPermissionContent(
            final RequestInput request,
            final String title,
            final boolean enabled,
            final String description,
            final ItemDetails details,
            final String detailText,
            final String imageUrl) {
        // Kind 0 keeps detailText in callback and imageUrl in state, which are not the fields
        // their names suggest. Case 0 reads them back in that same crossed order.
        kind = (byte) 0;
        primary = request;
        label = title;
        this.enabled = enabled;
        secondary = description;
        extra = details;
        callback = detailText;
        state = imageUrl;
    }

    public NotificationPermissionContent(
            final PaddingValues contentPadding,
            final long surfaceColor,
            final boolean enabled,
            final ComposableLambda2 icon,
            final String title,
            final String description,
            final TextStyle titleStyle,
            final ComposableLambda2 secondaryValue) {
        kind = (byte) 1;
        primary = contentPadding;
        this.enabled = enabled;
        callback = icon;
        label = title;
        secondary = description;
        state = titleStyle;
        extra = secondaryValue;
    }

    public NotificationPermissionContent(
            final boolean visible,
            final ClickAction actions,
            final ImageSpec imageSpec,
            final BorderStyle containerShape,
            final Direction containerColour,
            final ComposeLambda childComposable,
            final ComposableLambda2 consumer,
            final int $changed) {
        // Kind 5 has no case of its own; invoke runs its default branch.
        kind = (byte) 5;
        this.enabled = visible;
        primary = actions;
        label = imageSpec;
        secondary = containerShape;
        callback = containerColour;
        state = childComposable;
        extra = consumer;
    }

    public NotificationPermissionContent(
            final boolean selectedDate,
            final Lambda onItemClicked,
            final ProgressCallback chipData,
            final NullableValueHolder onToggle,
            final MutableState2 onDismiss,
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

    public NotificationPermissionContent(
            final MutableState2 targetDate,
            final boolean selectedDate,
            final Context context,
            final PermissionLauncher permissionLauncher,
            final Lambda onItemClicked,
            final MutableState2 onInvoke,
            final MutableState2 pending) {
        kind = (byte) 4;
        primary = targetDate;
        enabled = selectedDate;
        label = context;
        secondary = permissionLauncher;
        callback = onItemClicked;
        state = onInvoke;
        extra = pending;
    }

    public NotificationPermissionContent(
            final TrackerService repository,
            final SyncItem2 videoData,
            final boolean navigateBack,
            final ClickAction onBack,
            final ClickAction onPlay,
            final ClickAction onDownload,
            final ClickAction onShare,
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

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        byte currentKind = kind;
        Function0 nodeFactory = Logger2.nodeConstructor;
        SentinelType empty = Composition.empty;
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
                RequestInput request = (RequestInput) primaryValue;
                String title = (String) labelValue;
                String description = (String) secondaryValue;
                ItemDetails details = (ItemDetails) extraValue;
                String detailText = (String) callbackValue;
                String imageUrl = (String) stateValue;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // The body runs only when the low bit of changed is set, or when its lowest two
                // bits are not exactly 2. When it does not run, skipToGroupEnd keeps the
                // composer's group positions aligned.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    ImageSpec rowModifier = ModifierExtensions.bounceClick(
                            Collect.paddingAll(SizeModifiers.fraction(modifier, 1.0F), 6.0F));
                    VerticalAlignment verticalAlignment = Alignments.centerVertically;
                    Transition rowPolicy = RememberStore.rowMeasurePolicy(TypeUtils.start, verticalAlignment, composer, 48);
                    int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    ComponentScope rowScope = composer.currentCompositionLocalScope();
                    ImageSpec materializedRow = LayoutHelper.materializeModifier(composer, rowModifier);
                    ComposeRuntime.companion.getClass();
                    // Each reusable node creates a new node while inserting and reuses the
                    // existing one on recomposition. It must then receive the measure policy,
                    // local scope, key hash and modifier in this order before its children are
                    // emitted.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetterKey setMeasurePolicy = ComposeNodeKeys.SET_MEASURE_POLICY;
                    ComposerSetter.set(setMeasurePolicy, composer, rowPolicy);
                    ComposeSetterKey setLocalMap = ComposeNodeKeys.SET_LOCAL_MAP;
                    ComposerSetter.set(setLocalMap, composer, rowScope);
                    Integer rowKeyHashValue = rowKeyHash;
                    ComposeSetterKey setKeyHash = ComposeNodeKeys.SET_KEY_HASH;
                    ComposerSetter.set(setKeyHash, composer, rowKeyHashValue);
                    ComposerSetter.validate(composer);
                    ComposeSetterKey setModifier = ComposeNodeKeys.SET_MODIFIER;
                    ComposerSetter.set(setModifier, composer, materializedRow);
                    ImageSpec posterModifier = Modifiers.clip(
                            SizeModifiers.padding(SizeModifiers.size(modifier, 80.0F).then(SizeModifiers.fillHeight), 110.0F, 0.0F, 2),
                            ((ShapeSet) composer.consume(SpacingKey.local)).cornerShape);
                    LocalKey themeLocal = Locals.local;
                    ImageSpec posterBackground = Modifiers.width(
                            posterModifier, ((Theme) composer.consume(themeLocal)).surfaceColor, DividerBox.shape);
                    Direction center = Alignments.center;
                    BoxPolicy boxPolicy = ComposeDefaults.resolveTransition(center, false);
                    int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
                    ComponentScope boxScope = composer.currentCompositionLocalScope();
                    ImageSpec materializedBox = LayoutHelper.materializeModifier(composer, posterBackground);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerSetter.set(setMeasurePolicy, composer, boxPolicy);
                    ComposerSetter.set(setLocalMap, composer, boxScope);
                    CompositeKeyUpdater.updateKeyHash(boxKeyHash, composer, setKeyHash, composer);
                    ComposerSetter.set(setModifier, composer, materializedBox);
                    NullableResult placeholderPainter =
                            Durations.loadPainter(R.drawable.question_mark, composer, 0);
                    ThemeColors boxContent = ThemeColors.INSTANCE;
                    NotificationCard.show(request, title, boxContent.fillParent(modifier), null, placeholderPainter,
                            composer, 262144, 31704);
                    // Disabled items draw the label at 0.75 alpha instead of full opacity.
                    long labelColor = ColorFormat.withAlpha(isEnabled ? 1.0F : 0.75F, ColorFormat.baseColor);
                    long labelBackground = ColorFormat.shadeColor;
                    NumberUtils.label(description, Collect.paddingAll(boxContent.align(modifier, center), 6.0F), null,
                            labelColor, null, labelBackground, null, null, composer, 196608, 212);
                    // Closes the poster box node. The column and the outer row are closed by the
                    // two ends at the bottom of this branch.
                    composer.end(true);
                    ImageSpec columnModifier = Collect.paddingEach(new Border(1.0F, true), 12.0F, 2.0F, 4.0F, 2.0F);
                    ColumnPolicy columnPolicy = PlaceholderFactory.remember(
                            new Shape(5.0F, true, new Logger((byte) 4)), Alignments.start, composer, 6);
                    int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                    ComponentScope columnScope = composer.currentCompositionLocalScope();
                    ImageSpec materializedColumn = LayoutHelper.materializeModifier(composer, columnModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerSetter.set(setMeasurePolicy, composer, columnPolicy);
                    ComposerSetter.set(setLocalMap, composer, columnScope);
                    CompositeKeyUpdater.updateKeyHash(columnKeyHash, composer, setKeyHash, composer);
                    ComposerSetter.set(setModifier, composer, materializedColumn);
                    LocalKey typographyLocal = TypographyKey.local;
                    TextStyle titleStyle = TextStyle.copy(((Typography) composer.consume(typographyLocal)).titleStyle,
                            0L, 0L, null, null, null, 0L, null, Dimens.sp(20), null, 16646143);
                    TextStyleDefaults titleWeight = TextStyleDefaults.DEFAULT;
                    TextBox.text(title, null, ((Theme) composer.consume(themeLocal)).contentColor, 0L, titleWeight,
                            null, 0L, null, 0L, 2, false, 2, 0, titleStyle, composer, 1572864, 24960, 110522);
                    String rangeStart = details.rangeStart;
                    // A missing end is shown as "N/A", so a start of "12" with no end reads "12 -
                    // N/A".
                    String startText = rangeStart == null ? "N/A" : rangeStart;
                    String rangeEnd = details.rangeEnd;
                    String rangeText = BuilderUtils.concat(startText, " - ", rangeEnd != null ? rangeEnd : "N/A");
                    TextStyle bodyStyle = ((Typography) composer.consume(typographyLocal)).bodyStyle;
                    TextBox.text(rangeText, null,
                            ColorFormat.withAlpha(0.62F, ((Theme) composer.consume(themeLocal)).contentColor), 0L,
                            null, null, 0L, null, 0L, 2, false, 1, 0, bodyStyle, composer, 0, 24960, 110586);
                    ImageSpec flowModifier = Collect.paddingDefault(modifier, 0.0F, 4.0F, 0.0F, 0.0F, 13);
                    Shape verticalSpacing = new Shape(6.0F, true, new Logger((byte) 4));
                    NumberUtils.flow(flowModifier, new Shape(6.0F, true, new Logger((byte) 4)), verticalSpacing, null, 0,
                            0, ViewUtils.composableLambda(-2003523033,
                                    new ComposeSectionLambda(details, detailText, imageUrl, (byte) 14), composer),
                            composer, 1573302, 56);
                    // These two ends close the column node and then the row node, in reverse order
                    // of opening.
                    composer.end(true);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                PaddingValues contentPadding = (PaddingValues) primaryValue;
                ComposableLambda2 icon = (ComposableLambda2) callbackValue;
                String title = (String) labelValue;
                String description = (String) secondaryValue;
                TextStyle titleStyle = (TextStyle) stateValue;
                ComposableLambda2 trailing = (ComposableLambda2) extraValue;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                Integer zero = 0;
                // The same skip rule as kind 0 applies.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    ImageSpec rowModifier = Collect.paddingValues(modifier, contentPadding);
                    VerticalAlignment verticalAlignment = Alignments.centerVertically;
                    Transition rowPolicy = RememberStore.rowMeasurePolicy(TypeUtils.spaceBetween, verticalAlignment, composer, 54);
                    int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    ComponentScope rowScope = composer.currentCompositionLocalScope();
                    ImageSpec materializedRow = LayoutHelper.materializeModifier(composer, rowModifier);
                    ComposeRuntime.companion.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetterKey setMeasurePolicy = ComposeNodeKeys.SET_MEASURE_POLICY;
                    ComposerSetter.set(setMeasurePolicy, composer, rowPolicy);
                    ComposeSetterKey setLocalMap = ComposeNodeKeys.SET_LOCAL_MAP;
                    ComposerSetter.set(setLocalMap, composer, rowScope);
                    Integer rowKeyHashValue = rowKeyHash;
                    ComposeSetterKey setKeyHash = ComposeNodeKeys.SET_KEY_HASH;
                    ComposerSetter.set(setKeyHash, composer, rowKeyHashValue);
                    ComposerSetter.validate(composer);
                    ComposeSetterKey setModifier = ComposeNodeKeys.SET_MODIFIER;
                    ComposerSetter.set(setModifier, composer, materializedRow);
                    // This replace group wraps the inner weighted row and is closed by the
                    // end(false) after that row's end(true).
                    composer.startReplaceGroup(607186784);
                    // The literal weight 1.0 always passes this check. The value is also clamped
                    // to Float.MAX_VALUE before use.
                    if (!(1.0F > 0.0)) {
                        Preconditions.check("invalid weight; must be greater than zero");
                    }
                    Border weight = new Border(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, false);
                    Object remembered = composer.rememberedValue();
                    // The lambda is created only on first composition and reused after that,
                    // because it captures nothing.
                    if (remembered == empty) {
                        remembered = new ActionLambda((byte) 27);
                        composer.updateRememberedValue(remembered);
                    }
                    ImageSpec innerModifier = Alpha.apply(weight, (Lambda) remembered);
                    Transition innerPolicy = RememberStore.rowMeasurePolicy(TypeUtils.start, verticalAlignment, composer, 48);
                    int innerKeyHash = Long.hashCode(composer.compoundKeyHash);
                    ComponentScope innerScope = composer.currentCompositionLocalScope();
                    ImageSpec materializedInner = LayoutHelper.materializeModifier(composer, innerModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerSetter.set(setMeasurePolicy, composer, innerPolicy);
                    ComposerSetter.set(setLocalMap, composer, innerScope);
                    CompositeKeyUpdater.updateKeyHash(innerKeyHash, composer, setKeyHash, composer);
                    ComposerSetter.set(setModifier, composer, materializedInner);
                    // Both branches open a replace group with its own key, so switching between
                    // the icon and no icon swaps whole groups rather than misaligning slots. The
                    // empty group keeps the structure the same.
                    if (isEnabled && icon != null) {
                        composer.startReplaceGroup(944045029);
                        icon.invoke(composer, zero);
                        Spacer.spacer(composer, SizeModifiers.size(modifier, 6.0F));
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(944152661);
                        composer.end(false);
                    }
                    // When enabled the title is shown; otherwise the description takes its place.
                    String text = isEnabled ? title : description;
                    TextStyleDefaults textWeight = TextStyleDefaults.DEFAULT;
                    if (!(1.0F > 0.0)) {
                        Preconditions.check("invalid weight; must be greater than zero");
                    }
                    TextBox.text(text, new Border(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, false), 0L, 0L,
                            textWeight, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 1572864, 24960, 110524);
                    // The trailing slot follows the same rule as the icon: it is only shown when
                    // enabled and present, with empty keyed groups otherwise.
                    if (isEnabled && trailing != null) {
                        composer.startReplaceGroup(944588893);
                        Spacer.spacer(composer, SizeModifiers.size(modifier, 6.0F));
                        trailing.invoke(composer, zero);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(944704213);
                        composer.end(false);
                    }
                    // Closes, in order, the inner row node, the replace group and the outer row
                    // node.
                    composer.end(true);
                    composer.end(false);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Lambda onItemClicked = (Lambda) primaryValue;
                ProgressCallback progressCallback = (ProgressCallback) callbackValue;
                NullableValueHolder valueHolder = (NullableValueHolder) stateValue;
                MutableState2 selection = (MutableState2) extraValue;
                String title = (String) labelValue;
                String subtitle = (String) secondaryValue;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Placeholder selected = (Placeholder) selection.getValue();
                    LocalKey themeLocal;
                    TextStyle textStyle = new TextStyle(
                            ((Theme) composer.consume(themeLocal = Locals.local)).contentColor, Dimens.sp(16), null,
                            null, 0L, 0, 0, 0L, 16777212);
                    ImageRequest contentColor = new ImageRequest(((Theme) composer.consume(themeLocal)).contentColor);
                    // The chip is passed the inverse of enabled.
                    boolean disabled = !isEnabled;
                    Border weight = new Border(0.8F, true);
                    // The click handler is rebuilt whenever onItemClicked changes, so it never
                    // holds a stale callback.
                    boolean callbackChanged = composer.changed(onItemClicked);
                    Object remembered = composer.rememberedValue();
                    if (callbackChanged || remembered == empty) {
                        remembered = new ClickHandler(onItemClicked, selection, (byte) 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Chip.show(selected, (Lambda) remembered, weight, false, textStyle, progressCallback, valueHolder,
                            disabled, 0, 0, null, null, contentColor,
                            ViewUtils.composableLambda(-303419941, new ContentBuilder(title, subtitle, isEnabled), composer),
                            composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                TrackerService repository = (TrackerService) primaryValue;
                SyncItem2 videoData = (SyncItem2) labelValue;
                ClickAction onBack = (ClickAction) secondaryValue;
                ClickAction onPlay = (ClickAction) callbackValue;
                ClickAction onDownload = (ClickAction) stateValue;
                ClickAction onShare = (ClickAction) extraValue;
                Composer composer = (Composer) p1;
                // The changed flags are derived from 1, not from p2.
                int changedFlags = RuntimeHelper.updateChangedFlags(1);
                TextRow.show(repository, videoData, enabled, onBack, onPlay, onDownload, onShare, composer, changedFlags);
                return unit;
            }
            case 4: {
                ValueState targetState = (MutableState2) primaryValue;
                Context context = (Context) labelValue;
                PermissionLauncher permissionLauncher = (PermissionLauncher) secondaryValue;
                Lambda onItemClicked = (Lambda) callbackValue;
                MutableState2 requestStarted = (MutableState2) stateValue;
                MutableState2 pendingRequest = (MutableState2) extraValue;
                // For this kind invoke is not a composable body: p1 is the checked flag and p2 a
                // name.
                boolean checked = (Boolean) p1;
                String name = (String) p2;
                // requestStarted lets only the first call go through. Nothing in this branch
                // resets it, so later calls do nothing.
                if (!(Boolean) requestStarted.getValue()) {
                    requestStarted.setValue(Boolean.TRUE);
                    Object target = targetState.getValue();
                    // The notification state is passed the inverse of enabled.
                    NotificationState notificationState = new NotificationState(checked, name, !isEnabled, target);
                    // On Android 13+ the notification permission has to be granted first.
                    if (Build.VERSION.SDK_INT >= 33
                            && PermissionUtils.checkPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
                        pendingRequest.setValue(notificationState);
                        permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                    } else {
                        onItemClicked.invoke(notificationState);
                    }
                }
                return unit;
            }
            default: {
                ClickAction actions = (ClickAction) primaryValue;
                ImageSpec imageSpec =
                        (ImageSpec) labelValue;
                BorderStyle borderStyle =
                        (BorderStyle) secondaryValue;
                Direction containerColour =
                        (Direction) callbackValue;
                ComposeLambda childComposable =
                        (ComposeLambda) stateValue;
                ComposableLambda2 consumer =
                        (ComposableLambda2) extraValue;
                Composer composer = (Composer) p1;
                // The changed flags are derived from the fixed value 1769857, not from p2.
                int changedFlags = RuntimeHelper.updateChangedFlags(1769857);
                IoUtils.show(enabled, actions, imageSpec, borderStyle, containerColour, childComposable, consumer,
                        composer, changedFlags);
                return unit;
            }
        }
    }
}
