/*
 * Eleven media format constants, each carrying a fixed human-readable label returned by getLabel;
 * getEntries gives them all in declaration order.
 */
package com.soltetor.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MediaFormat {
    TV("TV"),
    TV_SHORT("TV Short"),
    MOVIE("Movie"),
    SPECIAL("Special"),
    OVA("OVA"),
    ONA("ONA"),
    MUSIC("Music"),

    MANGA("Manga"),
    NOVEL("Novel"),
    ONE_SHOT("One Shot"),

    UNKNOWN("Unknown");

    /**
     * Built once when the enum loads, so each getEntries call returns the same list.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private final String label;

    private MediaFormat(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }
}
