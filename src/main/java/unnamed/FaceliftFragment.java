package unnamed;

/** AI facelift page of the editor (page 35). */
public class FaceliftFragment extends EditorToolFragment {
    /** The page's delegated properties (Kotlin's property table read by its lambdas); the page has none of its own. */
    public static final ConfigMarker[] delegates = new ConfigMarker[0];

    /** Leaves the page without applying anything (the no-face dialog's button). */
    public void exitEditor() {
        close();
    }
}
