/*
 * A single Lambda1 whose behaviour is chosen by the variant byte given at construction. invoke
 * switches on that byte and casts its argument to the type the chosen branch expects, so a
 * mismatched argument throws ClassCastException. The branches prune date-keyed preference sets,
 * register two singleton bindings, and return zero offsets or constants. Others install HTTP
 * pipeline interceptors and plugin hooks, build a weighted charset header, URL-encode a name/value
 * pair, or test single characters. Any other variant defines the JSON element kinds on a serial
 * builder. No state is kept between calls.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class JsonSerializerDispatcher implements Lambda1 {
    
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own case, and every other value,
     * negative bytes included, takes the default branch.
     */
    public final byte $variant;
    
    public JsonSerializerDispatcher(byte variant) {
        this.$variant = variant;
    }
    
    /**
     * The first argument is ignored; only the variant is kept.
     */
    public JsonSerializerDispatcher(Object unused, byte variant) {
        this.$variant = variant;
    }
    
    @Override
    public final Object invoke(Object p1) {
        switch (this.$variant) {
            case 0:
                // keep only the entries recorded for today and store how many remain
                PrefsEditor mPreferences = (PrefsEditor)p1;
                // Counts only the sets that survive pruning, so the stored count matches what is
                // left.
                long newCount = 0;
                for (Object item : mPreferences.asMap().entrySet()) {
                    Map.Entry mapEntry = (Map.Entry)item;
                    // Only Set-valued preferences are treated as date sets; any other value is
                    // left untouched and not counted.
                    if (!(mapEntry.getValue() instanceof Set)) {
                        continue;
                    }
                    PrefKey key = (PrefKey)mapEntry.getKey();
                    Set set = (Set)mapEntry.getValue();
                    String today = DateKeys.toDateString(System.currentTimeMillis());
                    // A set without today's date is removed entirely. For example, a set holding
                    // yesterday and today is replaced by one holding only today, while a set
                    // holding only yesterday is deleted.
                    if (!set.contains(today)) {
                        mPreferences.remove(key);
                        continue;
                    }
                    HashSet todayOnly = new HashSet<>(1);
                    Objects.requireNonNull(today);
                    // A fresh empty set always accepts its first element, so the duplicate branch
                    // is never taken here.
                    if (!todayOnly.add(today)) {
                        ErrorHelper.throwWithValue(today, "duplicate element: ");
                        return null;
                    }
                    // The single-date set is wrapped as unmodifiable before being written back
                    // under the same key.
                    mPreferences.put(key, Collections.unmodifiableSet(todayOnly));
                    newCount += 1;
                }
                PrefKey countKey = DateKeys.COUNT;
                // When no sets survive, the count key is removed rather than stored as zero.
                if (newCount == 0) {
                    mPreferences.remove(countKey);
                } else {
                    mPreferences.put(countKey, Long.valueOf(newCount));
                }
                return null;
            case 1:
                ModuleRegistry container = (ModuleRegistry)p1;
                // Binds the two types in the registry, each to a singleton factory whose behaviour
                // is picked by the bytes 9 and 10.
                ModuleBinder.bind(container, TypeRef.of(TabStateManager.class), new SingletonFactory((byte) 9));
                ModuleBinder.bind(container, TypeRef.of(WatchHistoryViewModel.class), new SingletonFactory((byte) 10));
                return UnitValue.INSTANCE;
            case 2:
                // Variants 2 through 6 ignore the argument and return the same offset derived from
                // the zero size.
                return new PackedOffset(GeometryUtils.toOffset(PackedSize.ZERO));
            case 3:
                return new PackedOffset(GeometryUtils.toOffset(PackedSize.ZERO));
            case 4:
                return new PackedOffset(GeometryUtils.toOffset(PackedSize.ZERO));
            case 5:
                return new PackedOffset(GeometryUtils.toOffset(PackedSize.ZERO));
            case 6:
                return new PackedOffset(GeometryUtils.toOffset(PackedSize.ZERO));
            case 7:
                // Ignores the argument and always answers true.
                return Boolean.TRUE;
            case 8:
                RegexMatch group = (RegexMatch)p1;
                return StringHelpers.drop(1, group.matcher.group());
            case 9:
                PluginScope emitter = (PluginScope)p1;
                // The primary and secondary sources are converted to lists before the hooks that
                // capture them are recorded.
                List primary4 = CollectionHelpers.toList(((ResolvedSources)emitter.value).primary);
                List secondary2 = CollectionHelpers.toList(((ResolvedSources)emitter.value).secondary);
                boolean z = ((ResolvedSources)emitter.value).enabled;
                // Four hooks are recorded in order: the enabled flag, a handler over the primary
                // list, and two hooks over the same secondary list told apart by variant bytes 0
                // and 1.
                emitter.record(SettingKeys.ENABLED, new BooleanSettingLambda(z, null, (byte) 18));
                emitter.record(TaggedHandler.VARIANT_NINETEEN, new AuthRetryCoroutine(primary4, null, (byte) 5));
                ListSettingLambda lambda2 = new ListSettingLambda(secondary2, null, (byte) 0);
                emitter.record(ValueKeys.SUBTITLES, lambda2);
                ListSettingLambda lambda3 = new ListSettingLambda(secondary2, null, (byte) 1);
                emitter.record(SettingKeys.FALLBACK, lambda3);
                return UnitValue.INSTANCE;
            case 10:
                NetworkClient httpClient = (NetworkClient)p1;
                HttpRequestPipelinePhases requestPipelinePhases = Plugins.LOGGER;
                MessageFactoryChain mFactoryChain2 = ClientPhases.SEND;
                RequestTransformCoroutine coroutine3 = new RequestTransformCoroutine(3, null, (byte) 1);
                // A transform is added at the send phase of the request pipeline. Then two
                // interceptors are added at the receive phase of the response pipeline, with the
                // response handler registered before the second transform.
                httpClient.requestPipeline.intercept(mFactoryChain2, coroutine3);
                ResponsePipeline responsePipeline = httpClient.responsePipeline;
                MessageFactoryChain mFactoryChain3 = ClientPhases.RECEIVE;
                ResponseHandler responseHandler3 = new ResponseHandler(httpClient, null);
                responsePipeline.intercept(mFactoryChain3, responseHandler3);
                RequestTransformCoroutine coroutine4 = new RequestTransformCoroutine(3, null, (byte) 2);
                responsePipeline.intercept(mFactoryChain3, coroutine4);
                return UnitValue.INSTANCE;
            case 11:
                // Variants 11 and 12 do nothing beyond returning the unit value.
                ScopeMarker marker = (ScopeMarker)p1;
                return UnitValue.INSTANCE;
            case 12:
                return UnitValue.INSTANCE;
            case 13:
                ParserState state = (ParserState)p1;
                // Variants 13 and 14 both delegate to ParserUtils.parse with the parser state.
                return (ParserUtils.parse(state));
            case 14:
                ParserState state2 = (ParserState)p1;
                return (ParserUtils.parse(state2));
            case 15:
                PluginScope emitter2 = (PluginScope)p1;
                // Builds a header value from per-charset weights and an insertion-ordered set of
                // charsets. It then records that header, and separately the configured default
                // charset.
                CharsetPreferences charsetPrefs = (CharsetPreferences)emitter2.value;
                LinkedHashMap<Charset, Float> byCharset = charsetPrefs.weights;
                LinkedHashSet<Charset> insertionOrder = charsetPrefs.order;
                List hq = EmptyListValue.INSTANCE;
                // Copies the weight map into (charset, weight) pairs in map order. An empty map
                // keeps the empty list, one entry gives a single-element list, and more entries
                // give an ArrayList sized to the map.
                if (byCharset.size() != 0) {
                    Iterator<Map.Entry<Charset, Float>> entryIterator = byCharset.entrySet().iterator();
                    if (entryIterator.hasNext()) {
                        Map.Entry<Charset, Float> firstEntry = entryIterator.next();
                        if (!entryIterator.hasNext()) {
                            hq = ListFactory.listOf(new ValuePair(firstEntry.getKey(), firstEntry.getValue()));
                        } else {
                            ArrayList pairs = new ArrayList<>(byCharset.size());
                            pairs.add(new ValuePair(firstEntry.getKey(), firstEntry.getValue()));
                            do {
                                Map.Entry<Charset, Float> nextEntry = entryIterator.next();
                                pairs.add(new ValuePair(nextEntry.getKey(), nextEntry.getValue()));
                            } while (entryIterator.hasNext());
                            hq = pairs;
                        }
                    }
                }
                // The pairs are sorted with the comparator chosen by byte 3.
                List weighted = CollectionHelpers.sortedWith(hq, new ComparatorLambda((byte) 3));
                Charset defaultCharset = charsetPrefs.defaultCharset;
                List ordered = new ArrayList();
                // Charsets in the order set that have no weight go into a separate list, which is
                // then sorted with comparator variant 2.
                Iterator<Charset> orderIterator = insertionOrder.iterator();
                while (orderIterator.hasNext()) {
                    Charset h2 = orderIterator.next();
                    if (!byCharset.containsKey(h2)) {
                        ordered.add(h2);
                    }
                }
                List other = CollectionHelpers.sortedWith(ordered, new ComparatorLambda((byte) 2));
                // the weighted list stays null when only the default charset is configured
                boolean defaultOnly = true;
                // defaultOnly stays true only if every charset in the order set, and then every
                // key in the weight map, equals CharsetDefaults.DEFAULT. Both being empty also
                // leaves it true.
                Iterator<Charset> charset3 = insertionOrder.iterator();
                while (charset3.hasNext()) {
                    Charset h3 = charset3.next();
                    if (!ObjectUtils2.equal(h3, CharsetDefaults.DEFAULT)) {
                        defaultOnly = false;
                        break;
                    }
                }
                if (defaultOnly) {
                    Iterator<Charset> charset4 = byCharset.keySet().iterator();
                    while (charset4.hasNext()) {
                        Charset h4 = charset4.next();
                        if (!ObjectUtils2.equal(h4, CharsetDefaults.DEFAULT)) {
                            defaultOnly = false;
                            break;
                        }
                    }
                }
                String s;
                if (defaultOnly) {
                    s = null;
                } else {
                    // Unweighted charsets come first by name, then weighted ones as name;q=value,
                    // all joined by commas without spaces.
                    StringBuilder sb6 = new StringBuilder();
                    Iterator charset5 = other.iterator();
                    while (charset5.hasNext()) {
                        Charset h5 = (Charset)charset5.next();
                        if (sb6.length() > 0) {
                            sb6.append(",");
                        }
                        sb6.append(h5.name());
                    }
                    Iterator pair5 = weighted.iterator();
                    while (pair5.hasNext()) {
                        ValuePair pair6 = (ValuePair)pair5.next();
                        Charset h6 = (Charset)pair6.first;
                        float f4 = ((Number)pair6.second).floatValue();
                        if (sb6.length() > 0) {
                            sb6.append(",");
                        }
                        // A weight outside 0 to 1 fails the check and aborts. Otherwise it is
                        // rounded to two decimals: 0.8567 scales to 85.67, rounds to 86 and
                        // divides back to 0.86, giving name;q=0.86.
                        if (0.0f <= f4 && f4 <= 1.0f) {
                            double r = MathHelpers.roundToInt(f4 * 100.0f) / 100.0;
                            sb6.append(h6.name() + ";q=" + r);
                        } else {
                            Checks.failCheck("Check failed.");
                            return null;
                        }
                    }
                    s = sb6.toString();
                }
                Charset i;
                // The chosen charset is the first unweighted one. If there is none, it is the
                // first weighted pair's charset, and if both lists are empty,
                // CharsetDefaults.DEFAULT.
                i = (Charset)CollectionHelpers.firstOrNull(other);
                if (i == null) {
                    ValuePair firstWeighted = (ValuePair)CollectionHelpers.firstOrNull(weighted);
                    if (firstWeighted != null) {
                        i = (Charset)firstWeighted.first;
                    } else {
                        i = null;
                    }
                    if (i == null) {
                        i = CharsetDefaults.DEFAULT;
                    }
                }
                AcceptHeader acceptHeader = new AcceptHeader(s, i, null);
                emitter2.record(TaggedHandler.VARIANT_SEVENTEEN, acceptHeader);
                // The default charset from the preferences is recorded on its own, independent of
                // the header string and chosen charset above.
                CharsetValue charsetValue = new CharsetValue(defaultCharset, null);
                emitter2.record(SettingKeys.CHARSET, charsetValue);
                return UnitValue.INSTANCE;
            case 16:
                PluginScope emitter3 = (PluginScope)p1;
                ContentSettings contentSettings = (ContentSettings)emitter3.value;
                // Records a header writer that captures the scope itself, using variant byte 3.
                emitter3.record(TaggedHandler.VARIANT_NINETEEN, new HeaderWriter(emitter3, null, (byte) 3));
                return UnitValue.INSTANCE;
            case 17:
                PluginScope emitter4 = (PluginScope)p1;
                // Records a request handler bound to this scope under the saved key.
                emitter4.record(ComposeNodeKeys.SAVED, new RequestHandler(emitter4, null));
                return UnitValue.INSTANCE;
            case 18:
                PluginScope emitter5 = (PluginScope)p1;
                ErrorHandler errorHandler = (ErrorHandler)emitter5.value;
                // The three retry settings are required. A missing one is reported by its field
                // name through throwMissing, before anything is recorded.
                ErrorStrategy strategy3 = errorHandler.shouldRetry;
                if (strategy3 == null) {
                    ObjectUtils2.throwMissing("shouldRetry");
                    throw null;
                }
                ErrorStrategy strategy4 = errorHandler.shouldRetryOnException;
                if (strategy4 == null) {
                    ObjectUtils2.throwMissing("shouldRetryOnException");
                    throw null;
                }
                TaggedLambda taggedLambda7 = errorHandler.delayMillis;
                if (taggedLambda7 == null) {
                    ObjectUtils2.throwMissing("delayMillis");
                    throw null;
                }
                RetryCallback retryCallback2 = errorHandler.callback;
                byte anon = errorHandler.kind;
                SingletonFactory singletonFactory2 = errorHandler.onError;
                // The kind byte is recorded on its own and also handed to the retry lambda. That
                // lambda receives both strategies, the delay, the error factory, the scope and the
                // callback.
                KindLambda kindLambda3 = new KindLambda(anon, null);
                emitter5.record(SettingKeys.KIND, kindLambda3);
                RetryLambda retryLambda = new RetryLambda(strategy3, strategy4, anon, taggedLambda7, singletonFactory2, emitter5, retryCallback2, null);
                emitter5.record(TaggedHandler.VARIANT_NINETEEN, retryLambda);
                return UnitValue.INSTANCE;
            case 19:
                PluginScope emitter6 = (PluginScope)p1;
                TimeoutConfig timeoutConfig = (TimeoutConfig)emitter6.value;
                Long l3 = timeoutConfig.connectMillis;
                Long l4 = timeoutConfig.socketMillis;
                Long l5 = timeoutConfig.requestMillis;
                // The three timeouts are passed as they are, nulls included, to the coroutine
                // recorded for the scope.
                RequestPipelineCoroutine coroutine2 = new RequestPipelineCoroutine(l3, l4, l5, null, (byte) 1);
                emitter6.record(TaggedHandler.VARIANT_NINETEEN, coroutine2);
                return UnitValue.INSTANCE;
            case 20:
                ValuePair pair10 = (ValuePair)p1;
                String first = (String)pair10.first;
                Object second = pair10.second;
                // Encodes a name and an optional value as one query part. A null value yields just
                // the encoded name, while ("q", 5) yields q=5, with the value first turned into a
                // string and then encoded.
                String encodedName = UrlCodec.encode(first, true);
                String completePart;
                if (second == null) {
                    completePart = encodedName;
                } else {
                    CharSequence charSequence6 = UrlCodec.encode(String.valueOf(second), true);
                    completePart = encodedName + '=' + charSequence6;
                }
                return completePart;
            case 21:
                return UnitValue.INSTANCE;
            case 22:
                TextHolder editCtx = (TextHolder)p1;
                // Clears the holder's text by setting it to null.
                editCtx.setText(null);
                return UnitValue.INSTANCE;
            case 23:
                // Variants 23 to 28 are single-character predicates: dash for 23 and 24, T in
                // either case for 25, colon for 26 and 27, and a digit for 28.
                char dash1 = (Character)p1;
                return dash1 == '-';
            case 24:
                char dash2 = (Character)p1;
                return dash2 == '-';
            case 25:
                char timeMarker = (Character)p1;
                return timeMarker == 'T' || timeMarker == 't';
            case 26:
                char colon1 = (Character)p1;
                return colon1 == ':';
            case 27:
                char colon2 = (Character)p1;
                return colon2 == ':';
            case 28:
                char digit = (Character)p1;
                // Only ASCII 0 to 9 pass; other Unicode digits return false.
                return '0' <= digit && digit <= '9';
            default:
                // Defines the five JSON element kinds on the builder by name, each backed by an
                // element factory picked with bytes 18 to 22.
                SerialElementBuilder builder = (SerialElementBuilder)p1;
                SerialElementBuilder.define(builder, "JsonPrimitive", new FactoryWrapper(new ElementFactory((byte) 18)));
                SerialElementBuilder.define(builder, "JsonNull", new FactoryWrapper(new ElementFactory((byte) 19)));
                SerialElementBuilder.define(builder, "JsonLiteral", new FactoryWrapper(new ElementFactory((byte) 20)));
                SerialElementBuilder.define(builder, "JsonObject", new FactoryWrapper(new ElementFactory((byte) 21)));
                SerialElementBuilder.define(builder, "JsonArray", new FactoryWrapper(new ElementFactory((byte) 22)));
                return UnitValue.INSTANCE;
        }
    }
    
}
