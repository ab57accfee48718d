/*
 * Lists the app theme choices, each with a user-facing label, and restores one from its stored
 * constant name. The lookup compares the enum name, not the label, and returns SYSTEM when no
 * constant matches.
 */
package com.soltetor.model.settings;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ThemeMode {
    SYSTEM("System"),
    LIGHT("Light"),
    DARK("Dark");


    public static final Companion Companion = new Companion(null);

    /**
     * This is display text only; fromStorageValue ignores it, so relabeling a theme keeps saved
     * values readable.
     */
    private final String label;

    ThemeMode(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public static final class Companion {
        private Companion() {
        }

        // Marker-parameter constructor used by the enclosing enum.
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Walks entries in declaration order, comparing name() to raw; "DARK" gives DARK, while
         * the label "Dark" or null gives SYSTEM.
         */
        public final ThemeMode fromStorageValue(String raw) {
            Object next;
            Iterator it = ThemeMode.getEntries().iterator();
            while (true) {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
                if (Intrinsics.areEqual(((ThemeMode) next).name(), raw)) {
                    break;
                }
            }
            ThemeMode themeMode = (ThemeMode) next;
            return themeMode == null ? ThemeMode.SYSTEM : themeMode;
        }
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
