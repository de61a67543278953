package unnamed;

import androidx.lifecycle.ViewModelProvider;

/**
 * Sticker panel of the editor: lists the stickers on the canvas (tab TAB_STICKER) or the custom photo stickers
 * (tab TAB_CUSTOM); a tap on the canvas outside them hides its menu.
 */
public class StickerPanelFragment extends EditorToolFragment {
    public static final int TAB_STICKER = 0;
    public static final int TAB_CUSTOM = 1;
    public int currentTab = TAB_STICKER;
    public boolean loading;
    public boolean menuShown = true;
    public ImageEditView2 selectedSticker;
    public StickerPanelViewModel viewModel;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(StickerPanelViewModel.class);
        viewModel.tab = currentTab;
        viewModel.stickers.observe(this, list -> {
            loading = false;
            refreshList();
        });
    }

    public void hideMenu() {
        menuShown = false;
        if (getView() != null) {
            ViewUtils.setVisible(getView(), false);
        }
    }

    public void onStickerSelected(ImageEditView2 sticker) {
        selectedSticker = sticker;
        menuShown = true;
        refreshList();
    }

    public boolean isLoading() {
        return loading;
    }

    public void showLoading() {
        loading = true;
    }

    public void refreshList() {
        if (getView() != null) {
            ViewUtils.setVisible(getView(), menuShown);
            getView().invalidate();
        }
    }
}
