/*
 * Evaluates a keyframed animation at a play time given in nanoseconds, producing both a value
 * vector and a velocity vector. sample and getValue clamp the time to 0..duration milliseconds and
 * call prepare to set up per-keyframe arrays and output vectors. They then either walk the
 * CurveSegment grid held by spline or blend the two keyframes around the time, using the eased
 * fraction from findKeyframeIndex and computeTime. Interpolated results are written into vectors
 * owned by the instance and reused across calls. When no spline is set, getValue derives velocity
 * by sampling twice.
 */
package unnamed;

/**
 * Keyframe-based animation interpolator. When a spline is present, values come from arc or linear
 * curve segments; otherwise segments between keyframes are interpolated linearly with easing.
 * Times are in milliseconds and duration is the frame count.
 */
public final class TimedCurveInterpolator implements TimedInterpolator {

    /**
     * Created on the first prepare call as a copy of initial. sample writes interpolated results
     * into it and returns it, so a caller must copy the result before the next interpolating call
     * overwrites it.
     */
    public FloatVector valueVector;

    /**
     * Copy of initialVelocity made on the first prepare call; getValue overwrites it in place and
     * returns it on both of its paths.
     */
    public FloatVector velocityVector;

    /**
     * Together with lastTarget, holds the inputs the spline was last built from; prepare rebuilds
     * only when Utils.areEqual reports a change in either.
     */
    public FloatVector lastInitial;

    public FloatVector lastTarget;

    /**
     * Its times must be ascending for the binary search in findKeyframeIndex; keyframe times are
     * in milliseconds.
     */
    public final KeyframeSet keyframes;

    /**
     * Specs keyed by keyframe time in milliseconds; a spec supplies a keyframe's vector and the
     * easing for the segment that starts there.
     */
    public final CurveLookup curves;

    /**
     * Upper bound in milliseconds to which sample and getValue clamp play time; a negative value
     * makes getValue return initialVelocity unchanged.
     */
    public final int duration;

    /**
     * Used by computeTime when the spec at the segment's start is missing or has no easing.
     */
    public final CoroutineHelper defaultEasing;

    /**
     * One entry per keyframe, filled by prepare with 0 for every keyframe and passed to the spline
     * constructor.
     */
    public int[] arcModes;

    /**
     * Keyframe times converted to seconds, set once by prepare.
     */
    public float[] keyTimes;

    /**
     * Sized to the even dimension by prepare; sample fills it pair by pair before copying it into
     * valueVector, and velocityBuffer plays the same role for getValue.
     */
    public float[] valueBuffer;

    public float[] velocityBuffer;

    /**
     * Holds the CurveSegment[][] grid in its delegate; while it equals
     * TimedCurveDefaults.EMPTY_SPLINE, sample and getValue take the keyframe-blending and
     * finite-difference paths instead.
     */
    public MultiServiceHolder spline;

    /**
     * Every array and the spline start as shared empty sentinels from TimedCurveDefaults; prepare
     * replaces the arrays on first use.
     */
    public TimedCurveInterpolator(KeyframeSet keyframes, CurveLookup curves, int frameCount, CoroutineHelper defaultEasing) {
        this.keyframes = keyframes;
        this.curves = curves;
        this.duration = frameCount;
        this.defaultEasing = defaultEasing;
        this.arcModes = TimedCurveDefaults.EMPTY_INTS;
        float[] empty = TimedCurveDefaults.EMPTY_FLOATS;
        this.keyTimes = empty;
        this.valueBuffer = empty;
        this.velocityBuffer = empty;
        this.spline = TimedCurveDefaults.EMPTY_SPLINE;
    }

    // Binary search for the keyframe at or before the given time.
    public final int findKeyframeIndex(int time) {
        KeyframeSet keyframes = this.keyframes;
        int high = keyframes.size;
        int low = 0;
        if (high > 0) {
            high--;
            int index;
            // An exact match breaks out with its index. On a miss, low ends as the insertion point
            // and is encoded as -(low + 1), which the code below turns into insertion point minus
            // 1, the keyframe before the time. Example with times 0, 100, 300 and time 200: low
            // ends at 2, index is -3, and -(-3 + 2) gives 1. A time before the first keyframe
            // yields -1.
            while (true) {
                if (low > high) {
                    low++;
                    index = -low;
                    break;
                }
                // The sum is shifted unsigned, so an overflowing sum still halves to a
                // non-negative index.
                index = low + high >>> 1;
                int value = keyframes.times[index];
                if (value < time) {
                    low = index + 1;
                    continue;
                }
                if (value <= time) {
                    break;
                }
                high = index - 1;
            }
            if (index < -1) {
                index += 2;
                return -index;
            }
            return index;
        }
        // An empty keyframe set is reported as an illegal argument before returning 0.
        Checks.reportIllegalArgument("");
        return 0;
    }

    /**
     * Returns the time in seconds, with easing applied inside the segment. With fractionOnly it
     * returns the eased 0..1 fraction instead. For example, segment 100..300 at time 200 with
     * linear easing gives fraction 0.5, which maps to 0.2 s.
     */
    public final float computeTime(int index, int time, boolean fractionOnly) {
        KeyframeSet keyframes = this.keyframes;
        float result;
        // At or after the last keyframe the raw time is used unchanged.
        if (index >= keyframes.size - 1) {
            result = time;
        } else {
            int start = keyframes.getTime(index);
            int end = keyframes.getTime(index + 1);
            // A time exactly on the segment start skips easing and yields the start keyframe time
            // in seconds.
            if (time != start) {
                int span = end - start;
                // The spec stored at the segment's start time picks the easing for the whole
                // segment.
                KeyframeSpecInfo spec = (KeyframeSpecInfo) curves.get(start);
                EasingCurve easing;
                if (spec == null || (easing = spec.easing) == null) {
                    easing = defaultEasing;
                }
                float spanFloat = span;
                float eased = easing.transform((time - start) / spanFloat);
                if (fractionOnly) {
                    return eased;
                }
                return (spanFloat * eased + start) / 1000.0F;
            }
            result = start;
        }
        return result / 1000.0F;
    }

    /**
     * Lazily builds the per-keyframe time and mode arrays once. The spline is rebuilt only when
     * one exists and the initial or target vector has changed.
     */
    public final void prepare(FloatVector initial, FloatVector target, FloatVector initialVelocity) {
        // Captured on entry: the rebuild below runs only when spline was already something other
        // than the empty sentinel when prepare was called.
        int hasSpline = spline != TimedCurveDefaults.EMPTY_SPLINE ? 1 : 0;
        FloatVector current = valueVector;
        IntKeyedLookup lookup = curves;
        KeyframeSet keyframes = this.keyframes;
        // valueVector doubles as the first-call flag, so the copies and per-keyframe arrays are
        // built once per instance and not refreshed when later calls pass different vectors.
        if (current == null) {
            valueVector = initial.copy();
            velocityVector = initialVelocity.copy();
            int size = keyframes.size;
            float[] times = new float[size];
            for (int k = 0; k < size; k++) {
                times[k] = keyframes.getTime(k) / 1000.0F;
            }
            keyTimes = times;
            int modeCount = keyframes.size;
            int[] modes = new int[modeCount];
            for (int k = 0; k < modeCount; k++) {
                KeyframeSpecInfo spec = (KeyframeSpecInfo) lookup.get(keyframes.getTime(k));
                modes[k] = 0;
            }
            arcModes = modes;
        }
        if (hasSpline != 0 && (spline == TimedCurveDefaults.EMPTY_SPLINE || !Utils.areEqual(lastInitial, initial) || !Utils.areEqual(lastTarget, target))) {
            lastInitial = initial;
            lastTarget = target;
            // The dimension is rounded up to even because each curve segment drives a pair of
            // components; a size of 3 becomes 4.
            int padding = initial.size() % 2;
            int dimension = initial.size() + padding;
            valueBuffer = new float[dimension];
            velocityBuffer = new float[dimension];
            int size = keyframes.size;
            float[][] values = new float[size][];
            for (int k = 0; k < size; k++) {
                int time = keyframes.getTime(k);
                KeyframeSpecInfo spec = (KeyframeSpecInfo) lookup.get(time);
                float[] row;
                // A keyframe at 0 or at duration with no spec takes its values from initial or
                // target. Every other keyframe must have a spec.
                if (time == 0 && spec == null) {
                    row = new float[dimension];
                    for (int n = 0; n < dimension; n++) {
                        row[n] = initial.get(n);
                    }
                } else if (time == duration && spec == null) {
                    row = new float[dimension];
                    for (int n = 0; n < dimension; n++) {
                        row[n] = target.get(n);
                    }
                } else {
                    // getClass() serves as the null check, so a keyframe without a spec at a time
                    // other than 0 or duration throws NullPointerException here.
                    spec.getClass();
                    FloatVector vector = spec.vector;
                    row = new float[dimension];
                    for (int n = 0; n < dimension; n++) {
                        row[n] = vector.get(n);
                    }
                }
                values[k] = row;
            }
            // Each row holds one keyframe's padded values, in the same order as keyTimes and
            // arcModes.
            spline = new MultiServiceHolder(arcModes, keyTimes, values);
            return;
        }
    }

    @Override
    public final FloatVector getValue(long playTimeNanos, FloatVector initial, FloatVector target, FloatVector initialVelocity) {
        // Play time is clamped to 0..duration milliseconds before evaluation.
        long millis = playTimeNanos / 1000000L;
        int[] emptyModes = TimedCurveDefaults.EMPTY_INTS;
        long clamped = duration;
        if (millis < 0L) {
            millis = 0L;
        }
        if (millis <= clamped) {
            clamped = millis;
        }
        // clamped can only be negative when duration is negative; then the given initialVelocity
        // is returned without calling prepare.
        if (clamped < 0L) {
            return initialVelocity;
        }
        prepare(initial, target, initialVelocity);
        FloatVector velocity = velocityVector;
        velocity.getClass();
        MultiServiceHolder currentSpline = spline;
        MultiServiceHolder emptySpline = TimedCurveDefaults.EMPTY_SPLINE;
        int index = 0;
        if (currentSpline != emptySpline) {
            int time = (int) clamped;
            // Spline path: the segment velocity at the clamped curve time is read into the buffer.
            float t = computeTime(findKeyframeIndex(time), time, false);
            float[] buffer = velocityBuffer;
            CurveSegment[][] segments = (CurveSegment[][]) spline.delegate;
            // t is clamped to the spline's time span, and from here on end holds that clamped time
            // rather than the span's end.
            float start = segments[0][0].startTime;
            float end = segments[segments.length - 1][0].endTime;
            if (t < start) {
                t = start;
            }
            if (!(t > end)) {
                end = t;
            }
            int length = buffer.length;
            int curveCount = segments.length;
            int found = 0;
            // For each curve, pairs of buffer slots are walked alongside its segments; every pair
            // whose segment ends at or after the time is written, and the outer loop stops after
            // the first curve that wrote any pair.
            for (int curve = 0; curve < curveCount; curve++) {
                int k = 0;
                int segmentIndex = 0;
                while (k < length - 1) {
                    CurveSegment segment = segments[curve][segmentIndex];
                    if (end <= segment.endTime) {
                        // Linear segments report a constant velocity read from centerX and
                        // centerY; arc segments are first moved to the time with setTime before
                        // their velocity is read.
                        if (segment.linear) {
                            buffer[k] = segment.centerX;
                            buffer[k + 1] = segment.centerY;
                        } else {
                            segment.setTime(end);
                            buffer[k] = segment.velocityX();
                            buffer[k + 1] = segment.velocityY();
                        }
                        found = 1;
                    }
                    k += 2;
                    segmentIndex++;
                }
                if (found != 0) {
                    break;
                }
            }
            // The even-length buffer is copied component by component into velocityVector.
            int bufferLength = buffer.length;
            for (; index < bufferLength; index++) {
                velocity.set(index, buffer[index]);
            }
            return velocity;
        }
        // Without a spline, velocity is taken as a 1 ms finite difference scaled to per second.
        FloatVector previous = sample((clamped - 1L) * 1000000L, initial, target, initialVelocity);
        FloatVector current = sample(clamped * 1000000L, initial, target, initialVelocity);
        // Example: values 10 at the previous millisecond and 12 at the current one give (10 - 12)
        // * 1000 = -2000. At clamped time 0 the previous sample is requested at -1 ms, which
        // sample clamps to 0, so both samples come from the same time.
        int size = previous.size();
        for (; index < size; index++) {
            velocity.set(index, (previous.get(index) - current.get(index)) * 1000.0F);
        }
        return velocity;
    }

    @Override
    public final int getStartOffset() {
        return 0;
    }

    @Override
    public final int getFrameCount() {
        return duration;
    }

    @Override
    public final FloatVector sample(long playTimeNanos, FloatVector initial, FloatVector target, FloatVector initialVelocity) {
        FloatVector startValue = initial;
        FloatVector endValue = target;
        // Nanoseconds are truncated to whole milliseconds and clamped to 0..duration; the int cast
        // happens only after clamping.
        long millis = playTimeNanos / 1000000L;
        int[] emptyModes = TimedCurveDefaults.EMPTY_INTS;
        int total = duration;
        long limit = total;
        if (millis < 0L) {
            millis = 0L;
        }
        int time = (int) (millis <= limit ? millis : limit);
        IntKeyedLookup lookup = curves;
        KeyframeSpecInfo keyframe = (KeyframeSpecInfo) lookup.get(time);
        // An exact keyframe returns its vector directly. The ends return initial or target without
        // interpolating.
        if (keyframe != null) {
            return keyframe.vector;
        }
        if (time >= total) {
            return target;
        }
        if (time <= 0) {
            return initial;
        }
        // prepare runs only for times strictly inside the animation that are not themselves
        // keyframes.
        prepare(initial, target, initialVelocity);
        FloatVector value = valueVector;
        // getClass() rejects a null valueVector with a NullPointerException.
        value.getClass();
        if (spline != TimedCurveDefaults.EMPTY_SPLINE) {
            // t is the eased curve time in seconds, the same unit as the segments' start and end
            // times.
            float t = computeTime(findKeyframeIndex(time), time, false);
            float[] buffer = valueBuffer;
            CurveSegment[][] segments = (CurveSegment[][]) spline.delegate;
            int lastCurve = segments.length - 1;
            float start = segments[0][0].startTime;
            float end = segments[lastCurve][0].endTime;
            int length = buffer.length;
            // Finds the first segment whose end time reaches t; linear segments interpolate, while
            // arc segments use the center plus radius times sin or cos.
            if (!(t < start) && !(t > end)) {
                int curveCount = segments.length;
                int found = 0;
                for (int curve = 0; curve < curveCount; curve++) {
                    int k = 0;
                    int segmentIndex = 0;
                    while (k < length - 1) {
                        CurveSegment segment = segments[curve][segmentIndex];
                        // Linear segments interpolate with timeScale applied to the time elapsed
                        // since the segment start; arc segments are first moved to t with setTime
                        // and then read.
                        if (t <= segment.endTime) {
                            if (segment.linear) {
                                float segmentStart = segment.startTime;
                                float scale = segment.timeScale;
                                float startX = segment.startX;
                                buffer[k] = MathHelper.scaleAdd(segment.endX, startX, (t - segmentStart) * scale, startX);
                                float startY = segment.startY;
                                buffer[k + 1] = MathHelper.scaleAdd(segment.endY, startY, (t - segmentStart) * scale, startY);
                            } else {
                                segment.setTime(t);
                                float centerX = segment.centerX;
                                buffer[k] = segment.radiusX * segment.sinAngle + centerX;
                                float centerY = segment.centerY;
                                buffer[k + 1] = segment.radiusY * segment.cosAngle + centerY;
                            }
                            found = 1;
                        }
                        k += 2;
                        segmentIndex++;
                    }
                    if (found != 0) {
                        break;
                    }
                }
            } else {
                // outside the spline range: extrapolate linearly from the nearest end
                if (t > end) {
                    // Past the end, the last curve's values at the end time are extended forward;
                    // before the start, the first curve's values at the start time are extended
                    // backward.
                    start = end;
                } else {
                    lastCurve = 0;
                }
                // Example: a velocity of 2 and t 0.1 s past the end add 0.2 to the end value.
                // Linear segments use centerX and centerY as that velocity.
                float offset = t - start;
                int k = 0;
                int segmentIndex = 0;
                while (k < length - 1) {
                    CurveSegment segment = segments[lastCurve][segmentIndex];
                    boolean linear = segment.linear;
                    float centerY = segment.centerY;
                    float centerX = segment.centerX;
                    if (linear) {
                        float segmentStart = segment.startTime;
                        float scale = segment.timeScale;
                        float startX = segment.startX;
                        buffer[k] = centerX * offset + MathHelper.scaleAdd(segment.endX, startX, (start - segmentStart) * scale, startX);
                        float startY = segment.startY;
                        buffer[k + 1] = centerY * offset + MathHelper.scaleAdd(segment.endY, startY, (start - segmentStart) * scale, startY);
                    } else {
                        segment.setTime(start);
                        float pointX = segment.radiusX * segment.sinAngle + centerX;
                        buffer[k] = segment.velocityX() * offset + pointX;
                        float pointY = segment.radiusY * segment.cosAngle + centerY;
                        buffer[k + 1] = segment.velocityY() * offset + pointY;
                    }
                    k += 2;
                    segmentIndex++;
                }
            }
            // The buffer is copied component by component into valueVector.
            int bufferLength = buffer.length;
            for (int k = 0; k < bufferLength; k++) {
                value.set(k, buffer[k]);
            }
        } else {
            // A null spec vector falls back to initial at the start of the segment and to target
            // at the end.
            int index = findKeyframeIndex(time);
            // fraction is the eased 0..1 position within that segment.
            float fraction = computeTime(index, time, true);
            KeyframeSet keyframes = this.keyframes;
            KeyframeSpecInfo startSpec = (KeyframeSpecInfo) lookup.get(keyframes.getTime(index));
            if (startSpec != null) {
                FloatVector vector = startSpec.vector;
                if (vector != null) {
                    startValue = vector;
                }
            }
            KeyframeSpecInfo endSpec = (KeyframeSpecInfo) lookup.get(keyframes.getTime(index + 1));
            FloatVector endVector;
            if (endSpec == null || (endVector = endSpec.vector) == null) {
                endVector = endValue;
            }
            int size = value.size();
            // Example: from 0, to 10 and fraction 0.25 give 10 * 0.25 + 0.75 * 0 = 2.5.
            for (int k = 0; k < size; k++) {
                float from = startValue.get(k);
                value.set(k, endVector.get(k) * fraction + (1.0F - fraction) * from);
            }
        }
        return value;
    }
}
