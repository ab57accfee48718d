/*
 * A mutable serializable holder whose toString shows the held value, or the text null when nothing
 * is held.
 */
package unnamed;

import java.io.Serializable;

public final class ValueHolder2 implements Serializable {

    public Object value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
