/*
 * Makes a new retry policy for each interaction handle, passing it the enabled flag and a delay
 * function built over this factory. Equality and hashing depend on enabled and delayMillis.
 */
package unnamed;

public final class DelayedPolicyFactory implements PolicyFactory {
    public final boolean enabled;
    public final long delayMillis;

    public DelayedPolicyFactory(boolean enabled, long delayMillis) {
        this.enabled = enabled;
        this.delayMillis = delayMillis;
    }

    @Override
    public final RetryPolicy2 create(InteractionHandle handle) {
        return new DelayedRetryPolicy(handle, enabled, new DelayFunction(this, (byte) 1));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DelayedPolicyFactory)) return false;
        DelayedPolicyFactory delayedPolicyFactory = (DelayedPolicyFactory) obj;
        return enabled == delayedPolicyFactory.enabled &&
                ColorScheme3.areEqual(Float.NaN, Float.NaN) &&
                ColorEquality.areEqual(delayMillis, delayedPolicyFactory.delayMillis);
    }

    /**
     * The NaN term adds the same constant for every instance, so only enabled and delayMillis vary
     * the hash, matching the fields equals compares.
     */
    @Override
    public final int hashCode() {
        // 2143289344 is the hash of Float.NaN.
        return Long.hashCode(delayMillis) +
                (Boolean.hashCode(enabled) * 31 + 2143289344) * 961;
    }
}
