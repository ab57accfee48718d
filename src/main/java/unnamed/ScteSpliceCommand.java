package unnamed;

import androidx.media3.common.Metadata;

/** Base class of SCTE-35 splice commands. */
public abstract class ScteSpliceCommand implements Metadata.Entry {

  @Override
  public String toString() {
    // Output names the concrete subclass, so each command type reads differently.
    return "SCTE-35 splice command: type=".concat(getClass().getSimpleName());
  }
}
