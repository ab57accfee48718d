package unnamed;

import java.util.AbstractList;

public final class EnumList extends AbstractList<EnumValue> {

    public final SourceBase contents;
    public final ValueMapper converter;

    // Create a read-only facade over an integer container.
    public EnumList(SourceBase cx, ValueMapper crst) {
        contents = cx;
        converter = crst;
    }

    @Override
    public final EnumValue get(int index) {
        // Read the stored enum code without exposing the backing container.
        IntSource backing = (IntSource) contents;
        int code = backing.codeAt(index);
        ((EnumConverter) converter).getClass();
        // Codes with no matching value map to UNKNOWN, so get never returns null.
        EnumValue value = EnumValue.fromCode(code);
        return value == null ? EnumValue.UNKNOWN : value;
    }

    @Override
    public final int size() {
        IntSource bseo2 = (IntSource) contents;
        // The size comes from the backing source's count, so the list grows and shrinks with it.
        int total = bseo2.count;
        return total;
    }

}
