/*
 * Adapts a stored load event to a listener: accept casts its argument to LoadListener and passes
 * the producer's index and period id together with the captured mode, input and index.
 */
package unnamed;

public final class ResultConsumer implements Consumer2 {

    public final EventSource producer;
    public final DataSpec mode;
    public final LoadData input;
    public final int index;

    public ResultConsumer(EventSource producer, DataSpec mode, LoadData input, int index) {
        this.producer = producer;
        this.mode = mode;
        this.input = input;
        this.index = index;
    }

    @Override
    public final void accept(Object cleanBitmap) {
        LoadListener listener = (LoadListener) cleanBitmap;
        EventSource source = producer;
        listener.onLoad(source.index, (PeriodId) source.periodId, mode, input, index);
    }
}
