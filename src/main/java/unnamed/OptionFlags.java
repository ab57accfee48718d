/*
 * Immutable trio of booleans copied from an OffloadCapabilitiesBuilder, compared by value.
 */
package unnamed;

public final class OptionFlags {
   /**
    * Holds whatever a fresh builder produces.
    */
   public static final OptionFlags DEFAULT = (new OffloadCapabilitiesBuilder()).build();
   public final boolean flagOne;
   public final boolean flagTwo;
   public final boolean flagThree;

   public OptionFlags(OffloadCapabilitiesBuilder builder) {
      this.flagOne = builder.formatSupported;
      this.flagTwo = builder.secondaryOffloadEnabled;
      this.flagThree = builder.secondaryOffloadSpatial;
   }

   @Override
   public final boolean equals(Object o) {
      if (this != o) {
         if (o != null) {
            label38: {
               Class otherClass = o.getClass();
               if (OptionFlags.class == otherClass) {
                  OptionFlags other = (OptionFlags)o;
                  if (this.flagOne != other.flagOne) {
                     break label38;
                  }

                  if (this.flagTwo != other.flagTwo) {
                     break label38;
                  }

                  if (this.flagThree == other.flagThree) {
                     return true;
                  }
               }
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Packs the flags into bits 2, 1 and 0, so each of the eight combinations gets its own hash
      // from 0 to 7; true, false, true gives 5.
      return (this.flagOne ? 1 : 0) << 2 | (this.flagTwo ? 1 : 0) << 1 | (this.flagThree ? 1 : 0);
   }
}
