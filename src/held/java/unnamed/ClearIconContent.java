/*
 * Composable content that draws the close drawable at size 18 with the clear-text-field
 * description, tinted by the given color at 0.6 alpha. When the composer reports no work is
 * needed, it skips its group instead.
 */
package unnamed;

import com.soltetor.android.R;

public final class ClearIconContent implements Lambda2 {
    public final long color;

    public ClearIconContent(long color) {
        this.color = color;
    }

    @Override
    public final Object invoke(Object composable, Object in2) {
        ComposeContext composer = (ComposeContext) composable;

        int flags = (Integer) in2;

        // Bit 1 of flags, together with whether the low two bits differ from 2, is handed to the
        // composer, which decides whether the body runs.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            NullableResult deferredInstance = Durations.painterResource(R.drawable.close, composer, 0);
            String description = StringResources.stringResource(R.string.clear_text_input_field, composer);
            long alphaValue = ColorFormat.copyWithAlpha(0.6F, color);

            BoxBackgroundKt.BackgroundBox(deferredInstance, description, SizeModifiers.size(ModifierCompanion.INSTANCE, 18.0F),
                    alphaValue, composer, 392, 0);
        } else {
            composer.skipToGroupEnd();
        }

        return UnitValue.INSTANCE;
    }

}
