/*
 * Holds one sync message made of scalar, string, sub-record and list fields, with bits in zzb
 * marking which optional fields are set. One default instance, passed to Key.o at class load,
 * backs getDefaultInstance, newBuilder and several newMessageState results. List setters swap in
 * list.l when the held list's B flag is false before writing, and the clear methods reset a list
 * to ChunkedArrayList.F.
 */
package unnamed;

import java.util.List;

// Field names are resolved reflectively by the message schema.
public final class SyncRecord extends Key {
    private static final SyncRecord defaultInstance = new SyncRecord();
    /**
     * Presence bits as the has methods test them: 1 timestamp, 2 version, 128 header, 512 footer.
     */
    private int zzb;
    private long zzd;
    private int zzf;
    private boolean zzk;
    private SyncHeaderRecord zzp;
    private SyncSettingsRecord zzq;
    private SyncFooterRecord zzr;
    private SyncPolicyRecord zzs;
    private SyncConfigRecord zzt;
    private String zze = "";
    private ChunkedList zzg;
    private ChunkedList zzh;
    private ChunkedList zzi;
    private String zzj;
    private ChunkedList zzl;
    private ChunkedList zzm;
    private String zzn;
    private String zzo;
    private PrimitiveList zzu;

    static {
        Key.o(SyncRecord.class, defaultInstance);
    }

    public SyncRecord() {
        // Every list field starts as the same shared ChunkedArrayList.F object
        // (PrimitiveArrayList.F for zzu), which is why setEntry and setItem check the B flag
        // before writing.
        ChunkedArrayList empty = ChunkedArrayList.F;
        this.zzg = empty;
        this.zzh = empty;
        this.zzi = empty;
        this.zzj = "";
        this.zzl = empty;
        this.zzm = empty;
        this.zzn = "";
        this.zzo = "";
        this.zzu = PrimitiveArrayList.F;
    }

    public static SyncRecordBuilder newBuilder() {
        // Builders come from j() on the default instance, cast to SyncRecordBuilder.
        return (SyncRecordBuilder) defaultInstance.j();
    }

    public static SyncRecord getDefaultInstance() {
        return defaultInstance;
    }

    public final int itemsCount() {
        return this.zzh.size();
    }

    public final SyncItemRecord getItem(int i) {
        return (SyncItemRecord) this.zzh.get(i);
    }

    public final List getTags() {
        return this.zzi;
    }

    public final List getExtras() {
        return this.zzl;
    }

    public final int extrasCount() {
        return this.zzl.size();
    }

    public final ChunkedList getNotes() {
        return this.zzm;
    }

    public final String getTitle() {
        return this.zzn;
    }

    public final boolean hasHeader() {
        int i = this.zzb & 128;
        return i != 0;
    }

    /**
     * Returns SyncHeaderRecord.z() when zzp is null rather than handing out null; use hasHeader to
     * tell a set header from an unset one.
     */
    public final SyncHeaderRecord getHeader() {
        SyncHeaderRecord header = this.zzp;
        if (header == null) {
            return SyncHeaderRecord.z();
        }
        return header;
    }

    public final boolean hasFooter() {
        int i = this.zzb & 512;
        return i != 0;
    }

    public final SyncFooterRecord getFooter() {
        SyncFooterRecord footer = this.zzr;
        if (footer == null) {
            return SyncFooterRecord.v();
        }
        return footer;
    }

    public final PrimitiveList getExtensions() {
        return this.zzu;
    }

    public final void setEntry(int i, SyncEntryRecord entry) {
        ChunkedList list;
        list = this.zzg;
        boolean isMutable = ((AbstractChunkedList) list).B;
        if (!isMutable) {
            // Replaces a list whose B flag is false by calling l with twice its size: with 5
            // entries l(10) is called, and its result becomes zzg before set runs.
            list = list.l(list.size() << 1);
            this.zzg = list;
        }
        list.set(i, entry);
    }

    public final void setItem(int i, SyncItemRecord item) {
        ChunkedList list;
        list = this.zzh;
        boolean isMutable = ((AbstractChunkedList) list).B;
        if (!isMutable) {
            list = list.l(list.size() << 1);
            this.zzh = list;
        }
        list.set(i, item);
    }

    public final void clearTags() {
        // Reassigns the reference instead of emptying the list, so a list obtained earlier from
        // getTags is not changed by this call.
        this.zzi = ChunkedArrayList.F;
    }

    public final void clearExtras() {
        this.zzl = ChunkedArrayList.F;
    }

    @Override
    public final Object newMessageState(int i) {
        // Dispatches on i - 1: i = 3 builds the MessageInfoFactory, 4 a new SyncRecord, 5 a
        // builder over the default instance, 6 the default instance itself, 7 Key.m for the class,
        // and any other i returns null. For example i = 5 gives i2 = 4 and a SyncRecordBuilder.
        int i2 = i - 1;
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 != 5) {
                        if (i2 != 6) {
                            return null;
                        }
                        return Key.m(SyncRecord.class);
                    }
                    return defaultInstance;
                }
                SyncRecord syncRecord1 = defaultInstance;
                return new SyncRecordBuilder(syncRecord1);
            }
            return new SyncRecord();
        } else {
            // Schema array handed to MessageInfoFactory; its class entries name SyncEntryRecord,
            // SyncItemRecord, SyncAttachmentRecord, SyncCategoryRecord and SyncNoticeRecord.
            Object[] objArr = {"", "", "", "", "", SyncEntryRecord.class, "", SyncItemRecord.class, "", SyncAttachmentRecord.class, "", "",
                    "", SyncCategoryRecord.class, "", SyncNoticeRecord.class, "", "", "", "", "", "", "", ""};
            SyncRecord syncRecord2 = defaultInstance;
            return new MessageInfoFactory(syncRecord2, "", objArr);
        }
    }

    public final boolean hasTimestamp() {
        int i = this.zzb & 1;
        return i != 0;
    }

    public final long getTimestamp() {
        // Returns zzd whether or not bit 1 is set, so 0 can mean unset; check hasTimestamp first.
        return this.zzd;
    }

    public final boolean hasVersion() {
        int i = this.zzb & 2;
        return i != 0;
    }

    public final String getLabel() {
        return this.zze;
    }

    public final ChunkedList getEntries() {
        return this.zzg;
    }

    public final int entriesCount() {
        return this.zzg.size();
    }

    public final SyncEntryRecord getEntry(int i) {
        return (SyncEntryRecord) this.zzg.get(i);
    }
}
