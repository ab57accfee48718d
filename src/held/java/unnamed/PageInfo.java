/*
 * Message type with nine optional fields, each tracked by one bit in bitField: title 1, author 2,
 * url 4, size 8, summary 16, tag 32, path 64, timestamp 128, label 256. Each setter ORs in its bit
 * and stores the value, and each clear method masks the bit out and restores the default
 * instance's value. Each has-method tests only the bit, so after a clear it is false while the
 * getter still returns the default. One default instance, registered with Key at class load, backs
 * newBuilder, getDefaultInstance and dynamicMethod.
 */
package unnamed;

public final class PageInfo extends Key {
   private int bitField;
   private String title_ = "";
   private String author_ = "";
   private String url_ = "";
   private long size_;
   private String summary_ = "";
   private String tag_ = "";
   private String path_ = "";
   private long timestamp_;
   private String label_ = "";
   /**
    * This initializer runs before the static block below, so registration receives a fully
    * constructed instance.
    */
   private static final PageInfo defaultInstance = new PageInfo();
   private UnknownFieldSet unknownFields;
   /**
    * Both unknown-field sets start as UnknownFieldSet.EMPTY and are replaced only by their
    * getters, through mutableCopy().
    */
   private UnknownFieldSet memoizedFields = this.unknownFields = UnknownFieldSet.EMPTY;

   static {
      Key.registerDefaultInstance(PageInfo.class, defaultInstance);
   }

   public static PageInfoBuilder newBuilder() {
      return (PageInfoBuilder)defaultInstance.createBuilder();
   }

   public static PageInfo getDefaultInstance() {
      return defaultInstance;
   }

   public final void clearPath() {
      // -65 is ~64, so only the path bit is cleared: a bitField of 65 becomes 1.
      this.bitField &= -65;
      this.path_ = getDefaultInstance().path_;
   }

   public final void setTimestamp(long value) {
      this.bitField |= 128;
      this.timestamp_ = value;
   }

   public final UnknownFieldSet getUnknownFields() {
      // Stores mutableCopy() in place of the held set whenever isMutable is false, and returns
      // whatever set the field holds after that.
      if (!this.unknownFields.isMutable) {
         this.unknownFields = this.unknownFields.mutableCopy();
      }

      return this.unknownFields;
   }

   public final UnknownFieldSet getMemoizedFields() {
      if (!this.memoizedFields.isMutable) {
         this.memoizedFields = this.memoizedFields.mutableCopy();
      }

      return this.memoizedFields;
   }

   public final void setLabel(String value) {
      this.bitField |= 256;
      this.label_ = value;
   }

   public final void clearLabel() {
      this.bitField &= -257;
      this.label_ = getDefaultInstance().label_;
   }

   /**
    * Presence comes from the bit alone, not from the value, so a title set to the default value
    * still reports true.
    */
   public final boolean hasTitle() {
      return (this.bitField & 1) != 0;
   }

   public final String getTitle() {
      return this.title_;
   }

   public final boolean hasAuthor() {
      return (this.bitField & 2) != 0;
   }

   public final String getAuthor() {
      return this.author_;
   }

   public final boolean hasUrl() {
      return (this.bitField & 4) != 0;
   }

   public final String getUrl() {
      return this.url_;
   }

   public final boolean hasSize() {
      return (this.bitField & 8) != 0;
   }

   public final long getSize() {
      return this.size_;
   }

   public final boolean hasSummary() {
      return (this.bitField & 16) != 0;
   }

   public final String getSummary() {
      return this.summary_;
   }

   public final boolean hasTag() {
      return (this.bitField & 32) != 0;
   }

   public final String getTag() {
      return this.tag_;
   }

   public final boolean hasPath() {
      return (this.bitField & 64) != 0;
   }

   public final String getPath() {
      return this.path_;
   }

   public final boolean hasTimestamp() {
      return (this.bitField & 128) != 0;
   }

   public final long getTimestamp() {
      return this.timestamp_;
   }

   public final boolean hasLabel() {
      return (this.bitField & 256) != 0;
   }

   public final String getLabel() {
      return this.label_;
   }

   public final void setTitle(String value) {
      this.bitField |= 1;
      this.title_ = value;
   }

   /**
    * Restores title from the default instance rather than from a literal, so the value matches
    * whatever that instance holds.
    */
   public final void clearTitle() {
      this.bitField &= -2;
      this.title_ = getDefaultInstance().title_;
   }

   public final void setAuthor(String value) {
      this.bitField |= 2;
      this.author_ = value;
   }

   public final void clearAuthor() {
      this.bitField &= -3;
      this.author_ = getDefaultInstance().author_;
   }

   public final void setUrl(String value) {
      this.bitField |= 4;
      this.url_ = value;
   }

   /**
    * Dispatches on methodToInvoke minus one: 3 returns a MessageInfoFactory, 4 a new PageInfo, 5 a
    * builder over the default instance, 6 the default instance and 7 a parser from Key.newParser;
    * any other value returns null.
    */
   @Override
   public final Object dynamicMethod(int methodToInvoke) {
      switch (methodToInvoke - 1) {
         case 2:
            return new MessageInfoFactory(
               defaultInstance,
               "",
               new Object[]{
                  "",
                  "",
                  "",
                  "",
                  "",
                  "",
                  "",
                  "",
                  "",
                  "",
                  new FieldDescriptorPair(WireType.STRING, WireType.STRING, ""),
                  "",
                  new FieldDescriptorPair(WireType.STRING, WireType.STRING, ""),
                  ""
               }
            );
         case 3:
            return new PageInfo();
         case 4:
            return new PageInfoBuilder(defaultInstance);
         case 5:
            return defaultInstance;
         case 6:
            return Key.newParser(PageInfo.class);
         default:
            return null;
      }
   }

   public final void clearUrl() {
      this.bitField &= -5;
      this.url_ = getDefaultInstance().url_;
   }

   public final void setSize(long value) {
      this.bitField |= 8;
      this.size_ = value;
   }

   public final void setSummary(String value) {
      this.bitField |= 16;
      this.summary_ = value;
   }

   public final void clearSummary() {
      this.bitField &= -17;
      this.summary_ = getDefaultInstance().summary_;
   }

   public final void setTag(String value) {
      this.bitField |= 32;
      this.tag_ = value;
   }

   public final void clearTag() {
      this.bitField &= -33;
      this.tag_ = getDefaultInstance().tag_;
   }

   public final void setPath(String value) {
      this.bitField |= 64;
      this.path_ = value;
   }
}
