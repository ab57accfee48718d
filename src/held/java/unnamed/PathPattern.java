/*
 * Holds a growable list of segments with an index and a state byte starting at 0, plus shared
 * colon and asterisk sources.
 */
package unnamed;

import java.util.ArrayList;

public final class PathPattern {
    public static final RequestSource COLON = RequestSource.forChar(':');
    public static final RequestSource ASTERISK = RequestSource.forChar('*');
    public final ArrayList segments = new ArrayList();
    public int index;
    public byte state;

    public PathPattern() {
        this.state = 0;
    }
}
