/*
 * Creates objects for a Koin dependency graph, and the kind byte picks one definition per case.
 * Data-access kinds pull the shared SolteTorDatabase and return one of its DAOs. Network kinds
 * resolve an HttpClient by string qualifier and wrap it in a remote API or a bootstrap repository.
 * Loader kinds resolve their dependencies eagerly and wrap a loader through LazyFactory.create.
 * Dependencies are looked up in the scope at call time, so the database, clients, repository and
 * session manager must already be registered there.
 */
package unnamed;

import android.content.Context;

import com.soltetor.local.SolteTorDatabase;

import io.ktor.client.HttpClient;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Dependency definitions; {@code kind} selects which one this instance creates. */
public final class DependencyFactory2 implements Function2 {
    /**
     * Fixed at construction, so one instance always builds the same kind of object.
     */
    public final byte kind;

    public DependencyFactory2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object $this$module, Object listener) {
        // The first argument is always the Koin Scope used for lookups; no case reads the second
        // argument.
        switch (this.kind) {
            case 3:
                {
                    Scope scope = (Scope) $this$module;
                    // Kinds 3 to 5 resolve one shared SolteTorDatabase from the scope and hand
                    // out a DAO from it, so they fail if no database definition is registered.
                    return ((SolteTorDatabase) scope.get(Reflection.getOrCreateKotlinClass(SolteTorDatabase.class), null, null)).watchProgressDao();
                }
            case 4:
                {
                    Scope scope = (Scope) $this$module;
                    return ((SolteTorDatabase) scope.get(Reflection.getOrCreateKotlinClass(SolteTorDatabase.class), null, null)).animeListDao();
                }
            case 5:
                {
                    Scope scope = (Scope) $this$module;
                    return ((SolteTorDatabase) scope.get(Reflection.getOrCreateKotlinClass(SolteTorDatabase.class), null, null)).cloudSyncDao();
                }
            case 11:
                {
                    Scope scope = (Scope) $this$module;
                    BootstrapRepository bootstrapRepository = (BootstrapRepository) scope.get(Reflection.getOrCreateKotlinClass(BootstrapRepository.class), null, null);
                    // The repository is resolved now and handed to the client's configuration.
                    return LazyFactory.create(new BootstrapValueLoader(bootstrapRepository, (byte) 0));
                }
            // Kinds 13 and 14 differ only in the last byte given to SessionScopedLoader; both
            // resolve the repository and session manager now and also hand the loader the scope
            // itself.
            case 13:
                {
                    Scope scope = (Scope) $this$module;
                    BootstrapRepository bootstrapRepository = (BootstrapRepository) scope.get(Reflection.getOrCreateKotlinClass(BootstrapRepository.class), null, null);
                    SessionManager sessionManager = (SessionManager) scope.get(Reflection.getOrCreateKotlinClass(SessionManager.class), null, null);
                    return LazyFactory.create(new SessionScopedLoader(sessionManager, bootstrapRepository, scope, (byte) 1));
                }
            case 14:
                {
                    Scope scope = (Scope) $this$module;
                    BootstrapRepository bootstrapRepository = (BootstrapRepository) scope.get(Reflection.getOrCreateKotlinClass(BootstrapRepository.class), null, null);
                    SessionManager sessionManager = (SessionManager) scope.get(Reflection.getOrCreateKotlinClass(SessionManager.class), null, null);
                    return LazyFactory.create(new SessionScopedLoader(sessionManager, bootstrapRepository, scope, (byte) 0));
                }
            case 18:
                {
                    Scope scope = (Scope) $this$module;
                    // The qualifier must match the name the client was registered under; an
                    // HttpClient registered under another name, or under none, would not be found
                    // here.
                    StringQualifier apiClient$iv = new StringQualifier("apiClient");
                    HttpClient apiClient = (HttpClient) scope.get(Reflection.getOrCreateKotlinClass(HttpClient.class), apiClient$iv, null);
                    return new AnimeRemoteApi(apiClient);
                }
            case 19:
                {
                    // Needs no lookups, so the scope argument is ignored here.
                    return LazyFactory.create(new DefaultValueLoader((byte) 4));
                }
            case 27:
                {
                    Scope scope = (Scope) $this$module;
                    // androidContext works only if the Koin application was started with an
                    // Android context.
                    Context context = ModuleExtKt.androidContext(scope);
                    StringQualifier bootstrapClient$iv = new StringQualifier("bootstrapClient");
                    // The bootstrap client is a separate qualified HttpClient from the apiClient
                    // used by kind 18.
                    HttpClient bootstrapClient = (HttpClient) scope.get(Reflection.getOrCreateKotlinClass(HttpClient.class), bootstrapClient$iv, null);
                    return new BootstrapRepository(context, bootstrapClient);
                }
            default:
                // Kinds 0-2, 6-10, 12, 15-17, 20-26, 28 and the default (a SettingsViewModel) are held
                // (src/held/java/unnamed/DependencyFactory2.java): nothing the program starts registers them.
                throw new IllegalArgumentException("DependencyFactory2 kind " + this.kind);
        }
    }
}
