/*
 * Draws a source as the background of a box in a composable function driven by a Composer, with an
 * optional tint and an optional semantics label. BackgroundBox records in a bit mask which
 * arguments changed and resolves defaults for the modifier and the color. It remembers a tint
 * entry and a semantics function across recompositions, then builds one modifier chain and hands
 * it to a box. At the end it stores a restart block so the call can be replayed with the same
 * arguments.
 */
package unnamed;

public abstract class BoxBackgroundKt {
    /**
     * Used instead of the size-based modifier when the source reports no usable intrinsic size.
     */
    public static final ImageSpec DefaultModifier;

    static {
        DefaultModifier = ModifierFactory.of(ModifierCompanion.INSTANCE, Observers.DEFAULT);
    }

    public static final void BackgroundBox(NullableResult source, String label,
                                           ImageSpec modifier, long color, Composer composer, int i, int i2) {
        composer.startRestartGroup(-2142239481);
        // Each parameter has a three-bit slot in i: source at 6, label at 48, modifier at 384 and
        // color at 3072. A zero slot means the caller gave no change information, so it is filled
        // here. For source that is 4 if the composer sees a new instance, else 2.
        int bits;
        if ((i & 6) == 0) {
            bits = (composer.changedInstance(source) ? 4 : 2) | i;
        } else {
            bits = i;
        }
        if ((i & 48) == 0) {
            bits |= composer.changed(label) ? 32 : 16;
        }
        // Bit 4 of i2 marks the modifier as defaulted. Its slot is then set to 384, and the value
        // is replaced by the companion modifier once defaults are resolved.
        int modifierDefault = i2 & 4;
        ImageSpec currentModifier;
        if (modifierDefault != 0) {
            bits |= 384;
            currentModifier = modifier;
        } else if ((i & 384) == 0) {
            currentModifier = modifier;
            bits |= composer.changed(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        if ((i & 3072) == 0) {
            // Bit 8 of i2 marks the color as defaulted, and a defaulted color is recorded as
            // unchanged (1024) without asking the composer.
            bits |= ((i2 & 8) == 0 && composer.changed(color)) ? 2048 : 1024;
        }
        // 1170 is 2|16|128|1024, every slot reporting unchanged, and 1171 adds bit 1. So the
        // second argument is false only when all four arguments are known unchanged and bit 1 is
        // clear.
        if (composer.shouldExecute(bits & 1, (bits & 1171) != 1170)) {
            composer.startDefaults();
            ImageSpec baseModifier = ModifierCompanion.INSTANCE;
            // Bit 1 of i with valid defaults means defaults were computed in an earlier pass, so
            // they are skipped. The color slot is still cleared when the color is defaulted.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((i2 & 8) != 0) {
                    // -7169 clears bits 1024, 2048 and 4096, which is the whole color slot.
                    bits &= -7169;
                }
            } else {
                if (modifierDefault != 0) {
                    currentModifier = baseModifier;
                }
                if ((i2 & 8) != 0) {
                    // A defaulted color is read from the LocalContentColor composition local.
                    color = ((ColorFormat) composer.consume(ContentColorKt.LocalContentColor)).value;
                    bits &= -7169;
                }
            }
            composer.endDefaults();
            // With a cleared slot, 0^3072 is 3072, which is above 2048, so the composer is asked.
            // A slot of 2048 is true directly. A slot of 1024 gives 1024^3072 = 2048, which is not
            // above 2048, so it is false.
            boolean colorChanged = ((bits & 7168 ^ 3072) > 2048 && composer.changed(color)) || (bits & 3072) == 2048;
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = Composition.EMPTY;
            // The tint entry is rebuilt only when the color changed or nothing is remembered yet.
            // An unspecified color stores null, which is then passed to paint as its entry.
            if (colorChanged || remembered == empty) {
                if (ColorEquality.matches(color, ColorFormat.UNSPECIFIED)) {
                    remembered = null;
                } else {
                    remembered = new ConfigEntry(color, 5);
                }
                composer.updateRememberedValue(remembered);
            }
            ConfigEntry te = (ConfigEntry) remembered;
            ImageSpec labelModifier;
            // A non-null label adds a semantics modifier whose function is rebuilt only when the
            // label slot is 32 (changed). A null label keeps the base modifier. Each branch opens
            // and closes its own replace group under a distinct key.
            if (label != null) {
                composer.startReplaceGroup(-536990979);
                boolean labelChanged = (bits & 112) == 32;
                Object consumer = composer.rememberedValue();
                if (labelChanged || consumer == empty) {
                    consumer = new SuspendFunction1(label, (byte) 21);
                    composer.updateRememberedValue(consumer);
                }
                labelModifier = Objects2.semantics(baseModifier, false, (Function1) consumer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-536832197);
                composer.end(false);
                labelModifier = baseModifier;
            }
            // an unspecified or fully infinite intrinsic size falls back to the default modifier
            if (!SizeUtils.isSame(source.getIntrinsicSize(), 9205357640488583168L)) {
                long size = source.getIntrinsicSize();
                // The packed size is split into two floats, the high 32 bits and the low 32 bits,
                // and each is tested for infinity.
                if (Float.isInfinite(Float.intBitsToFloat((int) (size >> 32)))
                        && Float.isInfinite(Float.intBitsToFloat((int) (size & 0xffffffffL)))) {
                    baseModifier = DefaultModifier;
                }
            } else {
                baseModifier = DefaultModifier;
            }
            // The chain runs in this order: the caller's modifier, then the size fallback, then
            // the paint step using source and the tint entry, then the semantics modifier.
            ComposeDefaults.box(Mapper.paint(currentModifier.then(baseModifier), source, null, ScaleModes.DEFAULT, 0.0F, te, 22).then(labelModifier), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The block captures the resolved modifier and color, so a later recomposition of this
            // scope replays the call with them.
            scopeUpdate.block = new BackgroundBoxLambda(source, label, currentModifier, color, i, i2);
        }
    }
}
