/*
 * Turns one text style and a character range into a typeface span on a Spannable. The callback
 * captures the target Spannable and a FontHolder. Each call fills in a missing weight, style or
 * synthesis, asks the holder's resolver provider for a font, and sets a TypefaceSpan from start to
 * end. Whatever the provider returns must yield a Typeface, or the null check throws.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;

import com.soltetor.android.R;

import java.util.Map;

// Three-argument callback whose body is selected by kind: the held remainder, the default (a font span); kinds 0-9 are
// built in src/main/java/unnamed/ComposableLambda4.java.
public final class ComposableLambda4 implements Interceptor {
    /**
     * Only the default branch exists in invoke, so every kind runs the font-span body.
     */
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
                // A missing font style becomes 0 and a missing synthesis becomes 65535 before the
                // provider sees them.
                int fontStyle = spanStyle.fontStyle != null ? spanStyle.fontStyle.value : 0;
                int fontSynthesis = spanStyle.synthesis != null ? spanStyle.synthesis.value : 65535;
                FontResolver fontResolver = (FontResolver) holder.resolver;
                FontResult fontResult = ((FontProvider) fontResolver.provider).resolve(fontFamily, fontWeight, fontStyle, fontSynthesis);
                Typeface loadTypeface;
                if (!(fontResult instanceof LoadedFont)) {
                    // A result that is not already loaded is wrapped in a RequestHolder, chained
                    // onto the resolver's previous cache and stored back as the new cache. The
                    // typeface is then read from that holder's tertiary field.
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
