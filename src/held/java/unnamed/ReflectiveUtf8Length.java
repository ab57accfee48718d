/*
 * Measures the UTF-8 byte length of a string by calling String.encodedLength(Charset) through
 * reflection. That method is looked up once, when the class loads, and stored in
 * ENCODED_LENGTH_METHOD.
 */
package unnamed;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ReflectiveUtf8Length extends Utf8LengthBase {
    // String.encodedLength(Charset) where the runtime provides it, otherwise null
    public static final Method ENCODED_LENGTH_METHOD =
            getEncodedLengthMethod();

    /**
     * A NoSuchMethodException is a ReflectiveOperationException, so a runtime without the method
     * leaves the result null instead of failing class loading.
     */
    private static Method getEncodedLengthMethod() {
        Method method = null;

        try {
            Class<?>[] args = new Class<?>[]{Charset.class};
            method = String.class.getMethod("encodedLength", args);
        } catch (ReflectiveOperationException ignored) {
        }

        return method;
    }

    @Override
    public final int utf8Length(String str) {
        try {
            return (Integer) ENCODED_LENGTH_METHOD.invoke(str, StandardCharsets.UTF_8);
        } catch (ReflectiveOperationException e) {
            // Reflective failures such as IllegalAccessException or InvocationTargetException are
            // rethrown unchecked, so utf8Length declares no checked exception.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The kind byte is only forwarded to Utf8LengthBase.
     */
    public ReflectiveUtf8Length(byte kind) {
        super(kind);
    }
}
