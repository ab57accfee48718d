/*
 * Unchecked exception for a bad response: its message names the response and the body text, and
 * the response itself stays available to the catcher.
 */
package unnamed;

import java.util.Objects;

public class ApiException extends IllegalStateException {
    /**
     * Transient, so the response is left out if the exception is serialized.
     */
    public final transient HttpResponse response;

    public ApiException(HttpResponse response, String bodyText) {
        super(BuilderUtils.appendQuoted(new StringBuilder("Bad response: ").append(Objects.requireNonNull(response)).append(". Text: \""), Objects.requireNonNull(bodyText), '"'));
        this.response = response;
    }
}
