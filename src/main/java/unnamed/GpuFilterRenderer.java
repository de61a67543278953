/*
 * Renderer with a three-stage filter chain that initFilters installs in order: a ShaderFilter, a
 * BeautyEffectFilter and an OutputFilter. drawFrame sends the input texture through the first
 * stage, then through the beauty stage unless bypassed. The output stage then draws the result
 * with the caller's buffers.
 */
package unnamed;

import android.content.Context;

import java.nio.FloatBuffer;

public final class GpuFilterRenderer extends BaseRenderer {
    @Override // unnamed.BaseRenderer
    public final void drawFrame(int i, FloatBuffer floatBuffer, FloatBuffer floatBuffer2) {
        // Nothing is drawn unless a filter sits at index 0 and an OutputFilter at index 2.
        GlFilter firstFilter = getFilter(0);
        if (firstFilter != null) {
            BeautyEffectFilter beautyEffectFilter = this.filter;
            if (beautyEffectFilter == null) {
                // When the field is unset, the filter at index 1 is used if it has the right type.
                GlFilter effectCandidate = getFilter(1);
                beautyEffectFilter = effectCandidate instanceof BeautyEffectFilter ? (BeautyEffectFilter) effectCandidate : null;
            }
            GlFilter lastFilter = getFilter(2);
            OutputFilter outputFilter = lastFilter instanceof OutputFilter ? (OutputFilter) lastFilter : null;
            if (outputFilter != null) {
                // The intermediate stages draw with the renderer's own frame and buffers; only the
                // output stage uses the buffers passed in.
                int textureId = firstFilter.processFrame(this.frame, i, this.vertexBuffer, this.textureBuffer);
                if (!bypassed && beautyEffectFilter != null) {
                    GlFrame glFrame = this.frame;
                    FloatBuffer vertexBuffer = this.vertexBuffer;
                    FloatBuffer textureBuffer = this.textureBuffer;
                    textureId = beautyEffectFilter.processFrame(glFrame, textureId, vertexBuffer, textureBuffer);
                }
                outputFilter.setOutputEnabled(true);
                outputFilter.drawTexture(textureId, floatBuffer, floatBuffer2);
            }
        }
    }

    @Override // unnamed.BaseRenderer
    public final void initFilters() {
        // Clearing first stops repeated calls from stacking filters, and drawFrame's index lookups
        // depend on this order.
        clearFilters();
        addFilter(new ShaderFilter(this.context, 0));
        Context context = this.context;
        BeautyEffectFilter beautyEffectFilter = new BeautyEffectFilter(context, true, true);
        // Kept in a field so invalidateFilter and release can reach it directly.
        this.filter = beautyEffectFilter;
        addFilter(beautyEffectFilter);
        OutputFilter outputFilter = new OutputFilter(this.context);
        outputFilter.setOutputEnabled(true);
        addFilter(outputFilter);
    }

    public final void invalidateFilter() {
        BeautyEffectFilter beautyEffectFilter = this.filter;
        if (beautyEffectFilter != null) {
            // Marks the facelift pass as pending and reapplies the stored parameters.
            beautyEffectFilter.faceliftPending = true;
            beautyEffectFilter.applyStoredParams();
        }
    }

    @Override // unnamed.BaseRenderer
    public final void release() {
        BeautyEffectFilter beautyEffectFilter = this.filter;
        if (beautyEffectFilter != null) {
            beautyEffectFilter.destroy();
        }
        // With the field cleared, invalidateFilter does nothing after release.
        this.filter = null;
        super.release();
    }

    public BeautyEffectFilter filter;
}
