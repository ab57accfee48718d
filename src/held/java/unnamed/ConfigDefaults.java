/*
 * Builds one shared default ConfigMap at class load by running a ConfigInitializer over a new,
 * empty map.
 */
package unnamed;

public abstract class ConfigDefaults {
    public static final ConfigMap DEFAULT_CONFIG;

    static {
        ConfigInitializer configInitializer = new ConfigInitializer((byte) 15);
        ConfigMap config = new ConfigMap();
        configInitializer.invoke(config);
        DEFAULT_CONFIG = config;
    }
}
