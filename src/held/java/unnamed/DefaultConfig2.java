/*
 * Builds one ModuleRegistry at class load by passing a new registry to a DispatchFunction5 of kind
 * 10, then publishes it as config.
 */
package unnamed;

public abstract class DefaultConfig2
{
    public static final ModuleRegistry config;
    
    static {
        final DispatchFunction5 dispatchFunction5 = new DispatchFunction5((byte)10);
        final ModuleRegistry config2 = new ModuleRegistry();
        dispatchFunction5.invoke(config2);
        config = config2;
    }
}
