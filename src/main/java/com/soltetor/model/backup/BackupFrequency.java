/*
 * Four backup schedule constants from NEVER to MONTHLY, without fields; getEntries lists them in
 * declaration order.
 */
package com.soltetor.model.backup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BackupFrequency {
    NEVER,
    DAILY,
    WEEKLY,
    MONTHLY;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
