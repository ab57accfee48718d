package unnamed;

import com.soltetor.model.watch.WatchSession;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * The first commit's ActionDispatcher mode the build constructs (a watch history row's tap, SwitchingComposeLambda kind
 * 7: the row's episode as a player session, the ConnectionInfo of the first commit); its other modes stay held in
 * src/held/java/unnamed/ActionDispatcher.java.
 */
public final class ActionDispatcher implements Function1 {
    public final byte mode;
    public final Function1 callback;

    public ActionDispatcher(Function1 callback, byte mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        byte mode = this.mode;
        Function1 callback = this.callback;
        switch (mode) {
            case 8: {
                FilterItem anyItem3 = (FilterItem) p1;
                anyItem3.getClass();
                int i3 = anyItem3.progress.anilistId;
                // Both filter cases build the same ConnectionInfo: an empty item list, null for
                // the two optional arguments, and a flag of true.
                callback.invoke(new WatchSession(anyItem3.progress.animeId, i3, anyItem3.progress.malId, anyItem3.title != null ? anyItem3.title : "", CollectionsKt.emptyList(), anyItem3.episodeNumber, null, null));
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("ActionDispatcher mode " + mode);
        }
    }
}
