package unnamed;

/** The crop ratio settings of the editor's page; TAG names its log lines (EditToolClickListener's ratio fallback). */
public final class CropConfig {
    public static final String TAG = Strings.decode("", "");

    private CropConfig() {
    }
}
