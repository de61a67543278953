/*
 * Builds a seven-column grid of emoji grouped by section and lets a tap place an emoji on the
 * canvas. onViewCreated walks SectionRegistry.sections and flattens each section into one header
 * item (type 1) followed by one item per entry (type 0). It then attaches an adapter that maps
 * each type to its own layout. The adapter is also kept in a field so getStickerItem can turn a
 * grid position back into its item. onDestroyView clears that field, after which every lookup
 * returns null.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class CategoryGridFragment extends StickerPanel {
    public static final String TAG = StringDecoder.decode("", "");

    public MediaItemAdapter adapter;

    @Override // unnamed.StickerPanel
    public final String getScreenName() {
        return TAG;
    }

    @Override // unnamed.StickerPanel
    public final int getLayoutId() {
        return R.layout.e5;
    }

    @Override // unnamed.StickerPanel
    public final ParcelableItem getStickerItem(int n) {
        // the items the grid shows (section headers and emoji)
        List items = this.adapter != null ? this.adapter.getData() : new ArrayList();
        // Out-of-range positions return null, and so does every position once onDestroyView has
        // cleared the adapter, because the list is then empty.
        if (n >= 0 && n < items.size()) {
            return (ParcelableItem) items.get(n);
        }
        return null;
    }

    @Override // unnamed.StickerPanel
    public final String getStickerName(int n) {
        return StringDecoder.decode("", "");
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.adapter != null) {
            // Dropping the reference stops the fragment from holding the destroyed view's adapter;
            // getStickerItem falls back to an empty list from here on.
            this.adapter = null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        View findViewById = view.findViewById(R.id.n6);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        RecyclerView recyclerView = (RecyclerView) findViewById;
        ArrayList items = new ArrayList();

        // Positions follow the map's iteration order. For example, a first section with 3 entries
        // puts its header at 0, the entries at 1 to 3 and the next header at 4.
        for (Map.Entry<Integer, List<String>> entry : ((Map<Integer, List<String>>) SectionRegistry.sections).entrySet()) {
            int nameResId = entry.getKey();
            List<String> entries = entry.getValue();
            Object creator = UriItem.CREATOR;

            // Section header (view type 1)
            String title = getString(nameResId);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            // The header text comes from the string resource the map key names.
            items.add(new UriItem(1, title));
            // Section entries (view type 0)
            for (String url : entries) {
                items.add(new UriItem(0, url));
            }
        }

        Context context = requireContext();
        int spanCount = 7;
        // The lookup receives the fragment itself, so any per-position span decision can consult
        // its items.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        gridLayoutManager.setSpanSizeLookup(new SpanSizeLookupImpl(this));
        recyclerView.setLayoutManager(gridLayoutManager);
        StringDecoder.decode("", "");

        MediaItemAdapter adapter2 = new MediaItemAdapter(items, 1);
        // These type numbers must match the ones given to UriItem above; an item whose type has no
        // layout here would have nothing to inflate.
        adapter2.addItemType(0, R.layout.fc);
        adapter2.addItemType(1, R.layout.fb);
        // a tap on an emoji puts it on the canvas (section headers do nothing), as DispatchingCallback's grid kind does
        adapter2.setOnItemClickListener((adapter, itemView, position) -> {
            // The cast holds because every item built above is a UriItem.
            UriItem model = (UriItem) adapter.getItem(position);
            if (model.getItemType() == 0) {
                // The position counts headers too, so it matches the index getStickerItem uses.
                addStickerToCanvas(position, model);
            }
        });
        // The field is set before the adapter is attached, so lookups work as soon as the grid
        // appears.
        this.adapter = adapter2;
        recyclerView.setAdapter(adapter2);
    }
}
