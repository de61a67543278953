/*
 * Provides a Glide bitmap transformation that redraws the source into a pooled bitmap of the same
 * size, shifted up by offset pixels. Its cache identity combines the ID with offset. equals,
 * hashCode and updateDiskCacheKey all depend on offset, so transformations with equal offsets
 * share cached results.
 */
package unnamed;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

public final class ShiftTransformation extends BitmapTransformation {
   public static final String ID = Strings.j("", "");
   public static final byte[] idBytes;
   public static final Paint paint;
   public final int offset;

   static {
      String idText = Strings.j("", "");
      String charsetMessage = Strings.j("", "");
      Charset charset = Key.CHARSET;
      Intrinsics.checkNotNullExpressionValue(charset, charsetMessage);
      byte[] bytes = idText.getBytes(charset);
      Intrinsics.checkNotNullExpressionValue(bytes, Strings.j("", ""));
      idBytes = bytes;
      // Flag 3 enables anti-aliasing and bitmap filtering.
      paint = new Paint(3);
   }

   public ShiftTransformation(int offset) {
      this.offset = offset;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (other instanceof ShiftTransformation && ((ShiftTransformation)other).offset == this.offset) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public int hashCode() {
      return ID.hashCode() * 31 + this.offset;
   }

   @Override
   public void updateDiskCacheKey(MessageDigest messageDigest) {
      Intrinsics.checkNotNullParameter(messageDigest, "messageDigest");
      messageDigest.update(idBytes);
      // Writes offset as 4 big-endian bytes after the ID bytes, so offset 1 adds 00 00 00 01.
      messageDigest.update(ByteBuffer.allocate(4).putInt(this.offset).array());
   }

   @Override
   public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
      Intrinsics.checkNotNullParameter(pool, "pool");
      Intrinsics.checkNotNullParameter(toTransform, "toTransform");

      Bitmap.Config config = toTransform.getConfig();
      Bitmap.Config targetConfig;
      // A source with no reported config gets ARGB_8888 instead.
      if (config == null) {
         targetConfig = Bitmap.Config.ARGB_8888;
      } else {
         targetConfig = config;
      }

      // The output uses the source's size; outWidth and outHeight are not used.
      Bitmap bitmap = pool.get(toTransform.getWidth(), toTransform.getHeight(), targetConfig);
      Intrinsics.checkNotNullExpressionValue(bitmap, "get(...)");
      // Pooled bitmaps can hold pixels from an earlier use, so the bitmap is cleared before
      // drawing.
      bitmap.eraseColor(Color.TRANSPARENT);
      Canvas canvas = new Canvas(bitmap);
      // Offset 10 moves the content up 10 px and leaves the bottom 10 rows transparent. A negative
      // offset moves it down.
      canvas.drawBitmap(toTransform, 0.0F, (float)(-this.offset), paint);
      return bitmap;
   }
}
