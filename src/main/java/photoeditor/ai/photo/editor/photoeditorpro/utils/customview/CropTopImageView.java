/*
 * Image view using a matrix scale type that, on each frame change, scales its drawable uniformly
 * so its width fills the width inside the padding. The image's top-left stays at the origin, and
 * any extra height extends below the bottom.
 */
package photoeditor.ai.photo.editor.photoeditorpro.utils.customview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.NullChecks;
import unnamed.Strings;

public final class CropTopImageView extends AppCompatImageView
{
    public CropTopImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        NullChecks.checkNotNullParameter(context, Strings.resolve("", ""));
        Strings.resolve("", "");
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    @Override // android.view.View
    public final boolean setFrame(int left, int top, int right, int bottom) {
        super.setFrame(left, top, right, bottom);
        // Without a drawable there is no intrinsic width to scale by, so the matrix is left
        // unchanged.
        if (getDrawable() == null) {
            return true;
        }
        Matrix matrix = new Matrix();
        // Scale the image to fill the content width, anchored at the top
        float width = (float) ((getWidth() - getPaddingLeft()) - getPaddingRight());
        // Content width 1000 with a 500-pixel-wide drawable gives scale 2, and height doubles too.
        float scale = width / ((float) getDrawable().getIntrinsicWidth());
        matrix.setScale(scale, scale);
        setImageMatrix(matrix);
        return true;
    }
}
