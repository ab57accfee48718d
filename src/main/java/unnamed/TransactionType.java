/*
 * Five transaction commands: END, ROLLBACK and three BEGIN modes.
 */
package unnamed;

public enum TransactionType {
    END,
    ROLLBACK,
    BEGIN_EXCLUSIVE,
    BEGIN_IMMEDIATE,
    BEGIN_DEFERRED;

    private TransactionType() {
    }
}
