package com.soltetor.model.report;

import unnamed.sv1;
import unnamed.t80;

/**
 * Report states; getEntries lists them in declaration order, as values() returns them.
 */
public enum BugStatus {
    ACTIVE,
    RESOLVED,
    WONT_FIX;

    public static sv1 getEntries() {
        return $ENTRIES;
    }

    private static final sv1 $ENTRIES = t80.D(values());
}
