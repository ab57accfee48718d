/*
 * Builds a new PlatformEffect on every create call from the given context plus the config and
 * tracker fixed at construction; the enabled flag is not consulted.
 */
package unnamed;

import android.content.Context;

public final class PlatformFactory implements VideoEffect {
    public final Logger config;
    public final FrameInput tracker;

    public PlatformFactory(Logger config,
                           FrameInput tracker) {
        this.config = config;
        this.tracker = tracker;
    }

    @Override
    public final PlatformEffect create(Context context, boolean enabled) {
        return new PlatformEffect(context, this.config, this.tracker);
    }
}
