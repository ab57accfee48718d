/*
 * Pairs a channel with a fresh ByteScratch made per holder; neither field is ever reassigned.
 */
package unnamed;

public final class BufferedSourceHolder {
    public final Channel source;
    public final ByteScratch scratch;

    public BufferedSourceHolder(Channel channel) {
        this.source = channel;
        this.scratch = new ByteScratch(0);
    }
}
