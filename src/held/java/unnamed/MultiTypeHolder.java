/*
 * Holds one payload object plus a type byte and implements many unrelated callback interfaces;
 * each method casts payload to the class it needs, so a method only works on an instance built
 * with a matching payload. The type byte selects behaviour only in the byte constructor, accept
 * and onComplete. Some constructors fix the type (2 long buffer, 5 thread pool, 8 spring specs, 10
 * weak reference, 16 from fromString); others take it from the caller. Many methods mutate state
 * shared with other objects, such as TransformerState, AppMeasurement or the global router.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Region;
import android.media.metrics.EditingEndedEvent;
import android.media.metrics.EditingSession;
import android.media.metrics.MediaItemInfo;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;

import com.soltetor.android.MainActivity;
import com.soltetor.android.R;
import com.google.android.gms.identitycredentials.GetCredentialRequest;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MultiTypeHolder implements SqlQuery, ClientCall, AnimationProvider, ConnectionListener, Marker, CompletionListener, EventLogger {
   /**
    * Cast by each method to the class it expects; a payload of another class makes that method
    * throw ClassCastException.
    */
   public final Object payload;
   /**
    * Read only by accept and onComplete to choose a branch; all other methods ignore it.
    */
   public final byte type;

   /**
    * Type 1 creates an empty Region, type 9 a VelocityEstimator built with byte 1, and every other
    * value, including 2 through 8, an empty LinkedHashSet.
    */
   public MultiTypeHolder(byte type) {
      this.type = type;
      switch(type) {
         case 1:
            this.payload = new Region();
            break;
         case 2:
         case 3:
         case 4:
         case 5:
         case 6:
         case 7:
         case 8:
         default:
            this.payload = new LinkedHashSet();
            break;
         case 9:
            this.payload = new VelocityEstimator((byte)1);
      }
   }

   /**
    * Builds one SpringFloatSpec per element of values, all sharing first and second; three values
    * give specs at indices 0 to 2, which get(index) returns.
    */
   public MultiTypeHolder(float first, float second, VectorValues values) {
      this.type = 8;
      int size = values.size();
      SpringFloatSpec[] specs = new SpringFloatSpec[size];

      for(int i = 0; i < size; ++i) {
         specs[i] = new SpringFloatSpec(first, second, values.valueAt(i));
      }

      this.payload = specs;
   }

   public MultiTypeHolder(Object payload, byte type) {
      this.type = type;
      this.payload = payload;
   }

   /**
    * The caller's array is copied first, so later changes to it don't reach the buffer; a null
    * array gives an empty LongArrayBuffer.
    */
   public MultiTypeHolder(long[] values) {
      this.type = 2;
      LongArrayBuffer buffer;
      if (values != null) {
         values = Arrays.copyOf(values, values.length);
         buffer = new LongArrayBuffer(values.length);
         // Elements are inserted at start, the buffer's current size, so on a fresh buffer they
         // are appended.
         int start = buffer.size;
         // A negative start is sent to the else branch.
         if (start >= 0) {
            if (values.length != 0) {
               buffer.ensureCapacity(start + values.length);
               long[] content = buffer.content;
               int size = buffer.size;
               // Existing elements from start onward are shifted right by values.length to open a
               // gap; when start equals size nothing has to move.
               if (start != size) {
                  ArrayUtils.copyInto(content, content, values.length + start, start, size);
               }

               ArrayUtils.copyInto(values, content, start, 0, values.length);
               // size grows by the count inserted, e.g. from 0 to 3 for a three-element array.
               buffer.size += values.length;
            }
         } else {
            Logger.error("");
            throw null;
         }
      } else {
         buffer = new LongArrayBuffer();
      }

      this.payload = buffer;
   }

   /**
    * Builds a cached pool: no core threads, up to Integer.MAX_VALUE threads, and idle threads
    * ending after 60 seconds. The SynchronousQueue holds no tasks, so each submission is handed to
    * an idle thread or starts a new one from factory.
    */
   public MultiTypeHolder(WorkerThreadFactory factory) {
      this.type = 5;
      SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
      TimeUnit unit = TimeUnit.SECONDS;
      this.payload = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, unit, queue, factory);
   }

   /**
    * getClass makes a null target fail here with NullPointerException; only a weak reference is
    * kept, so this holder does not keep target reachable.
    */
   public MultiTypeHolder(LifecycleTarget target) {
      this.type = 10;
      target.getClass();
      this.payload = new WeakReference(target);
   }

   /**
    * Only a one-character code is decoded through ConsentCodes.fromCode; null, empty or longer
    * strings such as "ab" map to ConsentValue.UNINITIALIZED. The result is wrapped with type 16.
    */
   public static MultiTypeHolder fromString(String code) {
      ConsentValue value;
      if (!TextUtils.isEmpty(code) && code.length() <= 1) {
         value = ConsentCodes.fromCode(code.charAt(0));
      } else {
         value = ConsentValue.UNINITIALIZED;
      }

      return new MultiTypeHolder(value, (byte)16);
   }

   /**
    * Needs the VelocityEstimator payload of type 9. maximum packs an x and a y limit; each axis
    * tracker computes its velocity from its own limit, and the two results are packed back into
    * one long.
    */
   public final long computeMaxVelocity(long maximum) {
      VelocityEstimator estimator = (VelocityEstimator)this.payload;
      // The negated comparisons also reject NaN, since NaN > 0 is false; zero or negative on
      // either axis reaches SizeChecker.fail.
      if (!(SizeUtils.getX(maximum) > 0.0F) || !(SizeUtils.getY(maximum) > 0.0F)) {
         StringBuilder message = new StringBuilder("maximumVelocity should be a positive value. You specified=");
         message.append(SizeUtils.format(maximum));
         SizeChecker.fail(message.toString());
      }

      return VelocityPacker.pack(((AxisTracker)estimator.xTracker).computeVelocity(SizeUtils.getX(maximum)), ((AxisTracker)estimator.yTracker).computeVelocity(SizeUtils.getY(maximum)));
   }

   /**
    * Sends a binder call chosen by type: 12 writes a CallRequest and completes at once with null,
    * 17 sends a ServiceRequest with code 9, and any other type sends a GetCredentialRequest with
    * code 1. For 17 and the default, completion is passed to a ResponseBinder written into the
    * parcel instead of being completed here.
    */
   @Override
   public final void accept(Object client, Object result) {
      try {
         byte type = this.type;
         Object payload = this.payload;
         db7 completion = (db7)result;
         switch(type) {
            case 12: {
               RemoteProxy proxy = (RemoteServiceProxy)((ServiceClient)client).getService();
               CallRequest request = (CallRequest)payload;
               Parcel parcel = Parcel.obtain();
               parcel.writeInterfaceToken(proxy.descriptor);
               int flag = ParcelHelper.flag;
               // A leading 0 marks a null request and 1 marks a present one followed by its
               // fields, so the reader knows whether anything follows.
               if (request == null) {
                  parcel.writeInt(0);
               } else {
                  parcel.writeInt(1);
                  request.writeToParcel(parcel, 0);
               }

               try {
                  // The last argument 1 is IBinder.FLAG_ONEWAY, so transact does not wait for a
                  // reply and no reply parcel is given; finally recycles the parcel even if
                  // transact throws.
                  proxy.remote.transact(1, parcel, null, 1);
               } finally {
                  parcel.recycle();
               }

               // The one-way call yields no result, so completion is signalled with null straight
               // after sending.
               completion.b(null);
               return;
            }
            case 17: {
               ServiceRequest request = (ServiceRequest)payload;
               RemoteClient remoteClient = (IdentityCredentialClient)client;
               // The two identity branches build identical settings; they differ only in the
               // binder's byte, the payload class and the call code passed to serviceProxy.call.
               ResponseBinder binder = new ResponseBinder(completion, (byte)0);
               IdentityService service = (IdentityService)remoteClient.getService();
               RequestOptions options = new RequestOptions(-1, -1, 0, true);
               RequestSettings settings = new RequestSettings(options, false);
               settings.enabled = false;
               IdentityServiceProxy serviceProxy = (IdentityServiceProxy)service;
               Parcel parcel = Parcel.obtain();
               parcel.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
               int flag = ParcelCodec.flag;
               parcel.writeStrongBinder(binder);
               ParcelCodec.writeParcelable(parcel, request);
               ParcelCodec.writeParcelable(parcel, settings);
               serviceProxy.call(parcel, 9);
               return;
            }
            default: {
               GetCredentialRequest request = (GetCredentialRequest)payload;
               RemoteClient remoteClient = (IdentityCredentialClient)client;
               ResponseBinder binder = new ResponseBinder(completion, (byte)1);
               IdentityService service = (IdentityService)remoteClient.getService();
               RequestOptions options = new RequestOptions(-1, -1, 0, true);
               RequestSettings settings = new RequestSettings(options, false);
               settings.enabled = false;
               IdentityServiceProxy serviceProxy = (IdentityServiceProxy)service;
               Parcel parcel = Parcel.obtain();
               parcel.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
               int flag = ParcelCodec.flag;
               parcel.writeStrongBinder(binder);
               ParcelCodec.writeParcelable(parcel, request);
               ParcelCodec.writeParcelable(parcel, settings);
               serviceProxy.call(parcel, 1);
               return;
            }
         }
      } catch (Throwable thrown) {
         // Any throwable, including checked ones from transact, is rethrown unchanged instead of
         // being wrapped.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Handles a finished export: listeners are notified first; then, when metrics are enabled, an
    * ended event of kind 1 is filled from the composition, its input items and its output,
    * reported, and the reporter closed. The exporter and export flag are cleared on every path,
    * with or without metrics.
    */
   public final void acquire(EditedComposition composition) {
      TransformerState state = (TransformerState)this.payload;
      state.checkThread();
      state.listeners.sendEvent(-1, new MultiActionHandler(this, composition, (byte)22));
      if (state.isMetricsEnabled()) {
         MetricsCollector collector = state.metricsCollector;
         collector.getClass();
         boolean exportFlag = state.exportFlag;
         EditingSessionHolder reporter = collector.reporter;
         EditingEndedEvent.Builder builder = EventBuilders.prepare(collector.newEventBuilder(1));
         collector.fillEvent(builder, composition, exportFlag);
         ArrayList items = MetricsCollector.toItemInfos(composition.items);

         for(int i = 0; i < items.size(); ++i) {
            EventBuilders.addInputItem(builder, (MediaItemInfo)items.get(i));
         }

         EventBuilders.setOutput(builder, MetricsCollector.describeOutput(composition));
         EditingEndedEvent event = builder.build();
         // The reported flag keeps a second report off the same session; with no session the event
         // is dropped and the flag stays false.
         if (!reporter.reported) {
            EditingSession session = reporter.session;
            if (session != null) {
               session.reportEditingEndedEvent(event);
               reporter.reported = true;
            }
         }

         // A failure while closing is only logged, so the state reset below still runs.
         try {
            BuilderUtils.close(reporter);
         } catch (Exception e) {
            LogUtil.warn("EditingMetricsCollector", "error while closing the metrics reporter", e);
         }
      }

      state.exporter = null;
      state.exportFlag = false;
   }

   /**
    * Events with a null or empty appId are never queued: they only log an error, and only when
    * measurement is present. Others run later on the provider's scheduler as an EventTask carrying
    * this holder.
    */
   @Override
   public final void add(String appId, String name, Bundle params) {
      MeasurementProvider provider = (MeasurementProvider)this.payload;
      if (TextUtils.isEmpty(appId)) {
         AppMeasurement measurement = provider.measurement;
         if (measurement != null) {
            AppLogger logger = measurement.logger;
            AppMeasurement.ensureInitialized(logger);
            logger.error.logWithArg(name, "AppId not known when logging event");
         }
      } else {
         provider.getScheduler().execute(new EventTask((byte)9, this, appId, name, params, false));
      }

   }

   /**
    * Needs the SpringFloatSpec array of the type 8 constructor; an index outside it throws
    * ArrayIndexOutOfBoundsException.
    */
   @Override
   public final FloatSpec get(int index) {
      return ((SpringFloatSpec[])this.payload)[index];
   }

   /**
    * Forwards the cause to the handler's onSuspended; connected below likewise forwards to
    * onConnected and ignores hint.
    */
   @Override
   public final void destroy(int cause) {
      ((ConnectionHandler)this.payload).onSuspended(cause);
   }

   @Override
   public final void connected(Bundle hint) {
      ((ConnectionHandler)this.payload).onConnected();
   }

   /**
    * Each call opens a new FileInputStream on the payload file and hands its channel to the
    * caller; a missing file raises FileNotFoundException.
    */
   @Override
   public final FileChannel openChannel() throws FileNotFoundException {
      return (new FileInputStream((File)this.payload)).getChannel();
   }

   /**
    * Needs a MainActivity payload. One TypedValue is reused for every lookup, so each
    * resolveAttribute overwrites the previous result.
    */
   public void applySplashTheme() {
      TypedValue value = new TypedValue();
      MainActivity activity = (MainActivity)this.payload;
      Resources.Theme theme = activity.getTheme();
      theme.resolveAttribute(R.attr.windowSplashScreenBackground, value, true);
      if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, value, true)) {
         LayoutHelper.applyIcon(activity, value.resourceId);
      }

      theme.resolveAttribute(R.attr.splashScreenIconSize, value, true);
      if (theme.resolveAttribute(R.attr.postSplashScreenTheme, value, true)) {
         int resourceId = value.resourceId;
         // A resource id of 0 is not a valid theme, so the activity keeps its current theme in
         // that case.
         if (resourceId != 0) {
            activity.setTheme(resourceId);
         }
      }

   }

   /**
    * Counts every slot of bindingTypes, including slot 0, which writeTo skips.
    */
   @Override
   public final int getArgCount() {
      return ((BoundQuery)this.payload).bindingTypes.length;
   }

   @Override
   public final String getName() {
      return ((BoundQuery)this.payload).sql;
   }

   /**
    * Failure counterpart of acquire: besides the items and output it records an error code and,
    * when known, the progress reached, using event kind 3. Listeners hear of the failure first,
    * and the exporter and flag are cleared on every path.
    */
   public final void reportFailure(EditedComposition composition, ExportFailure failure) {
      TransformerState state = (TransformerState)this.payload;
      state.checkThread();
      state.listeners.sendEvent(-1, new ErrorEventAction(this, composition, failure));
      if (state.isMetricsEnabled()) {
         ProgressHolder holder = new ProgressHolder();
         state.refreshProgress();
         DownloadTask exporter = state.exporter;
         int progressState;
         // A missing exporter counts as progress state 0; only state 2 supplies a progress value,
         // otherwise progress stays -1 and setProgress below is skipped.
         if (exporter == null) {
            progressState = 0;
         } else {
            progressState = exporter.getProgress(holder);
         }

         int progress;
         if (progressState == 2) {
            progress = holder.progress;
         } else {
            progress = -1;
         }

         // The collector is created here when absent; acquire has no such step and goes straight
         // to the existing one.
         if (state.metricsCollector == null) {
            state.createMetricsCollector();
         }

         MetricsCollector collector = state.metricsCollector;
         collector.getClass();
         boolean exportFlag = state.exportFlag;
         EditingSessionHolder reporter = collector.reporter;
         EditingEndedEvent.Builder builder = collector.newEventBuilder(3);
         int errorCode = failure.errorCode;
         builder = builder.setErrorCode(MetricsCollector.errorCodes.get(errorCode, 1));
         if (progress != -1) {
            EventBuilders.setProgress(builder, progress);
         }

         collector.fillEvent(builder, composition, exportFlag);
         ArrayList items = MetricsCollector.toItemInfos(composition.items);

         for(int i = 0; i < items.size(); ++i) {
            EventBuilders.addInputItem(builder, (MediaItemInfo)items.get(i));
         }

         EventBuilders.setOutput(builder, MetricsCollector.describeOutput(composition));
         EditingEndedEvent event = builder.build();
         // As in acquire, a session gets at most one report and a missing session drops the event.
         if (!reporter.reported) {
            EditingSession session = reporter.session;
            if (session != null) {
               session.reportEditingEndedEvent(event);
               reporter.reported = true;
            }
         }

         try {
            BuilderUtils.close(reporter);
         } catch (Exception e) {
            LogUtil.warn("EditingMetricsCollector", "error while closing the metrics reporter", e);
         }
      }

      state.exporter = null;
      state.exportFlag = false;
   }

   /**
    * With a watchdog, its pending future is cancelled without interrupting a running task and a
    * new one is scheduled delayMs milliseconds later, restarting the timeout. Without one,
    * Mapper.checkState receives true only when startTimeMs still equals -9223372036854775807,
    * which is Long.MIN_VALUE + 1.
    */
   public final void load() {
      TransformerState state = (TransformerState)this.payload;
      TimerWatchdog watchdog = state.watchdog;
      boolean unset = false;
      if (watchdog != null) {
         Future future = (ScheduledFuture)watchdog.future;
         future.getClass();
         future.cancel(false);
         ScheduledExecutorService executor = (ScheduledExecutorService)watchdog.executor;
         MultiActionHandler callback = (MultiActionHandler)watchdog.callback;
         watchdog.future = executor.schedule(new DeferredRunnable(callback, (byte)9), watchdog.delayMs, TimeUnit.MILLISECONDS);
      } else {
         if (state.startTimeMs == -9223372036854775807L) {
            unset = true;
         }

         Mapper.checkState(unset);
      }

   }

   public final BooleanFlag newFlag(String name, boolean enabled) {
      FlagSource source = (FlagSource)this.payload;
      return new BooleanFlag(name, source, enabled);
   }

   /**
    * level is mapped through index = level - 1: level 1 picks verbose, 2 an error writer, 4 debug,
    * 5 a warning writer, any other level info. For levels 2 and 5, service picks the service
    * writer, else monitored false picks the unmonitored one, else the plain one; e.g. level 5 with
    * both false gives unmonitoredWarning.
    */
   public final void logMessage(int level, String message, List args, boolean service, boolean monitored) {
      AppMeasurement measurement = (AppMeasurement)((ServiceHelper)this.payload).owner;
      int index = level - 1;
      LogWriter writer;
      if (index != 0) {
         if (index != 1) {
            if (index != 3) {
               if (index != 4) {
                  AppLogger logger = measurement.logger;
                  AppMeasurement.ensureInitialized(logger);
                  writer = logger.info;
               } else if (service) {
                  AppLogger logger = measurement.logger;
                  AppMeasurement.ensureInitialized(logger);
                  writer = logger.serviceWarning;
               } else if (!monitored) {
                  AppLogger logger = measurement.logger;
                  AppMeasurement.ensureInitialized(logger);
                  writer = logger.unmonitoredWarning;
               } else {
                  AppLogger logger = measurement.logger;
                  AppMeasurement.ensureInitialized(logger);
                  writer = logger.warning;
               }
            } else {
               AppLogger logger = measurement.logger;
               AppMeasurement.ensureInitialized(logger);
               writer = logger.debug;
            }
         } else if (service) {
            AppLogger logger = measurement.logger;
            AppMeasurement.ensureInitialized(logger);
            writer = logger.serviceError;
         } else if (!monitored) {
            AppLogger logger = measurement.logger;
            AppMeasurement.ensureInitialized(logger);
            writer = logger.unmonitoredError;
         } else {
            AppLogger logger = measurement.logger;
            AppMeasurement.ensureInitialized(logger);
            writer = logger.error;
         }
      } else {
         AppLogger logger = measurement.logger;
         AppMeasurement.ensureInitialized(logger);
         writer = logger.verbose;
      }

      // Only one to three arguments are forwarded; any other size, including zero or four, logs
      // message alone. With one argument the argument is passed first and message second.
      int size = args.size();
      if (size != 1) {
         if (size != 2) {
            if (size != 3) {
               writer.log(message);
               return;
            }

            writer.logWithThreeArgs(message, args.get(0), args.get(1), args.get(2));
            return;
         }

         writer.logWithArgs(message, args.get(0), args.get(1));
         return;
      }

      writer.logWithArg(args.get(0), message);
   }

   /**
    * Does nothing when measurement is remote. An empty bundle yields a null uri, so nothing is
    * stored; otherwise each key becomes a query parameter on path, and the uri is stored together
    * with the current time, which hasStoredValue and isExpired read.
    */
   public final void storeUri(Bundle bundle, String path) {
      AppMeasurement measurement = (AppMeasurement)this.payload;
      TaskExecutor executor = measurement.executor;
      ElapsedTimer timer = measurement.timer;
      AppMeasurement.ensureInitialized(executor);
      executor.checkThread();
      if (!measurement.isRemote()) {
         String uri;
         if (bundle.isEmpty()) {
            uri = null;
         } else {
            Uri.Builder builder = new Uri.Builder();
            builder.path(path);

            for(String key : bundle.keySet()) {
               // Bundle.getString gives null for a key whose value is not a String.
               builder.appendQueryParameter(key, bundle.getString(key));
            }

            uri = builder.build().toString();
         }

         if (!TextUtils.isEmpty(uri)) {
            AppMeasurement.ensureReady(timer);
            timer.storedUri.set(uri);
            TimestampValue storedTime = timer.storedTime;
            measurement.clock.getClass();
            storedTime.set(System.currentTimeMillis());
         }
      }
   }

   /**
    * Type 15 applies cast output-switcher flags to the media router; any other type passes the
    * task to the launch call's session under the name launchApplication.
    */
   @Override
   public final void onComplete(Task task) {
      byte type = this.type;
      Object payload = this.payload;
      switch(type) {
         case 15: {
            CastFlagsHelper helper = (CastFlagsHelper)payload;
            boolean mediaTransfer = helper.mediaTransferEnabled;
            CastLogger log = CastFlagsHelper.LOG;
            // Each helper flag is overwritten only when task.g() is true and the result bundle
            // holds its key; otherwise the helper keeps its earlier value.
            if (task.g()) {
               BaseBundle bundle = (Bundle)task.getResult();
               if (bundle != null && bundle.containsKey("com.google.android.gms.cast.FLAG_OUTPUT_SWITCHER_ENABLED")) {
                  log.debug("The module-to-client output switcher flag value is %b", helper.outputSwitcherFlag = bundle.getBoolean("com.google.android.gms.cast.FLAG_OUTPUT_SWITCHER_ENABLED"));
               }

               if (bundle != null && bundle.containsKey("com.google.android.gms.cast.FLAG_SHOW_SYSTEM_OUTPUT_SWITCHER_ON_CAST_ICON_CLICK")) {
                  log.debug("The module-to-client show system output switcher on cast icon click flag value is %b", helper.systemSwitcherFlag = bundle.getBoolean("com.google.android.gms.cast.FLAG_SHOW_SYSTEM_OUTPUT_SWITCHER_ON_CAST_ICON_CLICK"));
               }
            }

            boolean outputSwitcherFlag = helper.outputSwitcherFlag;
            boolean systemSwitcherFlag = helper.systemSwitcherFlag;
            if (helper.mediaRouter != null) {
               CastOptionsData options = helper.castOptions;
               if (options != null) {
                  boolean transferToLocal = options.transferToLocalEnabled;
                  boolean switcherValue = true;
                  boolean inAppSwitcher;
                  // In-app switching needs both the system switcher flag and its option; session
                  // transfer likewise needs both the output switcher flag and its option.
                  if (systemSwitcherFlag && options.inAppSwitcherEnabled) {
                     inAppSwitcher = true;
                  } else {
                     inAppSwitcher = false;
                  }

                  boolean sessionTransfer;
                  if (outputSwitcherFlag && options.sessionTransferEnabled) {
                     sessionTransfer = true;
                  } else {
                     sessionTransfer = false;
                  }

                  // Below SDK 30, sessionTransfer is set to false and the other builder fields
                  // keep their defaults; from 30 on, each takes the value computed above.
                  ParamsBuilder paramsBuilder = new ParamsBuilder();
                  int sdk = Build.VERSION.SDK_INT;
                  paramsBuilder.sessionTransfer = sdk >= 30;
                  if (sdk >= 30) {
                     paramsBuilder.sessionTransfer = sessionTransfer;
                  }

                  if (sdk >= 30) {
                     paramsBuilder.transferToLocal = transferToLocal;
                  }

                  if (sdk >= 30) {
                     paramsBuilder.inAppSwitcher = inAppSwitcher;
                  }

                  boolean routingEnabled = options.routingEnabled;
                  if (sdk >= 30) {
                     paramsBuilder.routingEnabled = routingEnabled;
                  }

                  RouterParams params = new RouterParams(paramsBuilder);
                  RouterAccess.checkMainThread();
                  GlobalRouter router = RouterAccess.getRouter();
                  // previous is captured before being replaced, so a change in transferToLocal can
                  // be detected below.
                  RouterParams previous = router.routerParams;
                  CallbackHandler callbackHandler = router.callbackHandler;
                  router.routerParams = params;
                  boolean transferAllowed = router.isTransferAllowed();
                  RouteProvider provider = router.transferProvider;
                  if (transferAllowed) {
                     // The transfer provider is created and registered the first time transfer is
                     // allowed and reused on later calls.
                     if (provider == null) {
                        router.addProvider(router.transferProvider = new TransferProvider(router.context, new RouterCallback(router)), true);
                        router.refreshRoutes();
                     }

                     TransferProvider transferProvider = router.transferProvider;
                     boolean routing = transferProvider.routingEnabled = params.routingEnabled;
                     transferProvider.applyParams();
                     SessionUpdater updater = router.sessionUpdater;
                     updater.enabled = routing;
                     ((Handler)updater.handler).post((UpdateRunnable)updater.updateTask);
                     // A null previous counts as transferToLocal false; only a change queues
                     // message 2, and updatePending stops a second message from being queued while
                     // one is pending.
                     if ((previous != null && previous.transferToLocal) != params.transferToLocal) {
                        RouteProvider current = router.transferProvider;
                        current.pendingState = router.activeState;
                        if (!current.updatePending) {
                           current.updatePending = true;
                           current.handler.sendEmptyMessage(2);
                        }
                     }
                  } else if (provider != null) {
                     ProviderRecord record = router.findRecord(provider);
                     if (record != null) {
                        RouterAccess.checkMainThread();
                        provider.callback = null;
                        provider.setRequest(null);
                        router.updateRecord(record, null);
                        callbackHandler.send(514, record);
                        router.providerRecords.remove(record);
                     }

                     router.transferProvider = null;
                     SessionUpdater updater = router.sessionUpdater;
                     ((Handler)updater.handler).post((UpdateRunnable)updater.updateTask);
                  }

                  // Both paths end by sending 769 with the new params.
                  callbackHandler.send(769, params);
                  Object[] values = {mediaTransfer, sessionTransfer, transferToLocal, inAppSwitcher};
                  Log.i(log.tag, log.format("media transfer = %b, session transfer = %b, transfer to local = %b, in-app output switcher = %b", values));
                  SwitcherState switcherState = helper.switcherState;
                  if (switcherState != null) {
                     // enabled becomes true only when media transfer and session transfer are both
                     // on.
                     switcherState.enabled = !mediaTransfer || !sessionTransfer ? false : switcherValue;
                  }

                  if (mediaTransfer && sessionTransfer) {
                     FeatureTracker.record(CastFeature.CAST_OUTPUT_SWITCHER_ENABLED);
                  }

                  if (transferToLocal) {
                     FeatureTracker.record(CastFeature.CAST_TRANSFER_TO_LOCAL_ENABLED);
                  }
               }
            }

            return;
         }
         default:
            ((SessionHandler)((LaunchCall)payload).session).handleResult("launchApplication", task);
            return;
      }
   }

   /**
    * Expired only when a time was stored and the gap since it exceeds the configured EXPIRY value;
    * e.g. stored 1000, now 5000 and expiry 3000 give true. With no stored time the answer is
    * false.
    */
   public final boolean isExpired() {
      if (this.hasStoredValue()) {
         AppMeasurement measurement = (AppMeasurement)this.payload;
         measurement.clock.getClass();
         long now = System.currentTimeMillis();
         ElapsedTimer timer = measurement.timer;
         AppMeasurement.ensureReady(timer);
         if (now - timer.storedTime.get() > measurement.config.getLong(null, ConfigKeys.EXPIRY)) {
            return true;
         }
      }

      return false;
   }

   public final boolean hasStoredValue() {
      ElapsedTimer timer = ((AppMeasurement)this.payload).timer;
      AppMeasurement.ensureReady(timer);
      // A stored time of 0 or less counts as none.
      return timer.storedTime.get() > 0L;
   }

   /**
    * Binds slots 1 to length - 1 by binding type: 1 long, 2 double, 3 string, 4 blob, 5 null;
    * other types and slot 0 are left unbound. E.g. bindingTypes {0, 3, 1} writes stringBindings[1]
    * at 1 and longBindings[2] at 2.
    */
   @Override
   public final void writeTo(ValueWriter writer) {
      BoundQuery query = (BoundQuery)this.payload;
      int count = query.bindingTypes.length;

      for(int index = 1; index < count; ++index) {
         int bindingType = query.bindingTypes[index];
         if (bindingType != 1) {
            if (bindingType != 2) {
               if (bindingType != 3) {
                  if (bindingType != 4) {
                     if (bindingType == 5) {
                        writer.writeNull(index);
                     }
                  } else {
                     byte[] blob = query.blobBindings[index];
                     // getClass makes a null blob, and likewise a null string below, throw
                     // NullPointerException before the writer is called.
                     blob.getClass();
                     writer.writeBytes(index, blob);
                  }
               } else {
                  String text = query.stringBindings[index];
                  text.getClass();
                  writer.writeString(index, text);
               }
            } else {
               writer.writeDouble(index, query.doubleBindings[index]);
            }
         } else {
            writer.writeLong(index, query.longBindings[index]);
         }
      }

   }

   /**
    * Needs the Region from type 1 and replaces it with the rectangle given by the four edges of
    * bounds.
    */
   public final void write(Bounds bounds) {
      ((Region)this.payload).set(bounds.left, bounds.top, bounds.right, bounds.bottom);
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
