/*
 * Renders the details route: it resolves two Koin view models for the route's anime id, one
 * account source and one download view model, and turns their flows into State. From that state it
 * builds remembered callbacks bound to view-model methods, then draws DownloadScreen and after it
 * EpisodeDownloadScreen. Spacing values and the four constructor callbacks pass straight through
 * to DownloadScreen. Every remembered value sits in a positional composer slot, so these steps
 * must keep their order and must never run conditionally.
 */
package unnamed;

import com.soltetor.model.Episode;
import com.soltetor.model.animelist.WatchStatus;
import com.soltetor.model.watch.Track;

import android.content.res.Resources;

import com.soltetor.android.R;
import com.soltetor.navigation.Route;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReference;
import org.koin.compose.KoinApplicationKt;
import org.koin.core.scope.Scope;
import org.koin.viewmodel.CreationExtrasExtKt;
import org.koin.viewmodel.GetViewModelKt;

import java.util.List;
import java.util.Map;

/**
 * Each invocation takes the route, the Composer and an int of change flags. It returns Unit,
 * except that a missing ViewModelStoreOwner makes it return null.
 */
public final class DownloadScreenContent2 implements Function3 {
    public final float spacingX;
    public final float spacingY;
    public final Function1 onDownloadClick;
    public final Function1 onDeleteClick;
    public final Function0 onRetry;
    public final Function0 onDismiss;

    /**
     * The stored values are only forwarded; nothing here reads them except the DownloadScreen
     * call.
     */
    public DownloadScreenContent2(float spacingX, float spacingY,
                                  Function1 onDownloadClick,
                                  Function1 onDeleteClick,
                                  Function0 onRetry,
                                  Function0 onDismiss) {
        this.spacingX = spacingX;
        this.spacingY = spacingY;
        this.onDownloadClick = onDownloadClick;
        this.onDeleteClick = onDeleteClick;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object routeArg, Object composerArg, Object flagsArg) {
        // The arguments arrive untyped, so passing anything other than a Route.Details, a Composer
        // or an Integer fails at these casts.
        Route.Details details = (Route.Details) routeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) flagsArg).intValue();
        // Mask 6 tells whether the caller already knows if details changed. When both bits are
        // clear, the composer compares the route by equality, or by identity if the 8 bit is set,
        // and records 4 for changed or 2 for unchanged.
        if ((intValue & 6) == 0) {
            intValue |= ((intValue & 8) == 0 ? composer.changed(details) : composer.changedInstance(details)) ? 4 : 2;
        }
        // The body is skipped only when flags masked with 19 equal 18, meaning details is known
        // unchanged and the 16 bit is set with bit 0 clear. For example, flags 0 with an unchanged
        // route become 2, and 2 & 19 is 2, so the body still runs.
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            String animeId = details.getAnimeId();
            boolean animeIdChanged = composer.changed(animeId);
            // Each remember block reads the next slot. It rebuilds its value when its keys changed
            // or the slot still holds the empty sentinel, and otherwise reuses the stored object,
            // which keeps the callback identity stable.
            Object accountParamsValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (animeIdChanged || accountParamsValue == empty) {
                accountParamsValue = new DetailsParameters(animeId, (byte) 2);
                composer.updateRememberedValue(accountParamsValue);
            }
            // This parameter factory is the last argument to resolveViewModel for the account
            // source. It is rebuilt only when animeId changes.
            Function0 accountParams = (Function0) accountParamsValue;
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
            // Without an owner there is no store to hold a view model, so the body logs a warning
            // and returns before drawing anything.
            if (owner == null) {
                android.util.Log.w("DetailsScreen", "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return null;
            }
            CreationExtras extras = CreationExtrasExtKt.defaultExtras(owner);
            Scope currentScope = KoinApplicationKt.currentKoinScope(composer, 0);
            // The account source is stored under the bare animeId as its key, so each anime gets
            // its own instance in the owner's store.
            AccountSource accountSource = (AccountSource) GetViewModelKt.resolveViewModel(JvmClassMappingKt.getKotlinClass(AccountSource.class), owner.getViewModelStore(), animeId, extras, null, currentScope, accountParams);
            // The download view model's key is prefixed; for example, animeId "21" gives
            // "download-21". This keeps it apart from the account source's key in the same store.
            String concatKey = "download-".concat(animeId);
            // This second changed(animeId) is needed because each changed call uses its own slot,
            // paired with the remember block that follows it.
            boolean downloadIdChanged = composer.changed(animeId);
            Object downloadParamsValue = composer.rememberedValue();
            if (downloadIdChanged || downloadParamsValue == empty) {
                downloadParamsValue = new DetailsParameters(animeId, (byte) 3);
                composer.updateRememberedValue(downloadParamsValue);
            }
            Function0 downloadParams = (Function0) downloadParamsValue;
            ViewModelStoreOwner downloadOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
            if (downloadOwner == null) {
                android.util.Log.w("DetailsScreen", "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return null;
            }
            CreationExtras downloadExtras = CreationExtrasExtKt.defaultExtras(downloadOwner);
            Scope downloadScope = KoinApplicationKt.currentKoinScope(composer, 0);
            DownloadViewModel downloadViewModel = (DownloadViewModel) GetViewModelKt.resolveViewModel(JvmClassMappingKt.getKotlinClass(DownloadViewModel.class), downloadOwner.getViewModelStore(), concatKey, downloadExtras, null, downloadScope, downloadParams);
            // DetailsUi turns each flow into a State. Reading getValue inside this body ties later
            // recompositions to their updates. cachedState holds the isRefreshing flag.
            State accountState = DetailsUi.rememberStateWithLifecycle(accountSource.state, composer);
            State downloadUiState = DetailsUi.rememberStateWithLifecycle(downloadViewModel.getState(), composer);
            State cachedState = DetailsUi.rememberStateWithLifecycle(downloadViewModel.isRefreshing(), composer);
            AnimeInfo animeInfo = null;
            // Info is taken only when the primary state is PlaybackStateActive; any other state
            // leaves animeInfo null, and the keys and lambdas below accept that null.
            PlaybackState primary = ((StatePair) accountState.getValue()).primary;
            PlaybackStateActive primaryLoaded = primary instanceof PlaybackStateActive ? (PlaybackStateActive) primary : null;
            if (primaryLoaded != null) {
                animeInfo = (AnimeInfo) primaryLoaded.data;
            }
            PlaybackState secondary = ((StatePair) accountState.getValue()).secondary;
            PlaybackStateActive secondaryLoaded = secondary instanceof PlaybackStateActive ? (PlaybackStateActive) secondary : null;
            // The secondary data likewise falls back to an empty list rather than null when it is
            // not active.
            List list = secondaryLoaded != null ? (List) secondaryLoaded.data : null;
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
            Resources resources = DetailsUi.resources(composer);
            // The download entry passed here may be null, as the status check further down also
            // allows.
            DownloadStatusUi.bindState(((InitialState) downloadUiState.getValue()).download.entry, composer, 0);
            // The anilist id stays null until info loads, and it is handed to setEffect together
            // with the remembered SuspendTask2.
            Integer anilistId = animeInfo != null ? Integer.valueOf(animeInfo.anilistId) : null;
            // The non-short-circuit | makes both changedInstance calls run every time, so the
            // number of slots they use never varies between compositions.
            boolean infoChanged = composer.changedInstance(animeInfo) | composer.changedInstance(downloadViewModel);
            Object infoEffect = composer.rememberedValue();
            if (infoChanged || infoEffect == empty) {
                infoEffect = new SuspendTask2(animeInfo, downloadViewModel, null, (byte) 10);
                composer.updateRememberedValue(infoEffect);
            }
            DetailsUi.setEffect((Function2) infoEffect, composer, anilistId);
            // The server effect (ServerSelectionLambda kind 0) has no body in the first commit, and DownloadViewModel
            // loads the chosen server's sources in selectServer: its lines stay here as a comment.
            /*
            String serverKey = ((InitialState) downloadUiState.getValue()).server;
            boolean serverChanged = composer.changed(downloadUiState) | composer.changedInstance(downloadViewModel);
            Object serverEffect = composer.rememberedValue();
            if (serverChanged || serverEffect == empty) {
                serverEffect = new ServerSelectionLambda(downloadViewModel, downloadUiState, null, (byte) 0);
                composer.updateRememberedValue(serverEffect);
            }
            // Keyed on the selected server string, so switching servers restarts this effect.
            DetailsUi.setEffect((Function2) serverEffect, composer, serverKey);
            */
            boolean cached = ((Boolean) cachedState.getValue()).booleanValue();
            // The refreshing flag, the unlock reference, the download action, the episode list and
            // the retain reference all feed createActions. Its result later keys the two
            // listeners.
            boolean unlockChanged = composer.changedInstance(downloadViewModel);
            Object unlockValue = composer.rememberedValue();
            if (unlockChanged || unlockValue == empty) {
                unlockValue = new ActionFunction(0, downloadViewModel, DownloadViewModel.class, "unlockDownloads", "unlockDownloads()V", 0, (byte) 15);
                composer.updateRememberedValue(unlockValue);
            }
            Function0 unlockDownloads = (Function0) (FunctionReference) unlockValue;
            // The view model is compared by instance, while downloadUiState goes through changed
            // and is compared by equality.
            boolean actionChanged = composer.changedInstance(downloadViewModel) | composer.changed(downloadUiState);
            Object actionValue = composer.rememberedValue();
            if (actionChanged || actionValue == empty) {
                actionValue = new DownloadActionLambda(downloadViewModel, downloadUiState, (byte) 0);
                composer.updateRememberedValue(actionValue);
            }
            Function2 downloadAction = (Function2) actionValue;
            List episodes = ((InitialState) downloadUiState.getValue()).download.episodes();
            boolean retainChanged = composer.changedInstance(downloadViewModel);
            Object retainValue = composer.rememberedValue();
            if (retainChanged || retainValue == empty) {
                retainValue = new ActionFunction(0, downloadViewModel, DownloadViewModel.class, "retainDownloadRequest", "retainDownloadRequest()V", 0, (byte) 16);
                composer.updateRememberedValue(retainValue);
            }
            // The retain reference is cast back from FunctionReference to Function0 inline, just
            // as the unlock reference was.
            Function2 actions = DetailsUi.createActions(cached, unlockDownloads, downloadAction, episodes, (Function0) (FunctionReference) retainValue, composer);
            StatePair statePair = (StatePair) accountState.getValue();
            boolean toggleSaveChanged = composer.changedInstance(accountSource);
            Object toggleSaveValue = composer.rememberedValue();
            if (toggleSaveChanged || toggleSaveValue == empty) {
                // The leading 3 is the reference's arity, matching the later Function3 cast;
                // upsertToList below takes four parameters and is cast to Function4.
                toggleSaveValue = new AccountSourceReference(3, accountSource, AccountSource.class, "toggleSaveToList", "toggleSaveToList(Ljava/lang/Integer;II)V", 0, (byte) 3);
                composer.updateRememberedValue(toggleSaveValue);
            }
            FunctionReference toggleSaveRef = (FunctionReference) toggleSaveValue;
            boolean upsertChanged = composer.changedInstance(accountSource);
            Object upsertValue = composer.rememberedValue();
            if (upsertChanged || upsertValue == empty) {
                upsertValue = new AccountSourceReference(4, accountSource, AccountSource.class, "upsertToList", "upsertToList(Ljava/lang/Integer;IILcom/soltetor/model/animelist/WatchStatus;)V", 0, (byte) 0);
                composer.updateRememberedValue(upsertValue);
            }
            FunctionReference upsertRef = (FunctionReference) upsertValue;
            boolean infoRefChanged = composer.changedInstance(accountSource);
            Object infoValue = composer.rememberedValue();
            if (infoRefChanged || infoValue == empty) {
                // info and episodes are zero-argument references rebuilt only when the account
                // source instance changes.
                infoValue = new ActionFunction(0, accountSource, AccountSource.class, "info", "info()V", 0, (byte) 13);
                composer.updateRememberedValue(infoValue);
            }
            FunctionReference infoRef = (FunctionReference) infoValue;
            boolean episodesRefChanged = composer.changedInstance(accountSource);
            Object episodesValue = composer.rememberedValue();
            if (episodesRefChanged || episodesValue == empty) {
                episodesValue = new ActionFunction(0, accountSource, AccountSource.class, "episodes", "episodes()V", 0, (byte) 14);
                composer.updateRememberedValue(episodesValue);
            }
            FunctionReference episodesRef = (FunctionReference) episodesValue;
            // The progress map, the entry and the bulk progress are all read from the current
            // download state value.
            Map map = ((InitialState) downloadUiState.getValue()).progress;
            DownloadEntry downloadEntry = ((InitialState) downloadUiState.getValue()).download.entry;
            BulkDownloadProgress bulkDownloadProgress = ((InitialState) downloadUiState.getValue()).download.bulk;
            // The replace group wraps the status branch so that both paths sit inside one group
            // with a fixed key.
            composer.startReplaceGroup(-999667280);
            DownloadState4 status;
            String formatStatus;
            // The status text is shown only for an entry that exists, is not CANCELED, and is
            // either not COMPLETED or has bulk progress. A missing entry, a canceled one, or a
            // completed one with no bulk progress shows the download_all string instead.
            if (downloadEntry != null && (status = downloadEntry.status) != DownloadState4.CANCELED && (status != DownloadState4.COMPLETED || bulkDownloadProgress != null)) {
                composer.startReplaceGroup(215595538);
                composer.endReplaceGroup();
                int ordinal = status.ordinal();
                // Bulk progress is passed only when the status ordinal is neither 1 nor 2; for
                // those two ordinals null is passed in its place.
                formatStatus = DownloadStatusUi.statusText(downloadEntry, ordinal != 1 && ordinal != 2 ? bulkDownloadProgress : null, composer);
            } else {
                formatStatus = DetailsUi.stringResource(composer, 215537878, R.string.download_all, composer, false);
            }
            composer.endReplaceGroup();
            // These casts turn the stored references into the function types DownloadScreen takes.
            Function3 toggleSave = (Function3) toggleSaveRef;
            Function4 upsert = (Function4) upsertRef;
            Function0 showInfo = (Function0) infoRef;
            Function0 showEpisodes = (Function0) episodesRef;
            // This lambda also depends on resources, so a new Resources instance rebuilds it along
            // with changes to info or the account source.
            boolean screenActionChanged = composer.changedInstance(animeInfo) | composer.changedInstance(accountSource) | composer.changedInstance(resources);
            Object screenActionValue = composer.rememberedValue();
            if (screenActionChanged || screenActionValue == empty) {
                screenActionValue = new ScreenContentLambda(animeInfo, accountSource, resources, (byte) 6);
                composer.updateRememberedValue(screenActionValue);
            }
            Function2 screenAction = (Function2) screenActionValue;
            boolean sourceChanged = composer.changedInstance(list) | composer.changedInstance(animeInfo) | composer.changedInstance(downloadViewModel);
            Object sourceValue = composer.rememberedValue();
            if (sourceChanged || sourceValue == empty) {
                // Both SourceLambda instances share the same inputs and keys and differ only in
                // their mode byte, 0 or 1.
                sourceValue = new SourceLambda(list, animeInfo, downloadViewModel, (byte) 0);
                composer.updateRememberedValue(sourceValue);
            }
            Function1 sourceAction = (Function1) sourceValue;
            boolean secondSourceChanged = composer.changedInstance(list) | composer.changedInstance(animeInfo) | composer.changedInstance(downloadViewModel);
            Object secondSourceValue = composer.rememberedValue();
            if (secondSourceChanged || secondSourceValue == empty) {
                secondSourceValue = new SourceLambda(list, animeInfo, downloadViewModel, (byte) 1);
                composer.updateRememberedValue(secondSourceValue);
            }
            Function1 secondSourceAction = (Function1) secondSourceValue;
            // The details screen is drawn first; the trailing 8 is passed as that call's flag
            // argument.
            DownloadScreenKt.DownloadScreen(statePair, this.spacingX, this.spacingY, this.onDownloadClick, this.onDeleteClick, this.onRetry, toggleSave, upsert, showInfo, showEpisodes, map, screenAction, sourceAction, secondSourceAction, formatStatus, this.onDismiss, composer, 8);
            // The sheet reads the refreshing state again, so it sees that state's current value.
            DownloadState downloadState = ((InitialState) downloadUiState.getValue()).download;
            boolean sheetCached = ((Boolean) cachedState.getValue()).booleanValue();
            boolean dismissChanged = composer.changedInstance(downloadViewModel);
            Object dismissValue = composer.rememberedValue();
            if (dismissChanged || dismissValue == empty) {
                // dismiss and the references below are each rebuilt only when the download view
                // model instance changes.
                dismissValue = new ActionFunction(0, downloadViewModel, DownloadViewModel.class, "dismiss", "dismiss()V", 0, (byte) 11);
                composer.updateRememberedValue(dismissValue);
            }
            Function0 dismiss = (Function0) (FunctionReference) dismissValue;
            boolean selectServerChanged = composer.changedInstance(downloadViewModel);
            Object selectServerValue = composer.rememberedValue();
            if (selectServerChanged || selectServerValue == empty) {
                // These are one-argument references, cast to Function1, for picking a server, an
                // audio option or a subtitle track.
                selectServerValue = new DownloadViewModelReference(1, downloadViewModel, DownloadViewModel.class, "selectServer", "selectServer(Ljava/lang/String;)V", 0, (byte) 6);
                composer.updateRememberedValue(selectServerValue);
            }
            Function1 selectServer = (Function1) (FunctionReference) selectServerValue;
            boolean selectAudioChanged = composer.changedInstance(downloadViewModel);
            Object selectAudioValue = composer.rememberedValue();
            if (selectAudioChanged || selectAudioValue == empty) {
                selectAudioValue = new DownloadViewModelReference(1, downloadViewModel, DownloadViewModel.class, "selectAudio", "selectAudio(Lcom/soltetor/model/watch/StreamAudioOption;)V", 0, (byte) 7);
                composer.updateRememberedValue(selectAudioValue);
            }
            Function1 selectAudio = (Function1) (FunctionReference) selectAudioValue;
            boolean selectSubtitleChanged = composer.changedInstance(downloadViewModel);
            Object selectSubtitleValue = composer.rememberedValue();
            if (selectSubtitleChanged || selectSubtitleValue == empty) {
                selectSubtitleValue = new DownloadViewModelReference(1, downloadViewModel, DownloadViewModel.class, "selectSubtitle", "selectSubtitle(Lcom/soltetor/model/watch/Track;)V", 0, (byte) 8);
                composer.updateRememberedValue(selectSubtitleValue);
            }
            Function1 selectSubtitle = (Function1) (FunctionReference) selectSubtitleValue;
            // Both listeners are compared by equality on the actions function, so a new actions
            // value rebuilds them both.
            boolean listenerChanged = composer.changed(actions);
            Object listenerValue = composer.rememberedValue();
            if (listenerChanged || listenerValue == empty) {
                listenerValue = new ListenerLambda(actions, (byte) 0);
                composer.updateRememberedValue(listenerValue);
            }
            Function1 actionListener = (Function1) listenerValue;
            boolean secondListenerChanged = composer.changed(actions);
            Object secondListenerValue = composer.rememberedValue();
            if (secondListenerChanged || secondListenerValue == empty) {
                secondListenerValue = new ListenerLambda(actions, (byte) 1);
                composer.updateRememberedValue(secondListenerValue);
            }
            Function1 secondActionListener = (Function1) secondListenerValue;
            boolean deleteChanged = composer.changedInstance(downloadViewModel);
            Object deleteValue = composer.rememberedValue();
            if (deleteChanged || deleteValue == empty) {
                deleteValue = new DownloadViewModelReference(1, downloadViewModel, DownloadViewModel.class, "delete", "delete(Ljava/lang/String;)V", 0, (byte) 9);
                composer.updateRememberedValue(deleteValue);
            }
            Function1 delete = (Function1) (FunctionReference) deleteValue;
            boolean setPausedChanged = composer.changedInstance(downloadViewModel);
            Object setPausedValue = composer.rememberedValue();
            if (setPausedChanged || setPausedValue == empty) {
                // setPaused takes an id and a boolean, so its reference has arity 2 and is cast to
                // Function2.
                setPausedValue = new DownloadViewModelReference(2, downloadViewModel, DownloadViewModel.class, "setPaused", "setPaused(Ljava/lang/String;Z)V", 0, (byte) 4);
                composer.updateRememberedValue(setPausedValue);
            }
            Function2 setPaused = (Function2) (FunctionReference) setPausedValue;
            boolean cancelBulkChanged = composer.changedInstance(downloadViewModel);
            Object cancelBulkValue = composer.rememberedValue();
            if (cancelBulkChanged || cancelBulkValue == empty) {
                // cancelBulkDownload takes no arguments and becomes a Function0.
                cancelBulkValue = new ActionFunction(0, downloadViewModel, DownloadViewModel.class, "cancelBulkDownload", "cancelBulkDownload()V", 0, (byte) 12);
                composer.updateRememberedValue(cancelBulkValue);
            }
            Function0 cancelBulkDownload = (Function0) (FunctionReference) cancelBulkValue;
            boolean selectBulkChanged = composer.changedInstance(downloadViewModel);
            Object selectBulkValue = composer.rememberedValue();
            if (selectBulkChanged || selectBulkValue == empty) {
                selectBulkValue = new DownloadViewModelReference(1, downloadViewModel, DownloadViewModel.class, "selectBulkEpisode", "selectBulkEpisode(Lcom/soltetor/model/Episode;)V", 0, (byte) 10);
                composer.updateRememberedValue(selectBulkValue);
            }
            // The download sheet is drawn after the screen. The null fills the argument between
            // setPaused and cancelBulkDownload, and 8 and 1024 are the trailing flag ints.
            EpisodeDownloadUi.EpisodeDownloadScreen(downloadState, sheetCached, dismiss, selectServer, selectAudio, selectSubtitle, actionListener, secondActionListener, delete, setPaused, null, cancelBulkDownload, (Function1) (FunctionReference) selectBulkValue, composer, 8, 1024);
        } else {
            // When the body is skipped, the composer moves to the end of this group and what was
            // drawn before stays in place.
            composer.skipToGroupEnd();
        }
        // This Unit is reached on every path except the two missing-owner exits.
        return Unit.INSTANCE;
    }
}
