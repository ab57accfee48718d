package com.soltetor.model;

import unnamed.bx7;
import unnamed.jf3;
import unnamed.jj5;
import unnamed.q71;
import unnamed.rb3;
import unnamed.sv1;
import unnamed.t53;
import unnamed.t80;
import unnamed.uv1;
import unnamed.x73;

@jj5
public enum MediaStatus {
    /**
     * The label differs from the constant name: FINISHED shows as "Completed" and RELEASING as
     * "Airing".
     */
    FINISHED("Completed"),
    RELEASING("Airing"),
    NOT_YET_RELEASED("Not Yet Released"),
    CANCELLED("Cancelled"),
    HIATUS("Hiatus"),
    UNKNOWN("Unknown");

    private static final sv1 $ENTRIES = t80.D(values());
    public static final Companion Companion = new Companion(null);
    /**
     * Built once on first access through the Companion and shared afterwards, instead of being
     * rebuilt on every call.
     */
    private static final rb3 cachedSerializer$delegate;

    static {
        t53 serializerFactory = new t53((byte) 22);
        cachedSerializer$delegate = bx7.B(jf3.PUBLICATION, serializerFactory);
    }

    public static sv1 getEntries() {
        return $ENTRIES;
    }

    private final String label;

    private MediaStatus(String label) {
        this.label = label;
    }

    /**
     * The serializer is keyed by the fully qualified enum name and the values array, so renaming
     * the class or its package changes that name.
     */
    private static final x73 createSerializer() {
        MediaStatus[] statuses = values();
        statuses.getClass();
        return new uv1("com.soltetor.model.MediaStatus", statuses);
    }

    // Entry point for the lazy serializer initializer.
    public static x73 a() {
        return createSerializer();
    }

    public final String getLabel() {
        return label;
    }

    /**
     * Holds the static serializer accessor; every call returns the same cached instance.
     */
    public static final class Companion {
        private Companion() {
        }

        private final x73 getCachedSerializer() {
            return (x73) cachedSerializer$delegate.getValue();
        }

        public final x73 serializer() {
            return this.getCachedSerializer();
        }

        public Companion(q71 constructorMarker) {
            this();
        }
    }
}
