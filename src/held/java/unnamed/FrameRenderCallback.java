/*
 * Handles frame-render messages for a VideoPlayer on a handler that it creates and registers with
 * the decoder host. renderFrame acts only while this object is still the player's frameCallback
 * and a codec exists. It then updates the output format, reports a changed event, counts the
 * frame, marks state 3 and announces the first frame on the surface. A timestamp of Long.MAX_VALUE
 * instead flags a pending end of stream.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Surface;

public final class FrameRenderCallback implements Handler.Callback
{

	public final VideoPlayer player;


	public final Handler handler;



	public FrameRenderCallback(VideoPlayer player, DecoderHost host)
	{
		super();
		this.player = player;
		this.handler = ThreadNames.createHandler(this);
		host.register(this, this.handler);
	}



	@Override
	public final boolean handleMessage(Message message)
	{
		if (message.what != 0)
		{
			return false;
		}
		int i = message.arg1;
		int i2 = message.arg2;
		String str = ThreadNames.deviceInfo;
		// the presentation time is split into a high and a low int
		renderFrame((4294967295L & i2) | (4294967295L & i) << 32);
		return true;
	}

	public final void renderFrame(long j)
	{
		VideoPlayer videoPlayer = this.player;
		EventDispatcher eventDispatcher = videoPlayer.eventDispatcher;
		if (this != videoPlayer.frameCallback)
		{
			return;
		}
		if (videoPlayer.codec == null)
		{
			return;
		}
		if (j == Long.MAX_VALUE)
		{
			videoPlayer.pendingOutputEndOfStream = true;
			return;
		}
		try
		{
			videoPlayer.updateOutputFormatForTime(j);
			Event event = videoPlayer.currentEvent;
			if (!event.equals(Event.UNSET))
			{
				if (!event.equals(videoPlayer.reportedEvent))
				{
					videoPlayer.reportedEvent = event;
					eventDispatcher.dispatchEvent(event);
				}
			}
			FrameCounters frameCounters = videoPlayer.frameCounters;
			frameCounters.renderedFrames++;
			PlaybackStateHolder playbackStateHolder = videoPlayer.playbackState;
			int prevState = playbackStateHolder.state;
			int newState = 1;
			// i is 1 only on the switch into state 3, so the surface event below is posted once
			// for each entry into that state, not once per frame.
			int i = prevState != 3 ? newState : 0;
			playbackStateHolder.state = 3;
			playbackStateHolder.lastRenderTimeUs = ThreadNames.toMicros(SystemClock.elapsedRealtime());
			if (i != 0)
			{
				Surface surface = videoPlayer.displaySurface;
				if (surface != null)
				{
					Handler handler = (Handler) eventDispatcher.handler;
					if (handler != null)
					{
						long time = SystemClock.elapsedRealtime();
						handler.post(
								new EventRunnable((byte) 2,
										time, eventDispatcher, surface));
					}
					videoPlayer.firstFrameReported = true;
				}
			}
			videoPlayer.onProcessedOutputBuffer(j);
		} catch (RendererException e)
		{
			VideoPlayer failedPlayer = videoPlayer;
			failedPlayer.pendingException = e;
		}
	}
}
