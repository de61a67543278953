package unnamed;

/** Face reshape page of the editor (page 30). */
public class ReshapeFragment extends EditorToolFragment {
    public static final String TAG = Strings.decode("", "");
}
