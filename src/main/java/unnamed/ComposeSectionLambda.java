/*
 * Dispatches one Function3 object to one of several composable bodies, chosen by the byte id given
 * at construction, with the three captured values supplying the state each body closes over.
 * Callers invoke it with a scope or route value, the current Composer and an int flag word. Ids 7
 * and 10 use the flags and the Composer to decide whether to draw or skip to the end of their
 * group, while id 12 and ids 2, 4 and 11 hand everything to other functions, and any other id
 * throws. Ids 7 and 10 keep their callback objects in the Composer's remembered slots and rebuild
 * one only when an input it holds reports a change. Each case casts the captures to its own types,
 * so the id and the capture types passed to the constructor must match the case that will read
 * them.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import com.soltetor.android.R;
import com.soltetor.navigation.Route;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KFunction;

/**
 * Three-argument lambda shared by several screens and composable scopes;
 * {@code $id$} selects the body and the captures hold the values it closes over.
 */
public final class ComposeSectionLambda implements Function3 {
    /**
     * Selects the branch in invoke; a value not listed in the switch makes invoke throw
     * IllegalStateException.
     */
    public final byte $id$;
    /**
     * The captures are untyped and each case casts them to its own types, so a mismatched id and
     * capture set fails with ClassCastException on the first invoke.
     */
    public final Object capture1;
    public final Object capture2;
    public final Object capture3;

    /**
     * The id comes last in the argument list but is stored first; nothing checks that invoke
     * handles the id, so a bad id shows up only when invoked.
     */
    public ComposeSectionLambda(Object capture1, Object capture2, Object capture3, byte id) {
        this.$id$ = id;
        this.capture1 = capture1;
        this.capture2 = capture2;
        this.capture3 = capture3;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.$id$) {
            case 7: {
                // For id 7 the captures are the genre screen state, a list state, and the
                // pull-to-refresh state that the indicator draws.
                GenreUiState uiState = (GenreUiState) this.capture1;
                LazyListState header = (LazyListState) this.capture2;
                PullToRefreshState refreshState = (PullToRefreshState) this.capture3;
                BoxScope scope = (BoxScope) p1;
                Composer cachedComposer = (Composer) p2;
                int cachedLimit = (Integer) p3;
                // Calling getClass() on a null scope throws NullPointerException before anything
                // is drawn.
                scope.getClass();
                // When bits 2 and 4 are both clear, the Composer is asked whether the scope
                // changed, and the answer adds 4 if it did or 2 if it did not. For example, flags
                // 0 with an unchanged scope become 2.
                if ((cachedLimit & 6) == 0) {
                    cachedLimit |= cachedComposer.changed(scope) ? 4 : 2;
                }
                // The body runs unless bits 1, 2 and 16 together equal 18. Continuing the example,
                // 2 & 19 is 2, not 18, so shouldExecute gets true, with bit 1 (0 here) as its
                // second argument.
                boolean continueCondition = (cachedLimit & 19) != 18;
                int iterationMask = cachedLimit & 1;
                if (cachedComposer.shouldExecute(continueCondition, iterationMask)) {
                    tv5 indicator = tv5.a;
                    boolean isRefreshing = uiState.isRefreshing;
                    long containerColor = f31.surface(cachedComposer);
                    long indicatorColor = f31.onBackground(cachedComposer);
                    // The indicator is aligned at the top centre of the enclosing box.
                    Modifier backgroundModifier = scope.align(Modifier.Companion, Alignment.Companion.getTopCenter());
                    boolean changed2 = cachedComposer.changed(header);
                    // The graphicsLayer block lives in a remembered slot and is rebuilt only when
                    // the list state changes or the slot is still empty, so recompositions with
                    // the same list state reuse one lambda.
                    Object refreshLambda = cachedComposer.rememberedValue();
                    if (changed2 || refreshLambda == Composer.Companion.getEmpty()) {
                        refreshLambda = new ClickHandler(header, (byte) 0);
                        cachedComposer.updateRememberedValue(refreshLambda);
                    }
                    // isRefreshing is read from uiState on each run, so a new state value redraws
                    // the indicator with it.
                    indicator.a(refreshState, isRefreshing, GraphicsLayerModifierKt.graphicsLayer(backgroundModifier, (Function1) refreshLambda),
                            containerColor, indicatorColor, 48.0F, cachedComposer, 1769472, 0);
                } else {
                    // On a skipped run the Composer jumps past this group and keeps what it drew
                    // before.
                    cachedComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                // For id 10 the captures are the view model, a message host of unchecked type, and
                // the back callback, which is passed straight to the content.
                SearchViewModel viewModel = (SearchViewModel) this.capture1;
                Object messageHost = this.capture2;
                Function0 onBack = (Function0) this.capture3;
                Route.Backup backupSpec = (Route.Backup) p1;
                Composer backupComposer = (Composer) p2;
                int backupFlags = (Integer) p3;
                // A null route throws here before drawing; none of the route's fields are read.
                backupSpec.getClass();
                // This uses the same skip rule as id 7 with masks 17 and 16: the body is skipped
                // only when bit 16 is set and bit 1 is clear.
                if (backupComposer.shouldExecute((backupFlags & 17) != 16, backupFlags & 1)) {
                    Context screenContext = (Context) backupComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    // settingsState follows viewModel.uiState, and its value is read below as a
                    // PlayerState, so the content redraws when the view model emits.
                    State settingsState = SnapshotStateKt.collectAsState(viewModel.uiState, null, backupComposer, 0, 1);
                    String notifPermMsg = StringResources_androidKt.stringResource(R.string.backup_notification_permission_denied, backupComposer, 0);
                    Resources resources = (Resources) backupComposer.consume(AndroidCompositionLocals_androidKt.getLocalResources());
                    ActivityResultContracts.RequestPermission setting = new ActivityResultContracts.RequestPermission();
                    boolean fileCheck = backupComposer.changed(notifPermMsg);
                    Object needsFileCheck = backupComposer.rememberedValue();
                    // Each remembered block reads the next slot in call order, so the blocks here
                    // must keep their order and count between runs or they would read each other's
                    // values. This callback is rebuilt when the localised message text changes.
                    if (fileCheck || needsFileCheck == Composer.Companion.getEmpty()) {
                        needsFileCheck = new ConfigEntry(notifPermMsg, (byte) 28);
                        backupComposer.updateRememberedValue(needsFileCheck);
                    }
                    // The notification-permission launcher is registered with that callback as its
                    // result handler.
                    ManagedActivityResultLauncher settingsContext = ActivityResultRegistryKt.rememberLauncherForActivityResult(setting, (Function1) needsFileCheck, backupComposer, 0);
                    // The action that starts the permission request is rebuilt when either the
                    // context or the launcher instance changes.
                    boolean hasChanged2 = backupComposer.changedInstance(screenContext) | backupComposer.changedInstance(settingsContext);
                    Object downloadMode = backupComposer.rememberedValue();
                    if (hasChanged2 || downloadMode == Composer.Companion.getEmpty()) {
                        downloadMode = new PermissionClick(screenContext, settingsContext, (byte) 0);
                        backupComposer.updateRememberedValue(downloadMode);
                    }
                    Function0 requestPermission = (Function0) downloadMode;
                    ActivityResultContracts.OpenDocument initiatePurchase = new ActivityResultContracts.OpenDocument();
                    // The document-open result handler closes over five values, so a change in any
                    // of them, including the permission action, replaces it.
                    boolean recurse = backupComposer.changedInstance(messageHost) | backupComposer.changedInstance(screenContext)
                            | backupComposer.changedInstance(viewModel) | backupComposer.changedInstance(resources)
                            | backupComposer.changed(requestPermission);
                    Object purchaseContext = backupComposer.rememberedValue();
                    if (recurse || purchaseContext == Composer.Companion.getEmpty()) {
                        purchaseContext = new TaggedLambda3(messageHost, viewModel, screenContext, resources,
                                requestPermission);
                        backupComposer.updateRememberedValue(purchaseContext);
                    }
                    // restoreContext is the launcher for opening a document, and the restore
                    // action below launches through it.
                    ManagedActivityResultLauncher restoreContext = ActivityResultRegistryKt.rememberLauncherForActivityResult(initiatePurchase, (Function1) purchaseContext, backupComposer, 0);
                    PlayerState backupResult = (PlayerState) settingsState.getValue();
                    boolean authenticate = backupComposer.changedInstance(viewModel);
                    Object adjustedContents = backupComposer.rememberedValue();
                    if (authenticate || adjustedContents == Composer.Companion.getEmpty()) {
                        // All three setter references bind the same view model, so each is rebuilt
                        // when the view model instance changes; the name and signature strings
                        // describe the bound method.
                        adjustedContents = new Reference2(1, viewModel, SearchViewModel.class, "setIncludeAnimeList",
                                "setIncludeAnimeList(Z)V", 0, (byte) 12);
                        backupComposer.updateRememberedValue(adjustedContents);
                    }
                    KFunction includeListRef = (KFunction) adjustedContents;
                    boolean decoderAttach = backupComposer.changedInstance(viewModel);
                    Object shouldExport = backupComposer.rememberedValue();
                    if (decoderAttach || shouldExport == Composer.Companion.getEmpty()) {
                        shouldExport = new Reference2(1, viewModel, SearchViewModel.class, "setSaveLocalBackup",
                                "setSaveLocalBackup(Z)V", 0, (byte) 13);
                        backupComposer.updateRememberedValue(shouldExport);
                    }
                    KFunction saveLocalRef = (KFunction) shouldExport;
                    boolean purgeRequested = backupComposer.changedInstance(viewModel);
                    Object exportResult = backupComposer.rememberedValue();
                    if (purgeRequested || exportResult == Composer.Companion.getEmpty()) {
                        exportResult = new Reference2(1, viewModel, SearchViewModel.class, "resolveCloudConflicts",
                                "resolveCloudConflicts(Z)V", 0, (byte) 14);
                        backupComposer.updateRememberedValue(exportResult);
                    }
                    KFunction resolveRef = (KFunction) exportResult;
                    // The dialog handler also holds the permission action, so it changes when
                    // either input changes.
                    boolean dialogChanged = backupComposer.changedInstance(viewModel) | backupComposer.changed(requestPermission);
                    Object signer = backupComposer.rememberedValue();
                    if (dialogChanged || signer == Composer.Companion.getEmpty()) {
                        signer = new ShowDialogTask(viewModel, requestPermission);
                        backupComposer.updateRememberedValue(signer);
                    }
                    Function1 dialogHandler = (Function1) signer;
                    Function1 includeListHandler = (Function1) includeListRef;
                    boolean firstResourceChanged = backupComposer.changedInstance(viewModel) | backupComposer.changedInstance(resources);
                    Object firstResourceAction = backupComposer.rememberedValue();
                    if (firstResourceChanged || firstResourceAction == Composer.Companion.getEmpty()) {
                        // The two ShowDialogTask objects share the view model and resources and
                        // differ only by the trailing byte, each kept in its own slot.
                        firstResourceAction = new ShowDialogTask(viewModel, resources, (byte) 0);
                        backupComposer.updateRememberedValue(firstResourceAction);
                    }
                    Function0 firstResourceHandler = (Function0) firstResourceAction;
                    boolean restoreChanged = backupComposer.changedInstance(restoreContext);
                    Object restoreAction = backupComposer.rememberedValue();
                    if (restoreChanged || restoreAction == Composer.Companion.getEmpty()) {
                        restoreAction = new ContextLambda(restoreContext, (byte) 3);
                        backupComposer.updateRememberedValue(restoreAction);
                    }
                    Function0 restoreHandler = (Function0) restoreAction;
                    Function1 saveLocalHandler = (Function1) saveLocalRef;
                    boolean secondResourceChanged = backupComposer.changedInstance(viewModel) | backupComposer.changedInstance(resources);
                    Object secondResourceAction = backupComposer.rememberedValue();
                    if (secondResourceChanged || secondResourceAction == Composer.Companion.getEmpty()) {
                        secondResourceAction = new ShowDialogTask(viewModel, resources, (byte) 1);
                        backupComposer.updateRememberedValue(secondResourceAction);
                    }
                    // Arguments reach the content by position, so swapping two handlers of the
                    // same function type would still compile but wire the wrong action.
                    BackupSettingsKt.BackupSettingsContent(backupResult, dialogHandler, includeListHandler,
                            firstResourceHandler, restoreHandler, onBack, saveLocalHandler,
                            (Function0) secondResourceAction, (Function1) resolveRef, backupComposer, 8, 0);
                    return Unit.INSTANCE;
                }
                // A skipped run returns without drawing, with the same Unit result as the drawing
                // branch.
                backupComposer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 12: {
                // Id 12 makes no flag or skip check here; the painter, list and style captures go
                // straight to the preview box along with the scope and Composer.
                SubtitleSettingsPartsKt.subtitlePreviewBox((Painter) this.capture1, (List) this.capture2, (StyleSettings) this.capture3,
                        (BoxWithConstraintsScope) p1, (Composer) p2);
                return Unit.INSTANCE;
            }
            case 2:
            case 4:
            case 11:
                // The other route entries NavGraphContent registers (Auth, Download settings, About): the first
                // commit's bodies of these cases stay held with their screens' parts, whose routes draw them meanwhile.
                RouteEntries.show(this.$id$, this.capture1, this.capture2, this.capture3, p1, (Composer) p2);
                return Unit.INSTANCE;
            default:
                // An unknown id fails at invoke time with the id in the message, instead of
                // drawing nothing.
                throw new IllegalStateException("ComposeSectionLambda id " + this.$id$);
        }
    }
}
