/*
 * Lists the states a bug report can be in, exposing them as a fixed entry list.
 */
package com.soltetor.model.report;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BugStatus {
    ACTIVE,
    RESOLVED,
    WONT_FIX;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
