package unnamed;

import android.content.Context;
import android.view.View;

import com.soltetor.android.R;
import com.unity3d.services.core.network.domain.CleanupDirectory;

import java.io.File;

/**
 * A multi-purpose two-argument function whose behaviour is chosen by selector; each case casts p1
 * and p2 to its own types, so a wrong pairing throws ClassCastException.
 */
public final class ComposeDispatcher implements Function2 {
    public final byte selector;

    public ComposeDispatcher(final byte selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        byte selector = this.selector;
        switch (selector) {
            default: {
                StringBuilder builder = (StringBuilder) p1;
                ListElement element = (ListElement) p2;
                // Separator added only once the builder holds more than one character, so a
                // builder seeded with one opening character gets no leading comma.
                if (builder.length() > 1) {
                    builder.append(", ");
                }
                return builder.append(element);
            }
            case 28: {
                String prefix = (String) p1;
                ContextElementInterface contextElement = (ContextElementInterface) p2;
                prefix.getClass();
                contextElement.getClass();
                String joined;
                // An empty prefix yields just the element text; otherwise it is "prefix, element".
                if (prefix.length() == 0) {
                    joined = contextElement.toString();
                } else {
                    joined = (new StringBuilder(prefix)).append(", ").append(contextElement).toString();
                }

                return joined;
            }
            case 27: {
                return CleanupDirectory.a((EntryPair) p1, (File) p2);
            }
            case 26: {
                HttpMethod method = (HttpMethod)p1;
                int index = (Integer)p2;
                method.getClass();
                // Throws if index is outside the method name.
                return method.name.charAt(index);
            }
            case 25: {
                Composer composer = (Composer)p1;
                ((Integer)p2).getClass();
                // Each remembered-value case uses its own group key so the three groups stay
                // distinct in the composition.
                composer.startReplaceableGroup(1740974271);
                RememberedValue value = new RememberedValue(0);
                composer.endGroup(false);
                return value;
            }
            case 24: {
                Composer composer = (Composer)p1;
                ((Integer)p2).getClass();
                composer.startReplaceableGroup(-303914756);
                RememberedValue value = new RememberedValue(0);
                composer.endGroup(false);
                return value;
            }
            case 23: {
                Composer composer = (Composer)p1;
                ((Integer)p2).getClass();
                composer.startReplaceableGroup(889567602);
                RememberedValue value = new RememberedValue(0);
                composer.endGroup(false);
                return value;
            }
            case 22: {
                Scope scope = (Scope)p1;
                DefinitionParameters parameters = (DefinitionParameters)p2;
                scope.getClass();
                parameters.getClass();
                // Dependency-injection factory: resolves ThemeSource from the scope with no
                // qualifier or parameters.
                return new ThemeColors((ThemeSource) scope.get(TypeRef.of(ThemeSource.class), null, null));
            }
            case 21: {
                CharSequence sequence = (CharSequence) p1;
                int index = (Integer) p2;
                sequence.getClass();
                return sequence.charAt(index);
            }
            case 20: {
                Scope scope = (Scope)p1;
                DefinitionParameters parameters = (DefinitionParameters)p2;
                scope.getClass();
                parameters.getClass();
                return new ContextProvider((Context) scope.get(TypeRef.of(Context.class), null, null));
            }
            case 19: {
                Scope scope = (Scope)p1;
                DefinitionParameters parameters = (DefinitionParameters)p2;
                scope.getClass();
                parameters.getClass();
                return new UpdateFlows((PreferenceStore) scope.get(TypeRef.of(PreferenceStore.class), null, null), (ContextProvider) scope.get(TypeRef.of(ContextProvider.class), null, null));
            }
            case 18: {
                Scope scope = (Scope)p1;
                DefinitionParameters parameters = (DefinitionParameters)p2;
                scope.getClass();
                parameters.getClass();
                // Builds a new manager each call without using the scope.
                return new RewardedAdManager(new AdsFactory());
            }
            case 17: {
                Scope scope = (Scope)p1;
                DefinitionParameters parameters = (DefinitionParameters)p2;
                scope.getClass();
                parameters.getClass();
                return new DependencyHolder((SharedDependency) scope.get(TypeRef.of(SharedDependency.class), null, null));
            }
            case 16: {
                Composer composer = (Composer)p1;
                ((Integer)p2).getClass();
                ScreenHelpers.showEmptyState(RuntimeHelper.key(1), composer);
                return Unit.INSTANCE;
            }
            case 15: {
                AnimationState initialState = (AnimationState)p1;
                AnimationState targetState = (AnimationState)p2;
                // Both animation states are ignored; every transition gets the same 260 ms tween.
                return Durations.tween(260, 2, Easing.INSTANCE);
            }
            case 14: {
                Logger2 node = (Logger2)p1;
                ImageSpec modifier = (ImageSpec)p2;
                ObjectUtils2.asView(node).setModifier(modifier);
                return Unit.INSTANCE;
            }
            case 13: {
                Logger2 node = (Logger2)p1;
                SuspendFunction1 block = (SuspendFunction1)p2;
                ObjectUtils2.asView(node).setReleaseBlock(block);
                return Unit.INSTANCE;
            }
            case 12: {
                Logger2 node = (Logger2)p1;
                SuspendFunction1 block = (SuspendFunction1)p2;
                ObjectUtils2.asView(node).setUpdateBlock(block);
                return Unit.INSTANCE;
            }
            case 11: {
                Logger2 node = (Logger2)p1;
                SuspendFunction1 block = (SuspendFunction1)p2;
                // Cases 11 and 13 set the same release block, as 10 and 12 do the update block.
                ObjectUtils2.asView(node).setReleaseBlock(block);
                return Unit.INSTANCE;
            }
            case 10: {
                Logger2 node = (Logger2)p1;
                SuspendFunction1 block = (SuspendFunction1)p2;
                ObjectUtils2.asView(node).setUpdateBlock(block);
                return Unit.INSTANCE;
            }
            case 9: {
                Logger2 node = (Logger2)p1;
                SuspendFunction1 block = (SuspendFunction1)p2;
                ObjectUtils2.asView(node).setResetBlock(block);
                return Unit.INSTANCE;
            }
            case 8: {
                Logger2 node = (Logger2)p1;
                LayoutDirection layoutDirection = (LayoutDirection)p2;
                View view = ObjectUtils2.asView(node);
                // Only ordinals 0 and 1 are mapped to view directions 0 and 1; any other ordinal
                // throws.
                int direction = layoutDirection.ordinal();
                if (direction != 0) {
                    if (direction != 1) {
                        DebugShaderListener.throwUnsupported();
                        return null;
                    }

                    direction = 1;
                } else {
                    direction = 0;
                }

                view.setLayoutDirection(direction);
                return Unit.INSTANCE;
            }
            case 7: {
                Logger2 node = (Logger2)p1;
                SavedStateOwner owner = (SavedStateOwner)p2;
                ObjectUtils2.asView(node).setSavedStateRegistryOwner(owner);
                return Unit.INSTANCE;
            }
            case 6: {
                Logger2 node = (Logger2)p1;
                CompositionLocal owner = (CompositionLocal)p2;
                ObjectUtils2.asView(node).setLifecycleOwner(owner);
                return Unit.INSTANCE;
            }
            case 5: {
                Logger2 node = (Logger2)p1;
                ThemeSettings density = (ThemeSettings)p2;
                ObjectUtils2.asView(node).setDensity(density);
                return Unit.INSTANCE;
            }
            case 4: {
                ReceiverScope receiverScope = (ReceiverScope)p1;
                MutableHolder holder = (MutableHolder)p2;
                return holder.state.getValue();
            }
            case 3: {
                Composer composer = (Composer)p1;
                ((Integer)p2).getClass();
                AboutScreenKt.AboutHeader(RuntimeHelper.key(1), composer);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer)p1;
                ((Integer)p2).getClass();
                AboutScreenKt.AboutBackground(RuntimeHelper.key(1), composer);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)p1;
                int changed = (Integer)p2;
                // Runs the body unless bits 0-1 of changed equal 2 and the composer allows
                // skipping; the XOR with true is the same test as != 2 in case 0.
                if (composer.shouldExecute(changed & 1, (changed & 3) == 2 ^ true)) {
                    ColorScheme2 colorScheme = AppTheme.colorScheme;
                    TransitionState transitionstate = ComposeDefaults.resolveTransition(ColorTokens.Surface, false);
                    int compositeKey = Long.hashCode(composer.contextId);
                    ComponentScope compositionScope = composer.getCompositionScope();
                    ImageSpec imageSpec = LayoutHelper.buildImageSpec(composer, colorScheme);
                    Tracing.tracer.getClass();
                    // Defaults must be opened before the node values below are set.
                    composer.startDefaults();
                    if (composer.skipping) {
                        composer.sourceInformation(Logger2.INFO);
                    } else {
                        composer.endDefaults();
                    }

                    // Node values are set in a fixed order, with endSetup after the hash key and
                    // before the image spec.
                    ComposerSetter.set(ComposeNodeKeys.TRANSITION_KEY, composer, transitionstate);
                    ComposerSetter.set(ComposeNodeKeys.SCOPE_KEY, composer, compositionScope);
                    Integer key = compositeKey;
                    ComposerSetter.set(ComposeNodeKeys.HASH_KEY, composer, key);
                    ComposerSetter.endSetup(composer);
                    ComposerSetter.set(ComposeNodeKeys.IMAGE_KEY, composer, imageSpec);
                    ProgressIndicators.draw(null, ((ThemeValues) composer.consume(LocalThemeValues.INSTANCE)).color, 0.0F, 0L, 0, 0.0F, composer, 0, 61);
                    composer.endGroup(true);
                } else {
                    composer.skipCurrentGroup();
                }

                return Unit.INSTANCE;
            }
            case 0: {
                Composer composer = (Composer)p1;
                int changed = (Integer)p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // 384 is the change mask handed to showMessage, and the final 0 its defaults
                    // mask.
                    IoUtils.showMessage(ResourceHelper.stringResource(R.string.oops_no_details_found, composer), ResourceHelper.stringResource(R.string.anime_details_not_available, composer), AppTheme.colorScheme, composer, 384, 0);
                } else {
                    composer.skipCurrentGroup();
                }

                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The flags argument is ignored; only selector is kept.
     */
    public ComposeDispatcher(final int flags, final byte selector) {
        this.selector = selector;
    }
}
