/*
 * Names the two actions a hold can trigger and turns a stored string back into one of them. The
 * lookup scans the entry list in declaration order and falls back to FAST_FORWARD when nothing
 * matches.
 */
package com.soltetor.model.settings;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HoldAction {
    FAST_FORWARD,
    PAUSE;

    public static final Companion Companion = new Companion(null);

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
         * Compares raw against each constant's name() exactly and case-sensitively, so "PAUSE"
         * gives PAUSE while "pause" or null fall back to FAST_FORWARD.
         */
        public final HoldAction fromStorageValue(String raw) {
            Object next;
            Iterator it = HoldAction.getEntries().iterator();
            while (true) {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
                if (Intrinsics.areEqual(((HoldAction) next).name(), raw)) {
                    break;
                }
            }
            HoldAction holdAction = (HoldAction) next;
            return holdAction == null ? HoldAction.FAST_FORWARD : holdAction;
        }
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
