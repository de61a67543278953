/*
 * Writes bytes and 16- and 32-bit integers to a stream in a byte order the caller chooses. A
 * DataOutputStream wraps the same stream the filter wraps, and every write here goes through it.
 * byteOrder is read on each integer write, so changing it mid-stream affects only later values.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

public final class ByteOrderWriter extends FilterOutputStream {

   /**
    * Only LITTLE_ENDIAN and BIG_ENDIAN produce output in writeInt32 and writeShort; any other
    * value, null included, makes them write nothing.
    */
   public ByteOrder byteOrder;
   public final DataOutputStream dataOut;

   /**
    * Overridden so a whole array reaches dataOut in one call instead of FilterOutputStream's
    * byte-by-byte default.
    */
   @Override
   public final void write(byte[] bytes) throws IOException {
      this.dataOut.write(bytes);
   }

   @Override
   public final void write(byte[] bytes, int offset, int length) throws IOException {
      this.dataOut.write(bytes, offset, length);
   }

   public ByteOrderWriter(OutputStream stream, ByteOrder byteOrder) {
      super(stream);
      this.dataOut = new DataOutputStream(stream);
      this.byteOrder = byteOrder;
   }

   public final void writeByte(int value) throws IOException {
      this.dataOut.write(value);
   }

   public final void writeInt32(int value) throws IOException {
      ByteOrder order = this.byteOrder;
      DataOutputStream out = this.dataOut;
      // Example: 0x12345678 goes out as 78 56 34 12 in little-endian order and as 12 34 56 78 in
      // big-endian.
      if (order == ByteOrder.LITTLE_ENDIAN) {
         out.write(value & 255);
         out.write(value >>> 8 & 255);
         out.write(value >>> 16 & 255);
         out.write(value >>> 24 & 255);
         return;
      }

      if (order == ByteOrder.BIG_ENDIAN) {
         out.write(value >>> 24 & 255);
         out.write(value >>> 16 & 255);
         out.write(value >>> 8 & 255);
         out.write(value & 255);
      }

   }

   public final void writeShort(short value) throws IOException {
      ByteOrder order = this.byteOrder;
      DataOutputStream out = this.dataOut;
      if (order == ByteOrder.LITTLE_ENDIAN) {
         // The masks still yield the right bytes for negative shorts: (short) -256 widens to
         // 0xFFFFFF00, so the low byte is 0x00 and (-256 >>> 8) & 255 is 0xFF.
         out.write(value & 255);
         out.write(value >>> 8 & 255);
         return;
      }

      if (order == ByteOrder.BIG_ENDIAN) {
         out.write(value >>> 8 & 255);
         out.write(value & 255);
      }

   }

   public final void writeUInt32(long value) throws IOException {
      // The cast keeps the low 32 bits, so 4294967295 becomes the int -1 and is written as FF FF
      // FF FF.
      if (value > 4294967295L) {
         throw new IllegalArgumentException("val is larger than the maximum value of a 32-bit unsigned integer");
      } else {
         this.writeInt32((int) value);
      }
   }

   public final void writeUShort(int value) throws IOException {
      // The cast keeps the low 16 bits, so 65535 becomes the short -1 and is written as FF FF.
      if (value > 65535) {
         throw new IllegalArgumentException("val is larger than the maximum value of a 16-bit unsigned integer");
      } else {
         this.writeShort((short) value);
      }
   }
}
