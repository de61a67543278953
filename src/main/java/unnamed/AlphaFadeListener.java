/*
 * Keeps a view's alpha fade well behaved. While the animator runs, a view with overlapping
 * rendering gets a hardware layer, which is dropped when the animation ends. A forward end or a
 * cancel puts alpha back to fully opaque. As a transition listener it stores the view's starting
 * alpha in a view tag when asked and clears that tag afterwards; its other transition callbacks do
 * nothing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class AlphaFadeListener extends AnimatorListenerAdapter implements TransitionListener {
   public final View view;
   /**
    * Set only when onAnimationStart switched the layer, so the end step removes only a layer this
    * listener added and leaves a layer set elsewhere alone.
    */
   public boolean layerTypeChanged = false;

   @Override
   public final void onAnimationStart(Animator animator) {
      View view = this.view;
      // Only a view that overlaps itself and has no layer yet (0 is LAYER_TYPE_NONE) gets
      // LAYER_TYPE_HARDWARE (2).
      if (view.hasOverlappingRendering() && view.getLayerType() == 0) {
         this.layerTypeChanged = true;
         view.setLayerType(2, null);
      }

   }

   @Override
   public final void onAnimationEnd(Animator animator, boolean isReverse) {
      if (this.layerTypeChanged) {
         this.view.setLayerType(0, null);
      }

      // A reversed run leaves alpha where the reversal ends; only a forward end resets it to 1.
      if (!isReverse) {
         ViewAlphaHelper.setAlpha(this.view, 1.0F);
         ViewAlphaHelper.INSTANCE.getClass();
      }

   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      this.onAnimationEnd(animator, false);
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
      // Cancel restores full opacity but leaves the layer type as it is.
      ViewAlphaHelper.setAlpha(this.view, 1.0F);
   }

   @Override
   public final void saveStartAlpha(Transition transition) {
      View view = this.view;
      // A view that is not VISIBLE (0) stores 0.0, while a visible view at alpha 0.5 stores 0.5.
      view.setTag(R.id.ac2, Float.valueOf(view.getVisibility() == 0 ? ViewAlphaHelper.INSTANCE.getAlpha(view) : 0.0F));
   }

   @Override
   public final void clearSavedAlpha(Transition transition) {
      this.view.setTag(R.id.ac2, null);
   }

   public AlphaFadeListener(View view) {
      this.view = view;
   }

   @Override
   public final void onTransitionStart(Transition transition) {
   }

   @Override
   public final void onTransitionCancel(Transition transition) {
   }

   @Override
   public final void onTransitionPause(Transition transition) {
   }

   @Override
   public final void onTransitionResume(Transition transition) {
   }
}
