/*
 * Builds lists of CacheEntry items from the packs enabled in ResourceRepository, from JSON read
 * from assets, and from a raw resource. buildCategories groups each pack's numbered entries into
 * an ItemGroup, loadItemsFromAssets returns one flat sorted list, and loadRawItems returns a
 * library group and a category group. Saved sort values are read from shared preferences and then
 * removed, so they apply to a single build. When no packs are enabled, a call requests a
 * background refresh and carries on with the empty snapshot. The two lookup helpers scan a built
 * list for an entry whose resource key matches.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/**
 * Holds only static members; being abstract it cannot be instantiated, and its methods use the
 * Context only for assets, resources and preferences.
 */
public abstract class TemplateLoader {
    /**
     * Arrays.asList gives a fixed-size list of 11 strings: set works, but add or remove throws
     * UnsupportedOperationException.
     */
    public final static List shortKeys = Arrays.asList(
            Ac.j("", ""),
            Ac.j("", ""),
            Ac.j("", ""),
            Ac.j("", ""),
            Ac.j("", ""),
            Ac.j("", ""),
            Ac.j("", ""),
            Ac.j("", ""),
            Ac.j("", ""),
            Ac.j("", ""),
            Ac.j("", "")
    );

    /**
     * Same fixed-size form as shortKeys, holding 14 strings.
     */
    public final static List longKeys = Arrays.asList(
            Ac.j("", ""),
            Ac.j("", ""),
            Ac.j("", ""),
            Ac.j("", ""),
            Ac.j("", ""),
            Ac.j("", ""),
            Ac.j("", ""),
            Ac.j("", ""),
            Ac.j("", ""),
            Ac.j("", ""),
            Ac.j("", ""),
            Ac.j("", ""),
            Ac.j("", ""),
            Ac.j("", "")
    );

    /**
     * Builds one ItemGroup per enabled pack, in repository order, each holding a leading blank
     * entry followed by entries numbered 1 to count. An entry with a nonzero widths value is moved
     * into category.items instead, but only when category and its items are non-null. As side
     * effects, a pack's needsDownload flag may be set and saved sort values are consumed from
     * preferences.
     */
    public static ArrayList buildCategories(Context context, ItemGroup category) {
        // Copies the repository list so that later changes to it do not affect this pass.
        ArrayList customFonts = new ArrayList(ResourceRepository.getInstance().enabledPacks);
        Logger4.log(Ac.j("", ""), Ac.j("", "") + customFonts.size());
        // The refresh is not awaited, so an empty snapshot makes this call return an empty list.
        if (customFonts.isEmpty()) {
            ResourceRepository.getInstance().refreshAsync(false);
        }
        ArrayList items;
        items = new ArrayList();

        // pos numbers entries across all packs without resetting, so the first entry gets 24, the
        // next 25, and so on. index gives each pack its section number: 11 for the first pack, 12
        // for the second.
        int pos = 23;
        int index = 10;
        boolean passByProduct = false;
        Iterator it = customFonts.iterator();
        while (it.hasNext()) {
            FontPackItem fontItem = (FontPackItem) it.next();
            index++;
            ItemGroup itemCategory = new ItemGroup();
            itemCategory.title = fontItem.tag;
            itemCategory.key = fontItem.key;

            // Also reused as the saved state of the items below
            int sortOrder = FileUtils.getPrefs(context).getInt(itemCategory.key, -1);
            // -1 means nothing is saved, so the pack's defaultValue is used. The saved value is
            // removed on the next step, so a later call sees only the default unless the value is
            // saved again.
            if (sortOrder == -1) {
                sortOrder = fontItem.defaultValue;
            }
            itemCategory.id = sortOrder;
            FileUtils.removePref(context, fontItem.key);

            ArrayList fonts = new ArrayList();

            // Placeholder at position 0 of every pack's list; real entries follow from position 1.
            CacheEntry fontItemDummy = new CacheEntry();
            fonts.add(fontItemDummy);

            String fontDir = ResourcePaths.getFileDirectory(fontItem.key);

            SharedPreferences preferences = PrefsStore.getPreferences(context);
            // Read once per pack. When the pack-level marker is present, each entry below gets its
            // own marker written if it does not already have one.
            boolean emulatorMode = preferences != null && preferences.contains(fontItem.key + Ac.j("", ""));
            // Entries are 1-based, and the pack arrays (frames, labels, offsets, heights, widths)
            // are read at i - 1. Any array that is used must therefore hold at least count
            // elements, or the loop throws ArrayIndexOutOfBoundsException.
            for (int i = 1; i <= fontItem.count; i++) {
                CacheEntry font = new CacheEntry();
                font.groupName = itemCategory.title;

                Color.parseColor(fontItem.category);

                Color.parseColor(fontItem.name);

                FilterResource fontRes = font.property.resource;
                fontRes.id = fontItem.baseName + Ac.j("", "") + i;

                font.setBaseName(fontItem.baseName + Ac.j("", "") + i);
                font.sourcePath = fontItem.path;
                if (null != fontItem.path) {
                    font.property.flagged = true;
                }
                font.kind = 1;
                // Pre-increment, so the first entry of the first pack gets position 24.
                ++pos;
                font.position = pos;

                // findItemByName and indexOfItemByName match against this resource key.
                font.property.resource.key = MiscUtils2.appendInt(i, fontItem.key, new StringBuilder());
                String recentSyncTimestampKey = AppendHelper.appendAll(BundleUtils.pathBuilder(MiscUtils2.appendInt(i, fontItem.key, new StringBuilder())), "", "");
                FileUtils.getPrefs(context).getLong(recentSyncTimestampKey, -1L);
                font.index = i;

                font.path = AppendHelper.buildPath("", "", BundleUtils.pathBuilder(fontDir), i);

                FilterProperty props = font.property;
                if (null != props) {
                    props.filePath = font.path;
                }

                if (emulatorMode) {
                    SharedPreferences itemPreferences = PrefsStore.getPreferences(context);
                    if (itemPreferences == null || !itemPreferences.contains(fontItem.key + i + Ac.j("", ""))) {
                        String markKey = MiscUtils2.appendInt(i, fontItem.key, new StringBuilder());
                        if (!TextUtils.isEmpty(markKey)) {
                            PrefsStore.getPreferences(context).edit()
                                    .putBoolean(AppendHelper.newBuilder(markKey).append(Ac.j("", "")).toString(), true).apply();
                        }
                    }
                }
                // enabled2 turns on range data, copied per entry from the pack arrays, and points
                // the resource state at the entry's file path before resetting that state.
                if (fontItem.enabled2) {
                    font.hasRange = true;
                    font.frame = fontItem.frames[i - 1];
                    font.label = fontItem.labels[i - 1];
                    font.offset = fontItem.offsets[i - 1];

                    String path = AppendHelper.buildPath("", "", BundleUtils.pathBuilder(fontDir), i);

                    font.property.resource.path = path;
                    font.property.resource.state.sourceUri = UriUtils.toUri(path);
                    font.property.resource.state.reset();
                }
                // The thumbnail source is chosen in this order: the pack description, then an
                // existing local file in the pack directory, then a built path. The last case also
                // sets needsDownload on the shared pack object.
                if (!TextUtils.isEmpty(fontItem.description)) {
                    font.property.resource.thumbPath = fontItem.description;
                } else if (new File(fontDir, fontItem.key + i + Ac.j("", "")).exists()) {
                    font.property.resource.thumbPath = BundleUtils.pathBuilder(fontDir).append(Ac.j("", "")).append(fontItem.key).append(i)
                            .append(Ac.j("", "")).toString();
                } else {
                    fontItem.needsDownload = true;
                    font.property.resource.thumbPath = MiscUtils2.appendInt(i, fontItem.key, BundleUtils.pathBuilder(fontDir).append(Ac.j("", "")));
                }

                font.property.resource.typeName = fontItem.type2;

                // With heights, visibility is set per entry (a value of 1 or 2 shows it). An entry
                // whose height value differs from the pack type gets its own cache key and is
                // marked not downloadable. For example, type 2 with heights {2, 0} gives entry 1
                // the pack key and entry 2 the pack key followed by 2. Without heights, every
                // entry shares the pack's visibility and key.
                if (null != fontItem.heights) {

                    boolean visible;
                    visible = (fontItem.heights[i - 1] == 2 || fontItem.heights[i - 1] == 1);
                    font.setVisible(visible);

                    if (fontItem.heights[i - 1] == fontItem.type) {
                        font.setCacheKey(fontItem.key);
                    } else {
                        font.setCacheKey(fontItem.key + i);
                        font.downloadable = false;
                    }
                } else {
                    boolean visible = (fontItem.type == 2 || fontItem.type == 1);
                    font.setVisible(visible);
                    font.setCacheKey(fontItem.key);
                }

                // A nonzero widths value moves the entry out of the pack's group into
                // category.items, with section 1 and its own cache key. Its saved value is read
                // from preferences under that key, defaults to the widths value, and is removed
                // after reading.
                if (null != fontItem.widths && 0 != fontItem.widths[i - 1] && null != category && null != category.items) {
                    font.setSection(1);
                    font.setCacheKey(fontItem.key + i);
                    font.downloadable = false;

                    String productKey = fontItem.key + i;
                    boolean purchased;
                    if (TextUtils.isEmpty(productKey)) {
                        purchased = false;
                    } else {
                        purchased = PrefsStore.getPreferences(context).getBoolean(productKey + Ac.j("", ""), false);
                    }
                    // A purchased moved entry in any pack causes the single marker write that runs
                    // after all packs are processed.
                    if (purchased) {
                        passByProduct = true;
                    }

                    sortOrder = FileUtils.getPrefs(context).getInt(font.cacheKey, -1);
                    if (sortOrder == -1) {
                        sortOrder = fontItem.widths[i - 1];
                    }

                    FileUtils.removePref(AppContextHolder.getAppContext(), font.cacheKey);

                    font.savedState = sortOrder;
                    category.items.add(font);
                } else {
                    // Entries that stay in the pack's own list take the pack's section number (11,
                    // 12, ...), while moved entries get 1.
                    font.setSection(index);
                    if (null == fontItem.heights) {
                        font.setCacheKey(fontItem.key);
                    }
                    // For example, if the group value was 5 and entry 2 was moved with widths[1] =
                    // 8 and nothing saved, later entries kept in this pack get 8 here.
                    font.savedState = sortOrder;
                    fonts.add(font);
                }

                // Every entry references its pack, which also carries any needsDownload change
                // made above.
                font.pack = fontItem;
            }

            itemCategory.items = fonts;
            items.add(itemCategory);
        }


        // The check before writing leaves an existing marker untouched.
        if (passByProduct) {
            SharedPreferences preferences = PrefsStore.getPreferences(context);
            if (preferences == null || !preferences.contains(Ac.j("", ""))) {
                String markKey = Ac.j("", "");
                if (!TextUtils.isEmpty(markKey)) {
                    PrefsStore.getPreferences(context).edit()
                            .putBoolean(AppendHelper.newBuilder(markKey).append(Ac.j("", "")).toString(), true).apply();
                }
            }
        }
        // Each group's list starts with the placeholder, even when all of the pack's entries were
        // moved to category.
        return items;
    }

    /**
     * Scans in order and returns the first entry whose resource key equals key; null elements are
     * skipped. A null or empty list, or an empty key, is logged and returns null. Every element
     * must be a CacheEntry, or the cast throws ClassCastException.
     */
    public static CacheEntry findItemByName(String key, ArrayList items) {
        if (null == items || 0 == items.size() || TextUtils.isEmpty(key)) {
            Logger4.log(Ac.j("", ""), Ac.j("", "") + key);
            return null;
        }

        for (int i = 0; i < items.size(); i++) {
            CacheEntry font = (CacheEntry) items.get(i);
            if (null != font && TextUtils.equals(font.property.resource.key, key)) {
                return font;
            }
        }
        return null;
    }

    /**
     * Matches exactly as findItemByName does, but returns the position. It returns -1 when nothing
     * matches or when the input is null or empty.
     */
    public static int indexOfItemByName(String key, ArrayList items) {
        if (null == items || 0 == items.size() || TextUtils.isEmpty(key)) {
            Logger4.log(Ac.j("", ""), Ac.j("", "") + key);
            return -1;
        }

        for (int i = 0; i < items.size(); i++) {
            CacheEntry font = (CacheEntry) items.get(i);
            if (null != font && TextUtils.equals(font.property.resource.key, key)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Returns one flat list: default items parsed from an asset, items from a second asset
     * appended only when there are more than two, and one entry per numbered item of every enabled
     * pack. The list is sorted by IntComparator(7). Unlike buildCategories, pack entries here are
     * not grouped or moved, and they take no values from preferences.
     */
    public static ArrayList loadItemsFromAssets(Context context) {

        ArrayList fonts = new ArrayList();
        ArrayList defaultFonts = null;
        // If anything in this block throws, the catch sets defaultFonts to null. That drops every
        // default item, including those already parsed, and leaves only pack entries.
        final String source = MiscUtils.getAllJson(context.getAssets(), Ac.j("", ""));
        try {
            final JSONArray jsonArr = new JSONArray(source);
            // An empty array leaves defaultFonts null, so the second asset is not read either.
            if (jsonArr.length() > 0) {
                defaultFonts = new ArrayList(jsonArr.length());
                for (int i = 0; i < jsonArr.length(); ++i) {
                    JSONObject jsonObject = jsonArr.getJSONObject(i);
                    CacheEntry item = TemplateParser.parseLegacyItem(jsonObject);
                    if (null != item) {
                        // Kind 4 items get a synthetic downloadable pack of four items, type 2,
                        // built here rather than taken from the repository.
                        if (item.kind == 4) {
                            boolean hasMediaTek = false;
                            if (Build.HARDWARE.matches("")) {
                                Logger4.logWithLevel(3, "Utils", "MediaTek platform");
                                hasMediaTek = true;
                            }
                            // Such items are skipped entirely on API level 27 when the hardware
                            // check above matches.
                            if (hasMediaTek && 27 == Build.VERSION.SDK_INT) {
                                continue;
                            } else {
                                FontPackItem pack = new FontPackItem();
                                pack.type = 2;
                                pack.count = 4;
                                pack.needsDownload = true;
                                pack.sourceKey = ResourcePaths.BASE_URL + Ac.j("", "");
                                pack.thumbUrl = ResourcePaths.BASE_URL + Ac.j("", "");
                                ResourceMap resourceMap = new ResourceMap();
                                resourceMap.secondary = new HashMap();

                                LocalizedText localized = new LocalizedText();
                                localized.title = Ac.j("", "");
                                ((HashMap) resourceMap.secondary).put(Ac.j("", ""), localized);
                                pack.resourceMap = resourceMap;

                                String macroName = ResourcePaths.getFileDirectory(Ac.j("", ""));
                                pack.path = item.sourcePath;
                                // The key is the text after the last occurrence of the separator,
                                // or the whole path when the separator is absent. sourcePath must
                                // be non-null.
                                int pos = pack.path.lastIndexOf(Ac.j("", ""));
                                pack.key = pos >= 0 ? pack.path.substring(pos + 1) : pack.path;
                                // The index is the slug's last character parsed as a number, so a
                                // slug ending in 3 gives 3. A non-digit last character throws
                                // NumberFormatException, and the catch below then drops every
                                // default item.
                                item.index = Integer.parseInt(item.getSlug().substring(item.getSlug().length() - 1));

                                item.property.resource.label = macroName + Ac.j("", "") + item.index;
                                item.setCacheKey(pack.key);
                                item.pack = pack;

                                item.setVisible(true);
                                item.groupName = Ac.j("", "");
                            }
                        } else {
                            if (TextUtils.isEmpty(item.groupName)) {
                                item.groupName = Ac.j("", "");
                            }
                            // Offline items that are ready get a one-item pack of type 3 whose
                            // path is a prefix followed by the slug.
                            if (item.offline && item.ready) {
                                FontPackItem font = new FontPackItem();
                                font.type = 3;
                                font.count = 1;
                                font.path = Ac.j("", "") + item.getSlug();
                                item.pack = font;
                            }
                        }

                        defaultFonts.add(item);
                    }
                }
            }

        } catch (Exception ignored) {
            ignored.printStackTrace();
            defaultFonts = null;
        }


        // The snapshot is taken after the assets are parsed. If it is empty, it requests a refresh
        // and contributes no entries.
        ArrayList enabledFonts = new ArrayList(ResourceRepository.getInstance().enabledPacks);

        if (enabledFonts.isEmpty()) {
            ResourceRepository.getInstance().refreshAsync(false);
        }

        ArrayList fontList = new ArrayList();
        // The counters start from the same values as in buildCategories, so the first pack entry
        // gets position 24 and kind 11.
        int pos = 23;
        int index = 10;
        for (int i = 0, size = enabledFonts.size(); i < size; i++) {
            FontPackItem fontItem = (FontPackItem) enabledFonts.get(i);
            ++index;
            String fontDir = ResourcePaths.getFileDirectory(fontItem.key);

            for (int j = 1; j <= fontItem.count; j++) {
                CacheEntry entry = new CacheEntry();
                entry.groupName = fontItem.tag;

                Color.parseColor(fontItem.category);

                Color.parseColor(fontItem.name);

                entry.property.resource.id = MiscUtils2.appendInt(j, fontItem.baseName, new StringBuilder());

                entry.setBaseName(fontItem.baseName + j);
                entry.setCacheKey(fontItem.key);
                entry.sourcePath = fontItem.path;
                if (null != fontItem.path) {
                    entry.property.flagged = true;
                }
                // kind holds the pack's section number here, whereas buildCategories sets it to 1.
                entry.kind = index;
                ++pos;
                entry.position = pos;
                entry.savedState = fontItem.defaultValue;
                // The resource key is the running position as text, for example "24" for the first
                // entry, not the pack-based key that buildCategories builds. A lookup by key
                // therefore depends on which method built the list.
                entry.property.resource.key = String.valueOf(pos);
                entry.index = j;

                entry.path = AppendHelper.buildPath("", "", BundleUtils.pathBuilder(fontDir), j);

                FilterProperty props = entry.property;
                if (null != props) {
                    props.filePath = entry.path;
                }
                CacheEntry item = entry;

                // When count2 is 1, both altKey and the thumbnail use a built path, and extraKey
                // joins prefix, sourceKey and the item number. Range data and the local-file check
                // are skipped in that case.
                if (fontItem.count2 == 1) {
                    item.property.resource.altKey = MiscUtils2.appendInt(j, fontItem.key, BundleUtils.pathBuilder(fontDir).append(Ac.j("", "")));
                    item.property.resource.thumbPath = item.property.resource.altKey;
                    item.extraKey = fontItem.prefix + fontItem.sourceKey + j + Ac.j("", "");
                } else {
                    if (fontItem.enabled2) {
                        item.hasRange = true;
                        item.frame = fontItem.frames[j - 1];
                        item.label = fontItem.labels[j - 1];
                        item.offset = fontItem.offsets[j - 1];

                        String path = AppendHelper.buildPath("", "", BundleUtils.pathBuilder(fontDir), j);
                        item.property.resource.path = path;
                        item.property.resource.state.sourceUri = UriUtils.toUri(path);
                        item.property.resource.state.reset();
                    }

                    if (!TextUtils.isEmpty(fontItem.description)) {
                        item.property.resource.thumbPath = fontItem.description;
                    } else if (new File(fontDir, fontItem.key + j + Ac.j("", "")).exists()) {
                        item.property.resource.thumbPath = BundleUtils.pathBuilder(fontDir).append(Ac.j("", "")).append(fontItem.key).append(j)
                                .append(Ac.j("", "")).toString();
                    } else {
                        fontItem.needsDownload = true;
                        item.property.resource.thumbPath = MiscUtils2.appendInt(j, fontItem.key, BundleUtils.pathBuilder(fontDir).append(Ac.j("", "")));
                    }
                }

                item.property.resource.typeName = fontItem.type2;

                // Visibility follows the same rule as in buildCategories, but every entry keeps
                // the pack key as its cache key.
                if (null != fontItem.heights) {
                    boolean visible = (fontItem.heights[j - 1] == 2 || fontItem.heights[j - 1] == 1);
                    item.setVisible(visible);
                } else {
                    boolean visible = (fontItem.type == 2 || fontItem.type == 1);
                    item.setVisible(visible);
                }

                item.pack = fontItem;
                fontList.add(entry);

            }
        }

        // The second asset is parsed with parseItem rather than parseLegacyItem, and it is read
        // only when the first asset produced items.
        if (null != defaultFonts && defaultFonts.size() > 0) {
            final String oldStr = MiscUtils.getAllJson(context.getAssets(), Ac.j("", ""));
            ArrayList preItems = TextUtils.isEmpty(oldStr) ? null : new ArrayList(100);
            if (null != preItems) {
                // A JSON error here keeps the items parsed before it.
                try {
                    final JSONArray jsonArr = new JSONArray(oldStr);
                    if (jsonArr.length() > 0) {
                        for (int i = 0; i < jsonArr.length(); i++) {
                            CacheEntry item = TemplateParser.parseItem(jsonArr.getJSONObject(i));
                            if (null == item) {
                                continue;
                            }
                            if (TextUtils.isEmpty(item.groupName)) {
                                item.groupName = Ac.j("", "");
                            }
                            preItems.add(item);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // At least three items are required; with two or fewer, the whole second asset is
            // ignored.
            if (null != preItems && preItems.size() > 2) {
                defaultFonts.addAll(preItems);
            }
        }

        if (null != defaultFonts && defaultFonts.size() > 0) {
            fonts.addAll(defaultFonts);
        }

        if (fontList.size() > 0) {
            fonts.addAll(fontList);
        }

        // Collections.sort is stable, so entries with equal sort values keep their insertion
        // order: defaults first, then second-asset items, then pack entries.
        Collections.sort(fonts, Comparator.comparingInt(new IntComparator(7)));

        return fonts;
    }

    /**
     * Parses the raw resource into exactly two groups. The library group has id -999 and a title
     * from a string resource; the category group's id is a saved preference value, or -9 when none
     * is saved. Returns null when the array is empty or when any step throws, including reading
     * and parsing.
     */
    public static ArrayList loadRawItems(Context context) {
        final String jsonStr = readRawResource(context, R.raw.d);

        ArrayList defaultFonts = new ArrayList();

        try {
            final JSONArray jsonArr = new JSONArray(jsonStr);
            if (jsonArr.length() > 0) {
                ArrayList libraryFonts = new ArrayList(jsonArr.length());
                ArrayList categoryFonts = new ArrayList(jsonArr.length());


                ItemGroup library = new ItemGroup();
                library.key = Ac.j("", "");
                library.title = AppContextHolder.getAppContext().getString(R.string.ov);
                library.id = -999;
                ItemGroup category = new ItemGroup();
                category.key = Ac.j("", "");
                category.title = Ac.j("", "");
                String storeSortKey = Ac.j("", "");
                // Read before the removal below; -1 means nothing is saved.
                category.id = FileUtils.getPrefs(AppContextHolder.getAppContext()).getInt(storeSortKey, -1);
                if (category.id == -1) {
                    category.id = -9;
                }

                FileUtils.removePref(AppContextHolder.getAppContext(), Ac.j("", ""));
                for (int i = 0; i < jsonArr.length(); ++i) {
                    JSONObject jsonObject = jsonArr.getJSONObject(i);
                    CacheEntry item = TemplateParser.parseLegacyItem(jsonObject);
                    if (null == item) {
                        continue;
                    }

                    // Kind 4 items get a synthetic pack as in loadItemsFromAssets, but they keep
                    // the index from the parsed item instead of reading it from the slug.
                    if (item.kind == 4) {

                        boolean hasMediaTek = false;
                        if (Build.HARDWARE.matches("")) {
                            Logger4.logWithLevel(3, "Utils", "MediaTek platform");
                            hasMediaTek = true;
                        }
                        if (hasMediaTek && 27 == Build.VERSION.SDK_INT) {
                            continue;
                        }

                        FontPackItem font1 = new FontPackItem();
                        font1.type = 2;
                        font1.count = 4;
                        font1.needsDownload = true;

                        font1.sourceKey = ResourcePaths.BASE_URL + Ac.j("", "");
                        font1.thumbUrl = ResourcePaths.BASE_URL + Ac.j("", "");
                        ResourceMap resourceMap = new ResourceMap();
                        resourceMap.secondary = new HashMap();

                        LocalizedText localized = new LocalizedText();
                        localized.title = Ac.j("", "");
                        localized.iconUrl = Ac.j("", "");
                        ((HashMap) resourceMap.secondary).put(Ac.j("", ""), localized);
                        font1.resourceMap = resourceMap;

                        String macroName = ResourcePaths.getFileDirectory(Ac.j("", ""));
                        font1.path = item.sourcePath;
                        int pos = font1.path.lastIndexOf(Ac.j("", ""));
                        font1.key = pos >= 0 ? font1.path.substring(pos + 1) : font1.path;

                        item.property.resource.label = macroName + Ac.j("", "") + item.index;
                        item.pack = font1;

                        item.setVisible(true);

                        // This field decides the group. With it, the item goes to library with its
                        // own cache key (the category key plus the index), section 1, and a saved
                        // value taken from preferences or else from the field's int. Without it,
                        // the item goes to category and shares the category key. getInt throws
                        // when the field is not an int, which makes the whole method return null.
                        if (jsonObject.has(Ac.j("", ""))) {
                            item.setCacheKey(category.key + item.index);
                            item.downloadable = false;

                            int sortActionDetailKey = FileUtils.getPrefs(AppContextHolder.getAppContext()).getInt(item.cacheKey, -1);
                            item.savedState = sortActionDetailKey == -1 ? jsonObject.getInt(Ac.j("", "")) : sortActionDetailKey;

                            item.groupName = library.title;
                            item.setSection(1);
                            FileUtils.removePref(AppContextHolder.getAppContext(), item.cacheKey);
                            libraryFonts.add(item);
                        } else {
                            item.setCacheKey(category.key);
                            item.groupName = category.title;
                            categoryFonts.add(item);
                        }
                    } else {
                        item.groupName = library.title;
                        // Items of other kinds join library, and any stored network entry under
                        // their resource key is deleted.
                        if (NetworkUtils.hasEntry(AppContextHolder.getAppContext(), item.property.resource.key)) {
                            NetworkUtils.removeEntry(AppContextHolder.getAppContext(), item.property.resource.key);
                        }
                        libraryFonts.add(item);
                    }
                }

                // Sorting happens before the extra entry is inserted, so that entry stays at
                // position 1 whatever the order.
                libraryFonts.sort(new ItemComparator2(2));

                CacheEntry bottomLine = new CacheEntry(0);
                bottomLine.property = new FilterProperty();
                bottomLine.downloadable = true;
                bottomLine.kind = 4;
                // add at position 1 needs at least one library item. With none it throws
                // IndexOutOfBoundsException, which is caught below, and the method returns null.
                libraryFonts.add(1, bottomLine);

                library.items = libraryFonts;
                defaultFonts.add(library);


                // The category list always starts with a blank entry, even when no item was added
                // to it.
                categoryFonts.add(0, new CacheEntry());
                category.items = categoryFonts;
                defaultFonts.add(category);
                return defaultFonts;
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        return null;
    }

    /**
     * Joins lines without separators, so lines "a", "b", "", "c" yield "ab". End of stream also
     * ends the loop, because readLine returns null and TextUtils.isEmpty(null) is true. Any
     * exception returns null, which loadRawItems then hands to JSON parsing.
     */
    public static String readRawResource(Context context, int resId) {
        try {
            InputStreamReader inputStreamReader = new InputStreamReader(context.getResources().openRawResource(resId));
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder builder = new StringBuilder();
            String line;
            // Reading stops at the first empty line
            while (!TextUtils.isEmpty((line = bufferedReader.readLine()))) {
                builder.append(line);
            }
            return builder.toString();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return null;
    }
}
