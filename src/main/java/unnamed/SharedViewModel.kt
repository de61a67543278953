package unnamed

import android.net.Uri
import android.widget.ImageView
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

// State of the photo picking screen shared by its fragments (gallery, preview) for the life of the activity.
class SharedViewModel : ViewModel() {
    // the folder shown in the gallery
    val folderState = MutableStateFlow<String?>(null)

    // the portrait (face) album is shown instead of the folder grid; null until the screen decided
    var secondaryModeEnabled: Boolean? = null

    // the picture opened in the preview and where it came from
    var previewPosition = -1
    var previewUri: Uri? = null
    var previewFolder: String? = null
        set(value) {
            field = value
            transitionKey = value
        }

    // how the grid cells show their pictures
    var scaleType: ImageView.ScaleType? = null

    // folder (transition prefix) of the grid the preview returns to; its cells resume the postponed transition
    @JvmField
    var transitionKey: String? = null

    // loads the pictures with faces of the recent photos (the portrait album) and publishes them
    val mediaLoader: PickerRepository
        get() = PickerRepository.instance

    val mediaSource: PickerRepository
        get() = PickerRepository.instance
}
