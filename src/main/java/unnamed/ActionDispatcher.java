package unnamed;

import com.soltetor.model.animelist.AnimeListImportProvider;
import com.soltetor.model.watch.WatchSession;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher implements Function1 {
    public final byte mode;
    public final Function1 callback;

    public ActionDispatcher(Function1 callback, byte mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        // The mode byte picks one of the adapters below.
        byte mode = this.mode;
        SwitchTarget:
        {
        }
        Function1 callback = this.callback;
        switch (mode) {
            case 1: {
                Boolean boolValue = (Boolean) p1;
                // The getClass call fails fast with a NullPointerException on a null argument
                // before the callback runs.
                boolValue.getClass();
                callback.invoke(boolValue);
                return Unit.INSTANCE;
            }
            case 5: {
                ((String) p1).getClass();
                callback.invoke(false);
                return Unit.INSTANCE;
            }
            case 6: {
                ((String) p1).getClass();
                callback.invoke(true);
                return Unit.INSTANCE;
            }
            case 8: {
                FilterItem anyItem3 = (FilterItem) p1;
                anyItem3.getClass();
                int i3 = anyItem3.progress.anilistId;
                // The row's episode as a player session: an empty episode list, null for the two
                // optional arguments, and resumable.
                callback.invoke(new WatchSession(anyItem3.progress.animeId, i3, anyItem3.progress.malId, anyItem3.title != null ? anyItem3.title : "", CollectionsKt.emptyList(), anyItem3.episodeNumber, null, null, true));
                return Unit.INSTANCE;
            }
            case 10: {
                int i = (Integer) p1;
                // The integer is an index into AnimeListImportProvider's entries; one outside the
                // list's range throws from get.
                callback.invoke(AnimeListImportProvider.getEntries().get(i));
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("ActionDispatcher mode " + mode);
        }
    }
}
