package unnamed;

import java.io.File;

/**
 * Base for sources backed by a file.
 */
public abstract class FileSource {

  public final File file;

  /**
   * Creates a new instance with the supplied file.
   *
   * @param file the file that backs this {@code FileSource}.
   */
  public FileSource(File file) {
    // Stored as given; null is not rejected by this constructor.
    this.file = file;
  }

  /**
   * Returns the file of this {@code FileSource}.
   */
  public abstract File getFile();
}
