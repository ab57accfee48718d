/*
 * Exposes the shared DefaultValues instance as a constant to every implementing type.
 */
package unnamed;

public interface DefaultsContract {
    public static final DefaultValues DEFAULT = DefaultValues.INSTANCE;
}
