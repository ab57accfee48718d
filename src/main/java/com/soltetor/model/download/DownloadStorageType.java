/*
 * Two storage location constants, INTERNAL and EXTERNAL, made serializable without labels. Class
 * loading fills the entries list, the Companion and a lazy serializer holder in that order. The
 * first Companion.serializer call runs a() and createSerializer, and later calls get the same
 * EnumSerializer.
 */
package com.soltetor.model.download;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlinx.serialization.internal.EnumSerializer;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.KSerializer;

@Serializable
public enum DownloadStorageType {
    INTERNAL,
    EXTERNAL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * The public constructor taking a marker only delegates to the private one, so passing null
     * here is enough.
     */
    public static final Companion Companion = new Companion(null);
    private static final Lazy cachedSerializer$delegate;

    static {
        Function0<KSerializer> serializerFactory = DownloadStorageType::a;
        cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, serializerFactory);
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final KSerializer createSerializer() {
        DownloadStorageType[] types = values();
        types.getClass();
        // The EnumSerializer encodes each constant by its name, INTERNAL or EXTERNAL, under this
        // fixed serial name.
        return new EnumSerializer("com.soltetor.model.download.DownloadStorageType", types);
    }

    // Entry point for the lazy serializer initializer.
    public static KSerializer a() {
        return createSerializer();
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
