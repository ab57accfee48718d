/*
 * Serializer exposing child serializers, with type-parameter serializers defaulting to
 * ViewModelScope.emptySerializers.
 */
package unnamed;

public interface xz2 extends Serializer {
    default Serializer[] typeParametersSerializers() {
        return ViewModelScope.emptySerializers;
    }

    Serializer[] childSerializers();
}
