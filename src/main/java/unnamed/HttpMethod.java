/*
 * Models an HTTP method as a value compared by its name, with shared constants for common methods
 * and a list of the standard ones.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class HttpMethod {

    public static final HttpMethod DELETE;
    public static final HttpMethod GET;

    public static final HttpMethod HEAD;
    public static final HttpMethod OPTIONS;
    public static final HttpMethod PATCH;
    public static final HttpMethod POST;
    public static final HttpMethod PUT;
    public static final List STANDARD_METHODS;
    public static final HttpMethod TRACE;

    static {
        HttpMethod get = new HttpMethod("GET");

        GET = get;
        POST = new HttpMethod("POST");
        PUT = new HttpMethod("PUT");
        PATCH = new HttpMethod("PATCH");
        DELETE = new HttpMethod("DELETE");
        HEAD = new HttpMethod("HEAD");
        OPTIONS = new HttpMethod("OPTIONS");
        TRACE = new HttpMethod("TRACE");
        // STANDARD_METHODS holds seven constants in this order and leaves out TRACE.
        STANDARD_METHODS = CollectionsKt.listOf(new HttpMethod[]{get, POST, PUT, PATCH, DELETE, HEAD, OPTIONS});
    }

    public HttpMethod(String name) {
        this.name = name;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof HttpMethod) {
                HttpMethod other = (HttpMethod) object;
                // Matching is exact and case-sensitive, so new HttpMethod("get") does not equal
                // GET. A null name makes hashCode throw, and equals throws too when the receiver's
                // name is null.
                if (this.name.equals(other.name)) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashing the name alone keeps hashCode consistent with equals.
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return this.name;
    }

    public final String name;
}
