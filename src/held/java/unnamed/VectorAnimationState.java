/*
 * Decay animation that does most of its work in the constructor. The input is turned into a
 * vector, and each component's target comes from decay.targetFor. The duration is the longest
 * per-component durationFor, and the final velocity is clamped to the vectorizer's velocityLimit.
 * Before the end, valueAt and velocityAt compute from startVector and endVector; at or past the
 * end they return the stored target and the clamped velocity. valueAt refills the
 * DecayVectorizer's shared valueVector on each call rather than allocating a new one.
 */
package unnamed;

public final class VectorAnimationState implements TimedAnimation {
    public final DecayVectorizer state;
    public final VectorConverter spec;
    public final Object input;
    public final AnimVector startVector;
    public final AnimVector endVector;
    public final Object targetValue;
    public final long durationNanos;
    public final AnimVector valueVector;

    public VectorAnimationState(DecaySpec decaySpec, VectorConverter converter, Object input, AnimVector initialVelocity) {
        this.state = new DecayVectorizer(decaySpec.floatDecay);
        this.spec = converter;
        this.input = input;
        AnimVector initialValue = (AnimVector) converter.toVector.invoke(input);
        this.startVector = initialValue;
        // endVector keeps ObjectUtils2.copyVector of the initial velocity, and valueAt and
        // velocityAt later pass it to the decay as the velocity.
        this.endVector = ObjectUtils2.copyVector(initialVelocity);
        // The vectorizer's work vectors are created lazily, shaped like the initial value
        if (this.state.targetVector == null) {
            this.state.targetVector = initialValue.newVector();
        }
        // The loop is bounded by targetVector's size, which matches the initial value's shape when
        // the vector is created just above.
        int targetSize = this.state.targetVector.size();
        int i = 0;
        for (int i2 = 0; i2 < targetSize; i2++) {
            AnimVector targetVector = this.state.targetVector;
            if (targetVector == null) {
                ObjectUtils2.throwUninitialized("targetVector");
                throw null;
            }
            targetVector.set(i2, this.state.decay.targetFor(initialValue.get(i2), initialVelocity.get(i2)));
        }
        if (this.state.targetVector == null) {
            ObjectUtils2.throwUninitialized("targetVector");
            throw null;
        }
        // The duration is the maximum over components: per-component durations of 300000000 and
        // 500000000 give durationNanos 500000000.
        long maxDuration = 0;
        this.targetValue = converter.fromVector.invoke(this.state.targetVector);
        if (this.state.velocityVector == null) {
            this.state.velocityVector = initialValue.newVector();
        }
        int velocitySize = this.state.velocityVector.size();
        for (int i3 = 0; i3 < velocitySize; i3++) {
            maxDuration = Math.max(maxDuration, this.state.decay.durationFor(initialVelocity.get(i3)));
        }
        this.durationNanos = maxDuration;
        // This is the velocity at the end time, computed from the start and the initial velocity,
        // then clamped per component. With velocityLimit 2, a raw -3.5 becomes -2 and 1.2 stays
        // 1.2.
        this.valueVector = ObjectUtils2.copyVector(this.state.velocityFor(maxDuration, this.startVector, initialVelocity));
        int valueSize = this.valueVector.size();
        while (i < valueSize) {
            AnimVector vector = this.valueVector;
            float value = vector.get(i);
            DecayVectorizer vectorizer = this.state;
            vector.set(i, MathUtil.clamp(value, -vectorizer.velocityLimit, vectorizer.velocityLimit));
            i++;
        }
    }

    @Override
    public final boolean infinite() {
        // Never infinite, since durationNanos is fixed in the constructor.
        return false;
    }

    @Override
    public final long duration() {
        return this.durationNanos;
    }

    @Override
    public final VectorConverter converter() {
        return this.spec;
    }

    @Override
    public final AnimVector velocityAt(long j) {
        // Once finishedAt reports true, the clamped final velocity is returned, so callers never
        // see unclamped values past the end.
        if (finishedAt(j)) {
            return this.valueVector;
        }
        return this.state.velocityFor(j, this.startVector, this.endVector);
    }

    @Override
    public final Object valueAt(long j) {
        // Past the end the precomputed target is returned directly, skipping the per-component
        // decay.
        if (finishedAt(j)) {
            return this.targetValue;
        }
        DecayVectorizer vectorizer = this.state;
        if (vectorizer.valueVector == null) {
            vectorizer.valueVector = this.startVector.newVector();
        }
        int size = vectorizer.valueVector.size();
        for (int i = 0; i < size; i++) {
            AnimVector vector = vectorizer.valueVector;
            if (vector == null) {
                ObjectUtils2.throwUninitialized("valueVector");
                throw null;
            }
            // Each component decays from its start value using the matching endVector entry and
            // the elapsed time j.
            vector.set(i, vectorizer.decay.decayedValue(this.startVector.get(i), this.endVector.get(i), j));
        }
        if (vectorizer.valueVector == null) {
            ObjectUtils2.throwUninitialized("valueVector");
            throw null;
        }
        return this.spec.fromVector.invoke(vectorizer.valueVector);
    }

    @Override
    public final Object target() {
        return this.targetValue;
    }
}
