/*
 * Packs many unrelated one-argument functions into one SuspendFunction1, chosen by the kind byte
 * given at construction. invoke switches on kind and casts the argument to the type that branch
 * expects. It then either returns a derived value or changes the argument and returns Unit.
 * Several branches only check the argument's type and non-nullness through getClass. Every kind
 * from 0 to 28 has a case, so only other values reach the default Language branch.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

public final class TypeSwitchFunction implements SuspendFunction1 {
    public final byte kind;

    /**
     * This constructor always selects kind 9, the OperationBuilder branch.
     */
    public TypeSwitchFunction(OperationConfig config) {
        this.kind = 9;
    }

    public TypeSwitchFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch(this.kind) {
            case 0: {
                return !(((ModifierNode)value) instanceof TextFilterHolder);
            }
            case 1: {
                ((EntryPair)value).getClass();
                return ((String)((EntryPair)value).key).length();
            }
            case 2: {
                // Both hook handlers are built with the same entries list and names set from the
                // plugin config. They are registered for the request and the response hook
                // respectively.
                ClientPluginBuilder builder = (ClientPluginBuilder)value;
                builder.getClass();
                Interceptor2 config = (Interceptor2)builder.pluginConfig;
                ArrayList entries = config.entries;
                Set names = config.names;
                RequestHookHandler requestHandler = new RequestHookHandler(builder, null, entries, names);
                builder.on(RequestHooks.ON_REQUEST, requestHandler);
                ResponseHookHandler responseHandler = new ResponseHookHandler(builder, null, entries, names);
                builder.on(ResponseHooks.ON_RESPONSE, responseHandler);
                return unit;
            }
            case 3: {
                ((NamedValue)value).getClass();
                return ((NamedValue)value).value.toString();
            }
            case 4: {
                ((String)value).getClass();
                return ValueUtils.fromString((String)value);
            }
            case 5: 
            case 23: {
                return unit;
            }
            case 6: {
                // Returns null instead of throwing when the value is not a TypedElement.
                return value instanceof TypedElement ? (TypedElement)value : null;
            }
            case 7: {
                ((Map.Entry)value).getClass();
                // The key must be a String. Array values go through Arrays.toString, so key "size"
                // with {1, 2} gives "size : [1, 2]". Other values use plain string concatenation.
                String key = (String)((Map.Entry)value).getKey();
                Object entryValue = ((Map.Entry)value).getValue();
                if(entryValue instanceof Object[]) {
                    entryValue = Arrays.toString((Object[])entryValue);
                    entryValue.getClass();
                }

                return key + " : " + entryValue;
            }
            case 8: {
                ((Context)value).getClass();
                return EmptyList2.INSTANCE;
            }
            case 9: {
                ((OperationBuilder)value).getClass();
                ((OperationBuilder)value).enabled = false;
                // Disables the builder and appends one Operation built from 2 and null; a repeated
                // call appends another one.
                Operation operation = new Operation(2, null);
                ((OperationBuilder)value).operations.add(operation);
                return unit;
            }
            case 10: {
                // Formats the byte as two lowercase hex digits, and negative bytes print their
                // unsigned form, so 10 gives "0a" and -1 gives "ff". Branch 12 does the same.
                return String.format("%02x", Arrays.copyOf(new Object[]{(Byte)value}, 1));
            }
            // Branch 17 sets the same flag and also sets includeDefaults.
            case 11: {
                ((CacheConfig)value).getClass();
                ((CacheConfig)value).relaxed = true;
                return unit;
            }
            case 12: {
                return String.format("%02x", Arrays.copyOf(new Object[]{(Byte)value}, 1));
            }
            case 13: {
                return ArrayUtils.isPlainValue(value);
            }
            // Installs an intercept block in the client's request pipeline at the STATE phase.
            case 14: {
                ((ClientPluginBuilder)value).getClass();
                ((ClientPluginBuilder)value).client.requestPipeline.intercept(RequestPhases.STATE, new InterceptBlock(3, null));
                return unit;
            }
            case 15: {
                ModuleRegistry module = (ModuleRegistry)value;
                module.getClass();
                // Registers singletons for DownloadFactoryConfig and DownloadService, each passed
                // to Durations.bind together with a second class. It then adds a singleton for
                // BulkDownloadManager under the root qualifier.
                KClass factoryType = TypeRef.of(DownloadFactoryConfig.class);
                ContentLambda3 factoryDefinition = new ContentLambda3((byte) 29);
                ServiceScope scope = ServiceScope.Singleton;
                Durations.bind(ModuleDefinitions.define(factoryType, factoryDefinition, scope, module, 8), TypeRef.of(DownloadSettingsRepository.class));
                Durations.bind(ModuleDefinitions.define(TypeRef.of(DownloadService.class), new DefinitionLambda((byte) 0), scope, module, 8), TypeRef.of(DownloadHandler.class));
                DefinitionLambda managerDefinition = new DefinitionLambda((byte) 1);
                ScopeQualifier root = ClientNames.ROOT;
                ProviderBinding binding = new ProviderBinding(root, TypeRef.of(BulkDownloadManager.class), null, managerDefinition, scope);
                module.add(new SingletonDefinition(binding));
                return unit;
            }
            case 16: {
                ((EpisodeDownload)value).getClass();
                return ((EpisodeDownload)value).id;
            }
            case 17: {
                ((CacheConfig)value).getClass();
                ((CacheConfig)value).relaxed = true;
                ((CacheConfig)value).includeDefaults = true;
                return unit;
            }
            case 18: {
                ((Throwable)value).getClass();
                return ((Throwable)value).getCause();
            }
            case 19: {
                return ((ExternalDownloadRecord)value).state == DownloadState2.REMOVING;
            }
            case 20: {
                ModuleRegistry module = (ModuleRegistry)value;
                module.getClass();
                // Registers a factory for ChannelOwner, then a Factory-scoped definition for
                // DownloadViewModel under the root qualifier.
                ModuleDsl.factory(module, TypeRef.of(ChannelOwner.class), new DefinitionLambda((byte) 2));
                DefinitionLambda viewModelDefinition = new DefinitionLambda((byte) 3);
                ScopeQualifier root = ClientNames.ROOT;
                ProviderBinding binding = new ProviderBinding(root, TypeRef.of(DownloadViewModel.class), null, viewModelDefinition, ServiceScope.Factory);
                module.add(new FactoryDefinition(binding));
                return unit;
            }
            case 21: {
                ((GridItemScope)value).getClass();
                // Every grid item gets the same span, converted from DEFAULT_SPAN regardless of
                // the scope passed in.
                long span = SpanUtils.toPackedSpan(GridItemScope.DEFAULT_SPAN);
                return new GridItemSpan(span);
            }
            case 22: {
                return Boolean.TRUE;
            }
            // Branches 24 to 27 only check that the argument has the expected type and is
            // non-null, then return Unit.
            case 24: {
                ((Boolean)value).getClass();
                return unit;
            }
            case 25: {
                ((ResultCallback)value).getClass();
                return unit;
            }
            case 26: {
                ((DownloadInfo)value).getClass();
                return unit;
            }
            case 27: {
                ((String)value).getClass();
                return unit;
            }
            case 28: {
                ((String)value).getClass();
                return (String)value;
            }
            default: {
                ((Language)value).getClass();
                // Reached by any kind not matched above; returns the language's code.
                return ((Language)value).code;
            }
        }
    }
}
