/*
 * Reads the wait interval from a JSON response body and wraps it in a small value object that is
 * compared, hashed and printed by that one field.
 */
package unnamed;

import com.soltetor.remote.model.Response;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

public final class LogResponse {
    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    public static LogResponse parse(BufferedReader bufferedReader) throws IOException {
        JsonReader jsonReader = new JsonReader(bufferedReader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                // The first nextRequestWaitMillis key returns at once; other keys are skipped
                // value by value, nested objects included.
                if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
                    // Accepts the number quoted or bare, so "1500" and 1500 both give 1500.
                    if (jsonReader.peek() == JsonToken.STRING) {
                        return new LogResponse(Long.parseLong(jsonReader.nextString()));
                    }
                    return new LogResponse(jsonReader.nextLong());
                }
                jsonReader.skipValue();
            }
            // An object without the field, an empty one included, ends here.
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            // Closing the JsonReader also closes the passed BufferedReader, on success and failure
            // alike.
            jsonReader.close();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LogResponse)) {
            return false;
        }
        return this.nextRequestWaitMillis == ((LogResponse) obj).nextRequestWaitMillis;
    }

    @Override
    public final int hashCode() {
        long waitMillis = this.nextRequestWaitMillis;
        // Folds the 64 bits by XORing both halves, then XORs 1000003: a wait of 1 hashes to
        // 1000002.
        return 1000003 ^ ((int) (waitMillis ^ (waitMillis >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LogResponse{nextRequestWaitMillis=");
        return BuilderUtils.finish(this.nextRequestWaitMillis, "}", sb);
    }
}
