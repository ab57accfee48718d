/*
 * One-argument Kotlin function that shares a string id as plain text. It builds an ACTION_SEND
 * intent whose text is a fixed message with the id appended, and starts a chooser from the stored
 * Context. Every kind value takes this same path and returns Unit.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContextAction implements Function1 {
    public final byte kind;
    public final Context context;

    public ContextAction(Context context, byte kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        switch (kind) {
            default:
                String animeId = (String) obj;
                // getClass() on the cast value throws NullPointerException for a null argument
                // before any intent is built.
                animeId.getClass();
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.TEXT", "Check out this anime on StreamHub: https://streamhub.example/anime/".concat(animeId));
                context.startActivity(Intent.createChooser(shareIntent, "Share Anime"));
                return unit;
        }
    }
}
