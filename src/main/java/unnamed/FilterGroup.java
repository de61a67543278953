package unnamed;

import android.content.Context;

import com.collage.gakit.GAKit;
import com.collage.gakit.GATrivialScene;

import java.util.ArrayList;

/**
 * The first stage of the photo filter renderer (PhotoFilterRenderer, filter 1): the passes that draw the chosen
 * filter (its look-up texture, adjust, vignette, grain, strength). The renderer hands it the filter's state before
 * each frame and it passes that on to the members that follow it (ExposureFilter). selectedIndex picks one member
 * to draw alone (-1: all of them in turn); the GA kit scene is set up by the renderer once the output size is known.
 */
public final class FilterGroup extends MultiFilterGroup implements ExposureFilter {
    public boolean mirrored;
    public int selectedIndex = -1;
    public GAKit gaKit;
    public GATrivialScene scene;
    /** The state last handed to the members; null after the scene was made anew. */
    public FilterState cachedState;

    public FilterGroup(Context context, ArrayList<GlFilter> filters) {
        super(context, filters);
    }

    @Override
    public void applyState(FilterState state) {
        cachedState = state;
        for (int i = 0; i < children.size(); i++) {
            GlFilter child = children.get(i);
            if (child instanceof ExposureFilter) {
                ((ExposureFilter) child).applyState(state);
            }
            if (child != null && selectedIndex >= 0) {
                child.enabled = i == selectedIndex;
            }
        }
    }

    /** Runs the members that are on, one after the other, through the renderer's frame chain. */
    @Override
    public int processFrame(GlFrame frame, int textureId, java.nio.FloatBuffer cubeBuffer, java.nio.FloatBuffer textureBuffer) {
        int texture = textureId;
        for (GlFilter child : children) {
            if (child != null && child.enabled) {
                texture = child.processFrame(frame, texture, cubeBuffer, textureBuffer);
            }
        }
        return texture;
    }

    /** The members' programs are built with the group's (the renderer only builds its own filters). */
    @Override
    public void onInit() {
        super.onInit();
        for (GlFilter child : children) {
            if (child != null) {
                child.init();
            }
        }
    }
}
