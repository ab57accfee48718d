/*
 * Runs one kind of two-argument callback, chosen by the kind byte, with three captured values kept
 * in untyped slots. Kind 6 handles an episode that is marked watched or unwatched: obj is the
 * Episode and obj2 is the new watched flag. When anime info is present and the session's playback
 * state is active with data, it finds the episode's list item, computes a duration and starts a
 * sync coroutine in the view model scope. Whenever anime info is present, it then emits a
 * localized confirmation. Any other kind throws IllegalStateException with the kind in its
 * message.
 */
package unnamed;

import android.content.res.Resources;
import androidx.lifecycle.ViewModelKt;

import com.soltetor.android.R;
import com.soltetor.model.Episode;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

public final class ScreenContentLambda implements Function2 {
    public final byte kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * Stores the values in argument order; kind 6 expects an AnimeInfo (possibly null) in primary,
     * an AccountSource in secondary and Resources in tertiary.
     */
    public ScreenContentLambda(Object obj, Object obj2, Object obj3, byte b) {
        this.kind = b;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 6: {
                AnimeInfo animeInfo = (AnimeInfo) this.primary;
                AccountSource loginSession = (AccountSource) this.secondary;
                Resources resources = (Resources) this.tertiary;
                Episode downloadInfo = (Episode) obj;
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                int episode = downloadInfo.getNumber();
                // A null animeInfo makes the call do nothing at all, not even emit the message.
                if (animeInfo != null) {
                    StateFlow atomicRef = loginSession.state;
                    PlaybackState playbackState = ((StatePair) atomicRef.getValue()).primary;
                    PlaybackStateActive playbackStateActive = playbackState instanceof PlaybackStateActive ? (PlaybackStateActive) playbackState : null;
                    // Only an active playback state with non-null data starts the sync; in every
                    // other case the message below is still emitted.
                    if (playbackStateActive != null) {
                        AnimeInfo animeInfo2 = (AnimeInfo) playbackStateActive.data;
                        if (animeInfo2 != null) {
                            // First item whose index matches the episode, or null.
                            Iterator it = ((StatePair) atomicRef.getValue()).items.iterator();
                            Object match;
                            do {
                                if (!it.hasNext()) {
                                    match = null;
                                    break;
                                }
                                match = it.next();
                            } while (((FilterItem) match).episodeNumber != episode);
                            // filterItem is null when no item has this episode number, and it is
                            // passed on that way to DurationCalc and to the coroutine.
                            FilterItem filterItem = (FilterItem) match;
                            long calculate = DurationCalc.calculate(filterItem, downloadInfo.getLength(), animeInfo2.duration);
                            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(loginSession), null, null,
                                    new SyncEntryCoroutine(booleanValue, loginSession, animeInfo2, downloadInfo, calculate, filterItem, null), 3);
                        }
                    }
                    ConnectErrorReporter connectErrorReporter = ConnectErrorReporter.INSTANCE;
                    // Chooses the watched or unwatched string by the flag and fills its format
                    // argument with the episode number.
                    String string = resources.getString(booleanValue ? R.string.marked_as_watched : R.string.marked_as_unwatched, Integer.valueOf(episode));
                    ConnectErrorReporter.emitEvent(string);
                }
                return Unit.INSTANCE;
            }
            default:
                // The other kinds (restart lambdas of composables with no definition, Compose internals, the download
                // progress dialog, the player's hold gesture) wait in src/held/java/unnamed/ScreenContentLambda.held.java.
                throw new IllegalStateException("ScreenContentLambda kind " + this.kind);
        }
    }
}
