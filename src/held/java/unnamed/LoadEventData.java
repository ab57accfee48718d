/*
 * Keeps an immutable snapshot of a DrawState's id, source, name, values, timestamp, x and hash
 * under load-event field names. toBuilder copies them back into a new DrawState, so a caller can
 * change the copy and build a new snapshot from it.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class LoadEventData {
    public static final AtomicLong idCounter = new AtomicLong();
    public final DataSpec2 upstream;
    public final long length;
    public final Uri uri;
    /**
     * The same map object as in the DrawState is held; the reference is shared, not copied.
     */
    public final Map headers;
    public final long offset;
    public final long flags;
    public final long streamId;

    public LoadEventData(DrawState drawState) {
        
        streamId = drawState.id;
        upstream = (DataSpec2) drawState.source;
        uri = (Uri) drawState.sourceName;
        headers = (Map) drawState.values;
        offset = drawState.timeStamp;
        length = drawState.x;
        flags = drawState.hash;
    }

    public final DrawState toBuilder() {
        
        // Each call returns a new DrawState, so changes to it leave this object's fields alone,
        // although the headers map is the same instance in both.
        DrawState drawState = new DrawState();
        drawState.id = this.streamId;
        drawState.source = this.upstream;
        drawState.sourceName = this.uri;
        drawState.values = this.headers;
        drawState.timeStamp = this.offset;
        drawState.x = this.length;
        drawState.hash = this.flags;
        return drawState;
    }
}
