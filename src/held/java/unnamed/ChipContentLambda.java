/*
 * Provides a Function2 whose behavior the kind byte picks. Most kinds take a composer and an
 * Integer of flags: they either emit content built around the stored text or call Z when W returns
 * false. Kinds 0, 3 and 4 open a layout node with j0, set its policy, scope, hash key and
 * modifier, emit their children and close it with q(true). Kind 8 instead joins its arguments into
 * a string key. The byte constructor chooses the kind, and the int constructor always gives kind
 * 2.
 */
package unnamed;

import com.soltetor.android.R;

// kind selects which piece of content this merged lambda produces
public final class ChipContentLambda implements Function2 {
    /**
     * Read only in invoke. Besides kinds above 8, the values 5, 6 and any negative byte also reach
     * the default branch and draw the sort icon.
     */
    public final byte kind;
    /**
     * Shown as the label in most kinds. It is also the second argument to the sort icon's
     * BackgroundBox, the argument to ArrayUtils.f in kind 2, and the prefix of the kind 8 key.
     */
    public final String text;

    /**
     * This constructor ignores its int and always selects kind 2.
     */
    public ChipContentLambda(String str, int i) {
        this.kind = 2;
        this.text = str;
    }

    /**
     * Stores any byte without checking it; that byte alone decides the branch taken in invoke.
     */
    public ChipContentLambda(String str, byte b) {
        this.kind = b;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                lz2 composer = (lz2) obj;
                int intValue5 = (Integer) obj2;
                // Bit 0 of the flags forces composition; a low-two-bit value of 2 means skippable,
                // in which case it skips.
                if (composer.W(intValue5 & 1, (intValue5 & 3) != 2)) {
                    ImageSpec S = Collect.S(ModifierCompanion.B, 12.0f, 8.0f);
                    VerticalAlign alignment = LayoutAlignments.M;
                    RowMeasurePolicy a = RememberStore.a(new gw(8.0f, true, new Logger((byte) 4)), alignment, composer, 54);
                    // The composer's T value, hashed to an int, becomes the node's hash key, which
                    // is set below under ComposeNodeKeys.K.
                    int i2 = Long.hashCode(composer.T);
                    ComponentScope l = composer.l();
                    ImageSpec I = LayoutHelper.I(composer, S);
                    UiNodeFactory.f.getClass();
                    composer.j0();
                    // While inserting a new node is created; otherwise the existing one is reused.
                    if (composer.S) {
                        composer.k(Logger2.t0);
                    } else {
                        composer.s0();
                    }
                    // Sets measure policy, local scope, hash key and modifier on the node in this
                    // order before closing it.
                    ComposerSetter.l(ComposeNodeKeys.J, composer, a);
                    ComposerSetter.l(ComposeNodeKeys.I, composer, l);
                    ComposerSetter.l(ComposeNodeKeys.K, composer, Integer.valueOf(i2));
                    ComposerSetter.j(composer);
                    ComposerSetter.l(ComposeNodeKeys.H, composer, I);
                    // The check-circle icon, sized 16 and tinted with ColorConstants.m, comes
                    // before the label in the row.
                    BoxBackgroundKt.BackgroundBox(Durations.E(R.drawable.check_circle, composer, 0), null, SizeModifiers.j(ModifierCompanion.B, 16.0f), ColorConstants.m, composer, 440, 0);
                    // Chip label drawn at 85% opacity of the palette color.
                    TextBox.b(this.text, null, ColorFormat.b(0.85f, ((ColorPalette) composer.j(ColorPaletteLocal.a)).o), 0L, null, null, 0L, null, 0L, 2, false, 0, 0, ((TypeScale) composer.j(TypeScaleLocal.a)).l, composer, 0, 384, 126970);
                    // q(true) pairs with the j0 call above and closes the node after both children
                    // are emitted.
                    composer.q(true);
                } else {
                    composer.Z();
                }
                return Unit.a;
            case 1:
                lz2 composer2 = (lz2) obj;
                int intValue = (Integer) obj2;
                // Kind 1 draws only the text, in the palette's o color at full opacity with type
                // style j, and opens no layout node.
                if (composer2.W(intValue & 1, (intValue & 3) != 2)) {
                    TextBox.b(this.text, null, ((ColorPalette) composer2.j(ColorPaletteLocal.a)).o, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer2.j(TypeScaleLocal.a)).j, composer2, 0, 0, 131066);
                } else {
                    composer2.Z();
                }
                return Unit.a;
            case 2:
                lz2 composerForText = (lz2) obj;
                ((Integer) obj2).getClass();
                ArrayUtils.f(this.text, composerForText, RuntimeHelper.z(1));
                return Unit.a;
            case 3:
                lz2 composer3 = (lz2) obj;
                int intValue6 = (Integer) obj2;
                if (composer3.W(intValue6 & 1, (intValue6 & 3) != 2)) {
                    ImageSpec paddingModifier = Collect.R(ModifierCompanion.B, 16.0f);
                    // Kind 3 uses a PlaceholderFactory policy rather than a row, so its two texts
                    // and the spacer sit inside that layout.
                    PlaceholderState a2 = PlaceholderFactory.a(TypeUtils.b, LayoutAlignments.O, composer3, 0);
                    int i3 = Long.hashCode(composer3.T);
                    ComponentScope l2 = composer3.l();
                    ImageSpec I2 = LayoutHelper.I(composer3, paddingModifier);
                    UiNodeFactory.f.getClass();
                    composer3.j0();
                    if (composer3.S) {
                        composer3.k(Logger2.t0);
                    } else {
                        composer3.s0();
                    }
                    ComposerSetter.l(ComposeNodeKeys.J, composer3, a2);
                    ComposerSetter.l(ComposeNodeKeys.I, composer3, l2);
                    ComposerSetter.l(ComposeNodeKeys.K, composer3, Integer.valueOf(i3));
                    ComposerSetter.j(composer3);
                    ComposerSetter.l(ComposeNodeKeys.H, composer3, I2);
                    // Shows the localized "saved to" prefix above the text with a 6 dp gap.
                    TextBox.b(ResourceStrings.r(R.string.saved_to, composer3), null, ((ColorPalette) composer3.j(ColorPaletteLocal.a)).o, 0L, TextWeight.H, null, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer3.j(TypeScaleLocal.a)).m, composer3, 1572864, 0, 131002);
                    Spacers.a(composer3, SizeModifiers.f(ModifierCompanion.B, 6.0f));
                    // The stored text uses type style k with default weight, unlike the heading
                    // above it, which uses style m and weight H.
                    TextBox.b(this.text, null, ((ColorPalette) composer3.j(ColorPaletteLocal.a)).o, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer3.j(TypeScaleLocal.a)).k, composer3, 0, 0, 131066);
                    composer3.q(true);
                } else {
                    composer3.Z();
                }
                return Unit.a;
            case 4:
                lz2 composer4 = (lz2) obj;
                int intValue7 = (Integer) obj2;
                if (composer4.W(intValue7 & 1, (intValue7 & 3) != 2)) {
                    VerticalAlign alignment2 = LayoutAlignments.M;
                    // Same node sequence as kind 0, but the row is built with 4.0 instead of 8.0,
                    // and the icon is an arrow.
                    RowMeasurePolicy a3 = RememberStore.a(new gw(4.0f, true, new Logger((byte) 4)), alignment2, composer4, 54);
                    int i4 = Long.hashCode(composer4.T);
                    ComponentScope l3 = composer4.l();
                    ImageSpec V = Collect.V(SizeModifiers.d(ModifierCompanion.B, 1.0f), 4.0f, 0.0f, 0.0f, 12.0f, 6);
                    ImageSpec I3 = LayoutHelper.I(composer4, V);
                    UiNodeFactory.f.getClass();
                    composer4.j0();
                    if (composer4.S) {
                        composer4.k(Logger2.t0);
                    } else {
                        composer4.s0();
                    }
                    ComposerSetter.l(ComposeNodeKeys.J, composer4, a3);
                    ComposerSetter.l(ComposeNodeKeys.I, composer4, l3);
                    ComposerSetter.l(ComposeNodeKeys.K, composer4, Integer.valueOf(i4));
                    ComposerSetter.j(composer4);
                    ComposerSetter.l(ComposeNodeKeys.H, composer4, I3);
                    // The arrow icon, sized 20, takes the same palette o color as the text that
                    // follows it.
                    BoxBackgroundKt.BackgroundBox(Durations.E(R.drawable.arrow_right, composer4, 0), null, SizeModifiers.j(ModifierCompanion.B, 20.0f), ((ColorPalette) composer4.j(ColorPaletteLocal.a)).o, composer4, 440, 0);
                    TextBox.b(this.text, null, ((ColorPalette) composer4.j(ColorPaletteLocal.a)).o, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer4.j(TypeScaleLocal.a)).e, composer4, 0, 0, 131066);
                    composer4.q(true);
                } else {
                    composer4.Z();
                }
                return Unit.a;
            case 7:
                lz2 composer7 = (lz2) obj;
                int intValue2 = (Integer) obj2;
                if (composer7.W(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Kind 7 draws only the text, with weight H and type style n, and opens no
                    // layout node.
                    TextBox.b(this.text, null, ((ColorPalette) composer7.j(ColorPaletteLocal.a)).o, 0L, TextWeight.H, null, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer7.j(TypeScaleLocal.a)).n, composer7, 1572864, 0, 131002);
                } else {
                    composer7.Z();
                }
                return Unit.a;
            case 8:
                // Builds a string key from text, the item key (or its index when the key is null)
                // and the position, e.g. "row-7-3".
                int intValue3 = (Integer) obj;
                ItemKey itemKey = (ItemKey) obj2;
                // Here obj is the position Integer and obj2 the ItemKey, the reverse of the
                // composer kinds. A non-null key is appended through its string form.
                Object obj3 = itemKey.a;
                if (obj3 == null) {
                    obj3 = Integer.valueOf(itemKey.b);
                }
                return this.text + "-" + obj3 + "-" + intValue3;
            default:
                lz2 composer8 = (lz2) obj;
                int intValue4 = (Integer) obj2;
                // Any kind beyond 8 draws the sort icon.
                if (composer8.W(intValue4 & 1, (intValue4 & 3) != 2)) {
                    // The sort icon, sized 20, gets no explicit tint (0L) and uses different
                    // trailing flags (392, 8) than the other icons.
                    BoxBackgroundKt.BackgroundBox(Durations.E(R.drawable.sort, composer8, 0), this.text, SizeModifiers.j(ModifierCompanion.B, 20.0f), 0L, composer8, 392, 8);
                } else {
                    composer8.Z();
                }
                return Unit.a;
        }
    }
}
