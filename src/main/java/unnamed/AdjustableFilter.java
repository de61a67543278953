/*
 * Creates and configures OpenGL ES filters whose shader programs may expose intensity, size, range
 * and offset uniforms. createFilter turns a preset name into one of 34 indices, then builds the
 * matching subclass or returns null. Uniform locations are looked up only in onInit, so
 * setIntensity, setRange, applyParams and reapply write correct slots only after onInit has run. A
 * location of -1 means the shader lacks that uniform, and every write checks for it first.
 * onSizeChanged and reapply send the output dimensions only for point-sizing filters, and both
 * reset the offset uniform to zero.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;

/**
 * Base filter with intensity, range, size and offset uniforms. {@link #createFilter} builds the
 * named preset filters.
 */
public class AdjustableFilter extends GlFilter implements ExposureFilter {
    /**
     * Builds the non-preset base filter. It passes two decoded strings to the GlFilter
     * constructor, which is the same constructor the three-argument form uses for its shader
     * arguments.
     */
    public AdjustableFilter(Context context) {
        super(
                context,
                Strings.decode(
                        "",
                        ""
                ),
                Strings.decode(
                        "",
                        ""
                )
        );

        // Marks the filter as not a preset. createFilter returns exactly this object for a null
        // name, and only sets isPreset to true on the filters it builds from a matched name.
        isPreset = false;
    }

    /**
     * Maps an intensity on a 0 to 100 scale linearly onto min..max. For example, intensity 50 with
     * min 0.2 and max 1.0 gives 0.8 * 50 / 100 + 0.2 = 0.6. Intensity 0 returns min and 100
     * returns max. Values outside 0..100 are not clamped, so 150 with 0..1 returns 1.5.
     */
    public static float interpolate(int intensity, float min, float max) {
        float range = max - min;
        // Dividing by the float literal 100.0F keeps the arithmetic in floating point, so small
        // intensities like 1 still yield fractional steps instead of truncating to zero.
        return range * intensity / 100.0F + min;
    }

    /**
     * Returns a fresh base filter for a null name, a preset subclass for a recognised name, and
     * null for any other name. Callers must therefore handle a null result.
     */
    public static AdjustableFilter createFilter(Context context, String name) {
        if (name == null) {
            return new AdjustableFilter(context);
        }

        // Resolve the preset name to an index: hash first, then equality.
        int index = -1;
        switch (name.hashCode()) {
            // Each case checks the hash of the incoming name and then confirms the match with
            // equals. A different string whose hash happens to be equal therefore leaves index at
            // -1 instead of picking the wrong preset.
            case -2084588933:
                if (name.equals(Strings.decode("", ""))) {
                    index = 19;
                }
                break;
            case -1924315434:
                if (name.equals(Strings.decode("", ""))) {
                    index = 10;
                }
                break;
            case -1711754355:
                if (name.equals(Strings.decode("", ""))) {
                    index = 18;
                }
                break;
            case -1605900304:
                if (name.equals(Strings.decode("", ""))) {
                    index = 22;
                }
                break;
            case -1241093176:
                if (name.equals(Strings.decode("", ""))) {
                    index = 33;
                }
                break;
            case -1234340738:
                if (name.equals(Strings.decode("", ""))) {
                    index = 31;
                }
                break;
            case -861909630:
                if (name.equals(Strings.decode("", ""))) {
                    index = 7;
                }
                break;
            case -849987393:
                if (name.equals(Strings.decode("", ""))) {
                    index = 6;
                }
                break;
            case -815466577:
                if (name.equals(Strings.decode("", ""))) {
                    index = 17;
                }
                break;
            case -636570739:
                if (name.equals(Strings.decode("", ""))) {
                    index = 1;
                }
                break;
            case -616973483:
                if (name.equals(Strings.decode("", ""))) {
                    index = 0;
                }
                break;
            case -559069338:
                if (name.equals(Strings.decode("", ""))) {
                    index = 26;
                }
                break;
            case -497109798:
                if (name.equals(Strings.decode("", ""))) {
                    index = 32;
                }
                break;
            case -241269901:
                if (name.equals(Strings.decode("", ""))) {
                    index = 14;
                }
                break;
            case -69483229:
                if (name.equals(Strings.decode("", ""))) {
                    index = 13;
                }
                break;
            case 9666791:
                if (name.equals(Strings.decode("", ""))) {
                    index = 23;
                }
                break;
            case 67861839:
                if (name.equals(Strings.decode("", ""))) {
                    index = 24;
                }
                break;
            case 171600316:
                if (name.equals(Strings.decode("", ""))) {
                    index = 8;
                }
                break;
            case 499025451:
                if (name.equals(Strings.decode("", ""))) {
                    index = 28;
                }
                break;
            case 524944424:
                if (name.equals(Strings.decode("", ""))) {
                    index = 9;
                }
                break;
            case 585482261:
                if (name.equals(Strings.decode("", ""))) {
                    index = 3;
                }
                break;
            case 599000703:
                if (name.equals(Strings.decode("", ""))) {
                    index = 21;
                }
                break;
            case 672557126:
                if (name.equals(Strings.decode("", ""))) {
                    index = 25;
                }
                break;
            case 707951660:
                if (name.equals(Strings.decode("", ""))) {
                    index = 29;
                }
                break;
            case 774308885:
                if (name.equals(Strings.decode("", ""))) {
                    index = 27;
                }
                break;
            case 877086585:
                if (name.equals(Strings.decode("", ""))) {
                    index = 12;
                }
                break;
            case 1065807827:
                if (name.equals(Strings.decode("", ""))) {
                    index = 15;
                }
                break;
            case 1141057108:
                if (name.equals(Strings.decode("", ""))) {
                    index = 5;
                }
                break;
            case 1283608217:
                if (name.equals(Strings.decode("", ""))) {
                    index = 4;
                }
                break;
            case 1661989238:
                if (name.equals(Strings.decode("", ""))) {
                    index = 2;
                }
                break;
            case 1670907541:
                if (name.equals(Strings.decode("", ""))) {
                    index = 16;
                }
                break;
            case 1717733354:
                if (name.equals(Strings.decode("", ""))) {
                    index = 30;
                }
                break;
            case 1998852539:
                if (name.equals(Strings.decode("", ""))) {
                    index = 20;
                }
                break;
            case 2033056957:
                if (name.equals(Strings.decode("", ""))) {
                    index = 11;
                }
                break;
            // An unmatched hash leaves index at -1. No case of the second switch handles -1, so
            // filter stays null and null is returned.
            default:
                break;
        }

        // Starts as null so that an index without a case falls through to the null return below.
        AdjustableFilter filter = null;

        switch (index) {
            // In every ResourceFilter case, the constructor gets the context, a decoded string, a
            // value from GPUImageNativeLibrary.c and a trailing integer. Across the 29
            // ResourceFilter cases the trailing integers run from 0 to 28, and each value is used
            // exactly once.
            case 0:
                filter = new ResourceFilter(
                        context,
                        Strings.decode(
                                "",
                                ""
                        ),
                        GPUImageNativeLibrary.c(86),
                        0
                );
                break;
            // Index 1 builds a ShiftUniformFilter. It takes a decoded string and a native value,
            // like ResourceFilter, but no trailing integer.
            case 1:
                filter = new ShiftUniformFilter(
                        context,
                        Strings.decode(
                                "",
                                ""
                        ),
                        GPUImageNativeLibrary.c(103)
                );
                break;
            case 2:
                filter = new ResourceFilter(
                        context,
                        Strings.decode(
                                "",
                                ""
                        ),
                        GPUImageNativeLibrary.c(89),
                        26
                );
                break;
            case 3:
                filter = new ResourceFilter(
                        context,
                        Strings.decode(
                                "",
                                ""
                        ),
                        GPUImageNativeLibrary.c(92),
                        9
                );
                break;
            case 4:
                filter = new ResourceFilter(
                        context,
                        Strings.decode(
                                "",
                                ""
                        ),
                        GPUImageNativeLibrary.c(30),
                        20
                );
                break;
            case 5:
                filter = new ResourceFilter(
                        context,
                        Strings.decode(
                                "",
                                ""
                        ),
                        GPUImageNativeLibrary.c(47),
                        18
                );
                break;
            case 6:
                filter = new ResourceFilter(
                        context,
                        Strings.decode(
                                "",
                                ""
                        ),
                        GPUImageNativeLibrary.c(11),
                        8
                );
                break;
            case 7:
                filter = new ResourceFilter(
                        context,
                        Strings.decode(
                                "",
                                ""
                        ),
                        GPUImageNativeLibrary.c(95),
                        13
                );
                break;
            // Index 8 builds a ConvolutionFilter in place. The braces scope the local shader
            // strings to this case so they cannot clash with names in other cases.
            case 8: {
                String fragmentShader = Strings.decode(
                        "",
                        ""
                );
                String vertexShader = Strings.decode(
                        "",
                        ""
                );
                // The ConvolutionFilter constructor takes the vertex argument before the fragment
                // argument, so the two locals are passed in the reverse of the order they were
                // decoded.
                ConvolutionFilter convolutionFilter = new ConvolutionFilter(context, vertexShader, fragmentShader);
                filter = convolutionFilter;
                // The fields are set on the ConvolutionFilter reference because filter is typed as
                // AdjustableFilter and does not expose strength, convolutionKernel or brightness.
                convolutionFilter.strength = 1.0f;
                // A 3x3 weighting with every entry zero except a centre of 1.0. As a weighted sum
                // over the neighbourhood, it reduces each sample to the centre value alone.
                convolutionFilter.convolutionKernel = new float[] {
                        0.0f, 0.0f, 0.0f,
                        0.0f, 1.0f, 0.0f,
                        0.0f, 0.0f, 0.0f
                };
                // reapply runs once after the kernel is set and again after brightness is set, so
                // each field change is followed by a reapply. If ConvolutionFilter keeps
                // AdjustableFilter's version, each call re-runs onSizeChanged and resets the
                // offset uniform.
                convolutionFilter.reapply();
                convolutionFilter.brightness = 1.0f;
                convolutionFilter.reapply();
                break;
            }
            // Indices 9, 10 and 11 build subclasses that need only the context. Index 10,
            // PercentageFilter, is the only type for which usesPointSizing returns true here.
            case 9:
                filter = new FocusPointFilter(context);
                break;
            case 10:
                filter = new PercentageFilter(context);
                break;
            case 11:
                filter = new BlankFilter(context);
                break;
            case 12:
                filter = new ResourceFilter(
                        context,
                        Strings.decode(
                                "",
                                ""
                        ),
                        GPUImageNativeLibrary.c(12),
                        19
                );
                break;
            case 13:
                filter = new ResourceFilter(
                        context,
                        Strings.decode(
                                "",
                                ""
                        ),
                        GPUImageNativeLibrary.c(19),
                        21
                );
                break;
            case 14:
                filter = new ResourceFilter(
                        context,
                        Strings.decode(
                                "",
                                ""
                        ),
                        GPUImageNativeLibrary.c(79),
                        1
                );
                break;
            case 15:
                filter = new ResourceFilter(
                        context,
                        Strings.decode(
                                "",
                                ""
                        ),
                        GPUImageNativeLibrary.c(60),
                        4
                );
                break;
            case 16:
                filter = new ResourceFilter(
                        context,
                        Strings.decode(
                                "",
                                ""
                        ),
                        GPUImageNativeLibrary.c(69),
                        24
                );
                break;
            case 17:
                filter = new ResourceFilter(
                        context,
                        Strings.decode(
                                "",
                                ""
                        ),
                        GPUImageNativeLibrary.c(87),
                        7
                );
                break;
            case 18:
                filter = new ResourceFilter(
                        context,
                        Strings.decode(
                                "",
                                ""
                        ),
                        GPUImageNativeLibrary.c(85),
                        11
                );
                break;
            case 19:
                filter = new ResourceFilter(
                        context,
                        Strings.decode(
                                "",
                                ""
                        ),
                        GPUImageNativeLibrary.c(42),
                        27
                );
                break;
            case 20:
                filter = new ResourceFilter(
                        context,
                        Strings.decode(
                                "",
                                ""
                        ),
                        GPUImageNativeLibrary.c(20),
                        25
                );
                break;
            case 21:
                filter = new ResourceFilter(
                        context,
                        Strings.decode(
                                "",
                                ""
                        ),
                        GPUImageNativeLibrary.c(32),
                        22
                );
                break;
            case 22:
                filter = new ResourceFilter(
                        context,
                        Strings.decode(
                                "",
                                ""
                        ),
                        GPUImageNativeLibrary.c(62),
                        12
                );
                break;
            case 23:
                filter = new ResourceFilter(
                        context,
                        Strings.decode(
                                "",
                                ""
                        ),
                        GPUImageNativeLibrary.c(105),
                        6
                );
                break;
            case 24:
                filter = new ResourceFilter(
                        context,
                        Strings.decode(
                                "",
                                ""
                        ),
                        GPUImageNativeLibrary.c(67),
                        2
                );
                break;
            case 25:
                filter = new ResourceFilter(
                        context,
                        Strings.decode(
                                "",
                                ""
                        ),
                        GPUImageNativeLibrary.c(39),
                        16
                );
                break;
            case 26:
                filter = new ResourceFilter(
                        context,
                        Strings.decode(
                                "",
                                ""
                        ),
                        GPUImageNativeLibrary.c(106),
                        15
                );
                break;
            case 27:
                filter = new ResourceFilter(
                        context,
                        Strings.decode(
                                "",
                                ""
                        ),
                        GPUImageNativeLibrary.c(58),
                        17
                );
                break;
            case 28:
                filter = new ResourceFilter(
                        context,
                        Strings.decode(
                                "",
                                ""
                        ),
                        GPUImageNativeLibrary.c(36),
                        10
                );
                break;
            case 29:
                filter = new ResourceFilter(
                        context,
                        Strings.decode(
                                "",
                                ""
                        ),
                        GPUImageNativeLibrary.c(100),
                        28
                );
                break;
            case 30:
                filter = new ResourceFilter(
                        context,
                        Strings.decode(
                                "",
                                ""
                        ),
                        GPUImageNativeLibrary.c(96),
                        5
                );
                break;
            case 31:
                filter = new ResourceFilter(
                        context,
                        Strings.decode(
                                "",
                                ""
                        ),
                        GPUImageNativeLibrary.c(31),
                        14
                );
                break;
            case 32:
                filter = new ResourceFilter(
                        context,
                        Strings.decode(
                                "",
                                ""
                        ),
                        GPUImageNativeLibrary.c(107),
                        23
                );
                break;
            case 33:
                filter = new ResourceFilter(
                        context,
                        Strings.decode(
                                "",
                                ""
                        ),
                        GPUImageNativeLibrary.c(43),
                        3
                );
                break;
        }

        // filter is null only when no name matched. Only filters built from a matched name are
        // flagged as presets; the null-name path returned earlier with isPreset left false.
        if (filter != null) {
            filter.isPreset = true;
        }

        return filter;
    }

    /**
     * Shader uniform locations are filled in onInit and are -1 when the program has no uniform of
     * that name. Until onInit runs they hold the Java default 0, which is a valid-looking
     * location.
     */
    public int intensityLocation;
    public int sizeLocation;
    public int rangeLocation;
    public int offsetLocation;

    /**
     * Converts the intensity with {@link ListUtils#scaleIntensity} and passes it to the intensity
     * uniform, if the shader has one.
     *
     * @param intensity the filter intensity.
     */
    public void setIntensity(int intensity) {
        // Skipping the write when the location is -1 lets shaders without an intensity uniform
        // still accept setIntensity and applyParams calls.
        if (intensityLocation != -1) {
            setUniform(intensityLocation, ListUtils.scaleIntensity(intensity));
        }
    }

    /**
     * Wraps the value with the remainder by 101 and writes it only when the result is
     * non-negative. For example, 150 becomes 49 and 100 stays 100. Java keeps the sign of the
     * dividend, so -5 stays -5 and is not written.
     */
    public void setRange(float range) {
        range = range % 101;
        if (rangeLocation != -1 && range >= 0) {
            // setFloat takes the value first and the location second, which is the reverse of
            // setUniform's argument order used elsewhere in this class.
            setFloat(range, rangeLocation);
        }
    }

    /**
     * Declared final, so every subclass applies state the same way: intensity first, then range,
     * each through its own location check.
     */
    @Override
    public final void applyParams(FilterState state) {
        setIntensity(state.getIntensity());
        setRange(state.range);
    }

    @Override
    public void onInit() {
        // super.onInit runs first because the location lookups below read programId.
        super.onInit();
        // Each lookup returns -1 for a uniform the linked program does not contain. Those -1
        // values make later writes skip that uniform.
        intensityLocation = GLES20.glGetUniformLocation(programId, Strings.decode(
                "",
                ""
        ));

        sizeLocation = GLES20.glGetUniformLocation(programId, Strings.decode(
                "",
                ""
        ));

        rangeLocation = GLES20.glGetUniformLocation(programId, Strings.decode(
                "",
                ""
        ));

        offsetLocation = GLES20.glGetUniformLocation(programId, Strings.decode(
                "",
                ""
        ));

        // Starts the offset uniform at zero as soon as the locations are known. reapply repeats
        // the same reset, so the offset goes back to zero after each reapply.
        if (offsetLocation != -1) {
            setUniform(offsetLocation, 0);
        }
    }

    /**
     * Stores the output size on every call. The size uniform is queued only for point-sizing
     * filters that have a size uniform; other filters just record the dimensions.
     */
    @Override
    public void onSizeChanged(int width, int height) {
        outputWidth = width;
        outputHeight = height;
        PointF f = new PointF(width, height);

        if (usesPointSizing()) {
            f = new PointF(width, height);
            if (sizeLocation != -1) {
                // The write is deferred through runOnDraw instead of being applied immediately. It
                // sends the location, a 0 argument and the pair {width, height}, so a 1080 by 1920
                // output queues {1080.0, 1920.0}.
                runOnDraw(
                        new TextureCoords(
                                sizeLocation,
                                0,
                                new float[]{
                                        f.x,
                                        f.y
                                }
                        )
                );
            }
        }
    }

    /**
     * Re-sends the stored output size through onSizeChanged, then resets the offset uniform. It
     * must be called after onSizeChanged has recorded a size and after onInit has set the
     * locations; before that it would send zeros or write to location 0.
     */
    public void reapply() {
        onSizeChanged(outputWidth, outputHeight);
        int w = imageWidth;
        int h = imageHeight;
        imageWidth = w;
        imageHeight = h;
        if (offsetLocation != -1) {
            setUniform(offsetLocation, 0);
        }
    }

    /**
     * True for PercentageFilter and any subclass of it, false for every other type unless a
     * subclass overrides this method. It decides whether onSizeChanged sends the size uniform.
     */
    public boolean usesPointSizing() {
        return this instanceof PercentageFilter;
    }

    /**
     * Lets subclasses supply their own shader strings. Unlike the one-argument constructor, it
     * does not assign isPreset, so createFilter sets that flag on the presets it returns.
     */
    public AdjustableFilter(Context context, String vertexShader, String fragmentShader) {
        super(context, vertexShader, fragmentShader);
    }
}
