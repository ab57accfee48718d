/*
 * Turns one Function1 into several unrelated callbacks: the byte given to the constructor fixes
 * which branch of the switch invoke runs, and each branch casts its argument to the type it needs.
 * Case 3 fills a ModuleRegistry with singleton bindings. Several cases run, retain, release or
 * finish objects reached through their argument. The default branch reads three scope values to
 * build a ClientConfig. The side-effect branches return Unit.INSTANCE, so a caller always gets an
 * object back, except that the default branch returns null when no ConfigValue is in scope.
 */
package unnamed;

// The held remainder of ClientSetupInitializer: the cases (and case 3's bindings) that src/main/java/unnamed/ClientSetupInitializer.java
// does not build; nothing in the first commit constructs them and their names have no class (src/held/README.md).

import android.content.Context;

import java.util.Locale;

/**
 * Single Function1 whose behaviour is chosen by classId; nested configurators are built by passing
 * other ids to this same class.
 */
public final class ClientSetupInitializer implements Function1 {
  /**
   * Set once in the constructor and public, so a caller can read which branch an instance runs.
   * Any id without a case of its own, such as 2, runs the default branch.
   */
  public final byte classId;

  public ClientSetupInitializer(byte b) {
    this.classId = b;
  }

  @Override // unnamed.Function1
  public final Object invoke(Object obj) {
    // Each case casts obj to a different type before doing anything else, so an argument of the
    // wrong type for this classId ends in a ClassCastException before any work is done.
    switch (this.classId) {
      case 0:
        ((ModuleFactory) obj).getClass();
        // The argument is only null-checked; the registry comes from createModuleRegistry.
        return ContextKt.createModuleRegistry();
      case 1:
        ActivityRef activityRef = (ActivityRef) obj;
        // A new ViewModelWrapper is made on every call, and nothing is cached across calls for the
        // same ActivityRef.
        return new ViewModelWrapper(activityRef);
      case 3:
        ModuleRegistry moduleRegistry = (ModuleRegistry) obj;
        // getClass() is called so that a null registry throws a NullPointerException before any
        // binding is built, not partway through registration.
        moduleRegistry.getClass();
        // All eleven bindings below share this ClientName, a null third argument and
        // ServiceScope.Singleton. They differ only in the bound type and in the id given to the
        // DependencyFactory2 passed with it.
        ClientName clientName2 = ClientNames.DEFAULT;
        DependencyFactory2 dependencyFactory24 = new DependencyFactory2((byte) 12);
        ProviderBinding providerBinding4 = new ProviderBinding(clientName2, TypeReferences.of(TokenCache2.class), null, dependencyFactory24, ServiceScope.Singleton);
        // Each binding is wrapped in a BindingWrapper and registered right after it is built, so
        // the registry receives the eleven bindings in the order written here.
        moduleRegistry.register(new BindingWrapper(providerBinding4));
        DependencyFactory2 dependencyFactory27 = new DependencyFactory2((byte) 15);
        ProviderBinding providerBinding7 = new ProviderBinding(clientName2, TypeReferences.of(KtorfitWrapper.class), null, dependencyFactory27, ServiceScope.Singleton);
        moduleRegistry.register(new BindingWrapper(providerBinding7));
        DependencyFactory2 dependencyFactory28 = new DependencyFactory2((byte) 16);
        ProviderBinding providerBinding8 = new ProviderBinding(clientName2, TypeReferences.of(ConfigKey.class), null, dependencyFactory28, ServiceScope.Singleton);
        moduleRegistry.register(new BindingWrapper(providerBinding8));
        DependencyFactory2 dependencyFactory29 = new DependencyFactory2((byte) 17);
        ProviderBinding providerBinding9 = new ProviderBinding(clientName2, TypeReferences.of(UrlSchemeRegistry.class), null, dependencyFactory29, ServiceScope.Singleton);
        moduleRegistry.register(new BindingWrapper(providerBinding9));
        DependencyFactory2 dependencyFactory211 = new DependencyFactory2((byte) 20);
        ProviderBinding providerBinding11 = new ProviderBinding(clientName2, TypeReferences.of(FilterList.class), null, dependencyFactory211, ServiceScope.Singleton);
        moduleRegistry.register(new BindingWrapper(providerBinding11));
        DependencyFactory2 dependencyFactory212 = new DependencyFactory2((byte) 21);
        ProviderBinding providerBinding12 = new ProviderBinding(clientName2, TypeReferences.of(Profile.class), null, dependencyFactory212, ServiceScope.Singleton);
        moduleRegistry.register(new BindingWrapper(providerBinding12));
        DependencyFactory2 dependencyFactory213 = new DependencyFactory2((byte) 22);
        ProviderBinding providerBinding13 = new ProviderBinding(clientName2, TypeReferences.of(AuthResponseCookieJar.class), null, dependencyFactory213, ServiceScope.Singleton);
        moduleRegistry.register(new BindingWrapper(providerBinding13));
        DependencyFactory2 dependencyFactory214 = new DependencyFactory2((byte) 23);
        ProviderBinding providerBinding14 = new ProviderBinding(clientName2, TypeReferences.of(SafeClientProvider.class), null, dependencyFactory214, ServiceScope.Singleton);
        moduleRegistry.register(new BindingWrapper(providerBinding14));
        DependencyFactory2 dependencyFactory215 = new DependencyFactory2((byte) 24);
        ProviderBinding providerBinding15 = new ProviderBinding(clientName2, TypeReferences.of(DensityRestrictionScope.class), null, dependencyFactory215, ServiceScope.Singleton);
        moduleRegistry.register(new BindingWrapper(providerBinding15));
        DependencyFactory2 dependencyFactory216 = new DependencyFactory2((byte) 25);
        ProviderBinding providerBinding16 = new ProviderBinding(clientName2, TypeReferences.of(AutofillNodeHolder.class), null, dependencyFactory216, ServiceScope.Singleton);
        moduleRegistry.register(new BindingWrapper(providerBinding16));
        DependencyFactory2 dependencyFactory217 = new DependencyFactory2((byte) 26);
        ProviderBinding providerBinding17 = new ProviderBinding(clientName2, TypeReferences.of(HeadingSemanticsPropertyKey.class), null, dependencyFactory217, ServiceScope.Singleton);
        moduleRegistry.register(new BindingWrapper(providerBinding17));
        // The registry is changed in place, and the caller gets Unit, not the registry or the
        // bindings.
        return Unit.INSTANCE;
      case 22:
        // A ViewHolder2 with no callback is a no-op.
        Callback callback = ((ViewHolder2) obj).callback;
        if (callback != null) {
          callback.invoke();
        }
        return Unit.INSTANCE;
      case 23:
        ScreenNode screenNode = (ScreenNode) obj;
        // The logger is read before the try so the catch block can report a failure from isVisible
        // or setRetainInstance.
        Logger2 logger2 = screenNode.logger;
        try {
          if (screenNode.isVisible()) {
            // Only visible nodes are retained; hidden ones are left as they are.
            screenNode.setRetainInstance(true);
          }
          return Unit.INSTANCE;
        } catch (Throwable th) {
          logger2.logError(th);
          // After logging, the failure surfaces as a NullPointerException from throw null, not the
          // original Throwable.
          throw null;
        }
      case 24:
        ListenerHolder listenerHolder = ((ScreenNode) obj).listener;
        // Cast assumes every listener stored here is a Listener3, or a ClassCastException follows.
        if (listenerHolder != null) {
          ((Listener3) listenerHolder).release();
        }
        return Unit.INSTANCE;
      case 26:
        LifecycleHolder lifecycleHolder = (LifecycleHolder) obj;
        // finish is called only while active, so a repeat call does nothing.
        if (lifecycleHolder.isActive()) {
          lifecycleHolder.owner.finish();
        }
        return Unit.INSTANCE;
      default:
        ComponentScope componentScope = (ComponentScope) obj;
        // This local is read nowhere else in this branch.
        int i = ResourceIds.appIcon;
        TypedValueFactory typedValueFactory = ContextKeyBase.contextKey;
        componentScope.getClass();
        // Each ScopeUtils.get call takes a key, and its result is cast to the expected type.
        // Context and ThemeSettings are passed on to ClientConfig even when a lookup gave null;
        // only a null ConfigValue changes the result.
        Context context = (Context) ScopeUtils.get(componentScope, typedValueFactory);
        ThemeSettings themeSettings = (ThemeSettings) ScopeUtils.get(componentScope, CompositionLocals.theme);
        ConfigValue configValue = (ConfigValue) ScopeUtils.get(componentScope, ConfigKeys.config);
        // With no ConfigValue in scope this returns null rather than a partial ClientConfig, so
        // callers must handle null.
        return configValue != null ? new ClientConfig(context, themeSettings, configValue.endpoint, configValue.token) : null;
    }
  }
}
