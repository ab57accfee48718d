package unnamed;

/**
 * Startup component whose work happens when the class loads, not in the constructor.
 */
public final class NativeBridgeInitializer implements StartupComponent {

    // Loading this class runs the bridge setup once.
    static {
        NativeBridgeLoader.ensureInitialized();
    }

    public NativeBridgeInitializer(NativeBridgeConfig config) {
    }
}
