/*
 * Packs many unrelated two-argument functions into one class and picks the behaviour by a kind
 * byte fixed at construction. Most kinds are composable bodies that take a composer and change
 * flags; they either draw a tinted icon or feed sample data and remembered callbacks into player
 * settings panels, and some of those remembered callbacks are ContentLambda3 instances of other
 * kinds. The other kinds apply composition locals, image specs or sizing policies to a UI node,
 * fold an element into a task context, complete a pending DataStore update, or act as
 * dependency-injection factories that resolve collaborators from an injection scope. Nothing is
 * shared between calls except what the composer remembers.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.soltetor.android.R;

import java.util.List;
import java.util.concurrent.CancellationException;

public final class ContentLambda3 implements TwoArgFunction {
    /**
     * Selects the branch that invoke takes; values 0 to 28 each have their own case, and any other
     * value, negatives included, falls to the default factory branch.
     */
    public final byte kind;

    public ContentLambda3(byte kind) {
        this.kind = kind;
    }

    /**
     * Casts both arguments to the types its kind expects, so arguments meant for another kind fail
     * with ClassCastException; most branches return the shared unit value, while kinds 19 to 24,
     * kind 26 and the default return a computed object.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        byte kind = this.kind;
        // Sentinel that rememberedValue yields for an unfilled slot; each remember block below
        // compares against it by identity, so a callback is created on first composition and
        // reused afterwards.
        SentinelType empty = SentinelHolder.EMPTY;
        UnitValue unit = UnitValue.INSTANCE;
        switch (kind) {
            case 0:
                {
                    ComposeContext composer = (ComposeContext) first;
                    int flags = (Integer) second;
                    // The second argument is false only when the low two bits of flags equal 2:
                    // flags 2 gives (0, false) and flags 3 gives (1, true). When shouldExecute
                    // declines, skipToGroupEnd skips the group instead of emitting it again.
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // The tint is read through composer.consume, so it follows the nearest
                        // palette provider; kinds 1, 2, 10, 12 and 13 repeat this call and change
                        // only the drawable.
                        BoxBackgroundKt.BackgroundBox(Durations.painterFor(R.drawable.next_outlined, composer, 0), null, null, ((ColorPalette) composer.consume(PaletteLocals.CURRENT)).contentColor, composer, 56, 4);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    ComposeContext composer = (ComposeContext) first;
                    int flags = (Integer) second;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        BoxBackgroundKt.BackgroundBox(Durations.painterFor(R.drawable.minus, composer, 0), null, null, ((ColorPalette) composer.consume(PaletteLocals.CURRENT)).contentColor, composer, 56, 4);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    ComposeContext composer = (ComposeContext) first;
                    int flags = (Integer) second;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        BoxBackgroundKt.BackgroundBox(Durations.painterFor(R.drawable.plus, composer, 0), null, null, ((ColorPalette) composer.consume(PaletteLocals.CURRENT)).contentColor, composer, 56, 4);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Server selector preview: a fixed list of four options, "mimi" passed as the selected
            // name, and a remembered CallbackLambda of kind 27.
            case 3:
                {
                    ComposeContext composer = (ComposeContext) first;
                    int flags = (Integer) second;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // The option list is rebuilt every time this branch executes, unlike the
                        // callback, which the composer keeps.
                        OptionList options = new OptionList(ListUtils.listOf(new ServerOption[]{new ServerOption("mimi", "Hard sub, Fastest, High quality", false),
                                new ServerOption("shiro", "Soft sub, Good, Multi quality", true),
                                new ServerOption("punch", "Hard sub, Fastest, High quality", false),
                                new ServerOption("poko", "Soft sub, Good, Multi quality", false)}));
                        Object stored = composer.rememberedValue();
                        // On first composition the slot holds the sentinel, so a new
                        // CallbackLambda is created and stored; later passes reuse the same
                        // instance, which keeps the callback argument stable across
                        // recompositions.
                        if (stored == empty) {
                            stored = new CallbackLambda((byte) 27);
                            composer.updateRememberedValue(stored);
                        }
                        PlayerSettingsPanels.serverSelector(options, Float.NaN, "mimi", false, (OneArgFunction) stored, composer, 28080);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Ignores the composer and only unboxes the Boolean, so a null second argument throws
            // NullPointerException; kind 11 remembers this kind as its two-argument callback.
            case 4:
                ((Boolean) second).booleanValue();
                return unit;
            // Same no-op as kind 4; kind 9 remembers this one.
            case 5:
                ((Boolean) second).booleanValue();
                return unit;
            // Quality selector preview with five labels, "1080p" passed as the current value, and
            // a remembered CallbackLambda of kind 26.
            case 6:
                {
                    ComposeContext composer = (ComposeContext) first;
                    int flags = (Integer) second;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        List list = ListUtils.listOf(new String[]{"1080p", "720p", "480p", "360p", "Auto"});
                        Object stored = composer.rememberedValue();
                        if (stored == empty) {
                            stored = new CallbackLambda((byte) 26);
                            composer.updateRememberedValue(stored);
                        }
                        PlayerSettingsPanels.qualitySelector("1080p", list, Float.NaN, false, (OneArgFunction) stored, composer, 28086);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Speed selector preview at speed 1.0 with a remembered CallbackLambda of kind 25; no
            // list is built in this branch.
            case 7:
                {
                    ComposeContext composer = (ComposeContext) first;
                    int flags = (Integer) second;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        Object stored = composer.rememberedValue();
                        if (stored == empty) {
                            stored = new CallbackLambda((byte) 25);
                            composer.updateRememberedValue(stored);
                        }
                        PlayerSettingsPanels.speedSelector(1.0F, (OneArgFunction) stored, composer, 54);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    ComposeContext composer = (ComposeContext) first;
                    int flags = (Integer) second;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // The selected source is a separate object built with the same fields as
                        // the first list entry.
                        SubtitleSource selected = new SubtitleSource("en", "en", "English", true);
                        List list = ListUtils.listOf(new SubtitleSource[]{new SubtitleSource("en", "en", "English", true),
                                new SubtitleSource("id", "id", "Indonesian", false), new SubtitleSource("th", "th", "Thai", false)});
                        Object stored = composer.rememberedValue();
                        if (stored == empty) {
                            stored = new CallbackLambda((byte) 18);
                            composer.updateRememberedValue(stored);
                        }
                        PlayerSettingsPanels.subtitleSelector(true, selected, list, Float.NaN, (OneArgFunction) stored, composer, 27654);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Download sheet preview with no current download (the first argument is null), four
            // quality labels and seven remembered callbacks.
            case 9:
                {
                    ComposeContext composer = (ComposeContext) first;
                    int flags = (Integer) second;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        List list = ListUtils.listOf(new String[]{"1080p", "720p", "480p", "360p"});
                        // Each rememberedValue call reads the next remembered slot in turn, so the
                        // seven lookups below must keep their order and count; inserting, removing
                        // or reordering one could hand a stored object to the wrong parameter on
                        // recomposition and fail its cast.
                        Object firstStored = composer.rememberedValue();
                        if (firstStored == empty) {
                            firstStored = new CallbackLambda((byte) 22);
                            composer.updateRememberedValue(firstStored);
                        }
                        OneArgFunction firstCallback = (OneArgFunction) firstStored;
                        Object secondStored = composer.rememberedValue();
                        if (secondStored == empty) {
                            secondStored = new CallbackLambda((byte) 23);
                            composer.updateRememberedValue(secondStored);
                        }
                        OneArgFunction secondCallback = (OneArgFunction) secondStored;
                        Object thirdStored = composer.rememberedValue();
                        if (thirdStored == empty) {
                            thirdStored = new ActionLambda((byte) 19);
                            composer.updateRememberedValue(thirdStored);
                        }
                        NoArgFunction firstAction = (NoArgFunction) thirdStored;
                        Object fourthStored = composer.rememberedValue();
                        if (fourthStored == empty) {
                            fourthStored = new CallbackLambda((byte) 24);
                            composer.updateRememberedValue(fourthStored);
                        }
                        OneArgFunction thirdCallback = (OneArgFunction) fourthStored;
                        Object fifthStored = composer.rememberedValue();
                        if (fifthStored == empty) {
                            fifthStored = new ActionLambda((byte) 20);
                            composer.updateRememberedValue(fifthStored);
                        }
                        NoArgFunction secondAction = (NoArgFunction) fifthStored;
                        Object sixthStored = composer.rememberedValue();
                        if (sixthStored == empty) {
                            // The two-argument callback is this class itself with kind 5, which
                            // only unboxes a Boolean.
                            sixthStored = new ContentLambda3((byte) 5);
                            composer.updateRememberedValue(sixthStored);
                        }
                        TwoArgFunction pairCallback = (TwoArgFunction) sixthStored;
                        Object seventhStored = composer.rememberedValue();
                        if (seventhStored == empty) {
                            seventhStored = new ActionLambda((byte) 21);
                            composer.updateRememberedValue(seventhStored);
                        }
                        NoArgFunction thirdAction = (NoArgFunction) seventhStored;
                        // Kind 11 makes the same call with a sample download, other callback kinds
                        // and a different first trailing integer.
                        PlayerSettingsPanels.downloadSheet(null, null, list, true, true, 1, Float.NaN, StorageOption.Internal, firstCallback, false, false, false, false,
                                secondCallback, firstAction, thirdCallback, secondAction, pairCallback, thirdAction, composer, 920350134, 115043766);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    ComposeContext composer = (ComposeContext) first;
                    int flags = (Integer) second;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        BoxBackgroundKt.BackgroundBox(Durations.painterFor(R.drawable.mic, composer, 0), null, null, ((ColorPalette) composer.consume(PaletteLocals.CURRENT)).contentColor, composer, 56, 4);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Download sheet preview like kind 9, but with a sample episode download in the
            // DOWNLOADING state and a progress argument of 45.0.
            case 11:
                {
                    ComposeContext composer = (ComposeContext) first;
                    int flags = (Integer) second;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        StorageType storage = StorageType.INTERNAL;
                        // The metadata timestamp comes from the clock each time this branch
                        // executes, so the sample object differs from one execution to the next.
                        long currentTimeMillis = System.currentTimeMillis();
                        OfflineDownloadMetadata metadata = new OfflineDownloadMetadata(0, "one-piece-abcd", 1, Integer.valueOf(1), "One Piece", "I'm Luffy!", 1, "",
                                "", null, Boolean.FALSE, null, null, null, null, "kiwi", "sub", storage, "1080p", "", "",
                                DrawMode.DEFAULT, null, null, null, currentTimeMillis, null, null, null, null, null, null,
                                -67108351);
                        DownloadStatus status = DownloadStatus.DOWNLOADING;
                        EpisodeDownload download = new EpisodeDownload("1", metadata, status, 45.0F, 104857600L, 262144000L, 0, false, null, null, null, 7704);
                        List list = ListUtils.listOf(new String[]{"1080p", "720p", "480p", "360p"});
                        Object firstStored = composer.rememberedValue();
                        if (firstStored == empty) {
                            firstStored = new CallbackLambda((byte) 19);
                            composer.updateRememberedValue(firstStored);
                        }
                        OneArgFunction firstCallback = (OneArgFunction) firstStored;
                        Object secondStored = composer.rememberedValue();
                        if (secondStored == empty) {
                            secondStored = new CallbackLambda((byte) 20);
                            composer.updateRememberedValue(secondStored);
                        }
                        OneArgFunction secondCallback = (OneArgFunction) secondStored;
                        Object thirdStored = composer.rememberedValue();
                        if (thirdStored == empty) {
                            thirdStored = new ActionLambda((byte) 16);
                            composer.updateRememberedValue(thirdStored);
                        }
                        NoArgFunction firstAction = (NoArgFunction) thirdStored;
                        Object fourthStored = composer.rememberedValue();
                        if (fourthStored == empty) {
                            fourthStored = new CallbackLambda((byte) 21);
                            composer.updateRememberedValue(fourthStored);
                        }
                        OneArgFunction thirdCallback = (OneArgFunction) fourthStored;
                        Object fifthStored = composer.rememberedValue();
                        if (fifthStored == empty) {
                            fifthStored = new ActionLambda((byte) 17);
                            composer.updateRememberedValue(fifthStored);
                        }
                        NoArgFunction secondAction = (NoArgFunction) fifthStored;
                        Object sixthStored = composer.rememberedValue();
                        if (sixthStored == empty) {
                            // Remembers kind 4, the Boolean no-op, as the two-argument callback.
                            sixthStored = new ContentLambda3((byte) 4);
                            composer.updateRememberedValue(sixthStored);
                        }
                        TwoArgFunction pairCallback = (TwoArgFunction) sixthStored;
                        Object seventhStored = composer.rememberedValue();
                        if (seventhStored == empty) {
                            seventhStored = new ActionLambda((byte) 18);
                            composer.updateRememberedValue(seventhStored);
                        }
                        NoArgFunction thirdAction = (NoArgFunction) seventhStored;
                        PlayerSettingsPanels.downloadSheet(download, null, list, true, true, 1, Float.NaN, StorageOption.Internal, firstCallback, false, false, false, false,
                                secondCallback, firstAction, thirdCallback, secondAction, pairCallback, thirdAction, composer, 920350128, 115043766);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 12:
                {
                    ComposeContext composer = (ComposeContext) first;
                    int flags = (Integer) second;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        BoxBackgroundKt.BackgroundBox(Durations.painterFor(R.drawable.closed_caption, composer, 0), null, null, ((ColorPalette) composer.consume(PaletteLocals.CURRENT)).contentColor, composer, 56, 4);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 13:
                {
                    ComposeContext composer = (ComposeContext) first;
                    int flags = (Integer) second;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        BoxBackgroundKt.BackgroundBox(Durations.painterFor(R.drawable.server, composer, 0), null, null, ((ColorPalette) composer.consume(PaletteLocals.CURRENT)).contentColor, composer, 56, 4);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Draws nothing; it only follows the skip protocol, so the group is skipped whenever
            // shouldExecute declines.
            case 14:
                {
                    ComposeContext composer = (ComposeContext) first;
                    int flags = (Integer) second;
                    if (!composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Applies an image spec to the node; the UiNodeApi argument must be a UiNode or the
            // cast fails.
            case 15:
                {
                    UiNodeApi nodeApi = (UiNodeApi) first;
                    ImageSpec spec = (ImageSpec) second;
                    ((UiNode) nodeApi).setImageSpec(spec);
                    return unit;
                }
            // Applies a new set of composition locals to a node. It stores them, pushes the theme,
            // layout direction and view settings read from them into the node, and then schedules
            // updates for elements that read locals.
            case 16:
                {
                    UiNodeApi nodeApi = (UiNodeApi) first;
                    LocalValues locals = (LocalValues) second;
                    UiNode node = (UiNode) nodeApi;
                    node.compositionLocals = locals;
                    CuePositions nodes = node.nodes;
                    LocalKey themeKey = CompositionLocals.themeSettings;
                    ComponentScope themeScope = (ComponentScope) locals;
                    // Theme settings are applied on every call, while the layout direction below
                    // triggers work only when it changes.
                    node.applyThemeSettings((ThemeSettings) ScopeUtils.readLocal(themeScope, themeKey));
                    LocalKey directionKey = CompositionLocals.layoutDirection;
                    ComponentScope scope = (ComponentScope) locals;
                    LayoutDirectionValue direction = (LayoutDirectionValue) ScopeUtils.readLocal(scope, directionKey);
                    // On a direction change the node re-measures, and the parent's layer is
                    // invalidated, or the hosting view when there is no parent, so the change gets
                    // redrawn; an unchanged direction skips all of this.
                    if (node.layoutDirection != direction) {
                        node.layoutDirection = direction;
                        node.invalidateMeasurements();
                        UiNode parent = node.getParentNode();
                        if (parent != null) {
                            parent.invalidateLayer();
                        } else {
                            View view = node.view;
                            if (view != null) {
                                view.invalidate();
                            }
                        }
                        node.invalidateLayers();
                        // Each element in the chain, starting from the head and following child
                        // links, is told about the new direction.
                        for (ElementNode child = (ElementNode) nodes.head; child != null; child = child.child) {
                            child.onLayoutDirectionChange();
                        }
                    }
                    // View settings are read from scope, which is the same locals object as
                    // themeScope, after the direction work is done.
                    node.applyViewSettings((ViewSettings) ScopeUtils.readLocal(scope, CompositionLocals.viewSettings));
                    // Notify every element that consumes local values (kind bit 0x8000), including delegated ones
                    ElementNode element = (ElementNode) nodes.head;
                    // The head's aggregateChildKindSet gates the walk: if bit 0x8000 is clear
                    // there, the loop is skipped and unit is returned.
                    if ((element.aggregateChildKindSet & 0x8000) != 0) {
                        for (; element != null; element = element.child) {
                            if ((element.kindSet & 0x8000) != 0) {
                                ElementNode current = element;
                                CueInfo pending = null;
                                // Depth-first walk that uses current and a lazily created pending
                                // stack; each element with the bit is handled, and delegating
                                // elements are expanded into their matching delegates.
                                while (current != null) {
                                    if (current instanceof LocalConsumerNode) {
                                        ElementNode target = current.node;
                                        // Attached consumers get an update scheduled right away;
                                        // detached ones are only marked with needsUpdate.
                                        if (target.isAttached) {
                                            NodeUpdates.scheduleUpdate(target);
                                        } else {
                                            target.needsUpdate = true;
                                        }
                                    } else if ((current.kindSet & 0x8000) != 0 && current instanceof DelegatingElementNode) {
                                        ElementNode delegate = ((DelegatingElementNode) current).delegate;
                                        int count = 0;
                                        for (; delegate != null; delegate = delegate.child) {
                                            if ((delegate.kindSet & 0x8000) != 0) {
                                                // With exactly one matching delegate the walk moves
                                                // straight into it without using the stack; from the
                                                // second match on, the delegate already held and
                                                // each further one are pushed to pending. For
                                                // example, if delegates A and B both carry the bit,
                                                // A becomes current, then B's match pushes A and B
                                                // and clears current, and both are popped later.
                                                if (++count == 1) {
                                                    current = delegate;
                                                } else {
                                                    if (pending == null) {
                                                        // The stack is created only when a second matching
                                                        // delegate appears, and starts with room for 16
                                                        // entries.
                                                        ElementNode[] items = new ElementNode[16];
                                                        pending = new CueInfo(items, 0);
                                                    }
                                                    if (current != null) {
                                                        pending.add(current);
                                                        current = null;
                                                    }
                                                    pending.add(delegate);
                                                }
                                            }
                                        }
                                        // Continuing skips the pop, so the single delegate is
                                        // handled next; with zero or several matches the next
                                        // element comes from pending instead.
                                        if (count == 1) {
                                            continue;
                                        }
                                    }
                                    // Takes the most recently pushed pending element as the next
                                    // one to handle.
                                    current = VectorUtils.popLast(pending);
                                }
                            }
                            // Returns from invoke as soon as an element's aggregate set lacks bit
                            // 0x8000; the result is unit either way.
                            if ((element.aggregateChildKindSet & 0x8000) == 0) {
                                return unit;
                            }
                        }
                    }
                    return unit;
                }
            // Sets the node's sizing policy; like kind 15, it requires a UiNode.
            case 17:
                {
                    UiNodeApi nodeApi = (UiNodeApi) first;
                    SizingPolicy policy = (SizingPolicy) second;
                    ((UiNode) nodeApi).setSizingPolicy(policy);
                    return unit;
                }
            // Only unboxes the Integer; returns unit and has no other effect.
            case 18:
                ((Integer) second).getClass();
                return unit;
            // Returns the character of the pair's first value at the given index, boxed as a
            // Character; the first value must be a String and the index must be within its length,
            // or ClassCastException or StringIndexOutOfBoundsException is thrown.
            case 19:
                {
                    EntryPair pair = (EntryPair) first;
                    int index = (Integer) second;
                    return ((String) pair.first).charAt(index);
                }
            // Always answers false, after checking that the Integer argument is not null.
            case 20:
                ((Integer) second).getClass();
                return Boolean.FALSE;
            case 21:
                {
                    TaskContext context = (TaskContext) first;
                    ContextElementInterface element = (ContextElementInterface) second;
                    TaskContext result = element;
                    // Removing the element's key first means an element already present under that
                    // key is replaced rather than duplicated.
                    TaskContext remaining = context.minusKey(element.getKey());
                    EmptyTaskContext none = EmptyTaskContext.INSTANCE;
                    // Adds the element to the context while keeping the interceptor element on top
                    if (remaining != none) {
                        InterceptorKey interceptorKey = InterceptorKey.KEY;
                        ContextInterceptor interceptor = (ContextInterceptor) remaining.get(interceptorKey);
                        if (interceptor == null) {
                            result = new CombinedTaskContext(element, remaining);
                        } else {
                            TaskContext rest = remaining.minusKey(interceptorKey);
                            // If the interceptor was the only other element, the result pairs it
                            // directly with the new element.
                            if (rest == none) {
                                result = new CombinedTaskContext(interceptor, result);
                            } else {
                                CombinedTaskContext combined = new CombinedTaskContext(element, rest);
                                result = new CombinedTaskContext(interceptor, combined);
                            }
                        }
                    }
                    // When the context was empty or held only this element's key, remaining is
                    // empty and the element alone is returned.
                    return result;
                }
            // Returns the Boolean accumulator unchanged after checking the element for null, so a
            // fold using this kind keeps its initial value.
            case 22:
                {
                    boolean booleanValue = (Boolean) first;
                    ((ContextElementInterface) second).getClass();
                    return booleanValue;
                }
            // Kinds 23 and 24 both add the element to the context with plus, which suits them for
            // use as a fold step.
            case 23:
                return ((TaskContext) first).plus((ContextElementInterface) second);
            case 24:
                return ((TaskContext) first).plus((ContextElementInterface) second);
            // Completes the pending update's result with the given error, or with a
            // CancellationException carrying a fixed message when the scope ended without an
            // error.
            case 25:
                {
                    DownloadKey key = (DownloadKey) first;
                    Throwable error = (Throwable) second;
                    key.result.completeWith(error == null
                            ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                            : error);
                    return unit;
                }
            // Factory: the String comes from the parameters supplied at injection time, and the
            // other three collaborators are resolved from the scope, with null passed for both
            // remaining resolve arguments.
            case 26:
                {
                    InjectionScope scope = (InjectionScope) first;
                    DefinitionParameters parameters = (DefinitionParameters) second;
                    String s = (String) parameters.getInjectedParameter(TypeRef.of(String.class));
                    CachedSource cachedSource = (CachedSource) scope.resolve(TypeRef.of(CachedSource.class), null, null);
                    Database database = (Database) scope.resolve(TypeRef.of(Database.class), null, null);
                    SourceHolder sourceHolder = (SourceHolder) scope.resolve(TypeRef.of(SourceHolder.class), null, null);
                    return new AccountSource(cachedSource, database, sourceHolder, s);
                }
            case 27:
                ((Integer) second).getClass();
                // Runs the main screen preview with changed flags built fresh from 1; the Integer
                // passed in is only checked for null.
                ScreenPreviews.mainPreview(RuntimeHelper.updateChangedFlags(1), (ComposeContext) first);
                return unit;
            // Same as kind 27, but for the compact preview.
            case 28:
                ((Integer) second).getClass();
                ScreenPreviews.compactPreview(RuntimeHelper.updateChangedFlags(1), (ComposeContext) first);
                return unit;
            // Any other kind builds a DownloadSettingsRepository from the Context resolved in the
            // scope; the second argument is not used.
            default:
                {
                    InjectionScope scope = (InjectionScope) first;
                    return new DownloadSettingsRepository((Context) scope.resolve(TypeRef.of(Context.class), null, null));
                }
        }
    }

    /**
     * The arity argument is not stored, so objects built here behave exactly like those from the
     * single-argument constructor with the same kind.
     */
    public ContentLambda3(int arity, byte kind) {
        this.kind = kind;
    }
}
