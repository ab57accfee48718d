/*
 * Interface extending ContinueLoadParameters. Its default b returns Long.MIN_VALUE for any
 * argument, o returns an empty list whatever it is given, and g does nothing; the other methods
 * have no default body.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface rk4 extends ContinueLoadParameters {
    void r(ListenerRegistrar listenerRegistrar, long j);
    void j();
    long q();
    TrackGroupList s();

    default long b(long j) {
        return Long.MIN_VALUE;
    }

    default List o(ArrayList arrayList) {
        return Collections.EMPTY_LIST;
    }

    default void g() {
    }

    long l(long j);

    long i(long j, wi6 seekParameters);

    void m(long j);

    long f(oj2[] selections, boolean[] selectedFlags, ic6[] streams, boolean[] updatedFlags, long j);
}
