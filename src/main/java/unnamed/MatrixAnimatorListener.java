/*
 * Keeps an ImageView's image matrix consistent while a Matrix animation runs; the class also
 * serves as a transition listener (CV0). Pausing stores the current animated matrix in the view's
 * ac0 tag and jumps the view to endMatrix. Resuming, or transition callback b, puts the stored
 * matrix back and clears the tag. Transition callback f saves startMatrix and shows endMatrix only
 * while canApply is true.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Matrix;
import android.widget.ImageView;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class MatrixAnimatorListener extends AnimatorListenerAdapter implements CV0 {
   /**
    * True until the animation starts. After an end without the reverse flag it is false; an end
    * reported as reversed sets it back to true.
    */
   public boolean canApply = true;
   public final ImageView view;
   public final Matrix startMatrix;
   public final Matrix endMatrix;

   public MatrixAnimatorListener(ImageView view, Matrix startMatrix, Matrix endMatrix) {
      this.view = view;
      this.startMatrix = startMatrix;
      this.endMatrix = endMatrix;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      this.canApply = false;
   }

   @Override
   public final void onAnimationEnd(Animator animator, boolean isReverse) {
      this.canApply = isReverse;
   }

   @Override
   public final void onAnimationPause(Animator animator) {
      // The cast assumes the animator is an ObjectAnimator whose animated value is a Matrix.
      Matrix animatedValue = (Matrix) ((ObjectAnimator) animator).getAnimatedValue();
      ImageView view = this.view;
      view.setTag(R.id.ac0, animatedValue);
      IoScheduler.setMatrix(view, this.endMatrix);
   }

   @Override
   public final void onAnimationResume(Animator animator) {
      ImageView view = this.view;
      // The ac0 tag holds a matrix only between a pause, or f, and the matching restore. Clearing
      // it afterwards stops a later resume or b from reapplying a stale matrix.
      Matrix savedMatrix = (Matrix) view.getTag(R.id.ac0);
      if (savedMatrix != null) {
         IoScheduler.setMatrix(view, savedMatrix);
         view.setTag(R.id.ac0, null);
      }
   }

   @Override
   public final void onAnimationStart(Animator animator) {
      this.canApply = false;
   }

   @Override
   public final void onAnimationStart(Animator animator, boolean isReverse) {
      this.canApply = false;
   }

   @Override
   public final void a(EV0 transition) {
   }

   @Override
   public final void b(EV0 transition) {
      ImageView view = this.view;
      Matrix savedMatrix = (Matrix) view.getTag(R.id.ac0);
      if (savedMatrix != null) {
         IoScheduler.setMatrix(view, savedMatrix);
         view.setTag(R.id.ac0, null);
      }
   }

   @Override
   public final void c(EV0 transition) {
   }

   @Override
   public final void f(EV0 transition) {
      // startMatrix is saved for a later b or resume to restore, and the view shows endMatrix in
      // the meantime.
      if (this.canApply) {
         ImageView view = this.view;
         view.setTag(R.id.ac0, this.startMatrix);
         IoScheduler.setMatrix(view, this.endMatrix);
      }
   }

   @Override
   public final void g(EV0 transition) {
   }
}
