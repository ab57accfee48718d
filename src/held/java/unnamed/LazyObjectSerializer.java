/*
 * Serializes a fixed object as a structure with no fields, and hands back that same object when
 * decoding. The descriptor lives behind lazyDescriptor, which is created with LockMode.PUBLICATION
 * and a DispatchTask2 initializer that gets the serial name and this serializer. The annotations
 * list starts empty; the three-argument constructor replaces it with the class annotations.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.List;

/**
 * A serializer for a singleton object. Serialization writes an empty structure; deserialization
 * reads an empty structure and returns {@link #value}.
 */
public final class LazyObjectSerializer implements Serializer {

    public final Object value;
    public List annotations;
    public final Lazy lazyDescriptor;

    public LazyObjectSerializer(final Object value, final String serialName) {
        this.value = value;
        this.annotations = EmptyList2.INSTANCE;
        // The descriptor is built on first access.
        final DispatchTask2 descriptorInitializer =
                new DispatchTask2(serialName, this, (byte) 26);
        lazyDescriptor = ObjectUtils2.lazy(LockMode.PUBLICATION, descriptorInitializer);
    }

    public LazyObjectSerializer(
            final String serialName, final Object value, final Annotation[] classAnnotations) {
        this(value, serialName);
        // Arrays.asList wraps the given array, so the list is fixed-size and is backed by that
        // array.
        annotations = Arrays.asList(classAnnotations);
    }

    @Override
    public Descriptor getDescriptor() {
        return (Descriptor) lazyDescriptor.getValue();
    }

    @Override
    public void serialize(final Encoder encoder, final Object value) {
        encoder.beginStructure(getDescriptor()).endStructure(getDescriptor());
    }

    @Override
    public Object deserialize(final Decoder2 decoder) {
        Descriptor descriptor = getDescriptor();
        CompositeDecoder input =
                decoder.beginStructure(descriptor);
        // The only accepted result is -1. Any other index means the input has a field this object
        // doesn't have, and it fails with "Unexpected index" followed by the index.
        final int index = input.readTag(getDescriptor());
        if (index != -1) {
            throw new SerializationException(BuilderUtils.formatMessage(index, "Unexpected index "));
        } else {
            // The decoded input never shapes the result; after skipField, the object given at
            // construction is returned.
            input.skipField(descriptor);
            return value;
        }
    }
}
