/*
 * An immutable pair: the relay's bound server socket and the IPv4 address it listens on, read by
 * the accept loop and passed to the serve methods.
 */
package unnamed;

import java.net.Inet4Address;
import java.net.ServerSocket;

/** The relay's listening socket and the LAN address it is bound to. */
public final class RelayServer {
    public final ServerSocket socket;
    public final Inet4Address address;

    public RelayServer(ServerSocket socket, Inet4Address address) {
        this.socket = socket;
        this.address = address;
    }
}
