/*
 * Builds the configuration lambdas for a Koin module and its Ktor HTTP clients, choosing the
 * branch by a byte tag fixed at construction. invoke casts its argument to the type that tag
 * expects, null-checks it through getClass(), applies settings and returns Unit. Tags 27 and 28
 * instead test a Locale and return a Boolean. Tags hand off to new instances of this class for
 * nested plugin and JSON blocks, so applying tag 4 alone configures a full client, and an unknown
 * tag throws IllegalArgumentException.
 */
package unnamed;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.HttpRequestRetryConfig;
import io.ktor.client.plugins.HttpTimeoutConfig;
import io.ktor.client.plugins.HttpTimeoutKt;
import io.ktor.client.plugins.UserAgentConfig;
import io.ktor.client.plugins.UserAgentKt;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationKt;
import io.ktor.http.ContentType;
import io.ktor.serialization.kotlinx.json.JsonSupportKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

import java.util.Locale;

public final class ClientSetupInitializer implements Function1 {
  /**
   * Selects the branch of invoke and is the only state an instance carries, so two instances with
   * the same tag behave identically.
   */
  public final byte classId;

  public ClientSetupInitializer(byte b) {
    this.classId = b;
  }

  @Override // unnamed.Function1
  public final Object invoke(Object obj) {
    // Except under tag 2 and unknown tags, a null argument throws NullPointerException and an
    // argument of another type throws ClassCastException, before any setting is applied.
    switch (this.classId) {
      case 2:
        // Tag 2 ignores its argument and does nothing.
        return Unit.INSTANCE;
      case 3:
        Module moduleRegistry = (Module) obj;
        moduleRegistry.getClass();
        // Each DependencyFactory2 tag supplies the body that creates one bound instance; under
        // Kind.Singleton Koin runs it once, on first request, and reuses the result.
        DependencyFactory2 dependencyFactory2 = new DependencyFactory2((byte) 19);
        StringQualifier clientName = new StringQualifier("bootstrapClient");
        StringQualifier clientName2 = ScopeRegistry.Companion.getRootScopeQualifier();
        // Every binding below is a Singleton under the root scope's qualifier. HttpClient is bound four
        // times, told apart only by name: bootstrapClient, userAuthClient, apiClient,
        // engagementClient. Removing a name makes those bindings share one key.
        BeanDefinition providerBinding = new BeanDefinition(clientName2, Reflection.getOrCreateKotlinClass(HttpClient.class), clientName, dependencyFactory2, Kind.Singleton, CollectionsKt.emptyList());
        // Registers the factory in the module's index under its type, qualifier and scope
        // qualifier, which is the key a later lookup resolves against.
        moduleRegistry.indexPrimaryType(new SingleInstanceFactory(providerBinding));
        DependencyFactory2 dependencyFactory22 = new DependencyFactory2((byte) 27);
        // A null qualifier means BootstrapRepository is resolved by type alone; it and
        // AnimeRemoteApi are each bound once here.
        BeanDefinition providerBinding2 = new BeanDefinition(clientName2, Reflection.getOrCreateKotlinClass(BootstrapRepository.class), null, dependencyFactory22, Kind.Singleton, CollectionsKt.emptyList());
        moduleRegistry.indexPrimaryType(new SingleInstanceFactory(providerBinding2));
        DependencyFactory2 dependencyFactory23 = new DependencyFactory2((byte) 11);
        BeanDefinition providerBinding3 = new BeanDefinition(clientName2, Reflection.getOrCreateKotlinClass(HttpClient.class), new StringQualifier("userAuthClient"), dependencyFactory23, Kind.Singleton, CollectionsKt.emptyList());
        moduleRegistry.indexPrimaryType(new SingleInstanceFactory(providerBinding3));
        DependencyFactory2 dependencyFactory25 = new DependencyFactory2((byte) 13);
        BeanDefinition providerBinding5 = new BeanDefinition(clientName2, Reflection.getOrCreateKotlinClass(HttpClient.class), new StringQualifier("apiClient"), dependencyFactory25, Kind.Singleton, CollectionsKt.emptyList());
        moduleRegistry.indexPrimaryType(new SingleInstanceFactory(providerBinding5));
        DependencyFactory2 dependencyFactory26 = new DependencyFactory2((byte) 14);
        BeanDefinition providerBinding6 = new BeanDefinition(clientName2, Reflection.getOrCreateKotlinClass(HttpClient.class), new StringQualifier("engagementClient"), dependencyFactory26, Kind.Singleton, CollectionsKt.emptyList());
        moduleRegistry.indexPrimaryType(new SingleInstanceFactory(providerBinding6));
        DependencyFactory2 dependencyFactory210 = new DependencyFactory2((byte) 18);
        BeanDefinition providerBinding10 = new BeanDefinition(clientName2, Reflection.getOrCreateKotlinClass(AnimeRemoteApi.class), null, dependencyFactory210, Kind.Singleton, CollectionsKt.emptyList());
        moduleRegistry.indexPrimaryType(new SingleInstanceFactory(providerBinding10));
        return Unit.INSTANCE;
      case 4:
        HttpClientConfig clientConfigBuilder = (HttpClientConfig) obj;
        clientConfigBuilder.getClass();
        // With expectSuccess false, Ktor returns non-2xx responses instead of throwing, so callers
        // must check the status themselves.
        clientConfigBuilder.setExpectSuccess(false);
        // Pairs with cases 8, 9 and 10: JSON that ignores unknown keys, a 20000 ms timeout and the app
        // user agent.
        clientConfigBuilder.install(ContentNegotiationKt.getContentNegotiation(), new ClientSetupInitializer((byte) 8));
        clientConfigBuilder.install(HttpTimeoutKt.getHttpTimeout(), new ClientSetupInitializer((byte) 9));
        clientConfigBuilder.install(UserAgentKt.getUserAgent(), new ClientSetupInitializer((byte) 10));
        return Unit.INSTANCE;
      case 5:
        ContentNegotiationConfig negotiationConfig = (ContentNegotiationConfig) obj;
        negotiationConfig.getClass();
        // The lambda given to JsonKt.Json edits a builder seeded from Json.Default, so every
        // setting that case 19 leaves untouched keeps its default.
        JsonSupportKt.json(negotiationConfig, JsonKt.Json(Json.Default, new ClientSetupInitializer((byte) 19)), ContentType.Application.INSTANCE.getJson());
        return Unit.INSTANCE;
      case 6:
        HttpTimeoutConfig timeoutConfig = (HttpTimeoutConfig) obj;
        timeoutConfig.getClass();
        // Tags 6, 9, 12 and 16 differ only in request timeout: 8000, 20000, 60000 and 20000 ms.
        // The limit covers the whole request, and exceeding it fails the call with an exception
        // rather than a response.
        timeoutConfig.setRequestTimeoutMillis(8000L);
        return Unit.INSTANCE;
      case 7:
        UserAgentConfig userAgentConfig = (UserAgentConfig) obj;
        userAgentConfig.getClass();
        // Tags 7, 10, 14 and 17 all set this same User-Agent string, so every client that installs
        // one of them sends an identical header.
        userAgentConfig.setAgent("SolteTor/3.5.0 (Android)");
        return Unit.INSTANCE;
      case 8:
        ContentNegotiationConfig negotiationConfig2 = (ContentNegotiationConfig) obj;
        negotiationConfig2.getClass();
        // Case 8 builds its format with case 18, case 5 with 19, case 15 with 20, and case 11 with
        // 21. Only 21 also turns on isLenient and coerceInputValues.
        JsonSupportKt.json(negotiationConfig2, JsonKt.Json(Json.Default, new ClientSetupInitializer((byte) 18)), ContentType.Application.INSTANCE.getJson());
        return Unit.INSTANCE;
      case 9:
        HttpTimeoutConfig timeoutConfig2 = (HttpTimeoutConfig) obj;
        timeoutConfig2.getClass();
        timeoutConfig2.setRequestTimeoutMillis(20000L);
        return Unit.INSTANCE;
      case 10:
        UserAgentConfig userAgentConfig2 = (UserAgentConfig) obj;
        userAgentConfig2.getClass();
        userAgentConfig2.setAgent("SolteTor/3.5.0 (Android)");
        return Unit.INSTANCE;
      case 11:
        ContentNegotiationConfig negotiationConfig3 = (ContentNegotiationConfig) obj;
        negotiationConfig3.getClass();
        JsonSupportKt.json(negotiationConfig3, JsonKt.Json(Json.Default, new ClientSetupInitializer((byte) 21)), ContentType.Application.INSTANCE.getJson());
        return Unit.INSTANCE;
      case 12:
        HttpTimeoutConfig timeoutConfig3 = (HttpTimeoutConfig) obj;
        timeoutConfig3.getClass();
        timeoutConfig3.setRequestTimeoutMillis(60000L);
        return Unit.INSTANCE;
      case 13:
        HttpRequestRetryConfig errorHandler = (HttpRequestRetryConfig) obj;
        errorHandler.getClass();
        ErrorStrategy errorStrategy = new ErrorStrategy((byte) 22);
        // Retries server errors (strategy 22) up to 3 times, then the exponential delay's defaults.
        errorHandler.setMaxRetries(3);
        errorHandler.shouldRetry = (Function3) errorStrategy;
        // The arguments are base 2.0, a base delay of 1000 ms, a cap of 60000 ms, up to 1000 ms of
        // random jitter, and respect for a Retry-After header. The wait doubles with each attempt
        // until it reaches the cap.
        errorHandler.exponentialDelay(2.0, 1000L, 60000L, 1000L, true);
        return Unit.INSTANCE;
      case 14:
        UserAgentConfig userAgentConfig3 = (UserAgentConfig) obj;
        userAgentConfig3.getClass();
        userAgentConfig3.setAgent("SolteTor/3.5.0 (Android)");
        return Unit.INSTANCE;
      case 15:
        ContentNegotiationConfig negotiationConfig4 = (ContentNegotiationConfig) obj;
        negotiationConfig4.getClass();
        JsonSupportKt.json(negotiationConfig4, JsonKt.Json(Json.Default, new ClientSetupInitializer((byte) 20)), ContentType.Application.INSTANCE.getJson());
        return Unit.INSTANCE;
      case 16:
        HttpTimeoutConfig timeoutConfig4 = (HttpTimeoutConfig) obj;
        timeoutConfig4.getClass();
        timeoutConfig4.setRequestTimeoutMillis(20000L);
        return Unit.INSTANCE;
      case 17:
        UserAgentConfig userAgentConfig4 = (UserAgentConfig) obj;
        userAgentConfig4.getClass();
        userAgentConfig4.setAgent("SolteTor/3.5.0 (Android)");
        return Unit.INSTANCE;
      case 18:
        JsonBuilder cacheConfig = (JsonBuilder) obj;
        cacheConfig.getClass();
        // Unknown JSON keys are skipped instead of failing decoding, so responses carrying extra
        // fields still parse into the target classes.
        cacheConfig.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
      case 19:
        JsonBuilder cacheConfig2 = (JsonBuilder) obj;
        cacheConfig2.getClass();
        cacheConfig2.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
      case 20:
        JsonBuilder cacheConfig3 = (JsonBuilder) obj;
        cacheConfig3.getClass();
        cacheConfig3.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
      case 21:
        JsonBuilder cacheConfig4 = (JsonBuilder) obj;
        cacheConfig4.getClass();
        // Lenient mode accepts unquoted keys and string values. coerceInputValues replaces a null
        // for a non-null property, or an unknown enum value, with the property's default when one
        // exists.
        cacheConfig4.setLenient(true);
        cacheConfig4.setCoerceInputValues(true);
        cacheConfig4.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
      case 25:
        ((Long) obj).getClass();
        return Unit.INSTANCE;
      case 27:
        // Tag 27 reports whether the language code has any non-whitespace character: Locale("en")
        // gives true and Locale("") gives false.
        String language = ((Locale) obj).getLanguage();
        language.getClass();
        return Boolean.valueOf(!StringsKt.isBlank(language));
      case 28:
        // Tag 28 is stricter and accepts only two-letter codes: "en" gives true, while the
        // three-letter "fil" gives false. A null Locale fails at getLanguage, since there is no
        // explicit check.
        return Boolean.valueOf(((Locale) obj).getLanguage().length() == 2);
      default:
        // Cases 0, 1, 22 to 24, 26 and the default (a ClientConfig read from a composition scope) are held
        // (src/held/java/unnamed/ClientSetupInitializer.java): nothing in the first commit constructs them.
        throw new IllegalArgumentException("ClientSetupInitializer case " + this.classId);
    }
  }
}
