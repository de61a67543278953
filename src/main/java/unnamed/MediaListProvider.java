/*
 * Builds the list of effect entries shown to the user. Fixed defaults come first. After them come
 * matching files in a resource directory, then repository resources from the group chosen for the
 * device language, then enabled resources whose titles were not already added. The result lives in
 * one static list that each call clears and refills. The repository's cache map is rebuilt on the
 * way.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class MediaListProvider {
    public static final String TAG = Strings.decode("", "");
    /**
     * Shared result; callers keeping a returned reference see it cleared and refilled by the next
     * buildMediaList call.
     */
    public static final ArrayList resultList = new ArrayList();
    /**
     * Filled once when the class loads and copied to the front of every result.
     */
    public static final ArrayList defaultItems = new ArrayList();

    static {
        defaultItems.add(new EffectConfig(Strings.decode("", ""), Strings.decode("", "")));
        defaultItems.add(new EffectConfig(Strings.decode("", ""), Strings.decode("", "")));
        defaultItems.add(new EffectConfig(Strings.decode("", ""), Strings.decode("", ""), 0));
        defaultItems.add(new EffectConfig(Strings.decode("", ""), Strings.decode("", "")));
        defaultItems.add(new EffectConfig(Strings.decode("", ""), Strings.decode("", ""), 0));
        defaultItems.add(new EffectConfig(Strings.decode("", ""), Strings.decode("", "")));
        defaultItems.add(new EffectConfig(Strings.decode("", ""), Strings.decode("", ""), 0));
        defaultItems.add(new EffectConfig(Strings.decode("", ""), Strings.decode("", ""), 0));
        defaultItems.add(new EffectConfig(Strings.decode("", ""), Strings.decode("", "")));
        defaultItems.add(new EffectConfig(Strings.decode("", ""), Strings.decode("", ""), 0));
        defaultItems.add(new EffectConfig(Strings.decode("", ""), Strings.decode("", ""), 0));
        defaultItems.add(new EffectConfig(Strings.decode("", ""), Strings.decode("", ""), 0));
        defaultItems.add(new EffectConfig(Strings.decode("", ""), Strings.decode("", ""), 0));
        defaultItems.add(new EffectConfig(Strings.decode("", ""), Strings.decode("", "")));
        defaultItems.add(new EffectConfig(Strings.decode("", ""), Strings.decode("", "")));
        defaultItems.add(new EffectConfig(Strings.decode("", ""), Strings.decode("", "")));
        defaultItems.add(new EffectConfig(Strings.decode("", ""), Strings.decode("", "")));
        defaultItems.add(new EffectConfig(Strings.decode("", ""), Strings.decode("", "")));
    }

    public static ArrayList buildMediaList(Context context) {
        ArrayList resultList = MediaListProvider.resultList;
        resultList.clear();
        ArrayList effects = new ArrayList();

        String basePath = ResourcePaths.getResourceDir(Strings.decode("", ""));
        File baseDir = new File(basePath);
        HashSet existing = new HashSet();

        // A missing directory, a plain file or an empty listing adds no file-based entries.
        if (baseDir.exists() && baseDir.isDirectory()) {
            String[] files = baseDir.list();
            if (files != null && files.length > 0) {
                for (String file : files) {
                    // The name is lower-cased first, so the extension match ignores case.
                    if (file.toLowerCase().endsWith(Strings.decode("", "")) || file.toLowerCase().endsWith(Strings.decode("", ""))) {
                        String title = ViewUtils2.titleFromFileName(file);
                        String filePath = ListUtils.builderOf(basePath).append(Strings.decode("", "")).append(file).toString();
                        try {
                            File f = new File(baseDir, file);
                            if (f.exists()) {
                                f.lastModified();
                            }
                        } catch (Exception ignored) {
                        }
                        EffectConfig cfg = new EffectConfig();
                        cfg.title = title;
                        cfg.subtitle = filePath;
                        // File entries are always marked enabled, unlike repository resources
                        // still waiting to download.
                        cfg.enabled = true;
                        effects.add(cfg);
                    }
                }
            }
        }

        ResourceRepository repo = ResourceRepository.getInstance();
        LinkedHashMap cache = repo.cacheMap;
        // The repository cache is emptied and regrouped by subtitle2 on every call; LinkedHashMap
        // keeps groups in first-seen order.
        cache.clear();
        List all = repo.allResources;
        List copy = new ArrayList(all);
        for (int i = 0; i < copy.size(); i++) {
            JsonResource bean = (JsonResource) copy.get(i);
            // Resources with a null or empty subtitle2 never start a group, so they are left out.
            if (cache.containsKey(bean.subtitle2)) {
                List list = (List) cache.get(bean.subtitle2);
                list.add(bean);
            } else if (!TextUtils.isEmpty(bean.subtitle2)) {
                ArrayList list = new ArrayList();
                list.add(bean);
                cache.put(bean.subtitle2, list);
            }
        }

        String lang = ViewUtils2.getShortLanguage(context);
        if (TextUtils.isEmpty(lang)) {
            lang = Strings.decode("", "");
        }

        List groups = new ArrayList(cache.keySet());
        // Starts from the default group; the loop replaces it with the first group whose name,
        // after the separator, equals the language code.
        List selected = (List) cache.get(Strings.decode("", ""));
        try {
            for (int i = 0; i < groups.size(); i++) {
                String name = (String) groups.get(i);
                // If the separator is absent, indexOf gives -1 and substring(0) keeps the whole
                // name, so a name that is just the language code still matches.
                String tail = name.substring(name.indexOf(Strings.decode("", "")) + 1);
                if (TextUtils.equals(lang, tail)) {
                    // A matching but empty group keeps the default and still ends the search.
                    if (!CollectionUtils.isEmpty((List) cache.get(name))) {
                        selected = (List) cache.get(name);
                    }
                    break;
                }
            }
        } catch (IndexOutOfBoundsException e) {
            Logger2.log(TAG, e.getMessage());
        }

        if (!CollectionUtils.isEmpty(selected)) {
            for (Object obj : selected) {
                ConfigItem item = (ConfigItem) obj;
                // Non-JsonResource items and resources without a payload are skipped. Every kept
                // title goes into existing, so the later pass won't add it again.
                if (item instanceof JsonResource) {
                    JsonResource ef = (JsonResource) item;
                    JsonPayload params = payloadOf(context, ef);
                    if (params != null) {
                        existing.add(params.title);
                        // Finished resources get a full entry with their file path. The rest are
                        // marked disabled, with no subtitle, decoded in code and key in detail.
                        if (ResourceRepository.isTaskComplete(ef)) {
                            String title = params.title;
                            String subtitle = filePathOf(ef);
                            String code = ef.key;
                            int level = ef.type;
                            String name = ef.decoded;
                            EffectConfig cfg = new EffectConfig(title, subtitle, name, code, level, ef);
                            effects.add(cfg);
                        } else {
                            String title = params.title;
                            String code = ef.key;
                            int level = ef.type;
                            EffectConfig cfg = new EffectConfig();
                            cfg.title = title;
                            cfg.code = ef.decoded;
                            cfg.detail = code;
                            cfg.level = level;
                            cfg.enabled = false;
                            cfg.style = ef;
                            effects.add(cfg);
                        }
                    }
                }
            }
        }

        ResourceRepository readyRepo = ResourceRepository.getInstance();
        List ready = readyRepo.enabledResources;
        // Titles are not added to existing in this loop, so two ready resources with the same
        // title both appear.
        for (Object obj : ready) {
            JsonResource ef = (JsonResource) obj;
            JsonPayload params = payloadOf(context, ef);
            if (params == null) continue;
            if (!existing.contains(params.title)) {
                String title = params.title;
                String subtitle = filePathOf(ef);
                String code = ef.key;
                int level = ef.type;
                String name = ef.decoded;
                EffectConfig cfg = new EffectConfig(title, subtitle, name, code, level, ef);
                effects.add(cfg);
            }
        }

        // Order of the result is fixed: defaults, then file and resource entries in the order
        // gathered above.
        resultList.addAll(defaultItems);
        resultList.addAll(effects);
        return resultList;
    }

    /** The resource's name and summary in the app's language (its default entry when there is none). */
    static JsonPayload payloadOf(Context context, JsonResource resource) {
        // Returns null when there is no target or its secondary value is not a Map. The fallback
        // entry is used when the language entry is missing or has an empty title, and may itself
        // be null.
        ConfigHelper names = resource.target;
        if (names == null || !(names.secondary instanceof java.util.Map)) {
            return null;
        }
        java.util.Map byLanguage = (java.util.Map) names.secondary;
        JsonPayload payload = (JsonPayload) byLanguage.get(ViewUtils2.getShortLanguage(context));
        if (payload == null || TextUtils.isEmpty(payload.title)) {
            payload = (JsonPayload) byLanguage.get(Strings.decode("", ""));
        }
        return payload;
    }

    /** Where the resource's file is (or will be) on the device, as ResourceRepository downloads it. */
    static String filePathOf(JsonResource resource) {
        // Path is the resource directory for the key, a separator, then the resource's file name.
        return ListUtils.builderOf(ResourcePaths.getResourceDir(resource.key)).append(Strings.decode("", "")).append(resource.getFileName()).toString();
    }
}
