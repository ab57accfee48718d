/*
 * A generated message type whose only shown behaviour is dispatch through dynamicMethod. The
 * static block registers DEFAULT_INSTANCE with the base class at class load, before any call can
 * ask for it.
 */
package unnamed;

public final class StatusProto extends GeneratedMessageBase {
   private static final StatusProto DEFAULT_INSTANCE = new StatusProto();
   private int bitField;
   private int code;
   private int level;
   private int mode;

   public StatusProto() {
   }

   static {
      GeneratedMessageBase.registerDefaultInstance(StatusProto.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int methodId, GeneratedMessageBase other) {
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
                  return new ImmutableMessage(DEFAULT_INSTANCE);
               }
            } else {
               return new StatusProto();
            }
         } else {
            Object[] objects = new Object[]{"", "", FieldTypes.DEFAULT, "", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
         }
      } else {
         return (byte)1;
      }
   }
}
