/*
 * Builds an animated ellipse outline as an Android Path from a size animation and a position
 * animation, which are registered with the owning layer. A change to either animation clears the
 * cached flag and asks the drawable to redraw. getPath then rebuilds the outline from four cubic
 * curves, moves it to the current position, closes it and applies any attached trim paths. The
 * built path is reused until the next change.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class EllipseContent implements PathSource, AnimationListener, ImageSource {
   public final String name;
   public final AnimatedValue lottieDrawable;
   public final KeyframeAnimation positionAnimation;
   public final SizeAnimation sizeAnimation;
   public final ShapeModel shapeModel;
   /**
    * True while path holds the outline for the current animation values. False means the next
    * getPath must rebuild it.
    */
   public boolean pathDirty;
   public final Path path = new Path();
   public final TrimPathHelper trimPathHelper = new TrimPathHelper(1);

   /**
    * Registers both animations with the layer and listens to them, so every update of either value
    * reaches onValueChanged.
    */
   public EllipseContent(AnimatedValue lottieDrawable, Paint2 layer, ShapeModel shapeModel) {
      this.name = shapeModel.name;
      this.lottieDrawable = lottieDrawable;
      // Cast to SizeAnimation for the value callback in setColorFilter; a shape whose size
      // animation is another kind fails here with ClassCastException.
      KeyframeAnimation sizeKeyframes = shapeModel.size.createAnimation();
      this.sizeAnimation = (SizeAnimation)sizeKeyframes;
      this.positionAnimation = shapeModel.position.createAnimation();
      this.shapeModel = shapeModel;
      layer.addAnimation(sizeKeyframes);
      layer.addAnimation(this.positionAnimation);
      sizeKeyframes.addUpdateListener(this);
      this.positionAnimation.addUpdateListener(this);
   }

   @Override
   public final void onValueChanged() {
      // Clearing the flag makes the next getPath rebuild instead of returning the stale outline.
      this.pathDirty = false;
      this.lottieDrawable.invalidateSelf();
   }

   @Override
   public final void setContents(List contentsBefore, List contentsAfter) {
      // Only contents placed before this shape are scanned. Items of type 1 are kept as trim paths
      // and attached so they can notify this shape.
      for(int index = 0; index < ((ArrayList)contentsBefore).size(); ++index) {
         Callback content = (Callback)((ArrayList)contentsBefore).get(index);
         if (content instanceof ItemListener) {
            ItemListener trimPath = (ItemListener)content;
            if (trimPath.type == 1) {
               this.trimPathHelper.items.add(trimPath);
               trimPath.attach(this);
            }
         }
      }
   }

   @Override
   public final void setColorFilter(ColorFilter property, PatternHolder callback) {
      // Properties are matched by identity against the two shared keys, and any other property is
      // ignored.
      if (property == TextDefaults.centerPoint) {
         this.sizeAnimation.setValueCallback(callback);
      } else if (property == TextDefaults.cursorPoint) {
         this.positionAnimation.setValueCallback(callback);
      }

   }

   @Override
   public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
      ShapeUtils.resolve(keyPath, depth, accumulator, currentPartialKeyPath, this);
   }

   @Override
   public final String getName() {
      return this.name;
   }

   @Override
   public final Path getPath() {
      if (this.pathDirty) {
         return this.path;
      } else {
         this.path.reset();
         // A hidden shape yields an empty path, which is cached like a built one.
         if (this.shapeModel.hidden) {
            this.pathDirty = true;
            return this.path;
         } else {
            PointF size = (PointF)this.sizeAnimation.getValue();
            // For a size of 100 by 60, halfWidth is 50 and halfHeight is 30, so the control
            // offsets are about 27.6 and 16.6. The curves then pass through (0,-30), (50,0),
            // (0,30) and (-50,0) around the origin.
            float halfWidth = size.x / 2.0F;
            float halfHeight = size.y / 2.0F;
            // Control point offsets that let each cubic segment approximate a quarter ellipse
            float controlX = halfWidth * 0.55228F;
            float controlY = halfHeight * 0.55228F;
            this.path.reset();
            // Both branches start at the top point. The reversed outline goes left first,
            // counter-clockwise on screen, and the other goes right first, clockwise.
            if (this.shapeModel.reversed) {
               float top = -halfHeight;
               this.path.moveTo(0.0F, top);
               float leftControlX = 0.0F - controlX;
               float left = -halfWidth;
               float upperControlY = 0.0F - controlY;
               this.path.cubicTo(leftControlX, top, left, upperControlY, left, 0.0F);
               float lowerControlY = 0.0F + controlY;
               this.path.cubicTo(left, lowerControlY, leftControlX, halfHeight, 0.0F, halfHeight);
               float rightControlX = 0.0F + controlX;
               this.path.cubicTo(rightControlX, halfHeight, halfWidth, lowerControlY, halfWidth, 0.0F);
               this.path.cubicTo(halfWidth, upperControlY, rightControlX, top, 0.0F, top);
            } else {
               float top = -halfHeight;
               this.path.moveTo(0.0F, top);
               float rightControlX = 0.0F + controlX;
               float upperControlY = 0.0F - controlY;
               this.path.cubicTo(rightControlX, top, halfWidth, upperControlY, halfWidth, 0.0F);
               float lowerControlY = 0.0F + controlY;
               this.path.cubicTo(halfWidth, lowerControlY, rightControlX, halfHeight, 0.0F, halfHeight);
               float left = -halfWidth;
               float leftControlX = 0.0F - controlX;
               this.path.cubicTo(leftControlX, halfHeight, left, lowerControlY, left, 0.0F);
               this.path.cubicTo(left, upperControlY, leftControlX, top, 0.0F, top);
            }

            // The outline is built around the origin and then shifted so that its center lands on
            // the animated position.
            PointF position = (PointF)this.positionAnimation.getValue();
            this.path.offset(position.x, position.y);
            this.path.close();
            // Trim paths collected in setContents act on the finished, positioned outline.
            this.trimPathHelper.apply(this.path);
            this.pathDirty = true;
            return this.path;
         }
      }
   }
}
