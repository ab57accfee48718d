/*
 * Bundles many interface implementations behind one object whose behaviour depends on the runtime
 * type of delegate. Each method casts delegate to the type it needs, such as PlayerSession,
 * Registry, Parcel, AtomicRef or FrameProcessorConfig, so an instance supports only the methods
 * that match what it was built with, and other calls fail, usually with ClassCastException. The
 * constructors pick that backing object: a byte chooses a fresh container, the Object form takes
 * one as given, the three-array form builds ArcSegment rows, and getInstance lazily makes one
 * shared instance backed by a FrameProcessorConfig.
 */
package unnamed;

import com.soltetor.model.watch.Track;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.provider.Settings;
import android.support.v4.media.MediaMetadataCompat;
import android.util.Log;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public final class MultiServiceHolder implements PlaybackController, ValueCombiner, SessionCallback, TrackProvider, VolumeController, IntentHandler, DataWriter, Marker, StateObserver {
   public static volatile MultiServiceHolder instance;
   /**
    * Held by getInstance for the whole check-and-create of sharedInstance, so concurrent first
    * calls build only one instance.
    */
   public static final Object instanceLock = new Object();
   /**
    * Second factory, after SentinelType.MESSAGE_FACTORY, in the chain that variant 2 stores.
    */
   public static final KeyDescriptor defaultKey = new KeyDescriptor((byte)18);
   /**
    * Backing object; its runtime type decides which of the methods below can be called without a
    * cast failure.
    */
   public Object delegate;
   /**
    * Assigned only inside getInstance under instanceLock; volatile so the assignment is visible to
    * other threads.
    */
   public static volatile MultiServiceHolder sharedInstance;

   /**
    * Variant codes 2, 3, 5, 8, 11, 14, 23 and 26 each get a dedicated backing object; any other
    * value, including 0, falls through to an empty CopyOnWriteArrayList.
    */
   public MultiServiceHolder(byte variant) {
      switch (variant) {
         case 2: {
            int runtimeFlags = ProtoRuntime.flags;
            MessageFactory[] factories = {SentinelType.MESSAGE_FACTORY, defaultKey};
            MessageFactoryChain chain = new MessageFactoryChain(factories, (byte)0);
            Charset charset = CharsetHolder.UTF_8;
            delegate = chain;
            return;
         }
         case 3:
            delegate = new AtomicReference<>(null);
            return;
         case 5:
            delegate = new AtomicInteger(0);
            return;
         case 8:
            delegate = new SentinelType((byte)29);
            return;
         case 11:
            delegate = AtomicRefs.create(Placeholders.EMPTY);
            return;
         case 14:
            // Handler.createAsync makes a main-thread handler whose messages are asynchronous and
            // are not held back by synchronization barriers.
            delegate = Handler.createAsync(Looper.getMainLooper());
            return;
         case 23:
            delegate = new HashSet<>();
            return;
         case 26:
            delegate = new Bundle();
            return;
         default:
            delegate = new CopyOnWriteArrayList<>();
            return;
      }
   }

   public MultiServiceHolder(Object delegate) {
      this.delegate = delegate;
   }

   /**
    * Builds one row of ArcSegment per interval between consecutive times, so times.length - 1
    * rows; values[i] holds interleaved x,y pairs at time i and values[i+1] supplies the end
    * points. times must be non-empty, and arcModes and values need an entry for every index used.
    * For a row of four values, pointCount is 2, pairing indices 0 with 1 and 2 with 3.
    */
   public MultiServiceHolder(int[] arcModes, float[] times, float[][] values) {
      int segmentCount = times.length - 1;
      ArcSegment[][] segments = new ArcSegment[segmentCount][];
      // lastMode remembers the last directional mode (1 or 2) so code 3 can flip it; codes 0, 4
      // and 5 set mode without touching it, and unknown codes reuse the previous interval's mode.
      // Tracing codes [3, 3, 1] gives modes 2, 1, 1.
      int lastMode = 1;
      int mode = 1;
      int next;
      for (int index = 0; index < segmentCount; index = next) {
         // mode 3 alternates between the two directional modes
         switch (arcModes[index]) {
            case 0:
               mode = 3;
               break;
            case 1:
               lastMode = 1;
               mode = lastMode;
               break;
            case 2:
               lastMode = 2;
               mode = lastMode;
               break;
            case 3:
               lastMode = lastMode != 1 ? 1 : 2;
               mode = lastMode;
               break;
            case 4:
               mode = 4;
               break;
            case 5:
               mode = 5;
               break;
            default:
               break;
         }

         float[] startValues = values[index];
         // next doubles as the loop increment, so the last interval reads values[segmentCount] and
         // times[segmentCount].
         next = index + 1;
         float[] endValues = values[next];
         float startTime = times[index];
         float endTime = times[next];
         int pointCount = startValues.length / 2 + startValues.length % 2;
         ArcSegment[] row = new ArcSegment[pointCount];
         for (int point = 0; point < pointCount; point++) {
            int xIndex = point << 1;
            int yIndex = xIndex + 1;
            row[point] = new ArcSegment(mode, startTime, endTime, startValues[xIndex], startValues[yIndex], endValues[xIndex], endValues[yIndex]);
         }
         segments[index] = row;
      }
      delegate = segments;
   }

   /**
    * Leaves delegate null; getInstance assigns it right after construction.
    */
   public MultiServiceHolder() {
   }

   /**
    * Always takes the lock, so the null check and creation happen as one step. Only the first
    * call's context is used, and its application context is stored, so the shared instance does
    * not hold on to the caller's context; later calls ignore the argument.
    */
   public static MultiServiceHolder getInstance(Context context) {
      MultiServiceHolder holder;
      synchronized(instanceLock) {
         if (sharedInstance == null) {
            Context applicationContext = context.getApplicationContext();
            MultiServiceHolder created = new MultiServiceHolder();
            FrameProcessorConfig config = new FrameProcessorConfig((byte)24);
            config.context = applicationContext;
            config.resolver = applicationContext.getContentResolver();
            created.delegate = config;
            sharedInstance = created;
         }

         holder = sharedInstance;
      }
      return holder;
   }

   @Override
   public final PlaybackState currentState() {
      // Requires delegate to be a PlaybackStateImpl.
      return (PlaybackStateImpl)delegate;
   }

   @Override
   public final void accept(Object clientArg, Object taskArg) {
      // Sends the request to the restore-credential service as a raw Binder transaction with code
      // 4: interface token, then a 1 marking a present parcelable followed by the request, then
      // the callback binder that receives the result through taskSource.
      try {
         CredentialRequest request = (CredentialRequest)delegate;
         BaseServiceClient client = (RestoreCredentialServiceClient)clientArg;
         TaskSource taskSource = (TaskSource)taskArg;
         TaskCallback callback = new TaskCallback(taskSource);
         ServiceProxy proxy = (ServiceProxy)(ServiceBinder)client.getService();
         Parcel data = Parcel.obtain();
         data.writeInterfaceToken("com.google.android.gms.auth.blockstore.restorecredential.internal.IRestoreCredentialService");
         int version = RequestCodes.VERSION;
         data.writeInt(1);
         request.writeToParcel(data, 0);
         data.writeStrongBinder(callback);
         Parcel reply = Parcel.obtain();
         try {
            proxy.remote.transact(4, data, reply, 0);
            // readException rethrows any exception the remote side wrote into the reply.
            reply.readException();
         } finally {
            data.recycle();
            reply.recycle();
         }
      } catch (Throwable thrown) {
         // Every Throwable, including checked ones such as RemoteException, is rethrown unchanged
         // rather than wrapped.
         throw rethrow(thrown);
      }
   }

   @Override
   public final void seekToPosition(long position) {
      // Unlike updatePosition, this also starts the scheduler and submits a message with code 4
      // after moving the position.
      PlayerSession session = (PlayerSession)delegate;
      session.details.seekTo(position);
      Scheduler scheduler = session.scheduler;
      // getClass() here only forces a NullPointerException if the scheduler is null.
      scheduler.getClass();
      scheduler.start();
      scheduler.queue.enqueue(null, 4, 0, 0).submit();
   }

   @Override
   public final void deliverIntentSenderResult(Object result) {
      IntentSenderResult senderResult = (IntentSenderResult)result;
      ViewHolder host = (ViewHolder)delegate;
      // pollFirst takes the oldest pending launch, so results are matched to launches in start
      // order; an empty queue yields null and the result is logged and dropped.
      PendingIntentSender pending = (PendingIntentSender)host.pendingIntentSenders.pollFirst();
      if (pending == null) {
         Log.w("FragmentManager", "No IntentSenders were started for " + this);
      } else {
         String who = pending.who;
         int requestCode = pending.requestCode;
         SheetController fragment = host.store.findFragment(who);
         // The fragment is looked up by its who key at delivery time, so a fragment removed since
         // the launch drops the result with a warning.
         if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
         } else {
            fragment.onResult(requestCode, senderResult.resultCode, senderResult.data);
         }
      }
   }

   @Override
   public final void updatePosition(long position) {
      ((PlayerSession)delegate).details.setPosition(position);
   }

   /**
    * Turns a MediaLoadRequest into Cast load options: base options come from the SentinelType
    * delegate, subtitle entries of the item become MediaTrack entries, and a fresh MediaInfo is
    * built with metadata taken from request.metadata. Returns null after logging when the base
    * MediaInfo is missing or its stream type is outside -1 to 2.
    */
   @Override
   public final MediaLoadOptions buildCastRequest(MediaLoadRequest request) {
      request.getClass();
      MediaLoadOptions options = ((SentinelType)delegate).resolveOptions(request);
      MediaItem2 item = request.item;

      List subtitleMediaTracks;
      ItemList subtitleTracks;

      if (item != null && (subtitleTracks = item.tracks) != null) {
         ArrayList<MediaTrack> mediaTracks = new ArrayList<>();
         subtitleMediaTracks = mediaTracks;

         int size = subtitleTracks.size();
         int index = 0;
         int position = 0;
         while (position < size) {
            Object element = subtitleTracks.get(position);
            position++;
            // index counts every element, kept or not, so track ids follow position in the
            // original list.
            int nextIndex = index + 1;
            // Stops index from wrapping negative if the list holds more than Integer.MAX_VALUE
            // elements.
            if (index < 0) {
               CollectionChecks.throwIndexOverflow();
               throw null;
            }

            DownloadItemInfo subtitle = (DownloadItemInfo)element;
            MediaTrack track = null;
            String title = subtitle.title;
            // Only entries whose title equals text/vtt or application/ttml+xml become tracks; that
            // same title is used as the track content type.
            if (ObjectUtils2.areEqual(title, "text/vtt") || ObjectUtils2.areEqual(title, "application/ttml+xml")) {
               // Ids are offset by 1000000000; the third entry gets 1000000002 even when the first
               // two were skipped.
               long trackId = (long) index + 1000000000L;
               String trackContentId = subtitle.uri.toString();
               String trackContentType = subtitle.title;
               if (trackContentType == null) {
                  LoaderConstants.error("Required value was null.");
                  return null;
               }

               String mimeType = subtitle.mimeType;
               // A missing mimeType falls back to und, while a missing language stays null.
               String trackLanguage = mimeType != null ? mimeType : "und";
               String language = subtitle.language;
               String trackName = language != null ? language : null;
               track = new MediaTrack(trackId, 1, trackContentId, trackContentType, trackName, trackLanguage, 1, null, null);
            }

            if (track != null) {
               mediaTracks.add(track);
            }
            index = nextIndex;
         }
      } else {
         subtitleMediaTracks = null;
      }

      // EmptyList stands in for no tracks; the final MediaInfo receives null instead of an empty
      // list.
      List tracks = subtitleMediaTracks == null ? EmptyList.INSTANCE : subtitleMediaTracks;
      // HLS is recognised only by the item's mimeType being application/x-mpegURL; a null item
      // counts as not HLS.
      boolean isHls = ObjectUtils2.areEqual(item != null ? item.mimeType : null, "application/x-mpegURL");
      MediaInfo info = options.mediaInfo;

      if (info == null) {
         LoaderConstants.error("Required value was null.");

         return null;
      }

      String contentId = info.c();

      int streamType = info.C;

      // Only stream types -1 through 2 pass; anything else logs a warning and returns null.
      if (streamType < -1 || streamType > 2) {
         LoaderConstants.warn("invalid stream type");

         return null;
      }

      // Both segment formats are set only for HLS and stay null otherwise.
      String videoSegmentFormat = isHls ? "mpeg2_ts" : null;
      String hlsSegmentFormat = isHls ? "ts_aac" : null;
      String mediaLabel = info.D;
      if (mediaLabel == null) {
         mediaLabel = null;
      }

      String entityId = info.P;
      if (entityId == null) {
         entityId = null;
      }

      MetadataBuilder metadata = new MetadataBuilder(2);
      Constants details = request.metadata;
      details.getClass();
      CharSequence title = details.title;
      if (title != null) {
         metadata.putString("com.google.android.gms.cast.metadata.TITLE", title.toString());
      }

      CharSequence subtitleText = details.subtitle;
      String seriesTitle;
      // The secondary title falls back from subtitle to artist to albumTitle, and the chosen value
      // fills three metadata keys.
      if (subtitleText == null || (seriesTitle = subtitleText.toString()) == null) {
         CharSequence artist = details.artist;
         if (artist != null) {
            seriesTitle = artist.toString();
         } else {
            CharSequence albumTitle = details.albumTitle;
            seriesTitle = albumTitle != null ? albumTitle.toString() : null;
         }
      }

      if (seriesTitle != null) {
         metadata.putString("com.google.android.gms.cast.metadata.SERIES_TITLE", seriesTitle);
         metadata.putString("com.google.android.gms.cast.metadata.SUBTITLE", seriesTitle);
         metadata.putString("com.google.android.gms.cast.metadata.STUDIO", seriesTitle);
      }

      Number episodeNumber = details.episodeNumber;
      if (episodeNumber != null) {
         int episode = episodeNumber.intValue();
         MetadataBuilder.checkKey(2, "com.google.android.gms.cast.metadata.EPISODE_NUMBER");
         metadata.extras.putInt("com.google.android.gms.cast.metadata.EPISODE_NUMBER", episode);
      }

      Uri artworkUri = details.artworkUri;
      if (artworkUri != null) {
         // Artwork is added with width and height 0.
         ImageItem image = new ImageItem(artworkUri, 0, 0);
         metadata.images.add(image);
      }

      JSONObject customData = info.S;
      String customDataJson = null;

      if (customData != null) {
         customDataJson = customData.toString();
      }

      // The assembled MediaInfo goes through validateMediaRequest before being returned.
      return (new TaggedHolder2(new MediaInfo(contentId, streamType, mediaLabel, metadata, -1L, !tracks.isEmpty() ? tracks : null, null, customDataJson, null, null, null, null, -1L,
              null, entityId, hlsSegmentFormat, videoSegmentFormat))).validateMediaRequest();
   }

   /**
    * Reads the packed offset from the OffsetProvider, adds its x to the anchor's left and its y to
    * the anchor's top, fits each coordinate into the window along its axis, and packs both results
    * into one long. Only the horizontal fit uses the layout direction; the vertical fit always
    * passes true. For example offset x 10, y 20 with anchor left 100, top 50 asks for x 110 and y
    * 70 before fitting.
    */
   @Override
   public final long calculatePosition(IntBounds anchorBounds, long windowSize, LayoutDirection layoutDirection, long contentSize) {
      // Both halves are unpacked as signed ints; on repacking, the y result is masked with
      // 0xffffffffL so a negative y cannot sign-extend over the x bits.
      long offset = ((IntPoint)((OffsetProvider)delegate).invoke()).packedValue;
      // x in the high 32 bits, y in the low 32 bits
      return (long) PositionUtils.fitInWindow(anchorBounds.left + (int) (offset >> 32), (int) (contentSize >> 32), (int) (windowSize >> 32), layoutDirection == LayoutDirection.Ltr) << 32
              | PositionUtils.fitInWindow(anchorBounds.top + (int) (offset & 0xffffffffL), (int) (contentSize & 0xffffffffL), (int) (windowSize & 0xffffffffL), true) & 0xffffffffL;
   }

   /**
    * Writes the media id and both strings into the session details, then commits the edit keyed by
    * the updated details.
    */
   @Override
   public final void updateDetails(MediaId mediaId, String first, String second) {
      PlayerSession session = (PlayerSession)delegate;
      MediaDetails details = session.details;
      Duration3.setDetails(details, mediaId, first, second);
      session.editor.commitEdit(details.toKey());
   }

   @Override
   public final MediaLoadRequest restoreRequest(MediaLoadOptions options) {
      return ((SentinelType)delegate).restoreRequest(options);
   }

   @Override
   public final Entry[] getEntries() {
      return (Entry[])delegate;
   }

   /**
    * Passes the change straight to the session details; nothing is committed here, unlike
    * updateDetails.
    */
   @Override
   public final void applyChange(int change, FrameInfo frame, int start, int end) {
      Duration3.setFrameDetails(((PlayerSession)delegate).details, change, frame, start, end);
   }

   /**
    * Requires delegate to be a Parcel; writeFloatValue and writeScalar rely on the same rule.
    */
   public final void writeByteValue(byte value) {
      ((Parcel)delegate).writeByte(value);
   }

   /**
    * Only reschedules the editor's timer; the details are left untouched.
    */
   @Override
   public final void clearSession() {
      ((PlayerSession)delegate).editor.rescheduleTimer();
   }

   @Override
   public final void notifyListener(ContinueLoadParameters parameters) {
      Registry registry = (Registry)delegate;
      // The registry passes itself to its own dispatcher.
      registry.dispatcher.notifyListener(registry);
   }

   @Override
   public final void applyDetails(MediaId mediaId, String first, String second, CaptionInfo caption) {
      PlayerSession session = (PlayerSession)delegate;
      MediaDetails details = session.details;
      Duration3.setDetails(details, mediaId, first, second);
      MultiTypeHolder editor = session.editor;
      // caption is stored on the details before reporting, so the report and later reads of the
      // details carry it.
      details.caption = caption;
      editor.reportEditingError(details.toKey(), caption);
   }

   public final void writeFloatValue(float value) {
      ((Parcel)delegate).writeFloat(value);
   }

   /**
    * Writes a kind byte from the scalar's type bits, 1L << 32 giving 1, 2L << 32 giving 2 and
    * anything else 0, followed by the float value only when the type bits are nonzero.
    */
   public final void writeScalar(long scalar) {
      long type = PackedFloat.typeBits(scalar);
      byte kind = 0;
      if (!BitCompare.equalBits(type, 0L)) {
         if (BitCompare.equalBits(type, 4294967296L)) {
            kind = 1;
         } else if (BitCompare.equalBits(type, 8589934592L)) {
            kind = 2;
         }
      }

      this.writeByteValue(kind);
      if (!BitCompare.equalBits(PackedFloat.typeBits(scalar), 0L)) {
         this.writeFloatValue(PackedFloat.floatValue(scalar));
      }
   }

   public final Preferences getValueHolder() {
      // Requires delegate to be an AtomicRef holding a Preferences value.
      return (Preferences)((AtomicRef)delegate).getValue();
   }

   @Override
   public final void release() {
   }

   /**
    * With a dispatcher count of exactly 1 the result is a constant true flow; otherwise it is a
    * snapshot state starting at false, with a StateUpdater holding that state and this holder
    * registered on the dispatcher.
    */
   public final FlowHolder createFutureResult() {
      Dispatcher dispatcher = Dispatcher.getDefault();
      if (dispatcher.getCount() == 1) {
         return new ConstantFlow(true);
      }

      State state = ParcelWriter.createSnapshotState(Boolean.FALSE);
      dispatcher.registerCallback(new StateUpdater(state, this));
      return state;
   }

   /**
    * Always reports zero.
    */
   @Override
   public final int size() {
      return 0;
   }

   /**
    * Decides whether a media-session caller may connect: the package must exist, then the system
    * uid 1000, this process's own uid, or either of two permissions grants access; failing those,
    * the package must own one of the enabled notification listeners.
    */
   public final boolean isAllowedPackage(CallerInfo callerInfo) {
      FrameProcessorConfig config = (FrameProcessorConfig)delegate;
      CallerIdentity caller = callerInfo.identity;
      config.getClass();
      int uid = caller.uid;
      String packageName = caller.packageName;

      ApplicationInfo applicationInfo;
      try {
         // An unknown package is logged and rejected instead of letting NameNotFoundException
         // escape.
         applicationInfo = ((Context)config.context).getPackageManager().getApplicationInfo(packageName, 0);
      } catch (PackageManager.NameNotFoundException e) {
         ViewModelScope.logDebug("MediaSessionManager", "Package " + packageName + " doesn't exist");
         return false;
      }

      if (applicationInfo == null) {
         return false;
      }

      if (uid == 1000 || uid == android.os.Process.myUid()
              || config.hasPermission(caller, "android.permission.STATUS_BAR_SERVICE")
              || config.hasPermission(caller, "android.permission.MEDIA_CONTENT_CONTROL")) {
         return true;
      }

      // The setting is a colon-separated list of flattened component names; an entry that does not
      // unflatten is skipped, and an absent setting means no match.
      String listeners = Settings.Secure.getString((ContentResolver)config.resolver, "enabled_notification_listeners");
      if (listeners != null) {
         String[] components = listeners.split(":");
         for (int index = 0; index < components.length; ++index) {
            ComponentName componentName = ComponentName.unflattenFromString(components[index]);
            if (componentName != null && componentName.getPackageName().equals(packageName)) {
               return true;
            }
         }
      }

      return false;
   }

   public final void refreshTrackGroups() {
      // pendingCount must count controller reports still outstanding; only the call that brings it
      // to zero or below builds the list, so if it starts at 3 the first two calls return early.
      Registry registry = (Registry)delegate;
      if (--registry.pendingCount > 0) {
         return;
      }

      int total = 0;
      // Two passes: the first sums group counts to size the array, the second copies groups in
      // controller order; prepare() runs before each read of trackGroups.
      for (Controller controller : registry.controllers) {
         controller.prepare();
         total += controller.trackGroups.length;
      }

      Track[] tracks = new Track[total];
      int position = 0;
      for (Controller controller : registry.controllers) {
         controller.prepare();
         int count = controller.trackGroups.length;

         for (int index = 0; index < count; ++index) {
            controller.prepare();
            tracks[position++] = controller.trackGroups.get(index);
         }
      }

      // The new TrackList replaces the old one before the dispatcher commits, so the commit sees
      // it.
      registry.trackList = new TrackList(tracks);
      registry.dispatcher.commit(registry);
   }

   /**
    * Keys registered in the type map with a type other than 1 are rejected with a warning and
    * nothing is stored; unregistered and type-1 keys go into the delegate Bundle as a
    * CharSequence.
    */
   public final void putStringMetadata(String key, String value) {
      KeyTypeMap keyTypes = MediaMetadataCompat.D;
      if (keyTypes.containsKey(key) && ((Integer)keyTypes.get(key)).intValue() != 1) {
         LoaderConstants.warn(BuilderUtils.buildMessage("The ", key, " key cannot be used to put a String"));
      } else {
         ((Bundle)delegate).putCharSequence(key, value);
      }
   }

   /**
    * Installs newState with a compare-and-set loop and returns whatever state ends up stored. An
    * empty or placeholder current state is replaced, a PreferenceState only by a strictly higher
    * version, an ErrorState logs and returns null, and any other unlisted type throws.
    */
   public final Preferences updateState(Preferences newState) {
      newState.getClass();
      AtomicRef state = (AtomicRef)delegate;
      Object current;
      Preferences result;
      do {
         current = state.getValue();
         result = (Preferences)current;
         if (!(result instanceof EmptyState) && !ObjectUtils2.areEqual(result, Placeholders.EMPTY)) {
            if (!(result instanceof PreferenceState)) {
               if (!(result instanceof ReadableState)) {
                  if (result instanceof ErrorState) {
                     LoaderConstants.error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542");
                     return null;
                  }
                  DebugShaderListener.throwUnsupported();
                  return null;
               }
               // keep the state that is already being read
               continue;
            }

            // When the version is not newer, continue jumps to the loop condition with result
            // equal to current, so the CAS stores the same object and the loop ends with the
            // existing state; stored version 5 against new version 5 keeps the stored one.
            if (newState.version <= ((PreferenceState)result).version) {
               continue;
            }
         }

         // If another thread changed the reference since it was read, the CAS fails and the whole
         // decision is made again against the new value.
         result = newState;
      } while(!state.compareAndSet(current, result));

      return result;
   }

   /**
    * Writes a length-delimited field: the tag with wire type 2, then the message's byte size, then
    * the body. The size is computed first because it precedes the body, and the encoder writes the
    * body through this holder.
    */
   public final void writeMessage(int fieldNumber, Object value, FieldEncoder encoder) {
      MessageObject message = (MessageObject)value;
      CodedWriter writer = (CodedWriter)delegate;
      writer.writeTag(fieldNumber, 2);
      int size = message.sizeOf(encoder);
      writer.writeSize(size);
      encoder.encode(message, this);
   }

   /**
    * Throws the given Throwable as is; the cast to T is erased, so checked exceptions pass without
    * wrapping or a throws clause. It never returns, and its return type only lets callers write
    * throw rethrow(...).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
