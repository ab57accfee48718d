/*
 * Wraps a MediaCodec so that input-buffer queueing and parameter changes are handed to a dedicated
 * HandlerThread as messages, not run on the caller's thread. start() must run first: it launches
 * the thread and creates the CallbackHandler that every queue and setParameters call posts to.
 * Queue calls fill a CodecBuffer taken from a static pool shared by all instances and send it with
 * what-code 1 for plain input and 2 for secure input, while setParameters sends code 4 with the
 * Bundle. flush() drops undelivered messages, posts code 3 and waits on the condition variable,
 * and shutdown() flushes and then quits the thread.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

public final class AsyncMediaCodec implements CodecAdapter {
    /**
     * Shared by every instance; obtain() synchronizes on this deque itself.
     */
    public static final ArrayDeque<CodecBuffer> pool;
    public static final Object poolLock;
    public CallbackHandler handler;
    public final MediaCodec codec;
    public final HandlerThread thread;
    public final ConditionVariable conditionVariable;
    /**
     * Set by start() and cleared by shutdown(); flush() and shutdown() do nothing while it is
     * false.
     */
    public boolean started;
    /**
     * Holds a RuntimeException that the next call to maybeThrowPendingException() rethrows and
     * clears.
     */
    public final AtomicReference pendingException;

    static {
        poolLock = new Object();
        pool = new ArrayDeque<CodecBuffer>();
    }

    public AsyncMediaCodec(final MediaCodec codec, final HandlerThread handlerThread) {
        super();
        final ConditionVariable conditionVariable = new ConditionVariable();
        this.codec = codec;
        this.thread = handlerThread;
        this.conditionVariable = conditionVariable;
        this.pendingException = new AtomicReference();
    }

    /**
     * Reuses the first pooled buffer when one exists and allocates a new one otherwise, so an
     * empty pool never blocks or fails.
     */
    public static CodecBuffer obtain() {
        final ArrayDeque<CodecBuffer> pool = AsyncMediaCodec.pool;
        synchronized (pool) {
            if (!pool.isEmpty()) {
                return (CodecBuffer) pool.removeFirst();
            }
            return new CodecBuffer();
        }
    }

    /**
     * Requires start() first, since handler is read without a null check. Every CryptoInfo array
     * is copied into the pooled buffer, so the posted message holds no reference to the caller's
     * info object.
     */
    @Override
    public final void queueSecureInputBuffer(final int index, final CoroutineTask4 info, final long presentationTimeUs, final int flags) {
        this.maybeThrowPendingException();
        final CodecBuffer buffer = obtain();
        buffer.index = index;
        buffer.offset = 0;
        buffer.presentationTimeUs = presentationTimeUs;
        buffer.flags = flags;
        final MediaCodec.CryptoInfo cryptoInfo = buffer.cryptoInfo;
        cryptoInfo.numSubSamples = info.numSubSamples;
        final int[] clearData = info.numBytesOfClearData;
        int[] numBytesOfClearData = cryptoInfo.numBytesOfClearData;
        // Reuses the pooled array when it is long enough: with a pooled length of 4 and a source
        // of 2, the values go into slots 0 and 1 and slots 2 and 3 keep earlier values. A shorter
        // pooled array is replaced by a fresh copy, and a null source leaves the pooled array as
        // it was.
        if (clearData != null) {
            if (numBytesOfClearData != null && numBytesOfClearData.length >= clearData.length) {
                System.arraycopy(clearData, 0, numBytesOfClearData, 0, clearData.length);
            } else {
                numBytesOfClearData = Arrays.copyOf(clearData, clearData.length);
            }
        }
        cryptoInfo.numBytesOfClearData = numBytesOfClearData;
        final int[] encryptedData = info.numBytesOfEncryptedData;
        int[] numBytesOfEncryptedData = cryptoInfo.numBytesOfEncryptedData;
        if (encryptedData != null) {
            if (numBytesOfEncryptedData != null && numBytesOfEncryptedData.length >= encryptedData.length) {
                System.arraycopy(encryptedData, 0, numBytesOfEncryptedData, 0, encryptedData.length);
            } else {
                numBytesOfEncryptedData = Arrays.copyOf(encryptedData, encryptedData.length);
            }
        }
        cryptoInfo.numBytesOfEncryptedData = numBytesOfEncryptedData;
        final byte[] sourceKey = info.key;
        byte[] key = cryptoInfo.key;
        if (sourceKey != null) {
            if (key != null && key.length >= sourceKey.length) {
                System.arraycopy(sourceKey, 0, key, 0, sourceKey.length);
            } else {
                key = Arrays.copyOf(sourceKey, sourceKey.length);
            }
        }
        // Throws when both the source key and the pooled key are null; iv is checked the same way
        // below.
        Intrinsics.checkNotNull(key);
        cryptoInfo.key = key;
        final byte[] sourceIv = info.iv;
        byte[] iv = cryptoInfo.iv;
        if (sourceIv != null) {
            if (iv != null && iv.length >= sourceIv.length) {
                System.arraycopy(sourceIv, 0, iv, 0, sourceIv.length);
            } else {
                iv = Arrays.copyOf(sourceIv, sourceIv.length);
            }
        }
        Intrinsics.checkNotNull(iv);
        cryptoInfo.iv = iv;
        cryptoInfo.mode = info.mode;
        // A new Pattern is built on each call from the encrypted and clear block counts.
        cryptoInfo.setPattern(new MediaCodec.CryptoInfo.Pattern(info.encryptedBlocks, info.clearBlocks));
        final Handler handler = this.handler;
        final String name = ThreadNames.INSTANCE;
        // The filled buffer becomes the message's obj.
        final Message message = handler.obtainMessage(2, buffer);
        message.sendToTarget();
    }

    @Override
    public final void queueInputBuffer(final int index, final int offset, final int flags, final long presentationTimeUs) {
        // Any stored failure surfaces here before a buffer is taken from the pool.
        this.maybeThrowPendingException();
        final CodecBuffer buffer = obtain();
        buffer.index = index;
        buffer.offset = offset;
        buffer.presentationTimeUs = presentationTimeUs;
        buffer.flags = flags;
        final Handler handler = this.handler;
        final String name = ThreadNames.INSTANCE;
        // The offset comes from the caller here, whereas the secure path always sets 0.
        final Message obtainMessage = handler.obtainMessage(1, buffer);
        obtainMessage.sendToTarget();
    }

    /**
     * Blocking: returns only once the condition variable is opened again after the code-3 message
     * is posted.
     */
    @Override
    public final void flush() {
        if (!this.started) {
            return;
        }
        try {
            final Handler handler = this.handler;
            Intrinsics.checkNotNull(handler);
            // Removing every queued message first discards input buffers and parameter changes not
            // yet handled by the thread.
            handler.removeCallbacksAndMessages(null);
            final ConditionVariable conditionVariable = this.conditionVariable;
            // Closing before posting makes the later block() wait for an open that happens after
            // this point, not an earlier one.
            conditionVariable.close();
            final Handler flushHandler = this.handler;
            Intrinsics.checkNotNull(flushHandler);
            flushHandler.obtainMessage(3).sendToTarget();
            conditionVariable.block();
        } catch (InterruptedException interruptedException) {
            // Restores the interrupt flag before turning the checked exception into an
            // IllegalStateException.
            Thread.currentThread().interrupt();
            throw new IllegalStateException((Throwable) interruptedException);
        }
    }

    @Override
    public final void maybeThrowPendingException() {
        // getAndSet clears the slot atomically, so each stored exception is thrown at most once,
        // even with several callers.
        final RuntimeException andSet = (RuntimeException) this.pendingException.getAndSet(null);
        if (andSet != null) {
            throw andSet;
        }
    }

    @Override
    public final void setParameters(final Bundle bundle) {
        this.maybeThrowPendingException();
        final Handler handler = this.handler;
        final String name = ThreadNames.INSTANCE;
        final Message obtainMessage = handler.obtainMessage(4, bundle);
        obtainMessage.sendToTarget();
    }

    @Override
    public final void shutdown() {
        if (this.started) {
            // flush() blocks on the condition variable before the looper is told to quit.
            this.flush();
            // A later start() would call Thread.start on this same thread again, which Java
            // rejects with IllegalThreadStateException.
            this.thread.quit();
        }
        this.started = false;
    }

    @Override
    public final void start() {
        if (!this.started) {
            final HandlerThread thread = this.thread;
            thread.start();
            // getLooper waits until the started thread has prepared its looper, so the handler is
            // bound to that thread's queue.
            this.handler = new CallbackHandler(this, thread.getLooper(), (byte) 0);
            this.started = true;
        }
    }
}
