/*
 * Offers thirty shared converters, KIND_0 to KIND_29, one per kind, and each maps a single input
 * in a fixed way. Most kinds pass the input to Mapper.map. The others test its type, only cast it,
 * or return Unit or null. Kind 29, like any kind above 28, decodes a stored color into a
 * ColorFormat.
 */
package unnamed;

import java.net.Inet4Address;

public final class ValueConverter implements SuspendFunction1 {
    public static final ValueConverter KIND_0;
    public static final ValueConverter KIND_1;
    public static final ValueConverter KIND_10;
    public static final ValueConverter KIND_11;
    public static final ValueConverter KIND_12;
    public static final ValueConverter KIND_13;
    public static final ValueConverter KIND_14;
    public static final ValueConverter KIND_15;
    public static final ValueConverter KIND_16;
    public static final ValueConverter KIND_17;
    public static final ValueConverter KIND_18;
    public static final ValueConverter KIND_19;
    public static final ValueConverter KIND_2;
    public static final ValueConverter KIND_20;
    public static final ValueConverter KIND_21;
    public static final ValueConverter KIND_22;
    public static final ValueConverter KIND_23;
    public static final ValueConverter KIND_24;
    public static final ValueConverter KIND_25;
    public static final ValueConverter KIND_26;
    public static final ValueConverter KIND_27;
    public static final ValueConverter KIND_28;
    public static final ValueConverter KIND_29;
    public static final ValueConverter KIND_3;
    public static final ValueConverter KIND_4;
    public static final ValueConverter KIND_5;
    public static final ValueConverter KIND_6;
    public static final ValueConverter KIND_7;
    public static final ValueConverter KIND_8;
    public static final ValueConverter KIND_9;
    /**
     * Fixed at construction, and invoke switches on it on every call.
     */
    public final byte kind;

    static {
        // The instances are built once when the class loads. They can be shared because invoke
        // reads nothing but kind.
        KIND_0 = new ValueConverter((byte)0);
        KIND_1 = new ValueConverter((byte)1);
        KIND_2 = new ValueConverter((byte)2);
        KIND_3 = new ValueConverter((byte)3);
        KIND_4 = new ValueConverter((byte)4);
        KIND_5 = new ValueConverter((byte)5);
        KIND_6 = new ValueConverter((byte)6);
        KIND_7 = new ValueConverter((byte)7);
        KIND_8 = new ValueConverter((byte)8);
        KIND_9 = new ValueConverter((byte)9);
        KIND_10 = new ValueConverter((byte)10);
        KIND_11 = new ValueConverter((byte)11);
        KIND_12 = new ValueConverter((byte)12);
        KIND_13 = new ValueConverter((byte)13);
        KIND_14 = new ValueConverter((byte)14);
        KIND_15 = new ValueConverter((byte)15);
        KIND_16 = new ValueConverter((byte)16);
        KIND_17 = new ValueConverter((byte)17);
        KIND_18 = new ValueConverter((byte)18);
        KIND_19 = new ValueConverter((byte)19);
        KIND_20 = new ValueConverter((byte)20);
        KIND_21 = new ValueConverter((byte)21);
        KIND_22 = new ValueConverter((byte)22);
        KIND_23 = new ValueConverter((byte)23);
        KIND_24 = new ValueConverter((byte)24);
        KIND_25 = new ValueConverter((byte)25);
        KIND_26 = new ValueConverter((byte)26);
        KIND_27 = new ValueConverter((byte)27);
        KIND_28 = new ValueConverter((byte)28);
        KIND_29 = new ValueConverter((byte)29);
    }

    public ValueConverter(final byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object o) {
        // Unit is fetched once up front, so the kinds that only check their input can return it.
        final Unit instance = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                final Receiver receiver = (Receiver) o;
                // The cast is the only work done. Null passes the cast and any Receiver yields
                // Unit, but other types throw ClassCastException.
                return instance;
            }
            case 1:
                return Mapper.map(o);
            case 2:
                // True only for IPv4 addresses, while null and IPv6 addresses give false.
                return o instanceof Inet4Address;
            case 3: {
                // Reading values dereferences the input, so null throws NullPointerException, and
                // a non-FloatMatrix fails the cast.
                final float[] values = ((FloatMatrix) o).values;
                return instance;
            }
            case 4: {
                // Same input check as kind 3.
                final float[] values = ((FloatMatrix) o).values;
                return instance;
            }
            case 5:
                return Mapper.map(o);
            case 6:
                return Mapper.map(o);
            case 7:
                return Mapper.map(o);
            case 8:
                return Mapper.map(o);
            case 9:
                // Kinds 9, 10, 11 and 28 all test for MarkerType, and null gives false.
                return o instanceof MarkerType;
            case 10:
                return o instanceof MarkerType;
            case 11:
                return o instanceof MarkerType;
            case 12:
                return Mapper.map(o);
            case 13:
                return Mapper.map(o);
            // Kind 14 needs a non-null Number, unboxes it, and returns null rather than Unit.
            case 14: {
                ((Number) o).intValue();
                return null;
            }
            case 15:
                return Mapper.map(o);
            case 16:
                return Mapper.map(o);
            case 17:
                return Mapper.map(o);
            case 18:
                return Mapper.map(o);
            case 19:
                return Mapper.map(o);
            case 20:
                return Mapper.map(o);
            case 21:
                return Mapper.map(o);
            case 22:
                return Mapper.map(o);
            case 23:
                return Mapper.map(o);
            case 24:
                return Mapper.map(o);
            case 25:
                return Mapper.map(o);
            case 26:
                return Mapper.map(o);
            case 27:
                return Mapper.map(o);
            case 28:
                return o instanceof MarkerType;
            default: {
                // A stored false stands for the default color
                ColorFormat colorFormat;
                // A false input, compared through ObjectUtils2.areEqual, stands for the default
                // color. Null falls through to the else branch, where getClass throws.
                if (ObjectUtils2.areEqual(o, Boolean.FALSE)) {
                    colorFormat = new ColorFormat(ColorFormat.defaultValue);
                } else {
                    o.getClass();
                    // Any other input must be an Integer, and Mapper.toLong turns it into the
                    // color's long value.
                    colorFormat = new ColorFormat(Mapper.toLong((Integer) o));
                }
                return colorFormat;
            }
        }
    }
}
