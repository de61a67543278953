/*
 * Style picker screen with a horizontal tab strip of style groups, a four-column grid of the
 * styles in the chosen group, and a recent/folder toggle. onViewCreated copies the groups from
 * ResourceRepository, builds both lists and preselects the group that holds the current text
 * sticker's style. Clicks then swap the grid's items between group lists, group 0's full list and
 * a folder list loaded off the main thread. Repository, picker and preference callbacks only
 * refresh rows or redraw the lists, while picking a path hands the item to the presenter.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ltd.hardstone.baseutils.utils.RecyclerViewEmptySupport;
import photoeditor.ai.photo.editor.photoeditorpro.R;

public class GalleryPickerFragment extends BaseMvpFragment2<GalleryView, ResultRouter> implements GalleryView, PickerListener, SharedPreferences.OnSharedPreferenceChangeListener, View.OnClickListener {
    public static final String tag = Strings.j("", "");

    public SelectableTextAdapter tabAdapter;
    public FilterAdapter2 photoAdapter;
    public LinearLayoutManager horizontalLayoutManager;

    public GridLayoutManager gridLayoutManager;

    public RecyclerView recyclerView;
    public RecyclerViewEmptySupport emptyRecyclerView;
    public TextView tabRecent;
    public TextView tabFolder;
    public View selectionPanel;
    public TextView emptyView;
    /**
     * groups is a copy of the repository's list, so adding to or removing from that list later
     * does not reach this screen. Index 0 supplies allPhotos and index 2 the grid's first
     * contents.
     */
    public ArrayList groups;
    public ArrayList allPhotos;
    /**
     * While folderList is null, every folder-tab click starts a new load; once it is set, clicks
     * reuse it.
     */
    public List folderList;

    public String prefKey;

    public TextInputFragment listener;

    @Override
    public final ResultRouter createPresenter() {
        return new ResultRouter();
    }

    @Override
    public final String getScreenTag() {
        return tag;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.e2;
    }

    @Override
    public final boolean shouldShowToolbar() {
        return false;
    }

    @Override
    public final boolean shouldShowBackButton() {
        return false;
    }

    @Override
    public final boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Pairs with the addListener call at the end of onViewCreated.
        ResourceRepository.getInstance().removeListener(this);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        super.onSharedPreferenceChanged(sharedPreferences, key);
        // A change to prefKey reloads only when NetworkUtils.hasEntry reports no entry for it. Any
        // other key reloads only when it matches the fixed name below and NetworkUtils.isPremium
        // returns true.
        if (TextUtils.equals(key, prefKey)) {
            if (!NetworkUtils.hasEntry(appContext, key)) {
                reloadItems();
            }
        } else if (TextUtils.equals(key, Strings.j("", "")) && NetworkUtils.isPremium(appContext)) {
            reloadItems();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        emptyRecyclerView = view.findViewById(R.id.a4f);
        recyclerView = view.findViewById(R.id.a4k);
        LinearLayout clearInputLayout = view.findViewById(R.id.gj);
        AppCompatImageView clearTextInput = view.findViewById(R.id.u9);
        emptyView = view.findViewById(R.id.n7);

        tabRecent = view.findViewById(R.id.z6);
        tabFolder = view.findViewById(R.id.z7);

        selectionPanel = view.findViewById(R.id.a_b);
        view.findViewById(R.id.gj).setOnClickListener(this);
        view.findViewById(R.id.ga).setOnClickListener(this);
        view.findViewById(R.id.z7).setOnClickListener(this);
        view.findViewById(R.id.z6).setOnClickListener(this);

        groups = new ArrayList<>(ResourceRepository.getInstance().emptyList);
        // With no groups, or when the view is recreated from saved state, the screen closes itself
        // instead of building the lists, so the adapters stay unset and addListener is not called.
        if (groups.size() == 0 || savedInstanceState != null) {
            Navigator2.navigateBack(activity, GalleryPickerFragment.class);
            return;
        }
        allPhotos = ((FontGroup) groups.get(0)).fonts;
        tabAdapter = new SelectableTextAdapter(appContext, groups);

        // The tab decoration gets the same 10 dp value for all three of its arguments.
        int tabSpacing = ViewUtils2.dpToPx(appContext, 10);
        recyclerView.addItemDecoration(new SpacingDecoration2(tabSpacing, tabSpacing, tabSpacing));
        horizontalLayoutManager = new LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(horizontalLayoutManager);
        recyclerView.setAdapter(tabAdapter);

        tabRecent.setSelected(true);
        int screenWidth = ViewUtils2.screenWidth(appContext);
        int sticker1Width = ViewUtils2.dpToPx(appContext, 66);
        int emptyMargin = ViewUtils2.dpToPx(appContext, 15);
        int cols = 4;
        // itemMargin spreads the width left over by four 66 dp cells and two 15 dp edges across
        // the three gaps between columns. For example, a 1080 px screen with 198 px cells and 45
        // px edges gives (1080 - 792 - 90) / 3 = 66 px, and integer division drops any remainder.
        int itemMargin = (screenWidth - sticker1Width * cols - emptyMargin * 2) / (cols - 1);
        // Right and bottom padding are 0, and the top padding is a third of the edge margin, which
        // is 15 px for a 45 px margin.
        emptyRecyclerView.setPadding(emptyMargin, emptyMargin / 3, 0, 0);
        GridSpacingDecoration spacingDecoration = new GridSpacingDecoration();
        spacingDecoration.edgeSpacing = emptyMargin;
        spacingDecoration.horizontalSpacing = itemMargin;
        spacingDecoration.verticalSpacing = emptyMargin;
        spacingDecoration.includeEdge = true;
        spacingDecoration.spanCount = cols;
        emptyRecyclerView.addItemDecoration(spacingDecoration);
        gridLayoutManager = new GridLayoutManager(appContext, cols);
        emptyRecyclerView.setLayoutManager(gridLayoutManager);
        emptyRecyclerView.setEmptyView(emptyView);
        // groups must hold at least three entries here, because index 2 is read without a size
        // check.
        FontGroup stickerHelper = (FontGroup) groups.get(2);
        photoAdapter = new FilterAdapter2(appContext, stickerHelper.fonts);
        emptyRecyclerView.setAdapter(photoAdapter);
        TextSticker textSticker = EditorUtils.currentTextSession();
        // Preselection runs only when the editing session has a current text sticker.
        if (textSticker != null && photoAdapter != null && tabAdapter != null) {
            String styleName = textSticker.styleId;
            if (textSticker.hasStyleImage() && !TextUtils.isEmpty(styleName)) {
                // Open the group that holds the sticker's current style and select it.
                outerLoop:
                for (int i = 0; i < groups.size(); i++) {
                    FontGroup entry = (FontGroup) groups.get(i);
                    ArrayList fontArrayList = entry.fonts;
                    if (fontArrayList != null && fontArrayList.size() > 0) {
                        for (Object fontItem : fontArrayList) {
                            if (TextUtils.equals(((FontInfo) fontItem).fontName, styleName)) {
                                photoAdapter.setItems(fontArrayList);
                                photoAdapter.selectByKey(textSticker.styleId);
                                if (gridLayoutManager != null)
                                    gridLayoutManager.scrollToPosition(photoAdapter.selectedIndex);

                                tabAdapter.setSelectedPosition(i);
                                photoAdapter.selectByKey(styleName);
                                break outerLoop;
                            }
                        }
                    }
                }
            } else {
                // Without a style image or style id, the grid shows group 2 with nothing selected,
                // and the tab strip scrolls to that group.
                tabAdapter.setSelectedPosition(2);
                photoAdapter.setItems(((FontGroup) groups.get(2)).fonts);
                photoAdapter.setSelectedIndex(-1);
                if (horizontalLayoutManager != null)
                    horizontalLayoutManager.scrollToPosition(2);
            }
        }
        // The tab strip's helper gets kind 0, and the grid's helper gets kinds 1 and 2, one for
        // its adapter hook and one for its layout hook.
        RecyclerViewHelper.getOrCreate(recyclerView).adapterObserver = new PhotoConsumer(this, 0);
        RecyclerViewHelper emptyHelper = RecyclerViewHelper.getOrCreate(emptyRecyclerView);
        emptyHelper.adapterObserver = new PhotoConsumer(this, 1);
        emptyHelper.layoutObserver = new PhotoConsumer(this, 2);
        ResourceRepository.getInstance().addListener(this);
    }

    @Override
    public final void onFlagChanged(String key, boolean selected) {
        // Refreshes only the row whose key matches; unknown keys (index below 0) are ignored, and
        // so is a call made before the grid exists.
        if (photoAdapter == null) return;
        int adapterPosition = photoAdapter.indexOfKey(key);
        if (adapterPosition >= 0)
            photoAdapter.notifyItemChanged(adapterPosition);
    }

    @Override
    public final void onItemClicked(int pos, String item) {

    }

    @Override
    public final void onItemSelected(String path) {
        // Paths that are null or lack the fixed prefix are ignored, and only the matching row is
        // redrawn.
        if (photoAdapter == null || path == null || !path.startsWith(Strings.j("", ""))) return;
        int adapterPos = photoAdapter.indexOfKey(path);
        if (adapterPos >= 0) {
            photoAdapter.notifyItemChanged(adapterPos);
        }
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Without a current sticker or grid the click does nothing; otherwise the style reset is
        // followed by a redraw request and an empty selection.
        if (id == R.id.gj) {
            TextSticker sticker = EditorUtils.currentTextSession();
            if (sticker != null && photoAdapter != null) {
                sticker.resetStyle(false);
                sticker.modified = true;
                refreshEditor(1);
                photoAdapter.setSelectedIndex(-1);
            }
            return;
        }

        if (id == R.id.ga) {
            if (recyclerView == null) return;
            recyclerView.scrollToPosition(0);

            if (tabAdapter != null) {
                tabAdapter.setSelectedPosition(0);
            }
            if (photoAdapter != null) {
                // The reference check skips resetting the grid when group 0's list is already
                // shown, so the current selection stays. Otherwise the sticker's style is selected
                // again in the new list.
                if (photoAdapter.items != allPhotos) {
                    photoAdapter.setItems(allPhotos);

                    TextSticker sticker = EditorUtils.currentTextSession();
                    if (sticker != null) {
                        photoAdapter.selectByKey(sticker.styleId);
                    }
                }
            }
            return;
        }

        if (id == R.id.z7) {
            setTabSelected(false);
            // The first folder-tab click runs PhotoCallable on the I/O scheduler and delivers the
            // result on the main thread to PhotoConsumer kind 3, or an error to kind 4.
            // showLoading puts up the progress view first.
            if (folderList == null) {
                showLoading();
                PhotoObservable observable = new PhotoObservable(new PhotoCallable(this, 8));
                PhotoConsumer success = new PhotoConsumer(this, 3);
                PhotoConsumer error = new PhotoConsumer(this, 4);
                observable.subscribeOn(IoScheduler.io())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(success, error, ObjectPools.secondaryPool);
            } else if (photoAdapter != null) {
                // Items are assigned directly, so notifyDataSetChanged is needed for a redraw, and
                // selectedIndex -1 clears any row picked from the previous list.
                photoAdapter.items = folderList;
                photoAdapter.selectedIndex = -1;
                photoAdapter.notifyDataSetChanged();
            }
            return;
        }

        // Ignored when the recent tab is already selected. Otherwise the grid goes back to the
        // fonts of the group selected in the tab strip, and the grid is left unchanged when no
        // group is selected (position below 0).
        if (id == R.id.z6 && !tabRecent.isSelected()) {
            setTabSelected(true);
            if (groups == null || photoAdapter == null) return;
            int fontGroupPos = tabAdapter.selectedPosition;
            if (fontGroupPos < 0) return;
            FontGroup fontGroup = (FontGroup) groups.get(fontGroupPos);
            photoAdapter.items = fontGroup.fonts;
            photoAdapter.selectedIndex = -1;
            photoAdapter.notifyDataSetChanged();
        }
    }

    public final void setTabSelected(boolean recent) {
        boolean folderSelected = !recent;
        tabFolder.setSelected(folderSelected);
        tabRecent.setSelected(recent);
        selectionPanel.setVisibility(recent ? View.VISIBLE : View.GONE);
        // The empty-view text is the same string for both tabs.
        emptyView.setText(getString(R.string.a0i));
    }

    @Override
    public final void onPathSelected(String path) {
        // Only a path with the fixed prefix that equals prefKey is handled, and only if the grid
        // has a row for it.
        if (path == null || !path.startsWith(Strings.j("", "")) || photoAdapter == null || !path.equals(prefKey))
            return;
        int adapterPos = photoAdapter.indexOfKey(path);
        if (adapterPos < 0) return;
        photoAdapter.setSelectedIndex(adapterPos);
        photoAdapter.notifyItemChanged(adapterPos);

        // recentTab is true when the recent tab is not selected, that is while the folder tab is
        // showing; the presenter and the listener both get this value.
        boolean recentTab = !tabRecent.isSelected();
        ((ResultRouter) presenter).handleResult(photoAdapter.getItemAt(adapterPos), recentTab);
        if (listener != null)
            listener.syncTextAndHint(recentTab);
    }

    /** The style lists changed (a download, the user became Pro): the lists are drawn again. */
    public final void reloadItems() {
        if (tabAdapter != null) {
            tabAdapter.notifyDataSetChanged();
        }
        if (photoAdapter != null) {
            photoAdapter.notifyDataSetChanged();
        }
    }

    /** The editor's progress view while the second tab's list loads. */
    public final void showLoading() {
        if (activity != null) {
            ViewUtils.setVisible(activity.findViewById(R.id.a_7), true);
        }
    }

    public final void hideLoading() {
        // Counterpart of showLoading: it hides the same activity-level view and does nothing
        // without an activity.
        if (activity != null) {
            ViewUtils.setVisible(activity.findViewById(R.id.a_7), false);
        }
    }

    /** Asks the editing host to redraw the canvas (render type as EditHostCallback.requestRender takes it). */
    public final void refreshEditor(int type) {
        // Hosts that do not implement EditHostCallback get no redraw request.
        if (getActivity() instanceof EditHostCallback) ((EditHostCallback) getActivity()).requestRender(type);
    }
}
