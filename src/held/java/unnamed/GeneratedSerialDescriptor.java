/*
 * Describes a class-like type whose element count is fixed at construction. Callers register names
 * and optional flags one element at a time through addElement, which fills parallel arrays by
 * position. Once the last element is added, it builds the name-to-index map used by
 * getElementIndex and getSerialNames. Child serializers, type parameters and the hash code are
 * computed on demand through three Lazy values that share one DescriptorInitializer type, told
 * apart by a selector byte. Equality compares the serial name, the type parameters, the size, and
 * each element's serial name and kind.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serial descriptor used by generated serializers of classes.
 * Element names and optionality are filled in through {@link #addElement}; element descriptors
 * are taken lazily from the generated serializer.
 */
public class GeneratedSerialDescriptor implements Descriptor, CachedNames {

    public final String serialName;

    public final ChildSerializersProvider generatedSerializer;

    public final int elementCount;

    /**
     * Index of the most recently added element; -1 means none has been added, and each addElement
     * call moves it forward by one.
     */
    public int positionIndex;

    public final String[] elementNames;

    public final List[] elementAnnotations;

    public final boolean[] elementOptional;

    /**
     * Stays the empty map until the final addElement call, so before then getElementIndex returns
     * -3 for every name and getSerialNames is empty.
     */
    public Map indices;

    public final Lazy getChildSerializers;

    public final Lazy typeParameters;

    public final Lazy hashCodeValue;

    public GeneratedSerialDescriptor(
        String serialName,
        ChildSerializersProvider generatedSerializer,
        int elementCount
    ) {
        this.serialName = serialName;
        this.generatedSerializer = generatedSerializer;
        this.elementCount = elementCount;
        positionIndex = -1;
        String[] names = new String[elementCount];
        for (int i = 0; i < elementCount; i++) {
            names[i] = "[UNINITIALIZED]";
        }
        elementNames = names;
        elementAnnotations = new List[this.elementCount];
        elementOptional = new boolean[this.elementCount];
        indices = EmptyMapObject.INSTANCE;
        // Selector 0, 1 and 2 choose which value the initializer computes; nothing is computed
        // until getValue() is called on the Lazy.
        getChildSerializers = ObjectUtils2.lazy(LockMode.PUBLICATION, new DescriptorInitializer(this, (byte) 0));
        typeParameters = ObjectUtils2.lazy(LockMode.PUBLICATION, new DescriptorInitializer(this, (byte) 1));
        hashCodeValue = ObjectUtils2.lazy(LockMode.PUBLICATION, new DescriptorInitializer(this, (byte) 2));
    }

    @Override
    public final String getSerialClassName() {
        return serialName;
    }

    @Override
    public final Set getSerialNames() {
        return indices.keySet();
    }

    @Override
    public final int getElementIndex(String name) {
        Integer index = (Integer) indices.get(name);
        if (index != null) {
            return index;
        }
        // no element with this name
        return -3;
    }

    @Override
    public final int getSize() {
        return elementCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Element names and optional flags play no part in equality, and only other
        // GeneratedSerialDescriptor instances can compare equal.
        if (other instanceof GeneratedSerialDescriptor) {
            Descriptor descriptor = (Descriptor) other;
            if (serialName.equals(descriptor.getSerialClassName())) {
                GeneratedSerialDescriptor that = (GeneratedSerialDescriptor) other;
                // Arrays.equals compares the two type-parameter arrays element by element; the
                // casts rely on that Lazy yielding a Descriptor[].
                if (Arrays.equals((Descriptor[]) typeParameters.getValue(), (Descriptor[]) that.typeParameters.getValue())) {
                    int size = descriptor.getSize();
                    if (elementCount == size) {
                        for (int index = 0; index < elementCount; index++) {
                            // Calling getElementDescriptor on both sides forces each side's child
                            // serializers to be resolved.
                            if (!ObjectUtils2.areEqual(getElementDescriptor(index).getSerialClassName(), descriptor.getElementDescriptor(index).getSerialClassName())
                                || !ObjectUtils2.areEqual(getElementDescriptor(index).getKind(), descriptor.getElementDescriptor(index).getKind())) {
                                return false;
                            }
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final String getElementName(int index) {
        return elementNames[index];
    }

    @Override
    public final List getElementAnnotations(int index) {
        List annotations = elementAnnotations[index];
        // A slot that addElement has reset to null is reported as an empty list rather than null.
        return annotations == null ? EmptyListObject.INSTANCE : annotations;
    }

    @Override
    public final List getAnnotations() {
        return EmptyListObject.INSTANCE;
    }

    @Override
    public BaseSettings getKind() {
        return Presets.Compact;
    }

    @Override
    public Descriptor getElementDescriptor(int index) {
        // An index at or above the child-serializer array's length throws
        // ArrayIndexOutOfBoundsException.
        return ((Serializer[]) getChildSerializers.getValue())[index].getDescriptor();
    }

    @Override
    public int hashCode() {
        return ((Number) hashCodeValue.getValue()).intValue();
    }

    @Override
    public final boolean isElementOptional(int index) {
        return elementOptional[index];
    }

    /**
     * Must be called exactly elementCount times, in index order. With elementCount 3, the calls
     * fill slots 0, 1 and 2, and the third call builds the map; a fourth call would index slot 3
     * and throw ArrayIndexOutOfBoundsException.
     */
    public final void addElement(String name, boolean isOptional) {
        int elementIndex = positionIndex + 1;
        positionIndex = elementIndex;
        String[] names = elementNames;
        names[elementIndex] = name;
        elementOptional[elementIndex] = isOptional;
        elementAnnotations[elementIndex] = null;

        // the name index is built once the last element has been added
        if (elementIndex == elementCount - 1) {
            HashMap<String, Integer> map = new HashMap<>();
            int length = names.length;
            // If two elements share a name, put overwrites the earlier entry, so the higher index
            // wins.
            for (int idx = 0; idx < length; idx++) {
                map.put(names[idx], idx);
            }
            indices = map;
        }
    }

    @Override
    public String toString() {
        return Descriptors.describe(this);
    }
}
