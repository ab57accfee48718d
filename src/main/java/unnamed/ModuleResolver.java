/*
 * Resolves modules by name in a context, returning int results.
 */
package unnamed;

import android.content.Context;

public interface ModuleResolver {
    int resolve(Context context, String moduleName, boolean flag);

    int lookup(Context context, String moduleName);

}
