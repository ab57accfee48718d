/*
 * Record of one media item's identity, location, times, size, dimensions, flags and related lists,
 * with equality over all twenty fields. The constructor requires exactly one URI, runs albums and
 * people through ItemList.copyOf and entries through ItemList.sortedCopyOf, and keeps tags as the
 * list it is given. equals and hashCode read the same twenty fields.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Objects;

public final class MediaItemInfo2 {
    public final String id;
    public final Uri contentUri;
    public final Uri fileUri;
    public final long createdTime;
    public final long modifiedTime;
    public final long size;
    public final long duration;
    public final ArrayList tags;
    public final boolean favorite;
    public final long width;
    public final long height;
    public final ItemList albums;
    public final ItemList people;
    public final SortedItemList sortedEntries;
    public final boolean hidden;
    public final String title;
    public final String mimeType;
    public final long addedTime;
    public final long takenTime;
    public final String path;

    /**
     * For example, a contentUri with a null fileUri passes the check because true != false, while
     * two nulls or two set URIs both give false.
     */
    public MediaItemInfo2(String id, Uri contentUri, Uri fileUri, long createdTime, long modifiedTime, long size, long duration, ArrayList tags, boolean favorite, long width, long height, ArrayList albumList, ArrayList peopleList, ArrayList entryList, boolean hidden, String title, String mimeType, long addedTime, long takenTime, String path) {
        // exactly one of the two URIs must be set
        Mapper.check((contentUri != null) != (fileUri != null));
        this.id = id;
        this.contentUri = contentUri;
        this.fileUri = fileUri;
        this.createdTime = createdTime;
        this.modifiedTime = modifiedTime;
        this.size = size;
        this.duration = duration;
        // tags is the caller's own list, so later changes to that list show up in equals and
        // hashCode.
        this.tags = tags;
        this.favorite = favorite;
        this.width = width;
        this.height = height;
        this.albums = ItemList.copyOf(albumList);
        this.people = ItemList.copyOf(peopleList);
        this.sortedEntries = ItemList.sortedCopyOf(entryList, new SortLambda((byte) 14));
        this.hidden = hidden;
        this.title = title;
        this.mimeType = mimeType;
        this.addedTime = addedTime;
        this.takenTime = takenTime;
        this.path = path;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaItemInfo2)) {
            return false;
        }
        MediaItemInfo2 mediaItemInfo2 = (MediaItemInfo2) obj;
        // Primitive fields are compared first; id and tags call equals directly, so both must be
        // non-null, while the other references go through Objects.equals, where two nulls match.
        return this.createdTime == mediaItemInfo2.createdTime && this.modifiedTime == mediaItemInfo2.modifiedTime && this.size == mediaItemInfo2.size && this.duration == mediaItemInfo2.duration && this.favorite == mediaItemInfo2.favorite && this.width == mediaItemInfo2.width && this.height == mediaItemInfo2.height && this.hidden == mediaItemInfo2.hidden && this.addedTime == mediaItemInfo2.addedTime && this.takenTime == mediaItemInfo2.takenTime && this.id.equals(mediaItemInfo2.id) && Objects.equals(this.contentUri, mediaItemInfo2.contentUri) && Objects.equals(this.fileUri, mediaItemInfo2.fileUri) && this.tags.equals(mediaItemInfo2.tags) && Objects.equals(this.albums, mediaItemInfo2.albums) && Objects.equals(this.people, mediaItemInfo2.people) && Objects.equals(this.sortedEntries, mediaItemInfo2.sortedEntries) && Objects.equals(this.title, mediaItemInfo2.title) && Objects.equals(this.mimeType, mediaItemInfo2.mimeType) && Objects.equals(this.path, mediaItemInfo2.path);
    }

    @Override
    public final int hashCode() {
        // The twenty fields are boxed into an array in declaration order and hashed with
        // Objects.hash, which accepts null entries such as the URI left unset.
        Object[] objArr = new Object[20];
        objArr[0] = this.id;
        objArr[1] = this.contentUri;
        objArr[2] = this.fileUri;
        objArr[3] = this.createdTime;
        objArr[4] = this.modifiedTime;
        objArr[5] = this.size;
        objArr[6] = this.duration;
        objArr[7] = this.tags;
        objArr[8] = this.favorite;
        objArr[9] = this.width;
        objArr[10] = this.height;
        objArr[11] = this.albums;
        objArr[12] = this.people;
        objArr[13] = this.sortedEntries;
        objArr[14] = this.hidden;
        objArr[15] = this.title;
        objArr[16] = this.mimeType;
        objArr[17] = this.addedTime;
        objArr[18] = this.takenTime;
        objArr[19] = this.path;
        return Objects.hash(objArr);
    }
}
