/*
 * Callback object that works as a no-argument or a one-argument function for a search view model.
 * The one-argument form saves a backup frequency and may request notification permission. The
 * no-argument form launches a coroutine in the view model's scope that builds a resource-based
 * message and passes it to ConnectErrorReporter.show; type 0 and any other type pick different
 * block and helper kinds.
 */
package unnamed;

import android.content.res.Resources;
import androidx.lifecycle.ViewModelKt;
import com.soltetor.model.backup.BackupFrequency;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShowDialogTask implements Function0, Function1 {
    public final byte type;
    public final SearchViewModel viewModel;
    public final Resources resources;
    /** The notification permission request of the frequency choice (the two-argument form). */
    public final Function0 requestPermission;

    /**
     * A type of 0 selects the first branch of the no-argument invoke, and any other value takes
     * the default branch; no permission callback is kept.
     */
    public ShowDialogTask(SearchViewModel searchViewModel, Resources resources, byte type) {
        this.type = type;
        this.viewModel = searchViewModel;
        this.resources = resources;
        this.requestPermission = null;
    }

    /**
     * The Backup route's frequency choice (ComposeSectionLambda case 10): saved and scheduled; a frequency other than
     * never asks for the notification permission, as the backups notify.
     */
    public ShowDialogTask(SearchViewModel searchViewModel, Function0 requestPermission) {
        this.type = -1;
        this.viewModel = searchViewModel;
        this.resources = null;
        this.requestPermission = requestPermission;
    }

    @Override
    public final Object invoke(Object frequency) {
        // The frequency is saved before any permission request, and NEVER requests nothing.
        BackupActions.setBackupFrequency(this.viewModel, (BackupFrequency) frequency);
        if (frequency != BackupFrequency.NEVER) {
            this.requestPermission.invoke();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        final Unit unit = Unit.INSTANCE;
        final Resources resources = this.resources;
        switch (this.type) {
            case 0: {
                ResourceHelper resourceHelper = new ResourceHelper(resources, (byte) 0);
                Reference2 show = new Reference2(1, ConnectErrorReporter.INSTANCE, ConnectErrorReporter.class, "show", "show(Ljava/lang/String;)V", 0, (byte) 16);
                SearchViewModel searchViewModel = this.viewModel;
                // Launched in viewModelScope, so the work is cancelled when the view model is
                // cleared.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(searchViewModel), null, null, new LaunchBlock(searchViewModel, show, resourceHelper, null, (byte) 11), 3);
                return unit;
            }
            default: {
                // Same launch as type 0, but with helper kind 1, reference kind 17 and a
                // ScopedBlock of kind 6, which takes the helper and the reference in the opposite
                // order.
                ResourceHelper resourceHelper = new ResourceHelper(resources, (byte) 1);
                Reference2 show = new Reference2(1, ConnectErrorReporter.INSTANCE, ConnectErrorReporter.class, "show", "show(Ljava/lang/String;)V", 0, (byte) 17);
                SearchViewModel searchViewModel = this.viewModel;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(searchViewModel), null, null, new ScopedBlock(searchViewModel, resourceHelper, show, null, (byte) 6), 3);
                return unit;
            }
        }
    }
}
