/*
 * Adapts three backends to one statement interface, choosing among them with a kind byte set by
 * the constructor. Kind 0 forwards binds, row reads, reset and close to a wrapped CursorStatement.
 * On step it also sets the connection's write-ahead logging from the journal mode in the first
 * column. Kind 1 compiles the SQL into a CompiledStatement, accepts binds and executes it on step,
 * but has no rows. Kind 2 holds a TransactionType, and step begins or ends a transaction on the
 * connection; it accepts no binds and has no rows. In kinds 1 and 2 the bind and read methods call
 * checkNotClosed first.
 */
package unnamed;

import java.io.IOException;

public final class ResultRowCursor extends AbstractStatement {
    /**
     * 0 means a cursor statement, 1 a compiled statement and 2 a transaction command. Each switch
     * sends any value other than 0 and 1 to the kind 2 branch.
     */
    public final byte kind;
    /**
     * Holds the CursorStatement, CompiledStatement or TransactionType that matches kind; the casts
     * in every method rely on that pairing.
     */
    public final Object delegate;

    public ResultRowCursor(SqliteDatabase connection, String sql) {
        super(connection, sql);
        this.kind = 1;
        // The statement is compiled once here and then reused by each bind and step until close.
        this.delegate = connection.compileStatement(sql);
    }

    /**
     * The SQL text goes only to the base constructor; step acts on the TransactionType alone.
     */
    public ResultRowCursor(SqliteDatabase connection, String sql, TransactionType transactionType) {
        super(connection, sql);
        this.kind = 2;
        this.delegate = transactionType;
    }

    public ResultRowCursor(SqliteDatabase connection, String sql, CursorStatement statement) {
        super(connection, sql);
        this.kind = 0;
        this.delegate = statement;
    }

    @Override
    public final void bindString(int index, String value) {
        byte b = this.kind;
        Object delegate = this.delegate;
        // Only bindString rejects a null value up front, through the getClass call. The other
        // binds pass their value on as is.
        value.getClass();
        switch (b) {
            case 0:
                ((CursorStatement) delegate).bindString(index, value);
                return;
            case 1:
                this.checkNotClosed();
                ((CompiledStatement) delegate).bindString(index, value);
                return;
            default:
                this.checkNotClosed();
                // If throwSqliteError returned, throw null would raise a NullPointerException, so
                // this branch never completes normally.
                RuntimeHelper.throwSqliteError(25, "column index out of range");
                throw null;
        }
    }

    @Override
    public final boolean isEmpty() {
        // Only kind 0 asks the cursor; the other kinds use the base class answer.
        return this.kind == 0 ? ((CursorStatement) this.delegate).isEmpty() : super.isEmpty();
    }

    @Override
    public final String getString(int index) {
        switch (this.kind) {
            case 0:
                return ((CursorStatement) this.delegate).getString(index);
            case 1:
                this.checkNotClosed();
                // A compiled statement produces no result row, so in kind 1 every column read
                // fails with the no-row error after the closed check.
                RuntimeHelper.throwSqliteError(21, "no row");
                throw null;
            default:
                this.checkNotClosed();
                RuntimeHelper.throwSqliteError(21, "no row");
                throw null;
        }
    }

    @Override
    public final void bindDouble(int index, double value) {
        byte b = this.kind;
        Object delegate = this.delegate;
        switch (b) {
            case 0:
                ((CursorStatement) delegate).bindDouble(index, value);
                return;
            case 1:
                this.checkNotClosed();
                ((CompiledStatement) delegate).bindDouble(index, value);
                return;
            default:
                this.checkNotClosed();
                RuntimeHelper.throwSqliteError(25, "column index out of range");
                throw null;
        }
    }

    @Override
    public final void close() throws IOException {
        byte b = this.kind;
        Object delegate = this.delegate;
        switch (b) {
            case 0:
                ((CursorStatement) delegate).close();
                return;
            case 1:
                ((CompiledStatement) delegate).close();
                // Kind 0 does not set closed here. Kinds 1 and 2 do, and their later bind and read
                // calls check it.
                this.closed = true;
                return;
            default:
                this.closed = true;
                return;
        }
    }

    @Override
    public final void bindLong(int index, long value) {
        byte b = this.kind;
        Object delegate = this.delegate;
        switch (b) {
            case 0:
                ((CursorStatement) delegate).bindLong(index, value);
                return;
            case 1:
                this.checkNotClosed();
                ((CompiledStatement) delegate).bindLong(index, value);
                return;
            default:
                this.checkNotClosed();
                RuntimeHelper.throwSqliteError(25, "column index out of range");
                throw null;
        }
    }

    @Override
    public final void bindBlob(int index, byte[] value) {
        byte b = this.kind;
        Object delegate = this.delegate;
        switch (b) {
            case 0:
                ((CursorStatement) delegate).bindBlob(index, value);
                return;
            case 1:
                this.checkNotClosed();
                ((CompiledStatement) delegate).bindBlob(index, value);
                return;
            default:
                this.checkNotClosed();
                RuntimeHelper.throwSqliteError(25, "column index out of range");
                throw null;
        }
    }

    @Override
    public final void bindNull(int index) {
        byte b = this.kind;
        Object delegate = this.delegate;
        switch (b) {
            case 0:
                ((CursorStatement) delegate).bindNull(index);
                return;
            case 1:
                this.checkNotClosed();
                ((CompiledStatement) delegate).bindNull(index);
                return;
            default:
                this.checkNotClosed();
                RuntimeHelper.throwSqliteError(25, "column index out of range");
                throw null;
        }
    }

    @Override
    public final boolean step() {
        byte b = this.kind;
        SqliteDatabase connection = this.connection;
        Object delegate = this.delegate;
        switch (b) {
            case 0: {
                CursorStatement statement = (CursorStatement) delegate;
                boolean hasRow = statement.step();
                // The first column reports the journal mode
                if (statement.getString(0).equalsIgnoreCase("wal")) {
                    // The comparison ignores case, so "WAL" also turns logging on, and any other
                    // text turns it off.
                    connection.enableWriteAheadLogging();
                } else {
                    connection.disableWriteAheadLogging();
                }
                return hasRow;
            }
            case 1:
                this.checkNotClosed();
                ((CompiledStatement) delegate).execute();
                // An executed statement yields no rows, so step reports false and callers should
                // not read columns.
                return false;
            default: {
                // Dispatches on the enum's declared position, so reordering TransactionType
                // constants changes which action runs. Position 0 marks the transaction successful
                // and then ends it, and 1 ends it without marking. Positions 2 to 4 begin plain,
                // non-exclusive and read-only transactions.
                switch (((TransactionType) delegate).ordinal()) {
                    case 0:
                        connection.setTransactionSuccessful();
                        connection.endTransaction();
                        break;
                    case 1:
                        connection.endTransaction();
                        break;
                    case 2:
                        connection.beginTransaction();
                        break;
                    case 3:
                        connection.beginTransactionNonExclusive();
                        break;
                    case 4:
                        connection.beginTransactionReadOnly();
                        break;
                    default:
                        // Any later constant has no mapping and goes to throwUnsupported.
                        DebugShaderListener.throwUnsupported();
                        break;
                }
                return false;
            }
        }
    }

    @Override
    public final byte[] getBlob(int index) {
        switch (this.kind) {
            case 0:
                return ((CursorStatement) this.delegate).getBlob(index);
            case 1:
                this.checkNotClosed();
                RuntimeHelper.throwSqliteError(21, "no row");
                throw null;
            default:
                this.checkNotClosed();
                RuntimeHelper.throwSqliteError(21, "no row");
                throw null;
        }
    }

    @Override
    public final int getColumnCount() {
        switch (this.kind) {
            case 0:
                return ((CursorStatement) this.delegate).getColumnCount();
            case 1:
                this.checkNotClosed();
                // Kinds 1 and 2 have no result columns, so the count is 0 rather than an error.
                return 0;
            default:
                this.checkNotClosed();
                return 0;
        }
    }

    @Override
    public final String getColumnName(int index) {
        switch (this.kind) {
            case 0:
                return ((CursorStatement) this.delegate).getColumnName(index);
            case 1:
                this.checkNotClosed();
                RuntimeHelper.throwSqliteError(21, "no row");
                throw null;
            default:
                this.checkNotClosed();
                RuntimeHelper.throwSqliteError(21, "no row");
                throw null;
        }
    }

    @Override
    public final long getLong(int index) {
        switch (this.kind) {
            case 0:
                return ((CursorStatement) this.delegate).getLong(index);
            case 1:
                this.checkNotClosed();
                RuntimeHelper.throwSqliteError(21, "no row");
                throw null;
            default:
                this.checkNotClosed();
                RuntimeHelper.throwSqliteError(21, "no row");
                throw null;
        }
    }

    @Override
    public final boolean isNull(int index) {
        switch (this.kind) {
            case 0:
                return ((CursorStatement) this.delegate).isNull(index);
            case 1:
                this.checkNotClosed();
                RuntimeHelper.throwSqliteError(21, "no row");
                throw null;
            default:
                this.checkNotClosed();
                RuntimeHelper.throwSqliteError(21, "no row");
                throw null;
        }
    }

    @Override
    public final void reset() {
        // Kind 0 resets the cursor statement; other kinds use the base reset.
        if (this.kind == 0) {
            ((CursorStatement) this.delegate).reset();
            return;
        }

        super.reset();
    }
}
