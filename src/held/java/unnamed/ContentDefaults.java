/*
 * Exposes one shared ComponentScope constant as the default style.
 */
package unnamed;

public abstract class ContentDefaults {
    public static final ComponentScope defaultStyle = ComponentScope.E;
}
