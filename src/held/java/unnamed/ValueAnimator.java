package unnamed;

import android.animation.TimeInterpolator;

import java.util.ArrayList;
import java.util.List;

public abstract class ValueAnimator {
    public final Keyframes keyframes;
    public final ArrayList listeners;
    public ValueListener listener;
    public boolean ended;
    public float progress;
    public Object cachedValue;
    public float minFrame;
    public float maxFrame;

    /**
     * Picks the keyframe holder by list size: empty, one frame or many.
     */
    public ValueAnimator(List frames) {
        this.listeners = new ArrayList(1);
        this.ended = false;
        this.progress = 0.0f;
        this.cachedValue = null;
        // -1 marks minFrame and maxFrame as not yet computed; they are filled lazily from
        // keyframes.
        this.minFrame = -1.0f;
        this.maxFrame = -1.0f;
        this.keyframes = frames.isEmpty() ? new EmptyKeyframes((byte) 21) : frames.size() == 1 ? new SingleKeyframes(frames) : new MultiKeyframes(frames);
    }

    public final void addListener(ValueChangeListener listener) {
        this.listeners.add(listener);
    }

    public abstract Object computeValue(Segment segment, float f);

    public float getEndFrame() {
        float endFrame;

        float f = this.maxFrame;

        // The end frame is read from keyframes once and cached in maxFrame.
        if (f == -1.0f) {
            Keyframes keyframes = this.keyframes;
            endFrame = keyframes.getEndFrame();
            f = endFrame;
            this.maxFrame = f;
        }
        return f;
    }

    public final float getInterpolatedProgress() {
        Segment currentSegment = this.keyframes.getCurrentSegment();

        // Returns 0 when there is no segment, the segment is degenerate or it has no interpolator.
        if (currentSegment != null && !currentSegment.isDegenerate()) {
            TimeInterpolator timeInterpolator = currentSegment.interpolator;
            if(timeInterpolator != null)
                return timeInterpolator.getInterpolation(getProgress());
        }

        return 0.0f;
    }

    public final float getProgress() {
        float mappedTime;
        if (!ended) {
            Keyframes keyframes = this.keyframes;
            Segment currentSegment = keyframes.getCurrentSegment();
            if (!currentSegment.isDegenerate()) {
                // Maps progress into the current segment, e.g. progress 0.5 in a segment spanning
                // 0.4..0.6 gives 0.5.
                mappedTime = (float)(progress - currentSegment.getStartProgress()) / (float)(currentSegment.getEndProgress() - currentSegment.getStartProgress());
                return mappedTime;
            }
        }
        mappedTime = 0.0f;
        return mappedTime;
    }


    public Object getValue() {
        float progress = getProgress();
        ValueListener listener = this.listener;
        Keyframes keyframes = this.keyframes;

        // With no listener, reuses cachedValue while keyframes report the progress as covered,
        // skipping recomputation.
        if (listener == null && keyframes.containsProgress(progress) && !isSplitDimensions()) {
            Object result = this.cachedValue;
            return result;
        }

        Segment segment = keyframes.getCurrentSegment();
        TimeInterpolator interpolator1 = segment.startInterpolator;
        TimeInterpolator interpolator2 = segment.endInterpolator;

        Object value;
        // Split values are used only when both the start and end interpolators are set; otherwise
        // one interpolated progress is used.
        if (interpolator1 == null || interpolator2 == null)
            value = computeValue(segment, getInterpolatedProgress());
        else
            value = getSplitValue(segment, progress, interpolator1.getInterpolation(progress), interpolator2.getInterpolation(progress));


        // Every computed value is stored in cachedValue for later reuse.
        return cachedValue = value;
    }

    public Object getSplitValue(Segment segment, float progress, float xInterpolatedProgress, float yInterpolatedProgress) {
        throw new UnsupportedOperationException("This animation does not support split dimensions!");
    }

    public boolean isSplitDimensions() {
        return false;
    }

    /**
     * Indexed loop over listeners, called in the order they were added.
     */
    public void notifyListeners() {
        for (int i = 0; i < listeners.size(); ++i) {
            ((ValueChangeListener) listeners.get(i)).onValueChanged();
        }
    }

    /**
     * Clamps f into [minFrame, end frame], ignores an unchanged value and notifies listeners only
     * if keyframes report a change.
     */
    public void setProgress(float f) {
        Keyframes keyframes = this.keyframes;
        // With no keyframes, progress is never changed.
        if (keyframes.isEmpty()) {
            return;
        }

        float startFrame;
        float startFrame2 = this.minFrame;
        if (startFrame2 == -1.0f) {
            startFrame2 = keyframes.getStartFrame();
            this.minFrame = startFrame2;
        }
        if (f < startFrame2) {
            startFrame = startFrame2;
            if (startFrame2 == -1.0f) {
                startFrame = keyframes.getStartFrame();
                this.minFrame = startFrame;
            }
        } else {
            startFrame = f;
            if (f > getEndFrame()) {
                startFrame = getEndFrame();
            }
        }
        // Returns early so an equal value causes no keyframe update and no notification.
        if (startFrame == this.progress) {
            return;
        }
        this.progress = startFrame;
        if (keyframes.onProgressChanged(startFrame)) {
            notifyListeners();
        }
    }

    public final void setListener(ValueListener listener) {
        ValueListener valueListener = this.listener;
        if (valueListener != null) {
            valueListener.getClass();
        }
        this.listener = listener;
    }
}
