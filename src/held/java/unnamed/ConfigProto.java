/*
 * A generated message type whose only shown behaviour is dispatch through dynamicMethod. The
 * static block registers DEFAULT_INSTANCE with the base class when the class loads, so every
 * default or builder request shares that one instance.
 */
package unnamed;

public final class ConfigProto extends GeneratedMessageBase {
   private static final ConfigProto DEFAULT_INSTANCE = new ConfigProto();
   private int bitField;
   private int count;
   private String label = "";

   @Override
   public final Object dynamicMethod(int methodId, GeneratedMessageBase other) {
      // Works on methodId minus one. Id 1 yields the byte 1, id 3 yields message info built on the
      // default instance, id 4 a fresh instance, id 5 a builder and id 6 the default instance. Id
      // 2 and any other id reach the final throw.
      int method = methodId - 1;
      if (method != 0) {
         if (method != 2) {
            if (method != 3) {
               if (method != 4) {
                  if (method != 5) {
                     throw null;
                  } else {
                     return DEFAULT_INSTANCE;
                  }
               } else {
                  return new MessageBuilder(DEFAULT_INSTANCE);
               }
            } else {
               return new ConfigProto();
            }
         } else {
            Object[] objects = new Object[]{"", "", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
         }
      } else {
         return (byte)1;
      }
   }

   static {
      GeneratedMessageBase.registerDefaultInstance(ConfigProto.class, DEFAULT_INSTANCE);
   }
}
