package unnamed;

import android.util.SparseArray;

/**
 * The state of one photo page of the AI Looks tool (AiLooksEditController.pageStates): the remembered slider values
 * per look position (progressMemoryArray of ProgressEntry), the face controls and levels being applied, the chosen
 * tab, whether a pro look is in use (flagged) and where the page's result was saved.
 */
public final class PageState {
    public final SparseArray<ProgressEntry> progressMemoryArray = new SparseArray<>();
    public final FaceControlVars controls = new FaceControlVars();
    public final LevelState levels = new LevelState();
    public int selectedTab;
    public boolean flagged;
    public String savedPath;
}
