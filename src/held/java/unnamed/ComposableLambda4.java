package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;

import com.soltetor.android.R;

import java.util.Map;

// Three-argument callback whose body is selected by kind.
public final class ComposableLambda4 implements Interceptor {
    public final byte kind;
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
                DrawDensity drawParams = (DrawDensity) first;
                StateValue contentColor = (MutableState2) second;
                ScopeHolder $receiver = (ScopeHolder) a1;
                Composer $composer = (Composer) a2;
                int $changed = ((Integer) a3).intValue();
                $receiver.getClass();
                Map values = $receiver.values;
                if (($changed & 6) == 0) {
                    $changed |= $composer.changed($receiver) ? 4 : 2;
                }
                if ($composer.shouldExecute($changed & 1, ($changed & 19) != 18)) {
                    LayoutDirection layoutDirection = (LayoutDirection) $composer.consume(CompositionLocals.LAYOUT_DIRECTION);


                    if (Utility.equal(values.get("loginStatusBarBackground"), Boolean.TRUE) || Utility.equal(values.get("detailsStatusBarBackground"), Boolean.TRUE) || Utility.equal(values.get("downloadListStatusBarBackground"), Boolean.TRUE)) {
                        drawParams = Collect.paddingOf((layoutDirection == LayoutDirection.Ltr ? drawParams.startPadding(layoutDirection) : drawParams.endPadding(layoutDirection)), 0.0f, (layoutDirection == LayoutDirection.Ltr ? drawParams.endPadding(layoutDirection) : drawParams.startPadding(layoutDirection)), drawParams.bottomPadding(), 2);
                    }
                    ImageSpec then = Collect.wrapWith(Modifiers.FILL_SIZE, drawParams);
                    TransitionState transitionStateArray = ComposeDefaults.resolveTransition(Alignments.DEFAULT, false);
                    int compositeKeyHash = Long.hashCode($composer.compositeKeyHash);
                    ComponentScope compositionContext = $composer.compositionContext();
                    ImageSpec materialize = LayoutHelper.materialize($composer, then);
                    LayoutNodes.COMPANION.getClass();
                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(Logger2.nodeFactory);
                    } else {
                        $composer.useNode();
                    }
                    ComposerSetter.set(ComposeNodeKeys.SET_VALUE, $composer, transitionStateArray);
                    ComposerSetter.set(ComposeNodeKeys.SET_COMPOSITION_CONTEXT, $composer, compositionContext);
                    ComposerSetter.set(ComposeNodeKeys.SET_HASH, $composer, Integer.valueOf(compositeKeyHash));
                    ComposerSetter.init($composer);
                    ComposerSetter.set(ComposeNodeKeys.SET_MODIFIER, $composer, materialize);
                    TypeUtils.provide(Providers.LOCAL.provides(contentColor.getValue()), ViewUtils.composableLambda(1312995233, new ScopeLambda($receiver, (byte) 0), $composer), $composer, 56);
                    $composer.endGroup(true);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String versionName = (String) first;
                Browser openUrl = (Browser) second;
                RowScope $this$SortOption = (RowScope) a1;
                Composer $composer = (Composer) a2;
                int $changed = ((Integer) a3).intValue();
                $this$SortOption.getClass();
                if ($composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                    AboutScreenKt.PlainRow(R.drawable.update, StringResources.stringResource(R.string.app_version, $composer), versionName, null, false, $composer, 0, 24);
                    String stringResource = StringResources.stringResource(R.string.privacy_policy, $composer);
                    String stringResource2 = StringResources.stringResource(R.string.see_how_app_data_is_handled, $composer);
                    boolean changed = $composer.changedInstance(openUrl);
                    Object rememberedValue = $composer.rememberedValue();
                    if (changed || rememberedValue == Composition.EMPTY) {
                        rememberedValue = new UrlOpener(openUrl, (byte) 0);
                        $composer.updateRememberedValue(rememberedValue);
                    }
                    AboutScreenKt.LinkRow(R.drawable.privacy_policy, stringResource, stringResource2, null, false, (Function0) rememberedValue, $composer, 0, 24);
                    String stringResource3 = StringResources.stringResource(R.string.terms_of_use, $composer);
                    String stringResource4 = StringResources.stringResource(R.string.see_the_terms_of_use, $composer);
                    boolean changed2 = $composer.changedInstance(openUrl);
                    Object rememberedValue2 = $composer.rememberedValue();
                    if (changed2 || rememberedValue2 == Composition.EMPTY) {
                        rememberedValue2 = new UrlOpener(openUrl, (byte) 1);
                        $composer.updateRememberedValue(rememberedValue2);
                    }
                    AboutScreenKt.LinkRow(R.drawable.file, stringResource3, stringResource4, null, false, (Function0) rememberedValue2, $composer, 24576, 8);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                PlayerState state = (PlayerState) first;
                Browser openUrl = (Browser) second;
                RowScope $this$item = (RowScope) a1;
                Composer $composer = (Composer) a2;
                int $changed = ((Integer) a3).intValue();
                $this$item.getClass();
                if ($composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                    if (state.updateInfo != null) {
                        $composer.startReplaceableGroup(-2117373521);
                        ItemInfo itemInfo = state.updateInfo;
                        Context context = (Context) $composer.consume(ContextKeyBase.LOCAL_CONTEXT);
                        boolean changed = $composer.changedInstance(openUrl) | $composer.changedInstance(state);
                        Object rememberedValue3 = $composer.rememberedValue();
                        if (changed || rememberedValue3 == Composition.EMPTY) {
                            rememberedValue3 = new TaskLambda(openUrl, state, (byte) 0);
                            $composer.updateRememberedValue(rememberedValue3);
                        }
                        Function0 onClick = (Function0) rememberedValue3;
                        AboutScreenKt.ListItem(itemInfo, context, onClick, null, $composer, 0);
                        $composer.endGroup(false);
                    } else {
                        $composer.startReplaceableGroup(-2117085779);
                        ImageSpec modifier = PaddingModifier.background(Modifiers.height(Modifiers.fillWidth(ModifierCompanion.BASE, 1.0f), 71.0f), ((ColorPalette) $composer.consume(ColorLocals.COLORS)).backgroundColor, ((ShapeHolder) $composer.consume(ShapeLocals.LOCAL_SHAPES)).shape);
                        ComposeDefaults.ContentWrapper(modifier, $composer, 0);
                        $composer.endGroup(false);
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                SuspendFunction1 contextMenuBuilder = (SuspendFunction1) first;
                ContextMenuColors menuColors = (ContextMenuColors) second;
                RowScope $this$ContentHolder = (RowScope) a1;
                Composer $composer = (Composer) a2;
                int $changed = ((Integer) a3).intValue();
                if ($composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                    Object rememberedValue = $composer.rememberedValue();
                    if (rememberedValue == Composition.EMPTY) {
                        rememberedValue = new ContentHolder();
                        $composer.updateRememberedValue(rememberedValue);
                    }
                    ContentHolder menuHolder = (ContentHolder) rememberedValue;
                    menuHolder.items.clear();
                    contextMenuBuilder.invoke(menuHolder);
                    menuHolder.renderContent(menuColors, $composer, 0);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ContentSlot $receiver = (ContentSlot) first;
                ScopeHolder scope = (ScopeHolder) second;
                Composer $composer = (Composer) a2;
                int $changed = ((Integer) a3).intValue();
                if ($composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                    $receiver.content.invoke(scope, $composer, Integer.valueOf(0));
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ContextMessage message = (ContextMessage) first;
                SuspendFunction1 builderBlock = (SuspendFunction1) second;
                SectionScope $this$contentMessage = (SectionScope) a1;
                Composer $composer = (Composer) a2;
                int $changed = ((Integer) a3).intValue();
                $this$contentMessage.getClass();
                if ($composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                    MessageRenderer.render(message.text, builderBlock, $composer, 0);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                SortOrderState order = (SortOrderState) first;
                SuspendFunction1 onChange = (SuspendFunction1) second;
                ColumnScope columnScope = (ColumnScope) a1;
                Composer $composerNonNull = (Composer) a2;
                int $changed = ((Integer) a3).intValue();
                columnScope.getClass();
                if ($composerNonNull.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                    ArrayUtils.SortOrderMenu(order.order, onChange, order.ascending, Collect.padding(Modifiers.fillWidth(ModifierCompanion.BASE, 1.0f), 15.0f, 0.0f, 15.0f, 0.0f, 10), $composerNonNull, 3072, 0);
                } else {
                    $composerNonNull.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                LockState lockState = (LockState) first;
                String statusText = (String) second;
                RowHost $this$StatusButton = (RowHost) a1;
                Composer $composer = (Composer) a2;
                int $changed = ((Integer) a3).intValue();
                $this$StatusButton.getClass();
                if ($composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                    ImageSpec modifier3 = Collect.paddingInset(ModifierCompanion.BASE, 12.0f, 10.0f);
                    VerticalAlignment verticalAlignment2 = Alignments.CENTER;
                    AlignmentRule alignmentRule2 = new AlignmentRule((byte) 4);
                    RowMeasurePolicy measurePolicy2 = RememberStore.remember(new ItemActions(10.0f, true, alignmentRule2), verticalAlignment2, $composer, 54);
                    int compositeKeyHash3 = Long.hashCode($composer.compositeKeyHash);
                    ComponentScope compositionContext3 = $composer.compositionContext();
                    ImageSpec materialize3 = LayoutHelper.materialize($composer, modifier3);
                    LayoutNodes.COMPANION.getClass();
                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(Logger2.nodeFactory);
                    } else {
                        $composer.useNode();
                    }
                    ComposerSetter.set(ComposeNodeKeys.SET_VALUE, $composer, measurePolicy2);
                    ComposerSetter.set(ComposeNodeKeys.SET_COMPOSITION_CONTEXT, $composer, compositionContext3);
                    ComposerSetter.set(ComposeNodeKeys.SET_HASH, $composer, Integer.valueOf(compositeKeyHash3));
                    ComposerSetter.init($composer);
                    ComposerSetter.set(ComposeNodeKeys.SET_MODIFIER, $composer, materialize3);
                    BoxBackgroundKt.BackgroundBox(Durations.painterResource(lockState == LockState.Unlocked ? R.drawable.unlock : R.drawable.lock, $composer, 0), null, Modifiers.padding(ModifierCompanion.BASE, 20.0f), ColorFormat.TRANSPARENT, $composer, 3512, 0);
                    TextStyleSpec textStyle2 = ((TextSettings) $composer.consume(TextStyles.LOCAL_TEXT_STYLE)).style;
                    TextBox.render(statusText, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyleSpec.merge(textStyle2, 0L, 0L, Weight.HEAVY, null, null, 0L, null, 0L, null, 16777211), $composer, 0, 0, 131070);
                    $composer.endGroup(true);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                TextFieldState controller = (TextFieldState) first;
                Function0 targetScroll = (Function0) second;
                Snapshotable $this$TextButton = (Snapshotable) a1;
                Composer $composerNonNull = (Composer) a2;
                int $changed = ((Integer) a3).intValue();
                $this$TextButton.getClass();
                if ($composerNonNull.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                    boolean changed = $composerNonNull.changed(controller) | $composerNonNull.changed(targetScroll);
                    Object rememberedValue6 = $composerNonNull.rememberedValue();
                    if (changed || rememberedValue6 == Composition.EMPTY) {
                        rememberedValue6 = new TaskDispatcher(controller, targetScroll, (byte) 7);
                        $composerNonNull.updateRememberedValue(rememberedValue6);
                    }
                    ButtonKt.Button(null, false, true, null, null, 0L, 0L, (Function0) rememberedValue6, null, Duration3.DEFAULT, $composerNonNull, 805306752, 379);
                } else {
                    $composerNonNull.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Spannable spannable = (Spannable) first;
                FontHolder holder = (FontHolder) second;
                TextStyle spanStyle = (TextStyle) a1;
                int start = ((Integer) a2).intValue();
                int end = ((Integer) a3).intValue();
                FontFamilies fontFamily = spanStyle.fontFamilies;
                Weight fontWeight = spanStyle.weight;
                if (fontWeight == null) {
                    fontWeight = Weight.DEFAULT;
                }
                int fontStyle = spanStyle.fontStyle != null ? spanStyle.fontStyle.value : 0;
                int fontSynthesis = spanStyle.synthesis != null ? spanStyle.synthesis.value : 65535;
                FontResolver fontResolver = (FontResolver) holder.resolver;
                FontResult fontResult = ((FontProvider) fontResolver.provider).resolve(fontFamily, fontWeight, fontStyle, fontSynthesis);
                Typeface loadTypeface;
                if (!(fontResult instanceof LoadedFont)) {
                    Object pending = (fontResolver.cache = new RequestHolder(fontResult, fontResolver.cache)).tertiary;
                    pending.getClass();
                    loadTypeface = (Typeface) pending;
                } else {
                    Object loaded = ((LoadedFont) fontResult).typeface;
                    loaded.getClass();
                    loadTypeface = (Typeface) loaded;
                }
                spannable.setSpan(new TypefaceSpan(loadTypeface, (byte) 1), start, end, 33);
                return Unit.INSTANCE;
            }
        }
    }
}
