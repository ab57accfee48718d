/*
 * Wraps an inner media period and confines what it reports to a window from startUs to endUs,
 * where an endUs of Long.MIN_VALUE means there is no upper bound. Track selection unwraps
 * ClippedStream wrappers into the inner streams, hands them to the inner period, then rewraps
 * whatever it returns and flags streams that need a discontinuity at the clip start. Positions
 * coming back from the inner period for seek, read, buffered and next-load queries are clamped
 * into the window, and seek tolerances are narrowed toward it. pendingStartUs, reachedEnd,
 * released and lastReportedUs are shared so that the pending start position is reported exactly
 * once. attachRenderer has to run before addListener or notifyContinueLoading, because both
 * forward to the callback it stores.
 */
package unnamed;

import com.soltetor.model.MediaFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class MediaPeriodClipper implements MediaPeriod, ListenerRegistrar {
    public final MediaPeriod inner;
    public final boolean allowEndUpdate;
    /**
     * One slot per stream position from the last selectTracks call, or null where that position
     * has no stream.
     */
    public ClippedStream[] clippedStreams;
    public long startUs;
    public long endUs;
    /**
     * The start position still to be reported as a discontinuity; -9223372036854775807L
     * (Long.MIN_VALUE + 1) marks "unset" everywhere in this class.
     */
    public long pendingStartUs;
    /**
     * The last value getBufferedPosition returned, so that an unchanged position is not reported
     * twice.
     */
    public long lastReportedUs;
    public LoadError pendingError;
    public boolean endUpdated;
    public boolean reachedEnd;
    public ListenerRegistrar callback;
    public boolean released;

    public MediaPeriodClipper(MediaPeriod mediaPeriod, boolean enableInitialDiscontinuity, long startUs, long endUs, boolean allowEndUpdate) {
        this.inner = mediaPeriod;
        this.clippedStreams = new ClippedStream[0];
        // The clip start is only marked pending when an initial discontinuity is requested.
        this.pendingStartUs = enableInitialDiscontinuity ? startUs : -9223372036854775807L;
        this.lastReportedUs = -9223372036854775807L;
        this.allowEndUpdate = allowEndUpdate;
        this.updateBounds(startUs, endUs);
    }

    /**
     * With allowEndUpdate the inner period is asked for its discontinuity position at endUs, which
     * must be Long.MIN_VALUE or exactly endUs. For example, endUs 10_000_000 with an answer of
     * 9_000_000 fails the check, while an answer of 10_000_000 sets endUpdated, which switches the
     * load and buffer queries to the min-with-end form.
     */
    public final void updateBounds(long startUs, long endUs) {
      this.startUs = startUs;
      this.endUs = endUs;
      if(this.allowEndUpdate){
        long duration = this.inner.getDiscontinuityPosition(endUs);
        Checks.checkArgument(duration==Long.MIN_VALUE || duration ==endUs,
          "Period updating end positions not supported, %s!=%s", duration, endUs);
        this.endUpdated = duration == endUs;
      }
    }


    /**
     * Keeps the encoder delay only when the clip starts at 0 and the padding only when the clip
     * has no end bound. For example, delay 1105 with startUs 500000 becomes 0. When both are
     * already zero, the holder is left untouched.
     */
    public static void trimGapless(TaggedHolder holder, long startUs, long endUs) {
        MediaFormat format = (MediaFormat)holder.second;
        Objects.requireNonNull(format);
        int delay = format.encoderDelay;
        int padding = format.encoderPadding;
        if (delay != 0 || padding != 0) {
            if (startUs != 0L) {
                delay = 0;
            }

            if (endUs != Long.MIN_VALUE) {
                padding = 0;
            }

            MediaFormatBuilder builder = format.buildUpon();
            builder.encoderDelay = delay;
            builder.encoderPadding = padding;
            holder.second = new MediaFormat(builder);
        }

    }

    public final boolean isPendingStart() {
        long pendingUs = this.pendingStartUs;
        return (pendingUs != -9223372036854775807L) & !this.reachedEnd;
    }


    @Override
    public final void addListener(MediaPeriod mediaPeriod) {
      // While a load error is pending, listener registration is ignored, and callback must already
      // be set by attachRenderer or this call throws a NullPointerException.
      if (this.pendingError != null) {
        return;
      }
      ListenerRegistrar callback = this.callback;
      callback.addListener(this);
    }

    @Override
    public final boolean isLoading() {
      return this.inner.isLoading();
    }

  @Override
  public final long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
    this.clippedStreams = new ClippedStream[streams.length];
    SampleStream[] childStreams = new SampleStream[streams.length];

    int index;
    for(index = 0; index < streams.length; ++index) {
      // Each incoming entry has to be a ClippedStream or null, otherwise this cast throws.
      this.clippedStreams[index] = (ClippedStream)streams[index];
      ClippedStream clippedStream = this.clippedStreams[index];
      SampleStream childStream;
      if (clippedStream == null) {
        childStream = null;
      } else {
        childStream = clippedStream.stream;
      }

      childStreams[index] = childStream;
    }

    // The inner period may replace entries in childStreams, so the loop below rewraps from that
    // array and not from the original wrappers.
    long enablePositionUs = this.inner.selectTracks(selections, mayRetainStreamFlags, childStreams, streamResetFlags, positionUs);
    // The enable position is never reported before the requested position and is capped at endUs
    // when an end exists. For example, requested 2_000_000 with inner 1_500_000 gives 2_000_000.
    long clippedPositionUs = Math.max(enablePositionUs, positionUs);
    if (this.endUs != Long.MIN_VALUE) {
      clippedPositionUs = Math.min(clippedPositionUs, this.endUs);
    }

    index = 0;
    boolean anyActive = false;
    while(true) {
      if (index < streams.length) {
        SampleStream activeStream = childStreams[index];
        if (activeStream == null) {
          this.clippedStreams[index] = null;
        } else {
          ClippedStream existing = this.clippedStreams[index];
          // A wrapper is reused only when it still wraps the same child instance; a new or
          // replaced child gets a fresh wrapper.
          boolean shouldClip = existing==null || existing.stream != activeStream;
          if (!shouldClip) {
            streams[index] = this.clippedStreams[index];
            ++index;
            continue;
          }

          // A discontinuity is pending when the child period started earlier or the format cannot be joined
          boolean pendingDiscontinuity;
          if (this.isPendingStart()) {
            TrackSelection selection = selections[index];
            if (enablePositionUs < positionUs) {
              pendingDiscontinuity = true;
            } else if (enablePositionUs != 0L && selection != null) {
              MediaFormat format = selection.getFormat();
              pendingDiscontinuity = !MimeCodes.areCompatible(format.sampleMimeType, format.codecs);
            } else {
              pendingDiscontinuity = false;
            }
          } else {
            pendingDiscontinuity = false;
          }

          this.clippedStreams[index] = new ClippedStream(this, childStreams[index], pendingDiscontinuity);
          anyActive |= pendingDiscontinuity;
        }

        streams[index] = this.clippedStreams[index];
        ++index;
        continue;
      }

      // When any new wrapper needs a discontinuity, the clipped enable position becomes the
      // pending start; otherwise the pending start is cleared.
      this.pendingStartUs = anyActive ? clippedPositionUs : -9223372036854775807L;
      // After prepareSeek, reachedEnd is set, so isPendingStart stays false from then on.
      if (this.released) {
        this.reachedEnd = true;
      }

      return clippedPositionUs;
    }
  }


    @Override
    public final void prepareSeek() {
      this.released = true;
      this.inner.prepareSeek();
    }

    @Override
    public final long getNextLoadPositionUs() {
        long positionUs = this.inner.getNextLoadPositionUs();
        // Without an end update, a position at or past endUs is reported as Long.MIN_VALUE. For
        // example, endUs 10_000_000 with inner 12_000_000 gives Long.MIN_VALUE, while 8_000_000 is
        // passed through.
        if (!this.endUpdated) {
            return positionUs != Long.MIN_VALUE && (this.endUs == Long.MIN_VALUE || positionUs < this.endUs) ? positionUs : -9223372036854775808L;
        } else {
            return this.endUs != Long.MIN_VALUE && positionUs != Long.MIN_VALUE ? Math.min(this.endUs, positionUs) : positionUs;
        }
    }

    @Override
    public final long seekTo(long positionUs, SeekParameters seekParameters) {
        // A seek exactly to the clip start returns at once and never reaches the inner period.
        if (positionUs == this.startUs) {
            return this.startUs;
        } else {
            // The tolerance before the target is limited by the distance back to startUs, and the
            // tolerance after it by the distance to endUs (unbounded without an end), so the inner
            // seek is steered to stay inside the window.
            long toleranceBeforeUs = ServiceAction.clamp(seekParameters.toleranceBeforeUs, 0L, positionUs - this.startUs);
            long maxToleranceAfterUs = this.endUs == Long.MIN_VALUE ? Long.MAX_VALUE : this.endUs - positionUs;
            long toleranceAfterUs = ServiceAction.clamp(seekParameters.toleranceAfterUs, 0L, maxToleranceAfterUs);
            SeekParameters clippedParameters = seekParameters;
            // New parameters are built only when a tolerance actually changed, so unchanged
            // requests pass the caller's instance through.
            if (toleranceBeforeUs != seekParameters.toleranceBeforeUs || toleranceAfterUs != seekParameters.toleranceAfterUs) {
                clippedParameters = new SeekParameters(toleranceBeforeUs, toleranceAfterUs);
            }

            return this.inner.seekTo(positionUs, clippedParameters);
        }
    }

    @Override
    public final void discardBuffer() {
        if (this.pendingError != null) {
            throw this.pendingError;
        } else {
            this.inner.discardBuffer();
        }
    }

    @Override
    public final long readPosition(long positionUs) {
        // Reading clears the pending start and each wrapper's readAfterSeek flag before the inner
        // read, so the discontinuity is not reported after this point.
        this.pendingStartUs = -9223372036854775807L;
        ClippedStream[] streams = this.clippedStreams;
        int count = streams.length;

        for(int index = 0; index < count; ++index) {
            ClippedStream stream = streams[index];
            if (stream != null) {
                stream.readAfterSeek = false;
            }
        }

        long seekPos = this.inner.readPosition(positionUs);
        long clampedPos = Math.max(seekPos, this.startUs);
        clampedPos = this.endUs != Long.MIN_VALUE ? Math.min(clampedPos, this.endUs) : clampedPos;
        return clampedPos;
    }

    @Override
  public final void setPlaybackPosition(long playbackPositionUs) {
    this.inner.setPlaybackPosition(playbackPositionUs);
  }

  @Override
    public final void notifyContinueLoading(ContinueLoadParameters source) {
        SourceCallback callback = this.callback;
        callback.notifyContinueLoading(this);
    }

    @Override
    public final List getSupportedFormats(ArrayList list) {
      return this.inner.getSupportedFormats(list);
    }

    @Override
    public final long getBufferedPosition() {
        long position;
        long result;
        long pendingUs;
        // The pending start is reported once: reachedEnd and clearing pendingStartUs make the
        // recursive call take the else branch. For example, with pending 2_000_000 and an inner
        // result of 2_000_000, the recursion sees it equal to lastReportedUs and returns unset, so
        // 2_000_000 is returned from here.
        if (this.isPendingStart()) {
            this.reachedEnd = true;
            pendingUs = this.pendingStartUs;
            this.pendingStartUs = -9223372036854775807L;
            this.lastReportedUs = pendingUs;
            position = this.getBufferedPosition();
            result = pendingUs;
            if (position != -9223372036854775807L) {
                result = position;
            }

            return result;
        } else {
            position = this.inner.getBufferedPosition();
            if (position != -9223372036854775807L) {
                long clamped = Math.max(position, this.startUs);
                result = clamped;
                if (this.endUs != Long.MIN_VALUE) {
                    result = Math.min(clamped, this.endUs);
                }

                // A clamped position equal to the last report returns unset rather than repeating
                // itself.
                if (result != this.lastReportedUs) {
                    this.lastReportedUs = result;
                    return result;
                }
            }

            return -9223372036854775807L;
        }
    }

    @Override
  public final void attachRenderer(ListenerRegistrar listener, long playbackPositionUs) {
    // The listener is stored before the inner period receives this clipper as its listener.
    this.callback = listener;
    this.inner.attachRenderer(this, playbackPositionUs);
  }


  @Override
    public final TrackGroups getTrackGroups() {
      return this.inner.getTrackGroups();
    }

    @Override
  public final boolean continueLoading(LoadingInfo loadingInfo) {
    return this.inner.continueLoading(loadingInfo);
  }

    /**
     * Uses the same window rule as getNextLoadPositionUs, applied to the inner buffered position.
     */
    @Override
    public final long getBufferedPositionUs() {
        long bufferedPosUs = this.inner.getBufferedPositionUs();
        if (!this.endUpdated) {
            return bufferedPosUs != Long.MIN_VALUE && (this.endUs == Long.MIN_VALUE || bufferedPosUs < this.endUs) ? bufferedPosUs : -9223372036854775808L;
        } else {
            return this.endUs != Long.MIN_VALUE && bufferedPosUs != Long.MIN_VALUE ? Math.min(this.endUs, bufferedPosUs) : bufferedPosUs;
        }
    }

  @Override
  public final void reevaluateBuffer(long playbackPositionUs) {
    this.inner.reevaluateBuffer(playbackPositionUs);
  }

  
}
