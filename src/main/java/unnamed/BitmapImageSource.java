/*
 * Wraps one of three image sources, chosen by constructor: an in-memory Bitmap (type 0), encoded
 * bytes (type 1) or a File (type 2). Each query switches on the type. Bytes and files are read
 * through BitmapFactory. An in-memory bitmap is redrawn, shrunk by inSampleSize. Only file sources
 * report an EXIF rotation.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;

import java.io.File;
import java.io.IOException;

public final class BitmapImageSource extends ImageSource {
    /**
     * Every switch sends any type other than 0 or 1 to its default branch, which treats source as
     * a File.
     */
    public final int type;
    public final Object source;

    public BitmapImageSource(Bitmap bitmap) {
        super(bitmap, 0);
        this.type = 0;
        Intrinsics.checkParameterIsNotNull(bitmap, "bitmap");
        this.source = bitmap;
    }

    public BitmapImageSource(File file) {
        super(file, 0);
        this.type = 2;
        Intrinsics.checkParameterIsNotNull(file, "file");
        this.source = file;
    }

    public BitmapImageSource(byte[] bArr) {
        super(bArr, 0);
        this.type = 1;
        Intrinsics.checkParameterIsNotNull(bArr, "bytes");
        this.source = bArr;
    }

    @Override // unnamed.ImageSource
    public final Bitmap decode(BitmapFactory.Options options) {
        switch (this.type) {
            case 0:
                Bitmap bitmap = (Bitmap) this.source;
                // The size is divided as a float, then truncated. For example, a 1001x600 bitmap
                // with inSampleSize 2 gives 500x300.
                int width = (int) (((float) bitmap.getWidth()) / options.inSampleSize);
                int height = (int) (((float) bitmap.getHeight()) / options.inSampleSize);
                Bitmap bitmapCreateBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                float f = width;
                float width2 = f / bitmap.getWidth();
                float f2 = height;
                float height2 = f2 / bitmap.getHeight();
                float f3 = 2;
                float f4 = f / f3;
                float f5 = f2 / f3;
                Matrix matrix = new Matrix();
                // The scale is taken about the target's centre. The bitmap is drawn centred on
                // that point at full size, so scaling by target/source size makes it span exactly
                // 0..width and 0..height.
                matrix.setScale(width2, height2, f4, f5);
                Canvas canvas = new Canvas(bitmapCreateBitmap);
                canvas.setMatrix(matrix);
                // Paint flag 2 is FILTER_BITMAP_FLAG, which smooths the downscaled pixels.
                canvas.drawBitmap(bitmap, f4 - (bitmap.getWidth() / 2), f5 - (bitmap.getHeight() / 2), new Paint(2));
                Intrinsics.checkExpressionValueIsNotNull(bitmapCreateBitmap, "result");
                return bitmapCreateBitmap;
            case 1:
                byte[] bArr = (byte[]) this.source;
                // The caller's options pass straight through, so settings such as inSampleSize
                // apply to the decode.
                Bitmap bitmapDecodeByteArray = BitmapFactory.decodeByteArray(bArr, 0, bArr.length, options);
                Intrinsics.checkExpressionValueIsNotNull(bitmapDecodeByteArray, "BitmapFactory.decodeByte\u2026, 0, bytes.size, options)");
                return bitmapDecodeByteArray;
            default:
                Bitmap bitmapDecodeFile = BitmapFactory.decodeFile(((File) this.source).getAbsolutePath(), options);
                Intrinsics.checkExpressionValueIsNotNull(bitmapDecodeFile, "BitmapFactory.decodeFile\u2026le.absolutePath, options)");
                return bitmapDecodeFile;
        }
    }

    @Override // unnamed.ImageSource
    public final int getRotationDegrees() {
        switch (this.type) {
            case 0:
                return 0;
            case 1:
                return 0;
            default:
                File file = (File) this.source;
                Intrinsics.checkParameterIsNotNull(file, "receiver$0");
                int i2 = 0;
                try {
                    // 3, 6 and 8 are the standard EXIF orientation codes for 180, 90 and 270
                    // degrees. Any other value, including a missing tag (default 0), gives 0.
                    int attributeInt = new ExifInterface(file.getAbsolutePath()).getAttributeInt("Orientation", 0);
                    if (attributeInt != 3) {
                        if (attributeInt != 6) {
                            if (attributeInt == 8) {
                                i2 = 270;
                            }
                        } else {
                            i2 = 90;
                        }
                    } else {
                        i2 = 180;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return i2;
        }
    }

    @Override // unnamed.ImageSource
    public final ImageSize getSize() {
        switch (this.type) {
            case 0:
                Bitmap bitmap = (Bitmap) this.source;
                return new ImageSize(bitmap.getWidth(), bitmap.getHeight(), 7);
            case 1:
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inJustDecodeBounds reads only the dimensions into outWidth and outHeight,
                // without allocating pixels.
                options.inJustDecodeBounds = true;
                options.inSampleSize = 1;
                byte[] bArr = (byte[]) this.source;
                BitmapFactory.decodeByteArray(bArr, 0, bArr.length, options);
                return new ImageSize(options.outWidth, options.outHeight, 7);
            default:
                BitmapFactory.Options options2 = new BitmapFactory.Options();
                options2.inJustDecodeBounds = true;
                options2.inSampleSize = 1;
                BitmapFactory.decodeFile(((File) this.source).getAbsolutePath(), options2);
                return new ImageSize(options2.outWidth, options2.outHeight, 7);
        }
    }
}
