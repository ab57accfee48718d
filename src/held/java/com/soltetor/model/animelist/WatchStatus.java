package com.soltetor.model.animelist;

import unnamed.bx7;
import unnamed.jf3;
import unnamed.jj5;
import unnamed.mz6;
import unnamed.q71;
import unnamed.rb3;
import unnamed.sv1;
import unnamed.t80;
import unnamed.uv1;
import unnamed.x73;

@jj5
public enum WatchStatus {
    /**
     * The second argument is the export value, which may differ from the label in case or
     * punctuation.
     */
    WATCHING("Watching", "Watching"),
    PLAN_TO_WATCH("Plan to watch", "Plan to Watch"),
    COMPLETED("Completed", "Completed"),
    ON_HOLD("On hold", "On-Hold"),
    DROPPED("Dropped", "Dropped"),
    /**
     * REWATCHING exports as "Watching", so export alone cannot tell it from WATCHING and a round
     * trip through exported values loses it.
     */
    REWATCHING("Rewatching", "Watching");

    private static final sv1 $ENTRIES = t80.D(values());
    public static final Companion Companion = new Companion(null);
    private static final rb3 cachedSerializer$delegate;

    static {
        mz6 serializerFactory = new mz6((byte) 3);
        cachedSerializer$delegate = bx7.B(jf3.PUBLICATION, serializerFactory);
    }

    public static sv1 getEntries() {
        return $ENTRIES;
    }

    private final String label;

    private final String exportValue;

    private WatchStatus(String label, String exportValue) {
        this.label = label;
        this.exportValue = exportValue;
    }

    /**
     * The serialized name is fixed to this qualified class name; moving the enum changes it.
     */
    private static final x73 createSerializer() {
        WatchStatus[] statuses = values();
        statuses.getClass();
        return new uv1("com.soltetor.model.animelist.WatchStatus", statuses);
    }

    // Entry point for the lazy serializer initializer.
    public static x73 a() {
        return createSerializer();
    }

    public final String getExportValue() {
        return exportValue;
    }

    public final String getLabel() {
        return label;
    }

    /**
     * Serializer access goes through here, and the instance is created once and reused.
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
