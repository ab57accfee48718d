/*
 * Prepares the tracks of one playback item and turns its accumulated selections into a
 * MediaManifest. The constructor sets sourceType from the factory and wires a
 * RendererTrackSelector to this request. prepare stores the listener once; for a source with a
 * factory it creates a PlaylistLoader, and without one it posts a CallbackRunnable.
 * prepareInternal needs the loader's streams and manifest. It allocates the chunk lists, runs
 * loadPeriod for each stream, sets the prepared flags and posts a PrepareTask. updateTrack and
 * loadPeriod fill pendingChunks, buildManifest flattens them per stream, and release shuts down
 * the loader, renderer and periods.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.util.SparseIntArray;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/** Prepares the tracks of a playback item and builds a manifest of the selected streams. */
public final class Request {

  static {
    // Starts from SelectionParameters.DEFAULT, allows adaptation across MIME types and turns off
    // forced lowest bitrate.
    SelectionParameters defaults = SelectionParameters.DEFAULT;
    SelectionParametersBuilder builder = new SelectionParametersBuilder(defaults);
    builder.allowMixedMimeAdaptiveness = true;
    builder.forceLowestBitrate = false;
    DEFAULT_PARAMETERS = new SelectionParameters(builder);
  }

  public final PlaybackItem mediaItem;
  public final DataSourceFactory dataSourceFactory;
  public final byte sourceType;
  public final RendererTrackSelector renderer;
  public final Handler handler;
  public final SparseIntArray pidCounts;

  public final PeriodSet periods;

  public Listener callback;
  public PlaylistLoader playlistLoader;
  public TrackGroups[] chunkSources;
  public StreamFormat[] streamFormats;
  /**
   * Indexed [stream][entry of periods]; each list gathers the TrackChoice selections for that
   * pair. unmodifiableChunks holds read-only views of these same lists, so it sees every later
   * change.
   */
  public List[][] pendingChunks;
  public List[][] unmodifiableChunks;
  /**
   * prepared is set by both prepare paths, and initialized only on the sourceType 2 path.
   */
  public boolean prepared;
  public boolean initialized;

  public Request(
      SourceSpec source,
      DataSourceFactory dataSourceFactory,
      SelectionParameters trackSelectionParameters,
      PeriodSet periodSet) {
    mediaItem = Objects.requireNonNull(source.mediaItem);
    this.dataSourceFactory = dataSourceFactory;
    // 0 means no factory, 1 a ProgressiveDataSourceFactory, and 2 any other factory;
    // prepareInternal, getPeriodCount and buildManifest branch on this value.
    sourceType =
        dataSourceFactory == null
            ? (byte) 0
            : (dataSourceFactory instanceof ProgressiveDataSourceFactory
                ? (byte) 1
                : (byte) 2);
    Object isRendererCapabilities = RendererTrackSelector.DEFAULT;
    ComponentFactory clock = new ComponentFactory((byte) 1);
    this.renderer =
        new RendererTrackSelector(trackSelectionParameters, clock, null);
    this.periods = periodSet;
    this.pidCounts = new SparseIntArray();
    ListenerTask trackSelectorInitializer =
        new ListenerTask(
            this.renderer,
            (byte) 18);
    // The selector must not have a load handler yet, because this request installs its own
    // ListenerTask next.
    Checks.check(this.renderer.loadHandler == null);
    this.renderer.loadHandler = trackSelectorInitializer;
    this.renderer.clock = DefaultSchedule.DEFAULT;
    this.renderer.activePolicy = this.renderer.initialPolicy;
    this.handler = HandlerFactory.createHandler(null);

    Object defaults = DefaultValues.DEFAULT;
  }

  /**
   * Only a sourceType 2 request that has passed through prepareInternal satisfies all three
   * checks.
   */
  public void checkPrepared() {
    Checks.check(sourceType == 2);
    Checks.check(prepared);
    Checks.check(initialized);
  }

  public MediaManifest buildManifest(String id, byte[] data) {
    List streams;
    PlaybackItem item = this.mediaItem;
    Uri uri = item.uri;
    String mimeType = MimeCodes.normalize(item.mimeType);
    DrmSchemeConfig key = item.drmConfig;
    // The manifest gets its own copy of the key set id, or null when there is no DRM config or no
    // key set id.
    byte[] copy =
        key != null
            ? (key.keySetId != null
                    ? Arrays.copyOf(key.keySetId, key.keySetId.length)
                    : null)
            : null;
    String language = item.language;
    // Only sourceType 2 yields streams. For each stream i, the lists of every periods entry are
    // concatenated and passed to stream i's filterTracks. With 2 streams and 3 entries, six lists
    // give two filterTracks calls.
    if (this.sourceType == 2) {
      checkPrepared();
      List selectedStreams = new ArrayList();
      ArrayList periodChunks = new ArrayList();
      int i = 0;
      int length = this.pendingChunks.length;
      while (i < length) {
        // The scratch list is reused, so it is emptied first to keep one stream's selections out
        // of the next stream's filter.
        periodChunks.clear();
        for (List chunks : this.pendingChunks[i]) {
          periodChunks.addAll(chunks);
        }
        selectedStreams.addAll(this.playlistLoader.streams[i].filterTracks(periodChunks));
        i++;
      }
      streams = selectedStreams;
    } else {
      IndexedIterableView injection = ItemList.EMPTY_VIEW;
      streams = EmptyLists.EMPTY;
    }
    return new MediaManifest(
        id,
        uri,
        mimeType,
        streams,
        copy,
        language,
        data,
        null,
        null);
  }

  /**
   * For sourceType 0 this returns 0 without checking; otherwise it requires prepared and returns
   * the loader's stream count.
   */
  public int getPeriodCount() {
    boolean alwaysFalse = false;
    byte type = this.sourceType;
    if (type == 0) {
      return 0;
    }
    Checks.check(type != 0 ? true : alwaysFalse);
    Checks.check(this.prepared);
    return this.playlistLoader.streams.length;
  }

  /**
   * Must run after the PlaylistLoader has streams and a manifest. The PrepareTask learns whether
   * the sourceType 2 path ran (n == 1); sourceType 1 only needs a timeline.
   */
  public void prepareInternal() {
    int n;
    Objects.requireNonNull(this.playlistLoader);
    Objects.requireNonNull(this.playlistLoader.streams);
    Objects.requireNonNull(this.playlistLoader.manifest);
    n = 0;
    byte b = this.sourceType;
    if (b == 2) {
      Class listClass = List.class;
      n = this.playlistLoader.streams.length;
      int periodCount = periods.size();
      // Both grids are streams × periods entries, so 2 streams and 3 entries give 6 empty lists,
      // each with a read-only view.
      this.pendingChunks =
          (List[][])
              Array.newInstance((Class<?>) listClass, n, periodCount);
      this.unmodifiableChunks =
          (List[][])
              Array.newInstance((Class<?>) listClass, n, periodCount);
      int n3 = 0;
      while (n3 < n) {
        int n4 = 0;
        while (n4 < periodCount) {
          this.pendingChunks[n3][n4] = new ArrayList();
          this.unmodifiableChunks[n3][n4] = Collections.unmodifiableList(this.pendingChunks[n3][n4]);
          ++n4;
        }
        ++n3;
      }
      this.chunkSources = new TrackGroups[n];
      this.streamFormats = new StreamFormat[n];
      int i = 0;
      while (i < n) {
        // chunkSources[i] is set before loadPeriod(i), which reads it. That call also seeds
        // pendingChunks[i] and must yield non-null formats.
        this.chunkSources[i] = this.playlistLoader.streams[i].createTrackGroups();
        StreamFormat format = (StreamFormat) this.loadPeriod(i).formats;
        Objects.requireNonNull(format);
        this.streamFormats[i] = format;
        ++i;
      }
      this.prepared = true;
      this.initialized = true;
      n = 1;
    } else {
      Checks.check(b == 1);
      Objects.requireNonNull(this.playlistLoader.timeline);
      this.prepared = true;
    }
    PrepareTask prepareTask = new PrepareTask(this, n != 0);
    this.handler.post(prepareTask);
  }

  /**
   * A second call fails the check because the callback is already set. Without a factory, no
   * loader is created and the listener is reached through a runnable posted to the handler.
   */
  public void prepare(Listener listener) {
    Checks.check(this.callback == null);
    this.callback = listener;
    if (this.sourceType != 0) {
      this.playlistLoader =
          new PlaylistLoader(
              Objects.requireNonNull(this.dataSourceFactory),
              this);
      return;
    }
    CallbackRunnable sourceRunnable =
        new CallbackRunnable(this, listener, (byte) 3);
    this.handler.post(sourceRunnable);
  }

  /**
   * The loader is marked released and sent message 4 only the first time, while the renderer and
   * periods are released on every call.
   */
  public void release() {
    PlaylistLoader playlistLoader = this.playlistLoader;
    if (playlistLoader != null && !playlistLoader.released) {
      playlistLoader.released = true;
      playlistLoader.handler.sendEmptyMessage(4);
    }
    this.renderer.releaseResources();
    this.periods.release();
  }

  /**
   * Clears stream i's lists, then selects once with the base parameters and once more for each
   * override added alone. Those selections accumulate and merge by group in loadPeriod. The
   * renderer keeps the parameters of the last pass. A TrackException surfaces as
   * IllegalStateException.
   */
  public void updateTrack(int i, SelectionParameters trackSelectionParameters) {
    try {
      this.checkPrepared();
      this.checkPrepared();
      for (int j = 0; j < this.periods.size(); ++j) {
        this.pendingChunks[i][j].clear();
      }
      RendererTrackSelector track = this.renderer;
      track.setParameters(trackSelectionParameters);
      this.loadPeriod(i);
      Iterator iterator =
          trackSelectionParameters.overrides.getEntries().entryIterator();
      while (iterator.hasNext()) {
        TrackOverride override = (TrackOverride) iterator.next();
        SelectionParametersBuilder builder = new SelectionParametersBuilder(trackSelectionParameters);
        builder.addOverride(override);
        track.setParameters(builder.build());
        this.loadPeriod(i);
      }
    } catch (TrackException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Runs track selection for stream i against the renderers of periods and the period id from the
   * manifest. Each non-null selection n is merged into pendingChunks[i][n], and the raw result is
   * returned.
   */
  public SelectionResult loadPeriod(int i) {
    PeriodRenderer[] renderers = this.periods.getPeriodArray();
    TrackGroups trackGroups = this.chunkSources[i];
    PeriodId mediaPeriodId =
        new PeriodId(playlistLoader.manifest.getPeriodId(i));
    SelectionResult selectionResult = this.renderer.selectTracks(
            renderers, trackGroups, mediaPeriodId, playlistLoader.manifest);
    int n = 0;
    while (n < selectionResult.count) {
      TrackChoice selection = ((TrackChoice[]) selectionResult.selections)[n];
      if (selection != null) {
        List chunks = this.pendingChunks[i][n];
        int n2 = 0;
        while (n2 < chunks.size()) {
          TrackChoice trackSelection = (TrackChoice) chunks.get(n2);
          // pidCounts serves as a scratch sorted set, since SparseIntArray keeps its keys
          // ascending. For earlier formats {2, 0} and new {1, 2}, the keys become 0, 1, 2, so the
          // merged choice holds [0, 1, 2]. Only the first choice with the same group is replaced.
          if (trackSelection.groupId().equals(selection.groupId())) {
            // Same group: replace the earlier selection by one holding the formats of both.
            SparseIntArray sparseIntArray = this.pidCounts;
            sparseIntArray.clear();
            int j = 0;
            while (j < trackSelection.length()) {
              this.pidCounts.put(trackSelection.formatAt(j), 0);
              ++j;
            }
            j = 0;
            while (j < selection.length()) {
              this.pidCounts.put(selection.formatAt(j), 0);
              ++j;
            }
            int[] formats = new int[this.pidCounts.size()];
            j = 0;
            while (j < this.pidCounts.size()) {
              formats[j] = this.pidCounts.keyAt(j);
              ++j;
            }

            MergedTrackChoice mergedSelection =
                new MergedTrackChoice(trackSelection.groupId(), formats, null, (byte) 0);
            chunks.set(n2, mergedSelection);
            break;
          }
          ++n2;
        }
        // n2 reaches the list size only when no choice with the same group was found, so the
        // selection is appended as new.
        if (n2 == chunks.size()) {
          chunks.add(selection);
        }
      }
      ++n;
    }
    return selectionResult;
  }

  public static final SelectionParameters DEFAULT_PARAMETERS;
}
