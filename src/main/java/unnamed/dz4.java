package unnamed;

import androidx.media3.common.MediaLibraryInfo;

/**
 * Loading this class registers the "media3.muxer" module name once.
 */
public final class dz4 extends Exception {
  static {
    MediaLibraryInfo.registerModule("media3.muxer");
  }

  /**
   * Creates an instance.
   *
   * @param message The detail message.
   * @param cause The cause of this exception.
   */
  public dz4(String message, Throwable cause) {
    super(message, cause);
  }
}
