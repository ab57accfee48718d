/*
 * Watch-list statuses, each with a display label and a separate export value. The enum is
 * serializable: a lazy holder set up at class load calls a() and then createSerializer on first
 * use. Companion.serializer then returns that single stored EnumSerializer to every caller.
 */
package com.soltetor.model.animelist;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.KSerializer;

@Serializable
public enum WatchStatus {
    WATCHING("Watching", "Watching"),
    PLAN_TO_WATCH("Plan to watch", "Plan to Watch"),
    COMPLETED("Completed", "Completed"),
    ON_HOLD("On hold", "On-Hold"),
    DROPPED("Dropped", "Dropped"),
    /**
     * REWATCHING exports as "Watching", the same value as WATCHING, so a lookup by export value
     * alone cannot tell the two apart.
     */
    REWATCHING("Rewatching", "Watching");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private static final Lazy cachedSerializer$delegate;

    static {
        Function0<KSerializer> serializerFactory = WatchStatus::a;
        // PUBLICATION mode may run the factory more than once under concurrent first calls, yet
        // only one serializer is kept.
        cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, serializerFactory);
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private final String label;

    /**
     * Text written on export; it can differ from the label, as ON_HOLD shows "On hold" but exports
     * "On-Hold".
     */
    private final String exportValue;

    private WatchStatus(String label, String exportValue) {
        this.label = label;
        this.exportValue = exportValue;
    }

    private static final KSerializer createSerializer() {
        WatchStatus[] statuses = values();
        statuses.getClass();
        return new EnumSerializer("com.soltetor.model.animelist.WatchStatus", statuses);
    }

    // Entry point for the lazy serializer initializer.
    public static KSerializer a() {
        return createSerializer();
    }

    public final String getExportValue() {
        return exportValue;
    }

    public final String getLabel() {
        return label;
    }

    public static final class Companion {
        private Companion() {
        }

        private final KSerializer getCachedSerializer() {
            return (KSerializer) cachedSerializer$delegate.getValue();
        }

        public final KSerializer serializer() {
            return this.getCachedSerializer();
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
