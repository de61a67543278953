/*
 * Chains child GL filters so that each one's output texture becomes the next one's input, and
 * forwards size, frame and destroy calls to the children. draw first runs the group's own pass,
 * renders every child but the last into textures and lets the last child draw directly.
 * drawWithState threads a texture id through each child in order. Nothing is drawn unless the
 * group has at least one child and is initialized.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

public abstract class  MultiFilterGroup extends GlFilter {


    /**
     * List order is the chain order; null entries are skipped when drawing.
     */
    public List<GlFilter> children;

    public MultiFilterGroup(final Context context) {
        super(context,null,null);
        this.children = new ArrayList<>();
    }
    public MultiFilterGroup(final Context context, final ArrayList<GlFilter> children) {
        super(context,null,null);
        this.children = new ArrayList<>();
        if (children != null) {
            this.children.addAll(children);
        }
    }

    @Override
    public boolean draw(final int textureId, final FloatBuffer cubeBuffer, final FloatBuffer textureCubeBuffer) {
        if (children.isEmpty() || !initialized) {
            return false;
        }

        // The group's own draw result is returned only when the loop does not reach a non-null
        // last child.
        final boolean work = super.draw(textureId, cubeBuffer, textureCubeBuffer);
        final int size=children.size();

        // Every filter but the last renders into a texture for the next one.
        int previousTexture = textureId;
        for (int index = 0; index < size; index++) {
            // The last child gets the viewport set to its own output size, and its draw result
            // becomes the group's result.
            if(index == size-1) {
                GLES20.glViewport(0,0, this.children.get(index).outputWidth, this.children.get(index).outputHeight);
                if (this.children.get(index) != null) {
                    return this.children.get(index).draw(previousTexture, cubeBuffer, textureCubeBuffer);
                }
            }else {
                if (this.children.get(index) != null) {
                    previousTexture = this.children.get(index).renderToTexture(previousTexture, cubeBuffer, textureCubeBuffer);
                }
            }
        }
        return work;
    }

    @Override
    public int drawWithState(final GlFrame frame,final int textureId, final FloatBuffer cubeBuffer, final FloatBuffer textureCubeBuffer) {
        if (children.isEmpty() || !initialized) {
            return textureId;
        }
        final int size = children.size();
        int previousTexture = textureId;
        for (int index = 0; index < size; index++) {
            if (this.children.get(index) != null) {
                previousTexture = this.children.get(index).drawWithState(frame,previousTexture, cubeBuffer, textureCubeBuffer);
            }
        }
        // The last non-null child's texture, or the input id when every child is null.
        return previousTexture;
    }

    @Override
    public final void onSizeChanged(final int width, final int height) {
        if (!children.isEmpty()) {
            int size = children.size();
            for (int i = 0; i < size; i++) {
                if (children.get(i) != null) {
                    children.get(i).updateFrame(width, height, false);
                }
            }
        }
    }
    @Override
    public final void updateFrame(int width, int height,boolean forceUpdate) {
        for (GlFilter filter : children) {
            filter.updateFrame(width, height, false);
        }
    }

    @Override
    public void setOutputSize(int width, int height) {
        // The group records the size and pushes the same size to each child, so every stage of the
        // chain renders at one size.
        outputWidth=width;
       outputHeight=height;
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i) != null) {
                children.get(i).setOutputSize(width, height);
            }
        }
    }

    @Override
    public void setInputSize(int width, int height) {
        inputWidth=width;
        inputHeight=height;
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i) != null) {
                children.get(i).setInputSize(width, height);
            }
        }
    }

    @Override
    public void destroy() {
        // Children are destroyed after the group's own resources and then removed, so a later draw
        // returns false.
        super.destroy();
        int size=children.size();
        for (int i = 0; i < size; i++) {
            if (children.get(i) != null) {
                children.get(i).destroy();
            }
        }
        children.clear();
    }
}
