/*
 * Two import source constants, ANILIST and MAL, with no fields; getEntries lists them in
 * declaration order.
 */
package com.soltetor.model.animelist;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AnimeListImportProvider {
    ANILIST,
    MAL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
