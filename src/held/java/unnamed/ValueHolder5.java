/*
 * Keeps a qh3 value; the request must be non-null, since getClass throws on null, but it is not
 * stored.
 */
package unnamed;

public final class ValueHolder5 {

    public ValueHolder5(eh3 request, qh3 value) {
        request.getClass();
        this.value = value;
    }

    public final qh3 value;
}
