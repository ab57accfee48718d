package unnamed;

import com.soltetor.model.Episode;

import com.soltetor.android.R;

/**
 * Body of a composable lambda that draws one episode download row: a thumbnail box with overlays,
 * an info column with title, actions and status, and an optional notice that the source restarted.
 * It is called with a Composer and the changed-flags int, and returns Unit.
 */
public final class DownloadEpisodeItem implements Function2 {
    public final EpisodeDownload state;
    public final RequestInput input;
    public final boolean showIndicator;
    public final Long progressCurrent;
    public final Long progressTotal;
    public final boolean enabled;
    public final Function0 onItemClick;
    public final SuspendFunction1 onCancel;
    public final Function0 onRemove;

    public DownloadEpisodeItem(EpisodeDownload state, RequestInput input, boolean showIndicator, Long progressCurrent, Long progressTotal, boolean enabled, Function0 onItemClick, SuspendFunction1 onCancel, Function0 onRemove) {
        this.state = state;
        this.input = input;
        this.showIndicator = showIndicator;
        this.progressCurrent = progressCurrent;
        this.progressTotal = progressTotal;
        this.enabled = enabled;
        this.onItemClick = onItemClick;
        this.onCancel = onCancel;
        this.onRemove = onRemove;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EpisodeDownload download = this.state;
        boolean waitingForWifi = download.isWaitingForWifi;
        DownloadState2 downloadState = download.state;
        Composer composer = (Composer) obj;
        int _changed = (Integer) obj2;
        // When (_changed & 3) == 2 the caller reports no changed inputs, so the composer may skip
        // to the group end in the else branch. Otherwise the whole row is emitted again.
        if(composer.shouldExecute(_changed & 1, (_changed & 3) != 2)) {
            SharedConstant test = TypeUtils.defaultKey;
            ResourceStyle style = Defaults.PLACEHOLDER_STYLE;
            PlaceholderState columnPolicy = PlaceholderFactory.create(test, style, composer, 54);
            int hash = Long.hashCode(composer.compoundKeyHash);
            ComponentScope scope = composer.getCompositionContext();
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            ImageSpec columnModifier = LayoutHelper.materialize(composer, modifier);
            Compositor.COMPANION.getClass();
            // Every startNode here is closed by a later endGroup(true), in strict nesting. This
            // outer column closes at the final endGroup(true), the row at the second of the two
            // back-to-back ones, and the thumbnail box after the "EP" badge. Moving a node without
            // its close corrupts the slot table.
            composer.startNode();
            NodeConstructor nodeFactory = NodeFactories.NODE_FACTORY;
            // On first composition the node is created. On recomposition the existing node is
            // reused and only the setters below update it.
            if(composer.inserting) composer.createNode(nodeFactory);
            else composer.useNode();
            ComposeSetterKey policyKey = ComposeNodeKeys.SET_PLACEHOLDER;
            ComposerSetter.set(policyKey, composer, columnPolicy);
            ComposeSetterKey scopeKey = ComposeNodeKeys.SET_SCOPE;
            ComposerSetter.set(scopeKey, composer, scope);
            Integer boxedHash = hash;
            ComposeSetterKey hashKey = ComposeNodeKeys.SET_HASH;
            ComposerSetter.set(hashKey, composer, boxedHash);
            ComposerSetter.end(composer);
            ComposeSetterKey modifierKey = ComposeNodeKeys.SET_MODIFIER;
            ComposerSetter.set(modifierKey, composer, columnModifier);

            NullableResult rowAlignment = Defaults.CONTENT_ALIGNMENT;
            RowMeasurePolicy rowPolicy = RememberStore.remember(TypeUtils.defaultRemember, rowAlignment, composer, 54);
            int rowHash = Long.hashCode(composer.compoundKeyHash);
            ComponentScope rowScope = composer.getCompositionContext();
            ImageSpec rowModifier = LayoutHelper.materialize(composer, modifier);
            composer.startNode();
            if(composer.inserting) composer.createNode(nodeFactory);
            else composer.useNode();
            ComposerSetter.set(policyKey, composer, rowPolicy);
            ComposerSetter.set(scopeKey, composer, rowScope);
            NodeUpdater.applyHash(rowHash, composer, hashKey, composer);
            ComposerSetter.set(modifierKey, composer, rowModifier);

            // Thumbnail box with overlays and the episode badge
            ImageSpec thumbnailShape = PaddingModifier.background(ModifierHelper.sizeIn(ModifierHelper.width(modifier, 160.0f), 100.0f, 0.0f, 2), ComposeNodeKeys.getShapes(composer).cardShape);
            long p = ComposeNodeKeys.getDensityLocal(composer).container;
            ShapeType shape = StringNormalizer.SHAPE;
            ImageSpec thumbnailModifier = PaddingModifier.backgroundShaped(thumbnailShape, p, shape);
            BiasAlignment alignment = Defaults.BIAS;
            TransitionState boxPolicy = ComposeDefaults.resolveTransition(alignment, false);
            int boxHash = Long.hashCode(composer.compoundKeyHash);
            ComponentScope boxScope = composer.getCompositionContext();
            ImageSpec boxModifier = LayoutHelper.materialize(composer, thumbnailModifier);
            composer.startNode();
            if(composer.inserting) composer.createNode(nodeFactory);
            else composer.useNode();
            ComposerSetter.set(policyKey, composer, boxPolicy);
            ComposerSetter.set(scopeKey, composer, boxScope);
            NodeUpdater.applyHash(boxHash, composer, hashKey, composer);
            ComposerSetter.set(modifierKey, composer, boxModifier);
            ProgressBarState metadata = download.metadata;
            String title = metadata.episodeTitle;
            int number = metadata.episodeNumber;
            ColorDescriptor tint = Defaults.ICON_TINT;
            ThemeHelper themeHelper = ThemeHelper.INSTANCE;
            ImageSpec thumbFill = themeHelper.fill(modifier);
            ReactionIconsKt.ThumbIcon(this.input, title, thumbFill, tint, composer, 1572864);
            boolean showIndicator = this.showIndicator;
            SharedConstant empty = Composition.EMPTY;
            // Both branches open a replaceable group with a distinct key, even when empty, so
            // toggling showIndicator swaps one group for another instead of shifting the slots
            // that follow.
            if(showIndicator) {
                composer.startReplaceableGroup(-2084679204);
                ImageSpec overlay = PaddingModifier.backgroundShaped(themeHelper.fill(modifier), ColorFormat.withAlpha(0.4f, ComposeNodeKeys.getDensityLocal(composer).overlay), shape);
                TransitionState overlayPolicy = ComposeDefaults.resolveTransition(Defaults.TRANSITION, false);
                int overlayHash = Long.hashCode(composer.compoundKeyHash);
                ComponentScope overlayScope = composer.getCompositionContext();
                ImageSpec overlayModifier = LayoutHelper.materialize(composer, overlay);
                composer.startNode();
                if(composer.inserting) composer.createNode(nodeFactory);
                else composer.useNode();
                ComposerSetter.set(policyKey, composer, overlayPolicy);
                ComposerSetter.set(scopeKey, composer, overlayScope);
                NodeUpdater.applyHash(overlayHash, composer, hashKey, composer);
                ComposerSetter.set(modifierKey, composer, overlayModifier);
                // The click wrapper is remembered. It is rebuilt only when onItemClick changes or
                // the slot is still empty on first composition, so the Switch keeps a stable
                // callback instance.
                Function0 click = this.onItemClick;
                boolean changed = composer.changed(click);
                Object rememberedValue = composer.rememberedValue();
                if(changed || rememberedValue == empty) {
                    rememberedValue = new ItemClickAction(click, (byte) 5);
                    composer.updateRememberedValue(rememberedValue);
                }

                SuspendFunction1 toggle = (SuspendFunction1) rememberedValue;
                StringNormalizer.Switch(this.enabled, toggle, null, composer, 0);
                composer.endGroup(true);
                composer.endGroup(false);
            }
            else {
                composer.startReplaceableGroup(-2084124707);
                composer.endGroup(false);
            }

            Long current = this.progressCurrent;
            Long total;
            // The progress track is drawn only when both current and total are non-null. Either
            // null hides it.
            if(current != null && (total = this.progressTotal) != null) {
                composer.startReplaceableGroup(-2083980340);
                // Ratio of current to total, clamped to 0..1. For example, 30 of 120 gives 0.25. A
                // zero total yields a non-finite float before the clamp.
                float progress = MathUtil.clamp((float) current.longValue() / total.longValue(), 0.0f, 1.0f);
                ImageSpec track = themeHelper.withTint(PaddingModifier.backgroundShaped(ModifierHelper.padding(ModifierHelper.weight(modifier, 1.0f), 3.0f), ColorFormat.withAlpha(0.4f, ComposeNodeKeys.getDensityLocal(composer).content), shape), Defaults.TINT);
                TransitionState trackPolicy = ComposeDefaults.resolveTransition(alignment, false);
                int trackHash = Long.hashCode(composer.compoundKeyHash);
                ComponentScope trackScope = composer.getCompositionContext();
                ImageSpec trackModifier = LayoutHelper.materialize(composer, track);
                composer.startNode();
                if(composer.inserting) composer.createNode(nodeFactory);
                else composer.useNode();
                ComposerSetter.set(policyKey, composer, trackPolicy);
                ComposerSetter.set(scopeKey, composer, trackScope);
                NodeUpdater.applyHash(trackHash, composer, hashKey, composer);
                ComposerSetter.set(modifierKey, composer, trackModifier);
                // The filled part of the track takes a weight equal to progress, so 0.25 fills
                // roughly a quarter beside the remaining space.
                ComposeDefaults.ContentWrapper(PaddingModifier.backgroundShaped(ModifierHelper.weight(modifier, progress).align(ModifierHelper.DEFAULT_ALIGN), ComposeNodeKeys.getDensityLocal(composer).accent, shape), composer, 0);
                composer.endGroup(true);
                composer.endGroup(false);
            }
            else {
                composer.startReplaceableGroup(-2083072195);
                composer.endGroup(false);
            }

            // The badge appears only for external downloads. The empty else group keeps the group
            // structure parallel.
            if(download.isExternal) {
                composer.startReplaceableGroup(-2082979102);
                PaddingValues values = new PaddingValues(6.0f, 6.0f, 6.0f, 6.0f);
                long v = ColorFormat.withAlpha(0.5f, ColorFormat.BASE);
                long v2 = ColorFormat.TRANSPARENT;
                NumberUtils.icon(Collect.padding(themeHelper.withTint(modifier, alignment), 6.0f), values, v, v2, null, ArrayUtils.STATE_KEY_FIRST, composer, 1597872, 40);
                composer.endGroup(false);
            }
            else {
                composer.startReplaceableGroup(-2082316291);
                composer.endGroup(false);
            }

            // Badge text is built from the "EP " prefix and the episode number.
            String text = BuilderUtils.prefixed(number, "EP ");
            long v3 = ColorFormat.withAlpha(0.75f, ColorFormat.BASE);
            long v4 = ColorFormat.TRANSPARENT;
            NumberUtils.text(text, Collect.padding(themeHelper.withTint(modifier, Defaults.LABEL_TINT), 6.0f), null, v3, null, v4, null, null, composer, 199680, 212);
            composer.endGroup(true);

            // Title, actions and status column; the weight check is left in place by inlining
            if(!(1.0f > 0.0)) {
                Preconditions.check("invalid weight; must be greater than zero");
            }
            ImageSpec infoModifier = Collect.paddingValues(new Border(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true), 12.0f, 6.0f, 8.0f, 6.0f);
            PlaceholderState infoPolicy = PlaceholderFactory.create(new Shape(5.0f, true, new Logger((byte) 4)), Defaults.SPINNER_STYLE, composer, 6);
            int infoHash = Long.hashCode(composer.compoundKeyHash);
            ComponentScope infoScope = composer.getCompositionContext();
            ImageSpec infoNodeModifier = LayoutHelper.materialize(composer, infoModifier);
            composer.startNode();
            if(composer.inserting) composer.createNode(nodeFactory);
            else composer.useNode();
            ComposerSetter.set(policyKey, composer, infoPolicy);
            ComposerSetter.set(scopeKey, composer, infoScope);
            NodeUpdater.applyHash(infoHash, composer, hashKey, composer);
            ComposerSetter.set(modifierKey, composer, infoNodeModifier);
            ImageSpec titleRow = ModifierHelper.weight(modifier, 1.0f);
            Shape gw1 = new Shape(8.0f, true, new Logger((byte) 4));
            NullableResult sd1 = Defaults.ROW_ALIGN;
            RowMeasurePolicy titleRowPolicy = RememberStore.remember(gw1, sd1, composer, 54);
            int titleRowHash = Long.hashCode(composer.compoundKeyHash);
            ComponentScope titleRowScope = composer.getCompositionContext();
            ImageSpec titleRowModifier = LayoutHelper.materialize(composer, titleRow);
            composer.startNode();
            if(composer.inserting) composer.createNode(nodeFactory);
            else composer.useNode();
            ComposerSetter.set(policyKey, composer, titleRowPolicy);
            ComposerSetter.set(scopeKey, composer, titleRowScope);
            NodeUpdater.applyHash(titleRowHash, composer, hashKey, composer);
            ComposerSetter.set(modifierKey, composer, titleRowModifier);
            String text1 = metadata.episodeTitle;
            TextStyle font = TextStyle.create(ComposeNodeKeys.getLayoutDirectionLocal(composer).bodyLarge, 0L, 0L, FontWeights.NORMAL, null, null, 0L, null, MathUtil.sp(20), null, 16646139);
            long v5 = ComposeNodeKeys.getDensityLocal(composer).content;
            // The title gets one line for ordinals 0, 1, 2 and 6 (Queued, Paused, the percentage
            // state, Restarting in the switch below). Every other state allows two lines.
            int ordinal = downloadState.ordinal();
            int maxLines = ordinal != 0 && ordinal != 1 && ordinal != 2 && ordinal != 6 ? 2 : 1;
            if(!(1.0f > 0.0)) {
                Preconditions.check("invalid weight; must be greater than zero");
            }
            TextBox.text(text1, new Border(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true), v5, 0L, null, null, 0L, null, 0L, 2, false, maxLines, 0, font, composer, 0, 384, 110584);
            // Cancel and remove buttons appear only while the state is active or pending, and
            // never while the selection indicator is shown.
            if(!downloadState.isActive() && !downloadState.isPending() || showIndicator) {
                composer.startReplaceableGroup(-1921099831);
                composer.endGroup(false);
            }
            else {
                composer.startReplaceableGroup(-1922774854);
                long p3 = ComposeNodeKeys.getDensityLocal(composer).container;
                long o4 = ComposeNodeKeys.getDensityLocal(composer).content;
                ImageSpec nt25 = ModifierHelper.paddingAll(modifier, 25.0f);
                SuspendFunction1 cancel = this.onCancel;
                // The cancel action is keyed on both onCancel and the download instance. A new
                // download object rebuilds it, so a remembered action never holds the previous
                // download.
                boolean changed1 = composer.changed(cancel) | composer.changedInstance(download);
                Object rememberedValue1 = composer.rememberedValue();
                if(changed1 || rememberedValue1 == empty) {
                    rememberedValue1 = new CancelAction(cancel, download);
                    composer.updateRememberedValue(rememberedValue1);
                }

                SurfaceBox.surface(nt25, false, true, null, null, p3, o4, (Function0) rememberedValue1, null, ViewUtils.composableLambda(-1200353203, new DownloadContent(download, (byte) 0), composer), composer, 805306758, 282);
                long p4 = ComposeNodeKeys.getDensityLocal(composer).container;
                long o5 = ComposeNodeKeys.getDensityLocal(composer).content;
                ImageSpec nt26 = ModifierHelper.paddingAll(modifier, 25.0f);
                ComposableLambda2 c2 = ArrayUtils.STATE_KEY_SECOND;
                // The remove button passes onRemove straight through, without remembering a
                // wrapper.
                SurfaceBox.surface(nt26, false, true, null, null, p4, o5, this.onRemove, null, c2, composer, 805306758, 282);
                composer.endGroup(false);
            }

            composer.endGroup(true);
            // For example, "Episode 3 • quality • server" uses the bullet character between the
            // three parts.
            String subtitle = "Episode " + number + " \u2022 " + metadata.quality + " \u2022 " + metadata.server;
            TextStyle style1 = ComposeNodeKeys.getLayoutDirectionLocal(composer).bodySmall;
            TextBox.text(subtitle, null, ColorFormat.withAlpha(0.65f, ComposeNodeKeys.getDensityLocal(composer).content), 0L, null, null, 0L, null, 0L, 2, false, 1, 0, style1, composer, 0, 24960, 110586);
            // This group wraps the status text choice. Waiting for Wi-Fi takes precedence over
            // every download state.
            composer.startReplaceableGroup(2033322341);
            long bytes = download.bytesDownloaded;
            String statusText;
            if(waitingForWifi) {
                statusText = BuilderUtils.stringResource(composer, -1512812115, R.string.waiting_for_wifi, composer, false);
            }
            else {
                // The empty group balances the grouping done by the string-resource call in the
                // other branch.
                composer.startReplaceableGroup(-1512765987);
                composer.endGroup(false);
                // Ordinals 0 to 6 map in order to Queued, Paused, percentage, Downloaded, failed,
                // Deleting and Restarting.
                switch(downloadState.ordinal()) {
                    case 0: 
                        statusText = "Queued";
                        break;
                    case 1: 
                        statusText = "Paused";
                        break;
                    case 2: {
                        float percent = download.percentDownloaded;
                        // A negative percent shows as 0 and the fraction is truncated. For
                        // example, 42.7 gives "42% • " followed by the formatted byte count.
                        statusText = (int) (percent < 0.0f ? 0.0f : percent) + "% \u2022 " + Collect.formatBytes(bytes);
                        break;
                    }
                    case 3: {
                        long contentLength = download.contentLength;
                        // Uses the content length when it is known (greater than 0). Otherwise it
                        // falls back to the bytes downloaded so far.
                        statusText = contentLength > 0L ? "Downloaded \u2022 ".concat(Collect.formatBytes(contentLength)) : "Downloaded \u2022 ".concat(Collect.formatBytes(bytes));
                        break;
                    }
                    case 4: 
                        statusText = "Download failed";
                        break;
                    case 5: 
                        statusText = "Deleting";
                        break;
                    case 6: 
                        statusText = "Restarting";
                        break;
                    default: 
                        Errors.noWhenBranchMatched();
                        return null;
                }
            }

            composer.endGroup(false);
            TextStyle style2 = ComposeNodeKeys.getLayoutDirectionLocal(composer).labelSmall;
            TextBox.text(statusText, null, ColorFormat.withAlpha(0.75f, ComposeNodeKeys.getDensityLocal(composer).content), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style2, composer, 0, 0, 131066);
            // The progress icon button appears while the download is active or pending, and also
            // while it waits for Wi-Fi.
            if(!downloadState.isActive() && !downloadState.isPending() && !waitingForWifi) {
                composer.startReplaceableGroup(-1779007603);
                composer.endGroup(false);
            }
            else {
                composer.startReplaceableGroup(-1779311279);
                // The progress provider is keyed only on the download instance and is rebuilt when
                // a new download object arrives.
                boolean changed3 = composer.changedInstance(download);
                Object rememberedValue2 = composer.rememberedValue();
                if(changed3 || rememberedValue2 == empty) {
                    rememberedValue2 = new RemoveAction(download, (byte) 1);
                    composer.updateRememberedValue(rememberedValue2);
                }

                Function0 progressProvider = (Function0) rememberedValue2;
                ImageSpec nt27 = ModifierHelper.padding(ModifierHelper.weight(modifier, 1.0f), 3.0f);
                ChannelPump.iconButton(progressProvider, nt27, 0L, 0L, composer, 48);
                composer.endGroup(false);
            }

            composer.endGroup(true);
            composer.endGroup(true);
            // The restart notice appears only for incomplete downloads whose source restarted at
            // least once.
            if(download.isCompleted() || metadata.sourceRestarts <= 0) {
                composer.startReplaceableGroup(1779645191);
                composer.endGroup(false);
            }
            else {
                composer.startReplaceableGroup(1778637102);
                ImageSpec nt28 = Collect.padding(ModifierHelper.weight(modifier, 1.0f), 10.0f);
                Shape gw2 = new Shape(5.0f, true, new Task2(style, (byte) 3));
                RowMeasurePolicy policy2 = RememberStore.remember(gw2, sd1, composer, 54);
                int hash15 = Long.hashCode(composer.compoundKeyHash);
                ComponentScope scope10 = composer.getCompositionContext();
                ImageSpec nt29 = LayoutHelper.materialize(composer, nt28);
                composer.startNode();
                if(composer.inserting) composer.createNode(nodeFactory);
                else composer.useNode();
                ComposerSetter.set(policyKey, composer, policy2);
                ComposerSetter.set(scopeKey, composer, scope10);
                NodeUpdater.applyHash(hash15, composer, hashKey, composer);
                ComposerSetter.set(modifierKey, composer, nt29);
                IconPainter painter = Durations.painter(R.drawable.info, composer, 0);
                long v10 = ColorFormat.withAlpha(0.65f, ComposeNodeKeys.getDensityLocal(composer).content);
                ImageSpec nt30 = ModifierHelper.paddingAll(modifier, 15.0f);
                BoxBackgroundKt.BackgroundBox(painter, null, nt30, v10, composer, 440, 0);
                String restarted = StringRes.stringResource(R.string.source_restarted, composer);
                TextStyle style3 = ComposeNodeKeys.getLayoutDirectionLocal(composer).bodySmall;
                long v11 = ColorFormat.withAlpha(0.65f, ComposeNodeKeys.getDensityLocal(composer).content);
                TextBox.text(restarted, null, v11, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style3, composer, 0, 0, 131066);
                composer.endGroup(true);
                composer.endGroup(false);
            }

            composer.endGroup(true);
        }
        else {
            // Nothing changed, so the previously emitted row is kept as is.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
