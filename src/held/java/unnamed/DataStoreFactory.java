/*
 * Creates one FileDataStore per create call and refuses a second live store for the same file.
 * create takes the StorageConnection from dataStoreHolder and checks its canonical file path
 * against the static activeFiles set under the static lock. It then records the path and builds
 * the store from context, the connection, serializer, the RequestGate that produceMigrations
 * returns for the connection and context, and a StoreFactoryLambda tagged 1.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class DataStoreFactory implements DataStoreProvider {
    /**
     * Static, so the duplicate check spans every factory of this class; it is read and written
     * only while holding lock.
     */
    public static final LinkedHashSet activeFiles = new LinkedHashSet();
    public static final JobKey lock = new JobKey((byte) 26);
    public final LazyValue dataStoreHolder;
    public final StorageSpec context;
    public final DataSerializer serializer;
    public final Function2 produceMigrations;
    public final DispatchTask2 scope;

    public DataStoreFactory(StorageSpec context, DataSerializer serializer, DispatchTask2 scope) {
        DependencyFactory2 migrationsFactory = new DependencyFactory2((byte) 28);
        context.getClass();
        this.context = context;
        this.serializer = serializer;
        this.produceMigrations = migrationsFactory;
        this.scope = scope;
        this.dataStoreHolder = new LazyValue(new StoreFactoryLambda(this, (byte) 0));
    }

    @Override
    public final DataStoreHandle create() {
        String path = ((StorageConnection) this.dataStoreHolder.getValue()).file.canonicalPath();
        synchronized (lock) {
            Set files = activeFiles;
            // The check and the add share one synchronized block, so two concurrent create calls
            // for one path cannot both pass the contains test.
            if (files.contains(path)) {
                String message = "There are multiple DataStores active for the same file: " + path
                        + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).";
                throw new IllegalStateException(message.toString());
            }
            files.add(path);
        }
        return new FileDataStore(this.context, (StorageConnection) this.dataStoreHolder.getValue(), this.serializer, (RequestGate) this.produceMigrations.invoke((StorageConnection) this.dataStoreHolder.getValue(), this.context), new StoreFactoryLambda(this, (byte) 1));
    }
}
