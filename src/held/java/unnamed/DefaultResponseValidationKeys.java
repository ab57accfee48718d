/*
 * Builds two constants once, at class load: an attribute key named ValidateMark whose type info
 * describes UnitType, and a named logger for default response validation.
 */
package unnamed;

public abstract class DefaultResponseValidationKeys {
    public static final AttrKey VALIDATE_MARK_KEY;
    public static final NamedLogger DEFAULT_RESPONSE_VALIDATION_KEY;

    static {
        TypeClassRef typeClass = TypeReflection.getClassRef(UnitType.class);
        ReflectedType reflectedType = null;
        try {
            reflectedType = TypeReflection.typeOf(UnitType.class);
        } catch (Throwable e) {
            // The type stays null when it cannot be resolved
        }
        // The class reference is always set, but reflectedType is still null here if typeOf threw,
        // and RequestInfo receives that null.
        final RequestInfo type = new RequestInfo(typeClass, false, reflectedType);
        VALIDATE_MARK_KEY = new AttrKey("ValidateMark", type);
        DEFAULT_RESPONSE_VALIDATION_KEY = LogProvider.forName("io.ktor.client.plugins.DefaultResponseValidation");
    }
}
