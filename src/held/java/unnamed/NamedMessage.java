/*
 * A message with a name, an enabled flag, an int kind and a list of entries. Bits 0x1, 0x2 and 0x4
 * of bitField record whether a name, a count and enabled are present. A single default instance is
 * registered with Key at class load. dynamicMethod returns that default, new instances, builders,
 * a parser or message info according to an operation number.
 */
package unnamed;

public final class NamedMessage extends Key
{
    private static final NamedMessage DEFAULT_INSTANCE;
    private String name;
    private int bitField;
    private boolean enabled;
    private int kind;
    private ChunkedList entries;
    
    static {
        DEFAULT_INSTANCE = new NamedMessage();
        Key.registerDefaultInstance(NamedMessage.class, NamedMessage.DEFAULT_INSTANCE);
    }
    
    public NamedMessage() {
        this.name = "";
        // New instances start with an empty name and the shared empty list, so getName and
        // getEntriesCount work before anything is set.
        this.entries = ArrayChunkedList.EMPTY;
    }
    
    public static NamedMessage getDefaultInstance() {
        return NamedMessage.DEFAULT_INSTANCE;
    }
    
    /**
     * Stored values 0 to 6 map to 1 to 7; for example stored 3 returns 4, and stored 9 returns 1,
     * the same as stored 0.
     */
    public final int getKind() {
        final int kind = this.kind;
        int n = 1;
        int n2 = 1;
        switch (kind) {
            default: {
                n2 = 0;
                break;
            }
            case 6: {
                n2 = 7;
                break;
            }
            case 5: {
                n2 = 6;
                break;
            }
            case 4: {
                n2 = 5;
                break;
            }
            case 3: {
                n2 = 4;
                break;
            }
            case 2: {
                n2 = 3;
                break;
            }
            case 1: {
                n2 = 2;
                break;
            }
            case 0: {
                break;
            }
        }
        // unknown values fall back to 1
        if (n2 != 0) {
            n = n2;
        }
        return n;
    }
    
    @Override
    public final Object dynamicMethod(final int n) {
        // The operation number is shifted down by one: 3 builds message info, 4 a new instance, 5
        // a builder on the default, 6 the default itself and 7 the parser. Any other number
        // returns null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 5: {
                return NamedMessage.DEFAULT_INSTANCE;
            }
            case 3: {
                return new NamedMessage();
            }
            case 4: {
                return new NamedMessageBuilder(NamedMessage.DEFAULT_INSTANCE);
            }
            case 6: {
                return Key.parserFor(NamedMessage.class);
            }
            case 2: {
                return new MessageInfoFactory(NamedMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", EnumVerifiers.KIND, "", "", "" });
            }
        }
    }
    
    public final boolean hasName() {
        return (this.bitField & 0x1) != 0x0;
    }
    
    public final boolean hasCount() {
        return (this.bitField & 0x2) != 0x0;
    }
    
    public final String getName() {
        return this.name;
    }
    
    public final boolean hasEnabled() {
        return (this.bitField & 0x4) != 0x0;
    }
    
    public final boolean isEnabled() {
        return this.enabled;
    }
    
    /**
     * Returns the field itself, so callers share the message's list.
     */
    public final ChunkedList getEntriesList() {
        return this.entries;
    }
    
    public final int getEntriesCount() {
        return this.entries.size();
    }
}
