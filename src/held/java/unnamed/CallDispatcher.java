/*
 * Keeps deques of waiting and running asynchronous calls and of running synchronous calls. It
 * moves waiting calls to running while a global cap and a per-host cap allow, then hands them to a
 * thread pool that is built on first use. finishAsyncCall releases a call's per-host slot, removes
 * it from the running deque and runs promotion again so the freed slot can be filled. Deque
 * changes are made while holding the dispatcher's monitor, but submission to the executor happens
 * outside it.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class CallDispatcher {
    public ThreadPoolExecutor executorService;
    public byte maxRequests = (byte) 64;
    public byte maxRequestsPerHost = (byte) 5;
    public final ArrayDeque readyAsyncCalls = new ArrayDeque<>();
    public final ArrayDeque runningAsyncCalls = new ArrayDeque<>();
    public final ArrayDeque runningSyncCalls = new ArrayDeque<>();
    
    /**
     * Removes the call under the lock and throws AssertionError if it is absent, so finishing the
     * same call twice fails; promotion runs after the lock is released.
     */
    public final void finish(ArrayDeque calls, Object call) {
        synchronized (this) {
            if (!calls.remove(call)) {
                throw new AssertionError("Call wasn't in-flight!");
            }
        }
        promoteCalls();
    }

    public final void finishAsyncCall(AsyncCallTask call) {
        // Decrementing first lets the promotion that follows see this host's freed slot.
        call.callsPerHost.decrementAndGet();
        finish(runningAsyncCalls, call);
    }
    
    public final void promoteCalls() {
        byte[] emptyBytes = NetUtil.EMPTY_BYTE_ARRAY;
        ArrayList executableCalls = new ArrayList();
        synchronized (this) {
            // Move ready calls to running while the global and per-host limits allow it.
            Iterator it = readyAsyncCalls.iterator();
            while (it.hasNext()) {
                AsyncCallTask asyncCall = (AsyncCallTask) it.next();
                // Reaching the global cap ends the scan. A call whose host already has
                // maxRequestsPerHost running is skipped but stays queued, so later calls for other
                // hosts can still move; with the default of 5, a host counter of 5 keeps its call
                // waiting.
                if (runningAsyncCalls.size() >= maxRequests) {
                    break;
                } else if (asyncCall.callsPerHost.get() < maxRequestsPerHost) {
                    it.remove();
                    asyncCall.callsPerHost.incrementAndGet();
                    executableCalls.add(asyncCall);
                    runningAsyncCalls.add(asyncCall);
                }
            }
            synchronized (this) {
                int asyncSize = runningAsyncCalls.size();
                int syncSize = runningSyncCalls.size();
            }
        }
        int size = executableCalls.size();
        for (int i = 0; i < size; i++) {
            AsyncCallTask asyncCall = (AsyncCallTask) executableCalls.get(i);
            ThreadPoolExecutor executor;
            // The pool has no core threads, no thread limit, a 60-second idle timeout and a
            // SynchronousQueue, so each submitted call goes straight to an idle or new thread.
            synchronized (this) {
                executor = this.executorService;
                if (executor == null) {
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    SynchronousQueue synchronousQueue = new SynchronousQueue();
                    String name = NetUtil.CLIENT_NAME + " Dispatcher";
                    NamedThreadFactory customThreadFactory = new NamedThreadFactory(name, false);
                    ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, timeUnit, synchronousQueue, customThreadFactory);
                    executor = threadPoolExecutor;
                    this.executorService = executor;
                }
            }
            HttpCall call = asyncCall.call;
            CallDispatcher dispatcher = call.client.dispatcher;
            byte[] noBytes = NetUtil.EMPTY_BYTE_ARRAY;
            try {
                try {
                    executor.execute(asyncCall);
                    // A successful submit skips the finishing step at the end of the loop body.
                    continue;
                } catch (RejectedExecutionException e) {
                    // On rejection the call fails with an InterruptedIOException that carries the
                    // cause and its callback is told. It then falls through to finishAsyncCall,
                    // which releases its slots.
                    InterruptedIOException interruptedIOException = new InterruptedIOException("executor rejected");
                    interruptedIOException.initCause(e);
                    call.noMoreExchanges(interruptedIOException);
                    asyncCall.responseCallback.onFailure(call, interruptedIOException);
                }
            } catch (Throwable t) {
                // If failing the call throws, the slots are still released before rethrowing.
                call.client.dispatcher.finishAsyncCall(asyncCall);
                throw t;
            }
            call.client.dispatcher.finishAsyncCall(asyncCall);
        }
    }
}
