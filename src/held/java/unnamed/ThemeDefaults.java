/*
 * Builds one shared TypedValueFactory at class load from a ThemeSource made with 20, and exposes
 * it as defaultTheme.
 */
package unnamed;

public abstract class ThemeDefaults {
    public static final TypedValueFactory defaultTheme;

    static {
        ThemeSource themeSource = new ThemeSource((byte) 20);
        defaultTheme = new TypedValueFactory(themeSource, (byte) 0);
    }
}
