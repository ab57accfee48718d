/*
 * Fills a request builder with authentication and client-setup handlers in one of two layouts,
 * picked by the variant byte, and returns Unit. Both layouts install a session interceptor over
 * the shared session store. Both also install a request handler that combines a base URI, an
 * account lookup, a token refresh step and a bound call to the repository's replaceAuthResponse.
 */
package unnamed;

public final class AuthClientConfigurer implements Lambda {
   public final CacheHolder sessionStore;
   public final UserPreferences authRepository;
   public final TokenRefresher refresher;
   public final byte variant;

   public AuthClientConfigurer(UserPreferences authRepository, CacheHolder sessionStore, TokenRefresher refresher, byte variant) {
      this.variant = variant;
      this.authRepository = authRepository;
      this.sessionStore = sessionStore;
      this.refresher = refresher;
   }

   @Override
   public final Object invoke(Object value) {
      // Variant 0 also turns caching off and leaves the settings key unset; every other variant
      // value takes the default layout.
      switch(this.variant) {
      case 0: {
         RequestBuilder builder = (RequestBuilder)value;
         builder.shouldCache = false;
         builder.set(RequestKeys.AUTH, new SessionInterceptor(this.sessionStore, (byte)1));
         builder.set(DialogKey.ERROR_HANDLER, new ClientSetupInitializer((byte)5));
         Uri baseUri = LogUtil.toUri("https://api.example");
         AccountLookup accountLookup = new AccountLookup(this.authRepository, null, (byte)2);
         // Wraps authRepository.replaceAuthResponse as a three-argument callable whose signature
         // string names two auth responses and a continuation.
         DispatchFunction3 replaceAuthResponse = new DispatchFunction3(3, this.authRepository, UserPreferences.class, "replaceAuthResponse", "replaceAuthResponse(Lcom/soltetor/model/auth/AuthResponse;Lcom/soltetor/model/auth/AuthResponse;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte)5);
         RefreshLambda refreshLambda = new RefreshLambda(this.refresher, null, (byte)1);
         builder.set(DialogKeys.REQUEST_HANDLER, new TaggedLambda3(baseUri, accountLookup, refreshLambda, replaceAuthResponse, (byte)15));
         builder.set(ResourceKey.SESSION_KEY, new ClientSetupInitializer((byte)6));
         builder.set(ThemeKey.PREFERENCE_KEY, new ClientSetupInitializer((byte)7));
         return Unit.INSTANCE;
      }
      default: {
         // Same shape as variant 0, but each helper gets a different tag byte, caching is left as
         // the builder has it, and a settings entry is added.
         RequestBuilder builder = (RequestBuilder)value;
         builder.set(RequestKeys.AUTH, new SessionInterceptor(this.sessionStore, (byte)2));
         builder.set(DialogKey.ERROR_HANDLER, new ClientSetupInitializer((byte)11));
         Uri baseUri = LogUtil.toUri("https://api.example");
         AccountLookup accountLookup = new AccountLookup(this.authRepository, null, (byte)1);
         DispatchFunction3 replaceAuthResponse = new DispatchFunction3(3, this.authRepository, UserPreferences.class, "replaceAuthResponse", "replaceAuthResponse(Lcom/soltetor/model/auth/AuthResponse;Lcom/soltetor/model/auth/AuthResponse;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte)4);
         RefreshLambda refreshLambda = new RefreshLambda(this.refresher, null, (byte)0);
         builder.set(DialogKeys.REQUEST_HANDLER, new TaggedLambda3(baseUri, accountLookup, refreshLambda, replaceAuthResponse, (byte)15));
         builder.set(ResourceKey.SESSION_KEY, new ClientSetupInitializer((byte)12));
         builder.set(ModifierKeys.SETTINGS_KEY, new ClientSetupInitializer((byte)13));
         builder.set(ThemeKey.PREFERENCE_KEY, new ClientSetupInitializer((byte)14));
         return Unit.INSTANCE;
      }
      }
   }
}
