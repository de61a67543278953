/*
 * Chains three GL filters in a fixed order: a ShaderFilter at index 0, a BeautyEffectFilter at
 * index 1 that is also kept in secondFilter, and an OutputFilter at index 2 that draws the result.
 * drawFrame passes the input texture through the first stage and then through the beauty stage
 * unless bypassed. It hands the last texture to the output stage, so it depends on onInit having
 * built that order.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.nio.FloatBuffer;

public final class FilterGroupFilter extends BaseRenderer {
    public BeautyEffectFilter secondFilter;

    @Override
    public final void onInit() {
        // Clearing first keeps a repeated onInit from stacking a second set of filters.
        clearFilters();
        Context ctx = this.context;
        addFilter(new ShaderFilter(ctx, 0));
        Intrinsics.checkNotNullExpressionValue(ctx, "mContext");
        BeautyEffectFilter beautyEffectFilter = new BeautyEffectFilter(ctx, false, true);
        addFilter(beautyEffectFilter);
        this.secondFilter = beautyEffectFilter;
        OutputFilter outputFilter = new OutputFilter(ctx);
        outputFilter.setOutputEnabled(true);
        addFilter(outputFilter);
    }

    @Override
    public final void onDestroy() {
        BeautyEffectFilter beautyEffectFilter = this.secondFilter;
        if (beautyEffectFilter != null) {
            beautyEffectFilter.release();
        }
        // The field is nulled after release so that this object no longer holds the released
        // filter.
        this.secondFilter = null;
        super.onDestroy();
    }

    @Override
    public final void drawFrame(int inputTexture, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        OutputFilter outputFilter;
        GlFilter glFilter = getFilter(0);
        if (glFilter == null) {
            return;
        }
        BeautyEffectFilter beautyEffectFilter = this.secondFilter;
        if (beautyEffectFilter == null) {
            // With the field empty, index 1 is used when it holds a BeautyEffectFilter; otherwise
            // the beauty stage is skipped.
            GlFilter filter = getFilter(1);
            if (filter instanceof BeautyEffectFilter) {
                beautyEffectFilter = (BeautyEffectFilter) filter;
            } else {
                beautyEffectFilter = null;
            }
        }
        GlFilter lastFilter = getFilter(2);
        if (lastFilter instanceof OutputFilter) {
            outputFilter = (OutputFilter) lastFilter;
        } else {
            outputFilter = null;
        }
        // Nothing is drawn when index 0 is empty or index 2 is not an OutputFilter.
        if (outputFilter == null) {
            return;
        }
        GlFrame glFrame = this.frame;
        // Intermediate stages draw into this group's own frame and buffers, while the final render
        // uses the caller's vertex and texture buffers.
        FloatBuffer frameVertices = this.vertexBuffer;
        FloatBuffer frameTextureCoords = this.textureBuffer;
        int processFrame = glFilter.processFrame(glFrame, inputTexture, frameVertices, frameTextureCoords);
        // When bypassed, the first stage's texture goes straight to the output.
        if (!this.bypassed && beautyEffectFilter != null) {
            int texture = processFrame;
            GlFrame beautyFrame = this.frame;
            FloatBuffer beautyVertices = this.vertexBuffer;
            Intrinsics.checkNotNullExpressionValue(beautyVertices, "mVertexBuffer");
            FloatBuffer beautyTextureCoords = this.textureBuffer;
            Intrinsics.checkNotNullExpressionValue(beautyTextureCoords, "mTextureBuffer");
            processFrame = beautyEffectFilter.processFrame(beautyFrame, texture, beautyVertices, beautyTextureCoords);
        }
        outputFilter.setOutputEnabled(true);
        outputFilter.render(processFrame, vertexBuffer, textureBuffer);
    }
}
