/*
 * Converts BackupAnimeListItem objects to and from any kotlinx.serialization format through one
 * shared instance and one descriptor built once when the class loads. deserialize reads elements
 * in whatever order the decoder reports them, records each element it sees as a bit in a mask, and
 * passes that mask to the item's constructor together with the decoded values. serialize writes
 * elements in index order and skips only a null first element. childSerializers gives each
 * element's type and nullability to formats that need them.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * KSerializer for BackupAnimeListItem with 16 fields; element indexes 0 to 15 must match across the
 * descriptor, childSerializers, deserialize and serialize.
 */
public final class BackupAnimeListItemSerializer implements GeneratedSerializer {
    /**
     * INSTANCE must exist before the descriptor is built, because the descriptor constructor
     * receives it. This field initializer runs before the static block below because it comes
     * first in the text.
     */
    public static final BackupAnimeListItemSerializer INSTANCE = new BackupAnimeListItemSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Only soltetorId is declared optional; all other elements are marked as required.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.soltetor.repository.backup.BackupAnimeListItem", INSTANCE, 16);
        // The order of the addElement calls fixes the indexes, from soltetorId at 0 to updatedAt
        // at 15. The count of 16 matches the sixteen calls.
        serialDescriptor.addElement("soltetorId", true);
        serialDescriptor.addElement("anilistId", false);
        serialDescriptor.addElement("malId", false);
        serialDescriptor.addElement("title", false);
        serialDescriptor.addElement("coverImage", false);
        serialDescriptor.addElement("bannerImage", false);
        serialDescriptor.addElement("totalEpisodes", false);
        serialDescriptor.addElement("currentAiredEpisodes", false);
        serialDescriptor.addElement("mediaStatus", false);
        serialDescriptor.addElement("watchStatus", false);
        serialDescriptor.addElement("importedProgress", false);
        serialDescriptor.addElement("score", false);
        serialDescriptor.addElement("format", false);
        serialDescriptor.addElement("notes", false);
        serialDescriptor.addElement("createdAt", false);
        serialDescriptor.addElement("updatedAt", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entry i of the returned array is the serializer for element i. Non-nullable strings
        // (title, watchStatus) use StringSerializer directly and non-nullable ints (anilistId,
        // currentAiredEpisodes, importedProgress, score) use IntSerializer, while nullable
        // elements are wrapped by getNullable.
        final StringSerializer instance = StringSerializer.INSTANCE;
        final KSerializer nullableSoltetorId = BuiltinSerializersKt.getNullable(instance);
        final IntSerializer instance2 = IntSerializer.INSTANCE;
        final KSerializer nullableMalId = BuiltinSerializersKt.getNullable(instance2);
        final KSerializer nullableCoverImage = BuiltinSerializersKt.getNullable(instance);
        final KSerializer nullableBannerImage = BuiltinSerializersKt.getNullable(instance);
        final KSerializer nullableTotalEpisodes = BuiltinSerializersKt.getNullable(instance2);
        final KSerializer nullableMediaStatus = BuiltinSerializersKt.getNullable(instance);
        final KSerializer nullableFormat = BuiltinSerializersKt.getNullable(instance);
        final KSerializer nullableNotes = BuiltinSerializersKt.getNullable(instance);
        // One LongSerializer entry serves both createdAt and updatedAt, at indexes 14 and 15.
        KSerializer longSerializer = LongSerializer.INSTANCE;
        return new KSerializer[] { nullableSoltetorId, instance2, nullableMalId, instance, nullableCoverImage, nullableBannerImage, nullableTotalEpisodes, instance2, nullableMediaStatus, instance, instance2, instance2, nullableFormat, nullableNotes, longSerializer, longSerializer };
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = BackupAnimeListItemSerializer.descriptor;
        final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        // Each initial value below is what the item receives for an element that never appears,
        // with the matching mask bit left clear.
        long createdAt = 0L;
        long updatedAt = 0L;
        String notes = null;
        // Loop flag: it stays 1 while elements remain and is set to 0 when the decoder returns -1,
        // the end-of-structure index.
        int reading = 1;
        String mediaStatus = null;
        String format = null;
        String coverImage = null;
        String bannerImage = null;
        String watchStatus = null;
        Integer totalEpisodes = null;
        int currentAiredEpisodes = 0;
        String soltetorId = null;
        String title = null;
        Integer malId = null;
        int anilistId = 0;
        int importedProgress = 0;
        int score = 0;
        // Bit i marks element i, so index 15 sets 32768. A record holding only soltetorId and
        // title gives 1 | 8 = 9.
        int seenMask = 0;
        while (reading != 0) {
            // Indexes may arrive in any order. A repeated index overwrites the earlier value and
            // sets the same bit again.
            final int field = beginStructure.decodeElementIndex(descriptor);
            switch (field) {
                default: {
                    // Any index outside 0 to 15 that is not -1 aborts decoding with
                    // UnknownFieldException, and endStructure is then not reached.
                    throw new UnknownFieldException(field);
                }
                case 15: {
                    updatedAt = beginStructure.decodeLongElement(descriptor, 15);
                    seenMask |= 32768;
                    break;
                }
                case 14: {
                    createdAt = beginStructure.decodeLongElement(descriptor, 14);
                    seenMask |= 16384;
                    break;
                }
                case 13: {
                    // Nullable elements pass the variable's current value as previousValue, which
                    // is still null unless the index appeared before.
                    notes = (String)beginStructure.decodeNullableSerializableElement(descriptor, 13, StringSerializer.INSTANCE, notes);
                    seenMask |= 8192;
                    break;
                }
                case 12: {
                    format = (String)beginStructure.decodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, format);
                    seenMask |= 4096;
                    break;
                }
                case 11: {
                    score = beginStructure.decodeIntElement(descriptor, 11);
                    seenMask |= 2048;
                    break;
                }
                case 10: {
                    importedProgress = beginStructure.decodeIntElement(descriptor, 10);
                    seenMask |= 1024;
                    break;
                }
                case 9: {
                    watchStatus = beginStructure.decodeStringElement(descriptor, 9);
                    seenMask |= 512;
                    break;
                }
                case 8: {
                    mediaStatus = (String)beginStructure.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, mediaStatus);
                    seenMask |= 256;
                    break;
                }
                case 7: {
                    currentAiredEpisodes = beginStructure.decodeIntElement(descriptor, 7);
                    seenMask |= 128;
                    break;
                }
                case 6: {
                    totalEpisodes = (Integer)beginStructure.decodeNullableSerializableElement(descriptor, 6, IntSerializer.INSTANCE, totalEpisodes);
                    seenMask |= 64;
                    break;
                }
                case 5: {
                    bannerImage = (String)beginStructure.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, bannerImage);
                    seenMask |= 32;
                    break;
                }
                case 4: {
                    coverImage = (String)beginStructure.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, coverImage);
                    seenMask |= 16;
                    break;
                }
                case 3: {
                    title = beginStructure.decodeStringElement(descriptor, 3);
                    seenMask |= 8;
                    break;
                }
                case 2: {
                    malId = (Integer)beginStructure.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, malId);
                    seenMask |= 4;
                    break;
                }
                case 1: {
                    anilistId = beginStructure.decodeIntElement(descriptor, 1);
                    seenMask |= 2;
                    break;
                }
                case 0: {
                    soltetorId = (String)beginStructure.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, soltetorId);
                    seenMask |= 1;
                    break;
                }
                case -1: {
                    // The break here leaves only the switch; the while test then sees 0 and stops.
                    reading = 0;
                    break;
                }
            }
        }

        // endStructure follows the last decode and uses the same descriptor that beginStructure
        // received.
        beginStructure.endStructure(descriptor);
        // The arguments are the mask followed by the sixteen values in index order.
        return new BackupAnimeListItem(seenMask, soltetorId, anilistId, malId, title, coverImage, bannerImage, totalEpisodes, currentAiredEpisodes, mediaStatus, watchStatus, importedProgress, score, format, notes, createdAt, updatedAt);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return BackupAnimeListItemSerializer.descriptor;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        // o must be a BackupAnimeListItem. The getClass call throws NullPointerException for null
        // before any output is started.
        final BackupAnimeListItem backupAnimeListItem = (BackupAnimeListItem)o;
        backupAnimeListItem.getClass();
        final SerialDescriptor descriptor = BackupAnimeListItemSerializer.descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        final String soltetorId = backupAnimeListItem.soltetorId;
        // soltetorId is written only when non-null, matching its optional flag; every other
        // field is always written, null or not.
        if (soltetorId != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, soltetorId);
        }
        // The remaining elements go out in index order 1 to 15, each through the element type that
        // childSerializers lists for it.
        final int anilistId = backupAnimeListItem.anilistId;
        ((CompositeEncoder)beginStructure).encodeIntElement(descriptor, 1, anilistId);
        // instance serves the nullable Int elements malId and totalEpisodes. Null values are still
        // passed to the encoder rather than skipped.
        final IntSerializer instance = IntSerializer.INSTANCE;
        ((CompositeEncoder)beginStructure).encodeNullableSerializableElement(descriptor, 2, instance, backupAnimeListItem.malId);
        ((CompositeEncoder)beginStructure).encodeStringElement(descriptor, 3, backupAnimeListItem.title);
        // instance2 serves the nullable String elements at indexes 4, 5, 8, 12 and 13.
        final StringSerializer instance2 = StringSerializer.INSTANCE;
        ((CompositeEncoder)beginStructure).encodeNullableSerializableElement(descriptor, 4, instance2, backupAnimeListItem.coverImage);
        ((CompositeEncoder)beginStructure).encodeNullableSerializableElement(descriptor, 5, instance2, backupAnimeListItem.bannerImage);
        ((CompositeEncoder)beginStructure).encodeNullableSerializableElement(descriptor, 6, instance, backupAnimeListItem.totalEpisodes);
        final int currentAiredEpisodes = backupAnimeListItem.currentAiredEpisodes;
        ((CompositeEncoder)beginStructure).encodeIntElement(descriptor, 7, currentAiredEpisodes);
        ((CompositeEncoder)beginStructure).encodeNullableSerializableElement(descriptor, 8, instance2, backupAnimeListItem.mediaStatus);
        ((CompositeEncoder)beginStructure).encodeStringElement(descriptor, 9, backupAnimeListItem.watchStatus);
        final int importedProgress = backupAnimeListItem.importedProgress;
        ((CompositeEncoder)beginStructure).encodeIntElement(descriptor, 10, importedProgress);
        final int score = backupAnimeListItem.score;
        ((CompositeEncoder)beginStructure).encodeIntElement(descriptor, 11, score);
        ((CompositeEncoder)beginStructure).encodeNullableSerializableElement(descriptor, 12, instance2, backupAnimeListItem.format);
        ((CompositeEncoder)beginStructure).encodeNullableSerializableElement(descriptor, 13, instance2, backupAnimeListItem.notes);
        final long createdAt = backupAnimeListItem.createdAt;
        ((CompositeEncoder)beginStructure).encodeLongElement(descriptor, 14, createdAt);
        final long updatedAt = backupAnimeListItem.updatedAt;
        ((CompositeEncoder)beginStructure).encodeLongElement(descriptor, 15, updatedAt);
        // Closes the structure opened by beginStructure; formats such as JSON write the closing
        // brace here.
        beginStructure.endStructure(descriptor);
    }
}
