package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.ResultImageView;

/**
 * The lazily computed watermark scales of the result view: kind 0 = vertical (the watermark 32 dp high), kind 1 =
 * horizontal (72 dp wide).
 */
public final class WatermarkValueProvider implements Function0<Float> {
    public final ResultImageView view;
    public final Context context;
    public final int kind;

    public WatermarkValueProvider(ResultImageView view, Context context, int kind) {
        this.view = view;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Float invoke() {
        return kind == 0
                ? ResultImageView.computeVerticalScale(view, context)
                : ResultImageView.computeHorizontalScale(view, context);
    }
}
