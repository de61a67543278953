package unnamed;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads files that ship in the app's assets (the photo filters' shader sources). */
public final class AssetUtils {
    private AssetUtils() {
    }

    /** The text of the asset {@code path} (UTF-8), or null when it cannot be read. */
    public static String readText(AssetManager assets, String path) {
        try (InputStream input = assets.open(path)) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
            }
            return new String(output.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Logger2.logException(Strings.decode("", ""), Strings.decode("", ""), e);
            return null;
        }
    }
}
