/*
 * Runs one of three loading jobs for a ResourceRepository, chosen by the type fixed at
 * construction. Type 0 reads a folder name from a JSON value in Firebase Remote Config and looks
 * for that folder under the app's resource directory. It then parses the first file whose name has
 * a set suffix and signals the repository's handler with message 150. Types 1 and 2, and any other
 * value, hand the work to repository loaders. The task keeps no state beyond its two final fields,
 * so running it again repeats the same work.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;

public final class ResourceLoadTask implements Runnable {

    /**
     * 0, 1 and 2 each pick a job; any other value, negative ones included, falls to the default
     * branch.
     */
    public final int type;
    public final ResourceRepository repository;

    public ResourceLoadTask(ResourceRepository repository, int type) {
        this.type = type;
        this.repository = repository;
    }

    @Override
    public final void run() {
        ResourceRepository other = this.repository;
        switch(this.type) {
            case 0: {
                // Reads the first matching JSON file of the configured folder, then notifies the handler.
                String configTag = ConfigStore.TAG;
                AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
                AppContext.get();
                // An empty or missing Remote Config value leaves folderName null, and the task
                // then ends without doing any work.
                String configJson = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString(Strings.decode("", ""));
                String folderName;
                if (!TextUtils.isEmpty(configJson)) {
                    try {
                        folderName = new JSONObject(configJson).optString(Strings.decode("", ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                        folderName = null;
                    }
                } else {
                    folderName = null;
                }
                if (!TextUtils.isEmpty(folderName)) {
                    String pathsTag = StoragePaths.TAG;
                    AiPhotoEditorApplication pathsApplication = AiPhotoEditorApplication.instance;
                    StoragePaths.init(AppContext.get());
                    // The path joins the resource directory set up by StoragePaths.init to the
                    // configured folder name.
                    String folderPath = StoragePaths.resourceDir + Strings.decode("", "") + folderName;
                    File folder = new File(folderPath);
                    // A missing path, or a plain file under that name, ends the task without
                    // notifying the handler.
                    if (folder.exists() && folder.isDirectory()) {
                        // listFiles returns null on an I/O error and an empty array for an empty
                        // folder, and both end the task silently. Its order is not defined, so
                        // which file counts as first can vary between runs.
                        File[] files = folder.listFiles();
                        if (files != null && files.length > 0) {
                            for (File file : files) {
                                // Only the first file with the suffix is considered. The return
                                // below ends the task after it whether or not its content was
                                // read, so later matching files are never opened.
                                if (file.getName().endsWith(Strings.decode("", ""))) {
                                    String content = CacheDirProvider.readText(file, Strings.decode("", ""));
                                    // Empty content skips parsing and also skips the handler
                                    // message.
                                    if (!TextUtils.isEmpty(content)) {
                                        NullChecks.checkParameter(content, Strings.decode("", ""));
                                        Strings.decode("", "");
                                        HashMap map = new HashMap<>();
                                        try {
                                            // The opt calls tolerate missing keys: optString gives
                                            // an empty string or its fallback, optLong gives 0 and
                                            // optDouble its given fallback. A sparse file
                                            // therefore parses, and only malformed JSON reaches
                                            // the catch.
                                            JSONObject object = new JSONObject(content);
                                            NullChecks.checkExpressionValue(object.optString(Strings.decode("", "")), Strings.decode("", ""));
                                            NullChecks.checkExpressionValue(object.optString(Strings.decode("", "")), Strings.decode("", ""));
                                            NullChecks.checkExpressionValue(object.optString(Strings.decode("", "")), Strings.decode("", ""));
                                            object.optLong(Strings.decode("", ""));
                                            NullChecks.checkExpressionValue(object.optString(Strings.decode("", "")), Strings.decode("", ""));
                                            NullChecks.checkExpressionValue(object.optString(Strings.decode("", "")), Strings.decode("", ""));
                                            NullChecks.checkExpressionValue(object.optString(Strings.decode("", "")), Strings.decode("", ""));
                                            NullChecks.checkExpressionValue(object.optString(Strings.decode("", ""), Strings.decode("", "")), Strings.decode("", ""));
                                            object.optDouble(Strings.decode("", ""), 0.5351);
                                            NullChecks.checkExpressionValue(object.optString(Strings.decode("", ""), Strings.decode("", "")), Strings.decode("", ""));
                                            NullChecks.checkExpressionValue(object.optString(Strings.decode("", ""), Strings.decode("", "")), Strings.decode("", ""));
                                            NullChecks.checkExpressionValue(object.optString(Strings.decode("", ""), Strings.decode("", "")), Strings.decode("", ""));
                                            NullChecks.checkExpressionValue(object.optString(Strings.decode("", ""), Strings.decode("", "")), Strings.decode("", ""));
                                            NullChecks.checkExpressionValue(object.optString(Strings.decode("", ""), Strings.decode("", "")), Strings.decode("", ""));
                                            NullChecks.checkExpressionValue(object.optString(Strings.decode("", ""), Strings.decode("", "")), Strings.decode("", ""));
                                            NullChecks.checkExpressionValue(object.optString(Strings.decode("", ""), Strings.decode("", "")), Strings.decode("", ""));
                                            NullChecks.checkExpressionValue(object.optString(Strings.decode("", ""), Strings.decode("", "")), Strings.decode("", ""));
                                            NullChecks.checkExpressionValue(object.optString(Strings.decode("", ""), Strings.decode("", "")), Strings.decode("", ""));
                                            NullChecks.checkExpressionValue(object.optString(Strings.decode("", ""), Strings.decode("", "")), Strings.decode("", ""));
                                            NullChecks.checkExpressionValue(object.optString(Strings.decode("", ""), Strings.decode("", "")), Strings.decode("", ""));
                                            NullChecks.checkExpressionValue(object.optString(Strings.decode("", ""), Strings.decode("", "")), Strings.decode("", ""));
                                            NullChecks.checkExpressionValue(object.optString(Strings.decode("", ""), Strings.decode("", "")), Strings.decode("", ""));
                                            NullChecks.checkExpressionValue(object.optString(Strings.decode("", "")), Strings.decode("", ""));
                                            object.optDouble(Strings.decode("", ""), 0.5672);
                                            NullChecks.checkExpressionValue(object.optString(Strings.decode("", ""), Strings.decode("", "")), Strings.decode("", ""));
                                            NullChecks.checkExpressionValue(object.optString(Strings.decode("", ""), Strings.decode("", "")), Strings.decode("", ""));
                                            NullChecks.checkExpressionValue(object.optString(Strings.decode("", ""), Strings.decode("", "")), Strings.decode("", ""));
                                            NullChecks.checkExpressionValue(object.optString(Strings.decode("", ""), Strings.decode("", "")), Strings.decode("", ""));
                                            // When the nested object is present, each of its keys
                                            // is copied into map with its value passed through
                                            // JsonValues.unwrap. An absent entry, or one that is
                                            // not an object, leaves map empty.
                                            JSONObject extras = object.optJSONObject(Strings.decode("", ""));
                                            if (extras != null) {
                                                Iterator<String> iterator = extras.keys();
                                                while (iterator.hasNext()) {
                                                    String key = iterator.next();
                                                    map.put(key, JsonValues.unwrap(extras.opt(key)));
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // Posts an empty message with what = 150 to the
                                        // repository's handler, so the reaction runs on that
                                        // handler's thread, not on the one running this task.
                                        other.handler.sendEmptyMessage(150);
                                    }
                                    return;
                                }
                            }
                            // No file had the suffix, so the task ends without a message.
                            return;
                        }
                    }
                }
                return;
            }
            case 1:
                // the lists the repository keeps, read again from their saved config
                other.reloadAll();
                return;
            case 2:
                // the sticker store's lists; the store (a ViewCallback observer) hears state 2 when they are read
                other.loadStickerStore();
                // The notification runs on this same thread, after loadStickerStore has returned.
                ResourceRepository.notifyListeners(other, 2, true);
                return;
            default:
                // every list of the repository read again from its saved config
                other.reloadAll();
                return;
            // the loaders under the names the decompiled code gave them (none exists under these names; the repository's
            // own loaders are run by reloadAll() and loadStickerStore()): kept as they were, not compiled
            /*
            case 1:
                other.loadAuxiliaryCaches();
                other.loadFallbackBundles();
            case 2:
                other.loadDeferredBootstrapCaches();
            default:
                other.loadScaleMap();
                other.loadDeferredBootstrapCaches();
                other.loadMediumCaches();
                other.loadLargeCaches();
                other.loadAnimatedEmojiCaches();
                other.loadAuxiliaryCaches();
                other.loadAppGroupCaches();
                other.loadColorCaches();
                other.loadLightCaches();
                other.loadBackdropCaches();
                other.loadAuxiliaryBundles();
                other.loadTemplateConfigCaches();
                other.loadBorderCaches();
                other.loadTemplateBundles();
                other.loadFallbackBundles();
                other.loadFontCaches();
                other.loadFloatingAppCaches();
                other.loadMappedBundles();
                other.loadFastLaneCaches();
                other.loadLocalBundles();
                other.loadEditorIconCaches();
                other.loadLargestCaches();
                other.loadTabBundles();
                other.loadColorPathCache();
                other.loadDeferredBundles();
            */
        }
    }
}
