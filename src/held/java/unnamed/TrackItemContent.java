/*
 * Renders one row of the download list for index i2. The row combines the track, the active
 * playback's cover URL, the matching filter item's byte progress, the selection state and a per-id
 * style, then passes them to ContextKt.DownloadItem. The click, select and remove callbacks are
 * cached in composer slots and rebuilt only when their inputs change.
 */
package unnamed;

import com.soltetor.model.CoverImage;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class TrackItemContent implements ly2 {

    public final List tracks;

    public final UiState playerState;

    public final ConnectionInfo preferences;

    public final Integer selectedTrackId;

    public final Map stylesById;

    public final jy2 onTrackClick;

    public final vx2 onSelect;

    public final vx2 onRemove;

    public TrackItemContent(List list, UiState uiState, ConnectionInfo preferences, Integer num, Map map, jy2 function2, vx2 suspendFunction1, vx2 suspendFunction12) {
        this.tracks = list;
        this.playerState = uiState;
        this.preferences = preferences;
        this.selectedTrackId = num;
        this.stylesById = map;
        this.onTrackClick = function2;
        this.onSelect = suspendFunction1;
        this.onRemove = suspendFunction12;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3, Object obj4) {
        q34 scope = (q34) obj;
        int i2 = (Integer) obj2;
        lz2 composer = (lz2) obj3;
        int changed = (Integer) obj4;
        int i;
        // If the caller has not set bits 0x6 for the scope, they are computed: 4 if the scope
        // changed, 2 if not.
        if ((changed & 6) == 0) {
            i = (composer.f(scope) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        // Bits 0x30 do the same for the index: 32 if it changed, 16 if not.
        if ((changed & 0x30) == 0) {
            i |= composer.d(i2) ? 32 : 16;
        }
        // When the masked bits equal 146 (unchanged scope and index plus bit 0x80, with bit 0
        // clear), the body may be skipped and Z is called instead.
        if (composer.W(i & 1, (i & 0x93) != 146)) {
            // i2 must be a valid index into tracks.
            DownloadInfo downloadInfo = (DownloadInfo) this.tracks.get(i2);
            UiState uiState = this.playerState;
            PlaybackState playbackState = uiState.playbackState;
            PlaybackStateActive playbackStateActive = playbackState instanceof PlaybackStateActive ? (PlaybackStateActive) playbackState : null;
            // Prefer the primary cover URL, fall back to the secondary one.
            String str = null;
            CoverImage coverImage;
            AnimeInfo animeInfo = playbackStateActive != null ? (AnimeInfo) playbackStateActive.data : null;
            if (animeInfo != null && (coverImage = animeInfo.coverImage) != null) {
                str = coverImage.primaryUrl;
            }
            if (str == null) {
                AnimeInfo animeInfo2 = playbackStateActive != null ? (AnimeInfo) playbackStateActive.data : null;
                str = (animeInfo2 != null && (coverImage = animeInfo2.coverImage) != null) ? coverImage.fallbackUrl : null;
            }
            Iterator it = uiState.filterItems.iterator();
            Object next;
            // Takes the first filter item with this download's id; if none matches, both byte
            // counts stay null.
            while (true) {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
                if (((FilterItem) next).downloadId == downloadInfo.id) {
                    break;
                }
            }
            FilterItem filterItem = (FilterItem) next;
            String strB2 = this.preferences.host();
            int iB = this.preferences.port;
            Long l3 = filterItem != null ? filterItem.currentBytes : null;
            Long l4 = filterItem != null ? filterItem.totalBytes : null;
            // A null selectedTrackId means no row is selected.
            boolean z2 = this.selectedTrackId != null && downloadInfo.id == this.selectedTrackId.intValue();
            boolean z4 = filterItem != null && StorageFileView.isActive(filterItem);
            ItemState itemState = (ItemState) this.stylesById.get(Integer.valueOf(downloadInfo.id));
            nt4 modifier = q34.a(scope, kt4.B);
            jy2 function2 = this.onTrackClick;
            boolean zH = composer.f(function2) | composer.h(downloadInfo);
            Object objR = composer.R();
            fb9 sentinel = v71.a;
            // The cached click lambda is rebuilt when the callback or the download changed, or
            // when the slot still holds the empty sentinel.
            if (zH || objR == sentinel) {
                objR = new BoundLambda(function2, downloadInfo, (byte) 4);
                composer.p0(objR);
            }
            vx2 onClick = (vx2) objR;
            vx2 suspendFunction1 = this.onSelect;
            boolean zH2 = composer.f(suspendFunction1) | composer.h(downloadInfo);
            Object objR2 = composer.R();
            if (zH2 || objR2 == sentinel) {
                objR2 = new TaskDispatcher(suspendFunction1, downloadInfo, (byte) 22);
                composer.p0(objR2);
            }
            tx2 function0 = (tx2) objR2;
            boolean z5 = composer.f(this.selectedTrackId) | composer.h(downloadInfo);
            vx2 suspendFunction13 = this.onRemove;
            boolean z6 = z5 | composer.f(suspendFunction13);
            Object objR4 = composer.R();
            // The remove action also depends on selectedTrackId, so it is rebuilt when the
            // selection changes.
            if (z6 || objR4 == sentinel) {
                objR4 = new MultiActionTask(this.selectedTrackId, downloadInfo, suspendFunction13);
                composer.p0(objR4);
            }
            ContextKt.DownloadItem(downloadInfo, modifier, strB2, Integer.valueOf(iB), l3, l4, str, z2, z4, itemState, onClick, function0, false, (tx2) objR4, composer, 0, 0, 4096);
        } else {
            composer.Z();
        }
        return cv7.a;
    }
}
