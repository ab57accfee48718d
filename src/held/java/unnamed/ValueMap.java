package unnamed;

import java.util.Map;

public interface ValueMap extends Map, MapMarker {
    Object getValue();
}
