/*
 * Edit-screen fragment that shows a two-row horizontal grid of effect items for the current photo
 * count, preselecting the item whose id matches a stored value. It shows or hides the editor's
 * tool, doodle and background views as its panel and pager page change. initData either logs and
 * stops while a save is rendering, or resets two preferences and closes this fragment.
 * onViewCreated wires the views, the adapter, an adapter observer and a back-press callback bound
 * to the view lifecycle. The grid is built only when the activity is ready.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.DoodleView;

public class EffectGridFragment extends BaseEditFragment<EffectGridView, EmptyDataSource> implements EffectGridView, PanelCallback {
    public static final String TAG24 = Strings.decode("", "");
    public RecyclerView recyclerView;
    public View emptyView3;

    public ImageAdapter adapter;
    public GridLayoutManager layoutManager;
    /**
     * Holds a stored item id, not a list index; it is -1 until onViewCreated reads it.
     */
    public int selectedPosition = -1;

    @Override
    public final String getScreenName() {
        return TAG24;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.d_;
    }

    @Override
    public final void initData() {
        // While a save is rendering, the fragment stays open and no preference is reset.
        if (PhotoSaveManager.getInstance(appContext).rendering) {
            Logger2.log(TAG24, Strings.decode("", ""));
            return;
        }
        AppPrefs.setFlag(appContext, false);
        AppPrefs.setLevel(appContext, ViewUtils2.getCurrentLevel(appContext));
        Navigator2.closeFragment(activity, EffectGridFragment.class);

    }

    @Override
    public final void setupListeners() {
        // Runs the activity's back handling here rather than registering any listeners.
        activity.onBackPressed();
    }

    @Override
    public final Presenter createPresenter() {
        return new EmptyDataSource();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.aa4);
        emptyView3 = view.findViewById(R.id.aa3);
        view.findViewById(R.id.a3x).setOnClickListener(new ClickHandler2(this, 0));
        // The click handler is attached before this check, so it is wired even when the grid is
        // not.
        if (!isActivityReady()) {
            return;
        }
        layoutManager = new GridLayoutManager(activity, 2, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The photo count keys both the stored selection and the effect list. A count with no list
        // gives an empty grid.
        int i = EditorUtils.getPhotoCount();
        selectedPosition = AppPrefs.getResourceValue(appContext, i);
        ArrayList<EffectItem> list = new ArrayList<>();
        List<EffectItem> list2 = (List<EffectItem>) BlockedModes.effectLists.get(i);
        if (list2 != null) {
            list.addAll(list2);
        }
        ImageAdapter imageAdapter = new ImageAdapter();
        // Falls back to index 0 when no item's id matches the stored value. If ids repeat, the
        // last match wins.
        imageAdapter.selectedPosition = 0;
        imageAdapter.context = appContext;
        imageAdapter.items = list;
        for (int j = 0; j < list.size(); j++) {
            if (list.get(j).id == selectedPosition) {
                imageAdapter.selectedPosition = j;
            }
        }
        adapter = imageAdapter;
        recyclerView.setAdapter(adapter);
        // Scrolls the selected item into view, offset by 28dp converted to pixels.
        layoutManager.scrollToPositionWithOffset(adapter.selectedPosition, ViewUtils2.dpToPx(appContext, 28.0F));
        RecyclerViewHelper watcher = RecyclerViewHelper.getOrCreate(recyclerView);
        watcher.adapterObserver = new ClickListenerHost(this, 13);

        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();

        // Bound to the view lifecycle owner, so the callback is removed when the view is
        // destroyed.
        onBackPressedDispatcher.addCallback(getViewLifecycleOwner(), new DispatchTask5(this, 11));

    }

    @Override
    public final void onPageSelected(int position) {
        EditorUtils.deselect();
        ViewUtils.setVisibility(View.GONE, toolsView);
        ViewUtils.setVisibility(View.GONE, doodleView);
        ViewUtils.setVisibility(View.GONE, backgroundView);
        onHideMenu();
        // Every page change first deselects and hides the three editor views and the menu; after
        // that, only page 1 switches the grid off.
        updateForPage(position == 1);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        EditorUtils.deselect();
    }

    @Override
    public final void onPanelVisibilityChanged(boolean show) {
        if (show) {
            ViewUtils.setVisibility(View.VISIBLE, toolsView);
            DoodleView doodle = doodleView;
            EditorUtils.updateVisibleItems();
            ViewUtils.setVisible(doodle, false);
            ViewUtils.setVisibility(View.VISIBLE, backgroundView);
            refreshPreview();
            // Calls setDisplayMode only when the mode actually differs.
            if (editor.displayMode != 2) {
                editor.setDisplayMode(2);
            }
            refreshToolbar();
            return;
        }
        onPanelHidden();
    }

    /** The pager's second page (the free layout) has no layout list: the grid shows on the first page only. */
    public final void updateForPage(boolean secondPage) {
        ViewUtils.setVisible(recyclerView, !secondPage);
        ViewUtils.setVisible(emptyView3, secondPage);
    }

    /** The layout panel went away: the editor's tools and background views go with it and the tool bar follows. */
    public final void onPanelHidden() {
        ViewUtils.setVisibility(View.GONE, toolsView);
        ViewUtils.setVisibility(View.GONE, backgroundView);
        refreshToolbar();
    }

    @Override
    public final Rect computeLayoutSize(int width, int height) {
        // The preview area is the full size minus the menu height, the toolbar height and the
        // bottom padding. For example, 1080x2000 with 300, 150 and 50 gives a 1080x1500 rect.
        return new Rect(0, 0, width, height - getMenuType() - ViewUtils.getToolbarHeight(appContext) - ViewUtils.getBottomPadding(appContext));
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public final int getMenuType() {
        // Menu height in pixels, read from a dimension resource and also subtracted in
        // computeLayoutSize.
        return getAppResources().getDimensionPixelSize(R.dimen.ry);
    }

    @Override
    public final int getTitleResId() {
        return R.string.pq;
    }
}
