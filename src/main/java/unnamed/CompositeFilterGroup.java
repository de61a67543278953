/*
 * Combines thirteen GPU filter passes into one effect. The input texture goes through an edge pass
 * at quarter size and is blurred at one-eighth size along two branches. The branches are
 * recombined through tone, mix and sharpen passes and mixed back with the original frame. Two
 * vignette passes then feed a final glow pass. Every pass is created once in the constructor and
 * also kept in filters, which drives the bulk init, input-size and destroy calls, while the frame
 * and size methods address each pass through its field with its own scale factor.
 */
package unnamed;

import android.content.Context;

import java.nio.FloatBuffer;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;

public final class CompositeFilterGroup extends GlFilter {


    public final IntensityFilter        toneCurveFilter;
    public final EdgeFilter2            edgeFilter;
    public final ShaderFilter           thresholdFilter;
    public final IntensityShaderProgram glowFilter;
    public final TextureOverlayFilter   colorMixFilter;
    public final IntensityShaderProgram sharpenFilter;
    public final TextureOverlayFilter   colorMixFilterB;
    public final VignetteFilter2        vignetteFilter;
    public final VignetteFilter2        vignetteFilterB;
    public final PairRenderer           blurFirst;
    public final PairRenderer           blurSecond;
    public final PairRenderer           blurThird;
    public final PairRenderer           blurFourth;


    /**
     * Holds every pass in construction order, 13 entries within the initial capacity of 16;
     * onInit, onInputSizeChanged and onDestroy iterate it, while frame processing and display and
     * output sizing name the fields directly.
     */
    public final ArrayList<GlFilter> filters = new ArrayList<>(16);


    public CompositeFilterGroup(Context context) {
        // The group itself gets null shader sources; its visible result always comes from the
        // child passes chained in processFrame and drawFrame.
        super(context, null, null);

        blurFirst = new PairRenderer(context);
        filters.add(blurFirst);
        blurSecond = new PairRenderer(context);
        filters.add(blurSecond);
        blurThird = new PairRenderer(context);
        filters.add(blurThird);
        blurFourth = new PairRenderer(context);
        filters.add(blurFourth);

        // Each shader pass takes its first source from ShaderSource.join and its second from
        // GPUImageNativeLibrary.c by index, and is added to filters right after creation so list
        // order follows construction order.
        glowFilter = new IntensityShaderProgram(context,
                ShaderSource.join("",
                ""), GPUImageNativeLibrary.c(40));
        filters.add(glowFilter);


        colorMixFilter = new TextureOverlayFilter(context,
                ShaderSource.join("",
                ""), GPUImageNativeLibrary.c(7));
        filters.add(colorMixFilter);

        sharpenFilter = new IntensityShaderProgram(context,
                ShaderSource.join("",
                ""), GPUImageNativeLibrary.c(26));
        filters.add(sharpenFilter);

        colorMixFilterB = new TextureOverlayFilter(context,
                ShaderSource.join("",
                ""), GPUImageNativeLibrary.c(78));
        filters.add(colorMixFilterB);

        edgeFilter = new EdgeFilter2(context,
                ShaderSource.join("",
                ""), GPUImageNativeLibrary.c(16));
        filters.add(edgeFilter);


        thresholdFilter = new ShaderFilter(context,
                ShaderSource.join("",
                ""), GPUImageNativeLibrary.c(99), 3);
        filters.add(thresholdFilter);


        toneCurveFilter = new IntensityFilter(context,
                ShaderSource.join("",
                ""), GPUImageNativeLibrary.c(104));
        toneCurveFilter.intensity = 0.015f;
        filters.add(toneCurveFilter);

        vignetteFilter = new VignetteFilter2(context);
        vignetteFilter.radius = 100;
        filters.add(vignetteFilter);


        // Same type as vignetteFilter but with a different radius; it is chained on
        // vignetteFilter's output so the glow pass can combine the two.
        vignetteFilterB = new VignetteFilter2(context);
        vignetteFilterB.radius = 50;
        filters.add(vignetteFilterB);
    }

    @Override
    public void onInit() {
        super.onInit();
        // Children initialise after the group, in list order.
        for (GlFilter filter : filters) {
            filter.onInit();
        }
    }

    // Runs the same pass chain as processFrame, but draws the final glow pass to the current target.
    @Override
    public boolean drawFrame(int texture, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {

        // -1 means no input texture, so nothing is drawn and false is returned.
        if (texture == -1)
            return false;

        // Both start as the input so that later passes still receive a texture when an earlier
        // stage is skipped.
        int edgeTex = texture;
        int blurInpTex = texture;
        if (edgeFilter != null) {
            // The edge output, sized at a quarter of the display, feeds the first blur, the
            // threshold pass and the sharpen pass.
            edgeTex = edgeFilter.processFrame(texture, cubeBuffer, textureBuffer);
        }
        if (blurFirst != null) {
            blurInpTex = blurFirst.processFrame(edgeTex, cubeBuffer, textureBuffer);
        } else {
            blurInpTex = edgeTex;
        }

        int toTex = blurInpTex;
        if (thresholdFilter != null) {
            // The threshold branch reads the unblurred edge output; after blurSecond it becomes
            // the texture bound into the tone pass.
            int threshTex = thresholdFilter.processFrame(edgeTex, cubeBuffer, textureBuffer);
            toTex = blurSecond.processFrame(threshTex, cubeBuffer, textureBuffer);
        }
        if (toneCurveFilter != null) {
            toneCurveFilter.bindTexture(toTex);
            toTex = toneCurveFilter.processFrame(blurInpTex, cubeBuffer, textureBuffer);
        }
        int toneTex = toTex;
        if (colorMixFilterB != null) {
            colorMixFilterB.bindTexture(toTex);
            toTex = colorMixFilterB.processFrame(blurInpTex, cubeBuffer, textureBuffer);
        }
        if (sharpenFilter != null) {
            // blurThird smooths the tone output and blurFourth the second mix output; both,
            // together with edgeTex, are inputs to sharpen.
            int sinp = blurThird.processFrame(toneTex, cubeBuffer, textureBuffer);
            int uni = blurFourth.processFrame(toTex, cubeBuffer, textureBuffer);
            sharpenFilter.bindTexture(sinp);
            sharpenFilter.secondTextureId = uni;
            toTex = sharpenFilter.processFrame(edgeTex, cubeBuffer, textureBuffer);
        }
        if (colorMixFilter != null) {
            colorMixFilter.bindTexture(toTex);
            // The original input returns here, so this mix combines the processed chain with the
            // unfiltered frame.
            toTex = colorMixFilter.processFrame(texture, cubeBuffer, textureBuffer);
        }
        int vigTex = toTex;
        int vigBTex = toTex;
        if (vignetteFilter != null) {
            vigTex = vignetteFilter.processFrame(toTex, cubeBuffer, textureBuffer);
        }
        if (vignetteFilterB != null) {
            vigBTex = vignetteFilterB.processFrame(vigTex, cubeBuffer, textureBuffer);
        } else {
            vigBTex = vigTex;
        }
        if (glowFilter != null) {
            glowFilter.bindTexture(vigTex);
            glowFilter.secondTextureId = vigBTex;
            // Only this last pass draws to the current target; everything before it renders into
            // intermediate textures via processFrame.
            return glowFilter.drawFrame(toTex, cubeBuffer, textureBuffer);
        }
        return false;
    }

    @Override
    public int processFrame(int texture, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        // The -1 sentinel is passed straight back to the caller.
        if (texture == -1)
            return texture;
        int edgeTex = texture;
        int blurInpTex = texture;
        if (edgeFilter != null) {
            edgeTex = edgeFilter.processFrame(texture, cubeBuffer, textureBuffer);
        }
        if (blurFirst != null) {
            blurInpTex = blurFirst.processFrame(edgeTex, cubeBuffer, textureBuffer);
        } else {
            blurInpTex = edgeTex;
        }

        int toTex = blurInpTex;
        if (thresholdFilter != null) {
            int threshTex = thresholdFilter.processFrame(edgeTex, cubeBuffer, textureBuffer);
            toTex = blurSecond.processFrame(threshTex, cubeBuffer, textureBuffer);
        }
        if (toneCurveFilter != null) {
            toneCurveFilter.bindTexture(toTex);
            // The tone pass takes the blurred edge image as its main input and the threshold
            // branch as its bound texture; toneTex keeps this result before colorMixFilterB
            // replaces toTex.
            toTex = toneCurveFilter.processFrame(blurInpTex, cubeBuffer, textureBuffer);
        }
        int toneTex = toTex;
        if (colorMixFilterB != null) {
            colorMixFilterB.bindTexture(toTex);
            toTex = colorMixFilterB.processFrame(blurInpTex, cubeBuffer, textureBuffer);
        }
        if (sharpenFilter != null) {
            int sinp = blurThird.processFrame(toneTex, cubeBuffer, textureBuffer);
            int uni = blurFourth.processFrame(toTex, cubeBuffer, textureBuffer);
            sharpenFilter.bindTexture(sinp);
            sharpenFilter.secondTextureId = uni;
            toTex = sharpenFilter.processFrame(edgeTex, cubeBuffer, textureBuffer);
        }
        if (colorMixFilter != null) {
            colorMixFilter.bindTexture(toTex);
            toTex = colorMixFilter.processFrame(texture, cubeBuffer, textureBuffer);
        }

        int vigTex = toTex;
        int vigBTex = toTex;
        if (vignetteFilter != null) {
            // Both vignettes work at 0.3 of the size, and the second sees the first's output, so
            // vigBTex has one more vignette pass than vigTex.
            vigTex = vignetteFilter.processFrame(toTex, cubeBuffer, textureBuffer);
        }
        if (vignetteFilterB != null) {
            vigBTex = vignetteFilterB.processFrame(vigTex, cubeBuffer, textureBuffer);
        } else {
            vigBTex = vigTex;
        }
        if (glowFilter != null) {
            glowFilter.bindTexture(vigTex);
            glowFilter.secondTextureId = vigBTex;
            // Glow takes the colorMix output as its main input, the first vignette as bound
            // texture and the second vignette as secondTextureId; the texture it returns is the
            // group's result.
            return glowFilter.processFrame(toTex, cubeBuffer, textureBuffer);
        }
        // Without a glow pass the output of the second vignette is the result.
        return vigBTex;
    }

    @Override
    public void onDisplaySizeChanged(int width, int height) {
        super.onDisplaySizeChanged(width, height);
        // Shared one-eighth size for all four blurs, truncated by the cast: 1080x1920 gives
        // 135x240, and 1081 wide gives 135 as well.
        int dw = (int) (width * 0.125f);
        int dh = (int) (height * 0.125f);
        if (edgeFilter != null)
            edgeFilter.onDisplaySizeChanged((int) (width * 0.25f), (int) (height * 0.25f));
        if (blurFirst != null)
            blurFirst.onDisplaySizeChanged(dw, dh);
        if (thresholdFilter != null)
            thresholdFilter.onDisplaySizeChanged(width, height);
        if (blurSecond != null)
            blurSecond.onDisplaySizeChanged(dw, dh);
        if (blurThird != null)
            blurThird.onDisplaySizeChanged(dw, dh);
        if (blurFourth != null)
            blurFourth.onDisplaySizeChanged(dw, dh);

        if (glowFilter != null)
            glowFilter.onDisplaySizeChanged(width, height);
        if (colorMixFilter != null)
            colorMixFilter.onDisplaySizeChanged(width, height);
        if (sharpenFilter != null)
            sharpenFilter.onDisplaySizeChanged((int) (width * 0.25f), (int) (height * 0.25f));
        if (colorMixFilterB != null)
            colorMixFilterB.onDisplaySizeChanged(width, height);
        if (toneCurveFilter != null)
            toneCurveFilter.onDisplaySizeChanged(width, height);
        if (vignetteFilter != null) {
            // 0.3 scale for both vignettes: 1080x1920 gives 324x576.
            vignetteFilter.onDisplaySizeChanged((int) (width * 0.3f), (int) (height * 0.3f));
        }
        if (vignetteFilterB != null) {
            vignetteFilterB.onDisplaySizeChanged((int) (width * 0.3f), (int) (height * 0.3f));
        }
    }

    @Override
    public void onInputSizeChanged(int width, int height) {
        inputWidth = width;
        inputHeight = height;
        // Every child receives the input size unscaled, unlike the display and output sizes, which
        // differ per pass.
        for (GlFilter filter : filters) {
            filter.onInputSizeChanged(width, height);
        }
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        outputWidth = width;
        outputHeight = height;


        int dw = (int) (width * 0.125f);
        int dh = (int) (height * 0.125f);

        // Only the four blurs get an onOutputSizeChanged call, at the same one-eighth size as in
        // onDisplaySizeChanged; the other passes have only their output fields written, so any
        // extra work a child does in its own onOutputSizeChanged runs for the blurs alone.
        if (blurFirst != null)
            blurFirst.onOutputSizeChanged(dw, dh);
        if (blurSecond != null)
            blurSecond.onOutputSizeChanged(dw, dh);
        if (blurThird != null)
            blurThird.onOutputSizeChanged(dw, dh);
        if (blurFourth != null)
            blurFourth.onOutputSizeChanged(dw, dh);
        if (glowFilter != null) {
            glowFilter.outputWidth = width;
            glowFilter.outputHeight = height;
        }
        if (sharpenFilter != null) {
            // Quarter, full and 0.3 factors below match the ones onDisplaySizeChanged uses for the
            // same passes.
            sharpenFilter.outputWidth = (int) (width * 0.25f);
            sharpenFilter.outputHeight = (int) (height * 0.25f);
        }
        if (colorMixFilter != null) {
            colorMixFilter.outputWidth = width;
            colorMixFilter.outputHeight = height;
        }
        if (colorMixFilterB != null) {
            colorMixFilterB.outputWidth = width;
            colorMixFilterB.outputHeight = height;
        }
        if (edgeFilter != null) {
            edgeFilter.outputWidth = (int) (width * 0.25f);
            edgeFilter.outputHeight = (int) (height * 0.25f);
        }
        if (thresholdFilter != null) {
            thresholdFilter.outputWidth = width;
            thresholdFilter.outputHeight = height;
        }
        if (toneCurveFilter != null) {
            toneCurveFilter.outputWidth = width;
            toneCurveFilter.outputHeight = height;
        }
        if (vignetteFilter != null) {
            vignetteFilter.outputWidth = (int) (width * 0.3f);
            vignetteFilter.outputHeight = (int) (height * 0.3f);
        }
        if (vignetteFilterB != null) {
            vignetteFilterB.outputWidth = (int) (width * 0.3f);
            vignetteFilterB.outputHeight = (int) (height * 0.3f);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (GlFilter filter : filters) {
            filter.onDestroy();
        }
        // After clearing, a repeated onDestroy, or a later onInit or onInputSizeChanged, reaches
        // only the group and no longer the destroyed children.
        filters.clear();
    }
}
