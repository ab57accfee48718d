/*
 * Holds two separate ArrayLists, entries and pending. Each is created empty with the instance and
 * exposed directly for callers to change.
 */
package unnamed;

import java.util.ArrayList;

public final class TwoListHolder {
    public final ArrayList entries = new ArrayList<>();
    public final ArrayList pending = new ArrayList<>();
}
