/*
 * Dispatches a two-argument call to one of many small bodies chosen by the stored selector byte.
 * Composition cases receive a Composer and an Integer. Dependency-injection cases receive a Scope
 * and DefinitionParameters and resolve their constructor arguments from the scope. The node cases
 * receive a node and one property value, which they set on the node's View. The string cases serve
 * as folding steps, each call appending one element to an accumulated builder or prefix, and
 * nothing but the selector is shared between calls.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.unity3d.services.core.network.domain.CleanupDirectory;

import java.io.File;


// ComposeDispatcher's selectors other than 0-3 and 18, moved out of the first commit's merged file
// (src/main/java/unnamed/ComposeDispatcher.java keeps the Details not-available message and spinner, About's background
// and header restarts and the ad manager's Koin definition): library pieces (collection and coroutine-context toString
// joins, charAt lambdas, remembered values, a 260 ms tween, AndroidView node setters), the Koin definitions of
// DependencyHolder, ContextProvider, ThemeColors and the (PreferenceStore, ContextProvider) UpdateFlows, and the restart
// of the held SharedUtils.bindWindow (16); they wait here as invoke's branches.
final class ComposeDispatcherHeldCases {
    /**
     * Fixed at construction. Any value without a case of its own, including 0 to 3 and 18, runs
     * the default join.
     */
    public final byte selector;

    ComposeDispatcherHeldCases(final byte selector) {
        this.selector = selector;
    }

    ComposeDispatcherHeldCases(final int flags, final byte selector) {
        this.selector = selector;
    }

    /**
     * Casts both arguments to the types the chosen case expects; a mismatch throws
     * ClassCastException before any work is done.
     */
    public final Object invoke(final Object p1, final Object p2) {
        byte selector = this.selector;
        switch (selector) {
            default: {
                // Worked example: a builder holding [ becomes [a after element a, then [a, b after
                // element b, since the length check passes only from the second element on.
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
                // Both arguments are null-checked through getClass before the join, so a null
                // throws NullPointerException.
                prefix.getClass();
                contextElement.getClass();
                String joined;
                // An empty prefix yields just the element text; otherwise it is "prefix, element".
                if (prefix.length() == 0) {
                    joined = contextElement.toString();
                } else {
                    // With prefix A and element B the result is A, B. Fed back as the next prefix,
                    // a further element C gives A, B, C.
                    joined = (new StringBuilder(prefix)).append(", ").append(contextElement).toString();
                }

                return joined;
            }
            case 27: {
                // Passes the pair and the file unchanged to CleanupDirectory.a and returns its
                // result.
                return CleanupDirectory.a((EntryPair) p1, (File) p2);
            }
            case 26: {
                HttpMethod method = (HttpMethod)p1;
                int index = (Integer)p2;
                // A null method throws here. The name character is returned boxed as a Character,
                // since invoke returns Object.
                method.getClass();
                // Throws if index is outside the method name.
                return method.name.charAt(index);
            }
            case 25: {
                // The Integer argument is only null-checked. Cases 23 to 25 share this shape,
                // opening and closing one replaceable group around building the returned holder.
                Composer composer = (Composer)p1;
                ((Integer)p2).getClass();
                // Each remembered-value case uses its own group key so the three groups stay
                // distinct in the composition.
                composer.startReplaceableGroup(1740974271);
                // A new RememberedValue(0) is constructed and returned on every call; nothing is
                // read back from the composer.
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
                // The Context comes from the scope's own definitions, so the scope must provide
                // one or this resolution fails.
                return new ContextProvider((Context) scope.get(TypeRef.of(Context.class), null, null));
            }
            case 19: {
                Scope scope = (Scope)p1;
                DefinitionParameters parameters = (DefinitionParameters)p2;
                scope.getClass();
                parameters.getClass();
                // The scope must hold definitions for both PreferenceStore and ContextProvider.
                // PreferenceStore is resolved first, since Java evaluates arguments left to right.
                return new UpdateFlows((PreferenceStore) scope.get(TypeRef.of(PreferenceStore.class), null, null), (ContextProvider) scope.get(TypeRef.of(ContextProvider.class), null, null));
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
                // Apart from its null check the incoming Integer is ignored, and
                // RuntimeHelper.key(1) is passed in its place.
                ScreenHelpers.showEmptyState(RuntimeHelper.key(1), composer);
                return Unit.INSTANCE;
            }
            case 15: {
                AnimationState initialState = (AnimationState)p1;
                AnimationState targetState = (AnimationState)p2;
                // Both animation states are ignored; every transition gets the same 260 ms tween.
                return Durations.tween(260, 2, Easing.INSTANCE);
            }
            // Cases 5 through 14 share one shape: the node is turned into its View through
            // ObjectUtils2.asView, one property is set from the second argument, and Unit is
            // returned.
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
                // The value is read at call time, so each call returns the state's current value.
                return holder.state.getValue();
            }        }
    }
}
