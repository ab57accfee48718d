/*
 * Converts stored values back into style and annotation objects, and also performs a set of
 * one-step mappings; the byte kind chooses which conversion invoke runs. The structured kinds read
 * a positional List. They pass each nested entry to a converter looked up in ConverterRegistry or
 * ActionDispatcherKeys, either through a MultiHandler's secondary function or a ComposeMapping's
 * mapper, so one conversion calls into others. The scalar kinds wrap an Integer or String. The
 * remaining kinds register modules, build string keys, pack or unpack float pairs, or quote an
 * expression.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * Holds no state besides kind, so one instance per kind can be reused freely.
 */
public final class OpcodeConverter implements SuspendFunction1 {
    /**
     * Selects the branch of invoke. Kinds 29 and above all fall to the default branch, which
     * quotes an expression.
     */
    public final byte kind;

    public OpcodeConverter(final byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            case 0: {
                // getClass() only throws NullPointerException on null input. The Integer is then
                // unboxed and wrapped, and a non-Integer throws ClassCastException.
                o.getClass();
                final int n = (Integer) o;
                return new IntValue(n);
            }
            case 1: {
                o.getClass();
                // Expected layout: entry 0 is an element kind, 1 the payload, 2 and 3 two ints,
                // and 4 a String. Entries 0, 2, 3 and 4 must be non-null and are checked before
                // the payload is touched. For example, with an element kind of ordinal 6, [kind,
                // "x", 3, 7, "t"] gives CueBox(TextValue("x"), 3, 7, "t").
                final List list = (List) o;
                final Object o2 = list.get(0);
                ElementKind elementKind;
                if (o2 != null) {
                    elementKind = (ElementKind) o2;
                } else {
                    elementKind = null;
                }
                elementKind.getClass();
                final Object value = list.get(2);
                Integer n2;
                if (value != null) {
                    n2 = (Integer) value;
                } else {
                    n2 = null;
                }
                n2.getClass();
                // Both ints are unboxed into locals before the kind switch, so every branch passes
                // them to CueBox in the same order.
                final int intValue = n2;
                final Object value2 = list.get(3);
                Integer n3;
                if (value2 != null) {
                    n3 = (Integer) value2;
                } else {
                    n3 = null;
                }
                n3.getClass();
                final int intValue2 = n3;
                final Object value3 = list.get(4);
                String s;
                if (value3 != null) {
                    s = (String) value3;
                } else {
                    s = null;
                }
                s.getClass();
                // The element kind decides how the payload at index 1 is converted
                switch (elementKind.ordinal()) {
                    default: {
                        // Ordinals outside 0 to 6 are handed to Errors.throwUnsupported.
                        Errors.throwUnsupported();
                        return null;
                    }
                    case 0: {
                        ParagraphStyle paragraphStyle = null;
                        final Object value4 = list.get(1);
                        final MultiHandler paragraphStyles = ConverterRegistry.paragraphStyles;
                        // A payload that is null, or that ObjectUtils2.areEqual reports equal to
                        // false, is not converted. paragraphStyle then stays null and the next
                        // getClass throws, so ordinals 0 to 5 need a real payload.
                        if (!ObjectUtils2.areEqual(value4, false) && value4 != null) {
                            // The nested conversion is the paragraphStyles handler's secondary
                            // function, cast to SuspendFunction1 and invoked directly with the
                            // payload.
                            paragraphStyle = (ParagraphStyle) ((SuspendFunction1) paragraphStyles.secondary).invoke(value4);
                        }
                        paragraphStyle.getClass();
                        return new CueBox(paragraphStyle, intValue, intValue2, s);
                    }
                    case 1: {
                        TextStyle textStyle = null;
                        final Object value5 = list.get(1);
                        final MultiHandler textStyles = ConverterRegistry.textStyles;
                        if (!ObjectUtils2.areEqual(value5, false) && value5 != null) {
                            // Same payload rule as ordinal 0, but the textStyles handler produces
                            // a TextStyle.
                            textStyle = (TextStyle) ((SuspendFunction1) textStyles.secondary).invoke(value5);
                        }
                        textStyle.getClass();
                        return new CueBox(textStyle, intValue, intValue2, s);
                    }
                    case 2: {
                        StringTag stringTag = null;
                        final Object value6 = list.get(1);
                        final MultiHandler tags = ConverterRegistry.tags;
                        if (!ObjectUtils2.areEqual(value6, false) && value6 != null) {
                            // Same payload rule, with the tags handler producing a StringTag.
                            stringTag = (StringTag) ((SuspendFunction1) tags.secondary).invoke(value6);
                        }
                        stringTag.getClass();
                        return new CueBox(stringTag, intValue, intValue2, s);
                    }
                    case 3: {
                        StringKey stringKey = null;
                        final Object value7 = list.get(1);
                        final MultiHandler values2 = ConverterRegistry.values;
                        if (!ObjectUtils2.areEqual(value7, false) && value7 != null) {
                            // Same payload rule, with the values handler producing a StringKey.
                            stringKey = (StringKey) ((SuspendFunction1) values2.secondary).invoke(value7);
                        }
                        stringKey.getClass();
                        return new CueBox(stringKey, intValue, intValue2, s);
                    }
                    case 4: {
                        MarkerValue markerValue = null;
                        final Object value8 = list.get(1);
                        final MultiHandler markers = ConverterRegistry.markers;
                        if (!ObjectUtils2.areEqual(value8, false) && value8 != null) {
                            // Same payload rule, with the markers handler producing a MarkerValue.
                            markerValue = (MarkerValue) ((SuspendFunction1) markers.secondary).invoke(value8);
                        }
                        markerValue.getClass();
                        return new CueBox(markerValue, intValue, intValue2, s);
                    }
                    case 5: {
                        ClickableLinkAnnotation clickableLinkAnnotation = null;
                        final Object value9 = list.get(1);
                        final MultiHandler links = ConverterRegistry.links;
                        if (!ObjectUtils2.areEqual(value9, false) && value9 != null) {
                            // Same payload rule, with the links handler producing a
                            // ClickableLinkAnnotation.
                            clickableLinkAnnotation = (ClickableLinkAnnotation) ((SuspendFunction1) links.secondary).invoke(value9);
                        }
                        clickableLinkAnnotation.getClass();
                        return new CueBox(clickableLinkAnnotation, intValue, intValue2, s);
                    }
                    case 6: {
                        final Object value10 = list.get(1);
                        String s2;
                        // Ordinal 6 takes the payload as a plain String and wraps it in TextValue
                        // without any registry lookup. Unlike ordinals 0 to 5, a false payload
                        // fails the String cast.
                        if (value10 != null) {
                            s2 = (String) value10;
                        } else {
                            s2 = null;
                        }
                        s2.getClass();
                        return new CueBox(new TextValue(s2), intValue, intValue2, s);
                    }
                }
            }
            case 2: {
                o.getClass();
                final int n4 = (Integer) o;
                // Same as kind 0, but the Integer is wrapped in an IntegerBox.
                return new IntegerBox(n4);
            }
            case 3: {
                String s3 = null;
                if (o != null) {
                    // A non-String input throws ClassCastException, and a null input reaches
                    // Objects.requireNonNull, which throws.
                    s3 = (String) o;
                }
                return new StringTag(Objects.requireNonNull(s3));
            }
            case 4: {
                String s4 = null;
                if (o != null) {
                    s4 = (String) o;
                }
                // Same rule as kind 3, but the result is a StringKey.
                return new StringKey(Objects.requireNonNull(s4));
            }
            case 5: {
                o.getClass();
                // Rebuilds a ParagraphStyle from nine entries: 0 color, 1 width, 2 time, 3
                // spacing, 4 flag, 5 decorator, 6 elevation, 7 size and 8 text motion. Entries 0,
                // 1, 2, 6 and 7 must convert to non-null values. Entries 3, 4, 5 and 8 may be null
                // or false, and then pass null to the constructor.
                final List list2 = (List) o;
                final Object o3 = list2.get(0);
                final ComposeMapping colorMapping = ConverterRegistry.colorMapping;
                ObjectUtils2.areEqual(o3, false);
                ColorValue colorValue;
                // For ComposeMapping fields, a false entry is still handed to the mapper; only
                // null skips the conversion.
                if (o3 != null) {
                    colorValue = (ColorValue) colorMapping.mapper.invoke(o3);
                } else {
                    colorValue = null;
                }
                colorValue.getClass();
                // Only the unwrapped int is kept, and the ColorValue wrapper is dropped.
                final int color = colorValue.value;
                final Object o4 = list2.get(1);
                final ComposeMapping widthMapping = ConverterRegistry.widthMapping;
                ObjectUtils2.areEqual(o4, false);
                WidthValue widthValue;
                if (o4 != null) {
                    widthValue = (WidthValue) widthMapping.mapper.invoke(o4);
                } else {
                    widthValue = null;
                }
                widthValue.getClass();
                final int width = widthValue.value;
                final Object o5 = list2.get(2);
                final LongValueKind[] cache = LongValue.cache;
                final ComposeMapping timeMapping = ConverterRegistry.timeMapping;
                ObjectUtils2.areEqual(o5, false);
                LongValue longValue;
                if (o5 != null) {
                    longValue = (LongValue) timeMapping.mapper.invoke(o5);
                } else {
                    longValue = null;
                }
                longValue.getClass();
                final long value11 = longValue.value;
                final Object o6 = list2.get(3);
                final SpacingValue defaultSpacing = SpacingValue.DEFAULT;
                final MultiHandler spacing = ConverterRegistry.spacing;
                SpacingValue spacingValue;
                // MultiHandler fields skip conversion for both null and false, so either one
                // yields a null spacing.
                if (!ObjectUtils2.areEqual(o6, false) && o6 != null) {
                    spacingValue = (SpacingValue) ((SuspendFunction1) spacing.secondary).invoke(o6);
                } else {
                    spacingValue = null;
                }
                final Object o7 = list2.get(4);
                final MultiHandler flags = ActionDispatcherKeys.flags;
                FlagValue flagValue;
                if (!ObjectUtils2.areEqual(o7, false) && o7 != null) {
                    flagValue = (FlagValue) ((SuspendFunction1) flags.secondary).invoke(o7);
                } else {
                    flagValue = null;
                }
                final Object o8 = list2.get(5);
                final DecoratorValue defaultDecorator = DecoratorValue.DEFAULT;
                final MultiHandler decorators = ConverterRegistry.decorators;
                DecoratorValue decoratorValue;
                if (!ObjectUtils2.areEqual(o8, false) && o8 != null) {
                    decoratorValue = (DecoratorValue) ((SuspendFunction1) decorators.secondary).invoke(o8);
                } else {
                    decoratorValue = null;
                }
                final Object o9 = list2.get(6);
                final MultiHandler elevations = ActionDispatcherKeys.elevations;
                ElevationValue elevationValue;
                // Elevation goes through a MultiHandler like spacing, but its getClass check makes
                // it required, so a false entry throws here.
                if (!ObjectUtils2.areEqual(o9, false) && o9 != null) {
                    elevationValue = (ElevationValue) ((SuspendFunction1) elevations.secondary).invoke(o9);
                } else {
                    elevationValue = null;
                }
                elevationValue.getClass();
                final int i = elevationValue.value;
                final Object o10 = list2.get(7);
                final ComposeMapping sizeMapping = ConverterRegistry.sizeMapping;
                ObjectUtils2.areEqual(o10, false);
                SizeValue sizeValue;
                if (o10 != null) {
                    sizeValue = (SizeValue) sizeMapping.mapper.invoke(o10);
                } else {
                    sizeValue = null;
                }
                sizeValue.getClass();
                final int width2 = sizeValue.value;
                final Object o11 = list2.get(8);
                final MultiHandler textMotions = ActionDispatcherKeys.textMotions;
                TextMotionValue textMotionValue;
                if (!ObjectUtils2.areEqual(o11, false) && o11 != null) {
                    textMotionValue = (TextMotionValue) ((SuspendFunction1) textMotions.secondary).invoke(o11);
                } else {
                    textMotionValue = null;
                }
                // Constructor arguments follow list order, from entry 0 through entry 8.
                return new ParagraphStyle(color, width, value11, spacingValue, flagValue, decoratorValue, i, width2, textMotionValue);
            }
            case 6: {
                o.getClass();
                // Rebuilds a TextStyle from entries 0 to 4 and 6 to 13. Entry 5 is never read, and
                // null goes in its constructor slot. Entries 0, 1, 7 and 11 are required. Entry 6
                // may be null but not false. The other entries may be null or false and then give
                // null.
                final List list3 = (List) o;
                final Object o12 = list3.get(0);
                final int defaultFormat = ColorFormat.defaultFormat;
                ObjectUtils2.areEqual(o12, false);
                ColorFormat colorFormat;
                // A color entry decodes in three ways. Null leaves colorFormat null, so the next
                // getClass throws. False gives ColorFormat.defaultValue. An Integer is converted
                // by Mapper.toLong.
                if (o12 != null) {
                    if (o12.equals(false)) {
                        colorFormat = new ColorFormat(ColorFormat.defaultValue);
                    } else {
                        colorFormat = new ColorFormat(Mapper.toLong((Integer) o12));
                    }
                }
                else {
                    colorFormat = null;
                }
                colorFormat.getClass();
                final long color = colorFormat.value;
                final Object o13 = list3.get(1);
                final LongValueKind[] cache2 = LongValue.cache;
                // The time mapper is fetched once and reused for entries 1 and 7.
                final SuspendFunction1 mapper = ConverterRegistry.timeMapping.mapper;
                ObjectUtils2.areEqual(o13, false);
                LongValue longValue2;
                if (o13 != null) {
                    longValue2 = (LongValue) mapper.invoke(o13);
                } else {
                    longValue2 = null;
                }
                longValue2.getClass();
                final long value12 = longValue2.value;
                final Object o14 = list3.get(2);
                final OptionalValue defaultOptional = OptionalValue.DEFAULT;
                final MultiHandler brushes = ConverterRegistry.brushes;
                OptionalValue optionalValue;
                if (!ObjectUtils2.areEqual(o14, false) && o14 != null) {
                    optionalValue = (OptionalValue) ((SuspendFunction1) brushes.secondary).invoke(o14);
                } else {
                    optionalValue = null;
                }
                final Object o15 = list3.get(3);
                final MultiHandler paints = ConverterRegistry.paints;
                PaintValue paintValue;
                if (!ObjectUtils2.areEqual(o15, false) && o15 != null) {
                    paintValue = (PaintValue) ((SuspendFunction1) paints.secondary).invoke(o15);
                } else {
                    paintValue = null;
                }
                final Object o16 = list3.get(4);
                final MultiHandler paths = ConverterRegistry.paths;
                PathValue pathValue;
                if (!ObjectUtils2.areEqual(o16, false) && o16 != null) {
                    pathValue = (PathValue) ((SuspendFunction1) paths.secondary).invoke(o16);
                } else {
                    pathValue = null;
                }
                final Object value13 = list3.get(6);
                // Entry 6 is taken as a plain String with no conversion, and null stays null.
                String s5 = null;
                if (value13 != null) {
                    s5 = (String) value13;
                }
                final Object o17 = list3.get(7);
                ObjectUtils2.areEqual(o17, false);
                LongValue longValue3;
                if (o17 != null) {
                    longValue3 = (LongValue) mapper.invoke(o17);
                } else {
                    longValue3 = null;
                }
                // Entry 7 is a second required time value, decoded like entry 1.
                longValue3.getClass();
                final long value14 = longValue3.value;
                final Object o18 = list3.get(8);
                final MultiHandler fontFamilies = ConverterRegistry.fontFamilies;
                FontFamilyValue fontFamilyValue;
                if (!ObjectUtils2.areEqual(o18, false) && o18 != null) {
                    fontFamilyValue = (FontFamilyValue) ((SuspendFunction1) fontFamilies.secondary).invoke(o18);
                } else {
                    fontFamilyValue = null;
                }
                final Object o19 = list3.get(9);
                final MultiHandler fontWeights = ConverterRegistry.fontWeights;
                FontWeightValue fontWeightValue;
                if (!ObjectUtils2.areEqual(o19, false) && o19 != null) {
                    fontWeightValue = (FontWeightValue) ((SuspendFunction1) fontWeights.secondary).invoke(o19);
                } else {
                    fontWeightValue = null;
                }
                final Object o20 = list3.get(10);
                final FontStyleValue defaultFontStyle = FontStyleValue.DEFAULT;
                final MultiHandler fontStyles = ConverterRegistry.fontStyles;
                FontStyleValue fontStyleValue;
                if (!ObjectUtils2.areEqual(o20, false) && o20 != null) {
                    fontStyleValue = (FontStyleValue) ((SuspendFunction1) fontStyles.secondary).invoke(o20);
                } else {
                    fontStyleValue = null;
                }
                final Object o21 = list3.get(11);
                ObjectUtils2.areEqual(o21, false);
                ColorFormat colorFormat2;
                // Entry 11 decodes the same way as entry 0 and becomes the second color argument.
                if (o21 != null) {
                    if (o21.equals(false)) {
                        colorFormat2 = new ColorFormat(ColorFormat.defaultValue);
                    } else {
                        colorFormat2 = new ColorFormat(Mapper.toLong((Integer) o21));
                    }
                }
                else {
                    colorFormat2 = null;
                }
                colorFormat2.getClass();
                final long n6 = colorFormat2.value;
                final Object o22 = list3.get(12);
                final MultiHandler directions = ConverterRegistry.directions;
                TextDirection textDirection;
                if (!ObjectUtils2.areEqual(o22, false) && o22 != null) {
                    textDirection = (TextDirection) ((SuspendFunction1) directions.secondary).invoke(o22);
                } else {
                    textDirection = null;
                }
                final Object o23 = list3.get(13);
                final TextAlignValue defaultTextAlign = TextAlignValue.DEFAULT;
                final MultiHandler textAligns = ConverterRegistry.textAligns;
                TextAlignValue textAlignValue;
                if (!ObjectUtils2.areEqual(o23, false) && o23 != null) {
                    textAlignValue = (TextAlignValue) ((SuspendFunction1) textAligns.secondary).invoke(o23);
                } else {
                    textAlignValue = null;
                }
                // Arguments follow list order, with null in the slot for entry 5 and the constant
                // 49184 passed last.
                return new TextStyle(color, value12, optionalValue, paintValue, pathValue, null, s5, value14, fontFamilyValue, fontWeightValue, fontStyleValue, n6, textDirection, textAlignValue, 49184);
            }
            case 7: {
                o.getClass();
                // Entry 0 must be a Boolean and entry 1 a weight converted through
                // ActionDispatcherKeys.weights; both are required. FlagValue takes them in reverse
                // order. For example, if the weights handler yields a WeightValue of 400, [true,
                // 400] gives FlagValue(400, true).
                final List list4 = (List) o;
                final Object value15 = list4.get(0);
                Boolean b;
                if (value15 != null) {
                    b = (Boolean) value15;
                } else {
                    b = null;
                }
                b.getClass();
                final boolean booleanValue = b;
                final Object o24 = list4.get(1);
                final MultiHandler weights = ActionDispatcherKeys.weights;
                WeightValue weightValue;
                // A null or false weight entry skips conversion, and the getClass check below then
                // throws.
                if (!ObjectUtils2.areEqual(o24, false) && o24 != null) {
                    weightValue = (WeightValue) ((SuspendFunction1) weights.secondary).invoke(o24);
                } else {
                    weightValue = null;
                }
                weightValue.getClass();
                final int n7 = weightValue.value;
                return new FlagValue(n7, booleanValue);
            }
            case 8: {
                o.getClass();
                final int n8 = (Integer) o;
                // Kinds 8, 9 and 11 wrap an Integer the same way as kind 0, producing a
                // WeightValue, an ElevationValue or a CountValue.
                return new WeightValue(n8);
            }
            case 9: {
                o.getClass();
                final int n9 = (Integer) o;
                return new ElevationValue(n9);
            }
            case 10: {
                o.getClass();
                // Entry 0 is a count converted through ActionDispatcherKeys.counts, and entry 1 is
                // a Boolean; both are required. The count comes first in TextMotionValue as well.
                final List list5 = (List) o;
                final Object o25 = list5.get(0);
                final MultiHandler counts = ActionDispatcherKeys.counts;
                CountValue countValue;
                if (!ObjectUtils2.areEqual(o25, false) && o25 != null) {
                    countValue = (CountValue) ((SuspendFunction1) counts.secondary).invoke(o25);
                } else {
                    countValue = null;
                }
                countValue.getClass();
                final int n10 = countValue.value;
                final Object value16 = list5.get(1);
                Boolean b2;
                if (value16 != null) {
                    b2 = (Boolean) value16;
                } else {
                    b2 = null;
                }
                b2.getClass();
                final boolean booleanValue2 = b2;
                return new TextMotionValue(n10, booleanValue2);
            }
            case 11: {
                o.getClass();
                final int n11 = (Integer) o;
                return new CountValue(n11);
            }
            case 12: {
                final ModuleRegistry moduleRegistry = (ModuleRegistry) o;
                moduleRegistry.getClass();
                // Registers PlaybackService with the module registry, initialised by a
                // ModuleInitializer of kind 0, and returns Unit.
                ModuleInstaller.install(moduleRegistry, Reflection.getOrCreateKotlinClass(PlaybackService.class), new ModuleInitializer((byte) 0));
                return Unit.INSTANCE;
            }
            case 13: {
                // Kind 13 returns the holder's stored value, while kind 14 asks the holder's
                // provider each time.
                return ((ChannelHolder) o).value;
            }
            case 14: {
                return ((ChannelHolder) o).provider.get();
            }
            case 15: {
                // The cast unboxes an Integer, so null throws NullPointerException and any other
                // type throws ClassCastException.
                return new DefaultRenderer((int)o);
            }
            case 16: {
                ((ModuleFactory) o).getClass();
                // Kinds 16 and 22 behave the same way: the factory is only null-checked, and
                // ContextKt.defaultModule() supplies the result.
                return ContextKt.defaultModule();
            }
            case 17: {
                final ModuleRegistry moduleRegistry2 = (ModuleRegistry) o;
                moduleRegistry2.getClass();
                // Like kind 12, but it registers Repository with initializer kind 3.
                ModuleInstaller.install(moduleRegistry2, Reflection.getOrCreateKotlinClass(Repository.class), new ModuleInitializer((byte) 3));
                return Unit.INSTANCE;
            }
            case 18: {
                ((DisplayInfo) o).getClass();
                // The span comes from DisplayInfo.DEFAULT, not from the input, which is only
                // null-checked.
                final long f = ContextKt.spanOf(DisplayInfo.DEFAULT);
                return new GridItemSpan(f);
            }
            case 19: {
                final String s6 = (String) o;
                s6.getClass();
                // For example, "abc" gives "history:abc".
                return "history:".concat(s6);
            }
            case 20: {
                final AnimeListItem2 item = (AnimeListItem2) o;
                item.getClass();
                // The key is built by HashCombiner.join from the fixed prefix and the item's text.
                return HashCombiner.join("suggestion:", item.text);
            }
            case 21: {
                final TrackItem trackItem = (TrackItem) o;
                trackItem.getClass();
                final String title = trackItem.title;
                // The key comes from MediaFilters.keyOf, with the track's source first and its
                // title second.
                return MediaFilters.keyOf(trackItem.source, title);
            }
            case 22: {
                ((ModuleFactory) o).getClass();
                return ContextKt.defaultModule();
            }
            case 23: {
                // Yields a Long: 0 when StringUtils.isEmpty reports true, and 150 otherwise.
                return StringUtils.isEmpty((String) o) ? 0L : 150L;
            }
            case 24: {
                final ResultCallback resultCallback = (ResultCallback) o;
                final KProperty[] properties = PropertyRegistry.properties;
                // Records Unit under StateEvent.KEY in the callback.
                resultCallback.put(StateEvent.KEY, Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 25: {
                // The high 32 bits hold the first float and the low 32 bits the second. The mask
                // clears the top bit of each half before the comparison, so the sign of either
                // half is ignored.
                final long packedValue = ((VectorUtils)o).packedValue;
                // Both halves set to NaN marks an unspecified value
                if ((packedValue & 0x7FFFFFFF7FFFFFFFL) != 9205357640488583168L) {
                    // The int casts keep just 32 bits of each half. For example,
                    // 0x3F800000BF800000 splits into 0x3F800000 and 0xBF800000, which are 1.0f and
                    // -1.0f.
                    return new FloatPair(Float.intBitsToFloat((int)(packedValue >> 32)), Float.intBitsToFloat((int)(packedValue & 0xFFFFFFFFL)));
                }
                // Unspecified input maps to ObjectUtils2.ZERO rather than to a pair of NaNs.
                return ObjectUtils2.ZERO;
            }
            case 26: {
                final FloatPair floatPair = (FloatPair) o;
                final float first = floatPair.first;
                final float second = floatPair.second;
                // The low half is masked because floatToRawIntBits of a negative float is a
                // negative int, which would sign-extend and fill the high 32 bits. For example,
                // 1.0f and -1.0f pack to 0x3F800000BF800000, but without the mask the high half
                // would be 0xFFFFFFFF. Raw bits also keep a NaN's exact pattern, which is the
                // pattern kind 25 compares against.
                return new VectorUtils((long)Float.floatToRawIntBits(first) << 32 | ((long)Float.floatToRawIntBits(second) & 0xFFFFFFFFL));
            }
            case 27: {
                // Returns a Boolean that is true only for null input.
                return o == null;
            }
            case 28: {
                // The input is returned unchanged.
                return o;
            }
            default: {
                // Every kind from 29 upward lands here. An expression whose descriptor is a
                // ClassDescriptor named Foo gives 'Foo'. Any other expression is wrapped in single
                // quotes using its own string form.
                final Expression expression = (Expression) o;
                expression.getClass();
                final Descriptor descriptor = expression.getDescriptor();
                if (descriptor instanceof ClassDescriptor) {
                    return "'" + ((NamedElement) (ClassDescriptor) descriptor).getName() + "'";
                }
                return "'" + expression + "'";
            }
        }
    }
}
