/*
 * Holds whether the social SDK may be used, fixed at construction, and a mutable flag recording
 * whether the engine activity was set on it.
 */
package unnamed;

/** Whether the Discord social SDK may be used, and whether the main activity was handed to it. */
public final class DiscordSdkState {
    public final boolean enabled;
    public boolean engineActivitySet;

    public DiscordSdkState(boolean enabled) {
        this.enabled = enabled;
    }
}
