/*
 * Adapts a single wrapped Delegate: handle, media source, active state and media source updates
 * pass straight through to it, time and index mapping return their input, and period ids go
 * through the overridable transform. prepare stores a handler from ThreadNames.forName(null)
 * before calling prepareChild with the delegate. Each handle change reported for the child is
 * handed to the subclass's onValue.
 */
package unnamed;

import com.soltetor.model.MediaSource;

public abstract class DelegatingAdapter extends AdapterBase {
    public final Delegate delegate;

    public DelegatingAdapter(Delegate delegate) {
        this.delegate = delegate;
    }

    public void notifyDelegate() {
        this.prepareChild(null, this.delegate);
    }

    @Override
    public final RequestHandle getHandle() {
        return this.delegate.getHandle();
    }

    @Override
    public final MediaSource getMediaSource() {
        return this.delegate.getMediaSource();
    }

    @Override
    public final boolean isActive() {
        return this.delegate.isActive();
    }

    @Override
    public final void prepare(TransferListener mediaTransferListener) {
        this.handler = ThreadNames.forName(null);
        this.notifyDelegate();
    }

    @Override
    public void updateMediaSource(MediaSource mediasource) {
        this.delegate.updateMediaSource(mediasource);
    }

    @Override
    public final PeriodId mapPeriodId(Integer key, PeriodId periodId) {
        // The key is ignored; a subclass remaps period ids only by overriding transform.
        return this.transform(periodId);
    }

    @Override
    public final long mapTime(long mediaTimeMs, Integer key) {
        return mediaTimeMs;
    }

    @Override
    public final int mapIndex(int mediaPeriodIndex, Integer key) {
        return mediaPeriodIndex;
    }

    @Override
    public final void onChildHandleChanged(Integer id, Delegate delegate, RequestHandle timeline) {
        this.onValue(timeline);
    }

    public PeriodId transform(PeriodId periodId) {
        return periodId;
    }

    public abstract void onValue(RequestHandle timeline);
}
