/*
 * Holds a row source together with parallel arrays of column indices and names. It checks that the
 * two arrays have the same length and derives its key set from the first column name.
 */
package unnamed;

import java.util.Set;

public final class LookupTable {
    public final RowSource source;
    public final int[] columnIndices;
    public final String[] columnNames;
    public final Set keys;

    public LookupTable(RowSource resolver, int[] columnIndices, String[] columnNames) {
        resolver.getClass();
        columnIndices.getClass();
        columnNames.getClass();
        this.source = resolver;
        this.columnIndices = columnIndices;
        this.columnNames = columnNames;
        // On a length mismatch, Logger.fail is called and then null is thrown, which raises
        // NullPointerException if fail returns.
        if (columnIndices.length != columnNames.length) {
            Logger.fail("Check failed.");
            throw null;
        }
        boolean isEmpty = true;
        if (columnNames.length != 0) {
            isEmpty = false;
        }
        // With no columns the key set is EmptyDefaults.EMPTY; otherwise it holds only
        // columnNames[0], so {"id","name"} gives {"id"}.
        Set keySet = isEmpty ? EmptyDefaults.EMPTY : Sets.setOf(columnNames[0]);
        this.keys = keySet;
    }
}
