/*
 * Captures an id, a tags string and a number, so that a later invoke on a SQLiteConnection runs
 * WatchProgressDao_Impl.findHighestCompletedEpisode with them and returns its result.
 */
package unnamed;

import com.soltetor.local.dao.WatchProgressDao_Impl;

public final class WatchProgressUpdate implements Lambda {
    public final long $id;
    public final String $tags;
    public final int $number;

    /**
     * The constructor takes number before tags, while the query call passes tags before number.
     */
    public WatchProgressUpdate(long id, int number, String tags) {
        this.$id = id;
        this.$tags = tags;
        this.$number = number;
    }

    @Override
    public final Object invoke(Object obj) {
        return WatchProgressDao_Impl.findHighestCompletedEpisode(this.$id, this.$tags, this.$number, (SQLiteConnection) obj);
    }
}
