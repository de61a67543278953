/*
 * Renders a frame in two chained passes. Pass 0, a CompositeFilterGroup, draws the input into an
 * offscreen framebuffer. Pass 1, a GlFilter, draws that output to the render target with the
 * caller's buffers. initPasses and updatePasses must run before drawPass.
 */
package unnamed;

import java.nio.FloatBuffer;
import java.util.ArrayList;

public final class MultiPassFilter extends BaseRenderer {
    @Override
    public final void drawPass(int i, FloatBuffer floatBuffer, FloatBuffer floatBuffer2) {
        // Pass 0 uses this renderer's own vertex and texture buffers, and the id it returns is the
        // input texture for pass 1.
        int frameId = getPass(0).processFrame(i, this.vertexBuffer, this.texCoordBuffer);
        getPass(1).draw(frameId, floatBuffer, floatBuffer2);
    }

    @Override
    public final void initPasses() {
        releasePasses();
        // Add order fixes the indices that drawPass reads: 0 is the group, 1 the final filter.
        addPass(new CompositeFilterGroup(this.context));
        addPass(new GlFilter(this.context));
    }

    @Override
    public final void updatePasses() {
        ArrayList arrayList = this.passes;
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            if (arrayList != null) {
                GlFilter glFilter = (GlFilter) arrayList.get(i);
                glFilter.setOutputSize(this.outputWidth, this.outputHeight);
                // Every pass except the last gets its own framebuffer at output size; with two
                // passes only index 0 does.
                if (i < size - 1) {
                    glFilter.initFrameBuffer(this.outputWidth, this.outputHeight);
                } else {
                    // The last pass renders to the final target
                    glFilter.renderTarget = this.renderTarget;
                    glFilter.setDisplaySize(this.displayWidth, this.displayHeight);
                }
            }
            i++;
        }
    }
}
