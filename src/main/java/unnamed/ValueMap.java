/*
 * Extends Map with one accessor for a single associated value.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Map;

public interface ValueMap extends Map, KMappedMarker {
    Object getValue();
}
