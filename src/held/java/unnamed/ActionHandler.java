package unnamed;

import android.content.Context;
import android.net.LinkAddress;

import java.io.File;

/**
 * One Function1 whose behaviour is picked by kind; any kind above 28 falls to the default branch.
 */
public final class ActionHandler implements Function1 {
    public final byte kind;

    public ActionHandler(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                ValueWriter valueWriter = (ValueWriter) o;
                // Stores the high 32 bits of the snapshot timestamp as an int; the low half is
                // dropped.
                valueWriter.write(IoUtils.primaryKey, (int) (valueWriter.getSnapshot().getTimestamp() >> 32));
                valueWriter.write(IoUtils.secondaryKey, 0.0f);
                return unit;
            case 1:
                Marker marker2 = (Marker) o;
                return unit;
            case 2:
                Marker marker3 = (Marker) o;
                return unit;
            case 3:
                Holder holder = (Holder) o;
                holder.getClass();
                return HolderFactory.create(holder);
            case 4:
                KeyValueStore keyValueStore = (KeyValueStore) o;
                keyValueStore.getClass();
                keyValueStore.put(ListMerger.KEY, new ValueHolder(3, null));
                keyValueStore.put(ComposeNodeKeys.KEY, new ByteValueHolder(2, null, (byte) 3));
                return unit;
            case 5:
                Releasable releasable = (Releasable) o;
                releasable.release();
                return unit;
            case 6:
                Flag flag = (Flag) o;
                return Boolean.TRUE;
            case 7:
                Handle handle = (Handle) o;
                return unit;
            case 8:
                Handle handle2 = (Handle) o;
                return unit;
            case 9:
                CompositionContext compositionContext = (CompositionContext) o;
                TypedValueFactory typedValueFactory = ContextKeyBase.contextKey;
                compositionContext.getClass();
                // Leanback devices get LeanbackValues, all others NonLeanbackValues.
                if (((Context) ScopeUtils.get(compositionContext, typedValueFactory)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                    return LeanbackValues.VALUE;
                }
                NonLeanbackValuesCompanion.INSTANCE.getClass();
                return NonLeanbackValues.VALUE;
            case 10:
                CacheConfig cacheConfig = (CacheConfig) o;
                cacheConfig.getClass();
                cacheConfig.secondaryOption = true;
                return unit;
            case 11:
                String name = ((File) o).getName();
                name.getClass();
                return StringExtensions.checkSuffix(name, ".bak");
            case 12:
                String str = (String) o;
                // True only for names ending in ".json" but not ".request.json", compared
                // case-sensitively; "a.request.json" gives false, "a.json" true.
                return Boolean.valueOf((!StringUtils.endsWith(str, ".json", false) || StringUtils.endsWith(str, ".request.json", false)) ? false : true);
            case 13:
                EpisodeDownload episodeDownload = (EpisodeDownload) o;
                episodeDownload.getClass();
                return episodeDownload.isCompleted();
            case 14:
                EpisodeDownload episodeDownload2 = (EpisodeDownload) o;
                episodeDownload2.getClass();
                return episodeDownload2.metadata.detail;
            case 15:
                return ((LinkAddress) o).getAddress();
            case 16:
                ConfigWrapper cacheConfig2 = (ConfigWrapper) o;
                cacheConfig2.getClass();
                Integer num = ((Settings) cacheConfig2.value).priority;
                // A missing priority becomes Integer.MAX_VALUE, so entries without one sort last.
                return num == null ? Integer.MAX_VALUE : num;
            case 17:
                ConfigWrapper configWrapper = (ConfigWrapper) o;
                configWrapper.getClass();
                // Preferred maps to 0 and others to 1, so preferred entries sort first in
                // ascending order.
                return ((Settings) configWrapper.value).preferred ? 0 : 1;
            case 18:
                ConfigWrapper configWrapper2 = (ConfigWrapper) o;
                configWrapper2.getClass();
                return configWrapper2.index;
            case 19:
                ListEntry listEntry = (ListEntry) o;
                listEntry.getClass();
                return listEntry.data.value;
            case 20:
                ListEntry listEntry2 = (ListEntry) o;
                listEntry2.getClass();
                return listEntry2.data.key;
            case 21:
                ListEntry listEntry3 = (ListEntry) o;
                listEntry3.getClass();
                return listEntry3.data.key;
            case 22:
                ListEntry listEntry4 = (ListEntry) o;
                listEntry4.getClass();
                return listEntry4.extra;
            case 23:
                // trims spaces and tabs from both ends
                String str2 = (String) o;
                str2.getClass();
                // i2 moves forward past leading blanks, then i moves back past trailing ones; an
                // all-blank string ends with i2 > i and gives "".
                int length = str2.length();
                int i = length - 1;
                int i2 = 0;
                boolean z = false;
                while (i2 <= i) {
                    char ch = str2.charAt(!z ? i2 : i);
                    boolean c = ch == ' ' || ch == '\t';
                    if (z) {
                        if (!c) {
                            break;
                        }
                        i--;
                    } else if (!c) {
                        z = true;
                    } else {
                        i2++;
                    }
                }
                return str2.subSequence(i2, i + 1).toString();
            case 24:
                String str3 = (String) o;
                str3.getClass();
                // "&" must be replaced first, or the "&" in "&lt;" and "&gt;" would be escaped
                // again.
                return StringUtils.replace(StringUtils.replace(StringUtils.replace(str3, "&", "&amp;"), "<", "&lt;"), ">", "&gt;");
            case 25:
                // resolves a named or numeric character reference
                EntityMatch entityMatch = (EntityMatch) o;
                entityMatch.getClass();
                String str4 = (String) ((Groups) entityMatch.getGroups()).get(1);
                // A named entity found in the table wins over any numeric parse.
                String str5 = (String) EntityTable.byName.get(str4);
                if (str5 != null) {
                    return str5;
                }
                // The "#x" prefix is matched ignoring case, so "#X41" and "#x41" both read as hex
                // 0x41; otherwise the leading "#" is dropped and the rest read as decimal.
                Integer parseInt = StringUtils.startsWith(str4, "#x", true) ? StringUtils.parseInt(16, str4.substring(2)) : StringUtils.parseInt(10, str4.substring(1));
                // Rejects unparsable values, values past the Unicode range and surrogate values
                // 55296..57343 (0xD800..0xDFFF); all of these become U+FFFD.
                if (parseInt != null && Character.isValidCodePoint(parseInt.intValue()) && (55296 > parseInt.intValue() || parseInt.intValue() >= 57344)) {
                    char[] chars = Character.toChars(parseInt.intValue());
                    chars.getClass();
                    return new String(chars);
                }
                return "\ufffd";
            case 26:
                HttpMethod httpMethod = (HttpMethod) o;
                httpMethod.getClass();
                // The result is the length of the method name, e.g. 3 for "GET".
                return Integer.valueOf(httpMethod.name.length());
            case 27:
                Notifier notifier = (Notifier) o;
                notifier.getClass();
                return unit;
            case 28:
                CacheConfig cacheConfig3 = (CacheConfig) o;
                cacheConfig3.getClass();
                cacheConfig3.secondaryOption = true;
                return unit;
            default:
                CacheConfig cacheConfig4 = (CacheConfig) o;
                cacheConfig4.getClass();
                cacheConfig4.primaryOption = true;
                return unit;
        }
    }
}
