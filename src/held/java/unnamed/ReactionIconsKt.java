/*
 * Compose helpers for reaction icons, plus small unrelated utilities for rounded rectangles,
 * dependency registration, strings, hashing and coroutine start-up. ThumbIcon and TintedThumbIcon
 * build ContentParams from composition-local context and config and hand rendering to
 * ContentRenderer after repacking the changed-flag bits. LikeButton draws a dislike icon, or a
 * like icon that can play a Lottie animation chosen by background luminance, keeping its state in
 * remembered slots read and written in a fixed order on every composition. The remaining static
 * methods stand alone and share no state.
 */
package unnamed;

import android.content.Context;

import com.soltetor.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class ReactionIconsKt {
    /**
     * The shared image loader is looked up from the Context composition local.
     */
    public static final void ThumbIcon(Object model, String contentDescription, ImageSpec imageSpec, LongCombiner longCombiner, Composer composer, int changedFlags) {
        ImageLoader imageLoader = ImageLoaderHolder.getSharedLoader((Context) composer.consume(ContextKeyBase.contextKey));
        int shifted = changedFlags << 3;
        // The remapping moves groups of three changed-flag bits, and its net effect on the
        // argument passed to render equals changedFlags & 0x7FFFFFF0. For example, changedFlags
        // 0x1A6 becomes 0x1A0, dropping bit 0 and the 0x0e group.
        int flags = changedFlags & 0x7e | shifted & 0x1c00 | shifted & 0xe000 | shifted & 0x70000 | shifted & 0x380000 | shifted & 0x1c00000 | shifted & 0xe000000
                | shifted & 0x70000000;
        int flagsShifted = flags >> 3;
        ContentRenderer.render(new ContentParams(model, (ContentConfig) composer.consume(ConfigLocals.LOCAL_CONFIG), imageLoader), contentDescription, imageSpec, ActionDefaults.NO_OP, null, longCombiner, composer,
                flags & 0x70 | flagsShifted & 0x380 | flagsShifted & 0x1c00 | 0xe000 & flagsShifted | 0x70000 & flagsShifted | 0x380000 & flagsShifted | 0x1c00000 & flagsShifted
                | flagsShifted & 0xe000000 | (changedFlags >> 27 & 0xe) << 27 & 0x70000000, 0);
    }

    public static final void TintedThumbIcon(Object model, String contentDescription, ImageSpec imageSpec, NullableResult nullableResult, NullableResult nullableResult2, Composer composer, int changedFlags, int defaultFlags) {
        ContentSpec contentSpec = ContentDefaults.DEFAULT_SPEC;
        // Bit 0x10 of defaultFlags means the caller left nullableResult at its default, so null is
        // used.
        if ((defaultFlags & 0x10) != 0) {
            nullableResult = null;
        }
        ImageLoader imageLoader = ImageLoaderHolder.getSharedLoader((Context) composer.consume(ContextKeyBase.contextKey));
        int shifted = changedFlags << 3;
        ContentParams contentParams = new ContentParams(model, (ContentConfig) composer.consume(ConfigLocals.LOCAL_CONFIG), imageLoader);
        int layoutFlags = LayoutFlags.DEFAULT_FLAGS;
        // No action is attached when both results are null; otherwise an ActionLambda wraps the
        // two results.
        ContentRenderer.render(contentParams, contentDescription, imageSpec,
                nullableResult == null && nullableResult2 == null ? ActionDefaults.NO_OP : new ActionLambda(nullableResult2, nullableResult, (byte) 1),
                null, contentSpec, composer,
                (shifted & 0x1c00 | 0x48000 | shifted & 0x70000 | 0x200000) >> 3 & 0x380 | 0x180000, 0);
    }

    public static final void LikeButton(boolean isLikeButton, boolean selected, String contentDescription, long triggerKey, boolean animate, Composer composer, int changedFlags) {
        contentDescription.getClass();
        composer.startRestartGroup(-1473952408);
        // Each parameter gets a "changed" bit (4, 32, 256, 2048, 16384) or an "unchanged" bit (2,
        // 16, 128, 1024, 8192) on top of the caller's flags.
        int flags = changedFlags | (composer.changed(isLikeButton) ? 4 : 2) | (composer.changed(selected) ? 32 : 16) | (composer.changed(contentDescription) ? 256 : 128)
                | (composer.changed(triggerKey) ? 2048 : 1024) | (composer.changed(animate) ? 16384 : 8192);
        ScopeUpdate endRestartGroup;
        ScopeUpdateBlock updateBlock;
        // (flags & 0x2493) equals 9362 only when all five "unchanged" bits are set and bit 0 is
        // clear, which is the case that lets the body be skipped.
        if (composer.shouldExecute(flags & 1, (flags & 0x2493) != 9362)) {
            ModifierCompanion baseModifier = ModifierCompanion.instance;
            // The dislike branch draws a filled icon when selected and an outlined one otherwise.
            // It then closes the restart group itself and returns, so the like-only code below is
            // never reached for it.
            if (!isLikeButton) {
                composer.startReplaceableGroup(1229610328);
                BoxBackgroundKt.BackgroundBox(Durations.painterResource(selected ? R.drawable.dislike : R.drawable.dislike_outlined, composer, 0), contentDescription, ModifierSizes.size(baseModifier, 20.0F), 0L, composer,
                        0x188 | flags >> 3 & 0x70, 8);
                composer.endGroup(false);
                endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                    // The restart block captures the original arguments and changedFlags so the
                    // scope can be recomposed later with the same inputs.
                    updateBlock = new ScopeUpdateBlock(isLikeButton, selected, contentDescription, triggerKey, animate, changedFlags, (byte) 0);
                    endRestartGroup.block = updateBlock;
                    return;
                }
                return;
            }
            composer.startReplaceableGroup(1229889018);
            composer.endGroup(false);
            long packed = ((ColorFormat) composer.consume(ColorLocals.LOCAL_COLOR_FORMAT)).packed;
            int animationRes;
            // The animation is picked from the luminance of the consumed colour: above 0.5 selects
            // like_dark, otherwise like_light.
            if (Checks.luminance(packed) > 0.5F) {
                animationRes = R.raw.like_dark;
            } else {
                animationRes = R.raw.like_light;
            }
            RawResourceSource compositionSpec = new RawResourceSource(animationRes);
            composer.startGroup(-1248473602);
            RetryCallback retryCallback = new RetryCallback(3, null, (byte) 2);
            Context context = (Context) composer.consume(ContextKeyBase.contextKey);
            composer.startGroup(1388713953);
            boolean specChanged = composer.changed(compositionSpec);
            // Every remembered slot is read and written in the same order on each composition;
            // changing the order or skipping a read would pair values with the wrong slots.
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composition.EMPTY;
            if (specChanged || rememberedValue == empty) {
                rememberedValue = ParcelWriter.createSnapshotState(new LottieCompositionResult());
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState2 mutableState = (MutableState2) rememberedValue;
            composer.endGroup(false);
            composer.startGroup(1388714244);
            // The composition fetch task is recreated only when the resource spec or the cache-key
            // string changes.
            boolean taskKeyChanged = composer.changed(compositionSpec) | composer.changed("__LottieInternalDefaultCacheKey__");
            Object rememberedValue2 = composer.rememberedValue();
            if (taskKeyChanged || rememberedValue2 == empty) {
                rememberedValue2 = LottieUtils.fetchLottieTask(context, compositionSpec, "__LottieInternalDefaultCacheKey__");
                composer.updateRememberedValue(rememberedValue2);
            }
            LottieTaskHandle lottieTaskHandle = (LottieTaskHandle) rememberedValue2;
            composer.endGroup(false);
            CombineKt.rememberEffectPair(compositionSpec, "__LottieInternalDefaultCacheKey__", new LottieLoadEffect(retryCallback, context, compositionSpec, mutableState, null), composer);
            LottieCompositionResult lottieCompositionResult = (LottieCompositionResult) mutableState.getValue();
            composer.endGroup(false);
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == empty) {
                // This pair is created once and feeds the property override for key path "C"
                // below.
                rememberedValue3 = new FloatPair(0.09F, 0.09F);
                composer.updateRememberedValue(rememberedValue3);
            }
            FloatPair pair = (FloatPair) rememberedValue3;
            FloatPair defaultPair = ElevationDefaults.defaultPair;
            String[] keyPath = {"C"};
            composer.startGroup(-1788530187);
            composer.startGroup(1613443961);
            boolean changed = composer.changed(keyPath);
            Object rememberedValue4 = composer.rememberedValue();
            if (changed || rememberedValue4 == empty) {
                rememberedValue4 = new KeyPathHolder(Arrays.copyOf(keyPath, 1));
                composer.updateRememberedValue(rememberedValue4);
            }
            KeyPathHolder keyPathHolder = (KeyPathHolder) rememberedValue4;
            composer.endGroup(false);
            composer.startGroup(1613444012);
            boolean overrideChanged = composer.changed(keyPathHolder) | composer.changed(pair);
            Object rememberedValue5 = composer.rememberedValue();
            if (overrideChanged || rememberedValue5 == empty) {
                rememberedValue5 = new PropertyOverride(defaultPair, keyPathHolder, pair);
                composer.updateRememberedValue(rememberedValue5);
            }
            PropertyOverride[] propertyOverrideArray = {(PropertyOverride) rememberedValue5};
            composer.endGroup(false);
            composer.endGroup(false);
            composer.startGroup(-395574495);
            // Dynamic properties are rebuilt when the hash of the override array changes, not when
            // the array instance changes.
            int overridesHash = Arrays.hashCode(propertyOverrideArray);
            composer.startGroup(34468001);
            boolean hashChanged = composer.changed(overridesHash);
            Object rememberedValue6 = composer.rememberedValue();
            if (hashChanged || rememberedValue6 == empty) {
                rememberedValue6 = new DynamicProperties(PlatformCompanion.asList(propertyOverrideArray));
                composer.updateRememberedValue(rememberedValue6);
            }
            DynamicProperties dynamicProperties = (DynamicProperties) rememberedValue6;
            composer.endGroup(false);
            composer.endGroup(false);
            Object rememberedValue7 = composer.rememberedValue();
            if (rememberedValue7 == empty) {
                rememberedValue7 = ButtonContent.createAnimatable(1.0F);
                composer.updateRememberedValue(rememberedValue7);
            }
            Animator animator = (Animator) rememberedValue7;
            Object rememberedValue8 = composer.rememberedValue();
            if (rememberedValue8 == empty) {
                rememberedValue8 = ParcelWriter.createSnapshotState(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue8);
            }
            MutableState2 playingState = (MutableState2) rememberedValue8;
            Object rememberedValue9 = composer.rememberedValue();
            if (rememberedValue9 == empty) {
                // The tracker is seeded with the first triggerKey, and playAnimation compares
                // against its current value.
                rememberedValue9 = new PositionTracker(triggerKey);
                composer.updateRememberedValue(rememberedValue9);
            }
            PositionTracker tracker = (PositionTracker) rememberedValue9;
            Object[] objArr = {Long.valueOf(triggerKey), Boolean.valueOf(selected), Boolean.valueOf(animate), Integer.valueOf(animationRes)};
            // The effect is recreated when triggerKey, selected or animate report a changed bit,
            // or when the composition result or animator changes. For example, flags & 0x1c00
            // equal to 2048 means triggerKey changed.
            boolean effectChanged = (flags & 0x1c00) == 2048 | (flags & 0x70) == 32 | (0xe000 & flags) == 16384 | composer.changed(lottieCompositionResult)
                    | composer.changedInstance(animator);
            Object rememberedValue10 = composer.rememberedValue();
            if (effectChanged || rememberedValue10 == empty) {
                rememberedValue10 = new ReactionEffect(triggerKey, selected, animate, lottieCompositionResult, animator, tracker, playingState, null);
                composer.updateRememberedValue(rememberedValue10);
            }
            CombineKt.rememberEffectArray(objArr, (Function2) rememberedValue10, composer);
            // The animation plays only for a new non-zero key on a selected, animated button
            boolean playAnimation = selected && animate && triggerKey != 0L && triggerKey != tracker.currentValue();
            ImageSpec size = ModifierSizes.size(baseModifier, 20.0F);
            boolean descriptionChanged = (flags & 0x380) == 256;
            Object rememberedValue11 = composer.rememberedValue();
            if (descriptionChanged || rememberedValue11 == empty) {
                rememberedValue11 = new GestureScope(contentDescription, (byte) 2);
                composer.updateRememberedValue(rememberedValue11);
            }
            ImageSpec withHandler = ModifierExtensions.withHandler(size, false, (SemanticsBlock) rememberedValue11);
            MeasurePolicy measurePolicy = ComposeDefaults.resolveTransition(ContentDefaults.DEFAULT_ALIGNMENT, false);
            int compoundHash = Long.hashCode(composer.compoundKeyHash);
            ComponentScope parentContext = composer.currentCompositionLocalScope();
            ImageSpec materialized = LayoutHelper.materialize(composer, withHandler);
            composer.startReusableNode();
            // A new layout node is created while inserting; otherwise the existing node at this
            // position is reused before its setters run.
            if (composer.inserting) {
                composer.createNode(LayoutNodeFactory.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updater.set(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
            Updater.set(NodeSetters.SET_RESOLVED_SCOPE, composer, parentContext);
            Integer compoundHashValue = compoundHash;
            Updater.set(NodeSetters.SET_COMPOSITE_KEY_HASH, composer, compoundHashValue);
            Updater.reconcileKeyHash(composer);
            Updater.set(NodeSetters.SET_MODIFIER, composer, materialized);
            // The static icon is shown while no animation is due or the composition has not
            // loaded, and it is filled only when selected and not about to animate.
            if (!playAnimation || lottieCompositionResult.getValue() == null) {
                composer.startReplaceableGroup(-1582017463);
                BoxBackgroundKt.BackgroundBox(Durations.painterResource(selected && !playAnimation ? R.drawable.like : R.drawable.like_outlined, composer, 0), null, ModifierSizes.size(baseModifier, 20.0F),
                        0L, composer, 440, 8);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-1582659349);
                LottieComposition composition = lottieCompositionResult.getValue();
                boolean animatorChanged = composer.changedInstance(animator);
                Object rememberedValue12 = composer.rememberedValue();
                if (animatorChanged || rememberedValue12 == empty) {
                    rememberedValue12 = new TaskDispatcher(animator, playingState, (byte) 1);
                    composer.updateRememberedValue(rememberedValue12);
                }
                // The animation gets 40 units of padding on each side, scaled by a factor taken
                // from the packed colour value.
                ImageSpec scaledModifier = ArrayUtils.scaledModifier(new PaddingValues(40.0F, 40.0F, 40.0F, 40.0F, false), ColorFormat.toScale(packed));
                Observers.DrawCover(composition, (Function0) rememberedValue12, scaledModifier, 2, dynamicProperties, 3, composer, 1086324736);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            // When nothing changed, the whole group is skipped and its previous output is kept.
            composer.skipToGroupEnd();
        }
        endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        updateBlock = new ScopeUpdateBlock(isLikeButton, selected, contentDescription, triggerKey, animate, changedFlags, (byte) 1);
        endRestartGroup.block = updateBlock;
    }

    public static final RoundRect createRadii(float left, float top, float right, float bottom, long radius) {
        // The radius long holds the x radius in its high 32 bits and the y radius in its low 32
        // bits as raw float bits.
        float radiusX = Float.intBitsToFloat((int) (radius >> 32));
        float radiusY = Float.intBitsToFloat((int) (radius & 4294967295L));
        long floatToRawIntBits = (((long) Float.floatToRawIntBits(radiusX)) << 32) | (((long) Float.floatToRawIntBits(radiusY)) & 4294967295L);
        // All four corners get the same repacked value, which for ordinary float values equals
        // radius.
        return new RoundRect(left, top, right, bottom, floatToRawIntBits, floatToRawIntBits, floatToRawIntBits, floatToRawIntBits);
    }

    public static final void registerTypeAdapter(ModuleRegistry moduleRegistry, KClass kClass, Function2 function2) {
        // The registration uses the Factory scope, and SourceBase is then added as an extra type
        // the same factory answers for.
        TypeBinding typeBinding = EqualityChecker.createRegistration(kClass, function2, ServiceScope.Factory, moduleRegistry, 72);
        KClass boundClass = Reflection.classOf(SourceBase.class);
        InstanceFactory factory = typeBinding.factory;
        ProviderBinding providerBinding = factory.definition;
        providerBinding.types.add(boundClass);
        ModuleRegistry moduleRegistry2 = typeBinding.registry;
        ArrayList types = providerBinding.types;
        int size = types.size();
        int i = 0;
        while (i < size) {
            Object element = types.get(i);
            i++;
            ClassNameCacheKey key = (ClassNameCacheKey) element;
            ClientName qualifier = providerBinding.qualifier;
            // Keys take the form "typeName:qualifierName:providerKey", with an empty middle part
            // when there is no qualifier. A type already bound under the same key is overwritten
            // by put.
            String str = new StringBuilder(ClassNameCache.nameOf(key)).append(':').append(qualifier != null ? qualifier.name : "").append(':')
                    .append(providerBinding.providerKey).toString();
            moduleRegistry2.bindings.put(str, factory);
        }
    }

    public static final String normalizeKey(String str) {
        String str2 = StringUtils.trim(str).toString();
        Locale locale = Locale.ROOT;
        // Trims the input, then lowercases it with Locale.ROOT, so the result does not depend on
        // the device locale.
        return BuilderUtils.toLowerCase(locale,str2,locale);
    }

    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

    public static final Flag copyOf(CopyableSource copyableSource) {
        return new Flag(copyableSource.source, copyableSource.flag);
    }


    /**
     * Проверяет, есть ли в тексте аннотация ссылки, пересекающаяся с его диапазоном
     */
    public static final boolean hasUrlSpan(TextStyle textStyle) {
        // Returns false when spans is null. Only LinkAnnotation spans count, and only when their
        // range intersects 0 to the text length.
        int lengthOfText = textStyle.text.length();
        List spans = textStyle.spans;
        if (spans != null) {
            int count = spans.size();
            for (int i = 0; i < count; i++) {
                CueBox textSpan = (CueBox) spans.get(i);
                if (textSpan.span instanceof LinkAnnotation) {
                    if (Ranges.intersects(0, lengthOfText, textSpan.start, textSpan.end)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Проверяет является ли скругление однородным
     */
    public static final boolean isUniform(RoundRect roundRect) {
        long topLeftRadius = roundRect.topLeft;
        // The x and y halves of the top-left radius must have equal bits, and the other corners
        // must match it bit for bit. This means 0.0 and -0.0 compare unequal.
        boolean isTopLeftUniform = (topLeftRadius >>> 32) == (topLeftRadius & 0xFFFFFFFFL);
        return isTopLeftUniform && (topLeftRadius == roundRect.topRight) && (topLeftRadius == roundRect.bottomRight) && (topLeftRadius == roundRect.bottomLeft);
    }

    /**
     * Объединяет две строки по символу
     * Если первая строка короче второй или длиннее её больше чем на единицу, возвращает null и логгирует ошибку
     */
    public static String interleave(String left, String right) {
        if (left.length() - right.length() < 0 || left.length() - right.length() > 1) {
            Logger.error("Invalid input received");
            return null;
        }
        // For example, "abc" and "de" give "adbec". When both lengths are equal, every character
        // of right is used.
        int length = left.length();
        int length2 = right.length();
        int i = length + length2;
        StringBuilder builder = new StringBuilder(i);
        for (int i3 = 0; i3 < length; i3++) {
            builder.append(left.charAt(i3));
            if (right.length() > i3) {
                builder.append(right.charAt(i3));
            }
        }
        return builder.toString();
    }

    public static final Object runInCoroutine(AbstractCoroutine abstractCoroutine, boolean shift, Object receiver, Function2 function2) {
        try {
            Object startUndispatched;
            try {
                if (false) {
                    throw (WrappedThrowable) null;
                }
                // The block runs directly on the calling thread with abstractCoroutine as its
                // continuation, and any throwable it raises is turned into a Failure result.
                if (function2 == null) {
                    startUndispatched = CoroutineLauncher.startUndispatched(function2, receiver, abstractCoroutine);
                } else {
                    EqualityChecker.beforeCheckcastToFunctionOfArity(2, function2);
                    startUndispatched = function2.invoke(receiver, abstractCoroutine);
                }
            } catch (WrappedThrowable wrapped) {
                Throwable cause = wrapped.original;
                abstractCoroutine.completeWithFailure(new Failure(cause, false));
                throw cause;
            } catch (Throwable e) {
                startUndispatched = new Failure(e, false);
            }
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A suspended block, or a completion that still waits for children, returns
            // COROUTINE_SUSPENDED. Otherwise the completed state is unwrapped and returned.
            if (startUndispatched != coroutineSingletons) {
                Object tryComplete = abstractCoroutine.tryComplete(startUndispatched);
                if (tryComplete != CoroutineStates.COMPLETING_WAIT) {
                    abstractCoroutine.afterCompletionCheck();
                    if (tryComplete instanceof Failure) {
                        // Unless shift is set, a RetryableException raised for this same coroutine
                        // yields the block's own result (throwing it if that was a failure)
                        // instead of the completion's cause.
                        if (!shift) {
                            Throwable cause = ((Failure) tryComplete).cause;
                            if (cause instanceof RetryableException && ((RetryableException) cause).job == abstractCoroutine) {
                                if (startUndispatched instanceof Failure) {
                                    throw ((Failure) startUndispatched).cause;
                                }
                                return startUndispatched;
                            }
                        }
                        throw ((Failure) tryComplete).cause;
                    }
                    startUndispatched = CoroutineStates.unwrap(tryComplete);
                    return startUndispatched;
                }
            }
            return coroutineSingletons;
        } catch (Throwable th) {
            // sneakyThrow never returns; the throw form keeps the compiler satisfied while passing
            // checked throwables through unchanged.
            throw sneakyThrow(th);
        }
    }

    /**
     * Null elements add 0, and the sum wraps on int overflow. The result does not depend on
     * iteration order; for example, elements hashing to 3 and 4 give 7.
     */
    public static int sumHashCodes(HashIterable hashIterable) {
        Iterator it = hashIterable.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object element = it.next();
            i += element != null ? element.hashCode() : 0;
        }
        return i;
    }

    public static String concatParts(int val1, int val2, byte suffixLen, String prefix, String separator) {
        // The capacity is only a sizing hint, so a wrong suffixLen does not change the result. For
        // example, (5, 12, 3, "v", ".") gives "v12.5", with val2 placed before val1.
        int len2 = String.valueOf(val2).length() + suffixLen + String.valueOf(val1).length();

        StringBuilder sb = new StringBuilder(len2);
        sb.append(prefix);
        sb.append(val2);
        sb.append(separator);
        sb.append(val1);

        return sb.toString();
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so any throwable passes without a throws
        // clause.
        throw (T) thrown;
    }

}
