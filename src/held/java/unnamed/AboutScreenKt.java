package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.soltetor.android.R;
import com.soltetor.navigation.Route;

/**
 * Composable building blocks of the About screen; each method brackets its body in a restart group
 * so it can be re-run alone when its inputs change.
 */
public abstract class AboutScreenKt {
    /**
     * Row with a trailing arrow that runs onClick when tapped; bit 0x10 of defaults means
     * showDivider was not passed and falls back to true.
     */
    public static final void LinkRow(int titleRes, String title, String subtitle, ImageSpec modifier, boolean showDivider, Function0 onClick, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1248608088);
        // Two bits per parameter: the higher value (4, 32, 256) marks a changed argument, the
        // lower (2, 16, 128) an unchanged one.
        int dirty = (composer.changedInt(titleRes) ? 4 : 2) | changed | (composer.changedObject(title) ? 32 : 16) | (composer.changedObject(subtitle) ? 256 : 128);
        // 0xc00 marks the modifier slot as settled, since this row always passes the companion
        // modifier below and never the caller's.
        int flags = dirty | 0xc00;
        int dividerDefault = defaults & 0x10;
        if (dividerDefault != 0) {
            // With the divider defaulted, 0x6000 marks that slot as static too, so the boolean is
            // not compared.
            flags = dirty | 0x6c00;
        } else if ((changed & 0x6000) == 0) {
            flags |= composer.changedBoolean(showDivider) ? 16384 : 8192;
        }
        // onClick takes the pair 0x20000/0x10000; its changed bit feeds the skip test below.
        int clickFlags = flags | (composer.changedInstance(onClick) ? 131072 : 65536);
        ImageSpec modifierValue;
        // 74898 is 0x12492, every tested slot reporting "unchanged"; only then, and only when the
        // composer allows it, is the body skipped.
        if (composer.shouldExecute(clickFlags & 1, (0x12493 & clickFlags) != 74898)) {
            if (dividerDefault != 0) {
                // Applied inside the executing branch only, so a skipped pass hands the restart
                // block the value as received.
                showDivider = true;
            }
            // Moves each parameter's bits to its slot in InfoRowContent's order: onClick goes from
            // 0x20000 down to 0x4000, showDivider from 0x4000 up to 0x20000, and the showArrow and
            // modifier slots are fixed as static.
            int contentFlags = clickFlags & 0xe | 0xc00 | clickFlags & 0x70 | clickFlags & 0x380 | clickFlags >> 3 & 0xe000 | clickFlags << 3 & 0x70000 | 0x180000;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            InfoRowContent(titleRes, title, subtitle, true, onClick, showDivider, companion, composer, contentFlags);
            // Kept so the restart block re-invokes with the modifier that was actually used.
            modifierValue = companion;
        } else {
            composer.skipToGroupEnd();
            modifierValue = modifier;
        }
        // re-invokes this composable when the scope is recomposed
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Captures the original changed and defaults, not the derived flags, so a restart
            // recomputes them from scratch.
            endRestartGroup.updateBlock = new LinkRowRestart(titleRes, title, subtitle, modifierValue, showDivider, onClick, changed, defaults);
        }
    }

    /**
     * Shared row body: a 42-unit accent icon tile, a title over a subtitle, an optional arrow and
     * an optional divider underneath.
     */
    public static final void InfoRowContent(int iconRes, String title, String subtitle, boolean showArrow, Function0 onClick, boolean showDivider, ImageSpec modifier, Composer composer, int changed) {
        composer.startRestartGroup(507131273);
        int dirty;
        // When the caller already marks a slot as known, its bits are trusted and no comparison is
        // made against the stored value.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInt(iconRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedObject(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedObject(subtitle) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedBoolean(showArrow) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onClick) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedBoolean(showDivider) ? 131072 : 65536;
        }
        // 0x180000 covers modifier, the seventh slot; 1048576 is 0x100000 (changed) and 524288 is
        // 0x80000 (unchanged).
        int flags = (changed & 0x180000) == 0 ? dirty | (composer.changedObject(modifier) ? 1048576 : 524288) : dirty;
        // 599186 is 0x92492, the all-unchanged pattern over the seven slots.
        if (composer.shouldExecute(flags & 1, (flags & 0x92493) != 599186)) {
            ImageSpec rowModifier;
            // A null onClick leaves the row not clickable; PlainRow relies on this.
            if (onClick != null) {
                composer.startReplaceGroup(-1746939307);
                // Shifting flags left by 6 moves onClick's bits from the 0x6000 slot into the
                // 0x380000 slot the clickable helper expects.
                rowModifier = UiHelpers.clickable(SizeModifiers.fillMaxWidth(modifier, 1.0F), false, null, null, false, onClick, composer, flags << 6 & 0x380000, 31);
                composer.endGroup(false);
            } else {
                // The empty group keeps both branches at the same group depth, so switching
                // between them replaces the slot cleanly.
                composer.startReplaceGroup(-1746836046);
                composer.endGroup(false);
                rowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            }
            // Each node below follows one order: measure policy, local map, key hash, modifier,
            // then content, with nodes reused when not inserting.
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            ImageSpec columnModifier = ModifierMaterializer.materialize(composer, companion);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, columnPolicy);
            NodeUpdater.set(NodeSetters.SET_LOCAL_MAP, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, keyHashValue);
            NodeUpdater.updateKeyHash(composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, columnModifier);
            // Padding goes after clickable, so the 14-unit inset lies inside the touch area.
            ImageSpec paddedRow = Paddings.paddingAll(rowModifier, 14.0F);
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, Alignments.CENTER_VERTICALLY, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap rowLocalMap = composer.currentLocalMap();
            ImageSpec rowMaterialized = ModifierMaterializer.materialize(composer, paddedRow);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, rowPolicy);
            NodeUpdater.set(NodeSetters.SET_LOCAL_MAP, composer, rowLocalMap);
            KeyHashes.set(rowKeyHash, composer, NodeSetters.SET_KEY_HASH, composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, rowMaterialized);
            ImageSpec iconBoxModifier = SizeModifiers.size(companion, 42.0F);
            SurfaceComposable.surface(iconBoxModifier, CommonShapes.ICON_SHAPE, ((AppColors) composer.consume(ColorSchemeLocal.LOCAL)).accentColor, 0L, 0.0F, 0.0F, null, ComposableLambdas.rememberLambda(835879348, new RowIconContent(iconRes, (byte) 0), composer), composer,
                    12582918, 120);
            SpacerComposable.spacer(composer, SizeModifiers.width(companion, 14.0F));
            // A weight of 1 lets the text column take all width left between the icon tile and the
            // arrow.
            WeightModifier weight = new WeightModifier(1.0F, true);
            ColumnPolicy textPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(5.0F, true, new SpacedAlignment((byte) 4)), Alignments.START, composer, 6);
            int textKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap textLocalMap = composer.currentLocalMap();
            ImageSpec textMaterialized = ModifierMaterializer.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, textPolicy);
            NodeUpdater.set(NodeSetters.SET_LOCAL_MAP, composer, textLocalMap);
            KeyHashes.set(textKeyHash, composer, NodeSetters.SET_KEY_HASH, composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, textMaterialized);
            TextStyleSpec titleStyle = ((AppTypography) composer.consume(TypographyLocal.LOCAL)).itemTitleStyle;
            // flags >> 3 & 0xe moves title's bits from slot 0x70 into text's first slot.
            TextComposable.text(title, null, ((AppColors) composer.consume(ColorSchemeLocal.LOCAL)).contentColor, 0L, TextWeights.EMPHASIS, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                    flags >> 3 & 0xe | 0x180000, 0, 131002);
            // Copy of the subtitle style that overrides only the size with sp(20); the trailing
            // mask marks which arguments stay defaulted.
            TextStyleSpec subtitleStyle = TextStyleSpec.copyOf(((AppTypography) composer.consume(TypographyLocal.LOCAL)).itemSubtitleStyle, 0L, 0L, null, null, null, 0L, null, TextSizes.sp(20), null, 16646143);
            // flags >> 6 & 0xe does the same for subtitle from slot 0x380.
            TextComposable.text(subtitle, null, ColorAlpha.withAlpha(0.75F, ((AppColors) composer.consume(ColorSchemeLocal.LOCAL)).contentColor), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer,
                    flags >> 6 & 0xe, 0, 131066);
            // Closes the text column; the next endGroup closes the row, and the last one the outer
            // column after the divider.
            composer.endGroup(true);
            if (showArrow) {
                composer.startReplaceGroup(1515680600);
                SpacerComposable.spacer(composer, SizeModifiers.width(companion, 10.0F));
                IconComposable.icon(Painters.painterResource(R.drawable.arrow_right, composer, 0), null, SizeModifiers.size(companion, 20.0F), 0L, composer, 440, 8);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1515952563);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            if (showDivider) {
                composer.startReplaceGroup(-1760482801);
                // Half-alpha accent line across the full width, drawn under the row.
                DividerHelpers.divider(SizeModifiers.fillMaxWidth(companion, 1.0F), 0.0F, ColorAlpha.withAlpha(0.5F, ((AppColors) composer.consume(ColorSchemeLocal.LOCAL)).accentColor), composer, 6, 2);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1760298289);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new InfoRowRestart(iconRes, title, subtitle, showArrow, onClick, showDivider, modifier, changed);
        }
    }

    /**
     * App logo, name and subtitle, centered; a changed value of zero lets the body be skipped.
     */
    public static final void AboutHeader(int changed, Composer composer) {
        composer.startRestartGroup(-1822879144);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            ImageSpec headerModifier = Paddings.paddingEach(companion, 20.0F, 0.0F, 20.0F, 10.0F, 2);
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(15.0F, true, new SpacedAlignment((byte) 4)), Alignments.CENTER_HORIZONTALLY, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            ImageSpec materialized = ModifierMaterializer.materialize(composer, headerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, columnPolicy);
            NodeUpdater.set(NodeSetters.SET_LOCAL_MAP, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, keyHashValue);
            NodeUpdater.updateKeyHash(composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
            ColumnPolicy innerPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(10.0F, true, new SpacedAlignment((byte) 4)), Alignments.CENTER_HORIZONTALLY, composer, 54);
            int innerKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap innerLocalMap = composer.currentLocalMap();
            ImageSpec innerMaterialized = ModifierMaterializer.materialize(composer, companion);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, innerPolicy);
            NodeUpdater.set(NodeSetters.SET_LOCAL_MAP, composer, innerLocalMap);
            KeyHashes.set(innerKeyHash, composer, NodeSetters.SET_KEY_HASH, composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, innerMaterialized);
            ImagePainter logo = Painters.painterResource(R.drawable.logo, composer, 0);
            // The app name doubles as the logo's content description for accessibility.
            String logoDescription = StringResources.stringResource(R.string.app_name, composer);
            long contentColor = ((AppColors) composer.consume(ColorSchemeLocal.LOCAL)).contentColor;
            IconComposable.icon(logo, logoDescription, SizeModifiers.size(companion, 80.0F), contentColor, composer, 392, 0);
            String appName = StringResources.stringResource(R.string.app_name, composer);
            TextStyleSpec headerStyle = ((AppTypography) composer.consume(TypographyLocal.LOCAL)).headerStyle;
            TextComposable.text(appName, null, ((AppColors) composer.consume(ColorSchemeLocal.LOCAL)).contentColor, 0L, TextWeights.STRONG, null, 0L, null, 0L, 0, false, 0, 0, headerStyle, composer, 1572864, 0, 131002);
            String aboutSubtitle = StringResources.stringResource(R.string.about_subtitle, composer);
            TextStyleSpec subtitleStyle = TextStyleSpec.copyOf(((AppTypography) composer.consume(TypographyLocal.LOCAL)).itemSubtitleStyle, 0L, 0L, null, null, null, 0L, null, TextSizes.sp(20), null, 16646143);
            TextComposable.text(aboutSubtitle, null, ColorAlpha.withAlpha(0.75F, ((AppColors) composer.consume(ColorSchemeLocal.LOCAL)).contentColor), 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, subtitleStyle,
                    composer, 0, 0, 130042);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The byte picks which composable this shared restart class calls back; 3 maps to this
            // header, 2 to AboutBackground.
            endRestartGroup.updateBlock = new GroupRestart(changed, (byte) 3);
        }
    }

    /**
     * Same row without an arrow or click action; bit 0x10 of packedInt defaults accessible to
     * true, and it is passed on as showDivider.
     */
    public static final void PlainRow(int iconRes, String title, String subtitle, ImageSpec profile, boolean accessible, Composer composer, int index, int packedInt) {
        composer.startRestartGroup(-1056581524);
        int dirty = (composer.changedInt(iconRes) ? 4 : 2) | index | (composer.changedObject(title) ? 32 : 16) | (composer.changedObject(subtitle) ? 256 : 128);
        int flags = dirty | 0xc00;
        int dividerDefault = packedInt & 0x10;
        if (dividerDefault != 0) {
            flags = dirty | 0x6c00;
        } else if ((index & 0x6000) == 0) {
            flags |= composer.changedBoolean(accessible) ? 16384 : 8192;
        }
        ImageSpec modifier;
        // 9362 is 0x2492, the all-unchanged pattern for the five slots tested here.
        if (composer.shouldExecute(flags & 1, (flags & 0x2493) != 9362)) {
            if (dividerDefault != 0) {
                accessible = true;
            }
            // accessible's bits move from 0x4000 to 0x20000; the onClick slot 0x6000 is marked
            // static because null is passed.
            int contentFlags = flags & 0xe | 0x6c00 | flags & 0x70 | flags & 0x380 | flags << 3 & 0x70000 | 0x180000;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            InfoRowContent(iconRes, title, subtitle, false, null, accessible, companion, composer, contentFlags);
            modifier = companion;
        } else {
            composer.skipToGroupEnd();
            modifier = profile;
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new PlainRowRestart(iconRes, title, subtitle, modifier, accessible, index, packedInt);
        }
    }

    /**
     * Scrollable About page: top bar and seven titled sections, with content capped at 840 units
     * wide.
     */
    public static final void AboutScreen(PlayerState playerState, SuspendFunction1 supportAction, Function0 onTopBarAction, Composer composer, int changed) {
        // Shown when the package lookup fails or versionName is null.
        String appVersion = "Unknown";
        // getClass() on each argument throws NullPointerException early, so none of the three may
        // be null.
        playerState.getClass();
        supportAction.getClass();
        onTopBarAction.getClass();
        composer.startRestartGroup(1014194334);
        int dirty = (composer.changedInstance(playerState) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(supportAction) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onTopBarAction) ? 256 : 128;
        }
        // 146 is 0x92, the all-unchanged pattern over the three argument slots.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ScrollState scrollState = ScrollHelpers.rememberScrollState(composer);
            LinkHandler linkHandler = (LinkHandler) composer.consume(PlatformLocals.LINK_HANDLER);
            Context context = (Context) composer.consume(AndroidLocals.CONTEXT);
            try {
                // Queries this app's own package; flags of 0 request only the basic package info.
                String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                if (versionName != null) {
                    appVersion = versionName;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // the "Unknown" fallback stays in place
            }
            ImageSpec screenModifier = ScrollHelpers.verticalScroll(Backgrounds.background(SizeModifiers.FULL_SIZE, ((AppColors) composer.consume(ColorSchemeLocal.LOCAL)).backgroundColor, DividerHelpers.BACKGROUND_SHAPE), scrollState, true, true);
            SpacedArrangement screenArrangement = new SpacedArrangement(5.0F, true, new SpacedAlignment((byte) 4));
            ColumnPolicy screenPolicy = ColumnPolicies.columnMeasurePolicy(screenArrangement, Alignments.CENTER_HORIZONTALLY, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            ImageSpec materialized = ModifierMaterializer.materialize(composer, screenModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, screenPolicy);
            NodeUpdater.set(NodeSetters.SET_LOCAL_MAP, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, keyHashValue);
            NodeUpdater.updateKeyHash(composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
            Route.About about = Route.About.INSTANCE;
            String aboutTitle = StringResources.stringResource(R.string.about, composer);
            // Created once on first composition and reused afterwards, so the top bar sees the
            // same instance every pass.
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerSentinels.EMPTY) {
                remembered = new AboutTopBarAction((byte) 0);
                composer.updateRememberedValue(remembered);
            }
            // dirty << 21 & 0x70000000 moves onTopBarAction's bits from slot 0x380 into the top
            // bar's tenth-parameter slot.
            TopBars.topBar(about, null, null, aboutTitle, 0L, true, false, (Function0) remembered, null, onTopBarAction, composer, dirty << 21 & 0x70000000 | 0xdb0006, 278);
            // widthIn before fillMaxWidth fills the width only up to 840 units; the final 2 marks
            // the omitted top padding as default.
            ImageSpec contentModifier = Paddings.paddingEach(SizeModifiers.fillMaxWidth(SizeModifiers.widthIn(ModifierCompanion.INSTANCE, 0.0F, 840.0F, 1), 1.0F), 15.0F, 0.0F, 15.0F, 15.0F, 2);
            ColumnPolicy contentPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(18.0F, true, new SpacedAlignment((byte) 4)), Alignments.CENTER_HORIZONTALLY, composer, 54);
            int contentKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap contentLocalMap = composer.currentLocalMap();
            ImageSpec contentMaterialized = ModifierMaterializer.materialize(composer, contentModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, contentPolicy);
            NodeUpdater.set(NodeSetters.SET_LOCAL_MAP, composer, contentLocalMap);
            KeyHashes.set(contentKeyHash, composer, NodeSetters.SET_KEY_HASH, composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, contentMaterialized);
            // Section order here is the on-screen order top to bottom.
            AboutHeader(0, composer);
            AboutSection(StringResources.stringResource(R.string.developer, composer), null, ComposableLambdas.rememberLambda(405190683, new SectionContent(playerState, linkHandler, (byte) 2), composer), composer, 384);
            AboutSection(StringResources.stringResource(R.string.website, composer), null, ComposableLambdas.rememberLambda(755142020, new LinkSectionContent(linkHandler, (byte) 1), composer), composer, 384);
            AboutSection(StringResources.stringResource(R.string.social, composer), null, ComposableLambdas.rememberLambda(-1829174429, new LinkSectionContent(linkHandler, (byte) 0), composer), composer, 384);
            AboutSection(StringResources.stringResource(R.string.made_for_anime_nights, composer), null, UiHelpers.madeForAnimeNightsContent, composer, 384);
            // appVersion is read once per execution, so the fallback stays until the screen
            // recomposes.
            AboutSection(StringResources.stringResource(R.string.app_info, composer), null, ComposableLambdas.rememberLambda(1592127265, new SectionContent(appVersion, linkHandler, (byte) 1), composer), composer, 384);
            AboutSection(StringResources.stringResource(R.string.support, composer), null, ComposableLambdas.rememberLambda(-992189184, new SupportSectionContent(supportAction, (byte) 0), composer), composer, 384);
            AboutSection(StringResources.stringResource(R.string.legal_disclaimer, composer), null, UiHelpers.legalDisclaimerContent, composer, 384);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new AboutScreenRestart((byte) 0, changed, playerState, supportAction, onTopBarAction);
        }
    }

    /**
     * Titled section: a padded heading above a full-width card that hosts content; modifier is
     * never applied and is only handed on to the restart block.
     */
    public static final void AboutSection(String title, ImageSpec modifier, ComposableLambda2 content, Composer composer, int changed) {
        composer.startRestartGroup(407720423);
        // 0x30 fixes the modifier slot as static, since the caller's modifier is not used.
        int dirty = changed | (composer.changedObject(title) ? 4 : 2) | 0x30;
        ImageSpec modifierValue;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // Top padding of 10 only; mask 13 marks start, end and bottom as defaulted.
            ImageSpec sectionModifier = Paddings.paddingEach(SizeModifiers.fillMaxWidth(companion, 1.0F), 0.0F, 10.0F, 0.0F, 0.0F, 13);
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(10.0F, true, new SpacedAlignment((byte) 4)), Alignments.START, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            ImageSpec materialized = ModifierMaterializer.materialize(composer, sectionModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, columnPolicy);
            NodeUpdater.set(NodeSetters.SET_LOCAL_MAP, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, keyHashValue);
            NodeUpdater.updateKeyHash(composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
            TextStyleSpec sectionTitleStyle = ((AppTypography) composer.consume(TypographyLocal.LOCAL)).sectionTitleStyle;
            long contentColor = ((AppColors) composer.consume(ColorSchemeLocal.LOCAL)).contentColor;
            TextComposable.text(title, Paddings.paddingSymmetricDefaults(companion, 2.0F, 0.0F, 2), contentColor, 0L, TextWeights.EMPHASIS, null, 0L, null, 0L, 0, false, 0, 0, sectionTitleStyle, composer,
                    dirty & 0xe | 0x180030, 0, 131000);
            SurfaceComposable.surface(SizeModifiers.fillMaxWidth(companion, 1.0F), ((AppShapes) composer.consume(ShapeSchemeLocal.LOCAL)).cardShape, ((AppColors) composer.consume(ColorSchemeLocal.LOCAL)).cardColor, 0L, 0.0F, 0.0F, null,
                    ComposableLambdas.rememberLambda(-2103326152, new SectionCardContent(content, (byte) 0), composer), composer, 12582912, 120);
            composer.endGroup(true);
            modifierValue = companion;
        } else {
            composer.skipToGroupEnd();
            modifierValue = modifier;
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new AboutSectionRestart(title, modifierValue, content, changed, (byte) 0);
        }
    }

    /**
     * Clickable row for a ListEntry with an icon built from context and the entry, its title and
     * subtitle, and an arrow.
     */
    public static final void ListItem(ListEntry listitem, Context context, Function0 onclick, ImageSpec modifier, Composer composer, int packedInt) {
        composer.startRestartGroup(-1076343854);
        int dirty = packedInt | (composer.changedInstance(listitem) ? 4 : 2) | (composer.changedInstance(context) ? 32 : 16) | (composer.changedInstance(onclick) ? 256 : 128) | 0xc00;
        ImageSpec modifierValue;
        // 1170 is 0x492, all-unchanged over four slots.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            ImageSpec columnMaterialized = ModifierMaterializer.materialize(composer, companion);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, columnPolicy);
            NodeUpdater.set(NodeSetters.SET_LOCAL_MAP, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, keyHashValue);
            NodeUpdater.updateKeyHash(composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, columnMaterialized);
            // dirty << 12 moves onclick's bits from 0x380 into the clickable helper's 0x380000
            // slot.
            ImageSpec rowModifier = Paddings.paddingSymmetric(UiHelpers.clickable(SizeModifiers.fillMaxWidth(companion, 1.0F), false, null, null, false, onclick, composer, dirty << 12 & 0x380000, 31), 14.0F,
                    14.0F);
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, Alignments.CENTER_VERTICALLY, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap rowLocalMap = composer.currentLocalMap();
            ImageSpec rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, rowPolicy);
            NodeUpdater.set(NodeSetters.SET_LOCAL_MAP, composer, rowLocalMap);
            KeyHashes.set(rowKeyHash, composer, NodeSetters.SET_KEY_HASH, composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, rowMaterialized);
            ImageSpec iconBoxModifier = SizeModifiers.size(companion, 42.0F);
            SurfaceComposable.surface(iconBoxModifier, CommonShapes.ICON_SHAPE, ((AppColors) composer.consume(ColorSchemeLocal.LOCAL)).accentColor, 0L, 0.0F, 0.0F, null, ComposableLambdas.rememberLambda(202763399, new ListItemIconContent(context, listitem, (byte) 0), composer),
                    composer, 12582918, 120);
            SpacerComposable.spacer(composer, SizeModifiers.width(companion, 14.0F));
            WeightModifier weight = new WeightModifier(1.0F, true);
            ColumnPolicy textPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(5.0F, true, new SpacedAlignment((byte) 4)), Alignments.START, composer, 6);
            int textKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap textLocalMap = composer.currentLocalMap();
            ImageSpec textMaterialized = ModifierMaterializer.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, textPolicy);
            NodeUpdater.set(NodeSetters.SET_LOCAL_MAP, composer, textLocalMap);
            KeyHashes.set(textKeyHash, composer, NodeSetters.SET_KEY_HASH, composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, textMaterialized);
            String title = listitem.title;
            TextStyleSpec titleStyle = ((AppTypography) composer.consume(TypographyLocal.LOCAL)).itemTitleStyle;
            TextComposable.text(title, null, ((AppColors) composer.consume(ColorSchemeLocal.LOCAL)).contentColor, 0L, TextWeights.EMPHASIS, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002);
            String subtitle = listitem.subtitle;
            TextStyleSpec subtitleStyle = ((AppTypography) composer.consume(TypographyLocal.LOCAL)).itemSubtitleStyle;
            TextComposable.text(subtitle, null, ColorAlpha.withAlpha(0.75F, ((AppColors) composer.consume(ColorSchemeLocal.LOCAL)).contentColor), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0,
                    131066);
            composer.endGroup(true);
            SpacerComposable.spacer(composer, SizeModifiers.width(companion, 10.0F));
            IconComposable.icon(Painters.painterResource(R.drawable.arrow_right, composer, 0), null, SizeModifiers.size(companion, 20.0F), 0L, composer, 440, 8);
            composer.endGroup(true);
            composer.endGroup(true);
            modifierValue = companion;
        } else {
            composer.skipToGroupEnd();
            modifierValue = modifier;
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ListItemRestart(listitem, context, onclick, modifierValue, packedInt);
        }
    }

    /**
     * Empty card-shaped surface across the full width, drawn from shared background content.
     */
    public static final void AboutBackground(int changed, Composer composer) {
        composer.startRestartGroup(-953755928);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            SurfaceComposable.surface(SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), ((AppShapes) composer.consume(ShapeSchemeLocal.LOCAL)).cardShape, ((AppColors) composer.consume(ColorSchemeLocal.LOCAL)).cardColor, 0L, 0.0F, 0.0F, null, UiHelpers.backgroundContent, composer,
                    12582918, 120);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new GroupRestart(changed, (byte) 2);
        }
    }
}
