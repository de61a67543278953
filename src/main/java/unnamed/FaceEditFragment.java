package unnamed;

/** AI face edit page of the editor (page 32). */
public class FaceEditFragment extends EditorToolFragment {
    public static final String TAG = Strings.decode("", "");
    public static final String screenName = Strings.decode("", "");

    /** The compare hint shown over the photo while the page runs (ImageEditViewGroup hides it on a touch); none yet. */
    public kotlin.Lazy<android.view.View> hintOverlay = kotlin.LazyKt.lazyOf((android.view.View) null);

    /** Hides the compare hint. */
    public void hideCompareOverlay() {
        android.view.View hint = hintOverlay.getValue();
        if (hint != null) {
            hint.setVisibility(android.view.View.GONE);
        }
    }
}
