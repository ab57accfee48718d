package unnamed;

import android.content.res.Resources;

public final class ShowDialogTask implements Function0 {
    public final byte type;
    public final SearchViewModel viewModel;
    public final Resources resources;

    public ShowDialogTask(SearchViewModel searchViewModel, Resources resources, byte type) {
        this.type = type;
        this.viewModel = searchViewModel;
        this.resources = resources;
    }

    @Override
    public final Object invoke() {
        final Unit unit = Unit.a;
        final Resources resources = this.resources;
        // Type 0 and every other type both launch a coroutine in the view model's scope; they
        // differ in the resource helper mode, the reporter tag and the block class.
        switch (this.type) {
            case 0: {
                ResourceHelper resourceHelper = new ResourceHelper(resources, (byte) 0);
                Reference2 show = new Reference2(1, ConnectErrorReporter.a, ConnectErrorReporter.class, "show", "show(Ljava/lang/String;)V", 0, (byte) 16);
                SearchViewModel searchViewModel = this.viewModel;
                CoroutineUtils.F(AppUtilsKt.L(searchViewModel), null, null, new LaunchBlock(searchViewModel, show, resourceHelper, null, (byte) 11), 3);
                return unit;
            }
            default: {
                ResourceHelper resourceHelper = new ResourceHelper(resources, (byte) 1);
                Reference2 show = new Reference2(1, ConnectErrorReporter.a, ConnectErrorReporter.class, "show", "show(Ljava/lang/String;)V", 0, (byte) 17);
                SearchViewModel searchViewModel = this.viewModel;
                CoroutineUtils.F(AppUtilsKt.L(searchViewModel), null, null, new ScopedBlock(searchViewModel, resourceHelper, show, null, (byte) 6), 3);
                return unit;
            }
        }
    }
}
