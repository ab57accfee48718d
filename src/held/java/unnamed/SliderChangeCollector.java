/*
 * Suspend lambda that takes a scope and a numeric value, and launches a SliderValueUpdate for the
 * view model in that scope for each value it receives.
 */
package unnamed;

public final class SliderChangeCollector extends SuspendLambda2 implements Interceptor {
    public CoroutineScope L$0;
    public float F$0;
    public final ViewModel this$0;

    public SliderChangeCollector(ViewModel viewModel, Continuation continuation) {
        super(3, continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each call builds a fresh instance, so the scope and the float are captured per call. The
        // result of invokeSuspend is discarded, and Unit is returned.
        SliderChangeCollector sliderChangeCollector = new SliderChangeCollector(this.this$0, (Continuation) obj3);
        sliderChangeCollector.L$0 = (CoroutineScope) obj;
        // Any Number is accepted and narrowed to float, so a Double of 0.75 becomes 0.75f.
        sliderChangeCollector.F$0 = ((Number) obj2).floatValue();
        Unit unit = Unit.INSTANCE;
        sliderChangeCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        CoroutineScope coroutineScope = this.L$0;
        float f = this.F$0;
        // invokeSuspend returns Unit right after this call and does not wait for the launched
        // update.
        CoroutineLauncher.launch(coroutineScope, null, null, new SliderValueUpdate(this.this$0, f, null), 3);
        return Unit.INSTANCE;
    }
}
