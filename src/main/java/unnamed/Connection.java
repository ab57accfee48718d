/*
 * Closable database connection that reports whether it is closed and prepares SQL text as
 * SQLiteStatement objects.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public interface Connection extends AutoCloseable {
    boolean isClosed();

    SQLiteStatement prepare(String sql);
}
