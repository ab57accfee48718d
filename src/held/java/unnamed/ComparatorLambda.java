/*
 * Sorts pairs of objects, with the byte kind choosing which ordering rule compare applies. Each
 * branch casts both arguments to the type it expects, pulls out one value (a score, a key, an
 * index, a label, a name or a length) and compares those values. Objects of another type make the
 * cast throw ClassCastException. Branches that use o2 as the receiver sort in descending order.
 * Because kind is the only state and is fixed at construction, one instance can be shared, as
 * SCOPE_ORDER is.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

import java.nio.charset.Charset;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public final class ComparatorLambda implements Comparator
{
    /**
     * Shared comparator for kind 20, which orders Scope objects by their C value.
     */
    public static final ComparatorLambda SCOPE_ORDER = new ComparatorLambda((byte)20);
    /**
     * Picks the branch in compare; any value without its own case, negatives included, takes the
     * final branch, which compares map-entry keys.
     */
    public final byte kind;
    
    public ComparatorLambda(final byte kind) {
        this.kind = kind;
    }
    
    @Override
    public final int compare(final Object o, final Object o2) {
        switch (this.kind) {
            case 0: {
                // Ascending by the float score of each pair's second element; equal scores tie.
                return Float.valueOf(((SubtitleSource)((CornerOffsetPair)o).second).score).compareTo(((SubtitleSource)((CornerOffsetPair)o2).second).score);
            }
            case 1: {
                ((ScoredItem)o2).getClass();
                final Comparable zero = 0.0;
                ((ScoredItem)o).getClass();
                return zero.compareTo(zero);
            }
            case 2: {
                final Charset set = (Charset)o;
                // The getClass calls make a null charset or a null name fail with
                // NullPointerException before the comparison. Names compare case-sensitively
                // through String.compareTo.
                set.getClass();
                final String name = set.name();
                name.getClass();
                final Charset set2 = (Charset)o2;
                set2.getClass();
                final String name2 = set2.name();
                name2.getClass();
                return name.compareTo(name2);
            }
            case 3: {
                // The arguments are swapped, so larger floats sort first.
                return ValueChecks.compareValues((Float)((CornerOffsetPair)o2).second, (Float)((CornerOffsetPair)o).second);
            }
            case 4: {
                // Both labels are trimmed first. The second one is lowercased with Locale.ROOT, so
                // its order does not change with the device locale.
                final String string = StringUtils.trim(((LabeledItem)o).details.label).toString();
                final Locale root = Locale.ROOT;
                final String q = MessageFormatter.lowercase(root, string, root);
                final String lowerCase = StringUtils.trim(((LabeledItem)o2).details.label).toString().toLowerCase(root);
                lowerCase.getClass();
                return q.compareTo(lowerCase);
            }
            case 5: {
                // Longer codes sort first, because the length from o2 is the receiver; equal
                // lengths tie.
                return Integer.valueOf(((LanguageEntry)o2).code.length()).compareTo(((LanguageEntry)o).code.length());
            }
            case 6: {
                // The suffix taken from each string is parsed in base 10, and a suffix that does
                // not parse counts as 0. Because o2 is the receiver, larger numbers sort first: if
                // o parses to 3 and o2 to 9, the result is positive and o sorts after o2. Kind 12
                // repeats this rule.
                final Integer n = StringUtils2.toIntOrNull(10, StringUtils.substringAfter((String)o2, ""));
                int intValue;
                if (n != null) {
                    intValue = n;
                }
                else {
                    intValue = 0;
                }
                final Integer n2 = StringUtils2.toIntOrNull(10, StringUtils.substringAfter((String)o, ""));
                return Integer.valueOf(intValue).compareTo((n2 != null) ? ((int)n2) : 0);
            }
            case 7: {
                // Ascending by the float that Duration3.measure returns for each entry's value.
                return Float.valueOf(Duration3.measure((MeasuredValue)((ValueEntry)o).value)).compareTo(Duration3.measure((MeasuredValue)((ValueEntry)o2).value));
            }
            case 8: {
                ((RankedItem)o2).getClass();
                final Comparable two = 2;
                ((RankedItem)o).getClass();
                return two.compareTo(two);
            }
            case 9: {
                ((OrderedItem)o2).getClass();
                final Comparable zero = 0;
                ((OrderedItem)o).getClass();
                return zero.compareTo(zero);
            }
            case 10: {
                // Ascending by Integer map key; kind 11 uses the same rule.
                return ValueChecks.compareValues((Integer)((Map.Entry)o).getKey(), (Integer)((Map.Entry)o2).getKey());
            }
            case 11: {
                return ValueChecks.compareValues((Integer)((Map.Entry)o).getKey(), (Integer)((Map.Entry)o2).getKey());
            }
            case 12: {
                final Integer n3 = StringUtils2.toIntOrNull(10, StringUtils.substringAfter((String)o2, ""));
                int intValue2;
                if (n3 != null) {
                    intValue2 = n3;
                }
                else {
                    intValue2 = 0;
                }
                final Integer n4 = StringUtils2.toIntOrNull(10, StringUtils.substringAfter((String)o, ""));
                return Integer.valueOf(intValue2).compareTo((n4 != null) ? ((int)n4) : 0);
            }
            case 13: {
                // Entries whose first string is longer sort first.
                return Integer.valueOf(((String)((CornerOffsetPair)o2).first).length()).compareTo(((String)((CornerOffsetPair)o).first).length());
            }
            case 14: {
                // preferred items sort first
                return Integer.valueOf(((CandidateItem)o).preferred ? 0 : 1).compareTo(((CandidateItem)o2).preferred ? 0 : 1);
            }
            case 15: {
                return ValueChecks.compareValues(((KeyedEntry)o).key, ((KeyedEntry)o2).key);
            }
            case 16: {
                return ValueChecks.compareValues(((KeyedRecord)o).key, ((KeyedRecord)o2).key);
            }
            case 17: {
                // Ascending by index; kind 18 gives the reverse order.
                return Integer.valueOf(((DownloadInfo)o).index).compareTo(((DownloadInfo)o2).index);
            }
            case 18: {
                return Integer.valueOf(((DownloadInfo)o2).index).compareTo(((DownloadInfo)o).index);
            }
            case 19: {
                return ValueChecks.compareValues(((KeyedItem)o).key, ((KeyedItem)o2).key);
            }
            case 20: {
                return ((Scope)o).C.compareTo(((Scope)o2).C);
            }
            case 21: {
                return ((Scope)o).C.compareTo(((Scope)o2).C);
            }
            case 22: {
                // Each value gets a type code from StatusCodes.typeOf. When the codes match,
                // Ordinals.ordinalOf picks the comparison: Boolean, String, Long or Double. Any
                // other ordinal reaches throw null, which raises NullPointerException.
                final int d = StatusCodes.typeOf(o);
                final int d2 = StatusCodes.typeOf(o2);
                if (d == d2) {
                    final int c = Ordinals.ordinalOf(d);
                    if (c == 0) {
                        return ((Boolean)o).compareTo((Boolean)o2);
                    }
                    if (c == 1) {
                        return ((String)o).compareTo((String)o2);
                    }
                    if (c == 2) {
                        return ((Long)o).compareTo((Long)o2);
                    }
                    if (c != 3) {
                        throw null;
                    }
                    return ((Double)o).compareTo((Double)o2);
                }
                else {
                    // values of different types are ordered by their type
                    if (d != 0 && d2 != 0) {
                        // Example: codes 1 and 3 give -2, so o sorts first. A code of 0 on either
                        // side throws instead.
                        return d - d2;
                    }
                    throw null;
                }
            }
            case 23: {
                return ((String)((Map.Entry)o).getKey()).compareTo((String)((Map.Entry)o2).getKey());
            }
            default: {
                final Map.Entry entry = (Map.Entry)o;
                final Map.Entry entry2 = (Map.Entry)o2;
                // Both entries must be non-null and their keys must be Comparable; a null key
                // fails at getClass before compareTo runs.
                Objects.requireNonNull(entry);
                Objects.requireNonNull(entry2);
                final Comparable key = (Comparable)entry.getKey();
                final Comparable key2 = (Comparable)entry2.getKey();
                key.getClass();
                key2.getClass();
                return key.compareTo(key2);
            }
        }
    }
}
