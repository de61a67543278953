/*
 * Stroke content whose paint color follows an animated color, plus an optional color filter set
 * through a value callback. The constructor maps the stroke's cap and join ordinals to Paint enums
 * for the base class and registers the color animation with both the layer and this object. draw
 * applies the current color and filter and then lets the base class draw the stroke.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

public final class StrokeContent extends BaseStrokeContent {

	public final String contentName;
	public final boolean hidden;
	public final ColorAnimation colorAnimation;
	public ValueCallbackAnimation colorFilterAnimation;
	public final Paint2 lottieDrawable;

	public StrokeContent(AnimatedValue lottieDrawable, Paint2 baseLayer, ShapeStroke stroke) {
		// Cap ordinal 0 gives BUTT, 1 gives ROUND and any other gives SQUARE; join ordinal 0 gives
		// MITER, 1 ROUND, 2 BEVEL, and any other gives null.
		super(lottieDrawable, baseLayer,
				ListUtils.ordinalOf(stroke.capType) != 0 ? (ListUtils.ordinalOf(stroke.capType) != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND) : Paint.Cap.BUTT,
				ListUtils.ordinalOf(stroke.joinType) != 0 ? (ListUtils.ordinalOf(stroke.joinType) != 1 ? (ListUtils.ordinalOf(stroke.joinType) != 2 ? null : Paint.Join.BEVEL) : Paint.Join.ROUND) : Paint.Join.MITER,
				stroke.miterLimit, stroke.opacity, stroke.width, stroke.dashPattern, stroke.dashOffset);

		this.lottieDrawable = baseLayer;
		this.contentName = stroke.name;
		this.hidden = stroke.hidden;
		KeyframeAnimation animation = stroke.color.createAnimation();
		this.colorAnimation = (ColorAnimation) animation;
		animation.addUpdateListener(this);
		baseLayer.addAnimation(animation);
	}

	@Override
	public final void addValueCallback(ColorFilter property, PatternHolder callback) {
		super.addValueCallback(property, callback);
		PointF point = TextDefaults.startPoint;
		Integer num = 2;
		ColorAnimation animation = this.colorAnimation;
		// The property is compared by identity with the boxed 2; a match routes the callback to
		// the color animation and skips the filter branch.
		if ((Object) property == num) {
			animation.setValueCallback(callback);
			return;
		}
		if ((Object) property == TextDefaults.colorFilter) {
			ValueCallbackAnimation previous = this.colorFilterAnimation;
			Paint2 layer = this.lottieDrawable;
			// The previous filter animation is removed from the layer first, so repeated calls do
			// not leave earlier ones registered.
			if (previous != null) {
				layer.removeAnimation(previous);
			}
			// Created with a null initial value, so the filter comes only from what the callback
			// supplies.
			ValueCallbackAnimation filterAnimation = new ValueCallbackAnimation(callback, null);
			this.colorFilterAnimation = filterAnimation;
			filterAnimation.addUpdateListener(this);
			layer.addAnimation(animation);
		}
	}

	@Override
	public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
		// A hidden stroke draws nothing at all.
		if (this.hidden) {
			return;
		}
		ColorAnimation animation = this.colorAnimation;
		// The color is recomputed on every draw from the current keyframe and its interpolated
		// progress.
		int color = animation.getIntValue(animation.keyframes.getCurrentKeyframe(), animation.getInterpolatedKeyframeProgress());
		Paint p = this.paint;
		p.setColor(color);
		ValueCallbackAnimation filterAnimation = this.colorFilterAnimation;
		if (filterAnimation != null) {
			p.setColorFilter((ColorFilter) filterAnimation.getValue());
		}
		super.draw(canvas, parentMatrix, parentAlpha);
	}

	@Override
	public final String getName() {
		return this.contentName;
	}
}
