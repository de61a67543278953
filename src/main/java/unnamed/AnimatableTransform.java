/*
 * Turns a transform model's optional anchor, position, scale, rotation, skew, skew-angle and
 * opacity values into keyframe animations. It registers them with a layer and a listener, lets
 * value callbacks drive or create them, and composes their current values into a matrix. Absent
 * parts stay null, so each method checks for null before using them. getMatrix and
 * getMatrixForAlpha both reset and return the one matrix field, so a caller that keeps the result
 * sees it change on the next call. The three skew matrices and skewValues are allocated only
 * together with a skew animation, in the constructor or in addValueCallback.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PointF;

import java.util.Collections;

public final class AnimatableTransform {
	public final boolean autoOrient;
	public KeyframeAnimation endOpacity;
	public KeyframeAnimation opacityAnimation;
	public KeyframeAnimation positionAnimation;
	public KeyframeAnimation rotationAnimation;
	public KeyframeAnimation scaleAnimation;
	public FloatKeyframeAnimation skewAnimation;
	public FloatKeyframeAnimation skewAngle;
	/**
	 * The reused output of both matrix builders; it is never replaced, only reset and refilled.
	 */
	public final Matrix matrix = new Matrix();
	public KeyframeAnimation startOpacity;
	public KeyframeAnimation anchorPoint;
	public Matrix preSkewMatrix;
	public Matrix skewMatrixX;
	public Matrix skewMatrixY;

	/**
	 * Scratch array of nine Matrix entries, refilled in turn for each of the three skew matrices.
	 */
	public float[] skewValues;

	/**
	 * Each part becomes an animation only if the model has it; autoOrient is copied as is.
	 */
	public AnimatableTransform(TransformModel transform) {
		ConstraintControllerGroup constraintControllerGroup = transform.anchorPoint;
		this.anchorPoint = constraintControllerGroup == null ? null : constraintControllerGroup.createAnimation();
		AnimatablePosition positionValue = transform.position;
		this.positionAnimation = positionValue == null ? null : positionValue.createAnimation();
		AnimatableSpec scaleValue = transform.scale;
		this.scaleAnimation = scaleValue == null ? null : scaleValue.createAnimation();
		AnimatableFloatValue rotationValue = transform.rotation;
		this.rotationAnimation = rotationValue == null ? null : rotationValue.createAnimation();
		AnimatableFloatValue skewValue = transform.skew;
		this.skewAnimation = skewValue == null ? null : skewValue.createAnimation();
		this.autoOrient = transform.autoOrient;
		// The skew matrices are needed only when skew is animated, and getMatrix reads them only
		// inside its skew branch.
		if (this.skewAnimation != null) {
			this.preSkewMatrix = new Matrix();
			this.skewMatrixX = new Matrix();
			this.skewMatrixY = new Matrix();
			this.skewValues = new float[9];
		} else {
			this.preSkewMatrix = null;
			this.skewMatrixX = null;
			this.skewMatrixY = null;
			this.skewValues = null;
		}
		AnimatableFloatValue skewAngleValue = transform.skewAngle;
		this.skewAngle = skewAngleValue == null ? null : skewAngleValue.createAnimation();
		AnimatableSpec opacityValue = transform.opacity;
		// Without an opacity value this field keeps its default null, since no else branch assigns
		// it.
		if (opacityValue != null) {
			this.opacityAnimation = opacityValue.createAnimation();
		}
		AnimatableFloatValue startOpacityValue = transform.startOpacity;
		if (startOpacityValue != null) {
			this.startOpacity = startOpacityValue.createAnimation();
		} else {
			this.startOpacity = null;
		}
		AnimatableFloatValue endOpacityValue = transform.endOpacity;
		if (endOpacityValue != null) {
			this.endOpacity = endOpacityValue.createAnimation();
		} else {
			this.endOpacity = null;
		}
	}

	/**
	 * Passes all nine fields to the layer in a fixed order, null ones included.
	 */
	public final void addAnimationsToLayer(Paint2 baseLayer) {
		baseLayer.addAnimation(this.opacityAnimation);
		baseLayer.addAnimation(this.startOpacity);
		baseLayer.addAnimation(this.endOpacity);
		baseLayer.addAnimation(this.anchorPoint);
		baseLayer.addAnimation(this.positionAnimation);
		baseLayer.addAnimation(this.scaleAnimation);
		baseLayer.addAnimation(this.rotationAnimation);
		baseLayer.addAnimation(this.skewAnimation);
		baseLayer.addAnimation(this.skewAngle);
	}

	/**
	 * Attaches the listener to the same nine animations as addAnimationsToLayer, but skips the
	 * null ones.
	 */
	public final void addAnimationListeners(final AnimationListener listener) {
		KeyframeAnimation keyframeAnimation = this.opacityAnimation;
		if (keyframeAnimation != null) {
			keyframeAnimation.addUpdateListener(listener);
		}
		KeyframeAnimation keyframeAnimation2 = this.startOpacity;
		if (keyframeAnimation2 != null) {
			keyframeAnimation2.addUpdateListener(listener);
		}
		KeyframeAnimation keyframeAnimation3 = this.endOpacity;
		if (keyframeAnimation3 != null) {
			keyframeAnimation3.addUpdateListener(listener);
		}
		KeyframeAnimation keyframeAnimation4 = this.anchorPoint;
		if (keyframeAnimation4 != null) {
			keyframeAnimation4.addUpdateListener(listener);
		}
		KeyframeAnimation keyframeAnimation5 = this.positionAnimation;
		if (keyframeAnimation5 != null) {
			keyframeAnimation5.addUpdateListener(listener);
		}
		KeyframeAnimation keyframeAnimation6 = this.scaleAnimation;
		if (keyframeAnimation6 != null) {
			keyframeAnimation6.addUpdateListener(listener);
		}
		KeyframeAnimation keyframeAnimation7 = this.rotationAnimation;
		if (keyframeAnimation7 != null) {
			keyframeAnimation7.addUpdateListener(listener);
		}
		KeyframeAnimation keyframeAnimation8 = this.skewAnimation;
		if (keyframeAnimation8 != null) {
			keyframeAnimation8.addUpdateListener(listener);
		}
		KeyframeAnimation keyframeAnimation9 = this.skewAngle;
		if (keyframeAnimation9 != null) {
			keyframeAnimation9.addUpdateListener(listener);
		}
	}

	/**
	 * Matches the property by object identity against known keys. On a match, an existing
	 * animation takes the callback, and a missing one is created as a callback-driven animation
	 * with a neutral start value: the origin point, a default ScaleFactor, 0 rotation or opacity
	 * 100. Returns true on any match and false otherwise.
	 */
	public final boolean addValueCallback(ColorFilter property, PatternHolder callback) {
		if ((Object) property == TextDefaults.startPoint) {
			KeyframeAnimation keyframeAnimation = this.anchorPoint;
			if (keyframeAnimation == null) {
				this.anchorPoint = new ValueCallbackAnimation(callback, new PointF());
			} else {
				keyframeAnimation.setValueCallback(callback);
			}
		} else if ((Object) property == TextDefaults.endPoint) {
			KeyframeAnimation keyframeAnimation2 = this.positionAnimation;
			if (keyframeAnimation2 == null) {
				this.positionAnimation = new ValueCallbackAnimation(callback, new PointF());
			} else {
				keyframeAnimation2.setValueCallback(callback);
			}
		} else if ((Object) property == TextDefaults.smallSize && (this.positionAnimation instanceof SplitPositionAnimation)) {
			PatternHolder patternHolder = ((SplitPositionAnimation) this.positionAnimation).xValueCallback;
			((SplitPositionAnimation) this.positionAnimation).xValueCallback = callback;
		} else if ((Object) property == TextDefaults.mediumSize && (this.positionAnimation instanceof SplitPositionAnimation)) {
			PatternHolder patternHolder2 = ((SplitPositionAnimation) this.positionAnimation).yValueCallback;
			((SplitPositionAnimation) this.positionAnimation).yValueCallback = callback;
		} else if ((Object) property == TextDefaults.textHolder) {
			KeyframeAnimation keyframeAnimation3 = this.scaleAnimation;
			if (keyframeAnimation3 == null) {
				this.scaleAnimation = new ValueCallbackAnimation(callback, new ScaleFactor());
			} else {
				keyframeAnimation3.setValueCallback(callback);
			}
		} else if ((Object) property == TextDefaults.unitScale) {
			KeyframeAnimation keyframeAnimation4 = this.rotationAnimation;
			if (keyframeAnimation4 == null) {
				this.rotationAnimation = new ValueCallbackAnimation(callback, (Float) 0.0f);
			} else {
				keyframeAnimation4.setValueCallback(callback);
			}
		} else if ((Object) property == Integer.valueOf(3)) {
			KeyframeAnimation keyframeAnimation5 = this.opacityAnimation;
			if (keyframeAnimation5 == null) {
				this.opacityAnimation = new ValueCallbackAnimation(callback, (Integer) 100);
			} else {
				keyframeAnimation5.setValueCallback(callback);
			}
		} else if ((Object) property == TextDefaults.sizeTwelve) {
			KeyframeAnimation keyframeAnimation6 = this.startOpacity;
			if (keyframeAnimation6 == null) {
				this.startOpacity = new ValueCallbackAnimation(callback, Float.valueOf(100.0f));
			} else {
				keyframeAnimation6.setValueCallback(callback);
			}
		} else if ((Object) property == TextDefaults.sizeTwelvePointOne) {
			KeyframeAnimation keyframeAnimation7 = this.endOpacity;
			if (keyframeAnimation7 == null) {
				this.endOpacity = new ValueCallbackAnimation(callback, Float.valueOf(100.0f));
			} else {
				keyframeAnimation7.setValueCallback(callback);
			}
		} else if ((Object) property == TextDefaults.minSize) {
			// A missing skew gets a constant 0-degree keyframe plus the three matrices and the
			// scratch array that getMatrix needs, so the callback can drive it.
			if (this.skewAnimation == null) {
				this.skewAnimation = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe(Float.valueOf(0.0f))));
				this.preSkewMatrix = new Matrix();
				this.skewMatrixX = new Matrix();
				this.skewMatrixY = new Matrix();
				this.skewValues = new float[9];
			}
			this.skewAnimation.setValueCallback(callback);
		} else if ((Object) property == TextDefaults.maxSize) {
			if (this.skewAngle == null) {
				this.skewAngle = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe(Float.valueOf(0.0f))));
			}
			this.skewAngle.setValueCallback(callback);
		} else {
			return false;
		}
		return true;
	}

	/**
	 * Zeroes all nine entries so that, in each skew matrix, only the entries set afterwards are
	 * non-zero.
	 */
	public final void resetValues() {
		for (int i = 0; i < 9; i = 1 + i) {
			this.skewValues[i] = 0.0f;
		}
	}

	/**
	 * Every step is pre-concatenated, so a point goes through them in reverse order: shifted by
	 * minus the anchor, scaled, skewed, rotated, then moved by the position. Example: anchor (10,
	 * 0), scale 2 and position (100, 0) map the point (10, 0) to (0, 0), then (0, 0), then (100,
	 * 0). Zero translations and a unit scale are skipped.
	 */
	public final Matrix getMatrix() {
		float f2;
		PointF f3;
		this.matrix.reset();
		KeyframeAnimation keyframeAnimation = this.positionAnimation;
		if (keyframeAnimation != null && (f3 = (PointF) keyframeAnimation.getValue()) != null && (f3.x != 0.0f || f3.y != 0.0f)) {
			this.matrix.preTranslate(f3.x, f3.y);
		}
		// With auto-orient the rotation animation is ignored and the angle follows the direction
		// of the path.
		if (this.autoOrient) {
			if (this.positionAnimation != null) {
				float f4 = this.positionAnimation.progress;
				PointF e = (PointF) this.positionAnimation.getValue();
				float f5 = e.x;
				float f6 = e.y;
				// Samples the position a step of 0.0001 further on, then restores the progress so
				// the animation ends where it was. The heading is atan2 of the difference; for
				// example, a move of (1, 1) gives 45 degrees.
				this.positionAnimation.setProgress(f4 + 1.0E-4f);
				PointF e2 = (PointF) this.positionAnimation.getValue();
				this.positionAnimation.setProgress(f4);
				this.matrix.preRotate((float) Math.toDegrees(Math.atan2(e2.y - f6, e2.x - f5)));
			}
		} else {
			KeyframeAnimation keyframeAnimation2 = this.rotationAnimation;
			if (keyframeAnimation2 != null) {
				// A callback-driven rotation is read through getValue; otherwise the current value
				// is read from the float animation directly.
				if (keyframeAnimation2 instanceof ValueCallbackAnimation) {
					f2 = ((Float) keyframeAnimation2.getValue()).floatValue();
				} else {
					f2 = ((FloatKeyframeAnimation) keyframeAnimation2).getCurrentValue();
				}
				if (f2 != 0.0f) {
					this.matrix.preRotate(f2);
				}
			}
		}
		if (this.skewAnimation != null) {
			FloatKeyframeAnimation angle = this.skewAngle;
			// cos and sin of (90 minus the skew angle) in degrees; with no angle animation they
			// default to 0 and 1, the same as an angle of 0.
			float cos = angle == null ? 0.0f : (float) Math.cos(Math.toRadians((-angle.getCurrentValue()) + 90.0f));
			FloatKeyframeAnimation angle2 = this.skewAngle;
			float sin = angle2 == null ? 1.0f : (float) Math.sin(Math.toRadians((-angle2.getCurrentValue()) + 90.0f));
			// The skew in degrees becomes a shear factor; for example, 45 gives tan 1.
			float tan = (float) Math.tan(Math.toRadians(this.skewAnimation.getCurrentValue()));
			resetValues();
			float[] fArr = this.skewValues;
			// A rotation by the axis angle, written in Matrix order: scale x, skew x, trans x,
			// skew y, scale y, trans y, then the perspective row.
			fArr[0] = cos;
			fArr[1] = sin;
			float f8 = -sin;
			fArr[3] = f8;
			fArr[4] = cos;
			fArr[8] = 1.0f;
			this.preSkewMatrix.setValues(fArr);
			resetValues();
			float[] fArr2 = this.skewValues;
			// A shear in which y gains tan times x.
			fArr2[0] = 1.0f;
			fArr2[3] = tan;
			fArr2[4] = 1.0f;
			fArr2[8] = 1.0f;
			this.skewMatrixX.setValues(fArr2);
			resetValues();
			float[] fArr3 = this.skewValues;
			// The opposite rotation, with the signs of the sin entries swapped.
			fArr3[0] = cos;
			fArr3[1] = f8;
			fArr3[3] = sin;
			fArr3[4] = cos;
			fArr3[8] = 1.0f;
			this.skewMatrixY.setValues(fArr3);
			// Builds skewMatrixY × skewMatrixX × preSkewMatrix, which rotates onto the skew axis,
			// shears and rotates back, then folds that into the result.
			this.skewMatrixX.preConcat(this.preSkewMatrix);
			this.skewMatrixY.preConcat(this.skewMatrixX);
			this.matrix.preConcat(this.skewMatrixY);
		}
		KeyframeAnimation keyframeAnimation3 = this.scaleAnimation;
		if (keyframeAnimation3 != null) {
			ScaleFactor e3 = (ScaleFactor) keyframeAnimation3.getValue();
			if (e3 != null && (e3.scaleX != 1.0f || e3.scaleY != 1.0f)) {
				this.matrix.preScale(e3.scaleX, e3.scaleY);
			}
		}
		KeyframeAnimation keyframeAnimation4 = this.anchorPoint;
		if (keyframeAnimation4 != null) {
			PointF pointF = (PointF) keyframeAnimation4.getValue();
			if (pointF != null && (pointF.x != 0.0f || pointF.y != 0.0f)) {
				this.matrix.preTranslate(-pointF.x, -pointF.y);
			}
		}
		return this.matrix;
	}

	/**
	 * A partial transform for a fraction f between 0 (identity) and 1. Position is scaled
	 * linearly, scale is raised to the power f, and rotation is multiplied by f about the anchor
	 * as pivot; skew and the anchor offset are not applied. Example: f = 0.5 with position (100,
	 * 0), scale 4 and rotation 90 gives a shift of (50, 0), scale 2 and 45 degrees.
	 */
	public final Matrix getMatrixForAlpha(float f) {
		KeyframeAnimation keyframeAnimation = this.positionAnimation;
		ScaleFactor scaleFactor = null;
		PointF pointF = keyframeAnimation == null ? null : (PointF) keyframeAnimation.getValue();
		KeyframeAnimation keyframeAnimation2 = this.scaleAnimation;
		if (keyframeAnimation2 != null) {
			scaleFactor = (ScaleFactor) keyframeAnimation2.getValue();
		}
		this.matrix.reset();
		if (pointF != null) {
			this.matrix.preTranslate(pointF.x * f, pointF.y * f);
		}
		if (scaleFactor != null) {
			this.matrix.preScale((float) Math.pow((double) scaleFactor.scaleX, (double) f), (float) Math.pow((double) scaleFactor.scaleY, (double) f));
		}
		KeyframeAnimation keyframeAnimation3 = this.rotationAnimation;
		if (keyframeAnimation3 != null) {
			float floatValue = ((Float) keyframeAnimation3.getValue()).floatValue();
			KeyframeAnimation keyframeAnimation4 = this.anchorPoint;
			PointF pointF2 = keyframeAnimation4 != null ? (PointF) keyframeAnimation4.getValue() : null;
			Matrix matrix2 = this.matrix;
			float f2 = floatValue * f;
			float f3 = 0.0f;
			float f4 = pointF2 == null ? 0.0f : pointF2.x;
			if (pointF2 != null) {
				f3 = pointF2.y;
			}
			matrix2.preRotate(f2, f4, f3);
		}
		return this.matrix;
	}
}
