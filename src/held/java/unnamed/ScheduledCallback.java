package unnamed;

public final class ScheduledCallback implements SuspendFunction1 {
    public final ValueHolder2 holder;
    public final Object subject;
    public final AnimationSource source;
    public final Interpolator interpolator;
    public final Options options;
    public final float duration;
    public final SuspendFunction1 onEnd;

    public ScheduledCallback(ValueHolder2 holder, Object obj, AnimationSource animationSource, Interpolator interpolator, Options options, float duration, SuspendFunction1 onEnd) {
        this.holder = holder;
        this.subject = obj;
        this.source = animationSource;
        this.interpolator = interpolator;
        this.options = options;
        this.duration = duration;
        this.onEnd = onEnd;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Long; it is used as both time arguments of the transition and as
        // the run's start time.
        long longValue = ((Long) obj).longValue();

        AnimationSource animationSource = this.source;
        FrameState frames = animationSource.frames();
        Object obj2 = animationSource.seed();
        // Wraps the shared options with kind 2 for the transition; the unwrapped options go to the
        // runner.
        OptionsWrapper optionsWrapper = new OptionsWrapper(this.options, (byte) 2);

        Object obj3 = this.subject;
        Interpolator interpolator = this.interpolator;
        Transition transition = new Transition(obj3, frames, interpolator, longValue, obj2, longValue, optionsWrapper);

        TransitionRunner.run(transition, longValue, this.duration, animationSource, this.options, this.onEnd);
        // Assigned after the run call, so a reader of the holder sees this transition only once
        // run has returned.
        this.holder.value = transition;
        return Unit.INSTANCE;
    }
}
