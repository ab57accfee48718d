/*
 * Packs many unrelated zero-argument actions into one Function0. The byte kind, fixed at
 * construction, picks the branch in invoke, and that branch casts payload to the single type it
 * expects, so a kind paired with a payload of another type fails with ClassCastException. Branches
 * include building an input connection or a time mark, invalidating a node, getting or creating a
 * registry entry, building a launch PendingIntent and rescheduling jobs. Any kind outside 0 to 11
 * goes to the Worker branch.
 */
package unnamed;

import android.app.Application;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.inputmethod.BaseInputConnection;

import androidx.work.Worker;
import androidx.work.impl.WorkDatabase;

import com.unity3d.ads.adplayer.WebViewAdPlayer;
import com.unity3d.ads.core.data.datasource.UniversalRequestDataStoreProvider;
import com.unity3d.services.ads.offerwall.OfferwallEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class BackgroundTaskInvoker implements Function0 {
    public final byte kind;
    public final Object payload;
    public BackgroundTaskInvoker(Object payload, byte kind) { this.kind = kind; this.payload = payload; }
    @Override public final Object invoke() {
        switch(kind) {
            case 0: { TextInputHost s = (TextInputHost)payload; return new BaseInputConnection(s.view, false); }
            case 1: return new TimeMark( ((TimeSource)payload).read() );
            // Clears pending first, then requests new draw, measurement and semantics passes for
            // the node, and returns TRUE.
            case 2: { SelectionNode n = (SelectionNode)payload; n.pending = null; FlowUtil.invalidateDraw(n); LayoutNodes.invalidateMeasurement(n); SemanticsNodes.invalidateSemantics(n); return Boolean.TRUE; }
            case 3: return UniversalRequestDataStoreProvider.a((UniversalRequestDataStoreProvider)payload);
            case 4: { RefreshableState v = (RefreshableState)payload; v.refreshTrigger.setValue(Unit.INSTANCE); return Unit.INSTANCE; }
            // Get-or-create keyed by the key's id: with a registry, the first call stores a new
            // StoreEntry and later calls with the same id return that entry; without one, every
            // call gets a fresh entry that nothing else holds.
            case 5: { StoreKey f = (StoreKey)payload; StoreRegistry x = f.registry; StoreEntry e; if (x != null) { Long l = f.id; LinkedHashMap entries = x.entries; Object o1 = entries.get(l); if (o1 == null) { o1 = new StoreEntry(); entries.put(l, o1); } e = (StoreEntry) o1; } else { e = new StoreEntry(); } return e; }
            case 6: { ValueProvider i = (ValueProvider)payload; return new ValueList(2, new ArrayList<>(new ArrayCollection(new Object[]{i.get()},false))); }
            case 7: return ((Snapshotable)payload).snapshot();
            // Returns null when the package has no launch intent; otherwise sets flags on the
            // intent and wraps it in an activity PendingIntent with request code 0.
            case 8: { Context c = (Application)payload; Intent li = c.getPackageManager().getLaunchIntentForPackage(c.getPackageName()); PendingIntent p = null; if (li != null) { li.setFlags(603979776); p = PendingIntent.getActivity(c,0,li,201326592);} return p; }
            case 9: return WebViewAdPlayer.f((OfferwallEvent)payload);
            case 10: { ReleasableHandle d = (ReleasableHandle)payload; Releaser.release(d); return Unit.INSTANCE; }
            // Order matters here. Jobs are cancelled first: the WorkManager namespace on API 34
            // and above, then each pending job the helper lists, with none cancelled when that
            // list is null or empty. Scheduled state is then reset in the database, and only after
            // that is work handed back to the configured schedulers.
            case 11: { WorkScheduler s = (WorkScheduler)payload; WorkDatabase w = s.workDatabase; Context ctx = s.context; String str = SystemJobHelper.TAG; if (Build.VERSION.SDK_INT >= 34) NamespacedJobSchedulers.forWorkManager(ctx).cancelAll(); JobScheduler js = (JobScheduler)ctx.getSystemService("jobscheduler"); ArrayList l = SystemJobHelper.getPendingJobs(ctx, js); if (l != null && !l.isEmpty()) for (Object o : l) SystemJobHelper.cancelJob(js, ((JobInfo)o).getId()); w.workSpecDao().resetScheduledState(); SchedulerUtils.schedule(s.configuration, w, s.schedulers); return Unit.INSTANCE; }
            default: { Worker w = (Worker)payload; return w.a(); }
        }
    }
}
