/*
 * Presents several SequenceableLoader instances as one, each paired with the list of track types
 * it serves. Position queries take the minimum across the children. continueLoading keeps pushing
 * the children that lag furthest behind until none of them makes progress, and reevaluateBuffer is
 * passed to every entry. A position of Long.MIN_VALUE means that child has finished.
 */
package unnamed;

import java.util.List;

public final class CompositeSequenceableLoader implements SequenceableLoader
{
    public final ArrayItemList loaders;
    /**
     * Starts at -9223372036854775807, one above Long.MIN_VALUE; getBufferedPositionUs treats this
     * value as nothing recorded yet.
     */
    public long lastBufferedPositionUs;
    
    public CompositeSequenceableLoader(final List list, final List list2) {
        final ItemListBuilder k = ItemList.builder();
        // Loaders and track-type lists are matched by index, so both lists must have the same
        // length or checkArgument throws.
        Checks.checkArgument(list.size() == list2.size());
        for (int i = 0; i < list.size(); ++i) {
            k.add(new LoaderWithTrackTypes((SequenceableLoader)list.get(i), (List)list2.get(i)));
        }
        this.loaders = k.build();
        this.lastBufferedPositionUs = -9223372036854775807L;
    }
    
    @Override
    public final boolean isLoading() {
        int i = 0;
        while (i < this.loaders.count) {
            if (((LoaderWithTrackTypes)this.loaders.get(i)).loader.isLoading()) {
                return true;
            }
            ++i;
        }
        return false;
    }
    
    @Override
    public final long getNextLoadPositionUs() {
        // Takes the minimum over the children, skipping any that report Long.MIN_VALUE. If every
        // child is skipped, or there are none, Long.MAX_VALUE remains and Long.MIN_VALUE is
        // returned.
        long n = Long.MAX_VALUE;
        int n2 = 0;
        while (true) {
            final ArrayItemList b = this.loaders;
            if (n2 >= b.count) {
                break;
            }
            final long h = ((LoaderWithTrackTypes)b.get(n2)).loader.getNextLoadPositionUs();
            if (h != Long.MIN_VALUE) {
                n = Math.min(n, h);
            }
            ++n2;
        }
        if (n == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return n;
    }
    
    @Override
    public final boolean continueLoading(final LoadingInfo loadingInfo) {
        boolean b = false;
        boolean b2;
        // Each pass continues the children whose next load position equals the overall minimum or
        // is already at or behind the playback position. The loop repeats while some child reports
        // progress, and the result tells whether any pass made progress.
        do {
            final long h = this.getNextLoadPositionUs();
            if (h == Long.MIN_VALUE) {
                break;
            }
            b2 = false;
            for (int i = 0; i < this.loaders.count; ++i) {
                final long h2 = ((LoaderWithTrackTypes)this.loaders.get(i)).loader.getNextLoadPositionUs();
                final boolean b3 = h2 != Long.MIN_VALUE && h2 <= loadingInfo.playbackPositionUs;
                if (h2 == h || b3) {
                    b2 |= ((LoaderWithTrackTypes)this.loaders.get(i)).loader.continueLoading(loadingInfo);
                }
            }
            b |= b2;
        } while (b2);
        return b;
    }
    
    @Override
    public final long getBufferedPositionUs() {
        int i = 0;
        long n = Long.MAX_VALUE;
        long n2 = Long.MAX_VALUE;
        while (i < this.loaders.count) {
            final LoaderWithTrackTypes entry = (LoaderWithTrackTypes)this.loaders.get(i);
            final long u = entry.loader.getBufferedPositionUs();
            final ItemList c = entry.trackTypes;
            long lng;
            // Only loaders whose track types include 1, 2 or 4 feed n; every loader with a
            // position feeds n2. Example: loader A has types [2] at 5000 and loader B has types
            // [5] at 3000, giving n = 5000 and n2 = 3000, so 5000 is stored and returned.
            if ((c.contains(1) || c.contains(2) || c.contains(4)) && u != Long.MIN_VALUE) {
                lng = Math.min(n, u);
            }
            else {
                lng = n;
            }
            if (u != Long.MIN_VALUE) {
                n2 = Math.min(n2, u);
            }
            ++i;
            n = lng;
        }
        if (n != Long.MAX_VALUE) {
            this.lastBufferedPositionUs = n;
            return n;
        }
        // When no loader of those types has a position, the stored value is preferred over n2, so
        // the reported position does not drop back after those loaders finish.
        if (n2 != Long.MAX_VALUE) {
            final long c2 = this.lastBufferedPositionUs;
            if (c2 != -9223372036854775807L) {
                return c2;
            }
            return n2;
        }
        else {
            return Long.MIN_VALUE;
        }
    }
    
    @Override
    public final void reevaluateBuffer(final long n) {
        int i = 0;
        while (i < this.loaders.count) {
            ((LoaderWithTrackTypes)this.loaders.get(i)).reevaluateBuffer(n);
            ++i;
        }
    }
}
