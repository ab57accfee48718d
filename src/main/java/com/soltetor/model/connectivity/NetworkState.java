/*
 * Three connectivity constants, Hidden, Offline and BackOnline, holding no data; getEntries lists
 * them in declaration order.
 */
package com.soltetor.model.connectivity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NetworkState {
    Hidden,
    Offline,
    BackOnline;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
