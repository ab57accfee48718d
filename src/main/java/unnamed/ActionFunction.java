/*
 * Wraps a bound method reference as a no-argument Kotlin function. invoke switches on caseId,
 * casts receiver to the type that case expects and always returns Unit. Several cases change a
 * MutableStateFlow with a read-then-compareAndSet loop, some launch a coroutine in the receiver's
 * viewModelScope through CoroutineLauncher, and the rest call one method on the receiver. A caseId
 * paired with a receiver of another type fails at the cast.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The first commit's merged function references with no argument, the cases the program makes: the app-update prompt's
 * (UpdatePrompt, the held Observers.showDownloadState) 5 and 8 downloadAndInstall, 6 cancelDownload, 7
 * openInstallPermissionSettings, 9 dismissError; the Details route's (DownloadScreenContent2) download picker 11 dismiss,
 * 12 cancelBulkDownload, 15 unlockDownloads, 16 retainDownloadRequest and profile loads 13 info, 14 episodes; the download
 * settings' (DownloadSettingsRoute) 18 resetExternalDownloadLocation; the watch history's (SwitchingComposeLambda kind 7) 25 toggleSelectAll,
 * 26 loadHistory; the settings view model's (SettingsScreenContent) 27 resetSubtitleStyle, 28 and 29 getCurrentUser.
 * The other cases are held in src/held/java/unnamed/ActionFunction.held.java.
 */
public final class ActionFunction extends FunctionReferenceImpl implements Function0 {
   /**
    * Chooses the branch in invoke; it is fixed at construction and kept apart from the
    * FunctionReferenceImpl arguments.
    */
   public final byte caseId;

   public ActionFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, byte caseId) {
      super(arity, receiver, owner, name, signature, flags);
      this.caseId = caseId;
   }

   @Override
   public final Object invoke() {
      byte caseId = this.caseId;
      UpdateIdle idle = UpdateIdle.INSTANCE;
      UpdateError error = null;
      Object result = null;
      Unit unit = Unit.INSTANCE;
      switch (caseId) {
         // Cases 5 and 8 both start downloadAndInstall.
         case 5: {
            ((UpdateFlows)this.receiver).downloadAndInstall();
            return unit;
         }
         // The state is read before installJob is cancelled, so the choice below reflects the
         // state as it was then. A forced result under an UpdateFailure moves the state to
         // UpdateProgress; anything else resets it to idle.
         case 6: {
            UpdateFlows flows = (UpdateFlows)this.receiver;
            MutableStateFlow state = flows.state;
            Object value = state.getValue();
            UpdateFailure ready = null;
            if (value instanceof UpdateFailure) {
               ready = (UpdateFailure)value;
            }

            Job job = flows.installJob;
            if (job != null) {
               job.cancel(null);
            }

            flows.installJob = null;
            if (ready != null) {
               UpdateResult updateResult = ready.result;
               if (updateResult.isForced()) {
                  Object oldValue;
                  // Rereads and retries until compareAndSet succeeds; the value written does not
                  // depend on the value read, so the loop ends with that value stored.
                  do {
                     oldValue = state.getValue();
                  } while (!state.compareAndSet(oldValue, new UpdateProgress(updateResult)));

                  return unit;
               }
            }

            Object oldValue;
            do {
               oldValue = state.getValue();
            } while (!state.compareAndSet(oldValue, idle));

            return unit;
         }
         // Opens the system screen for this package's unknown-app-sources permission; 268435456 is
         // Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when ctx is not an Activity.
         case 7: {
            AppInstaller installer = ((UpdateFlows)this.receiver).installer;
            installer.getClass();
            Context ctx = installer.context;
            Intent intent = new Intent(
               "android.settings.MANAGE_UNKNOWN_APP_SOURCES", Objects.requireNonNull(Uri.parse("package:" + ctx.getPackageName()))
            );
            intent.addFlags(268435456);
            ctx.startActivity(intent);
            return unit;
         }
         case 8: {
            ((UpdateFlows)this.receiver).downloadAndInstall();
            return unit;
         }
         // Acts only when the state is an UpdateError: a null or non-forced result resets the
         // state to idle and a forced one moves it to UpdateProgress. Any other state is left
         // untouched.
         case 9: {
            UpdateFlows flows = (UpdateFlows)this.receiver;
            MutableStateFlow state = flows.state;
            Object value = state.getValue();
            if (value instanceof UpdateError) {
               error = (UpdateError)value;
               result = error;
            }

            // result mirrors error, so a non-null result means error was set above.
            if (result != null) {
               UpdateResult updateResult = error.result;
               if (updateResult == null || !updateResult.isForced()) {
                  Object oldValue;
                  do {
                     oldValue = state.getValue();
                  } while (!state.compareAndSet(oldValue, idle));

                  return unit;
               }

               Object oldValue;
               do {
                  oldValue = state.getValue();
               } while (!state.compareAndSet(oldValue, new UpdateProgress(updateResult)));
            }

            return unit;
         }
         case 11: {
            ((DownloadViewModel)this.receiver).reset();
            return unit;
         }
         // Cancels the bulk download only when the current UI state still has an originalRequest.
         case 12: {
            DownloadViewModel viewModel = (DownloadViewModel)this.receiver;
            DownloadState uiState = (DownloadState)viewModel.uiState.getValue();
            TrackSelection selection = uiState.originalRequest;
            if (selection != null) {
               // The first commit launches CoroutineBlock kind 22 here, which in its CoroutineBlock is the player's episode load
               // (another version's numbering): the batch's cancel is DownloadViewModelParts' cancelBulkDownload.
               DownloadViewModelPartsKt.cancelBulkDownload(viewModel);
            }

            return unit;
         }
         case 13: {
            AccountSource source = (AccountSource)this.receiver;
            source.getClass();
            // Launches LoadProfileCoroutine with byte 1 here and byte 0 in case 14, both in the
            // source's viewModelScope.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(source), null, null, new LoadProfileCoroutine(source, null, (byte)1), 3);
            return unit;
         }
         case 14: {
            AccountSource source = (AccountSource)this.receiver;
            source.getClass();
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(source), null, null, new LoadProfileCoroutine(source, null, (byte)0), 3);
            return unit;
         }
         // Only sets refreshingState to TRUE; this case never sets it back.
         case 15: {
            MutableStateFlow refreshing = ((DownloadViewModel)this.receiver).refreshingState;
            Boolean refreshingValue = Boolean.TRUE;
            refreshing.getClass();
            refreshing.setValue(refreshingValue);
            return unit;
         }
         case 16: {
            DownloadViewModel viewModel = (DownloadViewModel)this.receiver;
            DownloadState uiState = (DownloadState)viewModel.uiState.getValue();
            // Saves the state as lastState only when the download request, the original request
            // and the parameters are all present; otherwise lastState keeps its earlier value.
            if (uiState.downloadRequest != null && uiState.originalRequest != null && uiState.downloadParams != null) {
               viewModel.lastState = uiState;
            }

            return unit;
         }
         case 18: {
            ChannelOwner manager = (ChannelOwner)this.receiver;
            manager.getClass();
            // Starts DownloadManagerTask with byte 6 in the manager's viewModelScope.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(manager), null, null, new DownloadManagerTask(manager, null, (byte)6), 3);
            return unit;
         }
         case 25: {
            WatchHistoryViewModel viewModel = (WatchHistoryViewModel)this.receiver;
            MutableStateFlow state = viewModel._state;
            FilterStateData current = (FilterStateData)state.getValue();
            // The guard reads the state once, but the loop below rereads it, so the selection is
            // recomputed from the value that compareAndSet is about to replace.
            if (!current.loading && !current.items.isEmpty()) {
               Object oldValue;
               FilterStateData data;
               Set selection;
               do {
                  oldValue = state.getValue();
                  data = (FilterStateData)oldValue;
                  // When allSelected() is true the selection is cleared; otherwise it becomes
                  // every item's id in item order, so ids 1, 2, 2 give {1, 2}.
                  if (data.allSelected()) {
                     selection = SetsKt.emptySet();
                  } else {
                     Iterable items = data.items;
                     LinkedHashSet ids = new LinkedHashSet();

                     for (FilterItem item : (Iterable<FilterItem>)items) {
                        ids.add(item.getId());
                     }

                     selection = ids;
                  }
               } while (!state.compareAndSet(oldValue, FilterStateData.copy(data, null, false, false, true, selection, false, 39)));

               // Runs once, after the new selection is stored.
               viewModel.persistSelection();
            }

            return unit;
         }
         case 26: {
            ((WatchHistoryViewModel)this.receiver).loadHistory();
            return unit;
         }
         case 27: {
            SearchViewModel viewModel = (SearchViewModel)this.receiver;
            viewModel.getClass();
            viewModel.updateFilter(StyleSettings.DEFAULT);
            return unit;
         }
         case 28: {
            ((SearchViewModel)this.receiver).fetchIfNeeded();
            return unit;
         }
         // Any caseId without its own branch, 29 included, reaches fetchIfNeeded here.
         default: {
            ((SearchViewModel)this.receiver).fetchIfNeeded();
            return unit;
         }
      }
   }
}
