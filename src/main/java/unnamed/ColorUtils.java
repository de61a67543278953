/*
 * Converts colours between packed ARGB, HSL and CIE XYZ, measures the contrast ratio of two
 * colours, and finds the least alpha that still meets a target contrast. contrastRatio composites
 * a translucent foreground with compositeColors, then compares relativeLuminance values.
 * findAlphaForContrast searches alpha values through withAlpha and contrastRatio.
 */
package unnamed;

import android.graphics.Color;

public abstract class ColorUtils {
    /**
     * Holds one double[3] per thread, made on first use, so later luminance calls on that thread
     * allocate nothing.
     */
    public static final ThreadLocal xyzCache = new ThreadLocal();

    public static void rgbToHsl(int r, int g, int b, float[] outHsl) {
        float rf = r / 255.0f;
        float gf = g / 255.0f;
        float bf = b / 255.0f;

        float max = Math.max(rf, Math.max(gf, bf));
        float min = Math.min(rf, Math.min(gf, bf));
        float chroma = max - min;
        float l = (max + min) / 2.0f;

        float h, s;
        if (max == min) {
            h = 0.0f;
            s = 0.0f;
        } else {
            if (max == rf) {
                // The remainder is negative when blue exceeds green, and the wrap below adds 360.
                // Example: (255, 0, 128) gives h = -0.502, hueDegrees = -30.1, stored as 329.9.
                h = ((gf - bf) / chroma) % 6.0f;
            } else if (max == gf) {
                h = ColorMath.hueSegment(bf, rf, chroma, 2.0f);
            } else {
                h = ColorMath.hueSegment(rf, gf, chroma, 4.0f);
            }
            // Grey was handled above, so l lies strictly between 0 and 1 and the divisor is above
            // 0. Example: (255, 0, 0) gives chroma 1, l 0.5 and s = 1 / (1 - 0) = 1, so outHsl is
            // (0, 1, 0.5).
            s = chroma / (1.0f - Math.abs((2.0f * l) - 1.0f));
        }

        float hueDegrees = (h * 60.0f) % 360.0f;
        if (hueDegrees < 0.0f) hueDegrees += 360.0f;

        outHsl[0] = hueDegrees < 0.0f ? 0.0f : Math.min(hueDegrees, 360.0f);
        outHsl[1] = s < 0.0f ? 0.0f : Math.min(s, 1.0f);
        outHsl[2] = l < 0.0f ? 0.0f : Math.min(l, 1.0f);
    }

    public static int xyzToArgb(float x, float y, float z) {
        return xyzToColor(x, y, z);
    }

    /**
     * Takes X, Y and Z on a 0 to 100 scale, hence the division by 100, and applies the sRGB
     * matrix. Each channel is then gamma-encoded, with exponent 1/2.4 above 0.0031308 and linearly
     * by 12.92 below it, then clamped to 0..255; the result is opaque.
     */
    public static int xyzToColor(double x, double y, double z) {
        double r = (3.2406d * x + (-1.5372d * y) + (-0.4986d * z)) / 100.0d;
        double g = ((-0.9689d * x) + (1.8758d * y) + (0.0415d * z)) / 100.0d;
        double b = (0.0557d * x + (-0.204d * y) + (1.057d * z)) / 100.0d;

        r = (r > 0.0031308d) ? (1.055d * Math.pow(r, 0.4166666666666667d) - 0.055d) : (r * 12.92d);
        g = (g > 0.0031308d) ? (1.055d * Math.pow(g, 0.4166666666666667d) - 0.055d) : (g * 12.92d);
        b = (b > 0.0031308d) ? (1.055d * Math.pow(b, 0.4166666666666667d) - 0.055d) : (b * 12.92d);

        int red = (int) Math.round(r * 255.0d);
        int green = (int) Math.round(g * 255.0d);
        int blue = (int) Math.round(b * 255.0d);
        return Color.rgb(
                red < 0 ? 0 : Math.min(red, 255),
                green < 0 ? 0 : Math.min(green, 255),
                blue < 0 ? 0 : Math.min(blue, 255));
    }

    public static double contrastRatio(int foreground, int background) {
        // The background must be opaque, and a translucent foreground is first composited over it.
        // The result runs from 1 for equal luminance up to 21, since white against black gives
        // 1.05 / 0.05.
        if (Color.alpha(background) != 255) {
            throw new IllegalArgumentException("background can not be translucent: #" + Integer.toHexString(background));
        }
        if (Color.alpha(foreground) < 255) {
            foreground = compositeColors(foreground, background);
        }

        double l1 = relativeLuminance(foreground) + 0.05d;
        double l2 = relativeLuminance(background) + 0.05d;

        return Math.max(l1, l2) / Math.min(l1, l2);
    }

    public static double relativeLuminance(int color) {
        double[] tmp = (double[]) xyzCache.get();
        if (tmp == null) {
            tmp = new double[3];
            xyzCache.set(tmp);
        }

        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        if (tmp.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }

        double r = red / 255.0d;
        r = r < 0.04045d ? r / 12.92d : Math.pow((r + 0.055d) / 1.055d, 2.4d);
        double g = green / 255.0d;
        g = g < 0.04045d ? g / 12.92d : Math.pow((g + 0.055d) / 1.055d, 2.4d);
        double b = blue / 255.0d;
        b = b < 0.04045d ? b / 12.92d : Math.pow((b + 0.055d) / 1.055d, 2.4d);

        // Only Y, the middle row, is returned after scaling back by 100, so white yields 1.0; X
        // and Z stay in the thread's array.
        tmp[0] = (0.1805d * b + (0.3576d * g + 0.4124d * r)) * 100.0d;
        tmp[1] = (0.0722d * b + (0.7152d * g + 0.2126d * r)) * 100.0d;
        tmp[2] = (b * 0.9505d + (g * 0.1192d + r * 0.0193d)) * 100.0d;

        return tmp[1] / 100.0d;
    }

    public static int findAlphaForContrast(float contrast, int color, int background) {
        if (Color.alpha(background) != 255) {
            throw new IllegalArgumentException("background can not be translucent: #" + Integer.toHexString(background));
        }
        // Returns -1 when even the fully opaque colour falls short. In the loop, end always holds
        // an alpha that meets the target; halving 255 needs 8 rounds to reach a gap of 1, within
        // the 10-round cap.
        if (contrastRatio(withAlpha(color, 255), background) < contrast) {
            return -1;
        }
        int start = 0;
        int end = 255;
        for (int i = 0; i <= 10 && end - start > 1; i++) {
            int mid = (start + end) / 2;
            if (contrastRatio(withAlpha(color, mid), background) < contrast) {
                start = mid;
            } else {
                end = mid;
            }
        }
        return end;
    }

    public static int withAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        return (color & 0xFFFFFF) | (alpha << 24);
    }

    public static int compositeColors(int foreground, int background) {
        int fgAlpha = Color.alpha(foreground);
        int bgAlpha = Color.alpha(background);
        // Source-over alpha. Example: a foreground at 128 over an opaque background gives 255 -
        // 127 * 0 / 255 = 255.
        int alpha = 255 - (255 - fgAlpha) * (255 - bgAlpha) / 255;
        int r = blendChannel(Color.red(foreground), fgAlpha, Color.red(background), bgAlpha, alpha);
        int g = blendChannel(Color.green(foreground), fgAlpha, Color.green(background), bgAlpha, alpha);
        int b = blendChannel(Color.blue(foreground), fgAlpha, Color.blue(background), bgAlpha, alpha);
        return Color.argb(alpha, r, g, b);
    }

    public static int blendChannel(int f, int fa, int b, int ba, int a) {
        // A fully transparent result returns 0 and avoids dividing by zero. Example: 255 at alpha
        // 128 over 0 at alpha 255, with result alpha 255, gives 255 * 255 * 128 / (255 * 255) =
        // 128.
        if (a == 0) return 0;
        return (((f * 255) * fa) + ((b * ba) * (255 - fa))) / (a * 255);
    }
}
