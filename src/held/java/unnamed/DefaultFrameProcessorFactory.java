/*
 * Builds a GlFrameProcessor on a dedicated GL thread and blocks until it is ready. create uses the
 * configured glExecutor or else starts its own single-thread executor. It wraps the listener in a
 * SurfaceProcessorWrapper and submits a CreateProcessorTask that receives this factory and the
 * call arguments. copyWithFlippedFlag clones every setting except flipFlag, which it inverts.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

public final class DefaultFrameProcessorFactory implements FrameProcessorFactory {
  public boolean flipFlag;

  /**
   * The useHdr parameter shadows the useHdr field; the task receives the parameter.
   */
  @Override
  public final GlFrameProcessor create(
      Context context,
      FrameInput videoFrameInput,
      boolean useHdr,
      Executor listenerExecutor,
      FrameListener2 listener)
      throws FrameProcessorException {
    ExecutorService executorService = glExecutor;
    // This becomes true only when the executor is created here, and the flag is handed to the
    // wrapper.
    boolean ownsExecutor = false;
    if (executorService == null) {
      // Read only for its class-initialization side effect.
      String defaultThreadName = ThreadNames.DEFAULT_NAME;
      executorService =
          Executors.newSingleThreadExecutor(
              new NamedThreadFactory("Effect:DefaultVideoFrameProcessor:GlThread", (byte) 1));
      ownsExecutor = true;
    }

    SurfaceProcessorWrapper surfaceProcessorWrapper =
        new SurfaceProcessorWrapper(
            /* glExecutor= */ executorService,
            /* ownsExecutor= */ ownsExecutor,
            new FrameListenerAdapter(listener, (byte) 1));

    // Both fields are read into locals once, so the task and the flag below see the same values
    // even if the fields change later.
    FrameProcessorConfig textureSourceCopy = this.textureSource;
    ScheduledExecutorService glExecutorCopy = this.glExecutor;
    Future future =
        executorService.submit(
            new CreateProcessorTask(
                this,
                context,
                videoFrameInput,
                useHdr,
                surfaceProcessorWrapper,
                listenerExecutor,
                listener,
                textureSourceCopy == null ? new UpstreamFactory((byte) 13) : textureSourceCopy,
                textureSourceCopy == null || glExecutorCopy == null));

    try {
      // Waits on the GL thread's result, and a failure inside the task arrives wrapped in
      // ExecutionException.
      return (GlFrameProcessor) future.get();
    } catch (ExecutionException e) {
      throw new FrameProcessorException(e);
    } catch (InterruptedException e) {
      // Restores the interrupt status that catching InterruptedException cleared before wrapping
      // it.
      Thread.currentThread().interrupt();
      throw new FrameProcessorException(e);
    }
  }

  /**
   * Leaves every field null, false or zero, so create starts its own executor and uses a default
   * UpstreamFactory.
   */
  public DefaultFrameProcessorFactory() {}

  /**
   * Parameters map onto differently named fields: bitmapLoader to listener, isStreaming to useHdr,
   * hasSubtitles to releaseOnStop, and mediaType narrowed to the byte trackFlags.
   */
  public DefaultFrameProcessorFactory(
      boolean flipFlag,
      FrameProcessorConfig textureSource,
      ScheduledExecutorService glExecutor,
      GlExecutorHolder bitmapLoader,
      int mediaType,
      boolean isStreaming,
      boolean hasSubtitles
  ) {
    this.flipFlag = flipFlag;
    this.textureSource = textureSource;
    this.glExecutor = glExecutor;
    this.listener = bitmapLoader;
    this.trackFlags = (byte) mediaType;
    this.useHdr = isStreaming;
    this.releaseOnStop = hasSubtitles;
  }

  public ScheduledExecutorService glExecutor;
  public FrameProcessorConfig textureSource;
  public boolean useHdr;
  public boolean releaseOnStop;
  public GlExecutorHolder listener;
  public byte trackFlags;

    public final DefaultFrameProcessorFactory copyWithFlippedFlag() {
        DefaultFrameProcessorFactory copy = new DefaultFrameProcessorFactory();
        copy.glExecutor = this.glExecutor;
        copy.textureSource = this.textureSource;
        copy.listener = this.listener;
        copy.trackFlags = this.trackFlags;
        copy.flipFlag = !this.flipFlag;
        copy.useHdr = this.useHdr;
        copy.releaseOnStop = this.releaseOnStop;
        return copy;
    }
}
