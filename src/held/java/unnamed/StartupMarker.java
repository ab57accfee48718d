package unnamed;

public interface StartupMarker {
    boolean begin$ = begin$();

    static boolean begin$() {
        // Reading the instance makes sure StartupTracer is initialised.
        StartupTracer tracer = StartupTracer.INSTANCE;
        return true;
    }
}
