/*
 * Holds one Bridge instance, built with code 11 for each holder.
 */
package unnamed;

public final class BridgeHolder {
    public final Bridge bridge = new Bridge((byte) 11);
}
