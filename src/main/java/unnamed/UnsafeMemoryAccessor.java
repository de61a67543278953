/*
 * Reads and writes doubles, floats, booleans and bytes at an object offset through the inherited
 * int and long accessors and the UnsafeSupport byte helpers. In each method case 0 and default run
 * the same steps, so variant changes no result; floats and doubles move as raw bits, booleans as
 * one byte.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
  public final int variant;

  public UnsafeMemoryAccessor(Unsafe unsafe, int variant) {
    super(unsafe);
    this.variant = variant;
  }

  @Override
  public final double getDouble(Object obj, long l) {
    switch (variant) {
      case 0:
        // Reads eight bytes as a long and reinterprets the bits, so a stored pattern
        // 0x3FF0000000000000 comes back as 1.0.
        return Double.longBitsToDouble(getLong(obj, l));

      default:
        return Double.longBitsToDouble(getLong(obj, l));
    }
  }

  @Override
  public final float getFloat(Object obj, long l) {
    switch (variant) {
      case 0:
        // Same idea with four bytes: int bits 0x3F800000 read back as 1.0f.
        return Float.intBitsToFloat(getInt(obj, l));

      default:
        return Float.intBitsToFloat(getInt(obj, l));
    }
  }

  @Override
  public final boolean getBoolean(Object obj, long l) {
    switch (variant) {
      case 0:
        // The bigEndian flag selects the read helper here, just as it selects the write helper in
        // putBoolean and putByte.
        return UnsafeSupport.bigEndian ? UnsafeSupport.getBooleanBigEndian(obj, l) : UnsafeSupport.getBooleanLittleEndian(obj, l);
      default:
        return UnsafeSupport.bigEndian ? UnsafeSupport.getBooleanBigEndian(obj, l) : UnsafeSupport.getBooleanLittleEndian(obj, l);
    }
  }

  @Override
  public final void putDouble(Object obj, long l, double d) {
    switch (variant) {
      case 0:
        // doubleToLongBits collapses every NaN to one canonical pattern, so a NaN written here
        // reads back as that pattern rather than its own payload bits.
        putLong(obj, l, Double.doubleToLongBits(d));
        return;

      default:
        putLong(obj, l, Double.doubleToLongBits(d));
        return;
    }
  }

  @Override
  public final void putFloat(Object obj, long l, float f) {
    switch (variant) {
      case 0:
        putInt(obj, l, Float.floatToIntBits(f));
        return;

      default:
        putInt(obj, l, Float.floatToIntBits(f));
        return;
    }
  }

  @Override
  public final void putBoolean(Object obj, long l, boolean z) {
    switch (variant) {
      case 0:
        if (UnsafeSupport.bigEndian) {
          // true is written as byte 1 and false as 0, through the byte helper picked by the same
          // endianness flag.
          UnsafeSupport.putByteBigEndian(obj, l, (byte) (z ? 1 : 0));
          return;
        } else {
          UnsafeSupport.putByteLittleEndian(obj, l, (byte) (z ? 1 : 0));
          return;
        }
      default:
        if (UnsafeSupport.bigEndian) {
          UnsafeSupport.putByteBigEndian(obj, l, (byte) (z ? 1 : 0));
          return;
        } else {
          UnsafeSupport.putByteLittleEndian(obj, l, (byte) (z ? 1 : 0));
          return;
        }
    }
  }

  @Override
  public final void putByte(Object obj, long l, byte b) {
    switch (variant) {
      case 0:
        if (UnsafeSupport.bigEndian) {
          UnsafeSupport.putByteBigEndian(obj, l, b);
          return;
        } else {
          UnsafeSupport.putByteLittleEndian(obj, l, b);
          return;
        }
      default:
        if (UnsafeSupport.bigEndian) {
          UnsafeSupport.putByteBigEndian(obj, l, b);
          return;
        } else {
          UnsafeSupport.putByteLittleEndian(obj, l, b);
          return;
        }
    }
  }

  @Override
  public final boolean supportsUnalignedAccess() {
    switch (variant) {
      case 0:
        return false;

      default:
        return false;
    }
  }
}
