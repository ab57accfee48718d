/*
 * Exposes a SecureRandom to RandomBase as the Random that it draws values from.
 */
package unnamed;

import java.io.Serializable;
import java.security.SecureRandom;
import java.util.Random;

public final class SecureRandomAdapter extends RandomBase implements Serializable {
   public final SecureRandom random;

   public SecureRandomAdapter(SecureRandom random) {
      super(0);
      this.random = random;
   }

   @Override
   public final Random getRandom() {
      return this.random;
   }
}
