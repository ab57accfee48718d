package com.soltetor.model.animelist;

import unnamed.sv1;
import unnamed.t80;

/**
 * The two sources an anime list can be imported from.
 */
public enum AnimeListImportProvider {
    ANILIST,
    MAL;

    private static final sv1 $ENTRIES = t80.D(values());

    public static sv1 getEntries() {
        return $ENTRIES;
    }
}
