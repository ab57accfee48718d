/*
 * Serial descriptor of kind ENUM whose per-element descriptors are not built in the constructor
 * but on first lookup, by an initializer given the element count, serial name and this descriptor.
 * Equality and hashing combine the serial name with the element names, so two descriptors built
 * separately for the same enum compare equal.
 */
package unnamed;

public final class GeneratedDescriptor extends GeneratedSerialDescriptor {
    public final DescriptorKind kind = DescriptorKind.ENUM;
    public final SynchronizedLazy elementDescriptors;


    public GeneratedDescriptor(String serialName, int elementsCount) {
        super(serialName, null, elementsCount);
        ElementDescriptorsInitializer initializer = new ElementDescriptorsInitializer(elementsCount, serialName, this);
        // Holding the initializer in a SynchronizedLazy means the descriptor array is computed on
        // the first getValue call, and later calls reuse that array.
        this.elementDescriptors = new SynchronizedLazy(initializer);
    }

    @Override
    public final Descriptor getElementDescriptor(int index) {
        // Indexes the lazily built array directly, so an index outside it throws
        // ArrayIndexOutOfBoundsException instead of returning null.
        return ((Descriptor[]) this.elementDescriptors.getValue())[index];
    }

    @Override
    public final BaseSettings getKind() {
        return this.kind;
    }

    @Override
    public final int hashCode() {
        int nameHash = this.serialName.hashCode();
        EnumIterator names = new EnumIterator(this);
        int result = 1;
        while (names.hasNext()) {
            String element = (String) names.next();
            // Standard 31-multiplier hash over the names in iteration order, with null names
            // counted as 0; for names "A" and "B" the result is (31 + hash("A")) * 31 + hash("B"),
            // then mixed with the name hash.
            result = result * 31 + (element != null ? element.hashCode() : 0);
        }
        return nameHash * 31 + result;
    }

    @Override
    public final String toString() {
        return CollectionContains.joinToString(new SwitchedIterable(this, (byte) 3), ", ", this.serialName.concat("("), ")", null, 56);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other != null && other instanceof Descriptor) {
                Descriptor descriptor = (Descriptor) other;
                // Any descriptor of kind ENUM with the same serial name and equal element-name
                // sets matches, not only instances of this class.
                if (descriptor.getKind() == DescriptorKind.ENUM && this.serialName.equals(descriptor.getSerialName()) && ObjectUtils2.areEqual(NumberUtils.elementNameSet(this), NumberUtils.elementNameSet(descriptor))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
