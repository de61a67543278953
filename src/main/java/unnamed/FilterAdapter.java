/*
 * A RecyclerView adapter that shows a row of filter thumbnails from a list of ResourceItem.
 * Consecutive items of one group are drawn as a strip with rounded outer corners, and the first
 * group is broken into strips of five. setFilters installs the list, and the full onBindViewHolder
 * picks the shape, what is shown for each item type, and the thumbnail source: a bundled drawable,
 * a cached bitmap, or a ThumbnailTask run on a single-thread executor and kept as the image view's
 * tag. setSelectedPosition sends payload notifications, so only the selection visuals are rebound
 * by the three-argument onBindViewHolder. cancelPendingLoads, which release calls, cancels the
 * tasks held in pendingTasks, and only does so on the main thread.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class FilterAdapter extends RecyclerView.Adapter {
    /**
     * Log tag passed to Logger2.debug and ExceptionFactory.appendAndLog in onBindViewHolder; it is
     * set once in the static initializer.
     */
    public static final String EMPTY_TAG;
    public static final ReentrantLock LOCK;

    public boolean selectable;
    public final Context context;

    /**
     * Bitmaps are looked up here by path before any load starts; the same cache is handed to every
     * ThumbnailTask created in onBindViewHolder.
     */
    public final BitmapCache2 thumbnailLoader;
    /**
     * May be null before setFilters is called; getItemCount then reports 0 and getFilterInfo
     * returns null.
     */
    public ArrayList filters;
    /**
     * Chooses the thumbnail mode in onBindViewHolder: when null, bundled drawables or thumbPath
     * images are used; when set, the path is built from lookupDirectory and this bitmap is shown
     * as the placeholder while a load runs.
     */
    public Bitmap filterBitmap;
    public String tagName;

    public String selectedIndicator;
    /**
     * Prefix joined with each item's title through ExceptionFactory.concat to form the thumbnail
     * path while filterBitmap is set.
     */
    public String lookupDirectory;
    /**
     * Four dp converted to pixels once in the constructor; only the outer corners of a strip's
     * first and last items get this radius.
     */
    public final float cornerRadius;

    /**
     * ThumbnailTask objects that cancelPendingLoads cancels and clears; clearStaleTag also removes
     * a task from here when it cancels it.
     */
    public final ArrayList pendingTasks;
    /**
     * A fixed pool of one thread, so thumbnail tasks and the action queued by cancelPendingLoads
     * run one at a time in the order they were submitted.
     */
    public final ExecutorService executor;
    /**
     * Drawable ids indexed by adapter position, not by item; every position below this list's size
     * shows its drawable and never starts a load.
     */
    public final List thumbnailResources;
    public FilterSpec filterSpec;
    public boolean loading;
    /**
     * Adapter index of the selected item; -1 means nothing is selected.
     */
    public int selectedPosition;
    /**
     * Matched against ResourceItem.id in setFilters, not against a list index; -1 means there is
     * no pending selection.
     */
    public int pendingPosition;

    /**
     * context and cache must be non-null, while directory may be null; nothing is selected until
     * setFilters or setSelectedPosition sets a position.
     */
    public FilterAdapter(Context context, BitmapCache2 cache, String directory) {
        Intrinsics.checkNotNullParameter(context, Strings.decode("", ""));
        Intrinsics.checkNotNullParameter(cache, Strings.decode("", ""));
        Strings.decode("", "");
        this.context = context;
        this.filters = null;
        this.filterBitmap = null;
        this.thumbnailLoader = cache;
        this.lookupDirectory = directory;
        this.selectedPosition = -1;
        this.pendingTasks = new ArrayList<>();
        // BackgroundTask2.THREAD_FACTORY builds the single worker thread.
        ExecutorService service = Executors.newFixedThreadPool(1, BackgroundTask2.THREAD_FACTORY);
        Intrinsics.checkNotNullExpressionValue(service, Strings.decode("", ""));
        this.executor = service;
        List drawableIds = DrawableResourceList.drawableIds;
        Intrinsics.checkNotNullExpressionValue(drawableIds, Strings.decode("", ""));
        this.thumbnailResources = drawableIds;
        this.cornerRadius = ViewUtils2.dpToPx(context, 4.0f);
        this.pendingPosition = -1;
    }

    /**
     * Cancels every task in pendingTasks, empties the list, then queues an ActionRunnable2 on the
     * worker thread.
     */
    public final void cancelPendingLoads() {
        // Called from any other thread, this returns at once with nothing cancelled, so
        // pendingTasks is changed here only on the main thread.
        if (!Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
            return;
        }
        ArrayList list = this.pendingTasks;
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object obj = list.get(i);
            i++;
            ((ThumbnailTask) obj).cancel();
        }
        // The list is cleared only after every task has been cancelled, so a later call does not
        // cancel the same tasks again.
        list.clear();
        // The action is queued on the same single thread, so it runs only after any task already
        // running or waiting there.
        ActionRunnable2 action = new ActionRunnable2(this, 24);
        this.executor.submit(action);
    }

    /**
     * Cancels the ThumbnailTask stored as the view's tag when its key does not end with path. For
     * example, key "x/a.png" with path "x/b.png" is cancelled and removed from pendingTasks. It
     * does nothing when the tag is not a ThumbnailTask, when either string is empty, or when the
     * key ends with path.
     */
    public final void clearStaleTag(ShapeableImageView view, String path) {
        Object tag = view.getTag();
        ThumbnailTask task = null;
        if (tag instanceof ThumbnailTask) {
            task = (ThumbnailTask) tag;
        }
        if (task != null) {
            String key = task.key;
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(path) && !StringUtils.endsWith(key, path, false)) {
                task.cancel();
                this.pendingTasks.remove(task);
            }
        }
    }

    /**
     * Returns null instead of throwing when filters is null or position lies outside 0..size-1.
     */
    public final ResourceItem getFilterInfo(int position) {
        ArrayList list = this.filters;
        if (list == null || position < 0 || position >= list.size()) {
            return null;
        }
        ArrayList list2 = this.filters;
        Intrinsics.checkNotNull(list2);
        return (ResourceItem) list2.get(position);
    }

    /** The names FilterEditFragment uses for getFilterInfo / indexOfName / setFilters / setSelectedPosition. */
    public final ResourceItem getItem(int position) {
        return getFilterInfo(position);
    }

    /**
     * Matches the same name-plus-index keys as indexOfName, not a file path.
     */
    public final int indexOfPath(String path) {
        return indexOfName(path);
    }

    public final void setItems(ArrayList filters) {
        setFilters(filters);
    }

    public final void setSelection(int position) {
        setSelectedPosition(position);
    }

    public final BitmapCache2 getThumbnailCache() {
        return thumbnailLoader;
    }

    /** The list goes away: the thumbnail loads still waiting are cancelled. */
    public final void release() {
        cancelPendingLoads();
    }

    /**
     * Returns the first position whose key equals name, ignoring case, or -1 when there is no
     * match or no list. A visible item's key is its name followed by its index, and an index of -1
     * adds nothing: name "Retro" with index 3 gives "Retro3". A hidden item's key is its name
     * alone.
     */
    public final int indexOfName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        ArrayList list = this.filters;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ResourceItem item = (ResourceItem) list.get(i);
                String key;
                if (item.visible) {
                    String name2 = item.name;
                    int index = item.index;
                    Object obj = index != -1 ? Integer.valueOf(index) : "";
                    key = "" + name2 + obj;
                } else {
                    key = item.name;
                }
                if (name.equalsIgnoreCase(key)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Compares title with each item's group field, ignoring case, so the result is the first
     * position of that group; it returns -1 when no group matches or there is no list.
     */
    public final int indexOfTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        ArrayList list = this.filters;
        if (list != null) {
            int i = 0;
            int size = list.size();
            while (i < size) {
                ArrayList list2 = this.filters;
                Intrinsics.checkNotNull(list2);
                if (title.equalsIgnoreCase(((ResourceItem) list2.get(i)).group)) {
                    return i;
                }
                i++;
            }
        }
        return -1;
    }

    /**
     * Returns true when position ends a strip. It is false with no list or a position past the
     * end, and true for the last position. Items of the first group (the group of item 0) end a
     * strip every five positions (4, 9, 14...) while the next item is still in that group; any
     * other item ends one where the next item's group differs. With a first group of 7 items,
     * positions 4 and 6 are ends.
     */
    public final boolean isGroupEnd(ResourceItem filterInfo, int position) {
        Intrinsics.checkNotNullParameter(filterInfo, "filterInfo");
        ArrayList list = this.filters;
        if (list == null || list.size() - 1 < position) {
            return false;
        }
        // position + 1 is always a valid index here, because the last position has already
        // returned true.
        return position == list.size() - 1 || (Intrinsics.areEqual(filterInfo.group, ((ResourceItem) list.get(0)).group) ? (Intrinsics.areEqual(((ResourceItem) list.get(position + 1)).group, ((ResourceItem) list.get(0)).group) ? position % 5 == 4 : !Intrinsics.areEqual(filterInfo.group, ((ResourceItem) list.get(position + 1)).group)) : !Intrinsics.areEqual(filterInfo.group, ((ResourceItem) list.get(position + 1)).group));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        if (position != getItemCount() - 1 && payloads.contains(Strings.decode("", ""))) {
            EffectViewHolder viewHolder = (EffectViewHolder) holder;
            ArrayList list = this.filters;
            Intrinsics.checkNotNull(list);
            ViewUtils.setVisible(viewHolder.imageView, ((ResourceItem) list.get(position)).type == 99);
            boolean selected = position == this.selectedPosition;
            ViewUtils.setFontWeight(viewHolder.titleView, selected);
            // These three view states must match the selection block at the end of the full bind,
            // or a partial rebind and a full one would show a row differently.
            if (position == this.selectedPosition) {
                ViewUtils.setVisible(viewHolder.coverView, true);
                viewHolder.titleView.setSelected(true);
                ViewUtils.setVisible(viewHolder.footerView, true);
                return;
            }
            ViewUtils.setVisible(viewHolder.coverView, false);
            viewHolder.titleView.setSelected(false);
            ViewUtils.setVisible(viewHolder.footerView, false);
            return;
        }
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        EffectViewHolder holder2 = (EffectViewHolder) holder;
        // Drops the task reference left on this recycled view; a new task is tagged only if a load
        // starts further down.
        holder2.maskView.setTag(null);
        ArrayList list = this.filters;
        // filters must be non-null here; the framework only binds positions below getItemCount,
        // which is 0 without a list.
        Intrinsics.checkNotNull(list);
        ResourceItem item = (ResourceItem) list.get(position);

        // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Material ShapeAppearanceModel.Builder defaults: corner treatments, zero corner sizes, edge treatments; the served builder below starts from the same defaults)
        /*
        ShapeModelBuilder builder = new ShapeModelBuilder(0);
        CornerStyle corner = new CornerStyle();
        CornerStyle corner2 = new CornerStyle();
        CornerStyle corner3 = new CornerStyle();
        CornerStyle corner4 = new CornerStyle();
        Dp size1 = new Dp(0.0f);
        Dp size2 = new Dp(0.0f);
        Dp size3 = new Dp(0.0f);
        Dp size4 = new Dp(0.0f);
        AppHolder appHolder1 = new AppHolder(0);
        AppHolder appHolder2 = new AppHolder(0);
        AppHolder appHolder3 = new AppHolder(0);
        AppHolder appHolder4 = new AppHolder(0);
        builder.topLeftCorner = corner;
        builder.topRightCorner = corner2;
        builder.bottomRightCorner = corner3;
        builder.bottomLeftCorner = corner4;
        builder.topEdge = size1;
        builder.rightEdge = size2;
        builder.bottomEdge = size3;
        builder.leftEdge = size4;
        builder.topLeftSize = appHolder1;
        builder.topRightSize = appHolder2;
        builder.bottomRightSize = appHolder3;
        builder.bottomLeftSize = appHolder4;
        */
        com.google.android.material.shape.ShapeAppearanceModel.Builder builder = com.google.android.material.shape.ShapeAppearanceModel.builder();

        ArrayList list2 = this.filters;
        float radius = this.cornerRadius;
        // Mirrors isGroupEnd for strip starts: position 0; in the first group every fifth position
        // (0, 5, 10...); elsewhere any item whose previous item's group differs. Start is tested
        // before end, so a one-item group gets only its left corners rounded. With groups A (7
        // items) and B (1 item), position 7 is a start, so only its left side is rounded.
        if (list2 != null && list2.size() - 1 >= position && (position == 0 || (Intrinsics.areEqual(item.group, ((ResourceItem) list2.get(0)).group) ? position % 5 == 0 : !Intrinsics.areEqual(item.group, ((ResourceItem) list2.get(position - 1)).group)))) {
            builder.setTopLeftCornerSize(radius);
            builder.setBottomLeftCornerSize(radius);
            holder2.titleView.setBackgroundResource(R.drawable.f1);
            holder2.coverView.setBackgroundResource(R.drawable.a29);
        } else if (isGroupEnd(item, position)) {
            builder.setTopRightCornerSize(radius);
            builder.setBottomRightCornerSize(radius);
            holder2.titleView.setBackgroundResource(R.drawable.f2);
            holder2.coverView.setBackgroundResource(R.drawable.a2_);
        } else {
            // Items in the middle of a strip get square corners on all four sides.
            builder.setTopLeftCornerSize(0.0f);
            builder.setTopRightCornerSize(0.0f);
            builder.setBottomRightCornerSize(0.0f);
            builder.setBottomLeftCornerSize(0.0f);
            holder2.titleView.setBackgroundResource(R.drawable.f0);
            holder2.coverView.setBackgroundResource(R.drawable.a28);
        }

        holder2.maskView.setShapeAppearanceModel(builder.build());
        holder2.coverView.setShapeAppearanceModel(builder.build());
        holder2.imageView.setShapeAppearanceModel(builder.build());
        String title = item.getTitle();
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        // The title is upper-cased with the default locale, so the result depends on the device
        // language.
        String upperCase = title.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        holder2.titleView.setText(upperCase);
        ViewUtils.setVisible(holder2.imageView, item.type == 99);
        // Type Integer.MAX_VALUE hides every part of the row, including the title, and leaves an
        // empty slot. Type 99 shows only the title and the image view made visible above. Every
        // other type shows the thumbnail mask and the title.
        if (item.type == Integer.MAX_VALUE) {
            ViewUtils.setVisible(holder2.dividerView, false);
            ViewUtils.setVisible(holder2.contentView, false);
            ViewUtils.setVisible(holder2.iconView, false);
            ViewUtils.setVisible(holder2.badgeIcon, false);
            ViewUtils.setVisible(holder2.maskView, false);
            ViewUtils.setVisible(holder2.titleView, false);
        } else if (item.type == 99) {
            ViewUtils.setVisible(holder2.dividerView, false);
            ViewUtils.setVisible(holder2.contentView, false);
            ViewUtils.setVisible(holder2.iconView, false);
            ViewUtils.setVisible(holder2.badgeIcon, false);
            ViewUtils.setVisible(holder2.titleView, true);
            ViewUtils.setVisible(holder2.maskView, false);
        } else {
            ViewUtils.setVisible(holder2.maskView, true);
            ViewUtils.setVisible(holder2.titleView, true);
            ViewUtils.setVisible(holder2.dividerView, false);
            ViewUtils.setVisible(holder2.iconView, false);
            ViewUtils.setVisible(holder2.contentView, false);
            // The new badge appears only for items flagged isNew, and only while
            // ConfigurationUtils.isOnline returns false.
            ViewUtils.setVisible(holder2.badgeIcon, item.isNew && !ConfigurationUtils.isOnline(this.context));
            if (item.config != null) {
                ResourceRepository repo = ResourceRepository.getInstance();
                String name = item.name;
                int index = item.index;
                // Unlike indexOfName, this key appends the index even when it is -1, so name
                // "Retro" with index -1 gives "Retro-1".
                String taskKey2 = "" + name + index;
                String key2 = item.config != null ? item.config.key : null;

                repo.getClass();
                Integer status1 = ResourceRepository.getCachedTaskId(taskKey2);
                Integer status2 = key2 != null ? ResourceRepository.getCachedTaskId(key2) : null;
                // The item counts as registered when either key has a cached task id, or failing
                // that when either key is registered in ResourceRepository.
                boolean isRegistered = status1 != null || status2 != null;
                if (!isRegistered) {
                    isRegistered = ResourceRepository.isKeyRegistered(taskKey2);
                }
                if (!isRegistered && key2 != null) {
                    isRegistered = ResourceRepository.isKeyRegistered(key2);
                }
                // Logs the item name, both cached ids and the registration result under EMPTY_TAG.
                String message = item.name;
                StringBuilder sb = new StringBuilder();
                ExceptionFactory.appendTo("", "", message, sb);
                sb.append(Strings.decode("", ""));
                sb.append(status1);
                sb.append(Strings.decode("", ""));
                sb.append(status2);
                sb.append(Strings.decode("", ""));
                sb.append(isRegistered);
                Logger2.debug(EMPTY_TAG, sb.toString());
                if (isRegistered) {
                    ViewUtils.setVisible(holder2.contentView, true);
                    // status1 wins over status2, and 0 is used when both are null. Only the value
                    // -1 shows iconView; every other value shows dividerView.
                    int state = status1 != null ? status1.intValue() : status2 != null ? status2.intValue() : 0;
                    if (state == -1) {
                        ViewUtils.setVisible(holder2.dividerView, false);
                        ViewUtils.setVisible(holder2.iconView, true);
                    } else {
                        ViewUtils.setVisible(holder2.dividerView, true);
                        ViewUtils.setVisible(holder2.iconView, false);
                    }
                } else {
                    // CommonCache.instance.getClass(); (only touched the shrinker-removed cache object: CommonCache exists nowhere)
                    CutoutHelper.getConfig().getClass();
                    String excludedTitle = Strings.decode("", "");
                    if (!item.getTitle().equals(excludedTitle)) {
                        String cmp1 = Strings.decode("", "");
                        String itemTitle = item.getTitle();
                        boolean hasPrefix = StringUtils.startsWith(itemTitle, cmp1, false);
                        if (!hasPrefix || item.getTitle().equals(Strings.decode("", "")) || !PathUtils2.exists(item.property.filterSpec.lutPath)) {
                            FilterProperty property = item.property;
                            String cmp2 = Strings.decode("", "");
                            String label = item.getTitle();
                            boolean startsWith = StringUtils.startsWith(label, cmp2, false);
                            if (!startsWith && item.config != null && !item.skipStatusCheck) {
                                ResourceRepository repo2 = ResourceRepository.getInstance();
                                String key3 = item.config.key;
                                int id = item.index;
                                String name2 = "" + key3 + id;
                                repo2.getClass();
                                boolean registered = ResourceRepository.isKeyRegistered(name2);
                                if (!registered) {
                                    if (item.useMask) {
                                        PathUtils2.exists(property.filterSpec.maskPath);
                                    } else {
                                        PathUtils2.exists(property.filterSpec.lutPath + Strings.decode("", ""));
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Without a filter bitmap, positions covered by thumbnailResources use their bundled
            // drawable, and later positions use thumbPath.
            if (this.filterBitmap == null) {
                List list3 = this.thumbnailResources;
                if (position < list3.size()) {
                    holder2.maskView.setImageResource(((Number) list3.get(position)).intValue());
                } else {
                    String path = item.thumbPath;
                    BitmapCache2 cache = this.thumbnailLoader;
                    Bitmap bitmap = cache.get(path);
                    // thumbPath must be non-null here; checkNotNull throws only after the cache
                    // lookup has run.
                    Intrinsics.checkNotNull(path);
                    clearStaleTag(holder2.maskView, path);
                    // On a cache miss the row shows the R.drawable.le placeholder while a
                    // ThumbnailTask, tagged on the view, loads the image on the executor.
                    if (bitmap == null) {
                        holder2.maskView.setImageResource(R.drawable.le);
                        BackgroundTask2 task = new ThumbnailTask(this, holder2.maskView, path, item, this.thumbnailLoader);
                        holder2.maskView.setTag(task);
                        task.executeOnExecutor(this.executor, new Void[0]);
                    }
                    // A cached bitmap is shown only if BitmapUtils.isValid accepts it.
                    if (BitmapUtils.isValid(bitmap)) {
                        holder2.maskView.setImageBitmap(bitmap);
                    }
                }
            } else {
                String path = ExceptionFactory.concat(
                        this.lookupDirectory,
                        item.getTitle()
                );
                if (item.lookupPath != null && item.thumbPath != null) {
                    // An empty lookup path or a directory is checked for its file; a missing file falls back to the thumbnail.
                    boolean lutMissing = false;
                    boolean checkLut = TextUtils.isEmpty(item.property.filterSpec.lutPath);
                    if (!checkLut) {
                        String lutPath = item.property.filterSpec.lutPath;
                        Intrinsics.checkNotNullExpressionValue(lutPath, "getLookupImagePath(...)");
                        String separator = File.separator;
                        Intrinsics.checkNotNullExpressionValue(separator, "separator");
                        // A lookup path that ends with the separator names a directory, so it is
                        // checked below together with the item's file suffix.
                        checkLut = StringSearch.endsWith(lutPath, separator, false);
                    }
                    if (checkLut) {
                        String str = item.property.filterSpec.lutPath;
                        // Local items are checked at the lookup path itself; other items get the
                        // string from Strings.decode added to it first.
                        String postfix = item.isLocal ? "" : Strings.decode("", "");
                        String targetPath = "" + str + postfix;
                        if (!PathUtils2.exists(targetPath)) {
                            path = item.thumbPath;
                            Intrinsics.checkNotNullExpressionValue(path, "getThumbPath(...)");
                            lutMissing = true;
                        }
                    }
                    // When the lookup file exists but the item uses a mask that exists on disk,
                    // the thumbnail path is used as well.
                    if (!lutMissing && item.useMask && PathUtils2.exists(item.property.filterSpec.maskPath)) {
                        path = item.thumbPath;
                        Intrinsics.checkNotNullExpressionValue(path, "getThumbPath(...)");
                    }
                }
                BitmapCache2 cache2 = this.thumbnailLoader;
                Bitmap bitmap2 = cache2.get(path);
                clearStaleTag(holder2.maskView, path);
                // On a miss a load starts only when filterBitmap is valid, with that bitmap shown
                // meanwhile; otherwise the view keeps whatever image it had and no task is
                // created.
                if (bitmap2 == null) {
                    ExceptionFactory.appendAndLog("", "", new StringBuilder(), path, EMPTY_TAG);
                    if (BitmapUtils.isValid(this.filterBitmap)) {
                        holder2.maskView.setImageBitmap(this.filterBitmap);
                        BackgroundTask2 task2 = new ThumbnailTask(this, holder2.maskView, path, item, this.thumbnailLoader);
                        holder2.maskView.setTag(task2);
                        task2.executeOnExecutor(this.executor, new Void[0]);
                    }
                }
                if (BitmapUtils.isValid(bitmap2)) {
                    holder2.maskView.setImageBitmap(bitmap2);
                }
            }

            if (this.selectable && position == this.selectedPosition) {
                ViewUtils.isShowing(holder2.dividerView);
            }
        }

        // Selection visuals are applied last, after the item-type branches, so they hold for every
        // item type.
        if (position == this.selectedPosition) {
            ViewUtils.setVisible(holder2.coverView, true);
            holder2.titleView.setSelected(true);
            ViewUtils.setVisible(holder2.footerView, true);
        } else {
            ViewUtils.setVisible(holder2.coverView, false);
            holder2.titleView.setSelected(false);
            ViewUtils.setVisible(holder2.footerView, false);
        }

        ViewUtils.setFontWeight(holder2.titleView, position == this.selectedPosition);
    }

    @Override
    public final int getItemCount() {
        ArrayList list = this.filters;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * Replaces the list and redraws every row. Only on the first install (no list yet, nothing
     * selected, pendingPosition set) is pendingPosition looked up among item ids and turned into
     * an index: id 42 at index 3 selects position 3. If no id matches, nothing is selected. Later
     * calls keep selectedPosition as an index, even if the new list puts other items there.
     */
    public final void setFilters(ArrayList filters) {
        if (this.filters == null && this.selectedPosition == -1 && this.pendingPosition != -1) {
            ArrayList list = filters;
            int newPos = -1;
            if (list != null) {
                int i = 0;
                int size = list.size();
                while (true) {
                    if (i >= size) {
                        break;
                    }
                    ResourceItem item = (ResourceItem) list.get(i);
                    if (this.pendingPosition == item.id) {
                        newPos = i;
                        break;
                    }
                    i++;
                }
            }
            this.selectedPosition = newPos;
        }
        this.filters = filters;
        notifyDataSetChanged();
    }

    /**
     * Does nothing when position is already selected. Otherwise the old and new positions are
     * notified with the payload that the three-argument onBindViewHolder recognises, and -1 clears
     * the selection. The field is set after the notifications, and RecyclerView rebinds later
     * during layout, so the rebinds see the new value: moving from 2 to 5 rebinds rows 2 and 5.
     */
    public final void setSelectedPosition(int position) {
        int i = this.selectedPosition;
        if (i != position) {
            if (i >= 0) {
                notifyItemChanged(i, Strings.decode("", ""));
            }
            if (position >= 0) {
                notifyItemChanged(position, Strings.decode("", ""));
            }
            this.selectedPosition = position;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bp, parent, false);
        Intrinsics.checkNotNull(view);
        return new EffectViewHolder(view);
    }

    static {
        EMPTY_TAG = Strings.decode("", "");
        LOCK = new ReentrantLock();
    }
}
