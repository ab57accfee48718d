/*
 * Runs one deferred action chosen by a type code, casting the stored target and argument to the
 * classes that code expects. The general constructor takes the code directly, while the
 * media-session constructor fixes it at 19. run() reads the three final fields once and returns
 * after a single branch, so a code paired with objects of the wrong class fails with
 * ClassCastException when run. Codes 0 to 28 each have a case, and any other code, negative ones
 * included, reaches the observer broadcast in the default branch.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.telephony.TelephonyManager;

import com.discord.org.webrtc.EglRenderer;
import com.discord.socialsdk.AuthenticationClientCallback;
import com.discord.socialsdk.DiscordRpcClient;
import com.discord.socialsdk.NativeCalls;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

/**
 * A generic runnable for executing tasks with two parameters.
 *
 * <p>This class provides a flexible mechanism for executing tasks based on a provided task type and
 * parameters.
 */
public final class TaskRunnable2 implements Runnable {

  /**
   * Selects the branch in run(); codes 0 to 28 have their own cases and every other value takes
   * the default branch.
   */
  public final byte type;
  /**
   * Target and argument are untyped, and each branch casts them, so their classes must match the
   * code given.
   */
  public final Object target;
  public final Object argument;

  public TaskRunnable2(Object target, Object argument, byte type) {
    this.type = type;
    this.target = target;
    this.argument = argument;
  }

  /**
   * Only the host and the runnable are kept; the code is fixed at 19, whose branch simply runs the
   * runnable on whatever thread calls run().
   */
  public TaskRunnable2(MediaSessionHost mediaSessionHost, SessionCallback sessionCallback, Runnable runnable) {
    this.type = (byte) 19;
    this.target = mediaSessionHost;
    this.argument = runnable;
  }

  @Override
  public final void run() {
    int i;
    byte b = this.type;
    Object argument = this.argument;
    Object target = this.target;
    switch (b) {
      case 0:
        FrameProcessorConfig frameProcessorConfig = (FrameProcessorConfig) target;
        Event event = (Event) argument;
        ((EventHost) frameProcessorConfig.D).i.a(event);
        return;
      case 1:
        Callable callable = (Callable) target;
        // The completion source comes from the argument's C field; the callable's value goes to k
        // and any Exception it throws goes to l, so nothing escapes run().
        CompletionSource completionSource = (CompletionSource) ((BottomSheetHolder) argument).C;
        try {
          completionSource.k(callable.call());
        } catch (Exception e) {
          completionSource.l(e);
        }
        return;
      case 2:
        DiscordRpcClient.a((DiscordRpcClient) target, (String) argument);
        return;
      case 3:
        ((Listener) argument).b((Request) target);
        return;
      // Reports the IOException to the request's own listener j, unlike code 3, where the listener
      // is passed in as the argument.
      case 4:
        Request request = (Request) target;
        IOException exception = (IOException) argument;
        Listener listener = request.j;
        listener.c(request, exception);
        return;
      case 5:
        ((Dispatcher) argument).a(((JobKey) target).b.m);
        return;
      case 6:
        EglRenderer.e((EglRenderer) target, (CountDownLatch) argument);
        return;
      case 7:
        EglRenderer.c((EglRenderer) target, (Runnable) argument);
        return;
      // Counts down pending operations: J drops by update.c, and the update is only applied when J
      // reaches zero. For example, J of 3 and update.c of 2 leaves 1, so this update is only
      // counted.
      case 8:
        Player player = (Player) target;
        Update update = (Update) argument;
        int remaining = player.J -= update.c;
        // When set, the discontinuity flag stores its reason in K and marks L, and L stays true
        // across non-zero counts until the batch is applied.
        if (update.d) {
          player.K = update.e;
          player.L = true;
        }
        if (remaining == 0) {
          Timeline timeline = update.b.a;
          // Moving from a non-empty current timeline to an empty one resets the stored window
          // index to -1 and the stored position to 0.
          if (!player.r0.a.p() && timeline.p()) {
            player.s0 = -1;
            player.t0 = 0L;
          }
          if (!timeline.p()) {
            List asList = Arrays.asList(((ConcatenatedTimeline) timeline).k);
            // The concatenated timeline must have one child per entry in player.p; that match is
            // checked before each entry's c field is replaced by the child at the same index.
            Mapper.C(asList.size() == player.p.size());
            for (i = 0; i < asList.size(); i++) {
              ((ValueHolder7) player.p.get(i)).c = (Timeline) asList.get(i);
            }
          }
          boolean positionChanged = true;
          int windowIndex = -1;
          long positionMs = -9223372036854775807L;
          // The position counts as unchanged when no discontinuity was recorded, when both
          // timelines are empty, or when both the period id and the position match the current
          // state r0.
          if (player.L) {
            boolean bothEmpty = update.b.a.p() && player.r0.a.p();
            boolean samePeriod = update.b.b.b(player.r0.b);
            boolean samePosition = update.b.d == player.r0.s;
            if (bothEmpty || samePeriod && samePosition) {
              positionChanged = false;
            }
            if (positionChanged) {
              windowIndex = player.s0();
              // For a non-empty timeline where c() is false, the position adds player.o.e to the
              // period position after timeline.g is called with player.o. For example, d of 1000
              // and o.e of 500 give 1500; otherwise d is used as is.
              if (!timeline.p() && !update.b.b.c()) {
                PeriodId periodId = update.b.b;
                long periodPositionMs = update.b.d;
                timeline.g(periodId.a, player.o);
                positionMs = periodPositionMs + player.o.e;
              } else {
                positionMs = update.b.d;
              }
            }
          } else {
            positionChanged = false;
          }
          // L is cleared before C1 so the next batch starts with no pending discontinuity; C1 gets
          // the new state, the change flag, reason K, the position and the window index.
          player.L = false;
          player.C1(update.b, 1, positionChanged, player.K, positionMs, windowIndex, false);
        }
        return;
      case 9:
        ((Handler2) ((Bridge) target).B).g(-1, new Task2((Bridge) target, (Ticket) argument));
        return;
      // Codes 10 to 12 all report an error through emitter.j.a; codes 10 and 11 first wrap the
      // interrupt or parse error with FrameProcessingException.a.
      case 10:
        ((Emitter) target).j.a(FrameProcessingException.a((InterruptedException) argument, -9223372036854775807L));
        return;
      case 11:
        ((Emitter) target).j.a(FrameProcessingException.a((ParserError) argument, -9223372036854775807L));
        return;
      case 12:
        ((Emitter) target).j.a((FrameProcessingException) argument);
        return;
      case 13:
        Emitter emitter = (Emitter) target;
        Pair2 pair2 = (Pair2) argument;
        emitter.j.c(pair2.a, pair2.b);
        return;
      case 14:
        ((Transaction) target).D((Message2) argument);
        return;
      case 15:
        Session2 session2 = (Session2) target;
        String key = (String) argument;
        // Passes flag k to Mapper.C, then removes the key from session2.i; e is called only when m
        // is set.
        Mapper.C(session2.k);
        session2.i.remove(key);
        if (session2.m != null) {
          session2.e(-9223372036854775807L);
          return;
        }
        return;
      case 16:
        Controller controller = (Controller) target;
        Item2 item2 = (Item2) argument;
        MultiServiceHolder multiServiceHolder = controller.D;
        Uri uri = item2.m;
        // Looks up a subscription by the item's URI in a nested registry map; if no entry exists,
        // nothing happens.
        Subscription2 subscription2 = (Subscription2) ((Registry) multiServiceHolder.B).C.E.get(uri);
        if (subscription2 != null) {
          subscription2.e(true, uri);
          return;
        }
        return;
      case 17:
        Source source = (Source) target;
        TaskSource taskSource = (TaskSource) argument;
        // Follows the same pattern as code 1: the value of source.j() goes to taskSource.b, and an
        // Exception goes to taskSource.a.
        try {
          taskSource.b(source.j());
          return;
        } catch (Exception e) {
          taskSource.a(e);
          return;
        }
      case 18:
        JobService jobService = (JobInfoSchedulerService) target;
        int serviceState = JobInfoSchedulerService.B;
        // wantsReschedule is false, so the job scheduler does not reschedule this job after this
        // call.
        jobService.jobFinished((JobParameters) argument, false);
        return;
      case 19:
        MediaSessionHost mediaSessionHost = (MediaSessionHost) target;
        ((Runnable) argument).run();
        return;
      case 20:
        MediaSessionHost sessionHost = (MediaSessionHost) target;
        PlayerWrapper playerWrapper = (PlayerWrapper) argument;
        // The steps run in this order: store the player in t, register a new ControllerListener on
        // it and keep that listener in v, then tell the legacy controller about the player and
        // activate the session.
        HostController hostController = sessionHost.h;
        sessionHost.t = playerWrapper;
        ControllerListener controllerListener = new ControllerListener(sessionHost, playerWrapper);
        playerWrapper.v(controllerListener);
        sessionHost.v = controllerListener;
        // A RemoteException from the legacy controller is logged and setup continues.
        try {
          if (false) {
            throw (RemoteException) null;
          }
          hostController.k.k(0, playerWrapper);
        } catch (RemoteException e) {
          AppUtilsKt.logErrorWithCause("MediaSessionImpl", "Exception in using media1 API", e);
        }
        ((SessionWrapper) hostController.o.C).a.setActive(true);
        // Takes a snapshot of the player's state. Each t0(n) check guards a getter, and when it is
        // false a default constant, 0 or 1.0f is used instead; for example, volume falls back to
        // 1.0f without 22.
        sessionHost.s = new PlaybackState2(
            playerWrapper.X(),
            0,
            playerWrapper.d1(),
            playerWrapper.c1(),
            playerWrapper.c1(),
            0,
            playerWrapper.e(),
            playerWrapper.F0(),
            playerWrapper.O0(),
            playerWrapper.z(),
            playerWrapper.f1(),
            0,
            playerWrapper.t0(18) ? playerWrapper.k0() : Constants.M,
            playerWrapper.t0(22) ? playerWrapper.getVolume() : 1.0f,
            1.0f,
            playerWrapper.t0(21) ? playerWrapper.C() : Defaults.i,
            0,
            playerWrapper.t0(28) ? playerWrapper.m0() : DefaultValues.d,
            playerWrapper.getDeviceInfo(),
            playerWrapper.t0(23) ? playerWrapper.f() : 0,
            playerWrapper.h1(),
            playerWrapper.n(),
            1,
            playerWrapper.D0(),
            playerWrapper.h0(),
            playerWrapper.l0(),
            playerWrapper.d(),
            playerWrapper.g1(),
            playerWrapper.a1(),
            playerWrapper.a0(),
            playerWrapper.u(),
            playerWrapper.t0(30) ? playerWrapper.j0() : EmptyValue2.b,
            playerWrapper.P0());
        // Runs last, after the snapshot in s is in place.
        sessionHost.f(playerWrapper.l());
        return;
      case 21:
        Result result = (Result) target;
        ResultReceiver resultReceiver = (ResultReceiver) argument;
        SessionResult sessionResult;
        try {
          if (false) {
            throw (ExecutionException) null;
          }
          if (false) {
            throw (InterruptedException) null;
          }
          // The result is read from result.B and must not be null; a cancellation maps to code 1,
          // and an execution failure or interrupt maps to code -1.
          sessionResult = (SessionResult) result.B;
          Mapper.w(sessionResult, "SessionResult must not be null");
        } catch (CancellationException e) {
          AppUtilsKt.logWarnWithCause("MediaSessionLegacyStub", "Custom command cancelled", e);
          sessionResult = new SessionResult(1);
        } catch (ExecutionException | InterruptedException e) {
          AppUtilsKt.logWarnWithCause("MediaSessionLegacyStub", "Custom command failed", e);
          sessionResult = new SessionResult(-1);
        }
        // The receiver always gets exactly one reply, carrying the result's code a and its extras
        // b.
        resultReceiver.send(sessionResult.a, sessionResult.b);
        return;
      case 22:
        ((Consumer2) target).accept((MessageFieldVisitor) argument);
        return;
      case 23:
        ((Sink) target).d.a((FrameProcessingException) argument);
        return;
      case 24:
        NativeCalls.d((String) target, (AuthenticationClientCallback) argument);
        return;
      case 25:
        Receiver receiver = (Receiver) target;
        Context context = (Context) argument;
        // Registers a new receiver of kind 4 on the given context for connectivity-change
        // broadcasts.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(new ConnectivityReceiver(receiver, (byte) 4), intentFilter);
        return;
      case 26:
        ConnectivityReceiver connectivityReceiver = (ConnectivityReceiver) target;
        Context appContext = (Context) argument;
        Receiver networkReceiver = (Receiver) connectivityReceiver.b;
        // Code 0 means there is no manager or a SecurityException occurred, and 1 means no
        // connected network. Type 1 gives 2, type 6 gives 5, type 9 gives 7, and any other type
        // gives 8, except types 0, 4 and 5, which go by subtype.
        ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService("connectivity");
        // Map the active network to a network type code.
        i = 0;
        if (connectivityManager != null) {
          try {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
              i = 1;
            } else {
              int type = activeNetworkInfo.getType();
              if (type == 1) {
                i = 2;
              } else if (type != 0 && type != 4 && type != 5) {
                if (type != 6) {
                  if (type != 9) {
                    i = 8;
                  } else {
                    i = 7;
                  }
                } else {
                  i = 5;
                }
              } else {
                // Subtypes 1 and 2 give 3; 3 to 12, 14, 15 and 17 give 4; 13 gives 5; 18 gives 2;
                // 20 gives 9; anything else, such as 0, 16 or 19, gives 6.
                switch (activeNetworkInfo.getSubtype()) {
                  case 1:
                  case 2:
                    i = 3;
                    break;
                  case 3:
                  case 4:
                  case 5:
                  case 6:
                  case 7:
                  case 8:
                  case 9:
                  case 10:
                  case 11:
                  case 12:
                  case 14:
                  case 15:
                  case 17:
                    i = 4;
                    break;
                  case 13:
                    i = 5;
                    break;
                  case 18:
                    i = 2;
                    break;
                  case 20:
                    i = 9;
                    break;
                  default:
                    i = 6;
                    break;
                }
              }
            }
          } catch (SecurityException e) {
            i = 0;
          }
        }
        // On API 31 or later, code 5 is not reported directly: a telephony callback is registered
        // on executor networkReceiver.a, then unregistered right away, and the branch returns
        // without calling c.
        if (Build.VERSION.SDK_INT >= 31 && i == 5) {
          try {
            TelephonyManager telephonyManager = (TelephonyManager) appContext.getSystemService("phone");
            NetworkTypeCallback callback = new NetworkTypeCallback(networkReceiver);
            telephonyManager.registerTelephonyCallback(networkReceiver.a, callback);
            telephonyManager.unregisterTelephonyCallback(callback);
            return;
          } catch (RuntimeException e) {
            // registration failed; report the plain network type instead
          }
        }
        // Reached for every other code, and also when the callback registration throws a
        // RuntimeException.
        networkReceiver.c(i);
        return;
      case 27:
        Dialog2 dialog2 = (Dialog2) target;
        dialog2.h((DialogRequest) argument, Unit.a);
        return;
      case 28:
        ((Notifier) target).a((Event) argument);
        return;
      default:
        Group group = (Group) target;
        Flag flag = (Flag) argument;
        ArrayList snapshot;
        // The observer list j is copied while holding lock k, so observers are called outside the
        // lock, and changes they make to the list do not affect this pass.
        synchronized (group.k) {
          snapshot = new ArrayList(group.j);
        }
        int size = snapshot.size();
        // Each observer, in list order, gets the flag with false as the second argument.
        for (int index = 0; index < size; index++) {
          ((Observer) snapshot.get(index)).b(flag, false);
        }
        return;
    }
  }
}
