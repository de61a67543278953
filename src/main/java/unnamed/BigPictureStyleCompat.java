/*
 * Builds a platform big-picture notification style from IconCompat fields and applies it to the
 * builder held in a ProxyConfig. On API 31 and newer the picture is passed as an Icon. Older
 * releases take only a Bitmap, so there the picture is set only when its resolved type is 1, with
 * type -1 resolved from the stored object. A type 5 bitmap is redrawn as a shadowed circle before
 * use. The large icon is touched only when showLargeIcon is true, and on API 31+ the style is then
 * told not to show the picture when collapsed and gets a null content description.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

public final class BigPictureStyleCompat extends BaseTrack {
  public IconCompat bigPicture;
  public IconCompat bigLargeIcon;
  public boolean showLargeIcon;

  public BigPictureStyleCompat(final int size, final boolean top) {
    super(size, top);
  }

  @Override
  public void apply(ProxyConfig builder) {
    Notification.BigPictureStyle style =
      new Notification.BigPictureStyle((Notification.Builder) builder.builder)
              .setBigContentTitle(null);
    IconCompat picture = this.bigPicture;
    Context context = (Context) builder.context;
    if (picture != null) {
      if (Build.VERSION.SDK_INT >= 31) {
        BigPictureApi31.setBigPicture(style, picture.toIcon(context));
      } else {
        int type = picture.mType;
        // Type -1 means the type is taken from the stored object through
        // DatabaseFactory.iconTypeOf. Only a result of 1 lets this path set a bitmap, so other
        // icon kinds leave the big picture unset before API 31.
        if ((type == -1 ? DatabaseFactory.iconTypeOf(picture.mObj1) : type) == 1) {
          IconCompat current = this.bigPicture;
          int currentType = current.mType;
          Bitmap bitmap;
          // Reads bigPicture again to get a Bitmap. For type -1 the stored object is used only if
          // it is a Bitmap (otherwise null), type 1 is cast directly, type 5 is rendered below,
          // and any other type throws.
          if (currentType == -1) {
            Object obj = current.mObj1;
            bitmap = obj instanceof Bitmap ? (Bitmap) obj : null;
          } else if (currentType == 1) {
            bitmap = (Bitmap) current.mObj1;
          } else {
            if (currentType != 5) {
              throw new IllegalStateException("called getBitmap() on " + current);
            }
            // Render the adaptive bitmap as a shadowed circle
            Bitmap source = (Bitmap) current.mObj1;
            // The side is two thirds of the shorter source edge. For example, a 300x240 source
            // gives side 160, center 80, radius about 73.3, blur about 1.67 and a downward shadow
            // offset of about 3.33.
            int side = (int) (Math.min(source.getWidth(), source.getHeight()) * 0.6666667F);
            bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint(3);
            float size = side;
            float center = 0.5F * size;
            float radius = 0.9166667F * center;
            float blur = 0.010416667F * size;
            // Both circles use fully transparent paint, so only their shadows show: the first is
            // offset downward, the second is centred, and together they form the drop shadow.
            paint.setColor(0);
            paint.setShadowLayer(blur, 0.0F, size * 0.020833334F, 1023410176);
            canvas.drawCircle(center, center, radius, paint);
            paint.setShadowLayer(blur, 0.0F, 0.0F, 503316480);
            canvas.drawCircle(center, center, radius, paint);
            paint.clearShadowLayer();
            // An opaque paint with a clamped shader of the source then fills the circle. The
            // translation lines up the central side-by-side square of the source with the canvas,
            // so the picture is cropped into the circle.
            paint.setColor(-16777216);
            Shader.TileMode mode = Shader.TileMode.CLAMP;
            Shader shader = new BitmapShader(source, mode, mode);
            Matrix matrix = new Matrix();
            matrix.setTranslate(-(source.getWidth() - side) / 2.0F, -(source.getHeight() - side) / 2.0F);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
            canvas.drawCircle(center, center, radius, paint);
            // Detaching the canvas leaves the rendered circle held only by bitmap.
            canvas.setBitmap(null);
          }
          style = style.bigPicture(bitmap);
        }
      }
    }
    // With showLargeIcon false the builder's large icon is left as it is; with it true and no
    // bigLargeIcon, a null bitmap is passed as the expanded large icon.
    if (showLargeIcon) {
      if (bigLargeIcon == null) {
        style.bigLargeIcon((Bitmap) null);
      } else {
        BigPictureApi23.setBigLargeIcon(style, bigLargeIcon.toIcon(context));
      }
    }
    if (Build.VERSION.SDK_INT >= 31) {
      BigPictureApi31.showBigPictureWhenCollapsed(style, false);
      BigPictureApi31.setContentDescription(style, null);
    }
  }

  @Override
  public String getStyleClassName() {
    return "androidx.core.app.NotificationCompat$BigPictureStyle";
  }
}
