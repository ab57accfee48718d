package com.soltetor.model;

import unnamed.sv1;
import unnamed.t80;

/**
 * Label is the display text; it is independent of the constant name, so renaming a constant leaves
 * the shown text unchanged.
 */
public enum MediaFormat {
    TV("TV"),
    TV_SHORT("TV Short"),
    MOVIE("Movie"),
    SPECIAL("Special"),
    OVA("OVA"),
    ONA("ONA"),
    MUSIC("Music"),

    /**
     * Print formats share this enum with the video formats above, so one type covers both media
     * kinds.
     */
    MANGA("Manga"),
    NOVEL("Novel"),
    ONE_SHOT("One Shot"),

    UNKNOWN("Unknown");

    private static final sv1 $ENTRIES = t80.D(values());

    public static sv1 getEntries() {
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
