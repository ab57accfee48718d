/*
 * Snapshots a builder's timeout, policy and extra value into final fields; DEFAULT comes from a
 * builder made with argument 0.
 */
package unnamed;

/**
 * Immutable configuration built from a {@link CacheConfigBuilder}.
 */
public final class CacheConfig2 {

    // ---- Defaults ----

    public static final CacheConfig2 DEFAULT = new CacheConfigBuilder((byte) 0).build();

    // ---- Fields ----

    public final long timeoutMs;
    public final RequestHandle policy;
    public final Object extra;

    public CacheConfig2(CacheConfigBuilder builder) {
        this.timeoutMs = builder.timeoutMs;
        // Throws ClassCastException unless the builder's policy is a RequestHandle.
        this.policy = (RequestHandle) builder.policy;
        this.extra = builder.extra;
    }

}
