/*
 * Fifteen source-material constants, each holding a fixed display label read through getLabel,
 * with getEntries listing them in declaration order; the labels are set in the constructor and
 * never change.
 */
package com.soltetor.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MediaSource {
    ORIGINAL("Original"),
    MANGA("Manga"),
    LIGHT_NOVEL("Light Novel"),
    VISUAL_NOVEL("Visual Novel"),
    /**
     * VIDEO_GAME and GAME are separate constants with different labels, so code matching on one
     * does not catch the other.
     */
    VIDEO_GAME("Video Game"),
    OTHER("Other"),
    NOVEL("Novel"),
    DOUJINSHI("Doujinshi"),
    ANIME("Anime"),
    WEB_NOVEL("Web Novel"),
    LIVE_ACTION("Live Action"),
    GAME("Game"),
    COMIC("Comic"),
    MULTIMEDIA_PROJECT("Multimedia Project"),
    PICTURE_BOOK("Picture Book");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private final String label;

    private MediaSource(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }
}
