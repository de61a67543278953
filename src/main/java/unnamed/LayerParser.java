/*
 * Reads a layer transform from JSON into a TransformModel. Keys are matched against layerNames by
 * index and each value is parsed with shared helpers; unknown keys are skipped. After reading,
 * static values equal to identity defaults are dropped to null: anchor and position at (0,0),
 * rotation and both skew values at 0, and scale at (1,1). Opacity and the "so" and "eo" values are
 * kept as parsed.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public abstract class LayerParser {
    /**
     * Order matters: the switch cases 0 to 9 in parseLayer follow these names, so "a" is case 0
     * and "sa" is case 9.
     */
    public static final PatternHolder layerNames =
            PatternHolder.of("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");
    public static final PatternHolder shapeNames = PatternHolder.of("k");

    public static TransformModel parseLayer(JsonReader reader,
                                            Composition composition) {
        // When peek reports kind 3, the object sits inside an array, which is opened here and
        // closed after the loop.
        boolean wrapped = reader.peek() == 3;
        if (wrapped) {
            reader.beginArray();
        }
        AnimatableFloatValue rotation = null;
        ConstraintControllerGroup anchorPoint = null;
        AnimatablePointValue position = null;
        TypedAnimatableValue scale = null;
        AnimatableFloatValue skew = null;
        AnimatableFloatValue skewAngle = null;
        TypedAnimatableValue opacity = null;
        AnimatableFloatValue startOpacity = null;
        AnimatableFloatValue endOpacity = null;
        while (reader.hasNext()) {
            switch (reader.selectName(layerNames)) {
                case 0:
                    // Inside the anchor array only "k" is read and other entries are skipped; a
                    // later "k" overwrites an earlier one.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        if (reader.selectName(shapeNames) != 0) {
                            reader.skipName();
                            reader.skipValue();
                            continue;
                        }
                        anchorPoint = ControllerParser.parseController(reader, composition);
                    }
                    reader.endArray();
                    continue;
                case 1:
                    position = ControllerParser.parsePosition(reader, composition);
                    continue;
                case 2:
                    scale = new TypedAnimatableValue(AnimatableValueParser.parse(reader, composition, 1.0f, ResourceOptions.SCALE_PARSER, false), 4);
                    continue;
                case 3:
                    // "rz" only adds a warning, then breaks like case 4 into the rotation parsing
                    // after the switch, so if both keys appear the later one wins.
                    composition.addWarning("Lottie doesn't support 3D layers.");
                    break;
                case 4:
                    break;
                case 5:
                    opacity = CommonUtils2.createSamplerTypeTwo(reader, composition);
                    continue;
                case 6:
                    startOpacity = CommonUtils2.createScaledSampler(reader, composition, false);
                    continue;
                case 7:
                    endOpacity = CommonUtils2.createScaledSampler(reader, composition, false);
                    continue;
                case 8:
                    skew = CommonUtils2.createScaledSampler(reader, composition, false);
                    continue;
                case 9:
                    skewAngle = CommonUtils2.createScaledSampler(reader, composition, false);
                    continue;
                default:
                    reader.skipName();
                    reader.skipValue();
                    continue;
            }
            // "rz" and "r" both carry the rotation
            rotation = CommonUtils2.createScaledSampler(reader, composition, false);
            // An empty keyframe list gets one keyframe of 0 ending at composition.endFrame, and a
            // first keyframe with a null start is replaced the same way, so the checks after the
            // loop can read keyframe 0's start value.
            List list = (List) rotation.keyframes;
            if (list.isEmpty()) {
                list.add(new Keyframe(composition, Float.valueOf(0.0f), Float.valueOf(0.0f), null, 0.0f, Float.valueOf(composition.endFrame)));
            } else if (((Keyframe) list.get(0)).startValue == null) {
                list.set(0, new Keyframe(composition, Float.valueOf(0.0f), Float.valueOf(0.0f), null, 0.0f, Float.valueOf(composition.endFrame)));
            }
        }
        if (wrapped) {
            reader.endArray();
        }
        // The anchor is dropped when it is missing, or when only its single controller is
        // connected and starts at (0,0).
        if (anchorPoint == null || anchorPoint.isOnlyControllerConnected() && ((PointF) ((Keyframe) anchorPoint.controllers.get(0)).startValue).equals(0.0f, 0.0f)) {
            anchorPoint = null;
        }
        // Position is kept if it is a split path, is animated, or starts anywhere but (0,0); for
        // example, static (0,0) becomes null and static (0,5) is kept.
        AnimatablePointValue checkedPosition = position != null && (position instanceof AnimatableSplitPathValue || !position.isStatic() || !((PointF) ((Keyframe) position.getKeyframes().get(0)).startValue).equals(0.0f, 0.0f)) ? position
                : null;
        AnimatableFloatValue checkedRotation = rotation != null && (!rotation.isStatic() || ((Float) ((Keyframe) ((List) rotation.keyframes).get(0)).startValue).floatValue() != 0.0f) ? rotation : null;
        // Example: a static scale of (1,1) becomes null, while (1,2) or any animated scale is
        // kept.
        if (scale != null) {
            if (scale.isStatic()) {
                ScaleFactor factor = (ScaleFactor) ((Keyframe) ((List) scale.keyframes).get(0)).startValue;
                if (factor.scaleX == 1.0f && factor.scaleY == 1.0f) {
                    scale = null;
                }
            }
        } else {
            scale = null;
        }
        // Skew and skew angle follow the rotation rule: they are kept when animated or when the
        // static value is non-zero.
        AnimatableFloatValue checkedSkew = skew != null && (!skew.isStatic() || ((Float) ((Keyframe) ((List) skew.keyframes).get(0)).startValue).floatValue() != 0.0f) ? skew : null;
        AnimatableFloatValue checkedSkewAngle = skewAngle != null && (!skewAngle.isStatic() || ((Float) ((Keyframe) ((List) skewAngle.keyframes).get(0)).startValue).floatValue() != 0.0f) ? skewAngle : null;
        return new TransformModel(anchorPoint, checkedPosition, scale, checkedRotation, opacity, startOpacity, endOpacity, checkedSkew, checkedSkewAngle);
    }
}
