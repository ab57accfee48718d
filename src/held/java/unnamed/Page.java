/*
 * Holds one page of a paged result: its page number, page size, whether another page follows, an
 * optional total and the items. One constructor builds it directly. The other takes a bitmask of
 * the fields seen during deserialization and rejects incomplete input. equals, hashCode and
 * toString cover all five fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

@SerializableModel
public final class Page<T> {
    public static final PageCompanion Companion = new PageCompanion();
    public static final GeneratedDescriptor DESCRIPTOR;
    public final int currentPage;
    public final int perPage;
    public final boolean hasNextPage;
    public final Integer total;
    public final List results;

    static {
        // Registers the five properties in the same order as the constructor parameters.
        GeneratedDescriptor descriptor = new GeneratedDescriptor("com.soltetor.model.Page", null, 5);
        descriptor.addElement("currentPage", false);
        descriptor.addElement("perPage", false);
        descriptor.addElement("hasNextPage", false);
        descriptor.addElement("total", false);
        descriptor.addElement("results", false);
        DESCRIPTOR = descriptor;
    }

    public Page(int currentPage, int perPage, boolean hasNextPage, Integer total, List results) {
        this.currentPage = currentPage;
        this.perPage = perPage;
        this.hasNextPage = hasNextPage;
        this.total = total;
        this.results = results;
    }

    public Page(int seen, int currentPage, int perPage, boolean hasNextPage, Integer total, List results) {
        // Each of the five fields contributes one of the low five bits, so complete input gives 31
        // (binary 11111). For example, seen 15 leaves the fifth bit clear and goes to
        // throwMissingField.
        if((seen & 31) != 31) {
            StringNormalizer.throwMissingField(seen, 31, DESCRIPTOR);
            throw null;
        }

        this.currentPage = currentPage;
        this.perPage = perPage;
        this.hasNextPage = hasNextPage;
        this.total = total;
        this.results = results;
    }

    /**
     * Builds a new page with the same paging fields and the given list; the page passed in is left
     * as it is.
     */
    public static Page withResults(Page page, ArrayList results) {
        return new Page(page.currentPage, page.perPage, page.hasNextPage, page.total, results);
    }

    @Override
    public final String toString() {
        return HashCombiner.newBuilder("Page(currentPage=", this.currentPage, ", perPage=", this.perPage, ", hasNextPage=").append(this.hasNextPage).append(", total=").append(this.total).append(", results=").append(this.results).append(")").toString();
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.currentPage) * 31;
        result = HashCombiner.combine(HashCombiner.combineInt(this.perPage, result, 31), 31, this.hasNextPage);
        // A null total adds 0, so a missing total and a total whose hash is 0 hash alike; equals
        // still tells them apart.
        result = (result + (this.total != null ? this.total.hashCode() : 0)) * 31;
        return this.results.hashCode() + result;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof Page)) {
            return false;
        } else {
            Page page = (Page)other;
            // Fields are compared in declaration order, the primitives before total and results.
            if(this.currentPage != page.currentPage) {
                return false;
            } else if(this.perPage != page.perPage) {
                return false;
            } else if(this.hasNextPage != page.hasNextPage) {
                return false;
            } else if(!ObjectUtils2.areEqual(this.total, page.total)) {
                return false;
            } else {
                return ObjectUtils2.areEqual(this.results, page.results);
            }
        }
    }

}
