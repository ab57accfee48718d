package com.soltetor.model.settings;

import java.util.Iterator;

import unnamed.a34;
import unnamed.q71;
import unnamed.sv1;
import unnamed.t80;

public enum HoldAction {
    FAST_FORWARD,
    PAUSE;

    public static final Companion Companion = new Companion(null);

    public static sv1 getEntries() {
        return $ENTRIES;
    }

    public static final class Companion {
        private Companion() {
        }

        // Marker-parameter constructor used by the enclosing enum.
        public Companion(q71 marker) {
            this();
        }

        /**
         * Matches raw against constant names, so stored values must be the enum names. Null, empty
         * or unknown input falls back to FAST_FORWARD.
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
                if (a34.i(((HoldAction) next).name(), raw)) {
                    break;
                }
            }
            HoldAction holdAction = (HoldAction) next;
            // A null here means no entry matched under a34.i.
            return holdAction == null ? HoldAction.FAST_FORWARD : holdAction;
        }
    }

    private static final sv1 $ENTRIES = t80.D(values());
}
