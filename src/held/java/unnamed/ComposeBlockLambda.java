/*
 * Holds one of seven two-argument bodies picked by caseIndex, each reading up to five captured
 * objects in its own order. In cases 0, 1, 3, 4 and 5 the first argument is the Composer and the
 * second an Integer of flags, and most of them forward the captures to a render function. Case 2
 * updates a backup UI state and launches a ProgressFlowProducer in the store's view-model scope.
 * Case 6 turns a download source and a string into a DownloadRequest behind a
 * notification-permission check.
 */
package unnamed;

import com.soltetor.download.data.model.DownloadRequest;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.soltetor.android.R;

import java.util.Iterator;
import java.util.List;

public final class ComposeBlockLambda implements Function2 {
    /**
     * Chooses the branch in invoke. The two typed constructors fix it at 3 or 1, and the others
     * take it from the caller.
     */
    public final byte caseIndex;
    public final Object arg1; public final Object arg2;
    public final Object arg3; public final Object arg4;
    public final Object arg5;
    public ComposeBlockLambda(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, int i, byte c){caseIndex=c;this.arg1=arg1;this.arg2=arg2;this.arg3=arg3;this.arg4=arg4;this.arg5=arg5;}
    public ComposeBlockLambda(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, byte c){caseIndex=c;this.arg1=arg1;this.arg2=arg2;this.arg3=arg3;this.arg4=arg4;this.arg5=arg5;}
    /**
     * Stores f in arg4 and g and h in arg2 and arg3, the order in which case 3 reads them back
     * before calling ActionRow.
     */
    public ComposeBlockLambda(String s, Function0 f, Function0 g, Function0 h, ImageSpec nt, int q){caseIndex=3;arg1=s;this.arg4=f;this.arg2=g;this.arg3=h;this.arg5=nt;}
    /**
     * Fields are filled crosswise (content in arg1, modifier in arg2, action in arg4), matching
     * the reads in case 1.
     */
    public ComposeBlockLambda(ImageSpec modifier, MutableState2 state, ComposableLambda2 content, ComposableContent slot, Function0 action){caseIndex=1;this.arg2=modifier;this.arg3=state;this.arg1=content;this.arg5=slot;this.arg4=action;}
    /**
     * Any caseIndex without a branch falls out of the switch and returns Unit without doing any
     * work.
     */
    @Override public final Object invoke(Object h, Object d) {
        switch (caseIndex) {
            case 0: {
                ComposableLambda2 k = (ComposableLambda2) arg1;
                ComposableLambda2 k2 = (ComposableLambda2) arg2;
                ComposableLambda2 k3 = (ComposableLambda2) arg3;
                Function0 tx = (Function0) arg4;
                Gate gr = (Gate) arg5;
                Composer lz = (Composer) h;
                ((Integer)d).intValue();
                // The incoming flags are not forwarded; RuntimeHelper.updateChangedFlags(3505)
                // supplies the value instead, just as cases 3, 4 and 5 pass updateChangedFlags(1).
                ComposeHelpersKt.showDownloadBadge(k, k2, k3, tx, gr, lz, RuntimeHelper.updateChangedFlags(3505));
                return Unit.INSTANCE;
            }
            case 1: {
                ImageSpec nt2 = (ImageSpec) arg2;
                MutableState2 ky = (MutableState2) arg3;
                ComposableLambda2 k4 = (ComposableLambda2) arg1;
                ComposableContent mb = (ComposableContent) arg5;
                Function0 tx2 = (Function0) arg4;
                Composer lz2 = (Composer) h;
                int ci = (Integer) d;
                // The layout node is built only when shouldExecute returns true. Otherwise
                // skipToGroupEnd runs and neither content lambda is called.
                if (lz2.shouldExecute(ci & 1, (ci & 3) != 2)) {
                    Object s = lz2.rememberedValue();
                    // The StateLambda wrapping ky is created only when rememberedValue gives
                    // Composition.EMPTY; later passes pass on the stored one.
                    if (s == Composition.EMPTY) {
                        StateLambda xf = new StateLambda(ky, (byte) 15);
                        s = xf;
                        lz2.updateRememberedValue(s);
                    }
                    ImageSpec nt3 = ComposeHelpersKt.withInputListener(nt2, (SuspendFunction1) s);
                    MeasurePolicy wh = ComposeDefaults.resolveTransition(Alignments.TOP_START, true);
                    int integer = Long.hashCode(lz2.compoundKeyHash);
                    CompositionContext ph = lz2.currentCompositionLocalMap();
                    ImageSpec nt4 = LayoutHelper.materializeModifier(lz2, nt3);
                    // The node steps run in a fixed order: start, then create when inserting or
                    // reuse otherwise, then measure policy, local map, key hash, updateNode and
                    // modifier. The content lambda k4 and the slot mb emit inside the node before
                    // endGroup(true) closes it.
                    lz2.startReusableNode();
                    if (lz2.inserting) lz2.createNode(NodeConstructors.LAYOUT_NODE);
                    else lz2.useNode();
                    ComposerSetter.set(ComposeNodeKeys.SET_MEASURE_POLICY, lz2, wh);
                    ComposerSetter.set(ComposeNodeKeys.SET_LOCAL_MAP, lz2, ph);
                    ComposerSetter.set(ComposeNodeKeys.SET_COMPOSITE_KEY_HASH, lz2, integer);
                    ComposerSetter.updateNode(lz2);
                    ComposerSetter.set(ComposeNodeKeys.SET_MODIFIER, lz2, nt4);
                    k4.invoke(lz2, 0);
                    mb.b(tx2, lz2, 6);
                    lz2.endGroup(true);
                } else lz2.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 2: {
                Context context = (Context) arg1;
                PreferenceStore bt2 = (PreferenceStore) arg2;
                String str1 = (String) arg3;
                Function0 tx3 = (Function0) arg4;
                String s7 = (String) arg5;
                String version = (String) h;
                String token = (String) d;
                // Both strings are null-checked through getClass, which throws
                // NullPointerException before any state changes.
                version.getClass();
                token.getClass();
                String appVersion;
                // A missing package and a null versionName both fall back to the text Unknown.
                try {
                    PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    appVersion = pi.versionName != null ? pi.versionName : "Unknown";
                } catch (PackageManager.NameNotFoundException e) {
                    appVersion = "Unknown";
                }
                DeviceReporter log = new DeviceReporter(str1, tx3, (byte) 29);
                DeviceInfo warn = new DeviceInfo(s7, tx3, (byte) 1);
                MutableStateFlow ms = bt2.uiState;
                // Retries the copy until compareAndSet succeeds. An update to uiState made between
                // getValue and the swap is therefore redone on the newer state rather than
                // overwritten.
                while (true) {
                    Object state = ms.getValue();
                    if (ms.compareAndSet(state, BackupUiState.copy((BackupUiState)state,
                            false, null, false, false, false, null, null, null, null, null, false,
                            false, false, null, false, false, false, false, null, null, false, null, null, null, null,
                            null, null, false, null, null, false, null, null, false, false, false, false, false, true,
                            false, -1, 767))) break;
                }
                // The producer gets the version, the token, the resolved app version, the store
                // and both reporters. It is launched only after the state update above has
                // succeeded.
                ProgressFlowProducer producer = new ProgressFlowProducer(version, token, appVersion, bt2, log, warn, null, (byte) 4);
                CoroutineLauncher.launch(AppUtilsKt.getViewModelScope(bt2), null, null, producer, 3);
                return Unit.INSTANCE;
            }
            case 3: {
                String name = (String) arg1;
                Function0 f = (Function0) arg4;
                Function0 g = (Function0) arg2;
                Function0 h2 = (Function0) arg3;
                ImageSpec nt = (ImageSpec) arg5;
                Composer lz = (Composer) h;
                ((Integer)d).intValue();
                MathUtil.ActionRow(name, f, g, h2, nt, lz, RuntimeHelper.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 4: {
                AnimatableValue af = (AnimatableValue) arg1;
                TransitionConfig cq = (TransitionConfig) arg2;
                ContentLambda bo = (ContentLambda) arg5;
                Composer lz = (Composer) h;
                ((Integer)d).intValue();
                ContextKt.animatedBlock(af, cq, arg3, arg4, bo, lz, RuntimeHelper.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 5: {
                LazyListStateHolder oz = (LazyListStateHolder) arg1;
                PaddingValues yd = (PaddingValues) arg2;
                ImageSpec nt = (ImageSpec) arg3;
                SuspendFunction1 vx = (SuspendFunction1) arg4;
                SuspendFunction1 vx2 = (SuspendFunction1) arg5;
                Composer lz = (Composer) h;
                ((Integer)d).intValue();
                Duration3.render(oz, yd, nt, vx, vx2, lz, RuntimeHelper.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 6: {
                Context context = (Context) arg1;
                PermissionLauncher ef = (PermissionLauncher) arg2;
                SuspendFunction1 vx3 = (SuspendFunction1) arg3;
                FlowHolder w = (MutableState2) arg4;
                MutableState2 ky = (MutableState2) arg5;
                DownloadSource source = (DownloadSource) h; String s2 = (String) d;
                source.getClass(); s2.getClass();
                // The third DownloadRequest argument is the negation of the boolean held in w.
                DownloadRequest fh = new DownloadRequest(source, s2, !((Boolean) w.getValue()));
                // On API 33 and up, when the notification permission is not granted, the request
                // is parked in ky and the permission request is launched instead of handing the
                // request to vx3. Below 33, or once the permission is granted, vx3 gets the
                // request at once.
                if (Build.VERSION.SDK_INT >= 33 && PermissionUtil.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
                    ky.setValue(fh);
                    ef.launch("android.permission.POST_NOTIFICATIONS");
                } else {
                    vx3.invoke(fh);
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
