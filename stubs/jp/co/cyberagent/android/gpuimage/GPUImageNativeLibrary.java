// Stand-in for the app's own build of GPUImage's native library (gpuimage-library), its Java side only, no native code: besides the stock YUV
// converters it hands out the filters' shader sources (c) and decrypts the app's encrypted filter/texture files.
// The native code does not run here: c gives a pass-through fragment shader, the decrypt calls give the file's
// bytes as they are stored (encrypted files then do not decode).
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class GPUImageNativeLibrary {
    /** The native library was loaded (the callers load it once and set this). */
    public static boolean a;

    private static final String PASS_THROUGH_FRAGMENT =
            "varying highp vec2 textureCoordinate;\n"
                    + "uniform sampler2D inputImageTexture;\n"
                    + "void main() {\n"
                    + "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
                    + "}";

    public GPUImageNativeLibrary() {
    }

    public static void YUVtoRBGA(byte[] yuv, int width, int height, int[] out) {
    }

    public static void YUVtoARBG(byte[] yuv, int width, int height, int[] out) {
    }

    public static void adjustBitmap(Bitmap bitmap) {
    }

    /** The fragment shader source number {@code index}. */
    public static String c(int index) {
        return PASS_THROUGH_FRAGMENT;
    }

    public static byte[] b(Context context, String path) {
        return readFile(path);
    }

    public static byte[] decrypt(Context context, String path) {
        return readFile(path);
    }

    public static byte[] decrypt2(Context context, String path) {
        return readFile(path);
    }

    public static byte[] decrypt4(Context context, String path) {
        return readFile(path);
    }

    /** The asset {@code name} (stored without its .png extension). */
    public static byte[] aesDecrypt(Context context, AssetManager assets, String name) {
        try (InputStream in = assets.open(name)) {
            return readAll(in);
        } catch (IOException e) {
            return new byte[0];
        }
    }

    private static byte[] readFile(String path) {
        if (path == null || !new File(path).isFile()) {
            return new byte[0];
        }
        try (InputStream in = new FileInputStream(path)) {
            return readAll(in);
        } catch (IOException e) {
            return new byte[0];
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
