/*
 * String-valued Token that orders, compares and hashes by a fixed type rank plus its text;
 * compareTo sorts by rank across token kinds, then by length, then lexicographically.
 */
package unnamed;

import java.util.Arrays;

public final class StringToken extends Token {
    public final String value;

    public StringToken(String value) {
        super();
        this.value = value;
    }

    public int typeRank() {
        return Token.rankOf(((byte)96));
    }

    public int compareTo(Object other) {
        Token token = (Token)other;
        int otherRank = token.typeRank();
        int rank = Token.rankOf(((byte)96));
        if(rank != otherRank) {
            return rank - token.typeRank();
        }

        String otherValue = ((StringToken)token).value;
        int otherLength = otherValue.length();
        String ownValue = this.value;
        // Shorter strings sort first whatever their content: "b" precedes "aa" because 1 - 2 is
        // negative.
        if(ownValue.length() != otherLength) {
            return ownValue.length() - otherValue.length();
        }

        return ownValue.compareTo(otherValue);
    }

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(other != null) {
            Class otherClass = other.getClass();
            // Requires an exact class match, so instances of other classes are never equal even
            // with the same text.
            if(StringToken.class == otherClass) {
                return this.value.equals(((StringToken)other).value);
            }
        }

        return false;
    }

    public int hashCode() {
        // The rank is the same for every instance, so hashing it alongside value stays consistent
        // with equals.
        return Arrays.hashCode(new Object[]{Integer.valueOf(Token.rankOf(((byte)96))), this.value});
    }

    public String toString() {
        // Quote characters inside the value are not escaped.
        return "\"" + this.value + "\"";
    }
}
