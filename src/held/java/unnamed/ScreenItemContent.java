package unnamed;

import com.soltetor.android.R;

public final class ScreenItemContent implements Function2 {
    public final RequestInput title_state;
    public final FilterItem watchInfo;
    public final String watchedLabel;
    public final String subtitle;
    public final String notWatchedLabel;
    public final float progressFraction;
    public final boolean showEpisodeBadge;
    public final boolean isActive;

    public ScreenItemContent(RequestInput title_state, boolean isActive, FilterItem watchInfo, String watchedLabel, String notWatchedLabel, float progressFraction, boolean showEpisodeBadge, String subtitle) {
        this.title_state = title_state;
        this.isActive = isActive;
        this.watchInfo = watchInfo;
        this.watchedLabel = watchedLabel;
        this.notWatchedLabel = notWatchedLabel;
        this.progressFraction = progressFraction;
        this.showEpisodeBadge = showEpisodeBadge;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        if (composer.shouldExecute(((Integer) changed).intValue() & 1, (((Integer) changed).intValue() & 3) != 2)) {
            ImageSpec fullWidth = SizeModifiers.fillWidth(ModifierRoot.INSTANCE, 1.0f);
            VerticalAlignment rowAlignment = Alignments.ROW_CENTER;
            RowMeasurePolicy rowPolicy = RememberStore.rowMeasurePolicy(new Shape(10.0f, true, new Logger((byte) 4)), rowAlignment, composer, 54);
            int rowKeyHash = Long.hashCode(composer.compositeKey);
            ComponentScope rowScope = composer.currentScope();
            ImageSpec rowModifier = LayoutHelper.resolveModifier(composer, fullWidth);
            NodeDefaults.COMPANION.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(Logger2.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(ComposeNodeKeys.SET_MEASURE_POLICY, composer, rowPolicy);
            ComposerSetter.set(ComposeNodeKeys.SET_LOCAL_MAP, composer, rowScope);
            Integer keyHashValue = Integer.valueOf(rowKeyHash);
            ComposeSetterKey compositeKeySetter = ComposeNodeKeys.SET_COMPOSITE_KEY;
            ComposerSetter.set(compositeKeySetter, composer, keyHashValue);
            ComposerSetter.commitKey(composer);
            ComposeSetterKey modifierSetter = ComposeNodeKeys.SET_MODIFIER;
            ComposerSetter.set(modifierSetter, composer, rowModifier);
            Object remembered = composer.rememberedValue();
            if (remembered == Composition.EMPTY) {
                remembered = new ErrorStrategy((byte) 24);
                composer.updateRememberedValue(remembered);
            }
            ImageSpec intercepted = CoroutineLauncher.intercept(ModifierRoot.INSTANCE, (Interceptor) remembered);
            ImageSpec wrapped = ScopeUtils.wrap(intercepted);
            ImageSpec clipped = PaddingModifier.clip(wrapped, ComposeNodeKeys.shapes(composer).cardShape);
            ShapeSpec rectangle = StringNormalizer.RECTANGLE;
            ImageSpec imageBoxModifier = PaddingModifier.background(clipped, ComposeNodeKeys.colors(composer).containerColor, rectangle);
            BoxAlignment boxAlignment = Alignments.BOX_DEFAULT;
            BoxMeasurePolicy imageBoxPolicy = ComposeDefaults.resolveTransition(boxAlignment, false);
            int imageBoxKeyHash = Long.hashCode(composer.compositeKey);
            ComponentScope imageBoxScope = composer.currentScope();
            ImageSpec imageBoxResolved = LayoutHelper.resolveModifier(composer, imageBoxModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(Logger2.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(ComposeNodeKeys.SET_MEASURE_POLICY, composer, imageBoxPolicy);
            ComposerSetter.set(ComposeNodeKeys.SET_LOCAL_MAP, composer, imageBoxScope);
            StringFormatter.setCompositeKey(imageBoxKeyHash, composer, compositeKeySetter, composer);
            ComposerSetter.set(modifierSetter, composer, imageBoxResolved);
            ImageAlignment imageAlignment = Alignments.IMAGE_ALIGNMENT;
            FillModifier fillSize = SizeModifiers.FILL_SIZE;
            RemoteImage.render(this.title_state, null, fillSize, imageAlignment, composer, 1573296);
            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            if (!this.isActive) {
                composer.startGroup(1325273946);
                String label;
                if (this.watchInfo.watched) {
                    label = BuilderUtils.groupedString(composer, -372888676, R.string.watched, composer, false);
                } else if (this.watchInfo.position > 0) {
                    composer.startGroup(-372885683);
                    composer.endGroup(false);
                    label = this.watchedLabel;
                } else {
                    composer.startGroup(-372883955);
                    composer.endGroup(false);
                    label = this.notWatchedLabel;
                }
                long labelBackground = ColorFormat.withAlpha(0.75f, ColorFormat.BLACK);
                long labelColor = ColorFormat.WHITE;
                TextStyleSpec labelStyle = TextStyleSpec.copy(ComposeNodeKeys.typography(composer).captionStyle, 0L, MathUtil.fontSize(11), null, null, null, 0L, null, 0L, null, 16777213);
                ImageSpec labelModifier = Collect.padding(boxScope.align(ModifierRoot.INSTANCE, Alignments.LABEL_CORNER), 0.0f, 0.0f, 4.0f, 6.0f, 3);
                NumberUtils.label(label, labelModifier, null, labelBackground, null, labelColor, labelStyle, null, composer, 199680, 148);
                composer.endGroup(false);
            } else {
                composer.startGroup(1325949126);
                composer.endGroup(false);
            }
            ImageSpec barWidth = SizeModifiers.fillWidth(ModifierRoot.INSTANCE, 1.0f);
            ImageSpec barModifier = boxScope.align(PaddingModifier.background(SizeModifiers.height(barWidth, 3.0f), ColorFormat.withAlpha(0.4f, ComposeNodeKeys.colors(composer).contentColor), rectangle), Alignments.BAR_EDGE);
            BoxMeasurePolicy barPolicy = ComposeDefaults.resolveTransition(boxAlignment, false);
            int barKeyHash = Long.hashCode(composer.compositeKey);
            ComponentScope barScope = composer.currentScope();
            ImageSpec barResolved = LayoutHelper.resolveModifier(composer, barModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(Logger2.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(ComposeNodeKeys.SET_MEASURE_POLICY, composer, barPolicy);
            ComposerSetter.set(ComposeNodeKeys.SET_LOCAL_MAP, composer, barScope);
            StringFormatter.setCompositeKey(barKeyHash, composer, compositeKeySetter, composer);
            ComposerSetter.set(modifierSetter, composer, barResolved);
            // Filled part of the progress bar
            ComposeDefaults.emptyBox(PaddingModifier.background(SizeModifiers.fillWidth(ModifierRoot.INSTANCE, this.progressFraction).then(SizeModifiers.FILL_HEIGHT), ComposeNodeKeys.colors(composer).primaryColor, rectangle), composer, 0);
            composer.endGroup(true);
            if (this.isActive) {
                composer.startGroup(1326721708);
                ImageSpec overlayModifier = PaddingModifier.background(fillSize, ColorFormat.withAlpha(0.4f, ComposeNodeKeys.colors(composer).overlayColor), rectangle);
                BoxMeasurePolicy overlayPolicy = ComposeDefaults.resolveTransition(Alignments.OVERLAY_CENTER, false);
                int overlayKeyHash = Long.hashCode(composer.compositeKey);
                ComponentScope overlayScope = composer.currentScope();
                ImageSpec overlayResolved = LayoutHelper.resolveModifier(composer, overlayModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(Logger2.NODE_FACTORY);
                } else {
                    composer.useNode();
                }
                ComposerSetter.set(ComposeNodeKeys.SET_MEASURE_POLICY, composer, overlayPolicy);
                ComposerSetter.set(ComposeNodeKeys.SET_LOCAL_MAP, composer, overlayScope);
                StringFormatter.setCompositeKey(overlayKeyHash, composer, compositeKeySetter, composer);
                ComposerSetter.set(modifierSetter, composer, overlayResolved);
                StringNormalizer.activeIndicator(this.showEpisodeBadge, null, null, composer, 48);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startGroup(1327207974);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            Border border = new Border(1.0f, true);
            ImageSpec columnModifier = Collect.padding(border, 0.0f, 6.0f, 6.0f, 6.0f, 1);
            PlaceholderState columnPolicy = PlaceholderFactory.columnPolicy(new Shape(3.0f, true, new Logger((byte) 4)), Alignments.COLUMN_START, composer, 6);
            int columnKeyHash = Long.hashCode(composer.compositeKey);
            ComponentScope columnScope = composer.currentScope();
            ImageSpec columnResolved = LayoutHelper.resolveModifier(composer, columnModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(Logger2.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(ComposeNodeKeys.SET_MEASURE_POLICY, composer, columnPolicy);
            ComposerSetter.set(ComposeNodeKeys.SET_LOCAL_MAP, composer, columnScope);
            StringFormatter.setCompositeKey(columnKeyHash, composer, compositeKeySetter, composer);
            ComposerSetter.set(modifierSetter, composer, columnResolved);
            composer.startGroup(1815262423);
            FilterItem watchInfo = this.watchInfo;
            String episodeText = watchInfo.episodeTitle;
            if (StringUtils.isBlank(episodeText)) {
                episodeText = StringResources.format(R.string.episode_num, new Object[]{Integer.valueOf(watchInfo.episodeNumber)}, composer);
            }
            composer.endGroup(false);
            TextBox.text(episodeText, null, ComposeNodeKeys.colors(composer).contentColor, 0L, FontWeightSpec.EMPHASIS, null, 0L, null, 0L, 2, false, 1, 0, ComposeNodeKeys.typography(composer).titleStyle, composer, 1572864, 24960, 110522);
            FilterItem titleItem = this.watchInfo;
            String rawTitle = titleItem.title;
            boolean hasTitle = false;
            if (rawTitle != null && !StringUtils.isBlank(rawTitle)) {
                hasTitle = true;
            }
            String titleText = !hasTitle ? BuilderUtils.groupedString(composer, 1815282240, R.string.watch_history_unknown_title, composer, false) : rawTitle;
            if (hasTitle) {
                composer.startGroup(1815279760);
                composer.endGroup(false);
            }
            TextStyleSpec bodyStyle = ComposeNodeKeys.typography(composer).bodyStyle;
            TextBox.text(titleText, null, ColorFormat.withAlpha(0.8f, ComposeNodeKeys.colors(composer).contentColor), 0L, null, null, 0L, null, 0L, 2, false, 1, 0, bodyStyle, composer, 0, 24960, 110586);
            TextBox.text(this.subtitle, Collect.padding(ModifierRoot.INSTANCE, 0.0f, 2.0f, 0.0f, 0.0f, 13), ColorFormat.withAlpha(0.55f, ComposeNodeKeys.colors(composer).contentColor), 0L, FontWeightSpec.EMPHASIS, null, 0L, null, 0L, 2, false, 1, 0, ComposeNodeKeys.typography(composer).captionStyle, composer, 1572912, 24960, 110520);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
