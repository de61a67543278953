/*
 * Shows font groups in a horizontal list and the fonts of one group in a four-column grid,
 * highlighting the font used by the current text sticker. onViewCreated wires the adapters,
 * spacing, click listeners and adapter observers, selects the sticker's font, and registers with
 * ResourceRepository; onDestroyView unregisters. Repository callbacks and preference changes
 * refresh single grid items or the whole view. A confirmed font selection is passed to the
 * StateChangeHandler presenter together with the toggle button state. With no groups, or when
 * restoring saved state, the fragment removes itself instead of building the lists.
 */
package unnamed;
import kotlin.Lazy;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class FontListFragment extends BaseMvpFragment<FontView, StateChangeHandler> implements PickerListener, FontView,
        SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Only read in this file: onItemSelected acts only on this name, and a preference key equal to
     * it triggers a refresh.
     */
    public String selectedFontName;
    public final LazyBinding binding = new LazyBinding(new ViewBindingFactory(29), null);
    public final Lazy groupsLazy = ViewUtils2.lazy(new IndexedSupplier(28));

    public List fontGroupList;

    /**
     * Each ViewFactory2 gets this fragment and an index (0, 1, 2) that picks the object it builds:
     * the group layout manager, the group adapter or the font adapter.
     */
    public final Lazy linearLayoutManager = ViewUtils2.lazy(new ViewFactory2(this, 0));
    public final Lazy groupAdapter = ViewUtils2.lazy(new ViewFactory2(this, 1));
    public final Lazy fontAdapter = ViewUtils2.lazy(new ViewFactory2(this, 2));
    /**
     * Null until onViewCreated builds the grid, so scrollToSelectedFont checks it before
     * scrolling.
     */
    public GridLayoutManager gridLayoutManager;
    /**
     * Property descriptor handed to the binding delegate in getBinding; filled in the static
     * initializer.
     */
    public static final ConfigMarker[] PROPERTIES;

    public final EmptySupportBinding getBinding() {
        return (EmptySupportBinding) binding.getValue(this, PROPERTIES[0]);
    }

    public final FilterAdapter2 getFontAdapter() {
        return (FilterAdapter2) fontAdapter.getValue();
    }

    @Override
    public final String getScreenName() {
        return Strings.decode("", "");
    }

    public final List getFontGroups() {
        Object value = groupsLazy.getValue();
        return (List) value;
    }

    /**
     * Scans the groups in order for the first font whose name equals the sticker's styleId. On a
     * match it loads that group into the grid, selects and scrolls to the font, selects and
     * scrolls to the group, and notifies the parent. For example, a match in group 2 selects group
     * position 2 and scrolls the grid to the adapter's selectedIndex. Without a match nothing
     * changes. A sticker with no style image or an empty styleId resets to group 0 with no font
     * selected. With no current sticker, nothing happens.
     */
    public final void scrollToSelectedFont() {
        TextSticker currentCaptionItem = EditorUtils.getCurrentTextSticker();
        if (currentCaptionItem != null) {
            String styleId = currentCaptionItem.styleId;
            if (currentCaptionItem.hasStyleImage() && !TextUtils.isEmpty(styleId)) {
                for(int i = 0; i < this.getFontGroups().size(); ++i) {
                    final ArrayList fontList = ((FontGroup) this.getFontGroups().get(i)).fonts;
                    // Null or empty font lists are skipped so only real candidates are compared.
                    if (fontList != null && fontList.size() > 0) {
                        for (Object item : fontList) {
                            FontInfo fontInfo = (FontInfo) item;
                            if (TextUtils.equals(fontInfo.fontName, styleId)) {
                                this.getFontAdapter().setItems(fontList);
                                this.getFontAdapter().selectByKey(currentCaptionItem.styleId);
                                GridLayoutManager manager = this.gridLayoutManager;
                                if (manager != null) {
                                    // selectedIndex is read after selectByKey has set it for the
                                    // matched font.
                                    manager.scrollToPosition(this.getFontAdapter().selectedIndex);
                                }

                                ((SelectableTextAdapter) this.groupAdapter.getValue()).setSelectedPosition(i);
                                ((LinearLayoutManager) this.linearLayoutManager.getValue()).scrollToPosition(i);
                                this.getFontAdapter().selectByKey(styleId);

                                this.notifyParentFragment();
                                // Returning stops the scan, so a font listed in several groups
                                // resolves to the first group.
                                return;
                            }
                        }
                    }
                }
            } else {
                ((SelectableTextAdapter) this.groupAdapter.getValue()).setSelectedPosition(0);
                // Assumes at least one group; onViewCreated only calls this when the group list is
                // not empty.
                this.getFontAdapter().setItems(((FontGroup) this.getFontGroups().get(0)).fonts);
                // -1 leaves the grid with no highlighted font.
                getFontAdapter().setSelectedIndex(-1);
                ((LinearLayoutManager) this.linearLayoutManager.getValue()).scrollToPosition(0);
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return photoeditor.ai.photo.editor.photoeditorpro.R.layout.dx;
    }

    public final void notifyParentFragment() {
        Fragment parentFragment = getParentFragment();
        // Only a TextEditFragment parent is told to update its done state; any other parent is
        // ignored.
        if (parentFragment != null && parentFragment instanceof TextEditFragment) {
            ((TextEditFragment) parentFragment).updateDoneState();
        }
    }

    @Override
    public final Presenter createPresenter() {
        return new StateChangeHandler();
    }

    @Override
    public final boolean shouldAutoHideMenu() {
        return false;
    }

    @Override
    public final boolean usesPreviewLayout() {
        return false;
    }

    @Override
    public final boolean hasPreviewSize() {
        return false;
    }

    @Override
    public final boolean isBannerAllowed() {
        return false;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ResourceRepository.getInstance().getClass();
        // Pairs with the addListener call in onViewCreated so the repository stops calling back
        // into a fragment whose views are gone.
        ResourceRepository.getInstance().removeListener(this);
    }

    @Override
    public final void onItemClicked(int position, String fontInfo) {
    }

    @Override
    public final void onPathSelected(String fontPath) {
        // Only keys ending with the decoded suffix are considered; the match is case-sensitive
        // because ignoreCase is false.
        if (fontPath != null && kotlin.text.StringsKt.endsWith(fontPath, Strings.decode("", ""), false)) {
            int position = getFontAdapter().indexOfKey(fontPath);
            // A negative index means the key is not in the group currently shown, so no item is
            // rebound.
            if (position >= 0) {
                getFontAdapter().notifyItemChanged(position);
            }
        }
    }

    @Override
    public final void onFlagChanged(String fontPath, boolean isOnline) {
        // Unlike onPathSelected, there is no suffix filter; any key found in the current grid is
        // rebound.
        int position = getFontAdapter().indexOfKey(fontPath);
        if (position >= 0) {
            getFontAdapter().notifyItemChanged(position);
        }
    }

    @Override
    public final void onItemSelected(String fontName) {
        if (fontName != null && kotlin.text.StringsKt.endsWith(fontName, Strings.decode("", ""), false)) {
            // Only acts when the name equals selectedFontName and the font is in the current grid.
            if (fontName.equals(selectedFontName)) {
                int position = getFontAdapter().indexOfKey(fontName);
                if (position >= 0) {
                    getFontAdapter().setSelectedIndex(position);
                    getFontAdapter().notifyItemChanged(position);
                    boolean selected = getBinding().toggleButton.isSelected();
                    StateChangeHandler stateHandler = (StateChangeHandler) this.presenter;
                    FontInfo presetTextInfo = getFontAdapter().getItemAt(position);
                    // The presenter gets the font, the toggle's selected state and the fragment's
                    // lifecycle scope, so its work is tied to the fragment's lifecycle.
                    stateHandler.updateState(presetTextInfo, selected, MiscUtils.lifecycleScope(this));
                }
            }
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        super.onSharedPreferenceChanged(preferences, key);
        if (TextUtils.equals(key, selectedFontName)) {
            // A change to the selected font's key refreshes the views only while NetworkUtils
            // reports the flag as not set.
            if (!NetworkUtils.isFlagSet(this.appContext, key)) {
                this.refreshViews();
            }
        } else if (TextUtils.equals(key, Strings.decode("", "")) && NetworkUtils.isFeatureEnabled(this.appContext)) {
            // For the other watched key, both the views and every grid item are refreshed.
            this.refreshViews();
            ((RecyclerView.Adapter) this.getFontAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lists are built only on first creation and only when there are groups; otherwise the
        // else branch removes the fragment.
        if (!this.getFontGroups().isEmpty() && savedInstanceState == null) {
            this.getBinding().groupRecyclerView.setLayoutManager((LinearLayoutManager) linearLayoutManager.getValue());
            this.getBinding().groupRecyclerView.setAdapter((SelectableTextAdapter) groupAdapter.getValue());
            EmptySupportBinding listBinding = this.getBinding();
            GridSpacingDecoration gridSpacingItemDecoration = new GridSpacingDecoration();
            Context context = this.appContext;
            // 16 dp of spacing on both axes, and includeEdge also applies it along the outer
            // edges.
            gridSpacingItemDecoration.horizontalSpacing = ViewUtils2.dpToPx(context, 16.0F);
            gridSpacingItemDecoration.verticalSpacing = ViewUtils2.dpToPx(context, 16.0F);
            gridSpacingItemDecoration.includeEdge = true;
            listBinding.fontRecyclerView.addItemDecoration(gridSpacingItemDecoration);
            // Four columns; the manager is kept so scrollToSelectedFont can scroll the grid later.
            listBinding.fontRecyclerView.setLayoutManager(this.gridLayoutManager = new GridLayoutManager(this.appContext, 4));
            // The empty view is shown in place of the grid when the adapter has no items.
            listBinding.fontRecyclerView.setEmptyView(this.getBinding().emptyView);
            listBinding.fontRecyclerView.setAdapter(this.getFontAdapter());
            EmptySupportBinding binding = this.getBinding();
            (binding.toggleButton).setOnClickListener(new FontClickListener(this, 0));
            binding = this.getBinding();
            (binding.actionButton).setOnClickListener(new FontClickListener(this, 1));
            // Runs after both adapters are attached so the selection and scrolling reach live
            // lists.
            this.scrollToSelectedFont();
            RecyclerViewHelper.getOrCreate(this.getBinding().groupRecyclerView).adapterObserver = new OnFontRefreshListener(this, 0);
            // Index 0 observes the group list and index 1 the font grid.
            RecyclerViewHelper.getOrCreate(this.getBinding().fontRecyclerView).adapterObserver = new OnFontRefreshListener(this, 1);
            ResourceRepository.getInstance().getClass();
            // Registering last means callbacks only arrive once the adapters exist.
            ResourceRepository.getInstance().addListener(this);
        } else {
            // Reached with no groups or with saved state present; the fragment removes itself from
            // its parent manager.
            Navigator2.removeFragment(this.getParentFragmentManager(), FontListFragment.class);
        }
    }

    static {
        PROPERTIES = new ConfigMarker[]{new KTypeReference(FontListFragment.class, Strings.decode("","")
                , Strings.decode("",""))
        };
    }
}
