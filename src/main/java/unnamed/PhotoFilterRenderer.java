/*
 * Builds and runs a GPU filter chain for photo editing: an input shader pass, a FilterGroup of
 * effects, a FilterList of colour adjustments, an overlay stage and an OutputFilter that draws
 * into the caller's buffers. onInit adds the five stages and creates a GAKit. setOutputSize
 * attaches a GAKit scene to the FilterGroup whenever the size changes. drawFrame hands each
 * stage's output texture to the next and feeds renderState into the stages that take it. release
 * frees the base renderer and then the kit.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.GLES20;
import android.util.SparseArray;

import com.collage.gakit.GAKit;
import com.collage.gakit.GATrivialScene;

import java.nio.FloatBuffer;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;

public final class PhotoFilterRenderer extends BaseRenderer {
    /**
     * Created in onInit, or lazily in setOutputSize, and shared with the FilterGroup once
     * initTrivial succeeds for the current size.
     */
    public GAKit gaKit;
    /**
     * Per-frame settings read by drawFrame: the effect strength goes to the group, and the whole
     * object goes to the listener stages in slots 2 and 3.
     */
    public FilterProperty renderState = new FilterProperty();
    /**
     * Fixed at construction and pushed to the FilterGroup and the OutputFilter on every frame.
     */
    public final boolean mirrored;

    public PhotoFilterRenderer() {
        this.mirrored = false;
    }

    public PhotoFilterRenderer(int mode) {
        this.mirrored = true;
    }

    @Override
    public final void drawFrame(final int textureId, final FloatBuffer floatBuffer, final FloatBuffer floatBuffer2) {
        // Nothing is drawn unless both the first stage (slot 0) and the output stage (slot 4)
        // exist.
        if (this.getFilter(0) != null) {
            if (this.getFilter(4) != null) {
                // Reset on every frame before the first stage runs.
                this.frame.textureIndex = 0;
                // n holds the texture produced by the latest stage and becomes the next stage's
                // input, so the stage order here sets the processing order.
                int n = this.getFilter(0).processFrame(this.frame, textureId, this.vertexBuffer, this.textureBuffer);
                // When bypassed, slots 1 to 3 are skipped and the output stage draws the slot 0
                // result directly.
                if (!this.bypassed) {
                    if (this.getFilter(1) instanceof FilterGroup) {
                        ((FilterGroup)this.getFilter(1)).mirrored = this.mirrored;
                        // the strength slider sets the effect's strength (0..100) or alpha (0..1); the group draws at the state's
                        final FilterEffect effect = this.renderState.effect;
                        // For example, a strength of 75 with usesStrength gives 0.75; otherwise
                        // alpha is copied unchanged.
                        this.renderState.state.strength = effect.usesStrength ? effect.strength / 100.0F : effect.alpha;
                        ((ExposureFilter)this.getFilter(1)).applyState(this.renderState.state);
                        n = this.getFilter(1).processFrame(this.frame, n, this.vertexBuffer, this.textureBuffer);
                    }
                    if (this.getFilter(2) instanceof Listener) {
                        ((Listener)this.getFilter(2)).onEvent(this.renderState);
                        n = this.getFilter(2).processFrame(this.frame, n, this.vertexBuffer, this.textureBuffer);
                    }
                    if (this.getFilter(3) instanceof Listener) {
                        ((Listener)this.getFilter(3)).onEvent(this.renderState);
                        n = this.getFilter(3).processFrame(this.frame, n, this.vertexBuffer, this.textureBuffer);
                    }
                }
                final GlFilter filter = this.getFilter(4);
                // If slot 4 is not an OutputFilter, the chain still runs but nothing reaches
                // floatBuffer and floatBuffer2.
                if (filter instanceof OutputFilter) {
                    final OutputFilter outputFilter = (OutputFilter)filter;
                    outputFilter.setMirrored(this.mirrored);
                    outputFilter.draw(n, floatBuffer, floatBuffer2);
                }
            }
        }
    }

    @Override
    public final void onInit() {
        // Clearing first means a repeated onInit rebuilds the chain instead of adding stages after
        // the old ones.
        this.clearFilters();
        this.addFilter(new ShaderFilter(this.context, 2));

        final Context groupContext = this.context;
        ArrayList<GlFilter> list = null;
        ArrayList<GlFilter> groupList;
        // Without a context, the FilterGroup gets a null list instead of its seven effects.
        if (groupContext == null) {
            groupList = null;
        }
        else {
            groupList = new ArrayList<>();
            groupList.add(0, new ShaderFilter(groupContext, Strings.decode("", ""), Strings.decode("", ""), 1));
            groupList.add(1, new DecryptingImageLoader(groupContext));
            final AdjustFilter adjustFilter = new AdjustFilter(groupContext);
            adjustFilter.params = new AdjustParams(25, false);
            groupList.add(2, adjustFilter);
            groupList.add(3, new VignetteFilter(groupContext));
            groupList.add(4, new GrainFilter(groupContext));
            groupList.add(5, new StrengthFilter(groupContext));
            groupList.add(6, new PreviewSurface(groupContext, Strings.decode("", ""), Strings.decode("", "")));
        }
        final FilterGroup filterGroup = new FilterGroup(groupContext, groupList);
        // Starts at -1, outside the 0 to 6 positions of the group list.
        filterGroup.selectedIndex = -1;
        this.addFilter(filterGroup);

        final Context context = this.context;
        if (context != null) {
            list = new ArrayList<>();
            final LookupFilter lookupFilter = new LookupFilter(context, Strings.decode("", ""), GPUImageNativeLibrary.c(13));
            // The one-element array is shared by reference with the filter, so glGenTextures below
            // writes the id straight into lookupFilter.curveTextureId.
            final int[] curveTextureId = {-1};
            lookupFilter.curveTextureId = curveTextureId;
            lookupFilter.enabled = true;
            // All four channels share this one array of points on the line y = x, so changing a
            // point through one channel changes all four.
            final PointF[] identityPoints = {new PointF(0.0F, 0.0F), new PointF(0.5F, 0.5F), new PointF(1.0F, 1.0F)};
            lookupFilter.rgbCurvePoints = identityPoints;
            lookupFilter.redCurvePoints = identityPoints;
            lookupFilter.greenCurvePoints = identityPoints;
            lookupFilter.blueCurvePoints = identityPoints;
            lookupFilter.curveTextureLocation = GLES20.glGetUniformLocation(lookupFilter.programId, Strings.decode("", ""));
            lookupFilter.enabledLocation = GLES20.glGetUniformLocation(lookupFilter.programId, Strings.decode("", ""));
            // Create the curve texture on unit 3 with linear filtering and edge clamping, then return to unit 0.
            GLES20.glActiveTexture(33987);
            GLES20.glGenTextures(1, curveTextureId, 0);
            // Texture name 0 is not a generated texture in OpenGL ES, so a result below 1 triggers
            // one more attempt.
            if (curveTextureId[0] < 1) {
                GLES20.glGenTextures(1, curveTextureId, 0);
            }
            GLES20.glBindTexture(3553, curveTextureId[0]);
            GLES20.glTexParameteri(3553, 10241, 9729);
            GLES20.glTexParameteri(3553, 10240, 9729);
            GLES20.glTexParameteri(3553, 10242, 33071);
            GLES20.glTexParameteri(3553, 10243, 33071);
            GLES20.glBindTexture(3553, 0);
            GLES20.glActiveTexture(33984);
            final int enabledLocation = lookupFilter.enabledLocation;
            // enabled was set to true above, so this uploads 1.0.
            lookupFilter.setUniformFloat(lookupFilter.enabled ? 1.0F : 0.0F, enabledLocation);
            // Each curve is built from its point set, and the shared points make all four curves
            // the same here.
            lookupFilter.rgbCurve = LookupFilter.buildCurve(lookupFilter.rgbCurvePoints);
            lookupFilter.redCurve = LookupFilter.buildCurve(lookupFilter.redCurvePoints);
            lookupFilter.greenCurve = LookupFilter.buildCurve(lookupFilter.greenCurvePoints);
            lookupFilter.blueCurve = LookupFilter.buildCurve(lookupFilter.blueCurvePoints);
            if (!lookupFilter.enabled) {
                lookupFilter.runOnDraw(new FilterTask(lookupFilter, 14));
            }
            list.add(0, lookupFilter);
            final CurveFilter curveFilter = new CurveFilter(context, Strings.decode("", ""), AssetUtils.readText(context.getAssets(), Strings.decode("", "")));
            curveFilter.params = new CurveParams();
            list.add(1, curveFilter);
            list.add(2, new ColorFilter(context, Strings.decode("", ""), AssetUtils.readText(context.getAssets(), Strings.decode("", ""))));
            list.add(3, new BrightestFilter(context, Strings.decode("", ""), AssetUtils.readText(context.getAssets(), Strings.decode("", ""))));
            list.add(4, new BrilliantFilter(context, Strings.decode("", ""), AssetUtils.readText(context.getAssets(), Strings.decode("", ""))));
            list.add(5, new ShaderFilter(context, Strings.decode("", ""), GPUImageNativeLibrary.c(61), 0));
            list.add(6, new SaturationFilter(context, Strings.decode("", ""), AssetUtils.readText(context.getAssets(), Strings.decode("", ""))));
            final GradientFilter gradientFilter = new GradientFilter(context, Strings.decode("", ""), AssetUtils.readText(context.getAssets(), Strings.decode("", "")));
            gradientFilter.intensity = 1.0F;
            gradientFilter.scale = 1.0F;
            list.add(7, gradientFilter);
            list.add(8, new GrayscaleFilter(context, Strings.decode("", ""), AssetUtils.readText(context.getAssets(), Strings.decode("", ""))));
            list.add(9, new LpmFilter(context, Strings.decode("", ""), GPUImageNativeLibrary.c(9)));
            list.add(10, new MosaicFilter(context, Strings.decode("", ""), AssetUtils.readText(context.getAssets(), Strings.decode("", ""))));
            list.add(11, new InvertFilter(context));
            final SepiaFilter sepiaFilter = new SepiaFilter(context, Strings.decode("", ""), AssetUtils.readText(context.getAssets(), Strings.decode("", "")));
            sepiaFilter.intensity = 2.3F;
            list.add(12, sepiaFilter);
        }
        // With a null context, list stays null and the FilterList is built without its thirteen
        // filters.
        this.addFilter(new FilterList(context, list));
        final OverlayFilter overlayFilter = new OverlayFilter(this.context);
        // A fresh cache and overlay list are created on every onInit, so overlays added before a
        // rebuild are not kept.
        overlayFilter.overlayCache = new SparseArray<>();
        overlayFilter.overlays = new ArrayList<>();
        this.addFilter(overlayFilter);
        this.addFilter(new OutputFilter(this.context));
        // Reads the loader state before the kit is created.
        int loaderState = GAKitInit.STATUS_UNLOADED;
        this.gaKit = new GAKit();
    }

    @Override
    public final void setOutputSize(final int width, final int height) {
        // Only a real size change does work; a repeated call with the same size, such as 1080 by
        // 1920 twice, returns at once.
        if (this.width != width || this.height != height) {
            this.width = width;
            this.height = height;
            // Covers a size change that arrives before onInit has created the kit.
            if (this.gaKit == null) {
                int loaderState = GAKitInit.STATUS_UNLOADED;
                this.gaKit = new GAKit();
            }
            // The scene is attached only when initTrivial succeeds for the new size and slot 1
            // holds a FilterGroup; otherwise the group keeps its previous kit and scene.
            if (this.gaKit.initTrivial(this.width, this.height) && this.getFilter(1) instanceof FilterGroup) {
                final FilterGroup filterGroup = (FilterGroup)this.getFilter(1);
                final GAKit kit = this.gaKit;
                filterGroup.gaKit = kit;
                final GATrivialScene scene = kit.createTrivialScene();
                filterGroup.scene = scene;
                scene.setRenderFlipY(false);
                // Cleared together with the new scene, so the group does not reuse a state held
                // from before the size change.
                filterGroup.cachedState = null;
            }
        }
    }

    @Override
    public final void release() {
        // The base renderer is released first, and the kit afterwards.
        super.release();
        final GAKit kit = this.gaKit;
        // The kit is released only while its GL environment is valid; otherwise it is left as it
        // is.
        if (kit != null && kit.isGLEnvironmentValid()) {
            this.gaKit.release();
        }
    }
}
