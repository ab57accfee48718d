package unnamed;

import com.soltetor.android.R;
import com.soltetor.navigation.Route;

public final class ToolbarContent implements jy2 {
    public final yd5 modifier;
    public final Route route;
    public final boolean compact;
    public final tx2 onBackClick;
    public final String title;
    public final ComposableLambda2 trailingContent;
    public final boolean showSearch;
    public final tx2 onSearchClick;


    public ToolbarContent(yd5 modifier, Route route, boolean compact, tx2 onBackClick, String title, ComposableLambda2 trailingContent, boolean showSearch, tx2 onSearchClick) {
        this.modifier = modifier;
        this.route = route;
        this.compact = compact;
        this.onBackClick = onBackClick;
        this.title = title;
        this.trailingContent = trailingContent;
        this.showSearch = showSearch;
        this.onSearchClick = onSearchClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        lz2 composer = (lz2) obj;
        int changed = ((Integer) obj2).intValue();
        if (composer.W(changed & 1, (changed & 3) != 2)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            ImageSpec rowModifier = Modifier3.withPadding(SizeModifiers.fillWidth(modifierCompanion, 1.0F), this.modifier);
            VerticalAlignment verticalAlignment = Alignments.CENTER_VERTICAL;
            RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.SPACE_BETWEEN, verticalAlignment, composer, 54);
            int hashCode = Long.hashCode(composer.T);
            LocalMap localMap = composer.l();
            ImageSpec resolvedModifier = ModifierMaterializer.resolveModifier(composer, rowModifier);
            NodeFactory.DEFAULT.getClass();
            composer.j0();
            boolean inserting = composer.S;
            NodeConstructor nodeConstructor = LayoutNodes.CONSTRUCTOR;
            if (inserting) {
                composer.k(nodeConstructor);
            } else {
                composer.s0();
            }
            NodeSetter setMeasurePolicy = ComposeNodeKeys.SET_MEASURE_POLICY;
            Updaters.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocalMap = ComposeNodeKeys.SET_LOCAL_MAP;
            Updaters.set(setLocalMap, composer, localMap);
            NodeSetter setKeyHash = ComposeNodeKeys.SET_KEY_HASH;
            Updaters.set(setKeyHash, composer, Integer.valueOf(hashCode));
            Updaters.sync(composer);
            Updaters.set(ComposeNodeKeys.SET_MODIFIER, composer, resolvedModifier);
            // Navigation group: logo or back button, then the optional title
            HorizontalArrangement startArrangement = Arrangements.START;
            RowPolicy navigationPolicy = RowPolicies.rowPolicy(startArrangement, verticalAlignment, composer, 54);
            int hashCode2 = Long.hashCode(composer.T);
            LocalMap navigationLocalMap = composer.l();
            ImageSpec navigationModifier = ModifierMaterializer.resolveModifier(composer, modifierCompanion);
            composer.j0();
            if (composer.S) {
                composer.k(nodeConstructor);
            } else {
                composer.s0();
            }
            Updaters.set(setMeasurePolicy, composer, navigationPolicy);
            Updaters.set(setLocalMap, composer, navigationLocalMap);
            KeyHashUpdater.updateKeyHash(hashCode2, composer, setKeyHash, composer);
            Updaters.set(ComposeNodeKeys.SET_MODIFIER, composer, navigationModifier);
            SlotMarker emptySlot = ComposerSlots.EMPTY;
            // Top-level routes show the logo unless the title is shown; everything else gets a back button
            if (!TopLevelRoutes.routes.contains(this.route) || this.compact) {
                composer.f0(-1428580338);
                ImageSpec clickableModifier = ClickModifiers.clickableWith(modifierCompanion, false, null, null, false, this.onBackClick, composer, 6, 31);
                Object backSemantics = com.soltetor.android.R();
                if (backSemantics == emptySlot) {
                    backSemantics = new SemanticsLambda((byte) 5);
                    composer.p0(backSemantics);
                }
                ImageSpec backModifier = SizeModifiers.withSize(SemanticsModifiers.withSemantics(clickableModifier, false, (vx2) backSemantics), 40.0F);
                BoxPolicy backBoxPolicy = BoxPolicies.boxPolicy(Alignments.CENTER, false);
                int hashCode3 = Long.hashCode(composer.T);
                LocalMap backLocalMap = composer.l();
                ImageSpec backResolvedModifier = ModifierMaterializer.resolveModifier(composer, backModifier);
                composer.j0();
                if (composer.S) {
                    composer.k(nodeConstructor);
                } else {
                    composer.s0();
                }
                Updaters.set(setMeasurePolicy, composer, backBoxPolicy);
                Updaters.set(setLocalMap, composer, backLocalMap);
                KeyHashUpdater.updateKeyHash(hashCode3, composer, setKeyHash, composer);
                Updaters.set(ComposeNodeKeys.SET_MODIFIER, composer, backResolvedModifier);
                IconViews.drawIcon(Painters.painterFor(R.drawable.arrow_left, composer, 0), ResourceStrings.get(R.string.back, composer), null, ((ThemeColors) composer.j(ThemeLocals.COLORS)).contentColor, composer, 8, 4);
                composer.q(true);
                composer.q(false);
            } else {
                composer.f0(-1428990716);
                NullableResult logo = Painters.painterFor(R.drawable.logo_full, composer, 0);
                String appName = ResourceStrings.get(R.string.app_name, composer);
                long logoTint = ((ThemeColors) composer.j(ThemeLocals.COLORS)).contentColor;
                IconViews.drawIcon(logo, appName, SizeModifiers.withHeight(SizeModifiers.withWidth(modifierCompanion, 150), 40), logoTint, composer, 392, 0);
                composer.q(false);
            }
            if (this.compact) {
                composer.f0(-1427884946);
                TextStyleSpec titleStyle = TextStyleSpec.copyWith(((TypographySet) composer.j(TypographyLocals.TYPOGRAPHY)).titleStyle, 0L, 0L, FontWeights.BOLD, null, null, 0L, null, 0L, null, 16777211);
                long textColor = ((ThemeColors) composer.j(ThemeLocals.COLORS)).contentColor;
                TextViews.text(this.title, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
                composer.q(false);
            } else {
                composer.f0(-1427602815);
                composer.q(false);
            }
            composer.q(true);
            // Action group: optional trailing content and the search button
            RowPolicy actionsPolicy = RowPolicies.rowPolicy(startArrangement, verticalAlignment, composer, 48);
            int hashCode4 = Long.hashCode(composer.T);
            LocalMap actionsLocalMap = composer.l();
            ImageSpec actionsModifier = ModifierMaterializer.resolveModifier(composer, modifierCompanion);
            composer.j0();
            if (composer.S) {
                composer.k(nodeConstructor);
            } else {
                composer.s0();
            }
            Updaters.set(setMeasurePolicy, composer, actionsPolicy);
            Updaters.set(setLocalMap, composer, actionsLocalMap);
            KeyHashUpdater.updateKeyHash(hashCode4, composer, setKeyHash, composer);
            Updaters.set(ComposeNodeKeys.SET_MODIFIER, composer, actionsModifier);
            ComposableLambda2 trailing = this.trailingContent;
            if (trailing == null) {
                composer.f0(924360669);
            } else {
                composer.f0(924360670);
                trailing.invoke(composer, 0);
            }
            composer.q(false);
            if (this.showSearch) {
                composer.f0(924426390);
                ImageSpec searchClickable = ClickModifiers.clickableWith(modifierCompanion, false, null, null, false, this.onSearchClick, composer, 6, 31);
                Object searchSemantics = com.soltetor.android.R();
                if (searchSemantics == emptySlot) {
                    searchSemantics = new SemanticsLambda((byte) 6);
                    composer.p0(searchSemantics);
                }
                ImageSpec searchModifier = SizeModifiers.withSize(SemanticsModifiers.withSemantics(searchClickable, false, (vx2) searchSemantics), 40.0F);
                BoxPolicy searchBoxPolicy = BoxPolicies.boxPolicy(Alignments.CENTER_END, false);
                int hashCode5 = Long.hashCode(composer.T);
                LocalMap searchLocalMap = composer.l();
                ImageSpec searchResolvedModifier = ModifierMaterializer.resolveModifier(composer, searchModifier);
                composer.j0();
                if (composer.S) {
                    composer.k(nodeConstructor);
                } else {
                    composer.s0();
                }
                Updaters.set(setMeasurePolicy, composer, searchBoxPolicy);
                Updaters.set(setLocalMap, composer, searchLocalMap);
                KeyHashUpdater.updateKeyHash(hashCode5, composer, setKeyHash, composer);
                Updaters.set(ComposeNodeKeys.SET_MODIFIER, composer, searchResolvedModifier);
                IconViews.drawIcon(Painters.painterFor(R.drawable.search, composer, 0), ResourceStrings.get(R.string.search, composer), null, ((ThemeColors) composer.j(ThemeLocals.COLORS)).contentColor, composer, 8, 4);
                composer.q(true);
                composer.q(false);
            } else {
                composer.f0(925060650);
                composer.q(false);
            }
            composer.q(true);
            composer.q(true);
        } else {
            composer.Z();
        }
        return cv7.a;
    }
}
