/*
 * Wraps one EventStore lookup as a Callable, so it can be handed to an executor that returns the
 * lookup's result. The kind byte picks the query: kinds 0 and 1 call queryEntries, and kind 2 or
 * any other value calls queryRecords. Each passes the three strings in constructor order.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DatabaseQueryTask
    implements Callable
{

    public final String arg1, arg2, arg3;
    public final byte kind;
    public final MeasurementService database;
    /**
     * The three strings go to the query unchanged and in this order; what they mean is decided by
     * the EventStore method that receives them.
     */
    public DatabaseQueryTask(MeasurementService database, String arg1, String arg2, String arg3, byte queryKind) {
        this.kind = queryKind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.database = database;}

    @Override
    public final Object call() {
        byte kind = this.kind;
        String arg3 = this.arg3;
        String arg2 = this.arg2;
        String arg1 = this.arg1;
        switch (kind) {
            // Every branch first runs ensureReady on the app, then checkInitialized on its event
            // store, so the query only runs after both steps return. Dropping either step would
            // reach the store before those checks.
            case 0:
                MeasurementApp measurementApp2 = this.database.app;
                measurementApp2.ensureReady();
                EventStore eventStore = measurementApp2.eventStore;
                MeasurementApp.checkInitialized(eventStore);
                return
                        eventStore.queryEntries(arg1, arg2, arg3);
            case 1:
                MeasurementApp measurementApp3 = this.database.app;
                measurementApp3.ensureReady();
                EventStore eventStore2 = measurementApp3.eventStore;
                MeasurementApp.checkInitialized(eventStore2);
                return
                        eventStore2.queryEntries(arg1, arg2, arg3);
            // Kinds 2 and above differ from 0 and 1 only in calling queryRecords instead of
            // queryEntries.
            case 2:
                MeasurementApp measurementApp4 = this.database.app;
                measurementApp4.ensureReady();
                EventStore eventStore3 = measurementApp4.eventStore;
                MeasurementApp.checkInitialized(eventStore3);
                return
                        eventStore3.queryRecords(arg1, arg2, arg3);
            default:
                MeasurementApp measurementApp5 = this.database.app;
                measurementApp5.ensureReady();
                EventStore eventStore4 = measurementApp5.eventStore;
                MeasurementApp.checkInitialized(eventStore4);
                return
                        eventStore4.queryRecords(arg1, arg2, arg3);
        }
    }
}
