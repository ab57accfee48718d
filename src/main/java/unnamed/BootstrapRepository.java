/*
 * Holds an Android Context and a Ktor HttpClient together as one pair in final fields, to be
 * handed to client configuration code; the class does no work itself.
 */
package unnamed;

import android.content.Context;

import io.ktor.client.HttpClient;

/** Built by DependencyFactory2 kind 27 on the bootstrap client; the client kinds 11, 13 and 14 hand it to their configurations. */
public final class BootstrapRepository {
    public final Context context;
    public final HttpClient client;

    public BootstrapRepository(Context context, HttpClient client) {
        this.context = context;
        this.client = client;
    }
}
