package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelKt;

import java.util.Map;

// Result of the storage permission request of the photo picking screen: once granted, the pictures are loaded.
public final class PermissionCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final GalleryFragment fragment;
    public final int kind;

    public PermissionCallback(GalleryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        if (result == null || !PermissionUtils.isGranted(result) || !fragment.isAdded()) {
            return;
        }
        SharedViewModel viewModel = fragment.getSharedViewModel();
        viewModel.getMediaLoader().load(ViewModelKt.getViewModelScope(viewModel), true);
    }
}
