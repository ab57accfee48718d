/*
 * Single-argument function that runs one of three WorkSpecDao_Impl static queries on the
 * Connection it receives, passing the stored name, work spec id list and dao. The kind byte given
 * at construction picks the query: 0 and 1 select two specific ones, and any other value selects
 * the third.
 */
package unnamed;

import androidx.work.impl.model.WorkSpecDao_Impl;

import java.util.List;

public final class WorkQueryAction implements Lambda {
    public final byte kind;
    public final WorkSpecDao_Impl dao;
    public final String name;
    public final List workSpecIds;

    public WorkQueryAction(String str, List list, WorkSpecDao_Impl workSpecDao_Impl, byte b) {
        this.kind = b;
        this.name = str;
        this.workSpecIds = list;
        this.dao = workSpecDao_Impl;
    }

    @Override // unnamed.Lambda
    public final Object invoke(Object obj) {
        int i = this.kind;
        WorkSpecDao_Impl workSpecDao_Impl = this.dao;
        List list = this.workSpecIds;
        String str = this.name;
        // The argument is cast to Connection before the switch, so every kind requires a
        // Connection.
        Connection connection = (Connection) obj;
        switch (i) {
            case 0:
                return WorkSpecDao_Impl.n(str, list, workSpecDao_Impl, connection);
            case 1:
                return WorkSpecDao_Impl.Q(str, list, workSpecDao_Impl, connection);
            default:
                return WorkSpecDao_Impl.E(str, list, workSpecDao_Impl, connection);
        }
    }
}
