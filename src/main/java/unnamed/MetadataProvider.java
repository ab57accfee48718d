/*
 * Optional media-metadata hooks: both getters return null and attach does nothing unless
 * overridden.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.MediaMetadata;

public interface MetadataProvider {
  default Format getMetadata() {
    return null;
  }

  default void attach(MediaMetadata.Builder callback) {}

  default byte[] getPayloadBytes() {
    return null;
  }
}
