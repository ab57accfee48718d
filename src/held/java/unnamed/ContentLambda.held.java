package unnamed;

import com.soltetor.download.data.model.DownloadRequest;

import android.content.Context;
import android.text.Html;

import com.soltetor.android.R;

import java.util.List;
import java.util.Set;

// ContentLambda's kinds other than 9, moved out of the first commit's merged file (src/main/java/unnamed/ContentLambda.java
// keeps kind 9, the backup screen's "include anime list" switch): nothing in the build creates them (only held files:
// BaseSettings kind 15, StreamItemContent, ContentHolder kind 16). They wait here as invoke's other branches.
final class ContentLambdaHeldKinds implements Function2 {
    private final byte kind;
    private final Object first;
    private final Object second;

    /**
     * The flags argument is accepted but not stored, so it has no effect on behavior.
     */
    public ContentLambdaHeldKinds(Object first, Object second, int flags, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int caseId = this.kind;
        SentinelType sentinelType = ComposerCompanion.EMPTY;
        String subtitleLabel = null;
        DependencyFactory dependencyFactory = Logger2.FACTORY;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (caseId) {
            case 0: {
                Context context = (Context) firstValue;
                ListItemData listItemData = (ListItemData) secondValue;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // Bit 0 of the changed mask and whether the low two bits equal 2 decide if this
                // group must run; when the composer says no, the whole group is skipped and the
                // previous output is kept.
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                ContentWrapper measurePolicy = ScrollModifier.rememberScrollState(ComposableSingletons.lambda1, false);
                int hashCode = Long.hashCode(composer.compoundKeyHash);
                CompositionLocals compositionContext = composer.getCompositionContext();
                Modifier3 materialize = LayoutHelper.materialize(composer, modifierCompanion);
                UiNodeCompanion.INSTANCE.getClass();
                // Every layout node below follows the same order: start the node, create it only
                // while inserting, then set measure policy, locals, compound hash and modifier.
                // Reordering these calls would desynchronize the slot table.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.recordUsed(dependencyFactory);
                } else {
                    composer.skipCurrentGroup();
                }
                ComposerSetter.set(ComposeNodeKeys.KEY_A, composer, measurePolicy);
                ComposerSetter.set(ComposeNodeKeys.KEY_B, composer, compositionContext);
                ComposerSetter.set(ComposeNodeKeys.KEY_C, composer, Integer.valueOf(hashCode));
                // apply runs between the hash and the modifier so the modifier is materialized
                // against the node with its key already set.
                ComposerSetter.apply(composer);
                ComposerSetter.set(ComposeNodeKeys.KEY_D, composer, materialize);
                Builder builder = new Builder(context);
                builder.data = listItemData.image;
                BuilderUtils.crossfade(builder, true);
                DownloadRequest request = builder.build();
                ImageScale scale = ComposableSingletons.lambda2;
                // The trailing integer is the packed changed-flags mask for the callee and must
                // stay consistent with the argument list.
                ImageLoader.render(request, null, SizeModifiers.lambda3, scale, composer, 1573296);
                composer.endGroup(true);
                return unit;
            }
            case 1: {
                IconData icon = (IconData) firstValue;
                Modifier3 modifier = (Modifier3) secondValue;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // The argument 9 is passed through updateChangedFlags, which forces recomposition
                // of the callee with fixed flags rather than forwarding p2.
                CoroutineLauncher.renderIcon(icon, modifier, composer, RuntimeHelper.updateChangedFlags(9));
                return unit;
            }
            case 2: {
                ValueChangeHandler handler = (ValueChangeHandler) firstValue;
                UserSettings settings = (UserSettings) secondValue;
                float floatValue = ((Float) p1).floatValue();
                // The handler receives the new value before settings.value is overwritten, so it
                // can still read the previous setting.
                handler.onChange(floatValue, (Float) p2);
                settings.value = floatValue;
                return unit;
            }
            case 3: {
                FilteredIndex filteredIndex = (FilteredIndex) firstValue;
                ItemCollector itemCollector = (ItemCollector) secondValue;
                int intValue = ((Integer) p1).intValue();
                ItemEntry data = (ItemEntry) p2;
                // Entries whose key is already in the filtered index are ignored, so duplicates
                // are never added or trigger an invalidation.
                if (!filteredIndex.indices.contains(data.key)) {
                    itemCollector.add(intValue, data);
                    // Invalidating the scope after the add makes readers of the collector
                    // recompose with the new entry.
                    itemCollector.scope.invalidate(unit);
                }
                return unit;
            }
            case 4: {
                Modifier3 modifier = (Modifier3) firstValue;
                Function2 content = (Function2) secondValue;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                ButtonViews.ButtonContent(modifier, content, composer, RuntimeHelper.updateChangedFlags(1));
                return unit;
            }
            case 5: {
                ComposableLambda2 composableLambda2 = (ComposableLambda2) firstValue;
                String str = (String) secondValue;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                Modifier3 padding = Collect.padding(modifierCompanion, 12.0f, 8.0f);
                VerticalAlignment alignment = ComposableSingletons.lambda4;
                MeasuredState rowPolicy = RememberStore.rowMeasurePolicy(TypeUtils.START, alignment, composer, 54);
                int hashCode = Long.hashCode(composer.compoundKeyHash);
                CompositionLocals compositionContext = composer.getCompositionContext();
                Modifier3 materialize = LayoutHelper.materialize(composer, padding);
                UiNodeCompanion.INSTANCE.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.recordUsed(dependencyFactory);
                } else {
                    composer.skipCurrentGroup();
                }
                ComposerSetter.set(ComposeNodeKeys.KEY_A, composer, rowPolicy);
                ComposerSetter.set(ComposeNodeKeys.KEY_B, composer, compositionContext);
                ComposerSetter.set(ComposeNodeKeys.KEY_C, composer, Integer.valueOf(hashCode));
                ComposerSetter.apply(composer);
                ComposerSetter.set(ComposeNodeKeys.KEY_D, composer, materialize);
                // A null leading lambda still opens and closes a replace group, so both branches
                // occupy a group slot with distinct keys and the slot table stays aligned when the
                // lambda appears or disappears.
                if (composableLambda2 == null) {
                    composer.startReplaceGroup(1343193904);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1343193905);
                    composableLambda2.invoke(composer, Integer.valueOf(0));
                    // A 6-unit spacer separates the leading content from the text only when
                    // leading content exists.
                    Spacer.space(composer, SizeModifiers.width(modifierCompanion, 6.0f));
                    composer.endGroup(false);
                }
                TextStyle textStyle = ((ContentStyles) composer.consume(Locals.TYPOGRAPHY)).body;
                // The text is limited to one line; the long run of zeros and masks selects the
                // defaults for every unset parameter.
                TextBox.text(str, null, 0L, 0L, TextDefaults.DEFAULT, null, 0L, null, 0L, 2, false, 1, 0, textStyle, composer, 1572864, 28032, 102334);
                composer.endGroup(true);
                return unit;
            }
            case 6: {
                ContentPadding contentPadding = (ContentPadding) firstValue;
                Function2 content = (Function2) secondValue;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                Modifier3 paddingValues = Collect.paddingValues(modifierCompanion, contentPadding);
                ContentWrapper measurePolicy = ScrollModifier.rememberScrollState(ComposableSingletons.lambda1, false);
                int hashCode = Long.hashCode(composer.compoundKeyHash);
                CompositionLocals compositionContext = composer.getCompositionContext();
                Modifier3 materialize = LayoutHelper.materialize(composer, paddingValues);
                UiNodeCompanion.INSTANCE.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.recordUsed(dependencyFactory);
                } else {
                    composer.skipCurrentGroup();
                }
                ComposerSetter.set(ComposeNodeKeys.KEY_A, composer, measurePolicy);
                ComposerSetter.set(ComposeNodeKeys.KEY_B, composer, compositionContext);
                ComposerSetter.set(ComposeNodeKeys.KEY_C, composer, Integer.valueOf(hashCode));
                ComposerSetter.apply(composer);
                ComposerSetter.set(ComposeNodeKeys.KEY_D, composer, materialize);
                // The caller's content is composed inside the padded node, so it is laid out
                // within contentPadding.
                content.invoke(composer, 0);
                composer.endGroup(true);
                return unit;
            }
            case 7: {
                TaggedHolder taggedHolder = (TaggedHolder) firstValue;
                ComposableLambda2 content = (ComposableLambda2) secondValue;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                taggedHolder.render(content, composer, RuntimeHelper.updateChangedFlags(7));
                return unit;
            }
            case 8: {
                DimensionState widthState = (DimensionState) firstValue;
                DimensionState heightState = (DimensionState) secondValue;
                float floatValue = ((Float) p1).floatValue();
                float floatValue2 = ((Float) p2).floatValue();
                widthState.set(floatValue);
                heightState.set(floatValue2);
                return unit;
            }
            case 10: {
                ComposableSingletons singletons = (ComposableSingletons) firstValue;
                ComposableLambda2 content = (ComposableLambda2) secondValue;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                singletons.renderWithTheme(content, composer, RuntimeHelper.updateChangedFlags(7));
                return unit;
            }
            case 11: {
                ContentWrapper measurePolicy = (ContentWrapper) firstValue;
                ComposableLambda2 content = (ComposableLambda2) secondValue;
                ConstraintsSizeResolver scope = (ConstraintsSizeResolver) p1;
                CellKey constraints = (CellKey) p2;
                // Measurement happens in subcomposition: the incoming constraints are captured in
                // the scope so the content lambda can read them while composing.
                ConstraintsScope boxScope = new ConstraintsScope(scope, constraints.constraints);
                // Kind 12 below is the composable body that runs inside this subcomposition.
                ContentLambda inner = new ContentLambda(content, boxScope, (byte) 12);
                // Subcomposed measurables are measured with the same constraints that were given
                // to the scope.
                return measurePolicy.measure(scope, scope.subcompose(unit, new ComposableLambda2(-431986394, true, inner)), constraints.constraints);
            }
            case 12: {
                ComposableLambda2 content = (ComposableLambda2) firstValue;
                ConstraintsScope boxScope = (ConstraintsScope) secondValue;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // The content receives the constraints scope as its receiver along with a changed
                // mask of 0.
                content.invoke(boxScope, composer, Integer.valueOf(0));
                return unit;
            }
            case 13: {
                Modifier3 modifier = (Modifier3) firstValue;
                SuspendFunction1 callback = (SuspendFunction1) secondValue;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                DownloadComponents.ModifiedBoxContent(modifier, callback, composer, RuntimeHelper.updateChangedFlags(1));
                return unit;
            }
            case 14: {
                List list = (List) firstValue;
                Function0 onItem = (Function0) secondValue;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // The column uses flags 0, unlike the other columns built here with 54.
                PlaceholderState columnPolicy = PlaceholderFactory.columnMeasurePolicy(TypeUtils.TOP, ComposableSingletons.START_ALIGNMENT, composer, 0);
                int hashCode = Long.hashCode(composer.compoundKeyHash);
                CompositionLocals compositionContext = composer.getCompositionContext();
                Modifier3 materialize = LayoutHelper.materialize(composer, modifierCompanion);
                UiNodeCompanion.INSTANCE.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.recordUsed(dependencyFactory);
                } else {
                    composer.skipCurrentGroup();
                }
                ComposerSetter.set(ComposeNodeKeys.KEY_A, composer, columnPolicy);
                ComposerSetter.set(ComposeNodeKeys.KEY_B, composer, compositionContext);
                ComposerSetter.set(ComposeNodeKeys.KEY_C, composer, Integer.valueOf(hashCode));
                ComposerSetter.apply(composer);
                ComposerSetter.set(ComposeNodeKeys.KEY_D, composer, materialize);
                HorizontalAlignment alignment = ComposableSingletons.CENTER_ALIGNMENT;
                // Small rounded handle above the list
                ScrollModifier.box(DrawModifiers.background(DrawModifiers.clip(SizeModifiers.height(SizeModifiers.width(Collect.paddingDefault(new GridLayoutInfo(alignment), 0.0f, 10.0f, 1), 40.0f), 5.0f), CornerShapes.ROUND),
                        ((ThemeColors) composer.consume(ThemeLocals.COLORS)).outline, StringNormalizer.RECTANGLE), composer, 0);
                boolean changed = composer.changed(onItem);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == sentinelType) {
                    // The adapter wrapping onItem is remembered and replaced only when onItem
                    // changes or is absent.
                    rememberedValue = new Function2Adapter(onItem, (byte) 2);
                    composer.updateRememberedValue(rememberedValue);
                }
                CoroutineLauncher.renderList(list, (SuspendFunction1) rememberedValue, null, composer, 0);
                composer.endGroup(true);
                return unit;
            }
            case 15: {
                String label = (String) firstValue;
                Function0 onClick = (Function0) secondValue;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                CoroutineLauncher.renderLabel(label, onClick, composer, RuntimeHelper.updateChangedFlags(1));
                return unit;
            }
            case 16: {
                ContentHolder contentHolder = (ContentHolder) firstValue;
                ContextMenuColors colors = (ContextMenuColors) secondValue;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                contentHolder.renderContent(colors, composer, RuntimeHelper.updateChangedFlags(1));
                return unit;
            }
            case 17: {
                ContextMenuState contextMenuState = (ContextMenuState) firstValue;
                Disposable target = (Disposable) secondValue;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // The menu-data function reference is rebuilt only when the context menu state
                // instance changes.
                boolean changed = composer.changed(contextMenuState);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == sentinelType) {
                    rememberedValue = FunctionReferences.adapt(new DispatchFunction(0, contextMenuState, ContextMenuState.class, "data",
                            "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, (byte) 10));
                    composer.updateRememberedValue(rememberedValue);
                }
                // The remembered reference is read as a flow holder, and its current value is the
                // menu data shown for target.
                ContextMenus.show(target, (ContextMenuData) ((FlowHolder) rememberedValue).getValue(), composer, 0);
                return unit;
            }
            case 18: {
                Disposable target = (Disposable) firstValue;
                ContextMenuData menuData = (ContextMenuData) secondValue;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                ContextMenus.show(target, menuData, composer, RuntimeHelper.updateChangedFlags(1));
                return unit;
            }
            case 19: {
                String description = (String) firstValue;
                AnimeInfo animeInfo = (AnimeInfo) secondValue;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                Modifier3 modifier = Collect.paddingAll(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), 5.0f);
                PlaceholderState columnPolicy = PlaceholderFactory.columnMeasurePolicy(new GridShape(20.0f, true, new Logger((byte) 4)), ComposableSingletons.CENTER_ALIGNMENT, composer, 54);
                int hashCode = Long.hashCode(composer.compoundKeyHash);
                CompositionLocals compositionContext = composer.getCompositionContext();
                Modifier3 materialize = LayoutHelper.materialize(composer, modifier);
                UiNodeCompanion.INSTANCE.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.recordUsed(dependencyFactory);
                } else {
                    composer.skipCurrentGroup();
                }
                NodeKey policyKey = ComposeNodeKeys.KEY_A;
                ComposerSetter.set(policyKey, composer, columnPolicy);
                NodeKey localsKey = ComposeNodeKeys.KEY_B;
                ComposerSetter.set(localsKey, composer, compositionContext);
                NodeKey hashKey = ComposeNodeKeys.KEY_C;
                ComposerSetter.set(hashKey, composer, Integer.valueOf(hashCode));
                ComposerSetter.apply(composer);
                NodeKey modifierKey = ComposeNodeKeys.KEY_D;
                ComposerSetter.set(modifierKey, composer, materialize);
                String trim;
                // HTML in the description is rendered to plain text, any run of three newlines is
                // reduced to two, and the result is trimmed. A null description stays null.
                if (description != null) {
                    trim = StringUtils.trim(ConfigReader.replace(Html.fromHtml(description, 0).toString(), "\n\n\n", "\n\n")).toString();
                } else {
                    trim = null;
                }
                // A missing description falls back to the localized "no description" string; the
                // other branch opens an empty group so both paths use the same number of groups.
                if (trim == null) {
                    trim = ResourceText.stringResource(composer, -398546529, R.string.no_description_available, composer, false);
                } else {
                    composer.startReplaceGroup(-398548265);
                    composer.endGroup(false);
                }
                CompositionLocalKey typography = Locals.TYPOGRAPHY;
                TextStyle bodyStyle = ((ContentStyles) composer.consume(typography)).body;
                CompositionLocalKey themeColors = ThemeLocals.COLORS;
                long textColor = ((ThemeColors) composer.consume(themeColors)).onSurface;
                // The description is drawn full width in the body style and the surface content
                // color.
                TextBox.text(trim, SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), textColor, 0L, null, null, 0L, new TextBox2(5), 0L, 0, false, 0, 0, bodyStyle, composer, 48, 0,
                        130040);
                String extraDescription;
                if (animeInfo != null) {
                    extraDescription = animeInfo.extraDescription;
                } else {
                    extraDescription = null;
                }
                // The extra block, with its own 10-unit spaced column, appears only when animeInfo
                // is non-null and has an extraDescription; otherwise an empty group of a different
                // key keeps the slots aligned.
                if (extraDescription == null) {
                    composer.startReplaceGroup(530391506);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(530391507);
                    Modifier3 innerModifier = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f);
                    PlaceholderState innerPolicy = PlaceholderFactory.columnMeasurePolicy(new GridShape(10.0f, true, new Logger((byte) 4)), ComposableSingletons.START_ALIGNMENT, composer, 54);
                    int innerHashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocals innerContext = composer.getCompositionContext();
                    Modifier3 innerMaterialize = LayoutHelper.materialize(composer, innerModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.recordUsed(dependencyFactory);
                    } else {
                        composer.skipCurrentGroup();
                    }
                    ComposerSetter.set(policyKey, composer, innerPolicy);
                    ComposerSetter.set(localsKey, composer, innerContext);
                    // The inner column reuses the outer node keys; the compound hash is set
                    // through the updater instead of a direct set.
                    CompoundKeyUpdater.update(innerHashCode, composer, hashKey, composer);
                    ComposerSetter.set(modifierKey, composer, innerMaterialize);
                    String resolveTitle = EpisodeFormatter.resolveTitle(animeInfo.category);
                    TextStyle titleStyle = ((ContentStyles) composer.consume(typography)).title;
                    long titleColor = ((ThemeColors) composer.consume(themeColors)).onSurface;
                    TextBox.text(resolveTitle, SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), titleColor, 0L, null, null, 0L, null, 0L, 2, false, 0, 0, titleStyle, composer, 48, 384,
                            126968);
                    // The extra description gets the same HTML-to-text, newline collapsing and
                    // trimming as the main description.
                    TextBox.text(StringUtils.trim(ConfigReader.replace(Html.fromHtml(extraDescription, 0).toString(), "\n\n\n", "\n\n")).toString(), null, 0L,
                            0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ContentStyles) composer.consume(typography)).body, composer, 0, 0, 131070);
                    // The first endGroup closes the inner column node, and the second closes the
                    // replace group opened for the extra block.
                    composer.endGroup(true);
                    composer.endGroup(false);
                }
                composer.endGroup(true);
                return unit;
            }
            case 20: {
                EntryPair entryPair = (EntryPair) firstValue;
                String fallback = (String) secondValue;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                PlaceholderState columnPolicy = PlaceholderFactory.columnMeasurePolicy(new GridShape(5.0f, true, new Logger((byte) 4)), ComposableSingletons.CENTER_ALIGNMENT, composer, 54);
                int hashCode = Long.hashCode(composer.compoundKeyHash);
                CompositionLocals compositionContext = composer.getCompositionContext();
                Modifier3 materialize = LayoutHelper.materialize(composer, modifierCompanion);
                UiNodeCompanion.INSTANCE.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.recordUsed(dependencyFactory);
                } else {
                    composer.skipCurrentGroup();
                }
                ComposerSetter.set(ComposeNodeKeys.KEY_A, composer, columnPolicy);
                ComposerSetter.set(ComposeNodeKeys.KEY_B, composer, compositionContext);
                ComposerSetter.set(ComposeNodeKeys.KEY_C, composer, Integer.valueOf(hashCode));
                ComposerSetter.apply(composer);
                ComposerSetter.set(ComposeNodeKeys.KEY_D, composer, materialize);
                String title = "—";
                // The title defaults to a dash when there is no entry pair or its first value is
                // null.
                if (entryPair != null && (title = (String) entryPair.first) == null) {
                    title = "—";
                }
                CompositionLocalKey typography = Locals.TYPOGRAPHY;
                TextStyle labelStyle = ((ContentStyles) composer.consume(typography)).label;
                TextBox.text(title, null, 0L, 0L, TextDefaults.DEFAULT, null, 0L, null, 0L, 2, false, 1, 0, labelStyle, composer, 1572864, 24960, 110526);
                String subtitle;
                // The subtitle uses fallback when there is no pair or its second value is null, so
                // it may still be null if fallback is.
                if (entryPair == null || (subtitle = (String) entryPair.second) == null) {
                    subtitle = fallback;
                }
                TextStyle captionStyle = ((ContentStyles) composer.consume(typography)).caption;
                // The subtitle is drawn at 80% alpha of the surface content color so it reads as
                // secondary to the title.
                TextBox.text(subtitle, null, ColorFormat.withAlpha(0.8f, ((ThemeColors) composer.consume(ThemeLocals.COLORS)).onSurface), 0L, null, null, 0L, null, 0L, 0, false, 0,
                        0, captionStyle, composer, 0, 0, 131066);
                composer.endGroup(true);
                return unit;
            }
            case 21: {
                ErrorHolder errorHolder = (ErrorHolder) firstValue;
                Function0 onRetry = (Function0) secondValue;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // The holder's value must be a PlaybackStateError; its code and detail are passed
                // to the error view with onRetry as the retry action.
                PlaybackStateError playbackStateError = (PlaybackStateError) errorHolder.value;
                ObjectUtils2.show(playbackStateError.code, playbackStateError.detail, null, null, onRetry, composer, 0, 12);
                return unit;
            }
            case 22: {
                BulkDownloadRequest bulkDownloadRequest = (BulkDownloadRequest) firstValue;
                String defaultLabel = (String) secondValue;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // The label prefers the subtitle's label, then its language, and then
                // defaultLabel; without a subtitle it goes straight to defaultLabel.
                RemoteTracking remoteTracking = bulkDownloadRequest.subtitle;
                if (remoteTracking != null) {
                    String label = remoteTracking.label;
                    subtitleLabel = label != null ? label : remoteTracking.lang;
                }
                if (subtitleLabel == null) {
                    subtitleLabel = defaultLabel;
                }
                DownloadComponents.DownloadLabelRow(subtitleLabel, composer, 0);
                return unit;
            }
            case 23: {
                OfflineDownloadMetadata offlineDownloadMetadata = (OfflineDownloadMetadata) firstValue;
                String defaultLabel = (String) secondValue;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // Same label fallback order as the previous case, applied to offline metadata.
                OfflineSubtitleMetadata offlineSubtitleMetadata = offlineDownloadMetadata.subtitle;
                if (offlineSubtitleMetadata != null) {
                    String label = offlineSubtitleMetadata.label;
                    subtitleLabel = label != null ? label : offlineSubtitleMetadata.lang;
                }
                if (subtitleLabel == null) {
                    subtitleLabel = defaultLabel;
                }
                DownloadComponents.DownloadLabelRow(subtitleLabel, composer, 0);
                return unit;
            }
            case 24: {
                Sink sink = (Sink) firstValue;
                SinkHolder sinkHolder = (SinkHolder) secondValue;
                int intValue = ((Integer) p1).intValue();
                // Events are queued on the sink. Scoped coroutines are ignored. Simple events and
                // scope updates are dispatched to the holder at index p1, and afterward the simple
                // event is released or the scope update is closed.
                if (p2 instanceof Event) {
                    Event event = (Event) p2;
                    sink.pending.add(event);
                } else if (!(p2 instanceof ScopedCoroutine)) {
                    if (p2 instanceof SimpleEvent) {
                        TypeUtils.dispatchEvent(sinkHolder, intValue, p2);
                        sink.release((SimpleEvent) p2);
                    } else if (p2 instanceof ScopeUpdate) {
                        TypeUtils.dispatchEvent(sinkHolder, intValue, p2);
                        ((ScopeUpdate) p2).close();
                    }
                }
                return unit;
            }
            case 25: {
                NodeBase node = (FragmentHost) firstValue;
                CoroutineScope scope = (CoroutineScope) secondValue;
                Set set = (Set) p1;
                ObservedState observedState = (ObservedState) p2;
                set.getClass();
                observedState.getClass();
                // The coroutine is launched only while the node is attached. The set and observed
                // state are only checked for null.
                if (node.attached) {
                    CoroutineLauncher.launch(scope, null, null, new TaskSuspendLambda(node, null, (byte) 8), 3);
                }
                return unit;
            }
            case 26: {
                StateHolder stateHolder = (StateHolder) firstValue;
                Function2 content = (Function2) secondValue;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // The boolean is recorded in the slot table so that a change between visible and
                // hidden can be detected through changed.
                Boolean value = (Boolean) stateHolder.state.getValue();
                boolean booleanValue = value;
                composer.updateValue(value);
                boolean changed = composer.changed(booleanValue);
                if (booleanValue) {
                    content.invoke(composer, 0);
                } else {
                    // Hidden content keeps its group, which is deactivated instead of removed
                    if (composer.nodeIndex != 0) {
                        RuntimeErrors.fail("No nodes can be emitted before calling deactivateToEndGroup");
                    }
                    if (!composer.inserting) {
                        // When hidden and unchanged, the previously deactivated group is just
                        // skipped. On a change to hidden, a deactivate operation is recorded,
                        // pending invalidations inside the group range are dropped, and the reader
                        // moves past the group.
                        if (!changed) {
                            composer.skipReaderToGroupEnd();
                        } else {
                            GroupReader reader = composer.reader;
                            int currentGroup = reader.currentGroup;
                            int currentEnd = reader.currentEnd;
                            ChangeRecorder changeRecorder = composer.changeRecorder;
                            changeRecorder.getClass();
                            changeRecorder.prepare(false);
                            changeRecorder.changeList.operations.push(Operations.DEACTIVATE);
                            TypeUtils.removeRange(composer.invalidations, currentGroup, currentEnd);
                            composer.reader.skipGroup();
                        }
                    }
                }
                // Reuse mode ends once the reader returns to the group where reuse began.
                if (composer.reusing && composer.reader.parent == composer.reusingGroup) {
                    composer.reusingGroup = -1;
                    composer.reusing = false;
                }
                composer.endGroup(false);
                return unit;
            }
            case 27: {
                CellSizer cells = (CellSizer) firstValue;
                HorizontalSpacing spacing = (HorizontalSpacing) secondValue;
                GridLayoutHelper gridLayoutHelper = (GridLayoutHelper) p1;
                CellKey constraints = (CellKey) p2;
                // An unbounded max width is rejected because column sizes are calculated by
                // dividing the available width.
                if (CellKey.maxWidth(constraints.constraints) == Integer.MAX_VALUE) {
                    GridValidator.require("LazyVerticalGrid's width should be bound by parent.");
                }
                int width = CellKey.maxWidth(constraints.constraints);
                // Spacing is converted to pixels before the cells calculate their sizes; the
                // offsets are then filled left to right by the arrangement.
                int[] sizes = CollectionContains.toIntArray(cells.calculate(width, gridLayoutHelper.roundToPx(spacing.spacing())));
                int[] offsets = new int[sizes.length];
                spacing.arrange(gridLayoutHelper, width, sizes, LayoutDir.Ltr, offsets);
                return new GridSpans(sizes, offsets);
            }
            case 28: {
                CellSizer cells = (CellSizer) firstValue;
                VerticalSpacing spacing = (VerticalSpacing) secondValue;
                GridLayoutHelper gridLayoutHelper = (GridLayoutHelper) p1;
                CellKey constraints = (CellKey) p2;
                // An unbounded max height is rejected for the same reason in the horizontal grid.
                if (CellKey.maxHeight(constraints.constraints) == Integer.MAX_VALUE) {
                    GridValidator.require("LazyHorizontalGrid's height should be bound by parent.");
                }
                int height = CellKey.maxHeight(constraints.constraints);
                spacing.getClass();
                // Spacing is converted to pixels before the cells calculate their sizes, as in the
                // vertical grid; the arrangement then places them.
                int[] sizes = CollectionContains.toIntArray(cells.calculate(height, gridLayoutHelper.roundToPx(spacing.spacing())));
                int[] offsets = new int[sizes.length];
                spacing.arrange(gridLayoutHelper, height, sizes, offsets);
                return new GridSpans(sizes, offsets);
            }
            default: {
                PrefetchController prefetchController = (PrefetchController) firstValue;
                SlotKey slot = (SlotKey) secondValue;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // The cached slot index is trusted only if it is in range and still holds the same
                // key; otherwise it is looked up by key and saved unless the lookup returns -1.
                ItemProvider provider = (ItemProvider) prefetchController.itemProvider.invoke();
                int index = slot.index;
                Object key = slot.key;
                // The cached index is refreshed when the item moved
                if (index >= provider.getItemCount() || !provider.getKey(index).equals(key)) {
                    index = provider.getIndex(key);
                    if (index != -1) {
                        slot.index = index;
                    }
                }
                // A missing key, shown by index -1, composes nothing but still opens its own
                // replace group.
                if (index != -1) {
                    composer.startReplaceGroup(-1664741271);
                    Duration3.itemContent(provider, prefetchController.stateHolder, index, slot.key, composer, 0);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-1664505826);
                    composer.endGroup(false);
                }
                boolean changed = composer.changedInstance(slot);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == sentinelType) {
                    rememberedValue = new SlotReset(slot, (byte) 2);
                    composer.updateRememberedValue(rememberedValue);
                }
                // The disposable effect is keyed on the item key, so it restarts when the slot
                // moves to another key.
                Effects.disposableEffect(key, (SuspendFunction1) rememberedValue, composer);
                return unit;
            }
        }
    }
}
