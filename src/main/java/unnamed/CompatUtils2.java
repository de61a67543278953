/*
 * Static wrappers that each forward to one Android framework call and keep no state. They set the
 * display-cutout mode on window layout parameters, build PrecomputedText parameters, mark a
 * JobInfo builder as important while foreground or as needing a given network, and create a
 * TypefaceSpan from a Typeface.
 */
package unnamed;

import android.app.job.JobInfo;
import android.graphics.Typeface;
import android.net.NetworkRequest;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;
import android.view.WindowManager;

public abstract class CompatUtils2 {
    public static void setCutoutAlways(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 3;
    }

    public static PrecomputedText.Params.Builder createPrecomputedParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static void markImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    public static TypefaceSpan createTypefaceSpan(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }

    public static void setNetworkRequired(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }

    /**
     * The Params object that build() returns is discarded, so callers get no result from this
     * method.
     */
    public static void buildPrecomputed(PrecomputedText.Params.Builder builder) {
        builder.build();
    }

    public static void setCutoutShortEdges(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 1;
    }
}
