/*
 * Supplies a Bitmap on demand through Function0: invoke decodes a drawable from the stored
 * Context's resources through BitmapUtils. Kind 0 picks one drawable and every other kind picks
 * the other one. Each call decodes again, since nothing is cached between calls.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.graphics.Bitmap;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.ResultImageView;

public final class ResourceBitmapLoader implements Function0 {

    public final Context context;
    // Selects which drawable is decoded.
    public final int kind;

    public ResourceBitmapLoader(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public Object invoke() {
        Context context = this.context;
        switch (kind) {
            case 0: {
                int defaultZero = ResultImageView.DEFAULT_ZERO;
                Bitmap bitmap = BitmapUtils.decodeResource(context.getResources(), R.drawable.y2);
                // checkNotNull turns a null decode result into an exception, so a caller never
                // receives null; the default branch does the same.
                Intrinsics.checkNotNull(bitmap);
                return bitmap;
            }
            default: {
                int defaultZero = ResultImageView.DEFAULT_ZERO;
                Bitmap bitmap = BitmapUtils.decodeResource(context.getResources(), R.drawable.wn);
                Intrinsics.checkNotNull(bitmap);
                return bitmap;
            }
        }
    }
}
