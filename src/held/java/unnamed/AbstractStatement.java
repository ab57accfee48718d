/*
 * Base for statements that keep their SQL text and connection; once closed is set, checkNotClosed,
 * and therefore reset, reports error 21 through RuntimeHelper.throwError.
 */
package unnamed;

public abstract class AbstractStatement implements SqlStatement {
    public final String sql;
    public final SqlConnection connection;
    public boolean closed;

    public AbstractStatement(SqlConnection connection, String sql) {
        this.connection = connection;
        this.sql = sql;
    }

    public final void checkNotClosed() {
        if (this.closed) {
            RuntimeHelper.throwError(21, "statement is closed");
            throw null;
        }
    }

    @Override
    public void reset() {
        this.checkNotClosed();
    }
}
