package unnamed;

/** AI face edit page of the editor (page 32). */
public class FaceEditFragment extends EditorToolFragment {
    public static final String TAG = Strings.decode("", "");
    public static final String screenName = Strings.decode("", "");
}
