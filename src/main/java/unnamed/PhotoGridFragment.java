/*
 * Shows a grid of photo items built from the shared URI list in ItemList. onViewCreated sets up a
 * four-column grid and the adapter. Each onResume and each setUserVisibleHint call runs
 * reloadPhotos, which rebuilds the shared ItemList.uriItems from ItemList.uris, toggles the empty
 * view and pushes the list to the adapter. getStickerItem reads that shared list, while
 * getStickerName reads the adapter's own items. The binding is resolved lazily through
 * bindingDelegate, keyed by the single entry in propertyRefs.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.Iterator;
import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class PhotoGridFragment extends StickerPanel {
    public static final String LOG_TAG = Strings.decode("", "");
    /**
     * Built in the constructor; getBinding casts its value to EmptyListBinding, so it is only used
     * once the view exists.
     */
    public final LazyBinding bindingDelegate;
    /**
     * Null until onViewCreated runs; reloadPhotos does nothing while it is null.
     */
    public PhotoAdapter adapter;
    public static final ConfigMarker[] propertyRefs;

    static {
        KTypeReference ref = new KTypeReference(PhotoGridFragment.class, Strings.decode("", ""), Strings.decode("", ""));
        kotlin.jvm.internal.Reflection.property1(ref);
        propertyRefs = new ConfigMarker[]{ref};
    }

    public PhotoGridFragment() {
        ViewCache viewFactory = new ViewCache(6);
        this.bindingDelegate = new LazyBinding(new ViewBindingFactory(22), viewFactory);
    }

    @Override
    public final String getScreenName() {
        return LOG_TAG;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dl;
    }

    @Override
    public final ParcelableItem getStickerItem(int position) {
        List<ParcelableItem> items = ItemList.uriItems;
        // With three items, positions 0 to 2 return an item, while -1 or 3 return null, as does
        // any position on an empty list.
        return items.isEmpty() || position < 0 || position >= items.size()
                ? null
                : items.get(position);
    }

    @Override
    public final String getStickerName(int position) {
        if (adapter != null) {
            // A missing adapter, an out-of-range position or an absent query parameter all lead to
            // the empty-string fallback.
            ParcelableItem item = ListHelper.getOrNull(position, adapter.getItems());
            if (item != null) {
                this.requireContext();
                String name = item.getUri().getQueryParameter(
                        Strings.decode("", ""));
                if (name != null) {
                    return name;
                }
            }
        }
        return "";
    }

    public final EmptyListBinding getBinding() {
        return (EmptyListBinding) bindingDelegate.getValue(this, propertyRefs[0]);
    }

    public final void reloadPhotos() {
        Logger2.log(LOG_TAG, Strings.decode("", ""));
        if (this.adapter != null) {
            List<ParcelableItem> items = ItemList.uriItems;
            // Cleared in place rather than replaced, so every reader of ItemList.uriItems sees the
            // rebuilt contents.
            items.clear();
            Iterator it = ItemList.uris.iterator();
            while(it.hasNext()) {
                Uri uri = (Uri)it.next();
                // A non-null, valid URI is kept only if it is local. Otherwise it is removed from
                // ItemList.uris through the iterator, which avoids a
                // ConcurrentModificationException during the loop.
                if (uri != null && PathUtils2.isValid(uri.toString())) {
                    if (PathUtils2.isLocal(uri)) {
                        items.add(ItemFactory.create(uri));
                    } else {
                        it.remove();
                    }
                } else {
                    items.add(ItemFactory.create(uri));
                }
            }

            // The empty view is visible exactly when the rebuilt list has no items.
            ViewUtils.setVisible(getBinding().emptyView, items.isEmpty());
            PhotoAdapter currentAdapter = this.adapter;
            List itemsList = currentAdapter != null ? currentAdapter.getItems() : null;
            // Logs the rebuilt list next to the adapter's current items before they are replaced.
            Logger2.log(
                    LOG_TAG,
                    Strings.decode(
                    "",
                    "")
                            + items
                            + Strings.decode("", "")
                            + itemsList
            );

            PhotoAdapter targetAdapter = this.adapter;
            if (targetAdapter != null) {
                targetAdapter.updateItems(items);
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Logger2.log(LOG_TAG, Strings.decode("", ""));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads on each resume so the grid reflects changes made to ItemList.uris while the
        // fragment was away.
        this.reloadPhotos();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Logger2.log(LOG_TAG, Strings.decode("", ""));
        // Four columns, matching the span count of 4 given to the spacing decoration, which uses a
        // 10dp gap converted to pixels.
        GridLayoutManager layout = new GridLayoutManager(this.requireContext(), 4);
        this.getBinding().recyclerView.setLayoutManager(layout);
        EmptyListBinding binding = this.getBinding();
        GridSpacingDecoration decoration = new GridSpacingDecoration(4, ViewUtils2.dpToPx(this.requireContext(), 10.0F));
        binding.recyclerView.addItemDecoration(decoration);
        PhotoAdapter photoAdapter = new PhotoAdapter();
        photoAdapter.clickListener = new AdapterCallback(this, 17);
        // Assigned before it is attached, so later reloadPhotos calls pass the null check and fill
        // it.
        this.adapter = photoAdapter;
        this.getBinding().recyclerView.setAdapter(this.adapter);
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // If this runs before onViewCreated, the adapter is still null and the reload returns
        // without work.
        this.reloadPhotos();
    }
}
