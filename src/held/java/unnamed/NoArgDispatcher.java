/*
 * Turns a stored byte kind into one fixed value on each invoke. The values include null, the IO
 * dispatcher, a route descriptor, the running Java version, snapshot state, Unit, various
 * serializers, and lists built from the service registry. The helper methods are static and are
 * reached only through their kinds. Each of them rebuilds its result on every call.
 */
package unnamed;

import com.soltetor.model.MediaFormat;
import com.soltetor.model.Status;

import com.soltetor.navigation.Route;

import java.util.ArrayList;
import java.util.List;

public final class NoArgDispatcher implements Function0 {
   // Selects which value invoke() produces.
   public final byte kind;

   public NoArgDispatcher(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      Object result = this.kind;
      Unit unit = Unit.INSTANCE;

      // The default branch covers every kind not listed, that is negative values and values above
      // 28, and returns the About route descriptor. Kinds 0, 2 and 16 yield null, and kinds 5 and
      // 7 to 11 yield Unit.
      switch ((byte)result) {
         case 0:
         case 2:
         case 16:
            result = null;
            break;
         case 1:
            CoroutineDispatcher dispatcher = Dispatchers2.INSTANCE;
            result = DefaultDispatchers.IO;
            break;
         default:
            result = Route.About.createDescriptor();
            break;
         case 3:
            JavaVersion unknown = JavaVersion.UNKNOWN;
            // The java.version property is passed straight to the parser. If the property is
            // absent, the parser's null check throws before its try block is entered.
            result = NoArgDispatcher.parseJavaVersion(System.getProperty("java.version"));
            break;
         case 4:
         case 6:
            return ParcelWriter.createSnapshotState(false);
         case 5:
         case 7:
         case 8:
         case 9:
         case 10:
         case 11:
            result = unit;
            break;
         case 12:
            return new BorderStyle(new Animator(Float.valueOf(0.0F), ValueConverters.FLOAT, null, 12));
         case 13:
            return new NullableSerializer(StringSerializer.INSTANCE, (byte)0);
         case 14:
            return NoArgDispatcher.buildServiceBindings();
         case 15:
            return NoArgDispatcher.buildProviderItems();
         case 17:
            // Builds the same MediaFormat enum serializer as kinds 20 and 23, but leaves the
            // switch by break instead of returning directly.
            result = MediaFormat.values();
            ((MediaFormat[])result).getClass();
            result = new EnumSerializer("com.soltetor.model.MediaFormat", (Enum[])result);
            break;
         case 18:
         case 21:
         case 24:
            // Kinds 18, 21 and 24 share this one serializer from the companion.
            result = AiringStatus.Companion.serializer();
            break;
         case 19:
         case 22:
         case 25:
            return new NullableSerializer(StringSerializer.INSTANCE, (byte)0);
         case 20:
         case 23:
            result = MediaFormat.values();
            ((MediaFormat[])result).getClass();
            return new EnumSerializer("com.soltetor.model.MediaFormat", (Enum[])result);
         case 26:
            return unit;
         case 27:
            result = Status.values();
            ((Status[])result).getClass();
            return new EnumSerializer("com.soltetor.model.Status", (Enum[])result);
         case 28:
            return new PlaceholderSerializer();
      }

      return result;
   }

   public static List buildServiceBindings() {
      // Each registry entry is checked only for null. Every binding gets its own
      // DefaultLocalProvider and the same ServiceModel class. For example, five entries give five
      // EntryPairs, in comparator order.
      List entries = CollectionContains.sortedWith((List)ServiceRegistry.ENTRIES.getValue(), new SortKeyComparator((byte)8));
      ArrayList bindings = new ArrayList();
      int size = entries.size();

      for (int i = 0; i < size; i++) {
         ((ServiceEntry)entries.get(i)).getClass();
         ServiceBinding binding = new ServiceBinding(new DefaultLocalProvider((byte)27));
         KClass modelClass = TypeRef.kClassOf(ServiceModel.class);
         bindings.add(new EntryPair(binding, modelClass));
      }

      return bindings;
   }

   public static List buildProviderItems() {
      // The list holds one new ProviderItem per registry provider, so its size always equals the
      // provider count. The order comes from the sort, but the items do not depend on the
      // providers.
      List providers = CollectionContains.sortedWith((List)ServiceRegistry.PROVIDERS.getValue(), new SortKeyComparator((byte)9));
      ArrayList items = new ArrayList();
      int size = providers.size();

      for (int i = 0; i < size; i++) {
         ((ProviderEntry)providers.get(i)).getClass();
         items.add(new ProviderItem());
      }

      return items;
   }

   /**
    * Splits the value on '-' or '_'. With exactly two parts, the first part becomes the major
    * string and the second is parsed as the int minor. For example, if "abc_12" splits into "abc"
    * and "12", the result is ("abc", 12). Any other part count keeps the whole string with minor
    * -1. A failure inside the try block, such as a non-numeric second part, gives UNKNOWN.
    */
   public static JavaVersion parseJavaVersion(String value) {
      value.getClass();

      JavaVersion version;
      try {
         List parts = StringUtils.split(value, new char[]{'-', '_'}, 6);
         if (parts.size() != 2) {
            version = new JavaVersion(value, -1);
            return version;
         }

         String major = (String)parts.get(0);
         int minor = Integer.parseInt((String)parts.get(1));
         version = new JavaVersion(major, minor);
      } catch (Throwable e) {
         version = JavaVersion.UNKNOWN;
      }

      return version;
   }
}
