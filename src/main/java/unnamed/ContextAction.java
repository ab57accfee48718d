package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Context-bound action chosen by kind. The getClass calls throw on a null argument.
 */
public final class ContextAction implements UnaryFunction {
    public final byte kind;
    public final Context context;

    public ContextAction(Context context, byte kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        UnitResult unit = UnitResult.INSTANCE;
        Context context = this.context;
        switch (kind) {
            // Registers the context in the module as a singleton binding under the root scope.
            case 0:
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
                    providerBinding.dependencies.add(contextType);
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
                return new ActivityLauncher(findActivity, context);
            case 2:
                String url = (String) obj;
                url.getClass();
                // The builder supplies the intent and its start options. The URL is set as the
                // intent data.
                ValuePair build = new HolderBuilder().build();
                Uri parse = Uri.parse(url);
                parse.getClass();
                Intent intent = (Intent) build.first;
                intent.setData(parse);
                context.startActivity(intent, (Bundle) build.second);
                return unit;
            default:
                String animeId = (String) obj;
                animeId.getClass();
                // Shares plain text through a system chooser. The argument is appended to the
                // share text.
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.TEXT", "Check out this anime on StreamHub: https://streamhub.example/anime/".concat(animeId));
                context.startActivity(Intent.createChooser(shareIntent, "Share Anime"));
                return unit;
        }
    }
}
