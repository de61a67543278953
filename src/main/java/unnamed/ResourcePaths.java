/*
 * Builds the remote addresses of downloadable resources and the local folder paths under the app's
 * files directory. Each folder path is root() joined with a kind folder and, when a name is given,
 * one more level for that name. The root is basePath, which init sets once from the first non-null
 * context; root() runs init with AppContext.get() if no caller has done so yet. Methods that take
 * a Context call init first, so they work even when nothing has set the paths up. Remote addresses
 * are BASE_URL with a name appended.
 */
package unnamed;

import android.content.Context;

import java.io.File;

// Where the downloadable resources live: their remote addresses and the folders under the app's files directory.
public final class ResourcePaths {
    /**
     * Each constant is decoded through StringCodec once, when the class is first loaded, and never
     * changes afterwards.
     */
    public static final String BASE_URL = StringCodec.decode("", "");
    public static final String STICKER_CONFIG_URL = StringCodec.decode("", "");
    public static final String FONT_CONFIG_URL = StringCodec.decode("", "");
    public static final String FRAME_CONFIG_URL = StringCodec.decode("", "");
    public static final String BACKGROUND_CONFIG_URL = StringCodec.decode("", "");
    public static final String FILTER_CONFIG_URL = StringCodec.decode("", "");
    public static final String EFFECT_CONFIG_URL = StringCodec.decode("", "");
    public static final String TEMPLATE_CONFIG_URL = StringCodec.decode("", "");
    public static final String BRUSH_CONFIG_URL = StringCodec.decode("", "");
    public static final String TEXTURE_CONFIG_URL = StringCodec.decode("", "");
    public static final String PATTERN_CONFIG_URL = StringCodec.decode("", "");
    public static final String OVERLAY_CONFIG_URL = StringCodec.decode("", "");
    public static final String SHAPE_CONFIG_URL = StringCodec.decode("", "");
    public static final String secondaryPackUrl = StringCodec.decode("", "");
    public static final String tertiaryPackUrl = StringCodec.decode("", "");
    public static final String quaternaryPackUrl = StringCodec.decode("", "");
    public static final String quinaryPackUrl = StringCodec.decode("", "");
    public static final String pathTypeIUrl = StringCodec.decode("", "");
    public static final String pathTypeJUrl = StringCodec.decode("", "");
    public static final String sFileKeyK2Url = StringCodec.decode("", "");
    public static final String sFileKeyL2Url = StringCodec.decode("", "");
    public static final String cListUrl = StringCodec.decode("", "");
    public static final String g0FileUrl = StringCodec.decode("", "");
    public static final String f0FileUrl = StringCodec.decode("", "");
    public static final String cFileUrl = StringCodec.decode("", "");
    public static final String pathTypeFUrl = StringCodec.decode("", "");
    public static final String cachedListUrl = StringCodec.decode("", "");
    public static final String primaryListUrl = StringCodec.decode("", "");
    public static final String pathTypeGUrl = StringCodec.decode("", "");
    public static final String primaryDirectory = StringCodec.decode("", "");
    public static final String secondaryDirectory = StringCodec.decode("", "");
    public static final String categoryIndexUrl = StringCodec.decode("", "");
    public static final String firstListUrl = StringCodec.decode("", "");
    public static final String primaryUrl = StringCodec.decode("", "");
    /**
     * This kind folder is used only by getDownloadDirectory, which passes it to dir along with the
     * item name.
     */
    public static final String DOWNLOAD_DIR = StringCodec.decode("", "");

    /** The app's files directory; set by init. */
    public static String basePath;
    /** The folder that holds the frame sequences, one sub-folder per item. */
    public static String frameSequenceRoot;

    /**
     * The class is never instantiated; all its state and methods are static.
     */
    private ResourcePaths() {
    }

    /**
     * The class lock makes the null check and the assignment a single step, so concurrent first
     * calls set basePath only once. A null context does nothing, which leaves basePath unset for
     * the next caller.
     */
    public static synchronized void init(Context context) {
        if (basePath == null && context != null) {
            basePath = context.getFilesDir().getAbsolutePath();
            // frameSequenceRoot is assigned only here, so it stays null until an init call gets a
            // context.
            frameSequenceRoot = basePath + File.separator + StringCodec.decode("", "");
        }
    }

    /**
     * This is plain concatenation with no separator inserted, so the name must start exactly where
     * BASE_URL ends.
     */
    public static String buildUrl(String name) {
        return BASE_URL + name;
    }

    /**
     * This lazy fallback lets the static helpers below run without any earlier init call. The
     * first call that finds basePath unset fixes the root for the rest of the process.
     */
    private static String root() {
        if (basePath == null) {
            init(AppContext.get());
        }
        return basePath;
    }

    /**
     * For example, with basePath "/data/files" and kind "x", the result is "/data/files/x".
     * File.separator is "/" on Android.
     */
    private static String dir(String kind) {
        return root() + File.separator + kind;
    }

    /**
     * A null name gives the kind folder itself. Otherwise the name is appended as one more level,
     * so dir("x", "y") gives root + "/x/y".
     */
    private static String dir(String kind, String name) {
        return name == null ? dir(kind) : dir(kind) + File.separator + name;
    }

    /**
     * Each helper from here on joins one fixed kind folder with an optional name. They only build
     * strings and never create the folder on disk.
     */
    public static String indexedPackDir(String name) {
        return dir(StringCodec.decode("", ""), name);
    }

    public static String assetDir(String name) {
        return dir(StringCodec.decode("", ""), name);
    }

    /**
     * This returns exactly what assetDir returns for the same name.
     */
    public static String getAssetDir(String name) {
        return assetDir(name);
    }

    public static String bundleDir(String name) {
        return dir(StringCodec.decode("", ""), name);
    }

    public static String folderDir(String name) {
        return dir(StringCodec.decode("", ""), name);
    }

    public static String layoutDir(String name) {
        return dir(StringCodec.decode("", ""), name);
    }

    /**
     * The variants without a name return the kind folder itself.
     */
    public static String singleFileDir() {
        return dir(StringCodec.decode("", ""));
    }

    public static String directoryFileDir() {
        return dir(StringCodec.decode("", ""));
    }

    public static String looseFileDir() {
        return dir(StringCodec.decode("", ""));
    }

    public static String getConfigDirectory() {
        return dir(StringCodec.decode("", ""));
    }

    public static String getDownloadDirectory(String name) {
        return dir(DOWNLOAD_DIR, name);
    }

    public static String getResourceDir(String name) {
        return dir(StringCodec.decode("", ""), name);
    }

    public static String getCacheDirectory(String key) {
        return dir(StringCodec.decode("", ""), key);
    }

    public static String getFileDirectory(String key) {
        return dir(StringCodec.decode("", ""), key);
    }

    public static String getDirectoryPath(String key) {
        return dir(StringCodec.decode("", ""), key);
    }

    public static String getBaseDirectory(String name) {
        return dir(StringCodec.decode("", ""), name);
    }

    public static String getParentDirectory(String name) {
        return dir(StringCodec.decode("", ""), name);
    }

    public static String getItemDir(String name) {
        return dir(StringCodec.decode("", ""), name);
    }

    public static String getRemotePackDir(String name) {
        return dir(StringCodec.decode("", ""), name);
    }

    public static String getConfigDir(String name) {
        return dir(StringCodec.decode("", ""), name);
    }

    public static String getEffectDir(String name) {
        return dir(StringCodec.decode("", ""), name);
    }

    public static String getFilterDir(String name) {
        return dir(StringCodec.decode("", ""), name);
    }

    public static String getEffectPackDir(String name) {
        return dir(StringCodec.decode("", ""), name);
    }

    public static String getArchiveDir(String name) {
        return dir(StringCodec.decode("", ""), name);
    }

    public static String getColorDir(String name) {
        return dir(StringCodec.decode("", ""), name);
    }

    public static String getFrameDir(String name) {
        return dir(StringCodec.decode("", ""), name);
    }

    public static String getTextureDir(String name) {
        return dir(StringCodec.decode("", ""), name);
    }

    public static String getEffectItemDir() {
        return dir(StringCodec.decode("", ""));
    }

    public static String getSoundDir() {
        return dir(StringCodec.decode("", ""));
    }

    public static String getModelDir() {
        return dir(StringCodec.decode("", ""));
    }

    /**
     * Taking a Context lets these methods run before any other setup. Once basePath is set, init
     * ignores later contexts, so passing a different context never moves the root.
     */
    public static String getItemPath(Context context, String name) {
        init(context);
        return dir(StringCodec.decode("", ""), name);
    }

    public static String getFilePath(Context context, String name) {
        init(context);
        return dir(StringCodec.decode("", ""), name);
    }

    public static String getPackPath(Context context, String name) {
        init(context);
        return dir(StringCodec.decode("", ""), name);
    }

    /** The file of an asset: its folder under the files directory, then its file name. */
    public static String getAssetPath(Context context, String directory, String fileName) {
        // Here the folder is the caller's argument rather than a fixed kind, and it is joined to
        // the root as given.
        init(context);
        return dir(directory, fileName);
    }

    /** The file of a project: its folder under the files directory, then its file name. */
    public static String getProjectPath(Context context, String folder, String fileName) {
        init(context);
        return dir(folder, fileName);
    }

    /**
     * This returns the same result as buildUrl.
     */
    public static String getUrl(String name) {
        return buildUrl(name);
    }
}
