/*
 * A touch view that overrides its touch and matrix callbacks with empty bodies, so none of these
 * gestures changes anything in this class.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.filter.filter;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;

import unnamed.ExceptionFactory;
import unnamed.TouchBaseView;

public final class NormalSurfaceControlView extends TouchBaseView {
   public NormalSurfaceControlView(Context context, AttributeSet attrs) {
      // Uses the three-argument super constructor with a default style attribute of 0, then passes
      // the context to ExceptionFactory.checkParameter with fixed string arguments.
      super(context, attrs, 0);
      ExceptionFactory.checkParameter(context, "VG8LdCF4dA==", "8WU9U9dS", "EG9ZdCB4dA==", "kks7EZNX");
   }

   @Override
   public final void onMultiTouchMove(MotionEvent event) {
   }

   @Override
   public final void onTouchCancel(MotionEvent event) {
   }

   @Override
   public final void onTouchUp(MotionEvent event) {
   }

   @Override
   public final void onPointerDown(MotionEvent event) {
   }

   @Override
   public final void onPointerUp(MotionEvent event) {
   }

   @Override
   public final void onSingleTouchDown(float deltaX, float deltaY) {
   }

   @Override
   public final void onSingleTouchMove(float deltaX, float deltaY) {
   }

   @Override
   public final void onMatrixChanged(Matrix zoomMatrix) {
   }
}
