/*
 * Accumulates media metadata in public mutable fields so a caller can set them one at a time and
 * read them back. populate merges another metadata object in by copying only the source values
 * that are non-null, so fields already set survive when the source leaves them empty. Within this
 * class, artwork bytes, their type and the provider change together: both artwork setters clear
 * the provider and store a cloned copy of the bytes.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import java.util.AbstractCollection;
import java.util.Objects;

public final class Callback2 {
    public CharSequence title;
    public CharSequence artist;
    public CharSequence albumTitle;
    public CharSequence albumArtist;
    public CharSequence displayTitle;
    public CharSequence subtitle;
    public CharSequence description;
    /**
     * Held as a clone of the array a setter receives, so later changes to the caller's array do
     * not reach this object.
     */
    public byte[] artworkData;
    public Payload2 artworkProvider;
    /**
     * Type code for artworkData; setArtworkDataWithType gives the value 3 priority over other
     * types.
     */
    public Integer artworkDataType;
    public Uri artworkUri;
    public Integer trackNumber;
    public Integer totalTracks;
    public Integer folderType;
    public Boolean isPlayable;
    public Boolean isBrowsable;
    public Long durationMs;
    public BaseExtras writer;
    public BaseExtras composer;
    public Integer year;
    public Integer recordingYear;
    public Integer recordingMonth;
    public Integer recordingDay;
    public Integer releaseYear;
    public Integer releaseMonth;
    public CharSequence releaseDay;
    public CharSequence genre;
    public CharSequence compilation;
    public CharSequence station;
    public Integer mediaType;
    public Integer isPlayableFlag;
    /**
     * Replaced in populate only by a copy of a non-empty source list.
     */
    public ItemList items;
    public CharSequence extrasTitle;
    public CharSequence extrasSubtitle;
    public CharSequence extrasDescription;
    public Integer extrasTrackCount;
    public Bundle extras;

    /**
     * Starts items as the shared empty list rather than null, so readers can iterate it without a
     * null check.
     */
    public Callback2() {
        IndexedIterableView immutableList = ItemList.EMPTY_VIEW;
        this.items = RegularItemList.EMPTY;
    }

    /**
     * Ignores the call when bytes are already held with type 3 and the new type is not 3;
     * otherwise it replaces the bytes and the type. Example: held type 3 and new type 0 leave
     * everything unchanged, while held type 4 and new type 0 replace it. A null data array fails
     * at clone.
     */
    public final void setArtworkDataWithType(int dataType, byte[] data) {
        Integer currentType = this.artworkDataType;
        if (this.artworkData != null && dataType != 3) {
            if (Objects.equals(currentType, 3)) {
                return;
            }
        }
        this.artworkData = (byte[]) data.clone();
        this.artworkProvider = null;
        this.artworkDataType = Integer.valueOf(dataType);
    }

    /**
     * Merges mediaMetadata field by field: each non-null source value overwrites this one and each
     * null leaves it alone, while a null mediaMetadata changes nothing. The source's item list is
     * read without a null check, so it must be non-null.
     */
    public final void populate(Constants mediaMetadata) {
        if (mediaMetadata != null) {
            AbstractCollection itemList = mediaMetadata.itemList;
            byte[] artworkData = mediaMetadata.artworkData;
            CharSequence title = mediaMetadata.title;
            if (title != null) {
                this.title = title;
            }
            CharSequence artist = mediaMetadata.artist;
            if (artist != null) {
                this.artist = artist;
            }
            CharSequence albumTitle = mediaMetadata.albumTitle;
            if (albumTitle != null) {
                this.albumTitle = albumTitle;
            }
            CharSequence albumArtist = mediaMetadata.albumArtist;
            if (albumArtist != null) {
                this.albumArtist = albumArtist;
            }
            CharSequence displayTitle = mediaMetadata.displayTitle;
            if (displayTitle != null) {
                this.displayTitle = displayTitle;
            }
            CharSequence subtitle = mediaMetadata.subtitle;
            if (subtitle != null) {
                this.subtitle = subtitle;
            }
            CharSequence description = mediaMetadata.description;
            if (description != null) {
                this.description = description;
            }
            Long durationMs = mediaMetadata.durationMs;
            // A negative duration makes nonNegative false, and that flag is handed to
            // Checks.checkArgument before the value is stored.
            if (durationMs != null) {
                boolean nonNegative = true;
                if (durationMs.longValue() < 0) {
                    nonNegative = false;
                }
                Checks.checkArgument(nonNegative);
                this.durationMs = durationMs;
            }
            BaseExtras writer = mediaMetadata.writer;
            if (writer != null) {
                this.writer = writer;
            }
            BaseExtras composer = mediaMetadata.composer;
            if (composer != null) {
                this.composer = composer;
            }
            Uri uri = mediaMetadata.artworkUri;
            // Artwork is taken as a unit: when either the URI or the bytes are present, URI,
            // bytes, type and provider all come from the source, so bytes without a URI clear an
            // existing URI. Unlike setArtworkDataWithType, this path does not apply the type-3
            // priority.
            if (uri != null || artworkData != null) {
                this.artworkUri = uri;
                setArtworkData(artworkData, mediaMetadata.artworkDataType);
                this.artworkProvider = mediaMetadata.artworkProvider;
            }
            Integer trackNumber = mediaMetadata.trackNumber;
            if (trackNumber != null) {
                this.trackNumber = trackNumber;
            }
            Integer totalTracks = mediaMetadata.totalTracks;
            if (totalTracks != null) {
                this.totalTracks = totalTracks;
            }
            Integer folderType = mediaMetadata.folderType;
            if (folderType != null) {
                this.folderType = folderType;
            }
            Boolean isPlayable = mediaMetadata.isPlayable;
            if (isPlayable != null) {
                this.isPlayable = isPlayable;
            }
            Boolean isBrowsable = mediaMetadata.isBrowsable;
            if (isBrowsable != null) {
                this.isBrowsable = isBrowsable;
            }
            Integer year = mediaMetadata.year;
            if (year != null) {
                this.year = year;
            }
            Integer recordedYear = mediaMetadata.recordedYear;
            if (recordedYear != null) {
                this.year = recordedYear;
            }
            Integer recordingYear = mediaMetadata.recordingYear;
            if (recordingYear != null) {
                this.recordingYear = recordingYear;
            }
            Integer recordingMonth = mediaMetadata.recordingMonth;
            if (recordingMonth != null) {
                this.recordingMonth = recordingMonth;
            }
            Integer recordingDay = mediaMetadata.recordingDay;
            if (recordingDay != null) {
                this.recordingDay = recordingDay;
            }
            Integer releaseYear = mediaMetadata.releaseYear;
            if (releaseYear != null) {
                this.releaseYear = releaseYear;
            }
            Integer releaseMonth = mediaMetadata.releaseMonth;
            if (releaseMonth != null) {
                this.releaseMonth = releaseMonth;
            }
            CharSequence releaseDay = mediaMetadata.releaseDay;
            if (releaseDay != null) {
                this.releaseDay = releaseDay;
            }
            CharSequence genre = mediaMetadata.genre;
            if (genre != null) {
                this.genre = genre;
            }
            CharSequence compilation = mediaMetadata.compilation;
            if (compilation != null) {
                this.compilation = compilation;
            }
            CharSequence station = mediaMetadata.station;
            if (station != null) {
                this.station = station;
            }
            Integer mediaType = mediaMetadata.mediaType;
            if (mediaType != null) {
                this.mediaType = mediaType;
            }
            Integer isPlayableFlag = mediaMetadata.isPlayableFlag;
            if (isPlayableFlag != null) {
                this.isPlayableFlag = isPlayableFlag;
            }
            CharSequence extrasTitle = mediaMetadata.extrasTitle;
            if (extrasTitle != null) {
                this.extrasTitle = extrasTitle;
            }
            CharSequence extrasSubtitle = mediaMetadata.extrasSubtitle;
            if (extrasSubtitle != null) {
                this.extrasSubtitle = extrasSubtitle;
            }
            CharSequence extrasDescription = mediaMetadata.extrasDescription;
            if (extrasDescription != null) {
                this.extrasDescription = extrasDescription;
            }
            Integer extrasTrackCount = mediaMetadata.extrasTrackCount;
            if (extrasTrackCount != null) {
                this.extrasTrackCount = extrasTrackCount;
            }
            Bundle extras = mediaMetadata.extras;
            if (extras != null) {
                this.extras = extras;
            }
            // An empty source list keeps the current items instead of clearing them.
            if (!itemList.isEmpty()) {
                this.items = ItemList.copyOf(itemList);
            }
        }
    }

    /**
     * Replaces the artwork without conditions: it clones non-null data, accepts null data and a
     * null type, and clears the provider.
     */
    public final void setArtworkData(byte[] data, Integer dataType) {
        byte[] clone;
        if (data == null) {
            clone = null;
        } else {
            clone = data.clone();
        }
        this.artworkData = clone;
        this.artworkProvider = null;
        this.artworkDataType = dataType;
    }

    /**
     * Leaves every field at its default, so items stays null here, unlike with the no-argument
     * constructor.
     */
    public Callback2(int unused) {}
}
