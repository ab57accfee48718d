package com.soltetor.model.connectivity;

import unnamed.sv1;
import unnamed.t80;

/**
 * Hidden is the state with no connectivity indicator shown; BackOnline follows a return from
 * Offline.
 */
public enum NetworkState {
    Hidden,
    Offline,
    BackOnline;

    private static final sv1 $ENTRIES = t80.D(values());

    public static sv1 getEntries() {
        return $ENTRIES;
    }
}
