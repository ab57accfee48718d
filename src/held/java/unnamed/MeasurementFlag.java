/*
 * Provides one shared instance per configuration flag, each identified by a byte index that get()
 * switches on to fetch that flag's current value. Most indexes ask a factory for a named long,
 * string or boolean flag and unbox the result, narrowing long values to int. Index 1 keeps a
 * lazily created double flag in a shared atomic array, and indexes 9, 11 and 13 read a static flag
 * after touching a supplier's delegate. Indexes 14 and 15, and any other index without a case,
 * make get() throw IllegalStateException.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class MeasurementFlag implements TaskResultParser, BiConsumer2, ValueSupplier, Marker {
   public static final MeasurementFlag MAX_BUNDLES = new MeasurementFlag((byte) 0);
   public static final MeasurementFlag TEST_DOUBLE_FLAG = new MeasurementFlag((byte) 1);
   public static final MeasurementFlag MAX_BUNDLES_PER_ITERATION = new MeasurementFlag((byte) 2);
   public static final MeasurementFlag MIN_AD_SERVICES_VERSION = new MeasurementFlag((byte) 3);
   public static final MeasurementFlag ATTRIBUTION_URI_SCHEME = new MeasurementFlag((byte) 4);
   public static final MeasurementFlag ATTRIBUTION_APP_ALLOWLIST = new MeasurementFlag((byte) 5);
   public static final MeasurementFlag MAX_BUNDLE_SIZE = new MeasurementFlag((byte) 6);
   public static final MeasurementFlag MAX_TRIGGER_REGISTRATIONS_PER_DAY = new MeasurementFlag((byte) 7);
   public static final MeasurementFlag DEFAULT_FLAG_VALUES = new MeasurementFlag((byte) 8);
   public static final MeasurementFlag BOOLEAN_FLAG = new MeasurementFlag((byte) 9);
   public static final MeasurementFlag INT_FLAG = new MeasurementFlag((byte) 11);
   public static final MeasurementFlag MAX_EVENTS_PER_DAY = new MeasurementFlag((byte) 12);
   public static final MeasurementFlag WRAPPED_BOOLEAN_FLAG = new MeasurementFlag((byte) 13);
   public static final MeasurementFlag EMPTY_CALLBACK = new MeasurementFlag((byte) 14);
   public static final MeasurementFlag EMPTY_LISTENER = new MeasurementFlag((byte) 15);
   // selects which flag get() reads
   public final byte index;

   public MeasurementFlag(byte index) {
      this.index = index;
   }

   @Override
   public final Object get() {
      switch (this.index) {
         case 0:
            {
               List registered = FlagRegistry.FLAGS;
               ConfigFlagsSupplier.INSTANCE.get();
               // The flag yields a Long that is cast to int, so a stored value above
               // Integer.MAX_VALUE would wrap; for example, 4294967396 becomes 100.
               return (int) ((Long) ConfigFlags.FACTORY.longFlag(100L, 72, "measurement.upload.max_bundles").get()).longValue();
            }
         case 1:
            {
               List registered = FlagRegistry.FLAGS;
               TestFlagsSupplier.INSTANCE.get();
               FlagCache cache = TestFlags.CACHE;
               AtomicReferenceArray array = (AtomicReferenceArray) cache.flags;
               // Slot 2 of the cache's atomic array holds this double flag once it is created, and
               // a null slot means no thread has stored it yet.
               CachedFlag flag = (CachedFlag) array.get(2);
               if (flag == null) {
                  // creates the flag lazily; another thread may publish it first
                  FlagSource source = (FlagSource) ((SourceHolder) cache.sourceHolder).value;
                  flag = new DoubleFlag("measurement.test.double_flag", source);
                  // compareAndSet stores the new flag only if the slot is still empty. On failure
                  // the loop retries while the slot reads null, and it stops once another thread's
                  // flag is visible.
                  do {
                     if (array.compareAndSet(2, null, flag)) {
                        return (Double) flag.get();
                     }
                  } while (array.get(2) == null);
                  // The flag already in the slot is used instead of the new one, so every caller
                  // reads the same instance; getClass() serves as a null check.
                  flag = (CachedFlag) array.get(2);
                  flag.getClass();
               }
               return (Double) flag.get();
            }
         case 2:
            {
               List registered = FlagRegistry.FLAGS;
               ConfigFlagsSupplier.INSTANCE.get();
               return (int) ((Long) ConfigFlags.FACTORY.longFlag(100L, 3, "measurement.max_bundles_per_iteration").get()).longValue();
            }
         case 3:
            {
               List registered = FlagRegistry.FLAGS;
               ConfigFlagsSupplier.INSTANCE.get();
               return (int) ((Long) ConfigFlags.FACTORY.longFlag(7L, 25, "measurement.rb.attribution.client.min_ad_services_version")
                       .get()).longValue();
            }
         case 4:
            {
               List registered = FlagRegistry.FLAGS;
               ConfigFlagsSupplier.INSTANCE.get();
               return (String) ConfigFlags.FACTORY.stringFlag(65, "measurement.rb.attribution.uri_scheme", "https").get();
            }
         case 5:
            {
               List registered = FlagRegistry.FLAGS;
               ConfigFlagsSupplier.INSTANCE.get();
               return (String) ConfigFlags.FACTORY.stringFlag(31, "measurement.rb.attribution.app_allowlist", "").get();
            }
         case 6:
            {
               List registered = FlagRegistry.FLAGS;
               ConfigFlagsSupplier.INSTANCE.get();
               return (int) ((Long) ConfigFlags.FACTORY.longFlag(65536L, 71, "measurement.upload.max_bundle_size").get()).longValue();
            }
         case 7:
            {
               List registered = FlagRegistry.FLAGS;
               ConfigFlagsSupplier.INSTANCE.get();
               return (int) ((Long) ConfigFlags.FACTORY.longFlag(1000L, 24, "measurement.rb.max_trigger_registrations_per_day").get())
                       .longValue();
            }
         case 8:
            {
               List registered = FlagRegistry.FLAGS;
               ConfigFlagsSupplier.INSTANCE.get();
               return (Boolean) ConfigFlags.FACTORY.booleanFlag("measurement.config.default_flag_values", 10, true).get();
            }
         case 9:
            {
               List registered = FlagRegistry.FLAGS;
               // The delegate instance is only cast here; the returned value comes from the static
               // BooleanFlags.FLAG.
               BooleanFlags flags = (BooleanFlags) BooleanFlagSupplier.INSTANCE.delegate.instance;
               return (Boolean) BooleanFlags.FLAG.get();
            }
         case 11:
            {
               List registered = FlagRegistry.FLAGS;
               IntFlags flags = (IntFlags) IntFlagSupplier.INSTANCE.delegate.instance;
               return (int) ((Long) IntFlags.FLAG.get()).longValue();
            }
         case 12:
            {
               List registered = FlagRegistry.FLAGS;
               ConfigFlagsSupplier.INSTANCE.get();
               return (int) ((Long) ConfigFlags.FACTORY.longFlag(100000L, 76, "measurement.upload.max_events_per_day").get())
                       .longValue();
            }
         case 13:
            {
               // Unlike the other cases, this one skips FlagRegistry.FLAGS and boxes the result in
               // a fresh Boolean object.
               SecondaryFlags flags = (SecondaryFlags) SecondaryFlagsSupplier.INSTANCE.delegate.instance;
               boolean booleanValue = (Boolean) SecondaryFlags.FLAG.get();
               return new Boolean(booleanValue);
            }
         // Reached by indexes 14 and 15, and by any index with no case, such as 10.
         default:
            throw new IllegalStateException();
      }
   }

   @Override
   public final void accept(Object result, Object task) {
      // The result and task are cast to ResultHolder and TaskSource, so other types throw
      // ClassCastException; nothing else changes.
      TaskSource source = (TaskSource) task;
      ResultHolder holder = (ResultHolder) result;
      int code = ResultCodes.DEFAULT_CODE;
   }

   @Override
   public final void setStringParameter(String name, String value) {
   }
}
