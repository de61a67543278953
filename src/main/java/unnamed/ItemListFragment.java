/*
 * Shows one vertical list, built once in onViewCreated from fixed rows and from several sources:
 * face items, frame configs that have a package id, items of the background groups, and two
 * ConfigItem snapshots. Each source becomes NamedVersion rows with its own type number, and
 * sources are separated by an empty row of type -1. A click on the view with id sj removes this
 * fragment from the parent fragment manager, provided the fragment is still attached and the click
 * guard allows it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class ItemListFragment extends BaseFragment implements View.OnClickListener {
    public final ClickListenerHost scrollListener;
    public ItemListAdapter adapter;
    public View actionView;
    public TextView titleView;
    public RecyclerView recyclerView;
    public static final String tag = StringDecoder.decode("", "");
    public static final DialogFactory helper = new DialogFactory(29);

    public ItemListFragment() {
        // Built for each instance with this fragment and 25, then attached in onViewCreated as the
        // adapter observer of the list's RecyclerViewHelper.
        this.scrollListener = new ClickListenerHost(this, 25);
    }

    @Override
    public String getTrackingName() {
        return tag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dq;
    }

    @Override
    public void onClick(View v) {
        Preconditions3.checkParameterNotNull(v, "");
        // Ignores clicks once the fragment is detached or its activity is missing or finishing, so
        // the fragment manager is not touched during teardown.
        if (!isAdded() || getActivity() == null || requireActivity().isFinishing()) return;
        if (!ClickGuard.isClickAllowed(StringDecoder.decode("", ""))) return;
        if (v.getId() != R.id.sj) return;
        Navigator2.removeFragment(getParentFragmentManager(), ItemListFragment.class);
    }

    @Override
    public void onResult(NotchInfo result) {
        // actionView is set only in onViewCreated, so the inset lands on the sj view found there.
        CommonUtils.applyTopInset(actionView, result);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Preconditions3.checkParameterNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        View banner = view.findViewById(R.id.t7);
        Preconditions3.checkValueNotNull(banner, "findViewById(...)");
        // The view with id t7 is required to be non-null and is hidden on this screen.
        banner.setVisibility(View.GONE);
        titleView = view.findViewById(R.id.a21);
        actionView = view.findViewById(R.id.sj);
        recyclerView = view.findViewById(R.id.q6);
        TextView title = titleView;
        if (title != null) {
            title.setText(StringDecoder.decode("", ""));
        }
        view.findViewById(R.id.sj).setOnClickListener(new ClickListener2(this, 12));
        // A vertical, non-reversed linear layout. The RecyclerView with id q6 must be present,
        // because each use of it below is checked as non-null.
        RecyclerView.LayoutManager lm = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        RecyclerView rv = recyclerView;
        Preconditions3.checkNotNull(rv);
        rv.setLayoutManager(lm);
        DividerItemDecoration divider = new DividerItemDecoration(appContext, DividerItemDecoration.VERTICAL);
        Resources resources = getResources();
        Drawable dividerDrawable = resources.getDrawable(R.drawable.ja, null);
        // If no drawable comes back, the divider keeps its default drawable.
        if (dividerDrawable != null) {
            divider.setDrawable(dividerDrawable);
        }
        RecyclerView rv2 = recyclerView;
        Preconditions3.checkNotNull(rv2);
        rv2.addItemDecoration(divider);
        Context context = appContext;
        Preconditions3.checkValueNotNull(context, "mContext");
        helper.getClass();
        // Eight fixed entries: five rows of type 3, a separator, one row of type 6, then another
        // separator.
        ArrayList<NamedVersion> items = ArrayUtils.toArrayList(new NamedVersion[]{
                new NamedVersion(StringDecoder.decode("", ""), 3, StringDecoder.decode("", "")),
                new NamedVersion(StringDecoder.decode("", ""), 3, StringDecoder.decode("", "")),
                new NamedVersion(StringDecoder.decode("", ""), 3, StringDecoder.decode("", "")),
                new NamedVersion(StringDecoder.decode("", ""), 3, StringDecoder.decode("", "")),
                new NamedVersion(StringDecoder.decode("", ""), 3, StringDecoder.decode("", "")),
                new NamedVersion("", -1, ""),
                new NamedVersion(StringDecoder.decode("", ""), 6, StringDecoder.decode("", "")),
                new NamedVersion("", -1, "")
        });
        // the downloaded face styles (FaceDataItem: their product ids)
        for (FaceDataItem item : (ArrayList<FaceDataItem>) ListSnapshots.snapshotDeleted()) {
            // Each face item becomes a type-26 row keyed by its productId, which must be non-null.
            // Its title comes from ExceptionFactory.append over the item's title field.
            String title1 = ExceptionFactory.append("", "", item.title, new StringBuilder());
            String id = item.productId;
            Preconditions3.checkValueNotNull(id, "packageID");
            items.add(new NamedVersion(title1, 26, id));
        }
        items.add(new NamedVersion("", -1, ""));
        // the frame packs and styles of the newer configs (ConfigItemV3)
        ArrayList frames = ListSnapshots.getCartoons();
        int i = 0;
        int len = frames.size();
        while (i < len) {
            Object o = frames.get(i++);
            ConfigItemV3 frame = (ConfigItemV3) o;
            String pkg = frame.packageID;
            // Frames with a null or blank packageID are skipped instead of checked, unlike the
            // face and ConfigItem sources.
            if (pkg != null && !StringUtils.isBlank(pkg)) {
                String frameTitle = ExceptionFactory.append("", "", frame.displayName, new StringBuilder());
                String frameId = frame.packageID;
                Preconditions3.checkValueNotNull(frameId, "packageID");
                items.add(new NamedVersion(frameTitle, 5, frameId));
            }
        }
        items.add(new NamedVersion("", -1, ""));
        // the background groups of the resource lists
        ArrayList backgrounds = new ArrayList(ResourceRepository.getInstance().backgrounds);
        // Flattens the copied list of groups into one item list, keeping group order.
        ArrayList bgItems = new ArrayList();
        int j = 0;
        int len2 = backgrounds.size();
        while (j < len2) {
            Object o = backgrounds.get(j++);
            bgItems.addAll(((ItemGroup) o).items);
        }
        int k = 0;
        int len3 = bgItems.size();
        while (k < len3) {
            Object o = bgItems.get(k++);
            ListItem category = (ListItem) o;
            String title2 = ExceptionFactory.append("", "", category.iconUrl, new StringBuilder());
            // iconUrl serves as both the title source and the id of a type-10 row. A null iconUrl
            // becomes an empty id.
            String id2 = category.iconUrl;
            if (id2 == null) {
                id2 = "";
            }
            items.add(new NamedVersion(title2, 10, id2));
        }
        items.add(new NamedVersion("", -1, ""));
        ArrayList filters = ListSnapshots.snapshotPending();
        int l = 0;
        int len4 = filters.size();
        while (l < len4) {
            Object o = filters.get(l++);
            ConfigItem filter = (ConfigItem) o;
            String title3 = ExceptionFactory.append("", "", filter.title, new StringBuilder());
            // Pending ConfigItems become type-20 rows keyed by key, which must be non-null.
            String id3 = filter.key;
            Preconditions3.checkValueNotNull(id3, "packageID");
            items.add(new NamedVersion(title3, 20, id3));
        }
        items.add(new NamedVersion("", -1, ""));
        ArrayList topItems = ListSnapshots.snapshotItems();
        int m = 0;
        int len5 = topItems.size();
        while (m < len5) {
            Object o = topItems.get(m++);
            ConfigItem top = (ConfigItem) o;
            String title4 = ExceptionFactory.append("", "", top.title, new StringBuilder());
            String id4 = top.key;
            Preconditions3.checkValueNotNull(id4, "packageID");
            // Entries from snapshotItems become type-7 rows in the same way. No separator follows
            // this last section.
            items.add(new NamedVersion(title4, 7, id4));
        }
        StringDecoder.decode("", "");
        adapter = new ItemListAdapter(R.layout.g9, 2, items);
        RecyclerView rv3 = recyclerView;
        Preconditions3.checkNotNull(rv3);
        rv3.setAdapter(adapter);
        // Registered after setAdapter, through the helper that belongs to this RecyclerView.
        RecyclerViewHelper.getOrCreate(recyclerView).adapterObserver = scrollListener;
    }
}
