package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

/** The stickers of the canvas the sticker panel lists: normal stickers or custom (photo) stickers. */
public final class StickerPanelViewModel extends ViewModel {
    public final MutableLiveData<List<EditItem>> stickers = new MutableLiveData<>();
    public int tab;

    /** Reads the stickers again (from any thread). */
    public void reload() {
        EditorManager manager = EditorManager.getInstance();
        List<EditItem> source = tab == StickerPanelFragment.TAB_CUSTOM ? manager.customStickerItems : manager.stickerItems;
        stickers.postValue(new ArrayList<>(source));
    }
}
