/*
 * Wraps a type string, a content length and a source. f0 returns the source, n returns the length,
 * and u parses the type through kl1.C.
 */
package unnamed;

import java.util.regex.Pattern;

public final class dz5 extends c76 {
  public final String B;
  public final long C;
  public final ly5 D;

  public dz5(String mimeType, long contentLength, ly5 source) {
    B = mimeType;
    C = contentLength;
    D = source;
  }

  @Override
  public final kj0 f0() {
    return D;
  }

  @Override
  public final long n() {
    return C;
  }

  @Override
  public final jq4 u() {
    String mimeType = B;
    if (mimeType != null) {
      Pattern pattern = jq4.c;
      try {
        return kl1.C(mimeType);
      } catch (IllegalArgumentException e) {
        // an unparseable type is reported as unknown
        return null;
      }
    }
    // A missing type string, like a rejected one, yields null.
    return null;
  }
}
