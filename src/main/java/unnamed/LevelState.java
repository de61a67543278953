package unnamed;

import android.util.SparseArray;

/**
 * The makeup layers one AI Looks page draws (PageState.levels): one {@link RenderState} per layer index (0 and 2..9
 * the texture looks, 1 the lips colour), and the colour chosen for layer 4.
 */
public final class LevelState {
    public static final int LAYER_COUNT = 10;

    public final SparseArray<RenderState> states = new SparseArray<>();
    public int colorIndex;

    public LevelState() {
        for (int i = 0; i < LAYER_COUNT; i++) {
            states.put(i, new RenderState());
        }
    }
}
