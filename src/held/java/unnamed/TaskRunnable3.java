/*
 * Runs one of many small deferred actions, chosen by the tag byte given at construction, on
 * whatever thread executes it. The two Object fields carry that action's inputs and are cast to
 * the types the case expects, so a tag must be paired with matching arguments or run throws
 * ClassCastException. Most cases forward second to a callback or dispatcher reached through first.
 * Others update shared state such as a static audio manager, provider and collector fields under
 * their own locks, or a frame scheduler's queue. Case 5 posts a new instance with tag 4 to a
 * Handler, chaining two steps across threads.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRouting;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;
import android.util.LongSparseArray;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class TaskRunnable3 implements Runnable {

    public final Object first;

    public final Object second;

    public final byte tag;

    public TaskRunnable3(Object first, Object second, byte tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (tag) {
            case 0:
                SparseArrayDispatcher.dispatch((SparseArrayTarget) first, (LongSparseArray) second);
                return;
            case 1:
                Context context = (Context) first;
                ReadySignal signal = (ReadySignal) second;
                // The manager is assigned before open(), so anything released by the signal
                // already finds the static field set.
                ObjectUtils.audioManager = (AudioManager) context.getSystemService("audio");
                signal.open();
                return;
            case 2:
                TaggedHolder taggedHolder = (TaggedHolder) first;
                String url = (String) second;
                SessionController sessionController = (SessionController) taggedHolder.second;
                String defaultName = ThreadNames.DEFAULT;
                // Hands the string straight to the controller held in the holder's second slot.
                sessionController.onMessage(url);
                return;
            case 3:
                TaggedHolder taggedHolder2 = (TaggedHolder) first;
                RouteCommand routeCommand = (RouteCommand) second;
                SessionController sessionController2 = (SessionController) taggedHolder2.second;
                String defaultName2 = ThreadNames.DEFAULT;
                sessionController2.dispatch(routeCommand);
                return;
            case 4:
                ClientNames clientNames = (ClientNames) first;
                AudioDeviceInfo device = (AudioDeviceInfo) second;
                // Nothing happens unless a config exists, a route listener is present and the
                // device differs from the one it last saw, so repeated reports of the same device
                // are ignored.
                if (((DeviceConfig) clientNames.config) != null) {
                    ChangeListener changeListener = ((AudioPlayer) ((MultiServiceHolder) clientNames.owner).delegate).routeChangeListener;
                    if (changeListener != null && !device.equals(changeListener.device)) {
                        changeListener.device = device;
                        Context context2 = (Context) changeListener.context;
                        Defaults defaults = (Defaults) changeListener.config;
                        List routes = changeListener.loadRoutes();
                        RouteTable routeTable = AudioRouteHelper.DEFAULT_TABLE;
                        // registerReceiver with a null receiver registers nothing and returns the
                        // current sticky HDMI plug intent, which feeds the route rebuild along
                        // with the device and loaded routes.
                        changeListener.update(AudioRouteHelper.buildRoute(context2, context2.registerReceiver(null, new IntentFilter("android.media.action.HDMI_AUDIO_PLUG")), defaults, device, routes));
                        return;
                    }
                    return;
                }
                return;
            case 5:
                ClientNames clientNames2 = (ClientNames) first;
                // Reads the routed device here and hands it to tag 4 through the stored Handler; a
                // null device posts nothing.
                AudioDeviceInfo routedDevice = ((AudioRouting) second).getRoutedDevice();
                if (routedDevice != null) {
                    ((Handler) clientNames2.handler).post(new TaskRunnable3(clientNames2, routedDevice, (byte) 4));
                    return;
                }
                return;
            case 6:
                AnimationState animationState = (AnimationState) first;
                ValueTransform valueTransform = (ValueTransform) second;
                // Applies the transform to the current value and stores the result before posting,
                // so the state is updated even when the post is skipped.
                Object value = valueTransform.apply(animationState.currentValue);
                animationState.currentValue = value;
                PendingUpdate pendingUpdate = new PendingUpdate(animationState, value, (byte) 1);
                MessageDispatcher messageDispatcher = (MessageDispatcher) animationState.dispatcher;
                // Posts only while the dispatcher's looper thread is alive; after that thread
                // ends, the update is dropped.
                if (messageDispatcher.handler.getLooper().getThread().isAlive()) {
                    messageDispatcher.post(pendingUpdate);
                    return;
                }
                return;
            case 7:
                ResultHolder resultHolder = (ResultHolder) first;
                Exception exc = (Exception) second;
                resultHolder.callback.onFailure(FrameProcessingException.wrap(exc, -9223372036854775807L));
                return;
            case 8:
                WorkScheduler workScheduler = (WorkScheduler) first;
                String uuid = ((UUID) second).toString();
                uuid.getClass();
                WorkBridge.cancelWork(workScheduler, uuid);
                return;
            // Tags 9 and 10 have no case and fall to the default branch.
            case 11:
                LifecycleHolder lifecycleHolder = (LifecycleHolder) first;
                lifecycleHolder.getLifecycle().addObserver(new LifecycleObserverAdapter((RouteSource) second, lifecycleHolder, (byte) 1));
                return;
            case 12:
                ProviderHolder providerHolder = (ProviderHolder) first;
                ProviderCallback providerCallback = (ProviderCallback) second;
                // A second call only logs a warning and returns, leaving the first provider in
                // place.
                if (providerHolder.provider != ProviderHolder.EMPTY) {
                    Logger.warn("provide() can be called only once.");
                    return;
                }
                ProviderHandler pendingHandler;
                // Swaps out the waiting handler and installs the provider under the holder's lock,
                // then calls the handler outside the lock.
                synchronized (providerHolder) {
                    pendingHandler = providerHolder.handler;
                    providerHolder.handler = null;
                    providerHolder.provider = providerCallback;
                }
                pendingHandler.handle(providerCallback);
                return;
            case 13:
                ResultCollector resultCollector = (ResultCollector) first;
                ProviderCallback providerCallback2 = (ProviderCallback) second;
                synchronized (resultCollector) {
                    // Before results are resolved the callback is queued in pending; afterwards
                    // its get() value goes straight into the resolved list.
                    if (resultCollector.resolved == null) {
                        resultCollector.pending.add(providerCallback2);
                    } else {
                        resultCollector.resolved.add(providerCallback2.get());
                    }
                }
                return;
            case 14:
                ((Dispatcher) first).dispatch((RequestState) second);
                return;
            case 15:
                Iterable iterable = (List) first;
                EventData eventData = (EventData) second;
                // Each listener receives the same payload in list order, and an exception from one
                // stops delivery to the rest.
                Iterator it2 = iterable.iterator();
                while (it2.hasNext()) {
                    ((Listener) it2.next()).onEvent(eventData.payload);
                }
                return;
            case 16:
                TaskHolder taskHolder = (TaskHolder) first;
                Result result = (Result) second;
                taskHolder.getCallback().onResult(result);
                return;
            case 17:
                TaskHolder taskHolder2 = (TaskHolder) first;
                ValueHolder2 valueHolder2 = (ValueHolder2) second;
                taskHolder2.getCallback().onValue(valueHolder2.value);
                return;
            case 18:
                TaskHolder taskHolder3 = (TaskHolder) first;
                taskHolder3.getCallback().onError((ErrorInfo) second);
                return;
            case 19:
                ((CallbackHolder) first).deliver(second);
                return;
            case 20:
                CallbackHolder2 callbackHolder2 = (CallbackHolder2) first;
                callbackHolder2.getCallback().onValue(((ValueHolder2) second).value);
                return;
            case 21:
                CallbackHolder2 callbackHolder22 = (CallbackHolder2) first;
                callbackHolder22.getCallback().onResult((Result) second);
                return;
            case 22:
                CallbackHolder2 callbackHolder23 = (CallbackHolder2) first;
                callbackHolder23.getCallback().onException((ExceptionInfo) second);
                return;
            case 23:
                CallbackHolder2 callbackHolder24 = (CallbackHolder2) first;
                callbackHolder24.getCallback().onError((ErrorInfo) second);
                return;
            case 24:
                // Passes the exception to a static helper on CredentialProviderPlayServicesImpl
                // with the callback holder.
                CredentialProviderPlayServicesImpl.$r8$lambda$AS0yfz0pVQO1Ewzm5zGeHqWtm6I((CallbackHolder) first, (Exception) second);
                return;
            case 25:
                CredentialProviderPlayServicesImpl.$r8$lambda$EfEsA0oxTYc7AqOZZSNy2cLCz_o((CallbackHolder) first, (ValueHolder2) second);
                return;
            case 26:
                PriorityTask priorityTask = (PriorityTask) first;
                Runnable runnable = (Runnable) second;
                // Applies the task's thread priority and optional StrictMode policy to the current
                // thread before running the wrapped runnable, and neither is restored afterwards.
                Process.setThreadPriority(priorityTask.priority);
                StrictMode.ThreadPolicy policy = priorityTask.policy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                runnable.run();
                return;
            case 27:
                FrameTask frameTask = (FrameTask) first;
                FrameInfo frameInfo = (FrameInfo) second;
                FrameScheduler frameScheduler = frameTask.scheduler;
                // Does nothing if the scheduler has no active work or the task was cancelled;
                // otherwise it records output and queues the task.
                if (frameScheduler.activeCount != 0 && !frameTask.cancelled) {
                    Looper looper = frameScheduler.looper;
                    // getClass() throws NullPointerException on a null looper before createRecord
                    // is reached.
                    looper.getClass();
                    frameTask.output = frameScheduler.createRecord(looper, frameTask.key, frameInfo, false);
                    frameScheduler.pending.add(frameTask);
                    return;
                }
                return;
            case 28:
                NavigationTask navigationTask = (NavigationTask) first;
                Uri uri = (Uri) second;
                // Clears handled first, then navigates only when the task's target is the router's
                // current target or a retry is allowed.
                navigationTask.handled = false;
                if (navigationTask.target.equals(navigationTask.router.currentTarget) || navigationTask.retryAllowed) {
                    navigationTask.navigate(uri);
                    return;
                }
                return;
            default:
                // Reached by tags 9 and 10 and by any value above 28 or below 0, so first must be
                // a ProgressTracker for all of them.
                ProgressTracker progressTracker = (ProgressTracker) first;
                progressTracker.tracker.record(((ProgressEvent) second).info.id);
                return;
        }
    }
}
