/*
 * Abstract ConstraintLayout that inflates its own child layout and paints itself with a
 * pill-shaped white ShapeFillDrawable. Subclasses supply setupViews, which runs when inflation of
 * the XML children finishes. Adding a child gives it an id if it has none. Adding or removing a
 * child reposts one shared updateRunnable on the view's handler, so a burst of changes collapses
 * into a single later run. setBackgroundColor recolors the shape's fill instead of replacing the
 * background.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public abstract class RoundedShapeLayout extends ConstraintLayout {
    public final ShapeFillDrawable shapeDrawable;
    public int cornerRadius;
    public final DispatchRunnable updateRunnable;

    public RoundedShapeLayout(
            @NonNull Context context,
            @Nullable AttributeSet attrs) {

        super(context, attrs, R.attr.a06);

        LayoutInflater.from(context).inflate(R.layout.i8, this);

        shapeDrawable = new ShapeFillDrawable();
        // Half of the size on every corner gives a fully rounded shape.
        FractionCornerSize radius = new FractionCornerSize(0.5F);

        ShapeModelBuilder builder =
                shapeDrawable.drawableState.shapeModel.toBuilder();

        builder.topLeftCornerSize = radius;
        builder.topRightCornerSize = radius;
        builder.bottomRightCornerSize = radius;
        builder.bottomLeftCornerSize = radius;

        shapeDrawable.setShapeAppearanceModel(builder.build());
        shapeDrawable.setFillColor(
                ColorStateList.valueOf(Color.WHITE));

        setBackground(shapeDrawable);

        TypedArray a = context.obtainStyledAttributes(
                attrs,
                Styleables.roundedShapeLayout,
                R.attr.a06,
                0);

        // Index 0 is the first attribute in Styleables.roundedShapeLayout; if the attribute is
        // absent, cornerRadius is 0.
        cornerRadius = a.getDimensionPixelSize(0, 0);

        // One instance is kept so removeCallbacks can find and cancel a pending post of it.
        updateRunnable = new DispatchRunnable(this, 13);

        a.recycle();
    }

    @Override
    public final void addView(
            View child,
            int index,
            ViewGroup.LayoutParams params) {

        super.addView(child, index, params);

        if (child.getId() == View.NO_ID) {
            child.setId(View.generateViewId());
        }

        Handler handler = getHandler();

        // getHandler is null while the view is detached, and then no update is scheduled.
        if (handler != null) {
            // Removing before posting coalesces: three children added before the handler runs
            // yield one run, not three.
            handler.removeCallbacks(updateRunnable);
            handler.post(updateRunnable);
        }
    }

    public abstract void setupViews();

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        setupViews();
    }

    @Override
    public final void onViewRemoved(View child) {
        super.onViewRemoved(child);

        Handler handler = getHandler();

        if (handler != null) {
            handler.removeCallbacks(updateRunnable);
            handler.post(updateRunnable);
        }
    }

    @Override
    public final void setBackgroundColor(@ColorInt int color) {
        // Recolors the fill so the rounded shape stays as the background.
        shapeDrawable.setFillColor(
                ColorStateList.valueOf(color));
    }
}
