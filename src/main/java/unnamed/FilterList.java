package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * The adjustment stage of the photo filter renderer (PhotoFilterRenderer, filter 2): one pass per adjustment (tone
 * curve, curves, colour, brightness, ...). Each frame the renderer hands it the photo's FilterProperty, which it
 * passes to the members that take it (Listener); a member whose value is neutral leaves itself out.
 */
public final class FilterList extends MultiFilterGroup implements Listener {

    public FilterList(Context context, ArrayList<GlFilter> filters) {
        super(context, filters);
    }

    @Override
    public void onEvent(FilterProperty property) {
        for (GlFilter child : children) {
            if (child instanceof Listener) {
                ((Listener) child).onEvent(property);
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
