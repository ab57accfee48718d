/*
 * Lists the subtitle font choices, each pairing a short stored id with a display name. Stored
 * values are read back by id through Companion.fromId, either directly or through the static
 * fromName wrapper, and unknown ids fall back to DEFAULT.
 */
package com.soltetor.model.settings;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SubtitleFontFamily {
    DEFAULT("default", "Default"),
    TREBUCHET("trebuc", "Trebuchet"),
    INTER("inter", "Inter"),
    LEVENIM("levenim", "Levenim");


    public static final Companion Companion = new Companion(null);

    private final String displayName;

    /**
     * This is the key fromId compares, so changing an id stops values saved under the old id from
     * being found.
     */
    private final String id;

    SubtitleFontFamily(String id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    /**
     * This is text for showing the choice and is never used for lookup.
     */
    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getId() {
        return this.id;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /** The lookup AnimeSettingsStore calls on the stored value: by id, as Companion.fromId. */
    public static SubtitleFontFamily fromName(String raw) {
        return Companion.fromId(raw);
    }

    public static final class Companion {
        private Companion() {
        }

        // Marker-parameter constructor used by the enclosing enum.
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Scans entries in declaration order and returns the first whose id equals raw exactly, so
         * "inter" gives INTER, but the display name "Inter" or null gives DEFAULT.
         */
        public final SubtitleFontFamily fromId(String raw) {
            Object next;
            Iterator it = SubtitleFontFamily.getEntries().iterator();
            while (true) {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
                if (Intrinsics.areEqual(((SubtitleFontFamily) next).getId(), raw)) {
                    break;
                }
            }
            SubtitleFontFamily subtitleFontFamily = (SubtitleFontFamily) next;
            return subtitleFontFamily == null ? SubtitleFontFamily.DEFAULT : subtitleFontFamily;
        }
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
