package unnamed;

import android.content.Context;

import java.util.Locale;

/**
 * Single Function1 whose behaviour is chosen by classId; nested configurators are built by passing
 * other ids to this same class.
 */
public final class ClientSetupInitializer implements Function1 {
  public final byte classId;

  public ClientSetupInitializer(byte b) {
    this.classId = b;
  }

  @Override // unnamed.Function1
  public final Object invoke(Object obj) {
    switch (this.classId) {
      case 0:
        ((ModuleFactory) obj).getClass();
        // The argument is only null-checked; the registry comes from createModuleRegistry.
        return ContextKt.createModuleRegistry();
      case 1:
        ActivityRef activityRef = (ActivityRef) obj;
        return new ViewModelWrapper(activityRef);
      case 2:
        return Unit.INSTANCE;
      case 3:
        ModuleRegistry moduleRegistry = (ModuleRegistry) obj;
        moduleRegistry.getClass();
        DependencyFactory2 dependencyFactory2 = new DependencyFactory2((byte) 19);
        ClientName clientName = new ClientName("bootstrapClient");
        ClientName clientName2 = ClientNames.DEFAULT;
        // Every binding below is a Singleton under ClientNames.DEFAULT. HttpClient is bound four
        // times, told apart only by name: bootstrapClient, userAuthClient, apiClient,
        // engagementClient. Removing a name makes those bindings share one key.
        ProviderBinding providerBinding = new ProviderBinding(clientName2, TypeReferences.of(HttpClient.class), clientName, dependencyFactory2, ServiceScope.Singleton);
        moduleRegistry.register(new BindingWrapper(providerBinding));
        DependencyFactory2 dependencyFactory22 = new DependencyFactory2((byte) 27);
        // Unnamed bindings are looked up by type alone, so each type may appear only once without
        // a name.
        ProviderBinding providerBinding2 = new ProviderBinding(clientName2, TypeReferences.of(CacheMarker.class), null, dependencyFactory22, ServiceScope.Singleton);
        moduleRegistry.register(new BindingWrapper(providerBinding2));
        DependencyFactory2 dependencyFactory23 = new DependencyFactory2((byte) 11);
        ProviderBinding providerBinding3 = new ProviderBinding(clientName2, TypeReferences.of(HttpClient.class), new ClientName("userAuthClient"), dependencyFactory23, ServiceScope.Singleton);
        moduleRegistry.register(new BindingWrapper(providerBinding3));
        DependencyFactory2 dependencyFactory24 = new DependencyFactory2((byte) 12);
        ProviderBinding providerBinding4 = new ProviderBinding(clientName2, TypeReferences.of(TokenCache2.class), null, dependencyFactory24, ServiceScope.Singleton);
        moduleRegistry.register(new BindingWrapper(providerBinding4));
        DependencyFactory2 dependencyFactory25 = new DependencyFactory2((byte) 13);
        ProviderBinding providerBinding5 = new ProviderBinding(clientName2, TypeReferences.of(HttpClient.class), new ClientName("apiClient"), dependencyFactory25, ServiceScope.Singleton);
        moduleRegistry.register(new BindingWrapper(providerBinding5));
        DependencyFactory2 dependencyFactory26 = new DependencyFactory2((byte) 14);
        ProviderBinding providerBinding6 = new ProviderBinding(clientName2, TypeReferences.of(HttpClient.class), new ClientName("engagementClient"), dependencyFactory26, ServiceScope.Singleton);
        moduleRegistry.register(new BindingWrapper(providerBinding6));
        DependencyFactory2 dependencyFactory27 = new DependencyFactory2((byte) 15);
        ProviderBinding providerBinding7 = new ProviderBinding(clientName2, TypeReferences.of(KtorfitWrapper.class), null, dependencyFactory27, ServiceScope.Singleton);
        moduleRegistry.register(new BindingWrapper(providerBinding7));
        DependencyFactory2 dependencyFactory28 = new DependencyFactory2((byte) 16);
        ProviderBinding providerBinding8 = new ProviderBinding(clientName2, TypeReferences.of(ConfigKey.class), null, dependencyFactory28, ServiceScope.Singleton);
        moduleRegistry.register(new BindingWrapper(providerBinding8));
        DependencyFactory2 dependencyFactory29 = new DependencyFactory2((byte) 17);
        ProviderBinding providerBinding9 = new ProviderBinding(clientName2, TypeReferences.of(UrlSchemeRegistry.class), null, dependencyFactory29, ServiceScope.Singleton);
        moduleRegistry.register(new BindingWrapper(providerBinding9));
        DependencyFactory2 dependencyFactory210 = new DependencyFactory2((byte) 18);
        ProviderBinding providerBinding10 = new ProviderBinding(clientName2, TypeReferences.of(LoggerWrapper.class), null, dependencyFactory210, ServiceScope.Singleton);
        moduleRegistry.register(new BindingWrapper(providerBinding10));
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
        return Unit.INSTANCE;
      case 4:
        ClientConfigBuilder clientConfigBuilder = (ClientConfigBuilder) obj;
        clientConfigBuilder.getClass();
        // Non-2xx responses do not throw here; callers must check the status themselves.
        clientConfigBuilder.expectSuccess = false;
        // Pairs with cases 8, 9 and 10: JSON with cache enabled, a 20000 ms timeout and the app
        // user agent.
        clientConfigBuilder.install(ContentNegotiationPlugin.KEY, new ClientSetupInitializer((byte) 8));
        clientConfigBuilder.install(TimeoutPlugin.KEY, new ClientSetupInitializer((byte) 9));
        clientConfigBuilder.install(UserAgentPlugin.KEY, new ClientSetupInitializer((byte) 10));
        return Unit.INSTANCE;
      case 5:
        ContentNegotiationConfig negotiationConfig = (ContentNegotiationConfig) obj;
        negotiationConfig.getClass();
        ContentConverters.register(negotiationConfig, SerializerFormats.create(new ClientSetupInitializer((byte) 19)));
        return Unit.INSTANCE;
      case 6:
        TimeoutConfig timeoutConfig = (TimeoutConfig) obj;
        timeoutConfig.getClass();
        // Timeouts are in milliseconds: 8000 here, 20000 in cases 9 and 16, 60000 in case 12.
        timeoutConfig.setTimeout(8000L);
        return Unit.INSTANCE;
      case 7:
        UserAgentConfig userAgentConfig = (UserAgentConfig) obj;
        userAgentConfig.getClass();
        // The user agent string is repeated in cases 10, 14 and 17; a change must be made in all
        // four.
        userAgentConfig.userAgent = "SolteTor/3.5.0 (Android)";
        return Unit.INSTANCE;
      case 8:
        ContentNegotiationConfig negotiationConfig2 = (ContentNegotiationConfig) obj;
        negotiationConfig2.getClass();
        // Case 8 builds its format with case 18, case 5 with 19, case 15 with 20, and case 11 with
        // 21. Only 21 also turns on staleWhileRevalidate and offlineFallback.
        ContentConverters.register(negotiationConfig2, SerializerFormats.create(new ClientSetupInitializer((byte) 18)));
        return Unit.INSTANCE;
      case 9:
        TimeoutConfig timeoutConfig2 = (TimeoutConfig) obj;
        timeoutConfig2.getClass();
        timeoutConfig2.setTimeout(20000L);
        return Unit.INSTANCE;
      case 10:
        UserAgentConfig userAgentConfig2 = (UserAgentConfig) obj;
        userAgentConfig2.getClass();
        userAgentConfig2.userAgent = "SolteTor/3.5.0 (Android)";
        return Unit.INSTANCE;
      case 11:
        ContentNegotiationConfig negotiationConfig3 = (ContentNegotiationConfig) obj;
        negotiationConfig3.getClass();
        ContentConverters.register(negotiationConfig3, SerializerFormats.create(new ClientSetupInitializer((byte) 21)));
        return Unit.INSTANCE;
      case 12:
        TimeoutConfig timeoutConfig3 = (TimeoutConfig) obj;
        timeoutConfig3.getClass();
        timeoutConfig3.setTimeout(60000L);
        return Unit.INSTANCE;
      case 13:
        ErrorHandler errorHandler = (ErrorHandler) obj;
        errorHandler.getClass();
        ErrorStrategy errorStrategy = new ErrorStrategy((byte) 22);
        // The retry count is set before configure runs, so configure sees 3 and strategy 22.
        errorHandler.maxRetries = 3;
        errorHandler.strategy = errorStrategy;
        ErrorHandler.configure(errorHandler);
        return Unit.INSTANCE;
      case 14:
        UserAgentConfig userAgentConfig3 = (UserAgentConfig) obj;
        userAgentConfig3.getClass();
        userAgentConfig3.userAgent = "SolteTor/3.5.0 (Android)";
        return Unit.INSTANCE;
      case 15:
        ContentNegotiationConfig negotiationConfig4 = (ContentNegotiationConfig) obj;
        negotiationConfig4.getClass();
        ContentConverters.register(negotiationConfig4, SerializerFormats.create(new ClientSetupInitializer((byte) 20)));
        return Unit.INSTANCE;
      case 16:
        TimeoutConfig timeoutConfig4 = (TimeoutConfig) obj;
        timeoutConfig4.getClass();
        timeoutConfig4.setTimeout(20000L);
        return Unit.INSTANCE;
      case 17:
        UserAgentConfig userAgentConfig4 = (UserAgentConfig) obj;
        userAgentConfig4.getClass();
        userAgentConfig4.userAgent = "SolteTor/3.5.0 (Android)";
        return Unit.INSTANCE;
      case 18:
        CacheConfig cacheConfig = (CacheConfig) obj;
        cacheConfig.getClass();
        cacheConfig.enabled = true;
        return Unit.INSTANCE;
      case 19:
        CacheConfig cacheConfig2 = (CacheConfig) obj;
        cacheConfig2.getClass();
        cacheConfig2.enabled = true;
        return Unit.INSTANCE;
      case 20:
        CacheConfig cacheConfig3 = (CacheConfig) obj;
        cacheConfig3.getClass();
        cacheConfig3.enabled = true;
        return Unit.INSTANCE;
      case 21:
        CacheConfig cacheConfig4 = (CacheConfig) obj;
        cacheConfig4.getClass();
        cacheConfig4.staleWhileRevalidate = true;
        cacheConfig4.offlineFallback = true;
        cacheConfig4.enabled = true;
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
      case 25:
        ((Long) obj).getClass();
        return Unit.INSTANCE;
      case 26:
        LifecycleHolder lifecycleHolder = (LifecycleHolder) obj;
        // finish is called only while active, so a repeat call does nothing.
        if (lifecycleHolder.isActive()) {
          lifecycleHolder.owner.finish();
        }
        return Unit.INSTANCE;
      case 27:
        String language = ((Locale) obj).getLanguage();
        language.getClass();
        // Accepts any non-blank language, whereas case 28 needs exactly two characters: "en"
        // passes both, "fil" passes only this one.
        return Boolean.valueOf(!StringChecks.isBlank(language));
      case 28:
        return Boolean.valueOf(((Locale) obj).getLanguage().length() == 2);
      default:
        ComponentScope componentScope = (ComponentScope) obj;
        // This local is read nowhere else in this branch.
        int i = ResourceIds.appIcon;
        TypedValueFactory typedValueFactory = ContextKeyBase.contextKey;
        componentScope.getClass();
        Context context = (Context) ScopeUtils.get(componentScope, typedValueFactory);
        ThemeSettings themeSettings = (ThemeSettings) ScopeUtils.get(componentScope, CompositionLocals.theme);
        ConfigValue configValue = (ConfigValue) ScopeUtils.get(componentScope, ConfigKeys.config);
        // With no ConfigValue in scope this returns null rather than a partial ClientConfig, so
        // callers must handle null.
        return configValue != null ? new ClientConfig(context, themeSettings, configValue.endpoint, configValue.token) : null;
    }
  }
}
