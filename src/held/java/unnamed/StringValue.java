/*
 * Wraps the name that ClassNames derives from a class reference as a string value. Equality needs
 * exactly the same class and equal strings, and hashCode and toString come straight from that
 * string.
 */
package unnamed;

public final class StringValue implements ValueProvider {
    public final String value;

    public StringValue(ClassReference classReference) {
        this.value = ClassNames.nameOf(classReference);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && StringValue.class == obj.getClass()) {
            return this.value.equals(((StringValue) obj).value);
        }
        return false;
    }

    @Override
    public final String getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
