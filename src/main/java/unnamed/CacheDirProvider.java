package unnamed;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The app's cache folder, reading text files, the app signature and argument checks. */
public final class CacheDirProvider {
    /** The signing certificate of the app as text, read once. */
    public static String appSignature;

    private CacheDirProvider() {
    }

    /** The cache folder of the app. */
    public static String getCacheDir() {
        return AppHolder.instance.application.getCacheDir().getAbsolutePath();
    }

    /** The text of the file in the named character set (UTF-8 when none is named). */
    public static String readText(File file, String charsetName) {
        Charset charset = charsetName == null || charsetName.isEmpty() ? StandardCharsets.UTF_8 : Charset.forName(charsetName);
        return kotlin.io.FilesKt.readText(file, charset);
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /** The cache folder of the app (as getCacheDir). */
    public static String getPath() {
        return getCacheDir();
    }

    /** The folder the app's cache subfolders are made in: the app's cache folder. */
    public static String getBaseDir() {
        return getCacheDir();
    }

    /** The root folder of the app's cache files: the app's cache folder. */
    public static String getRootPath() {
        return getCacheDir();
    }
    /** The named subfolder of the app's cache folder, made when missing. */
    public static String subDir(String name) {
        File dir = new File(getCacheDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** The file of an AI enhance result in the cache, one per effect key (ImageEnhanceTask writes it, the enhance page reads it). */
    public static String getCachePath(String effectKey) {
        return subDir(Strings.decode("", "")) + File.separator + effectKey;
    }

    /** The folder of the temporary files of an AI upload (emptied before a new one, deleted after). */
    public static String tempDir() {
        return subDir(Strings.decode("", ""));
    }

    /** The temporary folder for a new AI upload (tempDir). */
    public static String newTempName() {
        return tempDir();
    }

    /** The folder the edit project's saved images go to (SaveRequest.getDirPath). */
    public static String projectDir() {
        return subDir(Strings.decode("", ""));
    }
}
