package com.soltetor.model.download;

import unnamed.bx7;
import unnamed.jf3;
import unnamed.jj5;
import unnamed.q71;
import unnamed.rb3;
import unnamed.sv1;
import unnamed.t80;
import unnamed.uv1;
import unnamed.vj1;
import unnamed.x73;

/**
 * Chooses where downloaded files are kept; the serializer below lets the choice be persisted by
 * name.
 */
@jj5
public enum DownloadStorageType {
    INTERNAL,
    EXTERNAL;

    private static final sv1 $ENTRIES = t80.D(values());
    public static final Companion Companion = new Companion(null);
    private static final rb3 cachedSerializer$delegate;

    static {
        vj1 serializerFactory = new vj1((byte) 5);
        cachedSerializer$delegate = bx7.B(jf3.PUBLICATION, serializerFactory);
    }

    public static sv1 getEntries() {
        return $ENTRIES;
    }

    /**
     * Uses the qualified enum name as the serial name, so moving the class changes that name.
     */
    private static final x73 createSerializer() {
        DownloadStorageType[] types = values();
        types.getClass();
        return new uv1("com.soltetor.model.download.DownloadStorageType", types);
    }

    // Entry point for the lazy serializer initializer.
    public static x73 a() {
        return createSerializer();
    }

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
