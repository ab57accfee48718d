/*
 * When run, reads the slot type stored at this index in the owning session's slots and sends a
 * newly created message with code 1033 through the session's router, attaching a CipherStation
 * built from that packet, the index, the type and the forced flag.
 */
package unnamed;

public final class ReportRunnable implements Runnable {
    public final ServerSession owner;
    public final int index;
    public final boolean isForced;

    public ReportRunnable(ServerSession owner, int index, boolean isForced) {
        this.owner = owner;
        this.index = index;
        this.isForced = isForced;
    }

    @Override
    public final void run() {
        ServerSession session = this.owner;
        MessageRouter server = session.router;
        SlotHolder[] slots = session.slots;
        int index = this.index;
        // index must lie within session.slots, otherwise this throws
        // ArrayIndexOutOfBoundsException before any message is created.
        byte id = slots[index].slot.type;

        Packet packet = server.createMessage();
        server.sendMessage(packet, 1033, new CipherStation(packet, index, id, this.isForced));
    }
}
