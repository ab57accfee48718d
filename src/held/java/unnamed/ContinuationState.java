/*
 * Stores the url, entry, state, two data sources and the last result across a suspension. On
 * resumption it calls manager.prepareDownload again, passing itself.
 */
package unnamed;

// Continuation of the suspended prepareDownload call.
public final class ContinuationState extends Continuation2 {

    public String                url;
    public DownloadEntry         entry;
    public Object                state;
    public DataSource            source;
    public DataSource            secondarySource;
    public Object                result;
    public int                   label;
    public final BulkDownloadManager manager;

    public ContinuationState(BulkDownloadManager manager, Continuation2 completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set while every lower bit of label keeps its value, and null is passed
        // as the first argument.
        this.label |= Integer.MIN_VALUE;
        return this.manager.prepareDownload(null, this);
    }
}
