/*
 * Message type with one shared default instance, which is registered with GeneratedMessageBase
 * when the class loads. Its three list fields all start as the same shared
 * ObjectArrayList.EMPTY_LIST. dispatchOperation answers the framework's numbered requests.
 */
package unnamed;

public final class ProtoRecord extends GeneratedMessageBase {
    private static final ProtoRecord DEFAULT_INSTANCE;
    private int zzb;
    private int zzd;
    private long zze;
    private ProtoList zzf;
    private ProtoList zzg;
    private ProtoList zzh;

    static {
        ProtoRecord protoRecord = new ProtoRecord();
        DEFAULT_INSTANCE = protoRecord;
        GeneratedMessageBase.registerDefaultInstance(ProtoRecord.class, protoRecord);
    }

    public ProtoRecord() {
        ProtoList emptyList = ObjectArrayList.EMPTY_LIST;
        this.zzf = emptyList;
        this.zzg = emptyList;
        this.zzh = emptyList;
    }

    @Override
    public final Object dispatchOperation(int operation, GeneratedMessageBase argument) {
        // The operation is shifted by one: operation 1 returns 1, 3 returns the MessageInfo table,
        // 4 a fresh record, 5 a builder and 6 the default instance, while 2 and any other value
        // reach the default branch.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", SentinelType.VERIFIER, "", "", PrimaryEntry.class, "", SecondaryEntry.class, "", TertiaryEntry.class};
                String info = "";
                ProtoRecord defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance, info, objects);
            case 3:
                return new ProtoRecord();
            case 4:
                return new ProtoRecordBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
