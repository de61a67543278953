package unnamed;

import android.view.View;

/**
 * Face reshape page of the editor (page 30). Only part of the state its option list's click handler
 * (DispatchingCallback case 11) works on is here: whether the page is set up, the strength slider row (shown for the
 * third option), the overlay over the photo and the mesh saved when the slider option is chosen.
 */
public class ReshapeFragment extends EditorToolFragment {
    public static final String TAG = Strings.decode("", "");

    /** The page has its photo and views set up. */
    public boolean isReady;
    /** A reshape is being applied. */
    public boolean busy;
    public View seekBarContainer;
    public View overlayView3;
    /** The reshape options (FormatOptions) list's adapter; selectedPosition is the chosen option. */
    public ImageListener adapter;
    /** The strength slider (an IndicatorSeekBar) of the slider option. */
    public View seekBar;
    /** The touch view over the photo (a GLReshapeTouchView) that warps the mesh. */
    public View touchView;
    /** The warp mesh as it was when the slider option was chosen (to go back to). */
    public float[][][] savedMeshData;

    public boolean isBusy() {
        return busy;
    }
}
