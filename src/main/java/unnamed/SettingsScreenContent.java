/*
 * Builds the Compose content for one of seven settings routes: player, notifications,
 * experimental, subtitles, profile editing, import/export and bug reports. Each call gets a route
 * object, the Composer and a flags int. It skips the work when the composer allows that. Otherwise
 * it collects the view model's uiState with lifecycle awareness, reads fields of the current
 * PlayerState, wraps view-model actions as remembered callbacks and hands values and callbacks to
 * the matching screen function. The view model and onBack are shared by every branch, and each
 * screen gets onBack as its back action.
 */
package unnamed;

import com.soltetor.model.animelist.AnimeListImportProvider;
import com.soltetor.model.animelist.WatchStatus;
import com.soltetor.model.settings.HoldAction;

import android.content.Context;
import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.compose.LifecycleEffectKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReference;

import com.soltetor.android.R;
import com.soltetor.navigation.Route;

/**
 * One instance serves one route, chosen by the classId fixed at construction. Values 0 to 5 pick a
 * case and any other value falls through to the bug-report branch.
 */
public final class SettingsScreenContent implements Function3 {
    public final byte classId;
    public final SearchViewModel viewModel;
    /**
     * Passed to every screen as its back action. The profile and bug-report callbacks also capture
     * it, so it is part of their remember keys.
     */
    public final Function0 onBack;

    /**
     * The parameter order differs from the field order: classId, then onBack, then the view model.
     */
    public SettingsScreenContent(byte classId, Function0 onBack, SearchViewModel viewModel) {
        this.classId = classId;
        this.viewModel = viewModel;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        // Each classId renders the content of one settings route.
        switch (this.classId) {
            case 0:
                Route.PlayerSettings playerSettings = (Route.PlayerSettings) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Integer) obj3).intValue();
                // getClass dereferences the route, so a null route throws NullPointerException
                // here, before anything is composed.
                playerSettings.getClass();
                // The masked flags feed the first argument. With flags = 16, 16 & 17 is 16 and the
                // argument is false. With 0 or 17 it is true. When shouldExecute returns false,
                // skipToGroupEnd keeps the previous output instead of rebuilding it.
                if (!composer.shouldExecute((iIntValue & 17) != 16, iIntValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    SearchViewModel searchViewModel = this.viewModel;
                    // Every getValue call below reads the latest PlayerState from this holder, so
                    // each field reflects the same current emission at the time it is read.
                    State flowHolderRememberStateWithLifecycle = DetailsUi.rememberStateWithLifecycle(searchViewModel.uiState, composer);
                    String str = ((PlayerState) flowHolderRememberStateWithLifecycle.getValue()).server;
                    boolean zChanged = composer.changedInstance(searchViewModel);
                    Object objRememberedValue = composer.rememberedValue();
                    // Remembered values are stored by position, so the sequence of rememberedValue
                    // and updateRememberedValue calls must stay the same on every pass. The
                    // reference is rebuilt only when the view model instance changes or the slot
                    // is still empty. Otherwise the child keeps getting the same function object
                    // across recompositions.
                    if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                        // Wraps the view model's setServer as a one-argument function that takes
                        // the server string. The same pattern repeats below for each player
                        // setting.
                        Reference2 reference2 = new Reference2(1, searchViewModel, SearchViewModel.class, "setServer", "setServer(Ljava/lang/String;)V", 0, (byte) 19);
                        composer.updateRememberedValue(reference2);
                        objRememberedValue = reference2;
                    }
                    FunctionReference serverReference = (FunctionReference) objRememberedValue;
                    String str2 = ((PlayerState) flowHolderRememberStateWithLifecycle.getValue()).audioLanguage;
                    String str3 = ((PlayerState) flowHolderRememberStateWithLifecycle.getValue()).subtitleLanguage;
                    boolean zChanged2 = composer.changedInstance(searchViewModel);
                    Object objRememberedValue2 = composer.rememberedValue();
                    if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                        Reference2 reference22 = new Reference2(1, searchViewModel, SearchViewModel.class, "setAudioLanguage", "setAudioLanguage(Ljava/lang/String;)V", 0, (byte) 20);
                        composer.updateRememberedValue(reference22);
                        objRememberedValue2 = reference22;
                    }
                    FunctionReference reference = (FunctionReference) objRememberedValue2;
                    boolean zChanged3 = composer.changedInstance(searchViewModel);
                    Object objRememberedValue3 = composer.rememberedValue();
                    if (zChanged3 || objRememberedValue3 == Composer.Companion.getEmpty()) {
                        Reference2 reference23 = new Reference2(1, searchViewModel, SearchViewModel.class, "setSubtitleLanguage", "setSubtitleLanguage(Ljava/lang/String;)V", 0, (byte) 21);
                        composer.updateRememberedValue(reference23);
                        objRememberedValue3 = reference23;
                    }
                    FunctionReference reference3 = (FunctionReference) objRememberedValue3;
                    // Each boolean toggle below is read from the state and paired with a
                    // remembered setter built the same way.
                    boolean volumeBrightnessGesture = ((PlayerState) flowHolderRememberStateWithLifecycle.getValue()).volumeBrightnessGesture;
                    boolean zChanged4 = composer.changedInstance(searchViewModel);
                    Object objRememberedValue4 = composer.rememberedValue();
                    if (zChanged4 || objRememberedValue4 == Composer.Companion.getEmpty()) {
                        Reference2 reference24 = new Reference2(1, searchViewModel, SearchViewModel.class, "setVolumeBrightnessGesture", "setVolumeBrightnessGesture(Z)V", 0, (byte) 22);
                        composer.updateRememberedValue(reference24);
                        objRememberedValue4 = reference24;
                    }
                    FunctionReference reference4 = (FunctionReference) objRememberedValue4;
                    boolean fullscreenSwipeGestures = ((PlayerState) flowHolderRememberStateWithLifecycle.getValue()).fullscreenSwipeGestures;
                    boolean zChanged5 = composer.changedInstance(searchViewModel);
                    Object objRememberedValue5 = composer.rememberedValue();
                    if (zChanged5 || objRememberedValue5 == Composer.Companion.getEmpty()) {
                        Reference2 reference25 = new Reference2(1, searchViewModel, SearchViewModel.class, "setFullscreenSwipeGestures", "setFullscreenSwipeGestures(Z)V", 0, (byte) 23);
                        composer.updateRememberedValue(reference25);
                        objRememberedValue5 = reference25;
                    }
                    FunctionReference reference5 = (FunctionReference) objRememberedValue5;
                    boolean holdFastForward = ((PlayerState) flowHolderRememberStateWithLifecycle.getValue()).holdFastForward;
                    boolean zChanged6 = composer.changedInstance(searchViewModel);
                    Object objRememberedValue6 = composer.rememberedValue();
                    if (zChanged6 || objRememberedValue6 == Composer.Companion.getEmpty()) {
                        Reference2 reference26 = new Reference2(1, searchViewModel, SearchViewModel.class, "setHoldFastForward", "setHoldFastForward(Z)V", 0, (byte) 24);
                        composer.updateRememberedValue(reference26);
                        objRememberedValue6 = reference26;
                    }
                    FunctionReference reference6 = (FunctionReference) objRememberedValue6;
                    // holdAction is an enum value rather than a boolean, so its setter's signature
                    // takes the HoldAction type.
                    HoldAction holdAction = ((PlayerState) flowHolderRememberStateWithLifecycle.getValue()).holdAction;
                    boolean zChanged7 = composer.changedInstance(searchViewModel);
                    Object objRememberedValue7 = composer.rememberedValue();
                    if (zChanged7 || objRememberedValue7 == Composer.Companion.getEmpty()) {
                        Reference2 reference27 = new Reference2(1, searchViewModel, SearchViewModel.class, "setHoldAction", "setHoldAction(Lcom/soltetor/model/settings/HoldAction;)V", 0, (byte) 25);
                        composer.updateRememberedValue(reference27);
                        objRememberedValue7 = reference27;
                    }
                    FunctionReference reference7 = (FunctionReference) objRememberedValue7;
                    boolean doubleTapToSkip = ((PlayerState) flowHolderRememberStateWithLifecycle.getValue()).doubleTapToSkip;
                    boolean zChanged8 = composer.changedInstance(searchViewModel);
                    Object objRememberedValue8 = composer.rememberedValue();
                    if (zChanged8 || objRememberedValue8 == Composer.Companion.getEmpty()) {
                        Reference2 reference28 = new Reference2(1, searchViewModel, SearchViewModel.class, "setDoubleTapToSkip", "setDoubleTapToSkip(Z)V", 0, (byte) 26);
                        composer.updateRememberedValue(reference28);
                        objRememberedValue8 = reference28;
                    }
                    FunctionReference reference8 = (FunctionReference) objRememberedValue8;
                    boolean showSkip = ((PlayerState) flowHolderRememberStateWithLifecycle.getValue()).showSkip;
                    boolean zChanged9 = composer.changedInstance(searchViewModel);
                    Object objRememberedValue9 = composer.rememberedValue();
                    if (zChanged9 || objRememberedValue9 == Composer.Companion.getEmpty()) {
                        Reference2 reference29 = new Reference2(1, searchViewModel, SearchViewModel.class, "setShowSkip", "setShowSkip(Z)V", 0, (byte) 27);
                        composer.updateRememberedValue(reference29);
                        objRememberedValue9 = reference29;
                    }
                    FunctionReference reference9a = (FunctionReference) objRememberedValue9;
                    // The arguments go in pairs of value and setter for the six gesture and skip
                    // options, then onBack, the audio and subtitle languages, their two setters,
                    // and the server with its setter. The order must match the parameter list of
                    // playerSettingsSection, because neighbouring arguments share types and a swap
                    // would still compile.
                    PlayerSettingsComponents.playerSettingsSection(volumeBrightnessGesture, (Function1) reference4, fullscreenSwipeGestures, (Function1) reference5, holdFastForward, (Function1) reference6, holdAction, (Function1) reference7, doubleTapToSkip, (Function1) reference8, showSkip, (Function1) reference9a, this.onBack, str2, str3, (Function1) reference, (Function1) reference3, str, (Function1) serverReference, composer, 0);
                }
                return unit;
            case 1:
                Route.NotificationSettings notificationSettings = (Route.NotificationSettings) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Integer) obj3).intValue();
                notificationSettings.getClass();
                if (!composer2.shouldExecute((iIntValue2 & 17) != 16, iIntValue2 & 1)) {
                    composer2.skipToGroupEnd();
                } else {
                    // The Android context is read from the composition so the permission callback
                    // below can use it.
                    Context context = (Context) composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    SearchViewModel searchViewModel2 = this.viewModel;
                    State flowHolderRememberStateWithLifecycle2 = DetailsUi.rememberStateWithLifecycle(searchViewModel2.uiState, composer2);
                    // The notification permission's launcher; its result callback is remembered once
                    // with no inputs, so it survives recomposition and is created only on the first pass.
                    ActivityResultContracts.RequestPermission stateKey = new ActivityResultContracts.RequestPermission();
                    Object objRememberedValue10 = composer2.rememberedValue();
                    if (objRememberedValue10 == Composer.Companion.getEmpty()) {
                        objRememberedValue10 = new StateSource((byte) 18);
                        composer2.updateRememberedValue(objRememberedValue10);
                    }
                    ManagedActivityResultLauncher derivedStateDerive = ActivityResultRegistryKt.rememberLauncherForActivityResult(stateKey, (Function1) objRememberedValue10, composer2, 48);
                    // The callback captures both context and launcher, so it is rebuilt if either
                    // instance changes; a stale one would act on an old context.
                    boolean zChangedInstance = composer2.changedInstance(context) | composer2.changedInstance(derivedStateDerive);
                    Object objRememberedValue11 = composer2.rememberedValue();
                    if (zChangedInstance || objRememberedValue11 == Composer.Companion.getEmpty()) {
                        objRememberedValue11 = new ContextCallback(context, derivedStateDerive, (byte) 1);
                        composer2.updateRememberedValue(objRememberedValue11);
                    }
                    // function0 is the remembered context-and-launcher callback. The effect and
                    // all four topic toggles below capture it.
                    Function0 function0 = (Function0) objRememberedValue11;
                    Boolean bool = ((PlayerState) flowHolderRememberStateWithLifecycle2.getValue()).notificationsEnabled;
                    // changed(false) compares a constant, so only a new state holder or a new
                    // function0 can force a rebuild. Because changed also takes a slot, removing
                    // it would shift every later remembered value.
                    boolean zChanged10 = composer2.changed(flowHolderRememberStateWithLifecycle2) | composer2.changed(false) | composer2.changed(function0);
                    Object objRememberedValue12 = composer2.rememberedValue();
                    if (zChanged10 || objRememberedValue12 == Composer.Companion.getEmpty()) {
                        objRememberedValue12 = new SuspendTask2(function0, flowHolderRememberStateWithLifecycle2, null, (byte) 23);
                        composer2.updateRememberedValue(objRememberedValue12);
                    }
                    // The suspend block is registered with notificationsEnabled as its key. The
                    // block holds function0 and the state holder, so it can read the current
                    // PlayerState when it runs.
                    CombineKt.rememberEffect((Function2) objRememberedValue12, composer2, bool);
                    TopicSet topicSet = ((PlayerState) flowHolderRememberStateWithLifecycle2.getValue()).notificationTopics;
                    boolean zChanged11 = composer2.changed(function0) | composer2.changedInstance(searchViewModel2);
                    Object objRememberedValue13 = composer2.rememberedValue();
                    if (zChanged11 || objRememberedValue13 == Composer.Companion.getEmpty()) {
                        // The four ToggleAction callbacks differ only in their byte tag. All are
                        // keyed on function0 and the view model, so a new context or launcher
                        // rebuilds all four together.
                        objRememberedValue13 = new ToggleAction((byte) 1, function0, searchViewModel2);
                        composer2.updateRememberedValue(objRememberedValue13);
                    }
                    Function1 function1 = (Function1) objRememberedValue13;
                    boolean zChanged12 = composer2.changed(function0) | composer2.changedInstance(searchViewModel2);
                    Object objRememberedValue14 = composer2.rememberedValue();
                    if (zChanged12 || objRememberedValue14 == Composer.Companion.getEmpty()) {
                        objRememberedValue14 = new ToggleAction((byte) 2, function0, searchViewModel2);
                        composer2.updateRememberedValue(objRememberedValue14);
                    }
                    Function1 function12 = (Function1) objRememberedValue14;
                    boolean zChanged13 = composer2.changed(function0) | composer2.changedInstance(searchViewModel2);
                    Object objRememberedValue15 = composer2.rememberedValue();
                    if (zChanged13 || objRememberedValue15 == Composer.Companion.getEmpty()) {
                        objRememberedValue15 = new ToggleAction((byte) 3, function0, searchViewModel2);
                        composer2.updateRememberedValue(objRememberedValue15);
                    }
                    Function1 function13 = (Function1) objRememberedValue15;
                    boolean zChanged14 = composer2.changed(function0) | composer2.changedInstance(searchViewModel2);
                    Object objRememberedValue16 = composer2.rememberedValue();
                    if (zChanged14 || objRememberedValue16 == Composer.Companion.getEmpty()) {
                        objRememberedValue16 = new ToggleAction((byte) 4, function0, searchViewModel2);
                        composer2.updateRememberedValue(objRememberedValue16);
                    }
                    // The current topic set goes in with the four toggles in tag order 1 to 4,
                    // then onBack.
                    NotificationSettingsContent.show(topicSet, function1, function12, function13, (Function1) objRememberedValue16, this.onBack, composer2, 0);
                }
                return unit;
            case 2:
                Route.ExperimentalSettings experimentalSettings = (Route.ExperimentalSettings) obj;
                Composer composer3 = (Composer) obj2;
                int iIntValue3 = ((Integer) obj3).intValue();
                experimentalSettings.getClass();
                if (!composer3.shouldExecute((iIntValue3 & 17) != 16, iIntValue3 & 1)) {
                    composer3.skipToGroupEnd();
                } else {
                    SearchViewModel searchViewModel3 = this.viewModel;
                    State flowHolderRememberStateWithLifecycle3 = DetailsUi.rememberStateWithLifecycle(searchViewModel3.uiState, composer3);
                    // The experimental branch uses the same remember-per-setter pattern for three
                    // settings.
                    boolean ambientMode = ((PlayerState) flowHolderRememberStateWithLifecycle3.getValue()).ambientMode;
                    boolean zChanged15 = composer3.changedInstance(searchViewModel3);
                    Object objRememberedValue17 = composer3.rememberedValue();
                    if (zChanged15 || objRememberedValue17 == Composer.Companion.getEmpty()) {
                        Reference2 reference210 = new Reference2(1, searchViewModel3, SearchViewModel.class, "setAmbientMode", "setAmbientMode(Z)V", 0, (byte) 2);
                        composer3.updateRememberedValue(reference210);
                        objRememberedValue17 = reference210;
                    }
                    // The cast goes through FunctionReference to Function1, but it is the same
                    // remembered object; no new wrapper is created.
                    Function1 ambientModeSetter = (Function1) ((FunctionReference) objRememberedValue17);
                    // discordAvailable has no setter and is passed only as a value that the screen
                    // reads.
                    boolean discordAvailable = ((PlayerState) flowHolderRememberStateWithLifecycle3.getValue()).discordAvailable;
                    boolean discordRichPresence = ((PlayerState) flowHolderRememberStateWithLifecycle3.getValue()).discordRichPresence;
                    boolean zChanged16 = composer3.changedInstance(searchViewModel3);
                    Object objRememberedValue18 = composer3.rememberedValue();
                    if (zChanged16 || objRememberedValue18 == Composer.Companion.getEmpty()) {
                        Reference2 reference211 = new Reference2(1, searchViewModel3, SearchViewModel.class, "setDiscordRichPresence", "setDiscordRichPresence(Z)V", 0, (byte) 3);
                        composer3.updateRememberedValue(reference211);
                        objRememberedValue18 = reference211;
                    }
                    Function1 discordRichPresenceSetter = (Function1) ((FunctionReference) objRememberedValue18);
                    boolean discordShareWatchingDetails = ((PlayerState) flowHolderRememberStateWithLifecycle3.getValue()).discordShareWatchingDetails;
                    boolean zChanged17 = composer3.changedInstance(searchViewModel3);
                    Object objRememberedValue19 = composer3.rememberedValue();
                    if (zChanged17 || objRememberedValue19 == Composer.Companion.getEmpty()) {
                        Reference2 reference212 = new Reference2(1, searchViewModel3, SearchViewModel.class, "setDiscordShareWatchingDetails", "setDiscordShareWatchingDetails(Z)V", 0, (byte) 4);
                        composer3.updateRememberedValue(reference212);
                        objRememberedValue19 = reference212;
                    }
                    ExperimentalSettingsContent.ExperimentalSettings(ambientMode, ambientModeSetter, discordAvailable, discordRichPresence, discordRichPresenceSetter, discordShareWatchingDetails, (Function1) ((FunctionReference) objRememberedValue19), this.onBack, composer3, 0);
                }
                return unit;
            case 3:
                Route.SubtitleSettings subtitleSettings = (Route.SubtitleSettings) obj;
                Composer composer4 = (Composer) obj2;
                int iIntValue4 = ((Integer) obj3).intValue();
                subtitleSettings.getClass();
                if (!composer4.shouldExecute((iIntValue4 & 17) != 16, iIntValue4 & 1)) {
                    composer4.skipToGroupEnd();
                } else {
                    SearchViewModel searchViewModel4 = this.viewModel;
                    // Only subtitleStyle is needed, so the state holder is read once inline and
                    // not kept in a local.
                    StyleSettings styleSettings = ((PlayerState) DetailsUi.rememberStateWithLifecycle(searchViewModel4.uiState, composer4).getValue()).subtitleStyle;
                    boolean zChanged18 = composer4.changedInstance(searchViewModel4);
                    Object objRememberedValue20 = composer4.rememberedValue();
                    if (zChanged18 || objRememberedValue20 == Composer.Companion.getEmpty()) {
                        objRememberedValue20 = new Reference2(1, searchViewModel4, SearchViewModel.class, "setSubtitleStyle", "setSubtitleStyle(Lcom/soltetor/model/settings/SubtitleStyleSettings;)V", 0, (byte) 5);
                        composer4.updateRememberedValue(objRememberedValue20);
                    }
                    Function1 subtitleStyleSetter = (Function1) ((FunctionReference) objRememberedValue20);
                    boolean zChanged19 = composer4.changedInstance(searchViewModel4);
                    Object objRememberedValue21 = composer4.rememberedValue();
                    if (zChanged19 || objRememberedValue21 == Composer.Companion.getEmpty()) {
                        // A zero-argument reference, so it is passed as a Function0. Calling it
                        // runs resetSubtitleStyle on the view model with no input.
                        objRememberedValue21 = new ActionFunction(0, searchViewModel4, SearchViewModel.class, "resetSubtitleStyle", "resetSubtitleStyle()V", 0, (byte) 27);
                        composer4.updateRememberedValue(objRememberedValue21);
                    }
                    SubtitleSettingsScreens.SubtitlePreviewCard(styleSettings, subtitleStyleSetter, (Function0) ((FunctionReference) objRememberedValue21), this.onBack, composer4, 0);
                }
                return unit;
            case 4:
                Route.EditProfile editProfile = (Route.EditProfile) obj;
                Composer composer5 = (Composer) obj2;
                int iIntValue5 = ((Integer) obj3).intValue();
                editProfile.getClass();
                if (!composer5.shouldExecute((iIntValue5 & 17) != 16, iIntValue5 & 1)) {
                    composer5.skipToGroupEnd();
                } else {
                    SearchViewModel searchViewModel5 = this.viewModel;
                    State flowHolderRememberStateWithLifecycle4 = DetailsUi.rememberStateWithLifecycle(searchViewModel5.uiState, composer5);
                    PlaybackState playbackState = ((PlayerState) flowHolderRememberStateWithLifecycle4.getValue()).userState;
                    // userState yields a PlaybackItem only when it is a PlaybackStateActive. Any
                    // other state leaves playbackItem null, which later makes hasUser false and
                    // the email empty.
                    PlaybackStateActive playbackStateActive = playbackState instanceof PlaybackStateActive ? (PlaybackStateActive) playbackState : null;
                    PlaybackItem playbackItem = playbackStateActive != null ? (PlaybackItem) playbackStateActive.data : null;
                    // The item id is the input key for rememberSaveable, so a change of id re-runs
                    // the initial-value supplier. For example, going from no user (null id) to a
                    // loaded user resets all three fields from that user's data, while
                    // recomposition with the same id keeps any edits.
                    Object[] objArr = {playbackItem != null ? playbackItem.id : null};
                    // Each supplier captures the current playbackItem and is rebuilt when that
                    // instance changes. The three suppliers differ only in their byte tag.
                    boolean zChanged20 = composer5.changedInstance(playbackItem);
                    Object objRememberedValue22 = composer5.rememberedValue();
                    if (zChanged20 || objRememberedValue22 == Composer.Companion.getEmpty()) {
                        objRememberedValue22 = new StateSupplier(playbackItem, (byte) 0);
                        composer5.updateRememberedValue(objRememberedValue22);
                    }
                    MutableState mutableState2 = (MutableState) SaveableState.rememberSaveable(objArr, (Function0) objRememberedValue22, composer5, 0);
                    Object[] objArr2 = {playbackItem != null ? playbackItem.id : null};
                    boolean zChanged21 = composer5.changedInstance(playbackItem);
                    Object objRememberedValue23 = composer5.rememberedValue();
                    if (zChanged21 || objRememberedValue23 == Composer.Companion.getEmpty()) {
                        objRememberedValue23 = new StateSupplier(playbackItem, (byte) 1);
                        composer5.updateRememberedValue(objRememberedValue23);
                    }
                    MutableState mutableState22 = (MutableState) SaveableState.rememberSaveable(objArr2, (Function0) objRememberedValue23, composer5, 0);
                    Object[] objArr3 = {playbackItem != null ? playbackItem.id : null};
                    boolean zChanged22 = composer5.changedInstance(playbackItem);
                    Object objRememberedValue24 = composer5.rememberedValue();
                    if (zChanged22 || objRememberedValue24 == Composer.Companion.getEmpty()) {
                        objRememberedValue24 = new StateSupplier(playbackItem, (byte) 2);
                        composer5.updateRememberedValue(objRememberedValue24);
                    }
                    // The third saved value is an int state, unlike the two string states above;
                    // its value is passed to the screen as statsValue.
                    MutableIntState statsHolder = (MutableIntState) SaveableState.rememberSaveable(objArr3, (Function0) objRememberedValue24, composer5, 0);
                    // The error text is resolved during composition and handed to the save
                    // callback as a plain string. That string is part of the callback's key, so a
                    // new locale string rebuilds the callback.
                    String strStringResource = StringResources_androidKt.stringResource(R.string.something_went_wrong, composer5, 0);
                    Lifecycle.Event lifecycleEvent = Lifecycle.Event.ON_RESUME;
                    boolean zChanged23 = composer5.changedInstance(searchViewModel5);
                    Object objRememberedValue25 = composer5.rememberedValue();
                    if (zChanged23 || objRememberedValue25 == Composer.Companion.getEmpty()) {
                        objRememberedValue25 = new ResumeAction(searchViewModel5, (byte) 1);
                        composer5.updateRememberedValue(objRememberedValue25);
                    }
                    // Runs the remembered action on each ON_RESUME. Flag 6 covers the supplied
                    // arguments, and default mask 2 marks the lifecycle owner (the null second
                    // argument) as defaulted.
                    LifecycleEffectKt.LifecycleEventEffect(lifecycleEvent, null, (Function0) objRememberedValue25, composer5, 6, 2);
                    String str4 = (String) mutableState2.getValue();
                    String str5 = (String) mutableState22.getValue();
                    String str6 = playbackItem != null ? playbackItem.email : null;
                    // A missing user or a null email becomes an empty string, so the screen never
                    // receives a null email. avatarUrl is left nullable.
                    if (str6 == null) {
                        str6 = "";
                    }
                    String str7 = playbackItem != null ? playbackItem.avatarUrl : null;
                    int statsValue = statsHolder.getIntValue();
                    boolean isSavingProfile = ((PlayerState) flowHolderRememberStateWithLifecycle4.getValue()).isSavingProfile;
                    boolean isLoading = ((PlayerState) flowHolderRememberStateWithLifecycle4.getValue()).isLoading;
                    // hasUser and isLoadingUser let the screen tell a user not yet loaded apart
                    // from one that is loading.
                    boolean hasUser = playbackItem != null;
                    boolean isLoadingUser = ((PlayerState) flowHolderRememberStateWithLifecycle4.getValue()).isLoadingUser;
                    boolean zChanged24 = composer5.changedInstance(searchViewModel5);
                    Object objRememberedValue26 = composer5.rememberedValue();
                    if (zChanged24 || objRememberedValue26 == Composer.Companion.getEmpty()) {
                        // Wraps getCurrentUser as a zero-argument action. The screen receives it
                        // as its last function argument.
                        ActionFunction dispatchFunction = new ActionFunction(0, searchViewModel5, SearchViewModel.class, "getCurrentUser", "getCurrentUser()V", 0, (byte) 29);
                        composer5.updateRememberedValue(dispatchFunction);
                        objRememberedValue26 = dispatchFunction;
                    }
                    FunctionReference reference9 = (FunctionReference) objRememberedValue26;
                    // These setters are keyed with changed on their own state holder, not on the
                    // view model, because that holder is all each one writes to.
                    boolean zChanged25 = composer5.changed(statsHolder);
                    Object objRememberedValue27 = composer5.rememberedValue();
                    if (zChanged25 || objRememberedValue27 == Composer.Companion.getEmpty()) {
                        objRememberedValue27 = new StatsAction(statsHolder, (byte) 6);
                        composer5.updateRememberedValue(objRememberedValue27);
                    }
                    Function1 statsSetter = (Function1) objRememberedValue27;
                    boolean zChanged26 = composer5.changed(mutableState2);
                    Object objRememberedValue28 = composer5.rememberedValue();
                    if (zChanged26 || objRememberedValue28 == Composer.Companion.getEmpty()) {
                        objRememberedValue28 = new StateSupplier2(mutableState2, (byte) 18);
                        composer5.updateRememberedValue(objRememberedValue28);
                    }
                    Function1 firstValueSetter = (Function1) objRememberedValue28;
                    boolean zChanged27 = composer5.changed(mutableState22);
                    Object objRememberedValue29 = composer5.rememberedValue();
                    if (zChanged27 || objRememberedValue29 == Composer.Companion.getEmpty()) {
                        objRememberedValue29 = new StateSupplier2(mutableState22, (byte) 19);
                        composer5.updateRememberedValue(objRememberedValue29);
                    }
                    Function1 secondValueSetter = (Function1) objRememberedValue29;
                    // The save callback captures the view model, all three editable states, onBack
                    // and the error text. Any change among them forces a new callback, so it never
                    // holds an outdated state object.
                    boolean zChanged28 = composer5.changedInstance(searchViewModel5) | composer5.changed(mutableState2) | composer5.changed(mutableState22) | composer5.changed(statsHolder);
                    Function0 function02 = this.onBack;
                    boolean zChanged29 = zChanged28 | composer5.changed(function02) | composer5.changed(strStringResource);
                    Object objRememberedValue30 = composer5.rememberedValue();
                    if (zChanged29 || objRememberedValue30 == Composer.Companion.getEmpty()) {
                        EditProfileCallback editProfileCallback = new EditProfileCallback(searchViewModel5, function02, mutableState2, mutableState22, statsHolder, strStringResource);
                        composer5.updateRememberedValue(editProfileCallback);
                        objRememberedValue30 = editProfileCallback;
                    }
                    // The edited values come from the saveable states, but email, avatar and the
                    // loading flags come straight from the current PlayerState.
                    ProfileScreens.EditProfileContent(str4, str5, str6, str7, statsValue, statsSetter, firstValueSetter, secondValueSetter, isSavingProfile, isLoading, (Function0) objRememberedValue30, function02, hasUser, isLoadingUser, (Function0) reference9, composer5, 0, 0, 0);
                }
                return unit;
            case 5:
                Route.ImportExport importExport = (Route.ImportExport) obj;
                Composer composer6 = (Composer) obj2;
                int iIntValue6 = ((Integer) obj3).intValue();
                importExport.getClass();
                // The condition is inverted here: the body runs and returns early, and the skip
                // path follows below. The effect is the same as in the other cases.
                if (composer6.shouldExecute((iIntValue6 & 17) != 16, iIntValue6 & 1)) {
                    Context context2 = (Context) composer6.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    SearchViewModel searchViewModel6 = this.viewModel;
                    // The whole PlayerState is read once and passed to the screen as one object
                    // instead of field by field.
                    PlayerState playerState = (PlayerState) DetailsUi.rememberStateWithLifecycle(searchViewModel6.uiState, composer6).getValue();
                    boolean zChanged30 = composer6.changedInstance(searchViewModel6);
                    Object objRememberedValue31 = composer6.rememberedValue();
                    if (zChanged30 || objRememberedValue31 == Composer.Companion.getEmpty()) {
                        Reference2 reference214 = new Reference2(1, searchViewModel6, SearchViewModel.class, "setImportUsername", "setImportUsername(Ljava/lang/String;)V", 0, (byte) 9);
                        composer6.updateRememberedValue(reference214);
                        objRememberedValue31 = reference214;
                    }
                    Function1 importUsernameSetter = (Function1) ((FunctionReference) objRememberedValue31);
                    boolean zChanged31 = composer6.changedInstance(searchViewModel6);
                    Object objRememberedValue32 = composer6.rememberedValue();
                    if (zChanged31 || objRememberedValue32 == Composer.Companion.getEmpty()) {
                        // A zero-argument adapter around toggleErase, passed as a Function0.
                        ReceiverCallAdapter receiverCallAdapter = new ReceiverCallAdapter(0, searchViewModel6, SearchViewModel.class, "toggleErase", "toggleErase()V", 0, (byte) 0);
                        composer6.updateRememberedValue(receiverCallAdapter);
                        objRememberedValue32 = receiverCallAdapter;
                    }
                    Function0 function03 = (Function0) ((FunctionReference) objRememberedValue32);
                    boolean zChanged32 = composer6.changedInstance(searchViewModel6);
                    Object objRememberedValue33 = composer6.rememberedValue();
                    if (zChanged32 || objRememberedValue33 == Composer.Companion.getEmpty()) {
                        // toggleStatus takes a WatchStatus, so this setter is typed to that enum.
                        Reference2 reference215 = new Reference2(1, searchViewModel6, SearchViewModel.class, "toggleStatus", "toggleStatus(Lcom/soltetor/model/animelist/WatchStatus;)V", 0, (byte) 10);
                        composer6.updateRememberedValue(reference215);
                        objRememberedValue33 = reference215;
                    }
                    Function1 toggleStatusSetter = (Function1) ((FunctionReference) objRememberedValue33);
                    boolean zChanged33 = composer6.changedInstance(searchViewModel6);
                    Object objRememberedValue34 = composer6.rememberedValue();
                    if (zChanged33 || objRememberedValue34 == Composer.Companion.getEmpty()) {
                        Reference2 reference216 = new Reference2(1, searchViewModel6, SearchViewModel.class, "setImportProvider", "setImportProvider(Lcom/soltetor/model/animelist/AnimeListImportProvider;)V", 0, (byte) 11);
                        composer6.updateRememberedValue(reference216);
                        objRememberedValue34 = reference216;
                    }
                    Function1 importProviderSetter = (Function1) ((FunctionReference) objRememberedValue34);
                    boolean zChanged34 = composer6.changedInstance(searchViewModel6);
                    Object objRememberedValue35 = composer6.rememberedValue();
                    if (zChanged34 || objRememberedValue35 == Composer.Companion.getEmpty()) {
                        objRememberedValue35 = new ImportAction(searchViewModel6, (byte) 18);
                        composer6.updateRememberedValue(objRememberedValue35);
                    }
                    Function1 importAction = (Function1) objRememberedValue35;
                    // The URI action captures the Android context as well, so a new context also
                    // rebuilds it.
                    boolean zChanged35 = composer6.changedInstance(searchViewModel6) | composer6.changedInstance(context2);
                    Object objRememberedValue36 = composer6.rememberedValue();
                    if (zChanged35 || objRememberedValue36 == Composer.Companion.getEmpty()) {
                        objRememberedValue36 = new ImportUriAction(searchViewModel6, context2, (byte) 1);
                        composer6.updateRememberedValue(objRememberedValue36);
                    }
                    ImportExportContent.show(playerState, importUsernameSetter, function03, toggleStatusSetter, importProviderSetter, importAction, (Function0) objRememberedValue36, this.onBack, composer6, 8);
                    return unit;
                }
                composer6.skipToGroupEnd();
                return unit;
            // Any classId other than 0 to 5, negative bytes included, lands here and renders the
            // bug-report screen.
            default:
                Route.BugReport bugReport = (Route.BugReport) obj;
                Composer composer7 = (Composer) obj2;
                int iIntValue7 = ((Integer) obj3).intValue();
                bugReport.getClass();
                if (!composer7.shouldExecute((iIntValue7 & 17) != 16, iIntValue7 & 1)) {
                    composer7.skipToGroupEnd();
                } else {
                    Context context3 = (Context) composer7.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    SearchViewModel searchViewModel7 = this.viewModel;
                    State flowHolderRememberStateWithLifecycle5 = DetailsUi.rememberStateWithLifecycle(searchViewModel7.uiState, composer7);
                    // Both the failure and success messages are resolved now, so the result
                    // callback can show them without access to resources.
                    String strStringResource2 = StringResources_androidKt.stringResource(R.string.something_went_wrong, composer7, 0);
                    String strStringResource3 = StringResources_androidKt.stringResource(R.string.bug_reported, composer7, 0);
                    boolean isSendingBugReport = ((PlayerState) flowHolderRememberStateWithLifecycle5.getValue()).isSendingBugReport;
                    // Every value the result callback captures (context, view model, both messages
                    // and onBack) is in its key, so a change to any of them builds a fresh
                    // callback.
                    boolean zChanged36 = composer7.changedInstance(context3) | composer7.changedInstance(searchViewModel7) | composer7.changed(strStringResource3);
                    Function0 function04 = this.onBack;
                    boolean zChanged37 = zChanged36 | composer7.changed(function04) | composer7.changed(strStringResource2);
                    Object objRememberedValue37 = composer7.rememberedValue();
                    if (zChanged37 || objRememberedValue37 == Composer.Companion.getEmpty()) {
                        ReportResultCallback reportResultCallback = new ReportResultCallback(context3, searchViewModel7, strStringResource3, function04, strStringResource2, (byte) 2);
                        composer7.updateRememberedValue(reportResultCallback);
                        objRememberedValue37 = reportResultCallback;
                    }
                    // The sending flag lets the screen reflect an in-flight report. The
                    // three-argument callback receives the report, and onBack is passed
                    // separately.
                    BugReportContent.show(isSendingBugReport, (Function3) objRememberedValue37, function04, composer7, 0);
                }
                return unit;
        }
    }
}
