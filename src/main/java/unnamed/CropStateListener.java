package unnamed;

/**
 * Listener of the AI face editor view (FaceEditorView): told how the crop frame lies on the detected faces, and when
 * the user taps the view's (watermark) icon.
 */
public interface CropStateListener {
    void onCropStateChanged(CropState state);

    void onIconClick();
}
