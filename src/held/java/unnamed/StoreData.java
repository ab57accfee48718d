/*
 * A serializable model with a version that defaults to 1 and a list of records that defaults to
 * empty. The companion and childSerializers serve the serializer, and the mask constructor
 * rebuilds an instance from decoded fields. Equality and hashing cover both fields.
 */
package unnamed;

import java.util.List;

@SerialModel
public final class StoreData {
   public static final StoreDataCompanion Companion = new StoreDataCompanion();
   /**
    * Index 0 belongs to version and needs no child serializer. The records serializer is created
    * lazily on first use.
    */
   public static final Lazy[] childSerializers = new Lazy[]{
      null, CoreUtils.lazy(LockMode.PUBLICATION, new ChildSerializerProvider((byte)26))
   };
   public final List records;
   public final int version;

   public StoreData(int version, List records) {
      this.version = version;
      this.records = records;
   }

   public StoreData() {
      this(1, EmptyList2.INSTANCE);
   }

   /**
    * Bit 1 of mask says version was decoded and bit 2 says records was. A missing field takes its
    * default. For example, mask 2 gives version 1 with the decoded records.
    */
   public StoreData(List records, int mask, int version) {
      if ((mask & 1) == 0) {
         version = 1;
      }

      this.version = version;
      if ((mask & 2) == 0) {
         this.records = EmptyList2.INSTANCE;
      } else {
         this.records = records;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StoreData)) {
         return false;
      } else {
         StoreData data = (StoreData)other;
         if (this.version != data.version) {
            return false;
         } else {
            return !CoreUtils.areEqual(this.records, data.records) ? false : true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Equal objects hash alike, because this uses the same two fields as equals.
      return this.records.hashCode() + Integer.hashCode(this.version) * 31;
   }

   @Override
   public final String toString() {
      return "StoreData(version=" + this.version + ", records=" + this.records + ")";
   }
}
