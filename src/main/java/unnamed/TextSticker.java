/*
 * Models one editable text item on a canvas: its text, styling and placement, and how it is drawn.
 * Three TextPaints (fill, stroke, shadow) each get a StaticLayout over the same text, width,
 * alignment and line spacing. Setters change paint state and then call rebuildLayouts,
 * updateBounds or setCurveProgress, which keep layoutWidth, contentWidth/contentHeight and the
 * ten-value corner array in step. Those corners are mapped through matrix, or through
 * fullModeMatrix when displayMode is 1. drawContent paints, in order, the background or style
 * frame, the shadow copies, the stroke and the fill, using either the layouts or the arc paths
 * built from curveState. saveState and restoreState move the whole state through a Bundle for
 * undo, and textPaint, strokePaint and shadowPaint must exist before any setter runs, because
 * every setter writes to them.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.animation.DecelerateInterpolator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class TextSticker extends BaseShapeView {

    /**
     * Used both as the logging tag and as the value getTag returns.
     */
    public static final String LOG_TAG = Strings.decode("", "");

    /**
     * KEY_TEXT_COLOR, KEY_ALIGNMENT and KEY_FONT_PATH are the bundle keys saveState writes and
     * restoreState reads back for textColor, the alignment (stored as its enum name) and fontName.
     */
    public static final String KEY_TEXT_COLOR = Strings.decode("", "");

    public static final String KEY_ALIGNMENT = Strings.decode("", "");

    public static final String KEY_FONT_PATH = Strings.decode("", "");

    /**
     * Used instead of matrix whenever displayMode is 1. applyMatrix post-concatenates each
     * transform onto both matrices, so both follow the same transforms.
     */
    public Matrix fullModeMatrix;
    /**
     * True while the text is drawn along textCurvePath or the per-line paths instead of through
     * the StaticLayouts. setCurveProgress sets it when the absolute progress is above 60 and
     * clears it otherwise.
     */
    public boolean curved;
    /**
     * Set by adjustWidth. setFontName and applyStyle recompute the width only when this is false
     * or the item is in full mode, so a width the user dragged survives a font change.
     */
    public boolean widthAdjusted;
    public int curveProgress;
    public int cornerRadius;
    /**
     * Box of the curved text, copied from curveState.bounds by setCurveProgress. While curved is
     * set, updateBounds and drawContent size the item from this box instead of from the layouts.
     */
    public RectF curveTextRect;
    public boolean stateFlag;
    /**
     * Assigned outside this class's shown code. drawContent composites texture and colour bitmaps
     * with it over text or frame pixels already drawn in a layer.
     */
    public PorterDuffXfermode maskXfermode;
    /**
     * Replaces the measured width as layoutWidth only when useFixedWidth is true and this value is
     * non-zero.
     */
    public float fixedWidth;
    public PorterDuffXfermode knockoutXfermode;
    public boolean useFixedWidth;
    /** The width-drag handle of the box is not shown (ItemView). */
    public boolean resizeHidden;

    /** The box width cannot be dragged: the text runs along a curve or its width is fixed. */
    public final boolean isResizeLocked() {
        return curved || useFixedWidth;
    }
    /**
     * Fraction of the shorter canvas side given to the frame's longer side. resetStyle sets 0.5,
     * and a style may override it with a positive value.
     */
    public float frameScale;
    /**
     * Stroke width in pixels from setStrokeLevel. drawContent skips the whole stroke pass while it
     * is 0.
     */
    public int strokeWidth;
    public FontInfo fontStyle;
    /**
     * Slider level. setStrokeLevel accepts 0 to 100 and turns it into a width of level/20 before
     * the unit conversion.
     */
    public int strokeLevel;
    /**
     * Region, in frame-local units, that styled text must fit inside. resetStyle zeroes it, and
     * fitTextToArea does nothing while its width is 0.
     */
    public RectF textAreaRect;
    public int strokeColor;
    /**
     * Set only when applyStyle's try block finishes. drawContent draws the background colour or
     * drawable over a style frame only while it is set.
     */
    public boolean styleApplied;
    /** The style (font, colours, effects) changed since the text panel last committed the item. */
    public boolean styleChanged;
    public boolean strokeColorCustom;
    public String styleId;
    public int textTextureId;
    public boolean showAreaBounds;
    public float textTextureRotation;
    public boolean hasStyle;
    public int strokeTextureId;
    /**
     * contentWidth and contentHeight are the content size inside the padding. For a style frame
     * they are the scaled frame bitmap; otherwise they are the layout width and height.
     */
    public float contentWidth;
    public float strokeTextureRotation;
    public float contentHeight;
    /**
     * Letter spacing in ems, derived as level / 1000 * 5.
     */
    public float letterSpacing;
    public float styleShadowRadius;
    /**
     * maxTextSize and minTextSize bound fitTextToArea's size steps. resetStyle sets 24 and 12, and
     * a style may override either with a positive value.
     */
    public int maxTextSize;
    public int letterSpacingLevel;
    public float minScale;
    public int minTextSize;
    public float lineSpacing;
    public float maxScale;
    /**
     * text is what is laid out and drawn, after capitalization and any style repetition.
     * originalText keeps the user's input as typed. sourceText is the base that fitTextToArea
     * shortens.
     */
    public String text;
    public int lineSpacingLevel;
    /**
     * Alpha for style layer copies, 0 to 255, derived as a percentage of textAlpha.
     */
    public int layerAlpha;
    public String originalText;
    public int shadowBlur;
    public float layerBlurRadius;
    public String sourceText;
    /**
     * shadowColors, shadowDx, shadowDy and shadowAlphas are parallel arrays with one entry per
     * shadow copy. drawContent clamps each index to the array's last element, so a shorter array
     * repeats its final value.
     */
    public int[] shadowColors;
    public Paint areaPaint;
    public Paint borderPaint;
    public int[] shadowDx;
    /**
     * Holds the curve geometry: the lines, the single or per-line paths, the radius and the
     * bounds. setCurveProgress writes it and drawContent reads it.
     */
    public CurveState curveState = new CurveState();
    public Paint backgroundPaint;
    public int[] shadowDy;
    public TextPaint textPaint;
    public int[] shadowAlphas;
    public int textColor;
    /**
     * Colours cycled over the characters while useCharColors is set.
     */
    public int[] charColors;
    public boolean textColorCustom;
    public boolean useCharColors;
    public int textSize;
    public boolean knockout;
    public Layout.Alignment alignment;
    public boolean useStripes;
    /**
     * Capitalization mode: 1 keeps the input as typed, 2 upper-cases it, 3 capitalises the first
     * letter and 4 lower-cases it.
     */
    public int capitalization;
    public int[] stripeColors;
    public Typeface typeface;
    public RectF[] stripeRects;
    public String fontName;
    public String texturePath;
    public TextStickerState stickerStyle;
    public Bitmap textureBitmap;
    public StaticLayout textLayout;
    public boolean bubbleMode;
    /**
     * Mode 1 is full mode: the box spans the canvas width from x = 0 and has no padding.
     * applyStyle, restoreState and setCurveProgress switch mode 1 to 2.
     */
    public int displayMode;
    /**
     * Extra pixels added below the box in bubble mode, 4 dp when a preset bubble is loaded.
     */
    public int bubbleExtraHeight;
    /**
     * textAlpha and backgroundAlpha are 0 to 255 values derived from the textOpacity and
     * backgroundOpacity percentages.
     */
    public int textAlpha;
    public int backgroundAlpha;
    public int textOpacity;
    public int backgroundOpacity;
    /**
     * Percentage applied to shadowDx and shadowDy when the shadow copies are drawn; 0 puts every
     * copy directly under the text.
     */
    public int shadowOffsetPercent;
    public TextPaint strokePaint;
    public TextPaint shadowPaint;
    public StaticLayout strokeLayout;
    public StaticLayout shadowLayout;
    public boolean hasShadow;
    /**
     * The value -20 marks "no fill" here: drawContent skips the background rectangle while
     * backgroundColor holds it.
     */
    public int backgroundColor;
    public boolean backgroundColorCustom;
    public Drawable backgroundDrawable;
    public Bitmap frameBitmap;
    public int backgroundIndex;
    /**
     * canvasWidth and canvasHeight are the view size, or the current photo's size in transform
     * mode. They cap layout width and size frames and full-mode boxes.
     */
    public int canvasWidth;
    public int layoutWidth;
    public int canvasHeight;
    public int minLayoutWidth;
    public DecelerateInterpolator interpolator;
    public Matrix frameMatrix;
    /**
     * Added to the radius derived from the text width when text is bent.
     */
    public double curveRadiusOffset;
    /**
     * Subtracted from canvasWidth to cap the measured layout width outside full mode.
     */
    public int horizontalMargin;
    public Path textCurvePath;
    // set when the item is created (EditorUtils.createTextItem)
    public boolean boldText, autoSize, outlineEnabled, underline, strikeThrough, italic, mirrored, pathEnabled, hasMoved, forceDefaultFont, fixedLayout, scaleX, scaleY;
    public int curveAngle, outlineColor, minHeight, shadowOffsetX, shadowOffsetY, shadowColor, outlineWidth, pathType, renderCount;
    public float shadowRadius, skewX, skewY, textScale, anchorRatio, blurRadius, fadeRatio, animationSpeed, borderRadius, touchSlop;
    public float[] matrixValues = new float[9];
    public EffectCache effectCache;

    /**
     * Reads the app's default text from a string resource. applyStyle compares originalText with
     * it to tell whether the user has typed anything yet.
     */
    public static String getDefaultText(Context context) {
        return context.getResources().getString(photoeditor.ai.photo.editor.photoeditorpro.R.string.a7i);
    }

    /**
     * Level 100 gives 100 / 1000 * 5 = 0.5 em. All three paints get the same value so fill, stroke
     * and shadow glyphs stay aligned. Curved text is bent again, then the layouts are rebuilt with
     * a width change, because spacing changes the measured line width.
     */
    public final void setLetterSpacingLevel(int level) {
        letterSpacingLevel = level;
        float spacing = letterSpacing = level / 1000.0F * 5.0F;
        textPaint.setLetterSpacing(spacing);
        strokePaint.setLetterSpacing(letterSpacing);
        shadowPaint.setLetterSpacing(letterSpacing);
        if (curved) {
            setCurveProgress(curveProgress);
        }
        rebuildLayouts(true);
    }

    /**
     * Applies a font style preset. The steps run in order: wipe old styling, load the frame,
     * colours, sizes, text, alignment, spacing, font, effects and background, then lay out and fit
     * the text into the style's area. The style's fields are read as given, and an exception stops
     * at the step where it happens.
     */
    public final void applyStyle(FontInfo style, boolean resetText, boolean resetMatrix) {
        // Applying the style that is already current does nothing. restoreState clears fontStyle
        // first so its reapplication is not skipped.
        if (style != null && !style.equals(fontStyle)) {
            fontStyle = style;
            // Clears every earlier effect so that only this style's fields remain visible.
            resetStyle();
            setFontName(Strings.decode("", ""));
            float ratio = 1.0F;
            try {
                styleId = style.key;
                // A style always leaves full mode; updatePadding restores the normal padding and
                // lays out again.
                if (displayMode == 1) {
                    displayMode = 2;
                    updatePadding();
                }
                hasStyle = true;
                // The frame source is chosen in order: a bundled resource id, then a downloaded
                // file at directoryFor(key)/fileName if that file exists, otherwise no frame.
                if (style.frameResId != 0) {
                    if (resetMatrix) {
                        // Resets the zoom to 1 and centres the old content box. For example, a
                        // canvas 1080 wide and contentWidth 400 translate x by 340.
                        this.scale = 1.0;
                        matrix.reset();
                        matrix.postTranslate((this.canvasWidth - contentWidth) / 2.0F, (this.canvasHeight - contentHeight) / 2.0F);
                    }
                    Bitmap bitmap = BitmapUtils.decodeResource(this.context.getResources(), style.frameResId);
                    try {
                        // Keeps an ARGB_8888 immutable copy. If copying runs out of memory, the
                        // decoded bitmap itself is kept as the frame.
                        frameBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                        bitmap.recycle();
                    } catch (OutOfMemoryError e) {
                        frameBitmap = bitmap;
                    }
                } else if (!TextUtils.isEmpty(style.frameUrl)) {
                    String path = StoragePaths.directoryFor(style.key) + File.separator + style.getFileName();
                    if (PathUtils2.exists(path)) {
                        if (resetMatrix) {
                            this.scale = 1.0;
                            matrix.reset();
                            matrix.postTranslate((this.canvasWidth - contentWidth) / 2.0F, (this.canvasHeight - contentHeight) / 2.0F);
                        }
                        Context ctx = this.context;
                        int frameWidth = this.canvasWidth;
                        int frameHeight = this.canvasHeight;
                        Uri uri = UriUtils.toUri(path);
                        // Downloaded frames are decoded scaled to the canvas size.
                        frameBitmap = BitmapUtils.loadScaled(ctx, frameWidth, frameHeight, uri, false);
                    }
                } else if (resetMatrix) {
                    // Without a frame, scaling by 1/scale about the centre undoes the current
                    // zoom; a scale of 2.5 gives a factor of 0.4. Below API 28, scaleBy may refuse
                    // this when the scale is outside minScale..maxScale.
                    scaleBy((float) (1.0 / this.scale), getCenterX(), getCenterY());
                }
                // A solid style colour wins. Otherwise two or more gradient colours install a
                // shader after setTextColor(-20) has cleared any shader, texture and per-character
                // colours.
                if (!TextUtils.isEmpty(style.textColor)) {
                    setTextColor(Color.parseColor(style.textColor), false);
                } else {
                    int[] colors = style.gradientColors;
                    if (colors != null && colors.length > 1) {
                        setTextColor(-20, false);
                        float[] positions = style.gradientPositions;
                        if (positions == null) {
                            positions = new float[style.gradientColors.length];
                            int i = 0;
                            while (true) {
                                int[] colorList = style.gradientColors;
                                if (i >= colorList.length) {
                                    break;
                                }
                                // Missing stops are spaced evenly: four colours give 0, 1/3, 2/3
                                // and 1.
                                positions[i] = 1.0F / (colorList.length - 1) * i;
                                i++;
                            }
                        }
                        // A horizontal gradient across the layout width at half the layout height.
                        // It needs textLayout to exist, because getLayoutHeight reads it.
                        LinearGradient gradient = new LinearGradient(0.0F, getLayoutHeight() / 2.0F, layoutWidth, getLayoutHeight() / 2.0F,
                                style.gradientColors, positions, Shader.TileMode.CLAMP);
                        textPaint.setShader(gradient);
                    }
                }
                // Only positive values override the defaults resetStyle just set. A positive
                // maxTextSize also becomes the starting text size.
                float scaleValue = style.frameScale;
                if (scaleValue > 0.0F) {
                    frameScale = scaleValue;
                }
                int minSize = style.minTextSize;
                if (minSize > 0) {
                    minTextSize = minSize;
                }
                int maxSize = style.maxTextSize;
                if (maxSize > 0) {
                    maxTextSize = maxSize;
                    setTextSize(maxSize);
                }
                // With resetText, all three texts take the style's default. Otherwise the style's
                // default replaces the text only while the user still has the app's default text.
                // repeatText turns "Hi" into "Hi\nHi".
                if (resetText) {
                    String defaultText = style.getDefaultText();
                    text = defaultText;
                    sourceText = defaultText;
                    originalText = defaultText;
                } else {
                    if (TextUtils.equals(getDefaultText(this.context), originalText)) {
                        sourceText = text = style.getDefaultText();
                    } else {
                        sourceText = text = originalText;
                    }
                    if (style.repeatText) {
                        text = sourceText + "\n" + sourceText;
                    }
                }
                // Alignment codes: 1 is ALIGN_NORMAL, 2 is ALIGN_OPPOSITE, and 0 or any other code
                // is ALIGN_CENTER.
                Layout.Alignment newAlignment = Layout.Alignment.ALIGN_CENTER;
                int alignmentCode = style.alignment;
                if (alignmentCode != 0) {
                    if (alignmentCode != 1) {
                        if (alignmentCode == 2) {
                            newAlignment = Layout.Alignment.ALIGN_OPPOSITE;
                        }
                    } else {
                        newAlignment = Layout.Alignment.ALIGN_NORMAL;
                    }
                }
                // resetStyle has already set ALIGN_NORMAL, so a style with code 1 skips this
                // rebuild.
                if (alignment != newAlignment) {
                    alignment = newAlignment;
                    rebuildLayouts(false);
                }
                // A level of 0 keeps the spacing that resetStyle set.
                int letterLevel = style.letterSpacing;
                if (letterLevel != 0) {
                    setLetterSpacingLevel(letterLevel);
                }
                int lineLevel = style.lineSpacing;
                if (lineLevel != 0) {
                    setLineSpacingLevel(lineLevel);
                }
                // The font is swapped on all three paints. The width is recomputed unless the user
                // dragged it, and full mode always recomputes. setFontName then records the name,
                // and lays out again only if the loader returns a different Typeface object.
                if (!TextUtils.isEmpty(style.fontName)) {
                    Typeface loaded = TypefaceLoader.load(this.context, style.fontName);
                    if (typeface != loaded) {
                        typeface = loaded;
                        textPaint.setTypeface(loaded);
                        strokePaint.setTypeface(typeface);
                        shadowPaint.setTypeface(typeface);
                        rebuildLayouts(isFullMode() || !widthAdjusted);
                    }
                    setFontName(style.fontName);
                }
                // Adds a glow with zero offset on the fill paint. If the style gives no positive
                // radius, styleShadowRadius keeps its earlier value.
                if (!TextUtils.isEmpty(style.shadowColor)) {
                    int radius = style.shadowRadius;
                    if (radius > 0) {
                        styleShadowRadius = radius;
                    }
                    textPaint.setShadowLayer(styleShadowRadius, 0.0F, 0.0F, Color.parseColor(style.shadowColor));
                }
                // A stroke colour also turns on the shadow pass and starts at stroke level 50,
                // which is 2.5 before the unit conversion. A positive style strokeLevel then
                // overrides that level.
                if (!TextUtils.isEmpty(style.strokeColor)) {
                    hasShadow = true;
                    int parseColor = Color.parseColor(style.strokeColor);
                    strokePaint.setShader(null);
                    strokeTextureId = 0;
                    if (strokeColor != parseColor) {
                        strokeColor = parseColor;
                        strokePaint.setColor(parseColor);
                    }
                    setStrokeLevel(50);
                }
                int level = style.strokeLevel;
                if (level > 0) {
                    setStrokeLevel(level);
                }
                // Exactly two layer gradient colours give shadowPaint a horizontal gradient, with
                // no blur and full layer alpha.
                List layerColors = style.layerGradientColors;
                if (layerColors != null && layerColors.size() == 2) {
                    hasShadow = true;
                    LinearGradient gradient = new LinearGradient(0.0F, getLayoutHeight() / 2.0F, layoutWidth, getLayoutHeight() / 2.0F,
                            Color.parseColor((String) style.layerGradientColors.get(0)), Color.parseColor((String) style.layerGradientColors.get(1)),
                            Shader.TileMode.CLAMP);
                    shadowPaint.setShader(gradient);
                    layerBlurRadius = 0.0F;
                    layerAlpha = 255;
                }
                if (!TextUtils.isEmpty(style.layerColor)) {
                    hasShadow = true;
                    shadowPaint.setColor(Color.parseColor(style.layerColor));
                    layerBlurRadius = 0.0F;
                    layerAlpha = 255;
                }
                // Percentage of textAlpha. For example, 60 with textAlpha 255 gives 153. Results
                // outside 0..255 are ignored.
                int alphaPercent = style.layerAlpha;
                if (alphaPercent > 0) {
                    int alpha = (int) (alphaPercent / 100.0F * textAlpha);
                    if (alpha >= 0 && alpha <= 255) {
                        layerAlpha = alpha;
                    }
                }
                int blur = style.shadowBlur;
                if (blur > 0) {
                    shadowBlur = blur;
                }
                // Goes through setBackgroundFill, so in bubble mode the colour fills the frame
                // bitmap instead of backgroundColor.
                if (!TextUtils.isEmpty(style.backgroundColor)) {
                    setBackgroundFill(Color.parseColor(style.backgroundColor), false);
                }
                styleApplied = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A final rebuild after all paint changes. Its frame branch sizes contentWidth and
            // contentHeight from frameBitmap.
            rebuildLayouts(true);
            FontInfo current = fontStyle;
            // The style's text rectangle is given in frame-image pixels and is scaled down by
            // frame width / contentWidth. For example, frame width 1000 and contentWidth 500 give
            // ratio 2, so a 600x200 text rect becomes a 300x100 area.
            if (current != null && hasStyle && current.textRect != null) {
                Rect frameRect = current.frameRect;
                if (frameRect != null) {
                    ratio = frameRect.width() / contentWidth;
                }
                textAreaRect.set(0.0F, 0.0F, fontStyle.textRect.width() / ratio, fontStyle.textRect.height() / ratio);
                fitTextToArea();
            }
        }
    }

    /**
     * Removes the style. With resetText, originalText and text return to the app default and
     * sourceText is left as it is; otherwise text and sourceText return to originalText. Ends with
     * a full relayout.
     */
    public final void resetStyle(boolean resetText) {
        fontStyle = null;
        resetStyle();
        setFontName(Strings.decode("", ""));
        styleId = null;
        hasStyle = false;
        if (resetText) {
            originalText = getDefaultText(context);
            text = getDefaultText(context);
        } else {
            sourceText = text = originalText;
        }
        rebuildLayouts(true);
    }

    /**
     * The multiplier is level / 1000 * 5 + 1, so 100 gives 1.5 and -100 gives 0.5. Levels that
     * give a value outside 0..255 (below -200 or above 50800) are ignored. Multi-line curves take
     * their line advance from this value, so they are bent again.
     */
    public final void setLineSpacingLevel(int level) {
        lineSpacingLevel = level;
        float spacing = level / 1000.0F * 5.0F + 1.0F;
        if (!(spacing < 0.0F) && !(spacing > 255.0F)) {
            lineSpacing = spacing;
            rebuildLayouts(false);
            if (curved && curveState.isMultiLineReady()) {
                setCurveProgress(curveProgress);
            }
        }
    }

    @Override
    public final void applyMatrix(Matrix transform) {
        fullModeMatrix.postConcat(transform);
        matrix.postConcat(transform);
        matrix.mapPoints(mappedPoints, points);
    }

    /**
     * Stores the raw input in originalText and applies the capitalization mode to text. Mode 3
     * here raises only the first character and keeps the rest as typed. An empty value sets text
     * and originalText but leaves sourceText and the curve untouched. Straight layouts are not
     * rebuilt here, so callers lay out afterwards.
     */
    public final void setText(String value) {
        CurveState state = curveState;
        boolean wasReady = state.isMultiLineReady();
        String previous = text;
        text = value;
        originalText = value;
        if (!TextUtils.isEmpty(value)) {
            int mode = this.capitalization;
            if (mode == 1) {
                text = originalText;
            } else if (mode == 2) {
                text = text.toUpperCase();
            } else if (mode == 3) {
                if (text.length() == 1) {
                    text = text.toUpperCase();
                } else if (text.length() > 1) {
                    text = text.substring(0, 1).toUpperCase() + text.substring(1);
                }
            } else if (mode == 4) {
                text = text.toLowerCase();
            }
            sourceText = value;
            // When the displayed text changed, the shared line-split cache in CommonUtils3.lock is
            // cleared so splitLines works on the new text. needsRebuild decides whether to bend
            // again, and leaving multi-line mode drops the old per-line paths first.
            if (curved) {
                if (!TextUtils.equals(previous, text)) {
                    LayoutCacheEntry cache = CommonUtils3.lock;
                    cache.text = null;
                    cache.lines = null;
                    cache.lineCount = 0;
                    cache.multiLine = false;
                }
                TextLayoutInfo info = CommonUtils3.splitLines(text);
                if (state.needsRebuild(previous, text, wasReady, info)) {
                    if (wasReady && !info.multiLine) {
                        state.clearLinePaths();
                    }
                    setCurveProgress(curveProgress);
                }
                // A switch between single-line and multi-line curve mode also discards the
                // per-line paths through refreshCurve.
                if (state.modeChanged(info)) {
                    state.logState(LOG_TAG);
                    refreshCurve();
                }
            }
        }
    }

    @Override
    public final void scaleBy(float factor, float pivotX, float pivotY) {
        if (Build.VERSION.SDK_INT < 28) {
            double current = this.scale;
            if (current < minScale && factor < 1.0F || current > maxScale && factor > 1.0F) {
                return;
            }
        }
        this.scale *= (double) factor;
        matrix.postScale(factor, factor, pivotX, pivotY);
        matrix.mapPoints(mappedPoints, points);
    }

    /**
     * Converts a percentage to alpha: 50 gives 127 (127.5 truncated). textOpacity is stored even
     * when the derived alpha falls outside 0..255, for example 101 gives 257, which leaves
     * textAlpha unchanged.
     */
    public final void setTextOpacity(int opacity) {
        this.textOpacity = opacity;
        int alpha = (int) (opacity / 100.0F * 255.0F);
        if (alpha >= 0 && alpha <= 255) {
            textAlpha = alpha;
        }
    }

    /**
     * Unlike setText, mode 3 here also lower-cases the rest, so "hELLO" becomes "Hello". Mode 1
     * returns to originalText. The other modes transform the current text. Each change relays out
     * fully, and curved text follows the same cache and rebend rules as setText.
     */
    public final void setCapitalization(int mode) {
        CurveState state = curveState;
        boolean wasReady = state.isMultiLineReady();
        String previous = text;
        this.capitalization = mode;
        if (!TextUtils.isEmpty(previous)) {
            int current = this.capitalization;
            if (current == 1) {
                text = originalText;
            } else if (current == 2) {
                text = text.toUpperCase();
            } else if (current == 3) {
                if (text.length() == 1) {
                    text = text.toUpperCase();
                } else if (text.length() > 1) {
                    text = text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
                }
            } else if (current == 4) {
                text = text.toLowerCase();
            }
            rebuildLayouts(true);
            if (curved) {
                if (!TextUtils.equals(previous, text)) {
                    LayoutCacheEntry cache = CommonUtils3.lock;
                    cache.text = null;
                    cache.lines = null;
                    cache.lineCount = 0;
                    cache.multiLine = false;
                }
                TextLayoutInfo info = CommonUtils3.splitLines(text);
                if (state.needsRebuild(previous, text, wasReady, info)) {
                    if (wasReady && !info.multiLine) {
                        state.clearLinePaths();
                    }
                    setCurveProgress(curveProgress);
                }
                if (state.modeChanged(info)) {
                    state.logState(LOG_TAG);
                    refreshCurve();
                }
            }
        }
    }

    /**
     * A solid colour clears the shader, both texture fields, the texture bitmap, per-character
     * colours and stripes. Gradient callers therefore install their shader after this call. The
     * paint colour is written only when the value changes.
     */
    public final void setTextColor(int color, boolean custom) {
        textPaint.setShader(null);
        textColorCustom = custom;
        textTextureId = 0;
        textTextureRotation = 0.0F;
        if (textColor != color) {
            textColor = color;
            textPaint.setColor(color);
        }
        Bitmap texture = this.textureBitmap;
        if (texture != null) {
            texture.recycle();
            this.textureBitmap = null;
        }
        useCharColors = false;
        useStripes = false;
    }

    /**
     * The size is in dp and converted to pixels for all three paints. Nothing is laid out here, so
     * callers rebuild the layouts.
     */
    public final void setTextSize(int size) {
        textSize = size;
        textPaint.setTextSize(ViewUtils2.dpToPx(context, size));
        strokePaint.setTextSize(ViewUtils2.dpToPx(context, textSize));
        shadowPaint.setTextSize(ViewUtils2.dpToPx(context, textSize));
    }

    /**
     * A drag delta in screen pixels is divided by scale. For example, at scale 2 a drag of 40
     * widens the layout by 20. The width never drops below the smaller of minLayoutWidth and the
     * widest line. Shrinking when already at that floor returns at once. The layouts are rebuilt
     * directly at the new width, and updateBounds keeps the centre.
     */
    public final void adjustWidth(float delta) {
        int textWidth = Math.round(measureMaxLineWidth(textPaint, text));
        int min = Math.min(minLayoutWidth, textWidth);
        int current = this.layoutWidth;
        if (current == min && delta < 0.0F) {
            return;
        }
        double base = current;
        if ((this.layoutWidth = (int) (delta / scale + base)) < min) {
            this.layoutWidth = min;
        }
        if (this.layoutWidth < 0) {
            this.layoutWidth = width;
        }
        contentWidth = this.layoutWidth;
        widthAdjusted = true;
        if (!TextUtils.isEmpty(text)) {
            textLayout = new StaticLayout(text, textPaint, this.layoutWidth, alignment, lineSpacing, 0.0F, true);
            strokeLayout = new StaticLayout(text, strokePaint, this.layoutWidth, alignment, lineSpacing, 0.0F, true);
            shadowLayout = new StaticLayout(text, shadowPaint, this.layoutWidth, alignment, lineSpacing, 0.0F, true);
            contentHeight = textLayout.getHeight();
        }
        updateBounds(true);
    }

    /**
     * Rewrites the ten-value corner array in item-local units: top-left, top-right, bottom-right,
     * bottom-left, then the centre. It then maps them through the active matrix.
     */
    public final void updateBounds(boolean keepCenter) {
        boolean isCurved = curved;
        Matrix fullMatrix = fullModeMatrix;
        if (isCurved) {
            RectF rect = curveTextRect;
            float rectWidth = rect.width();
            // Curved text sizes the box from curveTextRect plus padding and border on each side,
            // with bubbleExtraHeight added below.
            float boxWidth = (padding + borderWidth) * 2.0F + rectWidth;
            float rectHeight = rect.height();
            int inset = padding + borderWidth;
            float boxHeight = inset * 2.0F + rectHeight + bubbleExtraHeight;
            float[] corners = this.points;
            float start = -inset;
            corners[0] = start;
            corners[1] = start;
            float right = corners[2] = start + boxWidth;
            corners[3] = start;
            corners[4] = right;
            float bottom = corners[5] = start + boxHeight;
            corners[6] = start;
            corners[7] = bottom;
            corners[8] = boxWidth / 2.0F + start;
            corners[9] = boxHeight / 2.0F + start;
            (!isFullMode() ? matrix : fullMatrix).mapPoints(mappedPoints, this.points);
            return;
        }
        // Building the paints also builds the layouts. If textLayout is still null, the text is
        // empty and the corners are left as they were.
        if (textLayout == null) {
            initTextPaint();
            initStrokePaint();
            initShadowPaint();
            if (textLayout == null) {
                return;
            }
        }
        float[] corners = this.points;
        // The old box size must be read before the corners are overwritten; the centre-keeping
        // shift needs it.
        float oldWidth = corners[2] - corners[0];
        float oldHeight = corners[5] - corners[1];
        int mode = this.displayMode;
        float boxWidth;
        if (mode == 1) {
            boxWidth = canvasWidth;
        } else {
            // For example, contentWidth 200 with padding 15 and border 2 gives an inset of 17 and
            // a box 234 wide, from x = -17 to 217. Full mode uses the canvas width from x = 0.
            boxWidth = contentWidth + (padding + borderWidth) * 2.0F;
        }
        float layoutHeight = contentHeight;
        int inset = padding + borderWidth;
        float boxHeight = inset * 2.0F + layoutHeight + bubbleExtraHeight;
        float left;
        if (mode == 1) {
            left = 0.0F;
        } else {
            left = -inset;
        }
        corners[0] = left;
        float top = -inset;
        corners[1] = top;
        float right = corners[2] = left + boxWidth;
        corners[3] = top;
        corners[4] = right;
        float bottom = corners[5] = top + boxHeight;
        corners[6] = mode == 1 ? 0.0F : top;
        corners[7] = bottom;
        corners[8] = boxWidth / 2.0F + left;
        corners[9] = boxHeight / 2.0F + top;
        // Shifts the origin by half the size change so the centre stays put. For example, a box
        // going from 234x100 to 274x120 pre-translates by (-20, -10). This is skipped on the first
        // layout (old size 0), in full mode and for fixed-width items.
        if (!isFullMode() && keepCenter && oldWidth != 0.0F && oldHeight != 0.0F && !useFixedWidth) {
            matrix.preTranslate((oldWidth - boxWidth) / 2.0F, (oldHeight - boxHeight) / 2.0F);
        }
        (!isFullMode() ? matrix : fullMatrix).mapPoints(mappedPoints, this.points);
    }

    /**
     * widthChange re-measures layoutWidth from the widest line. Without it, the current width is
     * kept and only the layouts are rebuilt. Either way the corners are refreshed, and a curve is
     * rebuilt when its line mode changed.
     */
    public final void rebuildLayouts(boolean widthChange) {
        if (widthChange) {
            float fixed;
            if (useFixedWidth && (fixed = fixedWidth) != 0.0F) {
                layoutWidth = (int) fixed;
            } else {
                // The width is the widest line, capped at the canvas width less horizontalMargin,
                // or at the full canvas width in full mode. For example, a widest line of 820 on a
                // 1080 canvas with margin 100 gives min(820, 980) = 820.
                layoutWidth = Math.min(Math.round(measureMaxLineWidth(textPaint, text)), displayMode == 1 ? canvasWidth : canvasWidth - horizontalMargin);
            }
        }
        if (layoutWidth < 0) {
            layoutWidth = width;
        }
        // With a style frame, the frame's longer side becomes frameScale of the shorter canvas
        // side. For example, an 800x400 frame on a 1080x1920 canvas at 0.5 gives 540x270, a scale
        // of 0.675, and layoutWidth = widthRatio * 540.
        if (BitmapUtils.isUsable(frameBitmap) && hasStyle && fontStyle != null) {
            Matrix frame = this.frameMatrix;
            frame.reset();
            int min = Math.min(canvasWidth, canvasHeight);
            float scaleN;
            if (frameBitmap.getWidth() > frameBitmap.getHeight()) {
                scaleN = (contentWidth = (int) (min * frameScale)) / frameBitmap.getWidth();
                contentHeight = frameBitmap.getHeight() * scaleN;
            } else {
                scaleN = (contentHeight = (int) (min * frameScale)) / frameBitmap.getHeight();
                contentWidth = frameBitmap.getWidth() * scaleN;
            }
            frame.postScale(scaleN, scaleN);
            float frameWidth = contentWidth;
            layoutWidth = (int) (fontStyle.getWidthRatio() * frameWidth);
            textLayout = new StaticLayout(text, textPaint, layoutWidth, alignment, lineSpacing, 0.0F, true);
            strokeLayout = new StaticLayout(text, strokePaint, layoutWidth, alignment, lineSpacing, 0.0F, true);
            shadowLayout = new StaticLayout(text, shadowPaint, layoutWidth, alignment, lineSpacing, 0.0F, true);
        } else if (!TextUtils.isEmpty(text)) {
            textLayout = new StaticLayout(text, textPaint, layoutWidth, alignment, lineSpacing, 0.0F, true);
            strokeLayout = new StaticLayout(text, strokePaint, layoutWidth, alignment, lineSpacing, 0.0F, true);
            shadowLayout = new StaticLayout(text, shadowPaint, layoutWidth, alignment, lineSpacing, 0.0F, true);
            contentWidth = layoutWidth;
            contentHeight = textLayout.getHeight();
        }
        updateBounds(true);
        boolean isCurved = curved;
        if (isCurved) {
            boolean updated;
            if (isCurved && !TextUtils.isEmpty(text)) {
                TextLayoutInfo info = CommonUtils3.splitLines(text);
                updated = curveState.modeChanged(info);
            } else {
                updated = false;
            }
            if (updated) {
                refreshCurve();
            }
        }
    }

    @Override
    public final void restoreState(int action, Bundle bundle) {
        if (!bundle.getBoolean(Strings.decode("", ""), false)) {
            return;
        }
        if (hasStyle = bundle.getBoolean(Strings.decode("", ""))) {
            // Clearing fontStyle stops applyStyle's equality check from skipping the saved style.
            fontStyle = null;
            applyStyle((FontInfo) bundle.getParcelable(Strings.decode("", "")), false, false);
        }
        textColor = bundle.getInt(KEY_TEXT_COLOR, -1);
        this.alignment = Layout.Alignment.valueOf(bundle.getString(KEY_ALIGNMENT));
        String font = fontName = bundle.getString(KEY_FONT_PATH);
        // A font that no longer loads clears the stored name.
        if ((typeface = TypefaceLoader.load(this.context, font)) == null) {
            fontName = Strings.decode("", "");
        }
        text = bundle.getString(Strings.decode("", ""));
        originalText = bundle.getString(Strings.decode("", ""));
        displayMode = bundle.getInt(Strings.decode("", ""));
        textSize = bundle.getInt(Strings.decode("", ""));
        lineSpacingLevel = bundle.getInt(Strings.decode("", ""));
        letterSpacingLevel = bundle.getInt(Strings.decode("", ""));
        textTextureId = bundle.getInt(Strings.decode("", ""));
        strokeLevel = bundle.getInt(Strings.decode("", ""));
        textTextureRotation = bundle.getFloat(Strings.decode("", ""));
        strokeTextureId = bundle.getInt(Strings.decode("", ""));
        strokeTextureRotation = bundle.getFloat(Strings.decode("", ""));
        backgroundColor = bundle.getInt(Strings.decode("", ""));
        textOpacity = bundle.getInt(Strings.decode("", ""));
        backgroundOpacity = bundle.getInt(Strings.decode("", ""));
        shadowOffsetPercent = bundle.getInt(Strings.decode("", ""));
        shadowBlur = bundle.getInt(Strings.decode("", ""));
        textAlpha = bundle.getInt(Strings.decode("", ""));
        backgroundAlpha = bundle.getInt(Strings.decode("", ""));
        strokeColor = bundle.getInt(Strings.decode("", ""));
        strokeWidth = bundle.getInt(Strings.decode("", ""));
        strokeLevel = bundle.getInt(Strings.decode("", ""));
        curveProgress = bundle.getInt(Strings.decode("", ""));
        // Zeroing the corners makes the next updateBounds see an old size of 0, so it does not
        // shift the matrix while the box is rebuilt.
        Arrays.fill(points, 0.0F);
        Arrays.fill(mappedPoints, 0.0F);
        initTextPaint();
        initStrokePaint();
        initShadowPaint();
        int letterLevel = letterSpacingLevel;
        int lineLevel = lineSpacingLevel;
        letterSpacingLevel = letterLevel;
        // The spacing is recomputed as the setters would, without their relayouts. An out-of-range
        // line spacing falls back to 1.0 here, where setLineSpacingLevel would keep the old value.
        float spacing = letterSpacing = letterLevel / 1000.0F * 5.0F;
        lineSpacingLevel = lineLevel;
        float lineSpacingValue = lineLevel / 1000.0F * 5.0F + 1.0F;
        lineSpacing = !(lineSpacingValue < 0.0F) && !(lineSpacingValue > 255.0F) ? lineSpacingValue : 1.0F;
        textPaint.setLetterSpacing(spacing);
        strokePaint.setLetterSpacing(letterSpacing);
        shadowPaint.setLetterSpacing(letterSpacing);
        rebuildLayouts(true);
        if (curved && curveState.isMultiLineReady()) {
            setCurveProgress(curveProgress);
        }
        useFixedWidth = bundle.getBoolean(Strings.decode("", ""));
        float fixed = bundle.getFloat(Strings.decode("", ""));
        fixedWidth = fixed;
        // A saved fixed width wins; otherwise the saved layout width is used.
        if (useFixedWidth && fixed != 0.0F) {
            this.layoutWidth = (int) fixed;
        } else {
            this.layoutWidth = bundle.getInt(Strings.decode("", ""));
        }
        // A width the user dragged is restored by laying out again at it, replacing the measured
        // width that rebuildLayouts just chose.
        if ((widthAdjusted = bundle.getBoolean(Strings.decode("", ""))) && this.layoutWidth > 0
                && !TextUtils.isEmpty(text)) {
            textLayout = new StaticLayout(text, textPaint, this.layoutWidth, this.alignment, lineSpacing, 0.0F, true);
            strokeLayout = new StaticLayout(text, strokePaint, this.layoutWidth, this.alignment, lineSpacing, 0.0F, true);
            shadowLayout = new StaticLayout(text, shadowPaint, this.layoutWidth, this.alignment, lineSpacing, 0.0F, true);
            contentWidth = this.layoutWidth;
            contentHeight = textLayout.getHeight();
        }
        // The matrix was saved as Arrays.toString output, such as "[1.0, 0.0, …]", and is parsed
        // back into nine values.
        if (bundle.getString(Strings.decode("", "")) != null) {
            float[] matrixValues = Dimens.parseFloatArray(bundle.getString(Strings.decode("", "")));
            fullModeMatrix.setValues(matrixValues);
        }
        // The text texture is reloaded from its resource id at layout size, rotated first when its
        // rotation is non-zero, and tiled with MIRROR in both directions as the fill shader.
        int textureId = textTextureId;
        if (textureId != 0) {
            float rotation = textTextureRotation;
            textColorCustom = false;
            textTextureId = textureId;
            textTextureRotation = rotation;
            Context ctx = this.context;
            int bitmapWidth = this.layoutWidth;
            int bitmapHeight = (int) getLayoutHeight();
            Uri uri = CommonUtils3.getResourceUri(this.context, textureId);
            Bitmap extra = BitmapUtils.loadScaled(ctx, bitmapWidth, bitmapHeight, uri, false);
            if (extra != null) {
                BitmapShader shader;
                if (rotation == 0.0F) {
                    shader = new BitmapShader(extra, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                } else {
                    int bw = extra.getWidth();
                    int bh = extra.getHeight();
                    Matrix rotateMatrix = new Matrix();
                    rotateMatrix.setRotate(rotation);
                    Bitmap rotated = Bitmap.createBitmap(extra, 0, 0, bw, bh, rotateMatrix, false);
                    extra.recycle();
                    shader = new BitmapShader(rotated, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                }
                textPaint.setShader(shader);
            }
            Bitmap texture = this.textureBitmap;
            if (texture != null) {
                texture.recycle();
                this.textureBitmap = null;
            }
        }
        // The stroke texture is restored the same way onto strokePaint.
        int strokeTexture = strokeTextureId;
        if (strokeTexture != 0) {
            float rotation = strokeTextureRotation;
            strokeColorCustom = false;
            strokeTextureId = strokeTexture;
            strokeTextureRotation = rotation;
            Context ctx = this.context;
            int bitmapWidth = this.layoutWidth;
            int bitmapHeight = (int) getLayoutHeight();
            Uri uri = CommonUtils3.getResourceUri(this.context, strokeTexture);
            Bitmap extra = BitmapUtils.loadScaled(ctx, bitmapWidth, bitmapHeight, uri, false);
            if (extra != null) {
                BitmapShader shader;
                if (rotation == 0.0F) {
                    shader = new BitmapShader(extra, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                } else {
                    int bw = extra.getWidth();
                    int bh = extra.getHeight();
                    Matrix rotateMatrix = new Matrix();
                    rotateMatrix.setRotate(rotation);
                    Bitmap rotated = Bitmap.createBitmap(extra, 0, 0, bw, bh, rotateMatrix, false);
                    extra.recycle();
                    shader = new BitmapShader(rotated, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                }
                strokePaint.setShader(shader);
            }
        }
        // A text preset is replayed only when it is a different object from the current one. It
        // starts from resetStyle and layers each preset field on top.
        TextStickerState myCustom = (TextStickerState) bundle.getParcelable(Strings.decode("", ""));
        if (myCustom != null && this.stickerStyle != myCustom) {
            this.stickerStyle = myCustom;
            resetStyle();
            if (displayMode == 1) {
                displayMode = 2;
                updatePadding();
            }
            // The preset texture is decoded from directoryFor(textureName)/textureName at canvas
            // size. drawContent uses it only while texturePath is set.
            if (!TextUtils.isEmpty(this.stickerStyle.textureUrl) && !TextUtils.isEmpty(texturePath = StoragePaths.directoryFor(this.stickerStyle.textureName) + File.separator + this.stickerStyle.textureName)) {
                Uri uri = UriUtils.toUri(texturePath);
                Context ctx = this.context;
                int bitmapWidth = this.canvasWidth;
                int bitmapHeight = this.canvasHeight;
                this.textureBitmap = BitmapUtils.loadScaled(ctx, bitmapWidth, bitmapHeight, uri, false);
            }
            // In the preset, -20 marks an absent colour, both here and for the stroke and shadow
            // colours below.
            int color = this.stickerStyle.textColor;
            if (color != -20) {
                setTextColor(color, false);
            }
            setTextOpacity(this.stickerStyle.opacity);
            TextStickerState style = this.stickerStyle;
            int[] colors = style.shadowColors;
            // Preset shadows are drawn at 100% offset, and the stored alpha array is cleared.
            if (colors != null && colors.length != 0) {
                shadowOffsetPercent = 100;
                hasShadow = true;
                shadowColors = colors;
                shadowAlphas = null;
                shadowDx = style.shadowDx;
                shadowDy = style.shadowDy;
            }
            int[] letterColors = style.charColors;
            if (letterColors != null && letterColors.length != 0) {
                useCharColors = true;
                charColors = letterColors;
            }
            // The gradient direction follows the angle: 0 runs left to right across layoutWidth,
            // 90 runs bottom to top, -90 top to bottom and 180 right to left. Any other angle puts
            // both end points at (0, 0).
            int[] gradientColors = style.gradientColors;
            if (gradientColors != null && gradientColors.length != 0) {
                int angle = style.gradientAngle;
                float endX;
                float startX;
                float startY;
                float endY;
                if (angle == 0) {
                    endX = this.layoutWidth;
                    startX = 0.0F;
                    startY = 0.0F;
                    endY = 0.0F;
                } else if (angle == 90) {
                    startY = getLayoutHeight();
                    startX = 0.0F;
                    endX = 0.0F;
                    endY = 0.0F;
                } else if (angle == -90) {
                    endY = getLayoutHeight();
                    startX = 0.0F;
                    startY = 0.0F;
                    endX = 0.0F;
                } else {
                    if (angle == 180) {
                        startX = this.layoutWidth;
                        startY = 0.0F;
                    } else {
                        startX = 0.0F;
                        startY = 0.0F;
                    }
                    endX = 0.0F;
                    endY = 0.0F;
                }
                TextStickerState current;
                LinearGradient linearGradient = new LinearGradient(startX, startY, endX, endY, (current = this.stickerStyle).gradientColors, current.gradientPositions,
                        Shader.TileMode.CLAMP);
                textPaint.setShader(linearGradient);
            }
            // A bubble background uses 15 dp padding and 4 dp extra height. If the drawable
            // resource is missing, that is logged and bubble mode stays on.
            if (this.stickerStyle.backgroundResId != -1) {
                padding = ViewUtils2.dpToPx(this.context, 15.0F);
                bubbleExtraHeight = ViewUtils2.dpToPx(this.context, 4.0F);
                this.bubbleMode = true;
                try {
                    backgroundDrawable = androidx.core.content.ContextCompat.getDrawable(this.context, this.stickerStyle.backgroundResId);
                } catch (Resources.NotFoundException e) {
                    String message = Strings.decode("", "") + this.stickerStyle.backgroundResId;
                    AppLog.debug(LOG_TAG, message);
                }
                rebuildLayouts(true);
            }
            TextStickerState stripeStyle = this.stickerStyle;
            int[] stripes = stripeStyle.stripeColors;
            if (stripes != null && stripes.length != 0) {
                useStripes = true;
                stripeColors = stripes;
                stripeRects = new RectF[stripes.length];
            }
            int strokeColorValue = stripeStyle.strokeColor;
            boolean needDrawingContent;
            // When the preset has a stroke, the knockout flag puts knockoutXfermode on the fill
            // paint. The preset's glow then goes on the stroke paint; without a stroke it goes on
            // the fill paint.
            if (strokeColorValue != -20) {
                setStrokeColor(strokeColorValue, false);
                setStrokeLevel(this.stickerStyle.strokeLevel);
                if (this.stickerStyle.knockout) {
                    knockout = true;
                    textPaint.setXfermode(knockoutXfermode);
                }
                needDrawingContent = true;
            } else {
                needDrawingContent = false;
            }
            TextStickerState shadowStyle = this.stickerStyle;
            int shadowColorValue = shadowStyle.shadowColor;
            if (shadowColorValue != -20) {
                if (needDrawingContent) {
                    strokePaint.setShadowLayer(shadowStyle.shadowRadius, 0.0F, 0.0F, shadowColorValue);
                } else {
                    textPaint.setShadowLayer(shadowStyle.shadowRadius, 0.0F, 0.0F, shadowColorValue);
                }
            }
            // Outline-only presets switch fill and shadow paints to STROKE at the preset width.
            if (this.stickerStyle.outlineOnly) {
                Paint paint = textPaint;
                Paint.Style strokeStyle = Paint.Style.STROKE;
                paint.setStyle(strokeStyle);
                textPaint.setStrokeWidth(this.stickerStyle.outlineWidth);
                shadowPaint.setStyle(strokeStyle);
                shadowPaint.setStrokeWidth(this.stickerStyle.outlineWidth);
            }
            TextStickerState curveStyle = this.stickerStyle;
            boolean extraEffect = curveStyle.extraEffect;
            int curveLevel = curveStyle.curveLevel;
            // Each curve level is 20 progress units: level 3 gives 60 and stays straight, level 4
            // gives 80 and bends. Stripes and per-character colours are switched off for curved
            // text.
            if (curveLevel != 0) {
                curved = true;
                useStripes = false;
                useCharColors = false;
                setCurveProgress(curveLevel * 20);
            }
        }
        super.restoreState(action, bundle);
        // saveState's action-3 entries store the matrices with the inverse of the pending matrix
        // applied, so the pending matrix is applied again here.
        if (action == 3) {
            Matrix pending = pendingMatrix;
            if (pending != null && !pending.isIdentity() && matrix != null) {
                applyMatrix(pendingMatrix);
            }
        }
        // Bends or straightens according to curveProgress, which also rebuilds the layouts. The
        // corners are then refreshed without recentring.
        setCurveProgress(curveProgress);
        updateBounds(false);
    }

    /**
     * Grows or shrinks the text size (or shortens the text) until it fits the style's text area.
     */
    public final void fitTextToArea() {
        // Only runs for styled text with a non-zero area and a laid-out, non-empty text.
        if (hasStyle) {
            RectF area = textAreaRect;
            if (area.width() != 0.0F && textLayout != null && !TextUtils.isEmpty(text)) {
                // Too tall: the size steps down by 2 and the check recurses while it still
                // overflows. For example, in a 100-high area, size 20 at height 130 goes to 18,
                // then 16, until it fits or reaches minTextSize.
                if (textLayout.getHeight() > area.height()) {
                    int size = textSize;
                    int minSize = minTextSize;
                    String tag = LOG_TAG;
                    if (size > minSize) {
                        size -= 2;
                        textSize = size;
                        setTextSize(size);
                        rebuildLayouts(true);
                        if (textLayout.getHeight() > area.height()) {
                            AppLog.debug(tag, Strings.decode("", "") + textLayout.getHeight()
                                    + Strings.decode("", "") + area.height());
                            fitTextToArea();
                            return;
                        }
                    } else {
                        // At the minimum size, sourceText is shortened: by 5 characters when
                        // longer than 20, by 2 when longer than 10, by 1 when longer than 1. A
                        // single character is never cut. text takes sourceText at the start of
                        // each pass, and recursion continues only while the text wraps to more
                        // than one line and still overflows.
                        if ((text = sourceText).length() > 20) {
                            String current = sourceText;
                            sourceText = current.substring(0, current.length() - 5);
                        } else if (sourceText.length() > 10) {
                            String current = sourceText;
                            sourceText = current.substring(0, current.length() - 2);
                        } else if (sourceText.length() > 1) {
                            String current = sourceText;
                            sourceText = current.substring(0, current.length() - 1);
                        }
                        rebuildLayouts(true);
                        if (textLayout.getLineCount() > 1 && textLayout.getHeight() > area.height()) {
                            AppLog.debug(tag, Strings.decode("", "") + textLayout.getHeight()
                                    + Strings.decode("", "") + area.height());
                            fitTextToArea();
                            return;
                        }
                    }
                } else {
                    // Room to spare: the size grows by 2 while the text stays shorter than the
                    // area. The last step is undone once it reaches or passes the area height. For
                    // example, an area 300 high at sizes 20 (250) and 22 (280) reaches 24 (310),
                    // which is then stepped back to 22.
                    int size = textSize;
                    if (size < maxTextSize) {
                        size += 2;
                        textSize = size;
                        setTextSize(size);
                        rebuildLayouts(true);
                        if (textLayout.getHeight() < area.height()) {
                            fitTextToArea();
                            return;
                        }
                        setTextSize(textSize -= 2);
                        rebuildLayouts(true);
                    }
                }
            }
        }
    }

    @Override
    public final void drawToBitmap(Bitmap bitmap) {
        Canvas canvas = new Canvas(bitmap);
        Matrix matrixCanvas = new Matrix(isFullMode() ? fullModeMatrix : matrix);
        float scaleTextView = (float) bitmap.getWidth() / baseWidth;
        matrixCanvas.postScale(scaleTextView, scaleTextView, 0.0F, 0.0F);
        canvas.save();
        // In transform mode, outside AppState mode 4, MaskRenderer.apply receives the current
        // photo view, the canvas and the scaled matrix before the item matrix is set on the
        // canvas.
        if (!AppState.isMode4() && EditorUtils.isTransformMode()) {
            PhotoMaskView maskView = EditorUtils.currentPhoto();
            if (maskView != null) {
                MaskRenderer.apply(maskView, canvas, matrixCanvas, scaleTextView);
            }
        }
        canvas.setMatrix(matrixCanvas);
        canvas.setDrawFilter(drawFilter);
        // Flags 3 turn on anti-aliasing and bitmap filtering for the full-mode backdrop. Passing
        // true as the export flag keeps the text-area outline out of the output.
        drawFullModeBackground(canvas, new Paint(3));
        drawContent(canvas, true);
        canvas.restore();
    }

    @Override
    public final void saveState(int action, Bundle bundle) {
        if (action == 2) {
            Matrix pending = pendingMatrix;
            if (pending != null && !pending.isIdentity() && matrix != null) {
                Matrix matrixTmp = new Matrix();
                pendingMatrix.invert(matrixTmp);
                applyMatrix(matrixTmp);
                pendingMatrix.reset();
            }
        }
        super.saveState(action, bundle);
        // This flag is always true; restoreState returns early for bundles that lack it.
        bundle.putBoolean(Strings.decode("", ""), true);
        bundle.putInt(Strings.decode("", ""), displayMode);
        bundle.putInt(KEY_TEXT_COLOR, textColor);
        String alignmentName = alignment.toString();
        bundle.putString(KEY_ALIGNMENT, alignmentName);
        bundle.putString(KEY_FONT_PATH, fontName);
        String matrixKey = Strings.decode("", "");
        float[] matrixValues = new float[9];
        Matrix fullMatrix = fullModeMatrix;
        fullMatrix.getValues(matrixValues);
        bundle.putString(matrixKey, Arrays.toString(matrixValues));
        bundle.putString(Strings.decode("", ""), text);
        bundle.putString(Strings.decode("", ""), originalText);
        bundle.putInt(Strings.decode("", ""), lineSpacingLevel);
        bundle.putInt(Strings.decode("", ""), letterSpacingLevel);
        bundle.putInt(Strings.decode("", ""), strokeLevel);
        bundle.putInt(Strings.decode("", ""), textTextureId);
        bundle.putFloat(Strings.decode("", ""), textTextureRotation);
        bundle.putInt(Strings.decode("", ""), strokeTextureId);
        bundle.putFloat(Strings.decode("", ""), strokeTextureRotation);
        bundle.putInt(Strings.decode("", ""), capitalization);
        bundle.putInt(Strings.decode("", ""), textSize);
        bundle.putInt(Strings.decode("", ""), layoutWidth);
        bundle.putBoolean(Strings.decode("", ""), widthAdjusted);
        bundle.putParcelable(Strings.decode("", ""), stickerStyle);
        bundle.putBoolean(Strings.decode("", ""), useFixedWidth);
        bundle.putFloat(Strings.decode("", ""), fixedWidth);
        bundle.putBoolean(Strings.decode("", ""), hasStyle);
        bundle.putInt(Strings.decode("", ""), backgroundColor);
        bundle.putInt(Strings.decode("", ""), textOpacity);
        bundle.putInt(Strings.decode("", ""), backgroundOpacity);
        bundle.putInt(Strings.decode("", ""), shadowOffsetPercent);
        bundle.putInt(Strings.decode("", ""), shadowBlur);
        bundle.putInt(Strings.decode("", ""), textAlpha);
        bundle.putInt(Strings.decode("", ""), backgroundAlpha);
        bundle.putInt(Strings.decode("", ""), strokeColor);
        bundle.putInt(Strings.decode("", ""), strokeWidth);
        bundle.putInt(Strings.decode("", ""), strokeLevel);
        bundle.putInt(Strings.decode("", ""), curveProgress);
        if (hasStyle) {
            bundle.putParcelable(Strings.decode("", ""), fontStyle);
        }
        if (action == 3) {
            Matrix pending = pendingMatrix;
            if (pending != null && !pending.isIdentity()) {
                Matrix matrixA = new Matrix(matrix);
                Matrix matrixFull = new Matrix(fullMatrix);
                Matrix matrixTmp = new Matrix();
                pendingMatrix.invert(matrixTmp);
                matrixA.postConcat(matrixTmp);
                matrixFull.postConcat(matrixTmp);
                String matrixKeyA = Strings.decode("", "");
                float[] valuesA = new float[9];
                matrixA.getValues(valuesA);
                bundle.putString(matrixKeyA, Arrays.toString(valuesA));
                String matrixKeyFull = Strings.decode("", "");
                float[] valuesFull = new float[9];
                matrixFull.getValues(valuesFull);
                bundle.putString(matrixKeyFull, Arrays.toString(valuesFull));
            }
        }
    }

    @Override
    public final void setViewHeight(int value) {
        this.height = value;
        canvasHeight = value;
        if (EditorUtils.isTransformMode()) {
            PhotoMaskView frame = EditorUtils.currentPhoto();
            if (frame != null) {
                canvasHeight = frame.height;
            }
        }
    }

    @Override
    public final void setViewWidth(int value) {
        // The base class sets width, and canvasWidth then takes it unless a current photo supplies
        // its own width.
        super.setViewWidth(value);
        canvasWidth = width;
        if (EditorUtils.isTransformMode()) {
            PhotoMaskView frame = EditorUtils.currentPhoto();
            if (frame != null) {
                canvasWidth = frame.width;
            }
        }
    }

    @Override
    public final boolean undo() {
        if (list.size() > 1) {
            Bundle bundle = (Bundle) ColorMath.removeFromEnd(1, list);
            ArrayList mTmpArray = this.redoStack;
            if (mTmpArray != null) {
                mTmpArray.add(bundle);
            }
            restoreState(3, (Bundle) ListUtils.getFromEnd(1, list));
            return true;
        }
        active = false;
        Bundle current = new Bundle();
        saveState(3, current);
        list.add(current);
        undo();
        return false;
    }

    @Override
    public final void resetCache() {
        LayoutCacheEntry cache = CommonUtils3.lock;
        cache.text = null;
        cache.lines = null;
        cache.lineCount = 0;
        cache.multiLine = false;
    }

    @Override
    public final RectF getCanvasBounds() {
        boundsRect.set(0.0F, 0.0F, canvasWidth, canvasHeight);
        if (EditorUtils.isTransformMode()) {
            PhotoMaskView frame = EditorUtils.currentPhoto();
            if (frame != null) {
                boundsRect.set(0.0F, 0.0F, frame.width, frame.height);
            }
        }
        return boundsRect;
    }

    /**
     * Restores the unstyled defaults: left alignment, typed capitalization, opaque white text, no
     * stroke, shadow, spacing, background, texture, frame, curve, stripes, per-character colours
     * or knockout. The text size returns to the screen-based default. The spacing setters relayout
     * along the way.
     */
    public final void resetStyle() {
        padding = isFullMode() ? 0 : ViewUtils2.dpToPx(context, 5.0F);
        alignment = Layout.Alignment.ALIGN_NORMAL;
        capitalization = 1;
        setTextColor(-1, false);
        setTextOpacity(100);
        backgroundOpacity = 100;
        // backgroundOpacity 100 gives an alpha of 255.
        int alpha = (int) (100 / 100.0F * 255.0F);
        if (alpha >= 0 && alpha <= 255) {
            backgroundAlpha = alpha;
        }
        setStrokeLevel(0);
        strokeLevel = 0;
        shadowOffsetPercent = 0;
        hasShadow = false;
        shadowBlur = 0;
        setLetterSpacingLevel(0);
        setLineSpacingLevel(0);
        backgroundColor = -20;
        backgroundDrawable = null;
        setStrokeColor(-16777216, false);
        texturePath = null;
        curved = false;
        curveProgress = 0;
        setLetterSpacingLevel(0);
        curveState.clearLinePaths();
        // One default shadow copy: opaque black, full alpha, offset (5, 5). It stays hidden while
        // hasShadow is false.
        shadowColors = new int[]{-16777216};
        shadowAlphas = new int[]{255};
        shadowDx = new int[]{5};
        shadowDy = new int[]{5};
        textPaint.clearShadowLayer();
        textPaint.setStrokeWidth(0.0F);
        textPaint.setShader(null);
        Paint paint = textPaint;
        Paint.Style style = Paint.Style.FILL_AND_STROKE;
        paint.setStyle(style);
        textPaint.setXfermode(null);
        strokePaint.clearShadowLayer();
        strokePaint.setShader(null);
        shadowPaint.clearShadowLayer();
        shadowPaint.setStyle(style);
        shadowPaint.setShader(null);
        useCharColors = false;
        knockout = false;
        useStripes = false;
        stripeColors = null;
        stripeRects = null;
        Bitmap texture = this.textureBitmap;
        if (texture != null) {
            texture.recycle();
            this.textureBitmap = null;
        }
        Bitmap frame = this.frameBitmap;
        if (frame != null) {
            frame.recycle();
            this.frameBitmap = null;
        }
        bubbleMode = false;
        bubbleExtraHeight = 0;
        backgroundIndex = -1;
        textTextureId = 0;
        strokeTextureId = 0;
        shadowPaint.setColor(Color.BLACK);
        // 0% of textAlpha, so layer copies start fully transparent until a style sets layerAlpha.
        int layer = (int) (0 / 100.0F * textAlpha);
        if (layer >= 0 && layer <= 255) {
            layerAlpha = layer;
        }
        styleApplied = false;
        maxTextSize = 24;
        minTextSize = 12;
        setTextSize(getDefaultTextSize());
        frameScale = 0.5F;
        textAreaRect.set(0.0F, 0.0F, 0.0F, 0.0F);
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(isFullMode() ? fullModeMatrix : matrix);
        canvas.setDrawFilter(drawFilter);
        double textViewScale;
        if (isFullMode()) {
            textViewScale = 1.0;
        } else {
            textViewScale = scale;
        }
        boolean isSelected = this.selected;
        Paint paint = borderPaint;
        if (isSelected && showBorder) {
            drawFullModeBackground(canvas, paint);
            drawContent(canvas, false);
            paint.setStrokeWidth((float) (borderWidth / textViewScale));
            paint.setColor(context.getResources().getColor(photoeditor.ai.photo.editor.photoeditorpro.R.color.ag));
            paint.setStyle(Paint.Style.STROKE);
            // The border runs from the top-left corner to the bottom-right corner of the local
            // corner array.
            RectF bound = new RectF(points[0], points[1], points[4], points[5]);
            float radius = (float) (cornerSize / textViewScale);
            canvas.drawRoundRect(bound, radius, radius, paint);
        } else {
            drawFullModeBackground(canvas, paint);
            drawContent(canvas, false);
        }
        canvas.restore();
    }

    public final void drawFullModeBackground(Canvas canvas, Paint paint) {
        // Full mode only: a translucent black backdrop (alpha 148) across the whole box. Other
        // modes, or a null paint, draw nothing.
        if (displayMode == 1 && paint != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.argb(148, 0, 0, 0));
            canvas.drawRect(new RectF(points[0], points[1], points[4], points[5]), paint);
        }
    }

    /**
     * Draws every line of multi-line curved text on its own path.
     */
    public final void drawCurvedLines(Canvas canvas, TextPaint textPaint, float startX, float originY) {
        CurveState state = curveState;
        boolean ready = state.isMultiLineReady();
        android.util.Pair pair = null;
        if (ready) {
            String[] lines = state.lines;
            Path[] linePaths = state.linePaths;
            if (lines != null && linePaths != null && lines.length == linePaths.length) {
                pair = new android.util.Pair(lines, linePaths);
            }
        }
        if (pair != null) {
            String[] lines = (String[]) pair.first;
            Path[] textPaths = (Path[]) pair.second;
            float maxLineWidth = 0.0F;
            for (String line : lines) {
                if (!TextUtils.isEmpty(line)) {
                    float lineWidth = textPaint.measureText(line);
                    if (lineWidth > maxLineWidth) {
                        maxLineWidth = lineWidth;
                    }
                }
            }
            for (int i = 0; i < lines.length; i++) {
                String line = lines[i];
                Path textPath = textPaths[i];
                if (!TextUtils.isEmpty(line) && textPath != null) {
                    float lineWidth = textPaint.measureText(line);
                    Layout.Alignment align = this.alignment;
                    canvas.drawTextOnPath(line, textPath,
                            (align == Layout.Alignment.ALIGN_CENTER ? (maxLineWidth - lineWidth) / 2.0F
                            : align == Layout.Alignment.ALIGN_OPPOSITE ? maxLineWidth - lineWidth : 0.0F) + startX, originY, textPaint);
                }
            }
        }
    }

    /**
     * Draws the background, frame, shadows, stroke and text of the sticker.
     */
    public final void drawContent(Canvas canvas, boolean isStickerExport) {
        // The shadow's stroke width follows the stroke paint, so shadows match stroked glyphs. It
        // is 0 while the stroke colour is -20.
        canvas.save();
        if (strokePaint.getColor() != -20) {
            this.shadowPaint.setStrokeWidth(strokePaint.getStrokeWidth());
        } else {
            this.shadowPaint.setStrokeWidth(0.0F);
        }
        textPaint.setAlpha(textAlpha);
        // In full mode only the border width is added horizontally; the vertical inset still
        // includes the padding.
        int widthInset = borderWidth;
        float offset = padding + borderWidth;
        RectF curveRect = curveTextRect;
        float contentW;
        // in full mode only the border width is added to the canvas width
        if (curved) {
            contentW = curveRect.width();
            widthInset = padding + borderWidth;
        } else if (displayMode == 1) {
            contentW = canvasWidth;
        } else {
            contentW = textLayout.getWidth();
            widthInset = padding + borderWidth;
        }
        // finalW and finalH match the box updateBounds builds. For example, layout 200 with inset
        // 17 gives 234. Shapes are drawn from -offset so they line up with the corner at -inset.
        float finalW = widthInset * 2.0F + contentW;
        float contentH;
        if (curved) {
            contentH = curveRect.height();
        } else {
            contentH = textLayout.getHeight();
        }
        float finalH = (padding + borderWidth) * 2.0F + contentH;
        boolean styleActive = hasStyle;
        int radius = cornerRadius;
        PorterDuffXfermode xfermode = maskXfermode;
        Paint paint = backgroundPaint;
        // With a style frame, the saveLayer on backgroundPaint applies backgroundAlpha to
        // everything drawn into it. Tinted frames draw the frame, then composite a solid colour or
        // the background drawable over it with maskXfermode.
        if (styleActive && BitmapUtils.isUsable(frameBitmap) && fontStyle != null) {
            paint.setAlpha(backgroundAlpha);
            int saveCount = canvas.saveLayer(null, paint, 31);
            boolean tintFrame = fontStyle.tintFrame;
            Matrix frame = this.frameMatrix;
            if (tintFrame) {
                if (styleApplied) {
                    if (this.backgroundColor != -20) {
                        canvas.drawBitmap(frameBitmap, frame, paint);
                        paint.setXfermode(xfermode);
                        int color = this.backgroundColor;
                        // A canvas-sized colour bitmap is created on every draw of a tinted frame
                        // with a colour.
                        Bitmap extractBitmap = BitmapUtils.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
                        new Canvas(extractBitmap).drawColor(color);
                        canvas.drawBitmap(extractBitmap, new Matrix(), paint);
                        paint.setXfermode(null);
                    } else if (this.backgroundDrawable != null) {
                        canvas.drawBitmap(frameBitmap, frame, paint);
                        paint.setXfermode(xfermode);
                        Bitmap draw = BitmapUtils.fromDrawable(this.backgroundDrawable, frameBitmap.getWidth(), frameBitmap.getHeight());
                        if (draw != null) {
                            canvas.drawBitmap(draw, frame, paint);
                        }
                        paint.setXfermode(null);
                    } else {
                        canvas.drawBitmap(frameBitmap, frame, paint);
                    }
                } else {
                    canvas.drawBitmap(frameBitmap, frame, paint);
                }
            } else {
                canvas.drawBitmap(frameBitmap, frame, paint);
            }
            canvas.restoreToCount(saveCount);

            // draw text on top of the background
            Rect frameRect = fontStyle.frameRect;
            float scaleFitCanvasLibFont;
            if (frameRect != null) {
                scaleFitCanvasLibFont = frameRect.width() / contentWidth;
            } else {
                scaleFitCanvasLibFont = 1.0F;
            }
            Rect textRect = fontStyle.textRect;
            canvas.translate((textRect != null ? textRect.left : 0) / scaleFitCanvasLibFont, (textRect != null ? textRect.top : 0) / scaleFitCanvasLibFont);
            Rect areaSource = fontStyle.textRect;
            RectF area = textAreaRect;
            if (areaSource != null) {
                area.set(0.0F, 0.0F, areaSource.width() / scaleFitCanvasLibFont, fontStyle.textRect.height() / scaleFitCanvasLibFont);
                canvas.clipRect(area);
            }
            // The area outline appears only on screen, only for the current item, and only when
            // showAreaBounds is set.
            if (hasStyle && !isStickerExport && showAreaBounds && EditorUtils.currentItem() == this) {
                canvas.drawRect(area, areaPaint);
            }
            // Untinted frames draw the background colour and drawable inside the text area instead
            // of over the frame.
            if (displayMode != 1 && styleApplied && !fontStyle.tintFrame) {
                int color = this.backgroundColor;
                if (color != -20) {
                    paint.setColor(color);
                    paint.setAlpha(backgroundAlpha);
                    float corner = radius;
                    canvas.drawRoundRect(area, corner, corner, paint);
                }
                Drawable drawable = this.backgroundDrawable;
                if (drawable != null) {
                    drawable.setBounds((int) area.left, (int) area.top, (int) area.right, (int) area.bottom);
                    this.backgroundDrawable.setAlpha(backgroundAlpha);
                    this.backgroundDrawable.draw(canvas);
                }
            }
            if (hasStyle) {
                // Centres the layout in the area: an area 300 wide holding a 240-wide layout
                // shifts by 30.
                canvas.translate((area.width() - layoutWidth) / 2.0F, (area.height() - textLayout.getHeight()) / 2.0F);
            }
        } else {
            // Plain items draw the colour as a rounded rectangle over exactly the box, then the
            // drawable over the same box.
            if (displayMode != 1) {
                int color = this.backgroundColor;
                if (color != -20) {
                    paint.setColor(color);
                    paint.setAlpha(backgroundAlpha);
                    float start = -offset;
                    float corner = radius;
                    canvas.drawRoundRect(start, start, finalW - offset, finalH - offset, corner, corner, paint);
                }
                if (this.backgroundDrawable != null) {
                    paint.setAlpha(backgroundAlpha);
                    // In bubble mode, setBackgroundFill has filled frameBitmap with the colour.
                    // The bubble drawable is rendered at the on-screen pixel size, and the colour
                    // is composited onto it with maskXfermode. The region includes
                    // bubbleExtraHeight.
                    if (this.bubbleMode) {
                        float start;
                        RectF bgRegion = new RectF(start = -offset, start, finalW - offset, finalH - offset + bubbleExtraHeight);
                        if (BitmapUtils.isUsable(frameBitmap)) {
                            int saveCount = canvas.saveLayer(bgRegion, textPaint, 31);
                            Rect drawSrcRect = new Rect(0, 0, frameBitmap.getWidth(), frameBitmap.getHeight());
                            Drawable drawable = this.backgroundDrawable;
                            double currentScale = this.scale;
                            Bitmap draw = BitmapUtils.fromDrawable(drawable, (int) (finalW * currentScale), (int) (finalH * currentScale));
                            if (BitmapUtils.isUsable(draw)) {
                                canvas.drawBitmap(draw, new Rect(0, 0, draw.getWidth(), draw.getHeight()), bgRegion,
                                        paint);
                            }
                            paint.setXfermode(xfermode);
                            canvas.drawBitmap(frameBitmap, drawSrcRect, bgRegion, paint);
                            paint.setXfermode(null);
                            canvas.restoreToCount(saveCount);
                            if (BitmapUtils.isUsable(draw)) {
                                draw.recycle();
                            }
                        } else {
                            // cap the rendering scale for very large bubbles
                            double max = Math.min(this.scale, 3.0);
                            if (finalW > 5000.0F || finalH > 5000.0F) {
                                max = Math.min(this.scale, 2.0);
                                if (finalW > 10000.0F || finalH > 10000.0F) {
                                    max = Math.min(this.scale, 1.0);
                                }
                            }
                            Bitmap draw = BitmapUtils.fromDrawable(this.backgroundDrawable, (int) (finalW * max), (int) (finalH * max));
                            if (BitmapUtils.isUsable(draw)) {
                                canvas.drawBitmap(draw, new Rect(0, 0, draw.getWidth(), draw.getHeight()), bgRegion,
                                        paint);
                                draw.recycle();
                            }
                        }
                    } else {
                        Drawable drawable = this.backgroundDrawable;
                        int start = (int) -offset;
                        drawable.setBounds(start, start, (int) (finalW - offset), (int) (finalH - offset));
                        this.backgroundDrawable.setAlpha(backgroundAlpha);
                        this.backgroundDrawable.draw(canvas);
                    }
                }
            }
            if (displayMode == 1) {
                // Full mode centres the layout on the canvas: a canvas 1080 wide with an 800-wide
                // layout shifts by 140.
                canvas.translate((canvasWidth - textLayout.getWidth()) / 2.0F, 0.0F);
            }
        }
        FontInfo style = fontStyle;
        Path curvePath = this.textCurvePath;
        CurveState state = curveState;
        // Style layers are drawn as copies at offsets that add up, because the translations are
        // never restored. getLayerOffset then moves the stroke and fill that follow. An error,
        // such as a bad colour or mismatched lists, is logged, and the translations already made
        // stay in place.
        if (style != null && style.hasLayers()) {
            if (layerBlurRadius > 0.0F) {
                this.shadowPaint.setMaskFilter(new BlurMaskFilter(layerBlurRadius, BlurMaskFilter.Blur.NORMAL));
            } else {
                this.shadowPaint.setMaskFilter(null);
            }
            int i = 0;
            try {
                for (; i < fontStyle.layerColors.size(); i++) {
                    this.shadowPaint.setColor(Color.parseColor((String) fontStyle.layerColors.get(i)));
                    this.shadowPaint.setAlpha(layerAlpha);
                    canvas.translate(((Integer) fontStyle.layerOffsetsX.get(i)).intValue(), ((Integer) fontStyle.layerOffsetsY.get(i)).intValue());
                    shadowLayout.draw(canvas);
                }
                canvas.translate(fontStyle.getLayerOffset().x, fontStyle.getLayerOffset().y);
            } catch (Exception e) {
                String message = Strings.decode("", "");
                AppLog.debug(LOG_TAG, message);
            }
        } else if (hasShadow) {
            // The blur radius is shadowBlur / 20, so 40 gives 2 pixels. Each copy's offset is its
            // dx or dy times shadowOffsetPercent / 100: dx 5 at 60% gives 3. Curved text passes
            // the offsets as the path's horizontal and vertical offsets.
            if (shadowBlur > 0) {
                this.shadowPaint.setMaskFilter(new BlurMaskFilter(shadowBlur / 20.0F, BlurMaskFilter.Blur.NORMAL));
            } else {
                this.shadowPaint.setMaskFilter(null);
            }
            int length = shadowColors.length;
            for (int i = 0; i < length; i++) {
                Paint layerPaint = this.shadowPaint;
                int[] colors = shadowColors;
                layerPaint.setColor(colors[Math.min(i, colors.length - 1)]);
                int[] alphas = shadowAlphas;
                layerPaint.setAlpha(alphas[Math.min(i, alphas.length - 1)]);
                int[] dxList = shadowDx;
                float dx = dxList[Math.min(i, dxList.length - 1)] * shadowOffsetPercent / 100.0F;
                int[] dyList = shadowDy;
                float dy = dyList[Math.min(i, dyList.length - 1)] * shadowOffsetPercent / 100.0F;
                if (curved) {
                    if (state.isMultiLineReady()) {
                        drawCurvedLines(canvas, this.shadowPaint, dx, dy);
                    } else {
                        canvas.drawTextOnPath(getSingleLineText(), curvePath, dx, dy, this.shadowPaint);
                    }
                } else {
                    canvas.save();
                    canvas.translate(dx, dy);
                    (shadowLayout = new StaticLayout(text, this.shadowPaint, layoutWidth, alignment, lineSpacing, 0.0F, true)).draw(canvas);
                    canvas.restore();
                }
            }
        }
        if (strokeWidth != 0) {
            if (strokeLayout == null) {
                initStrokePaint();
            }
            FontInfo current = fontStyle;
            // Outline styles draw the stroke straight from its layout, without knockout or curve
            // handling.
            if (current != null && !TextUtils.isEmpty(current.outlineStyle)) {
                (strokeLayout = new StaticLayout(text, strokePaint, layoutWidth, alignment, lineSpacing, 0.0F, true)).draw(canvas);
            } else {
                float start;
                // Knockout draws stroke and fill into one layer bounded by the box. The fill
                // carries knockoutXfermode, and the layer is merged at restore.
                int saveCount = knockout ? canvas.saveLayer(new RectF(start = -offset, start, finalW - offset, finalH - offset), strokePaint, 31) : 0;
                if (curved) {
                    if (state.isMultiLineReady()) {
                        drawCurvedLines(canvas, strokePaint, 0.0F, 0.0F);
                    } else {
                        canvas.drawTextOnPath(getSingleLineText(), curvePath, 0.0F, 0.0F, strokePaint);
                    }
                } else {
                    (strokeLayout = new StaticLayout(text, strokePaint, layoutWidth, alignment, lineSpacing, 0.0F, true)).draw(canvas);
                }
                // After knockout, the method returns; texture, stripes and per-character colours
                // are not drawn on top.
                if (knockout) {
                    if (layoutWidth > 0 && !TextUtils.isEmpty(text)) {
                        textLayout = new StaticLayout(text, textPaint, layoutWidth, alignment, lineSpacing, 0.0F, true);
                    }
                    if (curved) {
                        if (state.isMultiLineReady()) {
                            drawCurvedLines(canvas, textPaint, 0.0F, 0.0F);
                        } else {
                            canvas.drawTextOnPath(getSingleLineText(), curvePath, 0.0F, 0.0F, textPaint);
                        }
                    } else {
                        textLayout.draw(canvas);
                    }
                    canvas.restoreToCount(saveCount);
                    canvas.restore();
                    return;
                }
            }
        }
        // Styled text draws the prebuilt fill layout only.
        if (fontStyle != null) {
            textLayout.draw(canvas);
        } else {
            if (useCharColors) {
                // Colours cycle over characters: three colours on "HELLO" give c0, c1, c2, c0, c1.
                SpannableStringBuilder sb = new SpannableStringBuilder(text);
                for (int i = 0; i < text.length(); i++) {
                    sb.setSpan(new ForegroundColorSpan(charColors[i % charColors.length]), i, i + 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (layoutWidth > 0 && !TextUtils.isEmpty(text)) {
                    textLayout = new StaticLayout(sb, textPaint, layoutWidth, alignment, lineSpacing, 0.0F, true);
                }
            } else if (layoutWidth > 0 && !TextUtils.isEmpty(text)) {
                textLayout = new StaticLayout(text, textPaint, layoutWidth, alignment, lineSpacing, 0.0F, true);
            }
            // Stripe rectangle i spans (n - i) / n of the layout height, and each clipRect
            // intersects the previous clip. Each pass therefore redraws a shorter top band in the
            // next colour. With 3 colours and height 90, colour 0 ends up on 60–90, colour 1 on
            // 30–60 and colour 2 on the top 30 plus (ascent - top).
            if (useStripes) {
                int mHeight = textLayout.getHeight();
                Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
                int ascent = fontMetricsInt.ascent;
                int top = fontMetricsInt.top;
                float startX = -offset - 4.0F;
                for (int i = 0; i < stripeColors.length; i++) {
                    if (i == stripeColors.length - 1) {
                        stripeRects[i] = new RectF(startX, 0.0F, finalW - offset,
                                (stripeColors.length - i) * mHeight / stripeColors.length + ascent - top);
                    } else {
                        stripeRects[i] = new RectF(startX, 0.0F, finalW - offset, (stripeColors.length - i) * mHeight / stripeColors.length);
                    }
                }
                for (int i = 0; i < stripeColors.length; i++) {
                    canvas.clipRect(stripeRects[i]);
                    textPaint.setColor(stripeColors[i]);
                    textLayout.draw(canvas);
                }
                // This restore balances the save at the top of the method, and the return skips
                // the texture and curve paths.
                canvas.restore();
                return;
            }
            // The texture applies only when both the bitmap and texturePath are set. The text is
            // drawn into a layer and the texture is composited onto it with maskXfermode.
            if (BitmapUtils.isUsable(textureBitmap) && !TextUtils.isEmpty(texturePath)) {
                Rect drawSrcRect = new Rect(0, 0, textureBitmap.getWidth(), textureBitmap.getHeight());
                float start;
                RectF bgRegion = new RectF(start = -offset, start, finalW - offset, finalH - offset);
                int saveCount = canvas.saveLayer(bgRegion, textPaint, 31);
                if (curved) {
                    if (state.isMultiLineReady()) {
                        drawCurvedLines(canvas, textPaint, 0.0F, 0.0F);
                    } else {
                        canvas.drawTextOnPath(getSingleLineText(), curvePath, 0.0F, 0.0F, textPaint);
                    }
                } else {
                    textLayout.draw(canvas);
                }
                textPaint.setXfermode(xfermode);
                canvas.drawBitmap(textureBitmap, drawSrcRect, bgRegion, textPaint);
                textPaint.setXfermode(null);
                canvas.restoreToCount(saveCount);
                canvas.restore();
                return;
            }
            if (curved) {
                if (state.isMultiLineReady()) {
                    drawCurvedLines(canvas, textPaint, 0.0F, 0.0F);
                } else {
                    canvas.drawTextOnPath(getSingleLineText(), curvePath, 0.0F, 0.0F, textPaint);
                }
            } else {
                textLayout.draw(canvas);
            }
        }
        canvas.restore();
    }

    /**
     * Does nothing for straight text. Otherwise it drops the per-line paths and bends again at the
     * stored progress.
     */
    public final void refreshCurve() {
        if (!curved) {
            return;
        }
        String message = Strings.decode("", "");
        AppLog.log(3, LOG_TAG, message);
        curveState.clearLinePaths();
        setCurveProgress(curveProgress);
    }

    /**
     * Screen width in dp times 20 / 320, using integer arithmetic. For example, 1080 px at density
     * 3 gives 360 dp, then 7200 / 320 = 22.
     */
    public final int getDefaultTextSize() {
        Context ctx = this.context;
        return (int) (ViewUtils2.screenWidth(ctx) / ctx.getResources().getDisplayMetrics().density + 0.5F) * 20 / 320;
    }

    /**
     * minLayoutWidth plus padding and border on both sides.
     */
    public final float getMinimumWidth() {
        float min = minLayoutWidth;
        return (padding + borderWidth) * 2.0F + min;
    }

    /**
     * Drops line separators, taken from a system property with "\n" as the fallback, so one string
     * can run along a single path. Empty or null text gives "".
     */
    public final String getSingleLineText() {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return text.replaceAll(System.getProperty(Strings.decode("", ""), "\n"), "");
    }

    /**
     * Reads textLayout directly, so it must only be called after a layout exists.
     */
    public final float getLayoutHeight() {
        return textLayout.getHeight();
    }

    /**
     * Splits on the line separator and returns the widest line: "ab\nabcdef" gives the width of
     * "abcdef". Empty text gives 0. A null value gives getMinimumWidth, which includes the
     * padding.
     */
    public final float measureMaxLineWidth(TextPaint paint, String value) {
        if (value == null) {
            return getMinimumWidth();
        }
        String[] splitChar = value.split(System.getProperty(Strings.decode("", ""), "\n"));
        float width = 0.0F;
        for (String str : splitChar) {
            if (str != null) {
                float strWidth = paint.measureText(str);
                if (strWidth > width) {
                    width = strWidth;
                }
            }
        }
        return width;
    }

    /** The text has been laid out (its layouts exist), so a spacing change lays it out again. */
    public final boolean isLaidOut() {
        return textLayout != null;
    }

    public final boolean isFullMode() {
        return displayMode == 1;
    }

    /** Full-width text (the callers' name for full mode). */
    @Override
    public final boolean isVertical() {
        return isFullMode();
    }

    /**
     * Replaces the paint object, so any earlier shader, mask filter, style or letter spacing on
     * the shadow paint is gone. The size is converted with spToPx.
     */
    public final void initShadowPaint() {
        (shadowPaint = new TextPaint()).setAntiAlias(true);
        shadowPaint.setTypeface(typeface);
        shadowPaint.setTextSize(ViewUtils2.spToPx(context, textSize));
        shadowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        shadowPaint.setColor(Color.BLACK);
        if (layoutWidth < 0) {
            layoutWidth = width;
        }
        if (!TextUtils.isEmpty(text)) {
            shadowLayout = new StaticLayout(text, shadowPaint, layoutWidth, alignment, lineSpacing, 0.0F, true);
        }
    }

    /**
     * Also recomputes layoutWidth and contentWidth by measuring with textPaint, so initTextPaint
     * must run first, as updateBounds and restoreState do.
     */
    public final void initStrokePaint() {
        (strokePaint = new TextPaint()).setAntiAlias(true);
        strokePaint.setTypeface(typeface);
        strokePaint.setTextSize(ViewUtils2.spToPx(context, textSize));
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        float fixed;
        if (useFixedWidth && (fixed = fixedWidth) != 0.0F) {
            layoutWidth = (int) fixed;
            contentWidth = fixed;
        } else {
            contentWidth = layoutWidth = Math.min(Math.round(measureMaxLineWidth(textPaint, text)), displayMode == 1 ? canvasWidth : canvasWidth - horizontalMargin);
        }
        if (layoutWidth < 0) {
            layoutWidth = width;
        }
        if (!TextUtils.isEmpty(text)) {
            strokeLayout = new StaticLayout(text, strokePaint, layoutWidth, alignment, lineSpacing, 0.0F, true);
        }
    }

    /**
     * A fresh fill paint with zero letter spacing and the current textColor. Non-empty text is
     * laid out at once and sets contentHeight.
     */
    public final void initTextPaint() {
        (textPaint = new TextPaint()).setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(ViewUtils2.spToPx(context, textSize));
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setLetterSpacing(0.0F);
        float fixed;
        if (useFixedWidth && (fixed = fixedWidth) != 0.0F) {
            layoutWidth = (int) fixed;
            contentWidth = fixed;
        } else {
            contentWidth = layoutWidth = Math.min(Math.round(measureMaxLineWidth(textPaint, text)), displayMode == 1 ? canvasWidth : canvasWidth - horizontalMargin);
        }
        if (layoutWidth < 0) {
            layoutWidth = width;
        }
        if (!TextUtils.isEmpty(text)) {
            contentHeight = (textLayout = new StaticLayout(text, textPaint, layoutWidth, alignment, lineSpacing, 0.0F, true)).getHeight();
        }
    }

    public final boolean hasStyleImage() {
        return hasStyle && fontStyle != null;
    }

    @Override
    public final RectF getBoundingRect() {
        float textViewCenterX = getCenterX();
        float textViewCenterY = getCenterY();
        float[] mapped = this.mappedPoints;
        float textWidth = Math.abs(mapped[2] - mapped[0]);
        float textHeight = Math.abs(mapped[5] - mapped[3]);
        float halfWidth;
        float halfHeight;
        return new RectF(textViewCenterX - (halfWidth = textWidth / 2.0F), textViewCenterY - (halfHeight = textHeight / 2.0F),
                textViewCenterX + halfWidth, textViewCenterY + halfHeight);
    }

    /**
     * Padding is 15 dp in bubble mode, 0 in full mode and 5 dp otherwise. The text is measured and
     * laid out again, and the corners are refreshed without recentring.
     */
    public final void updatePadding() {
        if (bubbleMode) {
            padding = ViewUtils2.dpToPx(context, 15.0F);
        } else {
            padding = isFullMode() ? 0 : ViewUtils2.dpToPx(context, 5.0F);
        }
        float fixed;
        if (useFixedWidth && (fixed = fixedWidth) != 0.0F) {
            layoutWidth = (int) fixed;
            contentWidth = fixed;
        } else {
            contentWidth = layoutWidth = Math.min(Math.round(measureMaxLineWidth(textPaint, text)), displayMode == 1 ? canvasWidth : canvasWidth - horizontalMargin);
        }
        if (layoutWidth < 0) {
            layoutWidth = width;
        }
        if (!TextUtils.isEmpty(text)) {
            textLayout = new StaticLayout(text, textPaint, layoutWidth, alignment, lineSpacing, 0.0F, true);
            strokeLayout = new StaticLayout(text, strokePaint, layoutWidth, alignment, lineSpacing, 0.0F, true);
            shadowLayout = new StaticLayout(text, shadowPaint, layoutWidth, alignment, lineSpacing, 0.0F, true);
            contentHeight = textLayout.getHeight();
        }
        updateBounds(false);
    }

    /**
     * Narrows the layout width to the measured text width.
     */
    public final void shrinkToText() {
        String message = Strings.decode("", "");
        AppLog.debug(LOG_TAG, message);
        if (displayMode != 1 && !useFixedWidth) {
            int newWidth = Math.round(measureMaxLineWidth(textPaint, text));
            if (layoutWidth > newWidth) {
                layoutWidth = newWidth;
                if (BitmapUtils.isUsable(frameBitmap) && hasStyle && fontStyle != null) {
                    Matrix frame = this.frameMatrix;
                    frame.reset();
                    int min = Math.min(width, height);
                    float scaleN;
                    if (frameBitmap.getWidth() > frameBitmap.getHeight()) {
                        scaleN = (contentWidth = (int) (min * frameScale)) / frameBitmap.getWidth();
                        contentHeight = frameBitmap.getHeight() * scaleN;
                    } else {
                        scaleN = (contentHeight = (int) (min * frameScale)) / frameBitmap.getHeight();
                        contentWidth = frameBitmap.getWidth() * scaleN;
                    }
                    frame.postScale(scaleN, scaleN);
                    float frameWidth = contentWidth;
                    layoutWidth = (int) (fontStyle.getWidthRatio() * frameWidth);
                    textLayout = new StaticLayout(text, textPaint, layoutWidth, alignment, lineSpacing, 0.0F, true);
                    strokeLayout = new StaticLayout(text, strokePaint, layoutWidth, alignment, lineSpacing, 0.0F, true);
                    shadowLayout = new StaticLayout(text, shadowPaint, layoutWidth, alignment, lineSpacing, 0.0F, true);
                } else {
                    if (layoutWidth < 0) {
                        layoutWidth = width;
                    }
                    textLayout = new StaticLayout(text, textPaint, layoutWidth, alignment, lineSpacing, 0.0F, true);
                    strokeLayout = new StaticLayout(text, strokePaint, layoutWidth, alignment, lineSpacing, 0.0F, true);
                    shadowLayout = new StaticLayout(text, shadowPaint, layoutWidth, alignment, lineSpacing, 0.0F, true);
                    contentWidth = layoutWidth;
                    contentHeight = textLayout.getHeight();
                }
                updateBounds(true);
            }
        }
    }

    @Override
    public final int getEditMode() {
        return !EditorUtils.isTransformMode() ? 1 : 0;
    }

    /**
     * In bubble mode, the colour fills a canvas-sized bitmap used as frameBitmap, and -20 becomes
     * white (-1). Otherwise the colour is stored and any background drawable is dropped.
     */
    public final void setBackgroundFill(int color, boolean custom) {
        if (bubbleMode) {
            backgroundDrawable = androidx.core.content.ContextCompat.getDrawable(context, photoeditor.ai.photo.editor.photoeditorpro.R.drawable.text_bubble);
            int fill = color == -20 ? -1 : color;
            Bitmap bitmap = BitmapUtils.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
            new Canvas(bitmap).drawColor(fill);
            frameBitmap = bitmap;
        } else {
            this.backgroundColor = color;
            backgroundDrawable = null;
        }
        this.backgroundColorCustom = custom;
        backgroundIndex = -1;
    }

    /**
     * The shader is always cleared, but the stroke texture id is reset only when the colour
     * changes.
     */
    public final void setStrokeColor(int color, boolean custom) {
        strokePaint.setShader(null);
        if (strokeColor != color) {
            strokeColor = color;
            strokePaint.setColor(color);
            strokeTextureId = 0;
        }
        strokeColorCustom = custom;
    }

    @Override
    public final String getTag() {
        return LOG_TAG;
    }

    /**
     * The width is level / 20 converted with TypedValue unit 2 (sp). Level 50 gives 2.5, which at
     * a scaled density of 3 is 7 pixels after truncation. Levels outside 0..100 are ignored. The
     * layouts are rebuilt without re-measuring the width.
     */
    public final void setStrokeLevel(int level) {
        strokeLevel = level;
        float dp = level / 20.0F;
        if (!(dp < 0.0F) && !(dp > 5.0F)) {
            int px = strokeWidth = (int) TypedValue.applyDimension(2, dp, context.getResources().getDisplayMetrics());
            strokePaint.setStrokeWidth(px);
            shadowPaint.setStrokeWidth(strokeWidth);
            rebuildLayouts(false);
        }
    }

    /**
     * Bends the text along an arc; values up to 60 in either direction keep it straight.
     */
    public final void setCurveProgress(int progress) {
        curveProgress = progress;
        // Empty text is always drawn straight, while curveProgress keeps the requested value for
        // later.
        if (TextUtils.isEmpty(text)) {
            progress = 0;
        }
        // Bending the text leaves full mode and restores the 5 dp padding.
        if (displayMode == 1) {
            displayMode = 2;
            padding = ViewUtils2.dpToPx(this.context, 5.0F);
        }
        int amount = Math.abs(progress);
        CurveState state = curveState;
        Float maxLineWidth = null;
        // Up to 60 either way the text stays straight. All curve state is cleared and the three
        // layouts are rebuilt at the current width.
        if (amount <= 60) {
            state.enabled = false;
            state.lines = null;
            state.multiLine = false;
            state.textWidth = 0;
            state.textHeight = 0;
            state.radius = 0.0F;
            state.lineHeight = 0.0F;
            state.lineAdvance = 0.0F;
            state.path.reset();
            Path[] linePaths = state.linePaths;
            if (linePaths != null) {
                for (Path linePath : linePaths) {
                    linePath.reset();
                }
            }
            state.linePaths = null;
            state.bounds.setEmpty();
            curved = false;
            textLayout = new StaticLayout(text, textPaint, this.layoutWidth, this.alignment, lineSpacing, 0.0F, true);
            strokeLayout = new StaticLayout(text, strokePaint, this.layoutWidth, this.alignment, lineSpacing, 0.0F, true);
            shadowLayout = new StaticLayout(text, shadowPaint, this.layoutWidth, this.alignment, lineSpacing, 0.0F, true);
            updateBounds(false);
            return;
        }
        state.enabled = true;
        curved = true;
        TextPaint paint = textPaint;
        String value = text;
        int layoutW = this.layoutWidth;
        float spacing = lineSpacing;
        Layout.Alignment align = this.alignment;
        double radiusOffset = this.curveRadiusOffset;
        TextLayoutInfo info = CommonUtils3.splitLines(value);
        state.lines = info.lines;
        boolean multi = state.multiLine = info.multiLine;
        String joined = "";
        if (multi) {
            // Multi-line: the line height is the font's bottom - top. The line advance is the real
            // baseline gap of a layout using lineSpacing, or lineHeight * lineSpacing when that
            // layout has one line.
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            state.lineHeight = fontMetrics.bottom - fontMetrics.top;
            String[] lines = state.lines;
            if (lines != null) {
                String all = String.join("\n", lines);
                if (all != null) {
                    joined = all;
                }
            }
            StaticLayout layout = new StaticLayout(joined, paint, layoutW, align, spacing, 0.0F, true);
            float advance;
            if (layout.getLineCount() > 1) {
                float firstBaseline = layout.getLineBaseline(0);
                advance = layout.getLineBaseline(1) - firstBaseline;
            } else {
                advance = state.lineHeight * spacing;
            }
            state.lineAdvance = advance;
            String[] lineList = state.lines;
            if (lineList != null) {
                int length = lineList.length;
                Path[] paths = new Path[length];
                for (int i = 0; i < length; i++) {
                    paths[i] = new Path();
                }
                state.linePaths = paths;
                ArrayList list = new ArrayList<>();
                // Blank lines are left out when the widest line is measured.
                for (String line : lineList) {
                    if (!StringSearch.isBlank(line)) {
                        list.add(line);
                    }
                }
                Iterator iterator = list.iterator();
                if (iterator.hasNext()) {
                    float measureText = paint.measureText((String) iterator.next());
                    while (iterator.hasNext()) {
                        measureText = Math.max(measureText, paint.measureText((String) iterator.next()));
                    }
                    maxLineWidth = measureText;
                }
                int widest = state.textWidth = (int) (maxLineWidth != null ? maxLineWidth.floatValue() : 0.0F);
                state.textHeight = (int) state.lineHeight;
                // The radius is derived as if the widest line were a circle's circumference, plus
                // curveRadiusOffset: a width of 314 gives 314 * 0.5 / π = 50.
                state.radius = (float) (widest * 0.5F / 3.141592653589793 + radiusOffset);
            }
        } else {
            // Single line: the width and height come from the glyph bounds of the text with
            // separators removed.
            Rect rect = new Rect();
            if (value != null) {
                String property = System.getProperty(Strings.decode("", ""), "\n");
                joined = value.replace(property, "");
            }
            paint.getTextBounds(joined, 0, joined.length(), rect);
            state.textWidth = rect.width();
            state.textHeight = rect.height();
            state.radius = (float) (state.textWidth * 0.5F / 3.141592653589793 + radiusOffset);
        }
        if (!state.multiLine && state.linePaths != null) {
            String[] lines = state.lines;
            if ((lines != null ? lines.length : 0) > 1) {
                state.clearLinePaths();
            }
        }
        DecelerateInterpolator decelerateInterpolator = this.interpolator;
        boolean enabled = state.enabled;
        Path path = state.path;
        RectF circleBounds = state.bounds;
        if (enabled) {
            // A larger progress gives a smaller arc radius and a tighter bend. If the interpolator
            // returns 0.75, then 1000 - 750 = 250 is added to the derived radius.
            float interpolation = decelerateInterpolator.getInterpolation(Math.abs(progress) / 1000.0F);
            int arcRadius = 1000 - Math.abs((int) (progress > 0 ? interpolation * 1000.0F : interpolation * -1000.0F));
            if (state.multiLine) {
                boolean clockWiseDirection = progress > 0;
                int radiusValue = arcRadius + (int) state.radius;
                PointRect pointRect = CommonUtils3.computeArcBounds(radiusValue, state.textWidth, state.lineHeight, clockWiseDirection);
                // Half the angle the text covers on the circle. A width of 314 on radius 300 gives
                // 314 / 1885 / 2 * 360 ≈ 30°, so the arc spans 60°.
                float sweepAngle = (float) (state.textWidth / (radiusValue * 2.0F * 3.141592653589793) / 2.0F * 360.0F);
                String[] lines = state.lines;
                if (lines != null) {
                    Path[] linePaths = state.linePaths;
                    if (linePaths != null) {
                        int length = lines.length;
                        float dy = 0.0F;
                        for (int i = 0; i < length; i++) {
                            // Blank lines get no arc, but still move later lines down by one
                            // advance.
                            if (StringSearch.isBlank(lines[i])) {
                                dy += state.lineAdvance;
                            } else {
                                Path linePath = linePaths[i];
                                linePath.reset();
                                RectF rect = new RectF(pointRect.bounds);
                                rect.offset(0.0F, dy);
                                // Angles run clockwise from 3 o'clock. Positive progress draws
                                // along the bottom of the circle from left to right; negative
                                // progress draws along the top. Both are centred on the vertical
                                // axis.
                                if (clockWiseDirection) {
                                    linePath.addArc(rect, sweepAngle + -270.0F, -sweepAngle * 2.0F);
                                } else {
                                    linePath.addArc(rect, -90.0F - sweepAngle, sweepAngle * 2.0F);
                                }
                                dy += state.lineAdvance;
                            }
                        }
                        // Height of all lines plus whatever part of the arc rises above one line.
                        // For example, 3 lines with advance 60, line height 50 and arc height 120
                        // give max(0, 70) + (120 + 50) = 240.
                        float linesHeight = (lines.length - 1) * state.lineAdvance;
                        float lineHeight = state.lineHeight;
                        float totalHeight = Math.max(0.0F, pointRect.offsetY - lineHeight) + (linesHeight + lineHeight);
                        circleBounds.set(0.0F, 0.0F, pointRect.offsetX, totalHeight);
                    }
                }
            } else {
                boolean clockWiseDirection = progress > 0;
                int radiusValue = arcRadius + (int) state.radius;
                PointRect pointRect = CommonUtils3.computeArcBounds(radiusValue, state.textWidth, state.textHeight, clockWiseDirection);
                circleBounds.set(0.0F, 0.0F, pointRect.offsetX, pointRect.offsetY);
                path.reset();
                float sweepAngle = (float) (state.textWidth / (radiusValue * 2.0F * 3.141592653589793) / 2.0F * 360.0F);
                RectF rect = pointRect.bounds;
                if (clockWiseDirection) {
                    path.addArc(rect, sweepAngle + -270.0F, -sweepAngle * 2.0F);
                } else {
                    path.addArc(rect, -90.0F - sweepAngle, sweepAngle * 2.0F);
                }
            }
        }
        // Multi-line text keeps its paths in curveState and only copies the bounds. A single line
        // copies its path into textCurvePath, and straight text empties both.
        Path mPath = this.textCurvePath;
        RectF textCurvedRectShiftedByBorder = curveTextRect;
        if (state.isMultiLineReady()) {
            textCurvedRectShiftedByBorder.set(circleBounds);
        } else if (state.enabled) {
            mPath.set(path);
            textCurvedRectShiftedByBorder.set(circleBounds);
        } else {
            mPath.reset();
            textCurvedRectShiftedByBorder.setEmpty();
        }
        updateBounds(false);
    }

    @Override
    public final boolean contains(float x, float y) {
        float[] pixels = (float[]) points.clone();
        (isFullMode() ? fullModeMatrix : matrix).mapPoints(pixels, points);
        if (!hasInvalidPoints(pixels)) {
            this.mappedPoints = pixels;
            PointF p1 = new PointF(this.mappedPoints[0], this.mappedPoints[1]);
            PointF p2 = new PointF(this.mappedPoints[2], this.mappedPoints[3]);
            PointF p3 = new PointF(this.mappedPoints[4], this.mappedPoints[5]);
            PointF p4 = new PointF(this.mappedPoints[6], this.mappedPoints[7]);
            PointF pSlop = new PointF(x, y);
            boolean edge1 = isOnInnerSide(p1, p2, pSlop);
            boolean edge2 = isOnInnerSide(p2, p3, pSlop);
            boolean edge3 = isOnInnerSide(p3, p4, pSlop);
            boolean edge4 = isOnInnerSide(p4, p1, pSlop);
            if (!edge1 || !edge2 || !edge3 || !edge4) {
                return false;
            }
        }
        return true;
    }

    /**
     * Loads the typeface and, only when the loader returns a different object, sets it on all
     * three paints and lays out again. The width is recomputed unless the user dragged it; full
     * mode always recomputes. Curved text is then bent again.
     */
    public final void setFontName(String value) {
        this.fontName = value;
        Typeface tf = TypefaceLoader.load(context, value);
        if (typeface != tf) {
            typeface = tf;
            textPaint.setTypeface(tf);
            strokePaint.setTypeface(typeface);
            shadowPaint.setTypeface(typeface);
            rebuildLayouts(isFullMode() || !widthAdjusted);
            if (curved) {
                setCurveProgress(curveProgress);
            }
        }
    }
}
