/*
 * Supplies an object chosen by a kind byte, built from the stored Context. Kinds 1 and 2 both
 * build a ConfigProvider with new ConfigOptions, and any kind other than 0 to 4 gets a
 * FallbackProvider. Kind 4 returns one process-wide BandwidthEstimator, created lazily while
 * holding the BandwidthEstimator class monitor so concurrent callers get the same instance.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ServiceFactory implements InstanceSupplier {
    public final byte kind;
    public final Context context;

    public ServiceFactory(Context context, byte kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        Context context = this.context;
        switch (kind) {
            case 0:
                return ContextDefaults.createDefault(context);
            case 1:
                return new ConfigProvider(context, new ConfigOptions());
            case 2:
                return new ConfigProvider(context, new ConfigOptions());
            case 3:
                return new ContextProvider(context);
            case 4:
                LockHandle lockHandle = BandwidthEstimator.LOCK;
                synchronized (BandwidthEstimator.class) {
                    BandwidthEstimator bandwidthEstimator = BandwidthEstimator.instance;
                    if (bandwidthEstimator == null) {
                        // One sentinel Long shared by every key except 0 in the map below.
                        Long unset = -9223372036854775807L;
                        Context appContext = context;
                        // The singleton is built with the application context, so the cached
                        // instance refers to that context and not to the given one. A null context
                        // passes null through.
                        if (context == null) {
                            appContext = null;
                        } else {
                            appContext = context.getApplicationContext();
                        }
                        // Key 0 maps to 1000000, and keys 2, 3, 4, 5, 7, 9 and 10 map to the
                        // sentinel.
                        HashMap hashMap = new HashMap(8);
                        hashMap.put(0, 1000000L);
                        hashMap.put(2, unset);
                        hashMap.put(3, unset);
                        hashMap.put(4, unset);
                        hashMap.put(5, unset);
                        hashMap.put(10, unset);
                        hashMap.put(9, unset);
                        hashMap.put(7, unset);
                        bandwidthEstimator = new BandwidthEstimator(appContext, hashMap);
                        BandwidthEstimator.instance = bandwidthEstimator;
                    }
                    // Later calls return the cached instance even when their context differs.
                    return bandwidthEstimator;
                }
            default:
                return new FallbackProvider(context);
        }
    }
}
