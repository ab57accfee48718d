/*
 * Composable body that renders one stream item as an InfoCard. It derives a text style and an
 * image request from timeMs, remembers a Delegate keyed on the modifier, and remembers a
 * SelectHandler keyed on title, items and index. It then passes a composable ContentLambda as the
 * card content. The Composer and the changed-flags integer arrive as invoke's two arguments. When
 * the composer reports that execution can be skipped, the body skips to the group end instead.
 */
package unnamed;

import java.util.List;

public final class StreamItemContent implements Function2 {
    public final Lambda onClick;
    public final ComposeModifier modifier;
    public final int index;
    public final List items;
    public final long timeMs;
    public final String title;
    public final String subtitle;
    public final String testTag;

    public StreamItemContent(long j, ComposeModifier composeModifier, String str, List list, int i, String str2, Lambda lambda, String str3) {
        this.timeMs = j;
        this.modifier = composeModifier;
        this.title = str;
        this.items = list;
        this.index = i;
        this.subtitle = str2;
        this.onClick = lambda;
        this.testTag = str3;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Passes bit 1 of the flags and whether the low two bits differ from 2. For example, flags
        // 2 gives (0, false).
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            // Copies the theme's current text style with timeMs applied, and leaves the other
            // fields at the copy defaults.
            TextStyle textStyle = TextStyle.copy(((ThemeState) composer.consume(LocalTextStyleKey.INSTANCE)).style, this.timeMs, 0L, null, null, null, 0L, null, 0L, null, 16777214);
            ImageRequest Image = new ImageRequest(this.timeMs);
            RowSpec shapes = new RowSpec(0, 7, 116);
            ComposeModifier composeModifier = this.modifier;
            boolean changed = composer.changed(composeModifier);
            Object rememberedValue = composer.rememberedValue();
            // Rebuilt only when the modifier changed or nothing was remembered yet, so one
            // Delegate instance survives recompositions while the modifier stays the same.
            if (changed || rememberedValue == Composition.EMPTY) {
                rememberedValue = new Delegate(composeModifier, (byte) 16);
                composer.updateRememberedValue(rememberedValue);
            }
            NullableValueHolder valueHolder = new NullableValueHolder((Lambda) rememberedValue, 62);
            Modifier padded = Collect.sized(SizeModifiers.heightRange(new WeightModifier(1.0f, true), 48.0f, 0.0f, 2), 10.0f, 12.0f);
            String str = this.title;
            List list = this.items;
            int i = this.index;
            // Uses the non-short-circuit | so that every changed call runs and records its key,
            // which keeps the composer's slot order stable from one pass to the next.
            boolean changedInstance = composer.changedInstance(str) | composer.changed(list) | composer.changed(i);
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance || rememberedValue2 == Composition.EMPTY) {
                rememberedValue2 = new SelectHandler(str, list, i, (byte) 0);
                composer.updateRememberedValue(rememberedValue2);
            }
            // The click handler is attached on top of the weighted, height-limited and sized
            // modifier chain built above.
            Modifier clickable = ModifierExtensions.withHandler(padded, false, (Lambda) rememberedValue2);
            ComposableLambdaImpl composableLambda = ViewUtils.composableLambda(2096555226, new ContentLambda(this.timeMs, this.subtitle, this.testTag), composer);
            InfoCard.render(this.subtitle, this.onClick, clickable, false, textStyle, shapes, valueHolder, true, 0, 0, null, null, Image, composableLambda, composer, 102236160);
        } else {
            // Skipping leaves the previously emitted card in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
