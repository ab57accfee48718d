package com.soltetor.model.backup;

import unnamed.sv1;
import unnamed.t80;

/**
 * NEVER comes first and turns backups off; the other values set the interval.
 */
public enum BackupFrequency {
    NEVER,
    DAILY,
    WEEKLY,
    MONTHLY;

    private static final sv1 $ENTRIES = t80.D(values());

    public static sv1 getEntries() {
        return $ENTRIES;
    }
}
