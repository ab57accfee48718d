/*
 * Holds a token budget derived from maxValue and multiplier; hasTokens reports whether the used
 * count is below that budget, and reset returns a new limiter with the same settings.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class RateLimiter {
    public final long maxValue;
    public final float multiplier;
    public final double interval;
    public final int maxTokens;
    public int tokens;

    public RateLimiter(long maxValue, float multiplier, int tokens) {
        
        Preconditions.checkArgument(maxValue > 0);
        Preconditions.checkArgument(multiplier > 0.0f);
        Preconditions.checkArgument(0L < maxValue);
        this.maxValue = maxValue;
        this.multiplier = multiplier;
        // maxValue is divided by one million, multiplied by multiplier and rounded, with a floor
        // of 1; e.g. 5,000,000 and 2 give 10, while 100 and 2 round to 0 and become 1.
        this.maxTokens = Math.max(Math.round((float)maxValue / 1000000.0f * multiplier), 1);
        // e.g. a multiplier of 2 gives an interval of 500,000.
        this.interval = 1000000.0f / multiplier;
    }

    public final RateLimiter reset() {
        
        float n = this.multiplier;
        // The tokens argument is not stored, so the new instance's tokens field starts at 0.
        return new RateLimiter(this.maxValue, n, 0);
    }

    public final boolean hasTokens() {
        
        return this.tokens < this.maxTokens;
    }
}
