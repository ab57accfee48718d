/*
 * Lazily splits a CharSequence into String pieces. With variant 0 the separators are single
 * characters accepted by the matcher held in the strategy; with any other variant they are
 * occurrences of a literal delimiter string. hasNext finds the next piece and caches it in
 * nextElement, and next hands it out and resets state so the following hasNext searches again.
 * offset is where the next search starts, or -1 once the input is used up. limit, omitEmptyStrings
 * and trimmer come from the RequestSource passed in.
 */
package unnamed;

import java.util.Iterator;

public final class StringSplitIterator implements Iterator {

    public String nextElement;

    public final boolean omitEmptyStrings;

    public final CharSequence toSplit;

    public final Trimmer trimmer;

    public final byte variant;

    public final DelimiterStrategy strategy;

    public int state;

    public int limit;

    public int offset;

    public StringSplitIterator(DelimiterStrategy delimiterStrategy, RequestSource requestSource, CharSequence toSplit, byte variant) {
        this.variant = variant;
        this.strategy = delimiterStrategy;
        // 2 is the value next() leaves after handing out a piece, so the first hasNext behaves
        // like one that follows next.
        this.state = 2;
        this.offset = 0;
        this.trimmer = (Trimmer) requestSource.c;
        this.omitEmptyStrings = requestSource.b;
        this.limit = requestSource.a;
        this.toSplit = toSplit;
    }

    @Override
    public final boolean hasNext() {
        // Mapper.C gets false only when state is 4, the value held while the search below is in
        // progress.
        Mapper.C(this.state != 4);
        // StringFormatter.C turns state into a case: 0 returns true because a piece is already
        // cached, 2 returns false because the input is finished, and any other result runs the
        // search.
        int stateIndex = StringFormatter.C(this.state);
        if (stateIndex != 0) {
            if (stateIndex != 2) {
                this.state = 4;
                int start = this.offset;
                String element;
                while (true) {
                    int end = this.offset;
                    // An offset of -1 means the last piece already reached the end of the input,
                    // so no element is produced.
                    if (end == -1) {
                        this.state = 3;
                        element = null;
                        break;
                    }
                    byte b = this.variant;
                    DelimiterStrategy delimiterStrategy = this.strategy;
                    CharSequence charSequence = this.toSplit;
                    // Finds the position of the next separator at or after end, or -1.
                    search: switch (b) {
                        case 0: {
                            av0 matcher = (av0) ((TaggedHolder2) delimiterStrategy).target;
                            int length = charSequence.length();
                            Mapper.y(end, length);
                            for (; end < length; end++) {
                                if (matcher.b(charSequence.charAt(end))) {
                                    break search;
                                }
                            }
                            end = -1;
                            break;
                        }
                        default: {
                            String delimiter = ((LiteralDelimiter) delimiterStrategy).delimiter;
                            int delimiterLength = delimiter.length();
                            // lastStart is the last index where the delimiter still fits: an input
                            // of length 5 with a delimiter of length 2 gives 3. A delimiter longer
                            // than the input makes it negative, so nothing matches.
                            int lastStart = charSequence.length() - delimiterLength;
                            positions: while (end <= lastStart) {
                                for (int i = 0; i < delimiterLength; i++) {
                                    if (charSequence.charAt(i + end) != delimiter.charAt(i)) {
                                        end++;
                                        continue positions;
                                    }
                                }
                                break search;
                            }
                            end = -1;
                            break;
                        }
                    }
                    int separatorEnd;
                    // With no separator left, the piece runs to the end of the input and offset -1
                    // makes the next call finish.
                    if (end == -1) {
                        end = charSequence.length();
                        this.offset = -1;
                        separatorEnd = -1;
                    } else {
                        switch (b) {
                            case 0:
                                separatorEnd = end + 1;
                                break;
                            default:
                                separatorEnd = ((LiteralDelimiter) delimiterStrategy).delimiter.length() + end;
                                break;
                        }
                        this.offset = separatorEnd;
                    }
                    // Only an empty delimiter matched at start gets here. offset moves one
                    // character on (or to -1 past the end) and the search repeats with start
                    // unchanged. With delimiter "" on "ab" and no limit, this yields "a", then
                    // "b".
                    if (separatorEnd == start) {
                        separatorEnd++;
                        this.offset = separatorEnd;
                        if (separatorEnd > charSequence.length()) {
                            this.offset = -1;
                        }
                        continue;
                    }
                    Trimmer trimmer = this.trimmer;
                    if (start < end) {
                        charSequence.charAt(start);
                        trimmer.getClass();
                        charSequence.charAt(end - 1);
                        trimmer.getClass();
                    }
                    // With omitEmptyStrings set, a piece with no characters, such as the one
                    // between two adjacent separators, is dropped without using up limit, and the
                    // search restarts after the separator.
                    if (this.omitEmptyStrings && start == end) {
                        start = this.offset;
                        continue;
                    }
                    int remaining = this.limit;
                    // A limit of 1 makes this the final piece, covering the rest of the input:
                    // limit 2 on "a,b,c" split at ',' gives "a" then "b,c". A limit that starts at
                    // 0 or below only goes down and never caps the count.
                    if (remaining == 1) {
                        end = charSequence.length();
                        this.offset = -1;
                        if (end > start) {
                            charSequence.charAt(end - 1);
                            trimmer.getClass();
                        }
                    } else {
                        this.limit = remaining - 1;
                    }
                    element = charSequence.subSequence(start, end).toString();
                    break;
                }
                this.nextElement = element;
                if (this.state != 3) {
                    this.state = 1;
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            SerializationUtils.g();
            return null;
        }
        // Returning to state 2 makes the next hasNext search for a fresh piece; clearing
        // nextElement drops the reference to the one returned.
        this.state = 2;
        String str = this.nextElement;
        this.nextElement = null;
        return str;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
