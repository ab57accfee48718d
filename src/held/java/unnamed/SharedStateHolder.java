/*
 * Exposes one MeasurementFlags2 shared by the whole process, created when the class initializes
 * and kept in a ValueHolder that get reads from.
 */
package unnamed;

public final class SharedStateHolder implements ValueSource {

    public static final SharedStateHolder INSTANCE = new SharedStateHolder();
    public final ValueHolder holder;

    public SharedStateHolder() {
        MeasurementFlags2 flags = new MeasurementFlags2();
        holder = new ValueHolder(flags);
    }

    /**
     * Only reads the shared value, so a call forces class initialization and creation of the
     * singleton.
     */
    public static void ensureInitialized() {
        MeasurementFlags2 delegate = (MeasurementFlags2) INSTANCE.holder.value;
    }

    @Override
    public final Object get() {
        return (MeasurementFlags2) holder.value;
    }
}
