/*
 * Applies one of three callbacks to its argument based on kind, and always returns Unit. Kind 0
 * registers an entry's key with a null value before passing the entry on. Kind 1 looks a string
 * key up on the owner and passes any found state to the callback. Other kinds pass a copy made by
 * copyWith with fixed arguments.
 */
package unnamed;

public final class EntryLookupFunction implements Function1 {
    public final byte kind;
    public final ChannelOwner owner;
    public final Function1 callback;

    public EntryLookupFunction(ChannelOwner channelOwner, Function1 function1, byte b) {
        this.kind = b;
        this.owner = channelOwner;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.callback;
        ChannelOwner channelOwner = this.owner;
        switch (b) {
            case 0:
                RegisteredEntry entry = (RegisteredEntry) obj;
                // The getClass calls throw NullPointerException on a null argument before the
                // owner is touched.
                entry.getClass();
                channelOwner.register(entry.getKey(), null);
                function1.invoke(entry);
                return unit;
            case 1:
                String str = (String) obj;
                str.getClass();
                EntryState state = channelOwner.find(str);
                // A missing key is skipped silently and the callback is not invoked.
                if (state != null) {
                    function1.invoke(state);
                    break;
                }
                break;
            default:
                String str2 = (String) obj;
                str2.getClass();
                EntryState state2 = channelOwner.find(str2);
                if (state2 != null) {
                    function1.invoke(EntryState.copyWith(state2, null, 0L, 767));
                    break;
                }
                break;
        }
        return unit;
    }
}
