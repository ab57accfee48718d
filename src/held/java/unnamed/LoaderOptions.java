/*
 * Holds six loader settings that are set once in the constructor: an Android context, a defaults
 * object, three lazy values and a component registry. equals, hashCode and toString all work over
 * those six fields. hashCode and toString also take in two fixed entries, Logger.NONE in the event
 * listener factory position and an absent logger. These two entries are the same for every
 * instance, so they never tell two instances apart.
 */
package unnamed;

import android.content.Context;

public final class LoaderOptions {
    public final Context application;
    public final LoaderDefaults defaults;

    public final LazyValue mainCoroutineContextLazy;

    public final LazyValue memoryCacheLazy;
    public final LazyValue diskCacheLazy;
    public final ImageComponents componentRegistry;

    public LoaderOptions(
            Context application,
            LoaderDefaults defaults,
            LazyValue mainCoroutineContextLazy,
            LazyValue memoryCacheLazy,
            LazyValue diskCacheLazy,
            ImageComponents componentRegistry
    ) {
        this.application = application;
        this.defaults = defaults;
        this.mainCoroutineContextLazy = mainCoroutineContextLazy;
        this.memoryCacheLazy = memoryCacheLazy;
        this.diskCacheLazy = diskCacheLazy;
        this.componentRegistry = componentRegistry;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LoaderOptions)) return false;
        LoaderOptions other = (LoaderOptions) o;
        // mainCoroutineContextLazy is compared by reference while the other fields go through
        // areEqual. defaults is dereferenced directly, so a null defaults on this instance throws.
        return KotlinChecks.areEqual(application, other.application)
                && defaults.equals(other.defaults)
                && mainCoroutineContextLazy == other.mainCoroutineContextLazy
                && KotlinChecks.areEqual(memoryCacheLazy, other.memoryCacheLazy)
                && KotlinChecks.areEqual(diskCacheLazy, other.diskCacheLazy)
                && KotlinChecks.areEqual(componentRegistry, other.componentRegistry);
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier chain over eight terms, with int overflow wrapping silently. Every
        // field is dereferenced, so any null field throws here. Instances that are equal must
        // share the same lazy reference, so the identity check in equals stays consistent with
        // this hash.
        int result = application.hashCode();
        result = result * 31 + defaults.hashCode();
        result = result * 31 + mainCoroutineContextLazy.hashCode();
        result = result * 31 + memoryCacheLazy.hashCode();
        result = result * 31 + diskCacheLazy.hashCode();
        result = result * 31 + Logger.NONE.hashCode();
        result = result * 31 + componentRegistry.hashCode();
        result = result * 31 + 0; // logger == null equivalent
        return result;
    }

    @Override
    public final String toString() {
        return "Options("
                + "application="
                + application
                + ", defaults="
                + defaults
                + ", mainCoroutineContextLazy="
                + mainCoroutineContextLazy
                + ", memoryCacheLazy="
                + memoryCacheLazy
                + ", diskCacheLazy="
                + diskCacheLazy
                + ", eventListenerFactory="
                + Logger.NONE
                + ", componentRegistry="
                + componentRegistry
                + ", logger="
                + null
                + ')';
    }

}
