/*
 * Release-status constants whose display labels can differ from their names, such as FINISHED
 * shown as "Completed" and RELEASING as "Airing". The enum is serializable: class loading builds
 * the entries list, the Companion instance and a lazy holder whose factory is a(), which calls
 * createSerializer. Companion.serializer reads that holder, so the EnumSerializer is built on
 * first request and reused afterwards.
 */
package com.soltetor.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;
import kotlin.enums.EnumEntriesKt;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.KSerializer;

@Serializable
public enum MediaStatus {
    FINISHED("Completed"),
    RELEASING("Airing"),
    NOT_YET_RELEASED("Not Yet Released"),
    CANCELLED("Cancelled"),
    HIATUS("Hiatus"),
    UNKNOWN("Unknown");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private static final Lazy cachedSerializer$delegate;

    static {
        Function0<KSerializer> serializerFactory = MediaStatus::a;
        // PUBLICATION mode lets concurrent first callers each run the factory, but only one result
        // is stored and returned from then on.
        cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, serializerFactory);
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private final String label;

    private MediaStatus(String label) {
        this.label = label;
    }

    private static final KSerializer createSerializer() {
        MediaStatus[] statuses = values();
        statuses.getClass();
        // The serializer encodes constants by their names, so labels never reach serialized data.
        return new EnumSerializer("com.soltetor.model.MediaStatus", statuses);
    }

    // Entry point for the lazy serializer initializer.
    public static KSerializer a() {
        return createSerializer();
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
