package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * Reads and writes bitmaps as files. The "raw" form (saveRawBitmap / loadBitmap) keeps the ARGB_8888 pixels
 * uncompressed behind a small header (width, height), for the editor's intermediate results that are read back
 * often; save/savePng/saveJpeg write ordinary image files, load/decode/decodeFile read them.
 */
public final class BitmapIo {
    private static final int RAW_MAGIC = 0x52415742;

    private BitmapIo() {
    }

    /** Writes the pixels uncompressed; false when the bitmap is unusable or the file can't be written. */
    public static boolean saveRawBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || bitmap.isRecycled() || path == null) {
            return false;
        }
        Bitmap source = bitmap.getConfig() == Bitmap.Config.ARGB_8888 ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, false);
        if (source == null) {
            return false;
        }
        ensureParent(path);
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(path)))) {
            ByteBuffer buffer = ByteBuffer.allocate(source.getByteCount());
            source.copyPixelsToBuffer(buffer);
            out.writeInt(RAW_MAGIC);
            out.writeInt(source.getWidth());
            out.writeInt(source.getHeight());
            out.write(buffer.array(), 0, buffer.position());
            return true;
        } catch (Exception | OutOfMemoryError e) {
            Logger2.log(Strings.decode("", ""), e.toString(), e);
            return false;
        } finally {
            if (source != bitmap) {
                source.recycle();
            }
        }
    }

    /** Reads a file written by saveRawBitmap; null when it is missing or not in that form. */
    public static Bitmap loadBitmap(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(path)))) {
            if (in.readInt() != RAW_MAGIC) {
                return null;
            }
            int width = in.readInt();
            int height = in.readInt();
            if (width <= 0 || height <= 0) {
                return null;
            }
            byte[] pixels = new byte[width * height * 4];
            in.readFully(pixels);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(pixels));
            return bitmap;
        } catch (Exception | OutOfMemoryError e) {
            Logger2.log(Strings.decode("", ""), e.toString(), e);
            return null;
        }
    }

    /** Decodes an image file (PNG, JPEG, ...); null when it can't be read. */
    public static Bitmap decodeFile(String path) {
        if (path == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeFile(path);
        } catch (OutOfMemoryError e) {
            Logger2.log(Strings.decode("", ""), e.toString(), e);
            return null;
        }
    }

    public static Bitmap decode(String path) {
        return decodeFile(path);
    }

    public static Bitmap load(String path) {
        return decodeFile(path);
    }

    /** Writes the bitmap as PNG (keeps transparency). */
    public static boolean save(Bitmap bitmap, String path) {
        return savePng(bitmap, path);
    }

    public static boolean savePng(Bitmap bitmap, String path) {
        return compress(bitmap, path, Bitmap.CompressFormat.PNG, 100);
    }

    public static boolean saveJpeg(Bitmap bitmap, String path) {
        return compress(bitmap, path, Bitmap.CompressFormat.JPEG, 95);
    }

    private static boolean compress(Bitmap bitmap, String path, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null || bitmap.isRecycled() || path == null) {
            return false;
        }
        ensureParent(path);
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(path))) {
            return bitmap.compress(format, quality, out);
        } catch (Exception e) {
            Logger2.log(Strings.decode("", ""), e.toString(), e);
            return false;
        }
    }

    private static void ensureParent(String path) {
        File parent = new File(path).getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
    }
}
