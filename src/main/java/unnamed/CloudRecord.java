/*
 * A serializable sync record for one entry. It has a required key and kind, plus an optional
 * revision, catalog revision, deleted flag, and anime, progress and preference payloads. The
 * bit-mask constructor used by deserialization fills absent fields with defaults. copy$default
 * rebuilds a record, keeping the fields a mask selects. equals, hashCode and toString cover all
 * eight fields.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CloudRecord {
    public static final CloudRecordCompanion Companion = new CloudRecordCompanion();
    /**
     * Only index 1, the kind field, needs its own serializer. It is made lazily on first use;
     * PUBLICATION mode may compute it on several threads at once but publishes a single value.
     */
    public static final Lazy[] childSerializers;
    public final String key;
    public final EntryKind kind;
    public final long revision;
    public final String catalogRevision;
    public final boolean deleted;
    public final CloudAnime anime;
    public final ProgressData progress;
    public final PreferenceEntry preference;

    static {
        SerializerLambda kindSerializer = new SerializerLambda((byte) 9);
        childSerializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, kindSerializer), null, null, null, null, null, null};
    }

    /**
     * Each bit of seen marks one decoded field in declaration order: bit 0 is key, bit 1 kind, bit
     * 2 revision, up to bit 7 preference. For example, seen 0x23 sets key, kind and anime, leaving
     * revision 0, catalogRevision null, deleted false, and progress and preference null.
     */
    public CloudRecord(int seen, String key, EntryKind kind, long revision, String catalogRevision, boolean deleted, CloudAnime anime, ProgressData progress, PreferenceEntry preference) {
        // key and kind are required
        if (3 != (seen & 3)) {
            // Gets the seen bits, the required mask 3 and the record's descriptor, which it needs
            // to report which required fields are absent.
            PluginExceptionsKt.throwMissingFieldException(seen, 3, CloudRecordSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.key = key;
        this.kind = kind;
        if ((seen & 4) == 0) {
            this.revision = 0L;
        } else {
            this.revision = revision;
        }
        if ((seen & 8) == 0) {
            this.catalogRevision = null;
        } else {
            this.catalogRevision = catalogRevision;
        }
        if ((seen & 0x10) == 0) {
            this.deleted = false;
        } else {
            this.deleted = deleted;
        }
        if ((seen & 0x20) == 0) {
            this.anime = null;
        } else {
            this.anime = anime;
        }
        if ((seen & 0x40) == 0) {
            this.progress = null;
        } else {
            this.progress = progress;
        }
        if ((seen & 0x80) == 0) {
            this.preference = null;
            return;
        }
        this.preference = preference;
    }

    /**
     * A set mask bit keeps the record's own value and a clear bit takes the argument. kind and
     * preference are always kept, and catalogRevision becomes null unless bit 3 is set. For
     * example, mask 0x7B clears only bit 2, so only revision is taken from the argument.
     */
    public static CloudRecord copy$default(CloudRecord record, String key, long revision, boolean deleted, CloudAnime anime, ProgressData progress, int mask) {
        String newKey = (mask & 1) != 0 ? record.key : key;
        EntryKind newKind = record.kind;
        long newRevision = (mask & 4) != 0 ? record.revision : revision;
        String newCatalogRevision = (mask & 8) != 0 ? record.catalogRevision : null;
        boolean newDeleted = (mask & 0x10) != 0 ? record.deleted : deleted;
        CloudAnime newAnime = (mask & 0x20) != 0 ? record.anime : anime;
        ProgressData newProgress = (mask & 0x40) != 0 ? record.progress : progress;
        PreferenceEntry newPreference = record.preference;
        // Each getClass call throws NullPointerException on null, so a null record, a null key
        // argument or a null kind fails before the constructor runs.
        record.getClass();
        newKey.getClass();
        newKind.getClass();
        return new CloudRecord(newKey, newKind, newRevision, newCatalogRevision, newDeleted, newAnime, newProgress, newPreference);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CloudRecord)) {
            return false;
        }
        CloudRecord record = (CloudRecord) other;
        if (!Intrinsics.areEqual(key, record.key)) {
            return false;
        }
        if (kind != record.kind) {
            return false;
        }
        if (revision != record.revision) {
            return false;
        }
        if (!Intrinsics.areEqual(catalogRevision, record.catalogRevision)) {
            return false;
        }
        if (deleted != record.deleted) {
            return false;
        }
        if (!Intrinsics.areEqual(anime, record.anime)) {
            return false;
        }
        if (!Intrinsics.areEqual(progress, record.progress)) {
            return false;
        }
        if (!Intrinsics.areEqual(preference, record.preference)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds all eight fields with multiplier 31 in declaration order. Null optional fields add
        // 0, which keeps the hash consistent with equals, where two nulls are equal.
        int result = key.hashCode() * 31;
        int withRevision = ((kind.hashCode() + result) * 31 + Long.hashCode(revision)) * 31;
        String catalogRevision = this.catalogRevision;
        int withDeleted = ((withRevision + (catalogRevision == null ? 0 : catalogRevision.hashCode())) * 31 + Boolean.hashCode(this.deleted)) * 31;
        CloudAnime anime = this.anime;
        int withAnime = (withDeleted + (anime == null ? 0 : anime.hashCode())) * 31;
        ProgressData progress = this.progress;
        int withProgress = (withAnime + (progress == null ? 0 : progress.hashCode())) * 31;
        PreferenceEntry preference = this.preference;
        return withProgress + (preference != null ? preference.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CloudRecord(key=" + key + ", kind=" + kind + ", revision=" + revision + ", catalogRevision=" + catalogRevision + ", deleted=" + deleted
                + ", anime=" + anime + ", progress=" + progress + ", preference=" + preference + ")";
    }

    public CloudRecord(String key, EntryKind kind, long revision, String catalogRevision, boolean deleted, CloudAnime anime, ProgressData progress, PreferenceEntry preference) {
        this.key = key;
        this.kind = kind;
        this.revision = revision;
        this.catalogRevision = catalogRevision;
        this.deleted = deleted;
        this.anime = anime;
        this.progress = progress;
        this.preference = preference;
    }

    /**
     * Mask bits 0x20, 0x40 and 0x80 replace the anime, progress and preference arguments with
     * null. Revision, catalogRevision and deleted always get 0, null and false. For example, mask
     * 0xC0 keeps only anime.
     */
    public CloudRecord(String key, EntryKind kind, CloudAnime anime, ProgressData progress, PreferenceEntry preference, int mask) {
        this(key, kind, 0L, null, false, (mask & 0x20) != 0 ? null : anime, (mask & 0x40) != 0 ? null : progress,
                (mask & 0x80) != 0 ? null : preference);
    }
}
