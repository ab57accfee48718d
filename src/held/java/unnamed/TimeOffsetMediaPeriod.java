/*
 * Sits between a caller and an inner rk4 so that both see positions on different time bases: every
 * position going in has offsetUs subtracted and every position coming back has it added. The
 * wrapper plays two roles: it is the rk4 the caller drives, and, once r is called, the qk4
 * callback the inner period reports to; it forwards those reports upward as itself. Sample streams
 * pass through f, which unwraps vi7 wrappers for the inner period and rewraps the results with the
 * same offset. Long.MIN_VALUE, and in q one further fixed sentinel, pass through unshifted.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

// Wraps a period and shifts every position passed through it by a fixed offset.
public final class TimeOffsetMediaPeriod implements rk4, qk4 {
    public final rk4 inner;
    public final long offsetUs;
    /**
     * Assigned only in r; c and n dereference it, so r must run before the inner period can call
     * back.
     */
    public qk4 upstreamCallback;

    public TimeOffsetMediaPeriod(rk4 mediaPeriod, long offsetUs) {
        this.inner = mediaPeriod;
        this.offsetUs = offsetUs;
    }

    @Override
    public final void m(long positionUs) {
        this.inner.m(positionUs - this.offsetUs);
    }

    @Override
    public final void c(rk4 mediaPeriod) {
        // Reports this wrapper rather than the inner period, so the caller gets back the object it
        // prepared.
        this.upstreamCallback.c(this);
    }

    @Override
    public final boolean d() {
        return this.inner.d();
    }

    @Override
    public final long f(oj2[] selections, boolean[] resetStream, ic6[] streams, boolean[] mayRetain, long positionUs) {
        // Each vi7 is replaced by the stream it holds in B so the inner period works with its own
        // streams; null slots stay null.
        ic6[] unwrappedStreams = new ic6[streams.length];
        for (int i = 0; i < streams.length; i++) {
            vi7 sampleStream = (vi7) streams[i];
            unwrappedStreams[i] = sampleStream != null ? sampleStream.B : null;
        }
        rk4 mediaPeriod = this.inner;
        long f = mediaPeriod.f(selections, resetStream, unwrappedStreams, mayRetain, positionUs - this.offsetUs);
        for (int i10 = 0; i10 < streams.length; i10++) {
            if (unwrappedStreams[i10] == null) {
                streams[i10] = null;
            } else {
                ic6 previous = streams[i10];
                // An existing wrapper is kept when it already wraps the same inner stream, so
                // unchanged streams keep their identity; otherwise a new vi7 is built with the
                // offset.
                if (previous == null || ((vi7) previous).B != unwrappedStreams[i10]) {
                    streams[i10] = new vi7(unwrappedStreams[i10], this.offsetUs);
                }
            }
        }
        // The returned position goes back to the caller's time base, e.g. offset 1000 turns an
        // inner 5000 into 6000.
        return f + this.offsetUs;
    }

    @Override
    public final void n(im6 source) {
        this.upstreamCallback.n(this);
    }

    @Override
    public final long b(long positionUs) {
        // Long.MIN_VALUE is passed through in both directions instead of shifted, because
        // subtracting a positive offset from it would overflow.
        long position = positionUs != Long.MIN_VALUE ? positionUs - this.offsetUs : Long.MIN_VALUE;
        long discontinuityPositionUs = this.inner.b(position);
        return discontinuityPositionUs != Long.MIN_VALUE ? discontinuityPositionUs + this.offsetUs : Long.MIN_VALUE;
    }

    @Override
    public final List o(ArrayList streamKeys) {
        return this.inner.o(streamKeys);
    }

    @Override
    public final gl7 s() {
        return this.inner.s();
    }

    @Override
    public final boolean t(na4 loadingInfo) {
        ma4 adjustedInfo = new ma4(0);
        // Only field a is moved to the inner time base; b and c are copied unchanged into the new
        // info.
        adjustedInfo.a = loadingInfo.a - this.offsetUs;
        adjustedInfo.b = loadingInfo.b;
        adjustedInfo.c = loadingInfo.c;
        return this.inner.t(new na4(adjustedInfo));
    }

    @Override
    public final long q() {
        long bufferedPositionUs = this.inner.q();
        // The sentinel is returned as is instead of being shifted; h and u do the same for
        // Long.MIN_VALUE.
        return bufferedPositionUs != -9223372036854775807L ? bufferedPositionUs + this.offsetUs : -9223372036854775807L;
    }

    @Override
    public final long h() {
        long discontinuityUs = this.inner.h();
        return discontinuityUs != Long.MIN_VALUE ? discontinuityUs + this.offsetUs : Long.MIN_VALUE;
    }

    @Override
    public final void x(long positionUs) {
        this.inner.x(positionUs - this.offsetUs);
    }

    @Override
    public final long l(long positionUs) {
        // Unlike b, this and i shift with no sentinel check. Example: offset 2000, a seek to 10000
        // asks the inner period for 8000; if it answers 7500 the caller gets 9500.
        return this.inner.l(positionUs - this.offsetUs) + this.offsetUs;
    }

    @Override
    public final void j() {
        this.inner.j();
    }

    @Override
    public final long u() {
        long nextLoadPositionUs = this.inner.u();
        return nextLoadPositionUs != Long.MIN_VALUE ? nextLoadPositionUs + this.offsetUs : Long.MIN_VALUE;
    }

    @Override
    public final long i(long positionUs, wi6 seekParameters) {
        return this.inner.i(positionUs - this.offsetUs, seekParameters) + this.offsetUs;
    }

    @Override
    public final void r(qk4 mediaPeriodCallback, long positionUs) {
        this.upstreamCallback = mediaPeriodCallback;
        // Passes this wrapper, not the caller's callback, so the inner period's c and n calls come
        // back through here first.
        this.inner.r(this, positionUs - this.offsetUs);
    }

    @Override
    public final void g() {
        String str = ky7.a;
        this.inner.g();
    }
}
