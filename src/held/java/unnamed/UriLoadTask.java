/*
 * A background load that opens the request's data as a stream and lets the reader turn the URI and
 * that stream into a result. The stream starts at position 0 and is wrapped with the callback. It
 * is closed in finally whether reading succeeds or throws.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;

public final class UriLoadTask extends AsyncLoadTask {

    public final LoadRequest dataSpec;

    public final DataReader reader;

    public final ResultCallback callback;

    public UriLoadTask(LoadRequest dataSpec, DataReader reader, ResultCallback callback) {
        super();
        this.dataSpec = dataSpec;
        this.reader = reader;
        this.callback = callback;
    }

    @Override
    public final Object loadInBackground() throws IOException {
        StreamWrapper dataStream = new StreamWrapper(dataSpec);
        LoadTaskIds.counter.getAndIncrement();
        dataStream.position = 0L;
        DeferredInputStream inputStream = new DeferredInputStream(dataStream, callback);
        Object result;
        try {
            inputStream.open();
            Uri uri = dataSpec.uri;
            // uri must be non-null: getClass throws NullPointerException before the reader runs,
            // and the finally block still closes the stream.
            uri.getClass();
            result = reader.read(uri, inputStream);
        } finally {
            ThreadNames.closeQuietly(inputStream);
        }
        return (ResultData) result;
    }
}
