/*
 * Builds the Compose screens that list one anime's offline downloads: a full screen with a top
 * bar, language, range and sort state and a delete dialog; a single-column list section; a
 * two-pane summary row; a header with image, size line and play button; and a strip of sort,
 * language and range chips. DownloadListScreen owns the state and derives the language list, the
 * language-filtered and 100-episode-chunked episodes and the matching watch progress, then hands
 * them to a content block rendered inside a constraints box. DownloadListSection and
 * DownloadSummaryRow pass the same inputs into lambdas that fill lazy columns, and addEpisodeItems
 * adds the episode rows. Selection mode and the selected id set are shared MutableState values
 * changed through the three static toggle helpers. Every composable opens a restart group, skips
 * its body when all compared inputs report unchanged, and re-registers itself with the same
 * arguments when the group ends.
 */
package unnamed;

import android.content.Context;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ZIndexModifierKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;

import coil3.request.ImageRequest;
import coil3.request.ImageRequestsKt;

import com.soltetor.android.R;
import com.soltetor.model.download.DownloadAnimeGroup;
import com.soltetor.model.download.OfflineDownloadMetadataKt;
import com.soltetor.navigation.Route;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Holds only static composables and selection helpers; no member keeps instance state, so every
 * piece of screen state lives in the composer's remembered slots or in MutableState objects passed
 * in by the caller.
 */
public abstract class DownloadListScreens {
    /**
     * Lays out the whole download list as one full-size lazy column with 20 of bottom padding,
     * whose rows come from a single remembered DownloadScreenContent lambda holding every input.
     * The lambda is rebuilt only when one of the inputs it captures reports a change, so scrolling
     * or recomposing the parent with equal values reuses the old lambda and the lazy column does
     * not rebuild its item set. The scroll state is passed straight through to the lazy column.
     */
    public static final void DownloadListSection(final DownloadAnimeGroup transportRequest, final Brush brush,
            final Modifier modifier3, final List episodes, final List playerControlsMessages,
            final List visibleEpisodes, final SortOrder sortOrder, final List languages, final ArrayList ranges,
            final String selectedRange, final boolean hasRanges, final String selectedLanguage,
            final Function1 onLanguageSelected, final boolean selectionMode, final Set selectedIds,
            final LazyListState scrollState, final Function1 onSortOrderChange, final Function1 onRangeSelected,
            final Function1 onPlayEpisode, final Function1 onResumeEpisode, final Function1 onEpisodeClick,
            final Function2 onEpisodeAction, final Function0 onDeleteSelected, final Function0 onToggleSelection,
            final Function1 onToggleEpisode, final Function1 onDeleteEpisode, Composer composer, final int changed) {
        composer.startRestartGroup(-1231842807);
        // Packs one 3-bit change slot per parameter, starting at bit 1: a slot holds 4 (binary
        // 100) when the composer sees a new value and 2 (binary 010) when the value is unchanged.
        // For example brush sits in bits 4 to 6, so a new brush adds 32 and an equal one adds 16.
        // Caller-supplied bits from changed are ORed in first, so they can mark slots before the
        // composer is asked.
        int dirty = changed | (composer.changedInstance(transportRequest) ? 4 : 2)
                | (composer.changedInstance(brush) ? 32 : 16) | (composer.changed(modifier3) ? 256 : 128)
                | (composer.changed(episodes) ? 2048 : 1024) | (composer.changed(playerControlsMessages) ? 16384 : 8192)
                | (composer.changed(visibleEpisodes) ? 131072 : 65536)
                | (composer.changed(sortOrder.ordinal()) ? 1048576 : 524288)
                | (composer.changed(languages) ? 8388608 : 4194304) | (composer.changed(ranges) ? 67108864 : 33554432)
                | (composer.changed(selectedRange) ? 536870912 : 268435456);
        // Continues the slot packing for the next ten parameters in a second word, because 32 bits
        // hold only ten 3-bit slots after bit 0; hasRanges starts again at bit 1 with 4 or 2.
        int dirty1 = (composer.changed(hasRanges) ? 4 : 2) | (composer.changed(selectedLanguage) ? 32 : 16)
                | (composer.changedInstance(onLanguageSelected) ? 256 : 128)
                | (composer.changed(selectionMode) ? 2048 : 1024) | (composer.changed(selectedIds) ? 16384 : 8192)
                | (composer.changed(scrollState) ? 131072 : 65536)
                | (composer.changedInstance(onSortOrderChange) ? 1048576 : 524288)
                | (composer.changedInstance(onRangeSelected) ? 8388608 : 4194304)
                | (composer.changedInstance(onPlayEpisode) ? 67108864 : 33554432)
                | (composer.changedInstance(onResumeEpisode) ? 536870912 : 268435456);
        // Third word for the remaining callbacks; the constant 0x180 fills the onDeleteSelected
        // slot (bits 7 to 9) with a fixed value, so that slot is never reported as changed by this
        // word.
        int dirty2 = 0x180 | (composer.changedInstance(onEpisodeClick) ? 4 : 2)
                | (composer.changedInstance(onEpisodeAction) ? 32 : 16)
                | (composer.changedInstance(onToggleSelection) ? 2048 : 1024)
                | (composer.changedInstance(onToggleEpisode) ? 16384 : 8192)
                | (composer.changedInstance(onDeleteEpisode) ? 131072 : 65536);
        boolean fallback = false;
        // The mask keeps the low bit of every slot plus bit 0; the masked word equals 0x12492492
        // only when each slot holds the unchanged value 2 and bit 0 is clear. Any changed input
        // therefore makes the body run, and otherwise shouldExecute may skip straight to the end
        // of the group.
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378
                || (dirty1 & 0x12492493) != 306783378 || (0x12493 & dirty2) != 74898, dirty & 1)) {
            // Same modifier chain on every run, so the lazy column always fills the space it is
            // given, whatever modifier3 asks for; modifier3 only reaches the content lambda.
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            PaddingValues contentPadding = DownloadListUi.paddingValues(0.0F, 0.0F, 0.0F, 20.0F, 7);
            // Each term tests one parameter's slot for the changed value (4 shifted to that slot,
            // e.g. 2048 for bits 10 to 12). transportRequest and brush are asked again through
            // changedInstance, so an identity change in either also forces a rebuild. Any true
            // term replaces the remembered content lambda below.
            boolean invalid = composer.changedInstance(transportRequest)
                    | ((dirty & 0x70) == 32 || composer.changedInstance(brush)) | (dirty & 0x1c00) == 2048
                    | (dirty & 0xe000) == 16384 | (dirty1 & 0x1c00) == 2048 | (dirty1 & 0xe000) == 16384
                    | (dirty1 & 0xe000000) == 67108864 | (dirty1 & 0x70000000) == 536870912
                    | (dirty2 & 0x1c00) == 2048 | (dirty & 0x380) == 256 | (dirty & 0x380000) == 1048576
                    | (dirty & 0x1c00000) == 8388608 | (dirty & 0xe000000) == 67108864
                    | (dirty & 0x70000000) == 536870912 | (dirty1 & 0xe) == 4 | (dirty1 & 0x70) == 32
                    | (dirty1 & 0x380) == 256 | (dirty1 & 0x380000) == 1048576 | (dirty1 & 0x1c00000) == 8388608
                    | (dirty & 0x70000) == 131072 | (dirty2 & 0xe) == 4 | (dirty2 & 0x70) == 32
                    | (dirty2 & 0xe000) == 16384 | ((dirty2 & 0x70000) == 131072 ? true : fallback);
            // Remembered slots are read by position, so this read must stay in the same order
            // relative to every other rememberedValue call in this function or the wrong cached
            // object is returned.
            Object content = composer.rememberedValue();
            // Empty means the slot has never been written, as on the first composition, so the
            // lambda is built then even when no input reports a change.
            if (invalid || content == Composer.Companion.getEmpty()) {
                DownloadScreenContent downloadScreenContent = new DownloadScreenContent(visibleEpisodes,
                        playerControlsMessages, selectionMode, selectedIds, onPlayEpisode, onEpisodeClick,
                        onEpisodeAction, onToggleEpisode, onDeleteEpisode, transportRequest, brush, episodes,
                        onResumeEpisode, onDeleteSelected, onToggleSelection, modifier3, sortOrder, languages, ranges,
                        selectedRange, hasRanges, selectedLanguage, onLanguageSelected, onSortOrderChange,
                        onRangeSelected);
                composer.updateRememberedValue(downloadScreenContent);
                content = downloadScreenContent;
            }
            // The flag word tells the lazy column which of its own parameters changed: dirty1 >>
            // 12 & 0x70 moves the scrollState slot from bits 16 to 18 down to bits 4 to 6, the
            // lazy column's second slot, and 0x186 marks the fixed arguments. Example: a new
            // scrollState gives 131072 in dirty1, which becomes 32 here.
            DownloadListUi.lazyColumn(fillMaxSize, scrollState, contentPadding, null, null, null, false, null,
                    (Function1) content, composer, dirty1 >> 12 & 0x70 | 0x186, 504);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when something read during this run can trigger
        // recomposition; when it is null there is nothing to re-register.
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The stored restart lambda calls this function again with exactly these arguments and
            // the original changed word, so a recomposition started from inside reproduces the
            // same inputs.
            scopeUpdate.updateScope(new DownloadListSectionRestart(transportRequest, brush, modifier3, episodes,
                    playerControlsMessages, visibleEpisodes, sortOrder, languages, ranges, selectedRange, hasRanges,
                    selectedLanguage, onLanguageSelected, selectionMode, selectedIds, scrollState, onSortOrderChange,
                    onRangeSelected, onPlayEpisode, onResumeEpisode, onEpisodeClick, onEpisodeAction,
                    onDeleteSelected, onToggleSelection, onToggleEpisode, onDeleteEpisode, changed));
        }
    }

    /**
     * Draws the header above the episode list: a rounded image card with a dark lower gradient,
     * the anime title, a "Downloaded • N episodes • size" line, and a row with the play or
     * continue button, an optional delete button and the selection toggle. Three derived values
     * are cached in remembered slots in a fixed order: the total size label, the image data and
     * the play target. Each is recomputed only when the inputs it depends on are flagged changed,
     * and the image request is then rebuilt from the chosen image data.
     */
    public static final void DownloadHeader(final DownloadAnimeGroup transportRequest, final Brush brush,
            final List episodes, final List playerControlsMessages, final boolean selectionMode,
            final Set selectedIds, final Function1 onPlayEpisode, final Function1 onResumeEpisode,
            final Function0 onDeleteSelected, final Function0 onToggleSelection, final Modifier modifier3,
            Composer composer, final int changed) {
        composer.startRestartGroup(1742101538);
        // Ten parameters fill the first change word in 3-bit slots from bit 1; episodes sits in
        // bits 7 to 9, so 256 there means the episode list changed.
        int dirty = changed | (composer.changedInstance(transportRequest) ? 4 : 2)
                | (composer.changedInstance(brush) ? 32 : 16) | (composer.changed(episodes) ? 256 : 128)
                | (composer.changed(playerControlsMessages) ? 2048 : 1024)
                | (composer.changed(selectionMode) ? 16384 : 8192) | (composer.changed(selectedIds) ? 131072 : 65536)
                | (composer.changedInstance(onPlayEpisode) ? 1048576 : 524288)
                | (composer.changedInstance(onResumeEpisode) ? 8388608 : 4194304)
                | (composer.changedInstance(onDeleteSelected) ? 67108864 : 33554432)
                | (composer.changedInstance(onToggleSelection) ? 536870912 : 268435456);
        // modifier3 gets its own word because the first one is full; only its 4 or 2 value is
        // compared.
        int dirty1 = composer.changed(modifier3) ? 4 : 2;
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2, dirty & 1)) {
            // Reading the context through the composition local makes this header recompose if the
            // local changes, and the same context is used for the file lookups and the image
            // request.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            int episodesBits = dirty & 0x380;
            // The size label depends only on the episode list, so it is recalculated only when the
            // episodes slot holds the changed value 256 or the slot is still empty.
            int sizeInvalid = episodesBits != 256 ? 0 : 1;
            Object sizeLabel = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (sizeInvalid != 0 || sizeLabel == empty) {
                Iterator iterator = episodes.iterator();
                long totalBytes = 0L;
                while (iterator.hasNext()) {
                    // Sums sizeBytes over every episode given, without regard to completion state,
                    // so partly downloaded entries count with whatever size they report.
                    totalBytes += ((EpisodeDownload) iterator.next()).sizeBytes;
                }
                // A zero or negative total, including an empty list, shows the fixed text "0 MB"
                // rather than formatting a number.
                if (totalBytes <= 0L) {
                    sizeLabel = "0 MB";
                } else {
                    // Bytes are divided by 1,048,576 to get binary megabytes. Example: 524,288,000
                    // bytes gives 500.0, which stays under 1024 and prints "500 MB"; 2,147,483,648
                    // bytes gives 2048.0, which is divided again by 1024 and prints "2.00 GB".
                    float megabytes = totalBytes / 1.048576E06F;
                    if (megabytes < 1024.0F) {
                        // Locale.US keeps the decimal point a dot whatever the device locale, and
                        // %.0f rounds to whole megabytes.
                        sizeLabel = String.format(Locale.US, "%.0f MB",
                                Arrays.copyOf(new Object[]{Float.valueOf(megabytes)}, 1));
                    } else {
                        sizeLabel = String.format(Locale.US, "%.2f GB",
                                Arrays.copyOf(new Object[]{Float.valueOf(megabytes / 1024.0F)}, 1));
                    }
                }
                composer.updateRememberedValue(sizeLabel);
            }
            String totalSize = (String) sizeLabel;
            // The image choice depends on files on disk and on the request's URLs, so it is
            // rebuilt whenever transportRequest itself is reported changed.
            boolean requestChanged = composer.changed(transportRequest);
            Object imageData = composer.rememberedValue();
            if (requestChanged || imageData == empty) {
                String key = transportRequest.getAnimeId();
                List requestEpisodes = transportRequest.getDownloads();
                // Only a positive AniList id can name a banner file; zero or a negative id becomes
                // null and no banner file name is built.
                int animeId = transportRequest.getAnilistId();
                Number number = animeId;
                String folder = DownloadImages.sanitizeName(key);
                if (animeId <= 0) {
                    number = null;
                }
                String bannerName;
                if (number != null) {
                    String idText = String.valueOf(number.intValue());
                    // Replaces any character outside letters, digits, dot, underscore and hyphen
                    // with an underscore, so the id is safe inside a file name. Example: id 21
                    // stays "21" and the name becomes "anime_21_banner.jpg".
                    Pattern pattern = Pattern.compile("[^A-Za-z0-9._-]");
                    String safeId = pattern.matcher(idText).replaceAll("_");
                    bannerName = "anime_" + safeId + "_banner.jpg";
                } else {
                    bannerName = null;
                }
                // The banner file lives in a folder named from the sanitized anime id; bannerName
                // may be null here when no positive AniList id exists.
                File bannerFile = DownloadImages.animeImageFile(context, folder, bannerName);
                Object banner = bannerFile;
                // A banner counts only if the file exists and has at least one byte, so an empty
                // file left by a failed write is ignored.
                if (!bannerFile.exists() || bannerFile.length() <= 0L) {
                    banner = null;
                }
                // The cover file is found from both the anime id and the AniList id, and it is
                // held in imageData so it can be the result when no banner exists.
                File coverFile = DownloadImages.animeCoverFile(context, transportRequest.getAnimeId(), animeId);
                imageData = coverFile;
                if (!coverFile.exists() || coverFile.length() <= 0L) {
                    imageData = null;
                }
                // Only the first entry of the request's download list is tried for a local
                // thumbnail; later episodes are never checked.
                EpisodeDownload firstEpisode = (EpisodeDownload) CollectionsKt.firstOrNull(requestEpisodes);
                String firstId = firstEpisode != null ? firstEpisode.id : null;
                File thumbnailFile;
                // The assignment inside the condition runs only when firstId is not null, and the
                // same existence and non-empty checks as for the banner decide whether the
                // thumbnail is usable.
                if (firstId == null || !(thumbnailFile = DownloadImages.episodeThumbnailFile(context, firstId)).exists()
                        || thumbnailFile.length() <= 0L) {
                    thumbnailFile = null;
                }
                // Banner file first, then cover file, episode thumbnail file and the remote images
                if (banner != null) {
                    imageData = banner;
                } else if (imageData == null) {
                    // Reached only when neither banner nor cover file is usable. The result may be
                    // a File or a String, and the image request accepts either as its data; a null
                    // result leaves the request without data.
                    if (thumbnailFile != null) {
                        imageData = thumbnailFile;
                    } else if (transportRequest.getCoverImage() != null) {
                        imageData = transportRequest.getCoverImage();
                    } else if (transportRequest.getBannerImage() != null) {
                        imageData = transportRequest.getBannerImage();
                    } else {
                        EpisodeDownload fallbackEpisode = (EpisodeDownload) CollectionsKt.firstOrNull(requestEpisodes);
                        if (fallbackEpisode != null && fallbackEpisode.metadata != null) {
                            imageData = fallbackEpisode.metadata.thumbnailImage;
                        } else {
                            imageData = null;
                        }
                    }
                }
                // Whatever was chosen, null included, is stored so the next composition with an
                // unchanged request reuses it without touching the file system.
                composer.updateRememberedValue(imageData);
            }
            // The play target depends on both the episode list (bits 7 to 9 equal 256) and the
            // watch-progress list (bits 10 to 12 equal 2048); either change recomputes it.
            int playInvalid = (episodesBits != 256 ? 0 : 1) | ((dirty & 0x1c00) != 2048 ? 0 : 1);
            Object play = composer.rememberedValue();
            if (playInvalid != 0 || play == empty) {
                // Only completed downloads can be played, so unfinished ones are dropped before
                // any matching.
                ArrayList completed = new ArrayList<>();
                for (Object item : episodes) {
                    if (((EpisodeDownload) item).isCompleted()) {
                        completed.add(item);
                    }
                }
                // The completed list is sorted once, and that order decides both which copy is
                // matched first within an episode number and which episode is the fallback.
                List sorted = CollectionsKt.sortedWith(completed, new EpisodeComparator((byte) 20));
                // Groups completed downloads by episode number, keeping the sorted order inside
                // each group, so a progress entry only has to scan the downloads that share its
                // episode number.
                LinkedHashMap byNumber = new LinkedHashMap<>();
                for (Object item : sorted) {
                    Integer episodeNumber = ((EpisodeDownload) item).metadata.episodeNumber;
                    Object group = byNumber.get(episodeNumber);
                    if (group == null) {
                        ArrayList newGroup = new ArrayList<>();
                        byNumber.put(episodeNumber, newGroup);
                        group = newGroup;
                    }
                    ((List) group).add(item);
                }
                // Progress entries are tried in the order set by their own comparator; the first
                // entry that has a matching completed download wins.
                Iterator filters = CollectionsKt.sortedWith(playerControlsMessages, new EpisodeComparator((byte) 21))
                        .iterator();
                play = null;
                while (filters.hasNext()) {
                    WatchProgress filterItem = (WatchProgress) filters.next();
                    List candidates = (List) byNumber.get(filterItem.episodeNumber);
                    EpisodeDownload match = null;
                    if (candidates != null) {
                        for (Object candidate : candidates) {
                            // Within one episode number, matchesFilter decides whether this
                            // download is the one the progress entry refers to; the first match in
                            // sorted order is used.
                            if (EpisodeSections.matchesFilter((EpisodeDownload) candidate, filterItem)) {
                                match = (EpisodeDownload) candidate;
                                break;
                            }
                        }
                    }
                    if (match != null) {
                        // A match produces a resume target: the button will say continue and the
                        // action gets this episode's id.
                        play = new PlayState(match.id, true);
                        break;
                    }
                }
                // With no progress match, the first completed episode in sorted order becomes a
                // play target without resume. With no completed episodes at all, the id is null
                // and the button is disabled below.
                if (play == null) {
                    EpisodeDownload firstCompleted = (EpisodeDownload) CollectionsKt.firstOrNull(sorted);
                    play = new PlayState(firstCompleted != null ? firstCompleted.id : null, false);
                }
                composer.updateRememberedValue(play);
            }
            PlayState playState = (PlayState) play;
            // The request is rebuilt when the chosen image data or the context changes; crossfade
            // is enabled so a new image fades in rather than replacing the old one at once.
            boolean requestInvalid = composer.changed(imageData) | composer.changed(context);
            Object request = composer.rememberedValue();
            if (requestInvalid || request == empty) {
                ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(context);
                imageRequestBuilder.data(imageData);
                ImageRequestsKt.crossfade(imageRequestBuilder, true);
                request = imageRequestBuilder.build();
                composer.updateRememberedValue(request);
            }
            ImageRequest imageRequest = (ImageRequest) request;
            // The outer column spans the given width with 15 of horizontal padding on each side
            // and stacks its children from the top.
            Modifier columnModifier = sc5.T(SizeKt.fillMaxWidth(modifier3, 1.0F), 15.0F, 0.0F, 2);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(),
                    composer, 0);
            // Emits the column's layout node: a new node is created only while the composer is
            // inserting, and an existing one is reused otherwise. Measure policy, composition
            // locals, key hash and the materialized modifier are then set on it; every child below
            // belongs to this node until its matching endNode.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            xz5.l(setPolicy, composer, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            xz5.l(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            xz5.l(setKeyHash, composer, keyHashValue);
            xz5.j(composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            xz5.l(setModifier, composer, materialized);
            Modifier base = Modifier.Companion;
            // The image card fills the width, is clipped to the card shape and drawn over the
            // surface color, so the gradient and image stay inside the rounded corners.
            Modifier bannerModifier = mx8.g(
                    ClipKt.clip(ScopeUtils.wrap(SizeKt.fillMaxWidth(base, 1.0F)),
                            f31.cardShape(composer)),
                    f31.surface(composer), RectangleShapeKt.getRectangleShape());
            MeasurePolicy bannerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int bannerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap bannerLocals = composer.getCurrentCompositionLocalMap();
            Modifier bannerMaterialized = ComposedModifierKt.materializeModifier(composer, bannerModifier);
            // Opens the box node for the image card; it is closed by the endNode after the
            // gradient, so the image and gradient overlap while the following spacers and text sit
            // below in the column.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            xz5.l(setPolicy, composer, bannerPolicy);
            xz5.l(setLocals, composer, bannerLocals);
            fc5.p(bannerKeyHash, composer, setKeyHash, composer);
            xz5.l(setModifier, composer, bannerMaterialized);
            String imageTitle = transportRequest.getAnimeTitle();
            ContentScale imageScale = ContentScale.Companion.getCrop();
            Modifier fill = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            // When a shared brush exists it is added to the image modifier through withBrush;
            // without one the image keeps only the fill modifier. The image is cropped to fill the
            // card.
            RemoteImage.render(imageRequest, imageTitle, fill.then(brush != null ? DownloadListUi.withBrush(base, brush) : base),
                    imageScale, composer, 1572864);
            // Two-stop vertical gradient from a fixed first color to black at 60 percent alpha,
            // drawn over the whole card on top of the image.
            Long[] gradient = new Long[2];
            long transparent = u21.h;
            gradient[0] = transparent;
            long shade = u21.b(0.6F, u21.black);
            gradient[1] = shade;
            List gradientColors = CollectionsKt.listOf(gradient);
            gj1.b(DownloadListUi.verticalGradient(gradientColors), fill, composer, 6);
            composer.endNode();
            SpacerKt.Spacer(mu6.f(base, 16.0F), composer, 0);
            String title = transportRequest.getAnimeTitle();
            TextStyle headline = DownloadListUi.headline(composer);
            FontWeight titleWeight = FontWeight.Companion.getBold();
            og7.b(title, null, DownloadListUi.onSurface(composer), 0L, titleWeight, null, 0L,
                    null, 0L, 2, false, 2, 0, headline, composer, 1572864, 24960, 110522);
            SpacerKt.Spacer(mu6.f(base, 4.0F), composer, 0);
            // The plural s is added only for more than one episode. Example: 3 episodes totalling
            // 500 MB read "Downloaded • 3 episodes • 500 MB"; one episode reads "1 episode".
            String summary = "Downloaded \u2022 " + episodes.size() + " episode" + (episodes.size() > 1 ? "s" : "")
                    + " \u2022 " + totalSize;
            TextStyle body = DownloadListUi.body(composer);
            og7.b(summary, null, u21.b(0.7F, DownloadListUi.onSurface(composer)),
                    0L, null, null, 0L, null, 0L, 0, false, 0, 0, body, composer, 0, 0, 131066);
            SpacerKt.Spacer(mu6.f(base, 16.0F), composer, 0);
            Modifier rowModifier = SizeKt.fillMaxWidth(base, 1.0F);
            Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(dk8.spaced(10.0F),
                    rowAlignment, composer, 54);
            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            // Opens the button row node; its children are spaced 10 apart and centered vertically,
            // and the row is closed by the endNode after the selection toggle.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            xz5.l(setPolicy, composer, rowPolicy);
            xz5.l(setLocals, composer, rowLocals);
            fc5.p(rowKeyHash, composer, setKeyHash, composer);
            xz5.l(setModifier, composer, rowMaterialized);
            // The resume flag from the play state picks the text resource, so the label follows
            // the same choice as the action.
            String buttonText = StringResources_androidKt.stringResource(playState.resume ? R.string.continue_watch : R.string.play_all, composer, 0);
            // Weight 1 with fill lets the play button take all width the icon buttons leave free.
            LayoutWeightElement buttonWeight = new LayoutWeightElement(1.0F, true);
            // A null id means no completed episode exists, and the button is shown disabled.
            boolean canPlay = playState.episodeId != null;
            Function2 playIcon = DownloadListUi.PLAY_ICON;
            // The click action is rebuilt when the play state object differs or when either
            // episode callback slot is flagged changed, so a click never calls a stale callback.
            boolean playActionInvalid = composer.changedInstance(playState) | (dirty & 0x1c00000) == 8388608
                    | (dirty & 0x380000) == 1048576;
            Object onPlay = composer.rememberedValue();
            if (playActionInvalid || onPlay == empty) {
                onPlay = new PlayStateAction(playState, onResumeEpisode, onPlayEpisode, (byte) 9);
                composer.updateRememberedValue(onPlay);
            }
            ProfileParts.button(buttonText, buttonWeight, playIcon, canPlay, false, 40.0F, 0L, 0L, 0L, 0L, null, false,
                    null, (Function0) onPlay, composer, 12583296, 0, 32616);
            // The delete button appears only while selection mode is on and at least one id is
            // selected.
            if (selectionMode && !((Collection) selectedIds).isEmpty()) {
                // Each branch opens a replace group with its own key, even the empty one, so the
                // composer can tell which branch ran last time and the slots after this point keep
                // their positions.
                composer.startReplaceGroup(1809802999);
                // dirty >> 3 & 0x1c00000 moves the onDeleteSelected slot from bits 25 to 27 down
                // to bits 22 to 24, the slot iconButton uses for its click callback.
                DownloadListUi.iconButton(mu6.j(base, 40.0F), false, true, null, null,
                        f31.primary(composer), u21.white, onDeleteSelected, null,
                        DownloadListUi.DELETE_ICON, composer, dirty >> 3 & 0x1c00000 | 0x30180186, 282);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1810311802);
                composer.endReplaceGroup();
            }
            // The selection toggle is always shown; its icon is a remembered composable lambda
            // that takes selectionMode, so the icon follows the current mode.
            DownloadListUi.iconButton(mu6.j(base, 40.0F), false, true, null, null,
                    f31.surface(composer), 0L, onToggleSelection, null,
                    (Function2) (Object) ComposableLambdaKt.rememberComposableLambda(-222878481, true, new SelectIconContent((byte) 0, selectionMode), composer, 0),
                    composer, dirty >> 6 & 0x1c00000 | 0x30000186, 346);
            // Closes the button row; the next endNode closes the outer column, and the spacer
            // between them adds 20 below the row inside the column.
            composer.endNode();
            SpacerKt.Spacer(mu6.f(base, 20.0F), composer, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new DownloadHeaderRestart(transportRequest, brush, episodes, playerControlsMessages,
                    selectionMode, selectedIds, onPlayEpisode, onResumeEpisode, onDeleteSelected, onToggleSelection,
                    modifier3, changed));
        }
    }

    /**
     * Renders a horizontally scrollable row containing the Oldest and Newest sort chips, the
     * language chips when there is more than one language, and the range chips when ranges exist.
     * The list named episodes holds language items whose labels become chip text; chips holds
     * range labels. The two sort callbacks are remembered and rebuilt together when
     * onSortOrderChange changes.
     */
    public static final void SortOrderChips(final SortOrder sortOrder, final List episodes, final ArrayList chips,
            final String selectedRange, final boolean hasRanges, final String selectedLanguage,
            final Function1 onLanguageSelected, final Function1 onSortOrderChange, final Function1 onRangeSelected,
            final Modifier modifier3, Composer composer, final int changed) {
        composer.startRestartGroup(197049331);
        // 0x30000000 fills the modifier slot (bits 28 to 30) with a fixed value, so modifier3 is
        // never compared here.
        int dirty = changed | (composer.changed(sortOrder.ordinal()) ? 4 : 2) | (composer.changed(episodes) ? 32 : 16)
                | (composer.changed(chips) ? 256 : 128) | (composer.changed(selectedRange) ? 2048 : 1024)
                | (composer.changed(hasRanges) ? 16384 : 8192) | (composer.changed(selectedLanguage) ? 131072 : 65536)
                | (composer.changedInstance(onLanguageSelected) ? 1048576 : 524288)
                | (composer.changedInstance(onSortOrderChange) ? 8388608 : 4194304)
                | (composer.changedInstance(onRangeSelected) ? 67108864 : 33554432) | 0x30000000;
        Modifier modifier;
        if (composer.shouldExecute((0x12492493 & dirty) != 306783378, dirty & 1)) {
            Modifier base = Modifier.Companion;
            // The outer row fills the width with 6 of bottom padding and scrolls horizontally with
            // its own remembered scroll state, so long chip sets can be dragged sideways.
            Modifier scrollModifier = DownloadListUi.horizontalScroll(
                    sc5.V(SizeKt.fillMaxWidth(base, 1.0F), 0.0F, 0.0F, 0.0F, 6.0F, 7),
                    ScrollKt.rememberScrollState(0, composer, 0, 1), false, 14);
            Alignment.Vertical arrangement = Alignment.Companion.getCenterVertically();
            MeasurePolicy measuredState = RowKt.rowMeasurePolicy(dk8.spaced(8.0F),
                    arrangement, composer, 54);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, scrollModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            xz5.l(setPolicy, composer, measuredState);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            xz5.l(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            xz5.l(setKeyHash, composer, keyHashValue);
            xz5.j(composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            xz5.l(setModifier, composer, materialized);
            // An inner row with 15 of horizontal padding holds the sort and language chips; range
            // chips go after it in the outer row.
            Modifier chipsModifier = sc5.T(base, 15.0F, 0.0F, 2);
            MeasurePolicy chipsPolicy = RowKt.rowMeasurePolicy(dk8.spaced(8.0F),
                    Alignment.Companion.getTop(), composer, 6);
            int chipsKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap chipsLocals = composer.getCurrentCompositionLocalMap();
            Modifier chipsMaterialized = ComposedModifierKt.materializeModifier(composer, chipsModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            xz5.l(setPolicy, composer, chipsPolicy);
            xz5.l(setLocals, composer, chipsLocals);
            fc5.p(chipsKeyHash, composer, setKeyHash, composer);
            xz5.l(setModifier, composer, chipsMaterialized);
            // A chip is drawn selected when the current sort order is that chip's order; SortOrder
            // has at least Oldest and Newest.
            boolean oldestSelected = sortOrder == SortOrder.Oldest;
            int sortChangeBits = dirty & 0x1c00000;
            // Both sort lambdas depend only on onSortOrderChange, so one test of its slot (8388608
            // in bits 22 to 24) decides whether either is rebuilt.
            int oldestInvalid = sortChangeBits == 8388608 ? 1 : 0;
            Object onOldest = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (oldestInvalid != 0 || onOldest == empty) {
                // The byte picks which order this lambda reports; the Newest lambda below uses 3.
                // Each lambda takes its own remembered slot, so the two reads must stay in this
                // order.
                onOldest = new SortSelectLambda(onSortOrderChange, (byte) 2);
                composer.updateRememberedValue(onOldest);
            }
            DownloadListUi.chip("Oldest", oldestSelected, (Function1) onOldest, null, null, null, null, 0L, 0L, false,
                    composer, 0, 1016);
            boolean newestSelected = sortOrder == SortOrder.Newest;
            int newestInvalid = sortChangeBits == 8388608 ? 1 : 0;
            Object onNewest = composer.rememberedValue();
            if (newestInvalid != 0 || onNewest == empty) {
                onNewest = new SortSelectLambda(onSortOrderChange, (byte) 3);
                composer.updateRememberedValue(onNewest);
            }
            DownloadListUi.chip("Newest", newestSelected, (Function1) onNewest, null, null, null, null, 0L, 0L, false,
                    composer, 0, 1016);
            // Language chips are shown only when there are at least two languages; a single
            // language would give one chip that cannot change anything.
            if (episodes.size() > 1) {
                composer.startReplaceGroup(247217454);
                // Chip labels come from each item's label, in list order, so chip order follows
                // the language list.
                ArrayList labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(episodes, 10));
                Iterator it = episodes.iterator();
                while (it.hasNext()) {
                    labels.add(((EpisodeDownloadItem) it.next()).label);
                }
                // dirty >> 12 & 0x3f0 moves the selectedLanguage and onLanguageSelected slots from
                // bits 16 to 21 down to bits 4 to 9, the chip row's second and third slots.
                DownloadListUi.chipRow(labels, selectedLanguage, onLanguageSelected, null, null, false, false,
                        false, null, null, null, 0L, 0L, composer, dirty >> 12 & 0x3f0, 0, 16376);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(247487495);
                composer.endReplaceGroup();
            }
            composer.endNode();
            // Range chips appear only when hasRanges is true; they get 15 of end padding inside
            // the scrolling row.
            if (hasRanges) {
                composer.startReplaceGroup(901901171);
                Modifier rangePadding = sc5.V(base, 0.0F, 0.0F, 15.0F, 0.0F, 11);
                int shifted = dirty >> 6;
                // dirty >> 6 brings the chips slot (bits 7 to 9) to bits 1 to 3 and selectedRange
                // (bits 10 to 12) to bits 4 to 6, while dirty >> 18 brings onRangeSelected (bits
                // 25 to 27) to bits 7 to 9.
                DownloadListUi.chipRow(chips, selectedRange, onRangeSelected, rangePadding, null, false, false,
                        false, null, null, null, 0L, 0L, composer,
                        shifted & 0xe | 0xc00 | shifted & 0x70 | dirty >> 18 & 0x380, 0, 16368);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(902170251);
                composer.endReplaceGroup();
            }
            // Closes the outer scrolling row; the inner chip row was closed before the range chips
            // were added.
            composer.endNode();
            modifier = base;
        } else {
            composer.skipToGroupEnd();
            modifier = modifier3;
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new SortOrderChipsRestart(sortOrder, episodes, chips, selectedRange, hasRanges,
                    selectedLanguage, onLanguageSelected, onSortOrderChange, onRangeSelected, modifier, changed));
        }
    }

    /**
     * Top-level screen for one anime's downloads. After a launched effect keyed on the request, it
     * returns early when the request is null. Otherwise it keeps selection, selected ids, sort,
     * range and language state, derives the language list, language-filtered episodes, range
     * labels, the visible chunk and its sorted order, then draws the top bar, the content block
     * and the delete dialog. State keyed by anime id resets when a different anime is shown.
     */
    public static final void DownloadListScreen(DownloadAnimeGroup transportRequest, List playerControlsMessages,
            boolean backHandlerEnabled, Function1 onPlayEpisode, Function1 onResumeEpisode, Function1 onEpisodeClick,
            Function2 onEpisodeAction, Function1 onDeleteEpisodes, Function0 onBack, float topPadding,
            Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1446950549);
        // transportRequest is always compared; every other parameter is compared only when the
        // caller left its slot at 0, meaning the caller did not already know whether it changed.
        int dirty = (composer.changedInstance(transportRequest) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(playerControlsMessages) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(backHandlerEnabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onPlayEpisode) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onResumeEpisode) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onEpisodeClick) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onEpisodeAction) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changedInstance(onDeleteEpisodes) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changedInstance(onBack) ? 67108864 : 33554432;
        }
        // Bit 9 of defaults set means the caller omitted topPadding; the slot is then filled with
        // a fixed value instead of being compared, and the value becomes 0 inside the body.
        int topPaddingDefault = defaults & 0x200;
        int dirtyAll;
        if (topPaddingDefault != 0) {
            dirtyAll = dirty | 0x30000000;
        } else {
            dirtyAll = dirty | (composer.changed(topPadding) ? 536870912 : 268435456);
        }
        if (composer.shouldExecute((dirtyAll & 0x12492493) != 306783378, dirtyAll & 1)) {
            if (topPaddingDefault != 0) {
                topPadding = 0.0F;
            }
            // The effect block is recreated when the request identity changes or the onBack slot
            // (bits 25 to 27) reports a change, so it always captures current values.
            boolean requestChanged = composer.changedInstance(transportRequest);
            int backBits = dirtyAll & 0xe000000;
            boolean effectInvalid = requestChanged | backBits == 67108864;
            Object effect = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (effectInvalid || effect == empty) {
                effect = new LaunchedBlock(transportRequest, onBack, null, (byte) 11);
                composer.updateRememberedValue(effect);
            }
            // The effect is keyed on transportRequest, so a new request cancels the running block
            // and starts the new one; the effect also runs when the request is null.
            EffectsKt.LaunchedEffect(transportRequest, (Function2) effect, composer, 0);
            // With no request there is nothing to draw. The restart group is closed and
            // re-registered here, and the method returns so the second endRestartGroup at the end
            // is not reached.
            if (transportRequest == null) {
                ScopeUpdateScope earlyUpdate = composer.endRestartGroup();
                if (earlyUpdate != null) {
                    earlyUpdate.updateScope(new DownloadListScreenRestart(transportRequest, playerControlsMessages,
                            backHandlerEnabled, onPlayEpisode, onResumeEpisode, onEpisodeClick, onEpisodeAction,
                            onDeleteEpisodes, onBack, topPadding, changed, defaults, (byte) 0));
                }
                return;
            }
            Iterable allEpisodes = transportRequest.getDownloads();
            Brush brush;
            // The shared brush is made only when the shared-transition local is true; otherwise
            // brush stays null, which also switches the top bar to an opaque color and skips
            // height recording.
            if ((Boolean) composer.consume(TransitionLocals.SHARED_ENABLED)) {
                composer.startReplaceGroup(-1049904392);
                brush = DownloadListUi.rememberSharedBrush(transportRequest.getAnimeId(), composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1812741928);
                composer.endReplaceGroup();
                brush = null;
            }
            Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            // The top bar height holder is created once and kept for the life of this call site,
            // unlike the content height, which resets per anime.
            Object topBarHeightValue = composer.rememberedValue();
            if (topBarHeightValue == empty) {
                topBarHeightValue = SnapshotIntStateKt.mutableIntStateOf(0);
                composer.updateRememberedValue(topBarHeightValue);
            }
            MutableIntState topBarHeight = (MutableIntState) topBarHeightValue;
            // A different anime id replaces the content height holder with a fresh one starting at
            // 0, so a height measured for the previous anime is not reused.
            boolean keyChanged = composer.changed(transportRequest.getAnimeId());
            Object contentHeightValue = composer.rememberedValue();
            if (keyChanged || contentHeightValue == empty) {
                contentHeightValue = SnapshotIntStateKt.mutableIntStateOf(0);
                composer.updateRememberedValue(contentHeightValue);
            }
            MutableIntState contentHeight = (MutableIntState) contentHeightValue;
            Modifier base = Modifier.Companion;
            Modifier measuredModifier;
            if (brush != null) {
                composer.startReplaceGroup(1812965036);
                // The recorder is attached through onGloballyPositioned, so it receives layout
                // coordinates each time the measured content is placed and can write into
                // contentHeight.
                boolean holderChanged = composer.changed(contentHeight);
                Object recorder = composer.rememberedValue();
                if (holderChanged || recorder == empty) {
                    recorder = new SizeRecorder(contentHeight, (byte) 4);
                    composer.updateRememberedValue(recorder);
                }
                measuredModifier = OnGloballyPositionedModifierKt.onGloballyPositioned(base, (Function1) recorder);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1049893699);
                composer.endReplaceGroup();
                measuredModifier = base;
            }
            // Progress entries that match a downloaded episode
            boolean matchesInvalid = composer.changed(allEpisodes) | (dirtyAll & 0x70) == 32;
            // Each progress entry is added at most once, because scanning stops at its first
            // matching download, and the result keeps the order of the progress list. Entries
            // whose episode number has no download never match.
            Object matchedValue = composer.rememberedValue();
            if (matchesInvalid || matchedValue == empty) {
                LinkedHashMap byNumber = new LinkedHashMap<>();
                for (Object item : allEpisodes) {
                    Integer episodeNumber = ((EpisodeDownload) item).metadata.episodeNumber;
                    Object group = byNumber.get(episodeNumber);
                    if (group == null) {
                        ArrayList newGroup = new ArrayList<>();
                        byNumber.put(episodeNumber, newGroup);
                        group = newGroup;
                    }
                    ((List) group).add(item);
                }
                ArrayList matched = new ArrayList<>();
                matchedValue = matched;
                for (Object entry : playerControlsMessages) {
                    WatchProgress filterItem = (WatchProgress) entry;
                    List group = (List) byNumber.get(filterItem.episodeNumber);
                    if (group != null && !group.isEmpty()) {
                        for (Object candidate : group) {
                            if (EpisodeSections.matchesFilter((EpisodeDownload) candidate, filterItem)) {
                                matched.add(entry);
                                break;
                            }
                        }
                    }
                }
                composer.updateRememberedValue(matchedValue);
            }
            List matchedProgress = (List) matchedValue;
            // Selection mode and the selected set are keyed on the anime id, so switching anime
            // starts with selection off and nothing selected.
            boolean selectionKeyChanged = composer.changed(transportRequest.getAnimeId());
            Object selectionValue = composer.rememberedValue();
            if (selectionKeyChanged || selectionValue == empty) {
                selectionValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(selectionValue);
            }
            MutableState selectionMode = (MutableState) selectionValue;
            boolean selectedKeyChanged = composer.changed(transportRequest.getAnimeId());
            Object selectedValue = composer.rememberedValue();
            if (selectedKeyChanged || selectedValue == empty) {
                selectedValue = SnapshotStateKt.mutableStateOf(SetsKt.emptySet(), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(selectedValue);
            }
            MutableState selectedIds = (MutableState) selectedValue;
            // Sort, range and language choices are saved through rememberSaveable with the anime
            // id as input, so they survive configuration changes and restart from their
            // initializers when the id changes. Each initializer is remembered once in its own
            // slot.
            Object[] sortInputs = {transportRequest.getAnimeId()};
            Object sortInit = composer.rememberedValue();
            if (sortInit == empty) {
                sortInit = new StateInitializer((byte) 4);
                composer.updateRememberedValue(sortInit);
            }
            MutableState sortOrderState = (MutableState) SaveableState.rememberSaveable(sortInputs,
                    (Function0) sortInit, composer, 48);
            Object[] rangeInputs = {transportRequest.getAnimeId()};
            Object rangeInit = composer.rememberedValue();
            if (rangeInit == empty) {
                rangeInit = new StateInitializer((byte) 5);
                composer.updateRememberedValue(rangeInit);
            }
            MutableState rangeState = (MutableState) SaveableState.rememberSaveable(rangeInputs,
                    (Function0) rangeInit, composer, 48);
            Object[] languageInputs = {transportRequest.getAnimeId()};
            Object languageInit = composer.rememberedValue();
            if (languageInit == empty) {
                languageInit = new StateInitializer((byte) 6);
                composer.updateRememberedValue(languageInit);
            }
            MutableState languageState = (MutableState) SaveableState.rememberSaveable(languageInputs,
                    (Function0) languageInit, composer, 48);
            // The language list is rebuilt only when the full episode list changes.
            boolean languagesInvalid = composer.changed(allEpisodes);
            Object languagesValue = composer.rememberedValue();
            if (languagesInvalid || languagesValue == empty) {
                LinkedHashMap byLanguage = new LinkedHashMap<>();
                // Groups episodes by audio track key in first-seen order, so the map's order
                // follows the download list before sorting.
                for (Object item : allEpisodes) {
                    String language = OfflineDownloadMetadataKt.getAudioTrackKey(((EpisodeDownload) item).metadata);
                    Object group = byLanguage.get(language);
                    if (group == null) {
                        ArrayList newGroup = new ArrayList<>();
                        byLanguage.put(language, newGroup);
                        group = newGroup;
                    }
                    ((List) group).add(item);
                }
                ArrayList languageItems = new ArrayList<>(byLanguage.size());
                for (Map.Entry entry : (Set<Map.Entry>) byLanguage.entrySet()) {
                    String key = (String) entry.getKey();
                    Iterator iterator = ((List) entry.getValue()).iterator();
                    // Each group was created together with its first item, so the iterator always
                    // has a next element and the exception below is not reached.
                    if (iterator.hasNext()) {
                        // The label comes from the most recent episode of the language
                        Object latest = iterator.next();
                        if (iterator.hasNext()) {
                            // Picks the episode with the largest createdAt; ties keep the earlier
                            // one because only a strictly larger time replaces it. Example: times
                            // 5, 9, 9 choose the second episode.
                            long latestTime = ((EpisodeDownload) latest).metadata.createdAt;
                            do {
                                Object next = iterator.next();
                                long previous = latestTime;
                                latestTime = ((EpisodeDownload) next).metadata.createdAt;
                                if (previous < latestTime) {
                                    latest = next;
                                } else {
                                    latestTime = previous;
                                }
                            } while (iterator.hasNext());
                        }
                        String label = OfflineDownloadMetadataKt.getAudioTrackLabel(((EpisodeDownload) latest).metadata);
                        languageItems.add(new EpisodeDownloadItem(key, label));
                        continue;
                    }
                    throw new NoSuchElementException();
                }
                // The language items are sorted with the comparator wrapped in an adapter; that
                // order becomes the chip order and the default selection.
                EpisodeComparator languageComparator = new EpisodeComparator((byte) 19);
                List sortedLanguages = CollectionsKt.sortedWith(languageItems,
                        new ComparatorAdapter(languageComparator, (byte) 3));
                ArrayList labeled = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedLanguages, 10));
                languagesValue = labeled;
                // For each item, counts how many items share its label ignoring case, the item
                // itself included, so any count above one means a clash.
                for (EpisodeDownloadItem item : (List<EpisodeDownloadItem>) sortedLanguages) {
                    int sameLabel;
                    if (sortedLanguages.isEmpty()) {
                        sameLabel = 0;
                    } else {
                        Iterator iterator = sortedLanguages.iterator();
                        sameLabel = 0;
                        while (iterator.hasNext()) {
                            if (((EpisodeDownloadItem) iterator.next()).label.equalsIgnoreCase(item.label)
                                    && ++sameLabel < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    }
                    // Labels shared by several languages get the language key appended
                    if (sameLabel > 1) {
                        String label = item.label;
                        String key = item.key;
                        // Example: two keys "en" and "en-us" both labeled "English" become
                        // "English (EN)" and "English (EN-US)"; uppercase uses the root locale so
                        // the result does not depend on the device language.
                        String upperKey = key.toUpperCase(Locale.ROOT);
                        String combined = label + " (" + upperKey + ")";
                        item = new EpisodeDownloadItem(key, combined);
                    }
                    labeled.add(item);
                }
                composer.updateRememberedValue(languagesValue);
            }
            List languageItems = (List) languagesValue;
            // Searches for the item whose key equals the saved language choice; a saved key that
            // no longer exists leaves found as null.
            Iterator languageIterator = languageItems.iterator();
            Object found;
            do {
                if (!languageIterator.hasNext()) {
                    found = null;
                    break;
                }
                found = languageIterator.next();
            } while (!Intrinsics.areEqual(((EpisodeDownloadItem) found).key, (String) languageState.getValue()));
            EpisodeDownloadItem foundLanguage = (EpisodeDownloadItem) found;
            // Falls back to the first sorted language, and to null only when there are no episodes
            // at all.
            EpisodeDownloadItem selectedLanguage = foundLanguage == null
                    ? (EpisodeDownloadItem) CollectionsKt.firstOrNull(languageItems) : foundLanguage;
            String selectedKey = selectedLanguage != null ? selectedLanguage.key : null;
            // The filtered list is cached against both the full episode list and the chosen key.
            boolean filterInvalid = composer.changed(allEpisodes) | composer.changed(selectedKey);
            Object filteredValue = composer.rememberedValue();
            if (filterInvalid || filteredValue == empty) {
                String languageKey;
                if (selectedLanguage != null) {
                    languageKey = selectedLanguage.key;
                } else {
                    languageKey = null;
                }
                Iterable filtered = allEpisodes;
                // A null key means no language could be chosen, and the full list is used
                // unfiltered.
                if (languageKey != null) {
                    ArrayList matching = new ArrayList<>();
                    for (Object item : allEpisodes) {
                        if (OfflineDownloadMetadataKt.getAudioTrackKey(((EpisodeDownload) item).metadata).equals(languageKey)) {
                            matching.add(item);
                        }
                    }
                    filtered = matching;
                }
                composer.updateRememberedValue(filtered);
                filteredValue = filtered;
            }
            List languageEpisodes = (List) filteredValue;
            // Large lists are split into ranges of 100 episodes
            boolean chunked;
            if (languageEpisodes.size() > 100) {
                chunked = true;
            } else {
                chunked = false;
            }
            // Episodes are sorted and split into chunks of at most 100. Example: 250 episodes give
            // chunks of 100, 100 and 50. Labels are computed even when the list is not chunked,
            // giving one label or none.
            List chunks = CollectionsKt.chunked(CollectionsKt.sortedWith(languageEpisodes, new EpisodeComparator((byte) 16)), 100);
            ArrayList rangeLabels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chunks, 10));
            int chunkTotal = chunks.size();
            int labelIndex = 0;
            while (labelIndex < chunkTotal) {
                Object chunk = chunks.get(labelIndex);
                labelIndex++;
                List chunkEpisodes = (List) chunk;
                // Each label is built from the first and last episode number of its chunk in
                // sorted order: first 1 and last 100 give "1-100"; equal numbers give a single
                // number such as "7".
                int firstNumber = ((EpisodeDownload) CollectionsKt.first(chunkEpisodes)).metadata.episodeNumber;
                int lastNumber = ((EpisodeDownload) CollectionsKt.last(chunkEpisodes)).metadata.episodeNumber;
                String label;
                if (firstNumber == lastNumber) {
                    label = String.valueOf(firstNumber);
                } else {
                    label = firstNumber + "-" + lastNumber;
                }
                rangeLabels.add(label);
            }
            String selectedRange;
            // A saved range is kept only while it matches a current label; otherwise the first
            // label is used, or an empty string when there are no chunks.
            if (rangeLabels.contains((String) rangeState.getValue())) {
                selectedRange = (String) rangeState.getValue();
            } else {
                selectedRange = (String) CollectionsKt.firstOrNull(rangeLabels);
                if (selectedRange == null) {
                    selectedRange = "";
                }
            }
            List visibleEpisodes;
            // Rebuilds each chunk's label the same way as above until one equals the selected
            // range; labels and the search must use identical formatting or no chunk would match.
            if (chunked) {
                int chunkCount = chunks.size();
                int chunkIndex = 0;
                Object match;
                String label;
                do {
                    if (chunkIndex >= chunkCount) {
                        match = null;
                        break;
                    }
                    match = chunks.get(chunkIndex);
                    chunkIndex++;
                    List chunkEpisodes = (List) match;
                    int firstNumber = ((EpisodeDownload) CollectionsKt.first(chunkEpisodes)).metadata.episodeNumber;
                    int lastNumber = ((EpisodeDownload) CollectionsKt.last(chunkEpisodes)).metadata.episodeNumber;
                    if (firstNumber == lastNumber) {
                        label = String.valueOf(firstNumber);
                    } else {
                        label = firstNumber + "-" + lastNumber;
                    }
                } while (!Intrinsics.areEqual(label, selectedRange));
                visibleEpisodes = (List) match;
                // Without a matching chunk the first chunk is shown, and an empty list when there
                // is none.
                if (visibleEpisodes == null) {
                    visibleEpisodes = (List) CollectionsKt.firstOrNull(chunks);
                    if (visibleEpisodes == null) {
                        visibleEpisodes = CollectionsKt.emptyList();
                    }
                }
            } else {
                visibleEpisodes = languageEpisodes;
            }
            // Newest and any other order use different comparators; only the visible chunk is
            // sorted here, not the whole language list.
            List sortedEpisodes = (SortOrder) sortOrderState.getValue() == SortOrder.Newest
                    ? CollectionsKt.sortedWith(visibleEpisodes, new EpisodeComparator((byte) 18))
                    : CollectionsKt.sortedWith(visibleEpisodes, new EpisodeComparator((byte) 17));
            LazyListState listState = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
            // The delete dialog flag is created once and not keyed on the anime id.
            Object dialogValue = composer.rememberedValue();
            if (dialogValue == empty) {
                dialogValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(dialogValue);
            }
            MutableState showDeleteDialog = (MutableState) dialogValue;
            // The back action is rebuilt when either selection state holder changes or the onBack
            // slot reports a change, so it captures the current state objects.
            boolean backInvalid = composer.changed(selectionMode) | composer.changed(selectedIds)
                    | backBits == 67108864;
            Object backAction = composer.rememberedValue();
            if (backInvalid || backAction == empty) {
                backAction = new SelectionBackAction(onBack, selectionMode, selectedIds);
                composer.updateRememberedValue(backAction);
            }
            // dirtyAll >> 6 & 0xe moves the backHandlerEnabled slot from bits 7 to 9 down to bits
            // 1 to 3, BackHandler's first slot.
            BackHandlerKt.BackHandler(backHandlerEnabled, (Function0) backAction, composer, dirtyAll >> 6 & 0xe, 0);
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            CompositionLocal colorsKey = ColorSchemeKt.getLocalColorScheme();
            // The screen column fills the space over the background color and adds topPadding
            // above its contents.
            Modifier screenModifier = sc5.V(mx8.g(fillMaxSize,
                    f31.background(composer), RectangleShapeKt.getRectangleShape()), 0.0F, topPadding, 0.0F,
                    0.0F, 13);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(),
                    composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, screenModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            xz5.l(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
            xz5.l(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            Integer keyHashValue = keyHash;
            xz5.l(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHashValue);
            xz5.j(composer);
            xz5.l(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            Modifier topBarModifier;
            // With a brush, the top bar records its height and gets z-index 1 so it draws above
            // the content; without one it keeps the plain modifier.
            if (brush != null) {
                composer.startReplaceGroup(2049350863);
                Object recorder = composer.rememberedValue();
                if (recorder == empty) {
                    recorder = new SizeRecorder(topBarHeight, (byte) 5);
                    composer.updateRememberedValue(recorder);
                }
                topBarModifier = ZIndexModifierKt.zIndex(OnGloballyPositionedModifierKt.onGloballyPositioned(base, (Function1) recorder), 1.0F);
                composer.endReplaceGroup();
            } else {
                topBarModifier = base;
                composer.startReplaceGroup(-1319360813);
                composer.endReplaceGroup();
            }
            long topBarColor;
            // With a brush the top bar uses a fixed color value instead of the background color;
            // without one it uses the theme background.
            if (brush != null) {
                composer.startReplaceGroup(-1319358794);
                composer.endReplaceGroup();
                topBarColor = u21.h;
            } else {
                composer.startReplaceGroup(-1319357419);
                topBarColor = f31.background(composer);
                composer.endReplaceGroup();
            }
            Route.DownloadList route = new Route.DownloadList("", null);
            PaddingValues topBarPadding = DownloadListUi.paddingValues(15.0F, 8.0F, 15.0F, 10.0F, 0);
            Object titleContent = composer.rememberedValue();
            if (titleContent == empty) {
                titleContent = new StateInitializer((byte) 7);
                composer.updateRememberedValue(titleContent);
            }
            // dirtyAll << 3 & 0x70000000 moves the onBack slot from bits 25 to 27 up to bits 28 to
            // 30, the top bar's slot for its back callback.
            ProfileParts.topBar(route, topBarModifier, topBarPadding, null, topBarColor, true, false,
                    (Function0) titleContent, null, onBack, composer,
                    0xdb0000 | dirtyAll << 3 & 0x70000000, 264);
            // The content block receives every derived value and state holder, and the chunked
            // flag becomes its hasRanges input; it is wrapped in a remembered composable lambda
            // and drawn inside a full-size constraints box.
            ComposableBlock content = new ComposableBlock(listState, brush, transportRequest,
                    measuredModifier, languageEpisodes, matchedProgress, sortedEpisodes, languageItems, rangeLabels,
                    selectedRange, chunked, selectedLanguage, languageState, sortOrderState, rangeState,
                    onPlayEpisode, onResumeEpisode, onEpisodeClick, onEpisodeAction, selectionMode, selectedIds,
                    topPadding, density, topBarHeight, contentHeight, showDeleteDialog);
            MutableState selectedState = selectedIds;
            DownloadListUi.boxWithConstraints(fillMaxSize, null, (Function3) (Object) ComposableLambdaKt.rememberComposableLambda(-1398434719, true, content, composer, 0),
                    composer, 3078, 6);
            composer.endNode();
            boolean dialogVisible = (Boolean) showDeleteDialog.getValue();
            String dialogTitle = StringResources_androidKt.stringResource(R.string.delete_episodes, composer, 0);
            // The description argument is "episodes" when more than one id is selected and
            // "episode" otherwise, including an empty selection.
            String dialogText = StringResources_androidKt.stringResource(R.string.delete_episodes_desc,
                    new Object[]{((Set) selectedState.getValue()).size() > 1 ? "episodes" : "episode"}, composer, 0);
            // The confirm action is rebuilt when the onDeleteEpisodes slot (bits 22 to 24) reports
            // a change or either state holder changes, so it deletes from the current selection.
            boolean confirmInvalid = (dirtyAll & 0x1c00000) == 8388608 | composer.changed(selectedState)
                    | composer.changed(selectionMode);
            Object confirm = composer.rememberedValue();
            if (confirmInvalid || confirm == empty) {
                confirm = new DeleteConfirmAction(onDeleteEpisodes, selectedState, selectionMode, showDeleteDialog,
                        (byte) 1);
                composer.updateRememberedValue(confirm);
            }
            Function0 onConfirm = (Function0) confirm;
            // The dismiss action only needs the dialog flag, which never changes identity, so it
            // is built once.
            Object dismiss = composer.rememberedValue();
            if (dismiss == empty) {
                dismiss = new SelectionHandlerFactory(showDeleteDialog, (byte) 21);
                composer.updateRememberedValue(dismiss);
            }
            DialogState.show(dialogVisible, dialogTitle, dialogText, null, null, null, false, false, 0L, 0L, 0L,
                    0L, onConfirm, (Function0) dismiss, null, composer, 0, 3072, 20472);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate == null) {
            return;
        }
        // The final byte differs from the early-return registration; both re-invoke the screen
        // with the same arguments.
        scopeUpdate.updateScope(new DownloadListScreenRestart(transportRequest, playerControlsMessages, backHandlerEnabled,
                onPlayEpisode, onResumeEpisode, onEpisodeClick, onEpisodeAction, onDeleteEpisodes, onBack, topPadding,
                changed, defaults, (byte) 1));
    }

    /**
     * Flips selection mode and, only when the flip turns it on, adds the given id to the selected
     * set, so starting selection from an item selects that item. The set is rebuilt with plus
     * rather than changed in place, so the state object sees a new value.
     */
    public static final void toggleItemSelected(MutableState selectionMode, MutableState selectedIds, String id) {
        selectionMode.setValue(!(Boolean) selectionMode.getValue());
        if ((Boolean) selectionMode.getValue()) {
            selectedIds.setValue(SetsKt.plus((Set) selectedIds.getValue(), id));
        }
    }

    /**
     * Adds the id when absent and removes it when present, replacing the set with a new one so
     * state observers are notified.
     */
    public static final void toggleInSet(MutableState selectedIds, String id) {
        selectedIds.setValue(((Set) selectedIds.getValue()).contains(id)
                ? SetsKt.minus((Set) selectedIds.getValue(), id) : SetsKt.plus((Set) selectedIds.getValue(), id));
    }

    /**
     * Flips selection mode; turning it off also replaces the selected set with an empty one, so
     * leaving selection mode clears every choice.
     */
    public static final void toggleSelectionMode(MutableState selectionMode, MutableState selectedIds) {
        selectionMode.setValue(!(Boolean) selectionMode.getValue());
        if (!(Boolean) selectionMode.getValue()) {
            selectedIds.setValue(SetsKt.emptySet());
        }
    }

    /**
     * Two-pane layout for wide screens: a row with 15 of horizontal padding and 16 between its
     * halves, each half taking weight 0.5 and full height. The left half holds a lazy column of
     * header items, at most 640 wide, driven by scrollState; the right half holds the episode list
     * with sort and filter inputs, at most 720 wide, driven by scrollState2. Each side has its own
     * remembered content lambda rebuilt only from the inputs it captures.
     */
    public static final void DownloadSummaryRow(final DownloadAnimeGroup transportRequest, final Brush brush,
            final Modifier modifier3, final LazyListState scrollState, final List episodes,
            final List playerControlsMessages, final List visibleEpisodes, final SortOrder sortOrder,
            final List languages, final ArrayList ranges, final String selectedRange, final boolean hasRanges,
            final String selectedLanguage, final Function1 onLanguageSelected, final boolean selectionMode,
            final Set selectedIds, final LazyListState scrollState2, final Function1 onSortOrderChange,
            final Function1 onRangeSelected, final Function1 onPlayEpisode, final Function1 onResumeEpisode,
            final Function1 onEpisodeClick, final Function2 onEpisodeAction, final Function0 onDeleteSelected,
            final Function0 onToggleSelection, final Function1 onToggleEpisode, final Function1 onDeleteEpisode,
            Composer composer, final int changed) {
        composer.startRestartGroup(1172303850);
        int dirty = changed | (composer.changedInstance(transportRequest) ? 4 : 2)
                | (composer.changedInstance(brush) ? 32 : 16) | (composer.changed(modifier3) ? 256 : 128)
                | (composer.changed(scrollState) ? 2048 : 1024) | (composer.changed(episodes) ? 16384 : 8192)
                | (composer.changed(playerControlsMessages) ? 131072 : 65536)
                | (composer.changed(visibleEpisodes) ? 1048576 : 524288)
                | (composer.changed(sortOrder.ordinal()) ? 8388608 : 4194304)
                | (composer.changed(languages) ? 67108864 : 33554432) | (composer.changed(ranges) ? 536870912 : 268435456);
        int dirty1 = (composer.changed(selectedRange) ? 4 : 2) | (composer.changed(hasRanges) ? 32 : 16)
                | (composer.changed(selectedLanguage) ? 256 : 128)
                | (composer.changedInstance(onLanguageSelected) ? 2048 : 1024)
                | (composer.changed(selectionMode) ? 16384 : 8192) | (composer.changed(selectedIds) ? 131072 : 65536)
                | (composer.changed(scrollState2) ? 1048576 : 524288)
                | (composer.changedInstance(onSortOrderChange) ? 8388608 : 4194304)
                | (composer.changedInstance(onRangeSelected) ? 67108864 : 33554432)
                | (composer.changedInstance(onPlayEpisode) ? 536870912 : 268435456);
        // 0xc00 fills the onDeleteSelected slot (bits 10 to 12) of this word with a fixed value,
        // so that callback is never compared here.
        int dirty2 = 0xc00 | (composer.changedInstance(onResumeEpisode) ? 4 : 2)
                | (composer.changedInstance(onEpisodeClick) ? 32 : 16)
                | (composer.changedInstance(onEpisodeAction) ? 256 : 128)
                | (composer.changedInstance(onToggleSelection) ? 16384 : 8192)
                | (composer.changedInstance(onToggleEpisode) ? 131072 : 65536)
                | (composer.changedInstance(onDeleteEpisode) ? 1048576 : 524288);
        // dirty2 uses the shorter mask 0x92493 because only seven slots are used in that word;
        // 599186 is its all-unchanged value.
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378
                || (dirty1 & 0x12492493) != 306783378 || (0x92493 & dirty2) != 599186, dirty & 1)) {
            Modifier rowModifier = sc5.T(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 15.0F, 0.0F, 2);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(dk8.spaced(16.0F),
                    Alignment.Companion.getTop(), composer, 6);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            xz5.l(setPolicy, composer, rowPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            xz5.l(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            xz5.l(setKeyHash, composer, keyHashValue);
            xz5.j(composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            xz5.l(setModifier, composer, materialized);
            if (!(0.5F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            Modifier leftWeight = new LayoutWeightElement(0.5F > Float.MAX_VALUE ? Float.MAX_VALUE : 0.5F, true);
            Modifier fillMaxHeight = SizeKt.fillMaxHeight(Modifier.Companion, 1.0F);
            Modifier leftModifier = leftWeight.then(fillMaxHeight);
            MeasurePolicy leftPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int leftKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap leftLocals = composer.getCurrentCompositionLocalMap();
            Modifier leftMaterialized = ComposedModifierKt.materializeModifier(composer, leftModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            xz5.l(setPolicy, composer, leftPolicy);
            xz5.l(setLocals, composer, leftLocals);
            fc5.p(leftKeyHash, composer, setKeyHash, composer);
            xz5.l(setModifier, composer, leftMaterialized);
            Modifier base = Modifier.Companion;
            // The header list fills the pane width but never grows past 640, and fills the pane
            // height.
            Modifier headerListModifier = SizeKt.fillMaxWidth(mu6.p(base, 0.0F, 640.0F, 1), 1.0F)
                    .then(fillMaxHeight);
            PaddingValues headerPadding = DownloadListUi.paddingValues(0.0F, 5.0F, 0.0F, 20.0F, 5);
            boolean headerChanged = composer.changedInstance(transportRequest)
                    | ((dirty & 0x70) == 32 || composer.changedInstance(brush)) | (dirty & 0xe000) == 16384;
            int progressBits = dirty & 0x70000;
            int selectionBits = dirty1 & 0xe000;
            int selectedBits = dirty1 & 0x70000;
            int playBits = dirty1 & 0x70000000;
            // The header lambda is rebuilt when any input it captures is flagged changed: request,
            // brush, episodes, progress, selection state, the play and resume callbacks, the
            // toggle callback or the modifier.
            boolean headerInvalid = headerChanged | progressBits == 131072 | selectionBits == 16384
                    | selectedBits == 131072 | playBits == 536870912 | (dirty2 & 0xe) == 4
                    | (dirty2 & 0xe000) == 16384 | (dirty & 0x380) == 256;
            Object headerContent = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (headerInvalid || headerContent == empty) {
                SummaryItemsLambda summaryItems = new SummaryItemsLambda(transportRequest, brush, episodes,
                        playerControlsMessages, selectionMode, selectedIds, onPlayEpisode, onResumeEpisode,
                        onDeleteSelected, onToggleSelection, modifier3);
                composer.updateRememberedValue(summaryItems);
                headerContent = summaryItems;
            }
            // dirty >> 6 & 0x70 moves the scrollState slot from bits 10 to 12 down to bits 4 to 6,
            // the lazy column's state slot.
            DownloadListUi.lazyColumn(headerListModifier, scrollState, headerPadding, null, null, null, false, null,
                    (Function1) headerContent, composer, dirty >> 6 & 0x70 | 0x186, 504);
            composer.endNode();
            if (!(0.5F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            Modifier rightModifier = new LayoutWeightElement(0.5F > Float.MAX_VALUE ? Float.MAX_VALUE : 0.5F, true)
                    .then(fillMaxHeight);
            MeasurePolicy rightPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int rightKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rightLocals = composer.getCurrentCompositionLocalMap();
            Modifier rightMaterialized = ComposedModifierKt.materializeModifier(composer, rightModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            xz5.l(setPolicy, composer, rightPolicy);
            xz5.l(setLocals, composer, rightLocals);
            fc5.p(rightKeyHash, composer, setKeyHash, composer);
            xz5.l(setModifier, composer, rightMaterialized);
            // The episode list fills its pane but is limited to 720 wide.
            Modifier episodeListModifier = SizeKt.fillMaxWidth(mu6.p(base, 0.0F, 720.0F, 1), 1.0F)
                    .then(fillMaxHeight);
            PaddingValues episodePadding = DownloadListUi.paddingValues(0.0F, 5.0F, 0.0F, 20.0F, 5);
            // Tests the changed value in the slot of each input the episode lambda captures; any
            // one set rebuilds the lambda.
            int episodesInvalid = ((dirty & 0x1c00000) == 8388608 ? 1 : 0) | ((dirty & 0xe000000) != 67108864 ? 0 : 1)
                    | ((dirty & 0x70000000) != 536870912 ? 0 : 1) | ((dirty1 & 0xe) == 4 ? 1 : 0)
                    | ((dirty1 & 0x70) == 32 ? 1 : 0) | ((dirty1 & 0x380) == 256 ? 1 : 0)
                    | ((dirty1 & 0x1c00) == 2048 ? 1 : 0) | ((dirty1 & 0x1c00000) == 8388608 ? 1 : 0)
                    | ((dirty1 & 0xe000000) == 67108864 ? 1 : 0) | ((dirty & 0x380000) != 1048576 ? 0 : 1)
                    | (progressBits != 131072 ? 0 : 1) | (selectionBits == 16384 ? 1 : 0)
                    | (selectedBits != 131072 ? 0 : 1) | (playBits == 536870912 ? 1 : 0)
                    | ((dirty2 & 0x70) == 32 ? 1 : 0) | ((dirty2 & 0x380) == 256 ? 1 : 0)
                    | ((dirty2 & 0x70000) == 131072 ? 1 : 0) | ((dirty2 & 0x380000) == 1048576 ? 1 : 0);
            Object episodeContent = composer.rememberedValue();
            if (episodesInvalid != 0 || episodeContent == empty) {
                episodeContent = new SummaryEpisodesLambda(visibleEpisodes, playerControlsMessages, selectionMode,
                        selectedIds, onPlayEpisode, onEpisodeClick, onEpisodeAction, onToggleEpisode, onDeleteEpisode,
                        sortOrder, languages, ranges, selectedRange, hasRanges, selectedLanguage, onLanguageSelected,
                        onSortOrderChange, onRangeSelected);
                composer.updateRememberedValue(episodeContent);
            }
            // dirty1 >> 15 & 0x70 moves the scrollState2 slot from bits 19 to 21 down to bits 4 to
            // 6.
            DownloadListUi.lazyColumn(episodeListModifier, scrollState2, episodePadding, null, null, null, false,
                    null, (Function1) episodeContent, composer, dirty1 >> 15 & 0x70 | 0x186, 504);
            // The first endNode closes the right pane box and the second closes the row, matching
            // the two nodes still open.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ContentRendererLambda(transportRequest, brush, modifier3, scrollState, episodes,
                    playerControlsMessages, visibleEpisodes, sortOrder, languages, ranges, selectedRange, hasRanges,
                    selectedLanguage, onLanguageSelected, selectionMode, selectedIds, scrollState2,
                    onSortOrderChange, onRangeSelected, onPlayEpisode, onResumeEpisode, onEpisodeClick,
                    onEpisodeAction, onDeleteSelected, onToggleSelection, onToggleEpisode, onDeleteEpisode, changed));
        }
    }

    /**
     * Adds one lazy item per episode, with a key and content type computed from the item's index,
     * followed by a trailing spacer item. Every item row gets the progress list, selection state
     * and all callbacks, so each row decides its own selected look and actions.
     */
    public static final void addEpisodeItems(LazyListScope lazyListScope, List episodes, List playerControlsMessages,
            boolean selectionMode, Set selectedIds, Function1 onPlayEpisode, Function1 onEpisodeClick,
            Function2 onEpisodeAction, Function1 onToggleEpisode, Function1 onDeleteEpisode) {
        KeySelector keySelector = new KeySelector((byte) 16);
        int size = episodes.size();
        // The key for an index is taken from the episode at that index through the selector; keys
        // let the list keep scroll position and item state when episodes are reordered or removed.
        IndexedKey itemKey = new IndexedKey(keySelector, episodes, (byte) 7);
        ContentTypeLambda contentType = new ContentTypeLambda(episodes, (byte) 4);
        EpisodeItemsLambda itemContent = new EpisodeItemsLambda(episodes, playerControlsMessages, selectedIds,
                onToggleEpisode, selectionMode, onEpisodeClick, onEpisodeAction, onPlayEpisode, onDeleteEpisode);
        // Registers exactly episodes.size() items; the row lambda is a composable instance built
        // fresh on each call rather than remembered.
        lazyListScope.items(size, itemKey, contentType, (Function4) (Object) ComposableLambdaKt.composableLambdaInstance(802480018, true, itemContent));
        // The spacer uses a fixed string key, which must differ from every episode key because
        // keys in one lazy list must be unique.
        lazyListScope.item("download-list-spacer", null, DownloadListUi.SPACER);
    }
}
