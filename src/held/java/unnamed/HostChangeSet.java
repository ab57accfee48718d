/*
 * Holds a host node together with two initially empty sets for elements recorded as added and
 * removed.
 */
package unnamed;

import java.util.HashSet;

public final class HostChangeSet {
    public final HostNode host;
    public final HashSet added = new HashSet();
    public final HashSet removed = new HashSet();

    public HostChangeSet(HostNode host) {
        this.host = host;
    }
}
