/*
 * Completes setup of a ProcessorState once a ClientNames result arrives. It stores the client and
 * builds a ResultBuilder from the context's parser and hold info, plus one literal pattern per
 * allowed code-point set. It then marks the context ready and hands the queued listeners to the
 * context's Handler. Failures go straight to the context's fail method.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;

public final class ProcessorCallback extends ResultObserver {

    public final ProcessorState state;

    public ProcessorCallback(ProcessorState processorState) {
        super((byte)18);
        this.state = processorState;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        this.state.context.fail(throwable);
    }

    @Override
    public final void onReady(ClientNames clientNames) {
        ProcessorState state = this.state;
        state.client = clientNames;
        ClientNames client = state.client;
        ProcessorContext context = state.context;
        HoldActionParser parser = context.parser;
        HoldInfo holdInfo = context.holdInfo;
        // Android 14 (API 34) and later read the allowed sets from ApiSetProvider; older releases
        // use the fallback set.
        Set allowedSets = Build.VERSION.SDK_INT >= 34 ? ApiSetProvider.getAllowedSets() : PaddingModifier.fallbackSet();
        ResultBuilder builder = new ResultBuilder();
        builder.parser = parser;
        builder.client = client;
        builder.hold = holdInfo;
        if (!allowedSets.isEmpty()) {
            for (int[] codePoints : (Set<int[]>) allowedSets) {
                // Each entry is an array of code points, turned into a String and registered over
                // its full length with a matching LiteralDelimiter; an empty set adds no patterns.
                String str = new String(codePoints, 0, codePoints.length);
                builder.addPattern(str, 0, str.length(), 1, true, new LiteralDelimiter(str));
            }
        }
        state.resultBuilder = builder;
        ProcessorContext lockedContext = state.context;
        ArrayList arrayList = new ArrayList();
        ((ReadWriteLock) lockedContext.lock).writeLock().lock();
        try {
            lockedContext.status = (byte) 1;
            arrayList.addAll(lockedContext.pending);
            lockedContext.pending.clear();
        } finally {
            ((ReadWriteLock) lockedContext.lock).writeLock().unlock();
        }
        Handler handler = lockedContext.handler;
        byte status = lockedContext.status;
        // Listeners are dispatched later on the Handler's thread, from the drained copy, outside
        // the lock.
        handler.post(new ListenerDispatchTask(arrayList, status, null));
    }
}
