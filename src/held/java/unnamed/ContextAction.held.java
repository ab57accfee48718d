/*
 * Runs one of three actions on a held context, picked by the kind byte fixed at construction. Kind
 * 0 registers the context in a module registry, kind 1 wraps the context's activity in a launcher,
 * and kind 2 opens a URL. invoke casts its argument to what that kind needs: a registry, an
 * activity holder or a URL string. It returns the new launcher for kind 1 and unit for everything
 * else, including unknown kinds.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;


// ContextAction's kinds 0-2, moved out of the first commit's merged file (src/main/java/unnamed/ContextAction.java keeps
// the default kind, the anime share): Koin's androidContext definition (Koin internals under invented names), an
// ActivityLauncher around the context's activity and a Custom Tab launch; nothing in the first commit creates these
// kinds. They wait here as invoke's first branches.
final class ContextActionHeldKinds {
    /**
     * Chooses the branch of invoke. Values other than 0, 1 and 2 fall through to the final return
     * of unit.
     */
    public final byte kind;
    public final Context context;

    /**
     * Both fields are final, so one instance always performs the same action on the same context.
     */
    ContextActionHeldKinds(Context context, byte kind) {
        this.kind = kind;
        this.context = context;
    }

    public final Object invoke(Object obj) {
        byte kind = this.kind;
        UnitResult unit = UnitResult.INSTANCE;
        Context context = this.context;
        switch (kind) {
            // Registers the context in the module as a singleton binding under the root scope.
            case 0:
                // The cast fails with ClassCastException on a non-registry argument. The getClass
                // call below throws on null, so a null registry fails before anything is
                // registered.
                ModuleRegistry moduleRegistry = (ModuleRegistry) obj;
                moduleRegistry.getClass();
                boolean isApplication = context instanceof Application;
                ServiceScope serviceScope = ServiceScope.Singleton;
                // An Application is bound under its own type. That same binding is then also
                // indexed under the Context type, so a request for Context resolves to it.
                if (isApplication) {
                    TaggedHolder taggedHolder = new TaggedHolder(context, (byte) 0);
                    ScopeQualifier qualifier = ClientNames.ROOT_SCOPE;
                    ProviderBinding providerBinding = new ProviderBinding(qualifier, TypeRef.kClassOf(Application.class), null, taggedHolder, serviceScope);
                    BindingWrapper bindingWrapper = new BindingWrapper(providerBinding);
                    moduleRegistry.register(bindingWrapper);
                    RuntimeType contextType = TypeRef.kClassOf(Context.class);
                    // The Context type is added to the Application binding's own dependency list,
                    // so that one binding lists both types it answers for.
                    providerBinding.dependencies.add(contextType);
                    // Putting the same wrapper under this second key means lookups by Application
                    // and by Context share one binding, rather than two separate singletons of the
                    // same context.
                    String key = ClassNameCache.nameOf(contextType) + ':' + "" + ':' + qualifier;
                    moduleRegistry.bindings.put(key, bindingWrapper);
                } else {
                    // Any other context is bound only as Context.
                    moduleRegistry.register(new BindingWrapper(new ProviderBinding(ClientNames.ROOT_SCOPE, TypeRef.kClassOf(Context.class), null, new TaggedHolder(context, (byte) 1), serviceScope)));
                }
                return unit;
            case 1:
                ((ActivityHolder) obj).getClass();
                // Wraps the activity found from this context for launching.
                Activity findActivity = ResultObserver.findActivity(context);
                // The holder argument is only checked for null. The result is the launcher, not
                // unit.
                return new ActivityLauncher(findActivity, context);
            case 2:
                // A null or non-string argument fails here, before the builder runs or any intent
                // is started.
                String url = (String) obj;
                url.getClass();
                // The builder supplies the intent and its start options. The URL is set as the
                // intent data.
                ValuePair build = new HolderBuilder().build();
                Uri parse = Uri.parse(url);
                parse.getClass();
                Intent intent = (Intent) build.first;
                intent.setData(parse);
                // The options bundle from the builder's pair is passed with the intent, and the
                // start goes through the held context.
                context.startActivity(intent, (Bundle) build.second);
                return unit;
        }
        // Reached only for kinds outside 0 to 2, which perform no action.
        return unit;
    }
}
