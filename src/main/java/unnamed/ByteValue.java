/*
 * Wraps a byte and treats it as unsigned (0 to 255) for ordering and printing, while equality and
 * hashing use the raw signed value. Example: byte -1 prints as 255 and compares greater than byte
 * 127.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class  ByteValue implements Comparable<ByteValue>
{
    public final byte value;

    public ByteValue(final byte value)
    {
        this.value = value;
    }

    @Override public int compareTo(final ByteValue other)
    {
        return Intrinsics.compare(this.value & 0xFF, other.value & 0xFF);
    }

    @Override public boolean equals(final Object otherObject)
    {
        if (otherObject instanceof ByteValue other)
        {
            return this.value == other.value;
        }
        return false;
    }

    @Override public int hashCode()
    {
        return Byte.hashCode(value);
    }

    @Override public String toString()
    {
        return String.valueOf(value & 0xFF);
    }
}
