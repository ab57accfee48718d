/*
 * Value class pairing a display name with a selection callback, with equality, hashing and a text
 * form written out.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CastDevice2 {
  public final String name;
  public final Function0<Unit> onSelect;

  public CastDevice2(String name, Function0<Unit> onSelect) {
    this.name = name;
    this.onSelect = onSelect;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof CastDevice2) {
      CastDevice2 castDevice = (CastDevice2) obj;
      // Names are compared by content but callbacks by identity, so two devices with the same name
      // and separate but identical lambdas are unequal.
      if (this.name.equals(castDevice.name) && this.onSelect == castDevice.onSelect) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The hash is 31 times the name's hash plus the callback's hash.
    return this.onSelect.hashCode() + (this.name.hashCode() * 31);
  }

  @Override
  public final String toString() {
    return "CastDevice(name=" + this.name + ", onSelect=" + this.onSelect + ")";
  }
}
