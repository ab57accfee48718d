/*
 * Lookup contract turning a host name into a List, failing with UnknownHostException; also
 * declares a SYSTEM JobKey.
 */
package unnamed;

import java.net.UnknownHostException;
import java.util.List;

public interface HostResolver {
    JobKey SYSTEM = new JobKey((byte) 0);

    List lookup(String hostname) throws UnknownHostException;
}
