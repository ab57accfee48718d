/*
 * Implements MemoryAccessor for access to data relative to a Java object through sun.misc.Unsafe.
 * Byte and boolean access goes through UnsafeMemory's byte helpers, chosen by its bigEndian flag.
 * Float and double reuse Unsafe's int and long access with bit conversions. The bulk-copy and
 * raw-address operations throw UnsupportedOperationException, and unalignedAccess reports false.
 * Every method switches on accessorType, but its case 0 and default branches do the same thing, so
 * the value given does not change behavior.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
    public final byte accessorType;

    public UnsafeMemoryAccessor(Unsafe unsafe, byte accessorType) {
        // The superclass always receives 0 whatever accessorType holds; the inherited unsafe field
        // is what the float and double methods use.
        super(unsafe, (byte) 0);
        this.accessorType = accessorType;
    }

    @Override
    public final void copyToMemory(byte[] data, long offset, long address, long length) {
        // Copies from a byte array into native memory are not supported here, whatever
        // accessorType holds.
        switch (accessorType) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void copyMemory(long address, byte[] data, long offset, long length) {
        // The opposite direction, native memory into a byte array, is rejected the same way.
        switch (accessorType) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final byte getByte(long offset, Object target) {
        switch (accessorType) {
            case 0:
                // UnsafeMemory.bigEndian selects which byte reader runs, and offset is taken
                // relative to target.
                return UnsafeMemory.bigEndian ? UnsafeMemory.getByteBigEndian(offset, target) : UnsafeMemory.getByteLittleEndian(offset, target);
            default:
                return UnsafeMemory.bigEndian ? UnsafeMemory.getByteBigEndian(offset, target) : UnsafeMemory.getByteLittleEndian(offset, target);
        }
    }

    @Override
    public final void putByte(long offset, Object target, byte value) {
        switch (accessorType) {
            case 0:
                if (UnsafeMemory.bigEndian) {
                    UnsafeMemory.putByteBigEndian(offset, target, value);
                } else {
                    UnsafeMemory.putByteLittleEndian(offset, target, value);
                }
                return;
            default:
                if (UnsafeMemory.bigEndian) {
                    UnsafeMemory.putByteBigEndian(offset, target, value);
                } else {
                    UnsafeMemory.putByteLittleEndian(offset, target, value);
                }
                return;
        }
    }

    @Override
    public final boolean getBoolean(long offset, Object target) {
        switch (accessorType) {
            case 0:
                // Any nonzero byte reads as true.
                return UnsafeMemory.bigEndian ? UnsafeMemory.getByteBigEndian(offset, target) != 0 : UnsafeMemory.getByteLittleEndian(offset, target) != 0;
            default:
                return UnsafeMemory.bigEndian ? UnsafeMemory.getByteBigEndian(offset, target) != 0 : UnsafeMemory.getByteLittleEndian(offset, target) != 0;
        }
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        switch (accessorType) {
            case 0:
                if (UnsafeMemory.bigEndian) {
                    // Stores true as the byte 1 and false as 0, matching getBoolean's nonzero
                    // test.
                    UnsafeMemory.putByteBigEndian(offset, target, (byte) (value ? 1 : 0));
                } else {
                    UnsafeMemory.putByteLittleEndian(offset, target, (byte) (value ? 1 : 0));
                }
                return;
            default:
                if (UnsafeMemory.bigEndian) {
                    UnsafeMemory.putByteBigEndian(offset, target, (byte) (value ? 1 : 0));
                } else {
                    UnsafeMemory.putByteLittleEndian(offset, target, (byte) (value ? 1 : 0));
                }
                return;
        }
    }

    @Override
    public final float getFloat(long offset, Object target) {
        switch (accessorType) {
            case 0:
                // Reads four bytes as an int and reinterprets the bits; for example, the int
                // 0x3F800000 reads as 1.0f.
                return Float.intBitsToFloat(unsafe.getInt(target, offset));
            default:
                return Float.intBitsToFloat(unsafe.getInt(target, offset));
        }

    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        switch (accessorType) {
            case 0:
                // floatToIntBits turns every NaN into one canonical bit pattern before it is
                // stored.
                unsafe.putInt(target, offset, Float.floatToIntBits(value));
                return;
            default:
                unsafe.putInt(target, offset, Float.floatToIntBits(value));
                return;
        }
    }

    @Override
    public final double getDouble(long address, Object target) {
        switch (accessorType) {
            case 0:
                // Although named address, the value is used as an offset within target, as in
                // getFloat.
                return Double.longBitsToDouble(unsafe.getLong(target, address));
            default:
                return Double.longBitsToDouble(unsafe.getLong(target, address));
        }
    }

    @Override
    public final void putDouble(Object target, long address, double value) {
        switch (accessorType) {
            case 0:
                // doubleToLongBits likewise stores every NaN as one canonical pattern.
                unsafe.putLong(target, address, Double.doubleToLongBits(value));
                return;
            default:
                unsafe.putLong(target, address, Double.doubleToLongBits(value));
                return;
        }
    }

    @Override
    public final byte getByteAtAddress(long address) {
        switch (accessorType) {
            case 0:
                // Absolute-address reads and writes are not supported; only access relative to an
                // object works in this accessor.
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void putByteAtAddress(byte value, long address) {
        switch (accessorType) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final long getLongAtAddress(long address) {
        switch (accessorType) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean unalignedAccess() {
        switch (accessorType) {
            case 0:
                // Callers are told unaligned access is unavailable, whatever accessorType holds.
                return false;
            default:
                return false;
        }
    }
}
