/*
 * Controls an end icon on a text field. The icon scales and fades in when the field or the icon
 * has focus and the field holds text, and fades out otherwise. setUp builds the animators that
 * animateToState uses, so it must run before any text or suffix callback. Text changes drive the
 * icon while there is no suffix text; once suffix text exists, only suffix visibility changes
 * drive it.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class PasswordToggleDelegate extends BaseTask {

   public ValueAnimator fadeAnimator;
   public final TimeInterpolator hideInterpolator;
   public final ClickListener2 clickListener = new ClickListener2(this, 5);
   public final DropdownFocusListener focusListener = new DropdownFocusListener(this, 0);
   public final TimeInterpolator showInterpolator;
   public AnimatorSet animatorSet;
   public final int endDuration;
   public EditText editText;
   public final int startDuration;

   public PasswordToggleDelegate(TextInputHost host) {
      super(host);
      // Both durations read the same theme attribute; 100 and 150 are the values passed in as
      // defaults.
      this.startDuration = Strings.resolveDuration(host.getContext(), R.attr.a2x, 100);
      this.endDuration = Strings.resolveDuration(host.getContext(), R.attr.a2x, 150);
      this.showInterpolator = Strings.resolveInterpolator(host.getContext(), R.attr.a36, MotionEasing.FADE_INTERPOLATOR);
      this.hideInterpolator = Strings.resolveInterpolator(host.getContext(), R.attr.a34, MotionEasing.SCALE_INTERPOLATOR);
   }

   @Override
   public final void afterEditTextChanged() {
      // With suffix text present, onSuffixVisibilityChanged drives the icon instead.
      if (this.host.suffixText == null) {
         this.animateToState(this.shouldShowEndIcon());
      }

   }

   @Override
   public final int getContentDescriptionRes() {
      return R.string.e9;
   }

   @Override
   public final int getIconDrawableRes() {
      return R.drawable.a0_;
   }

   @Override
   public final View.OnFocusChangeListener getEditTextFocusListener() {
      return this.focusListener;
   }

   @Override
   public final View.OnClickListener getIconClickListener() {
      return this.clickListener;
   }

   @Override
   public final View.OnFocusChangeListener getIconFocusListener() {
      return this.focusListener;
   }

   @Override
   public final void onEditTextAttached(EditText editText) {
      // The starting visibility is set directly, without the animators.
      this.editText = editText;
      this.textInputLayout.setEndIconVisible(this.shouldShowEndIcon());
   }

   @Override
   public final void onSuffixVisibilityChanged(boolean visible) {
      if (this.host.suffixText != null) {
         this.animateToState(visible);
      }

   }

   @Override
   public final void setUp() {
      // The show set runs a 0.8 to 1 animator (hide interpolator, endDuration) together with a 0
      // to 1 animator (show interpolator, startDuration). The hide path is the single 1 to 0
      // animator built below.
      ValueAnimator scaleAnimator = ValueAnimator.ofFloat(new float[]{0.8F, 1.0F});
      scaleAnimator.setInterpolator(this.hideInterpolator);
      scaleAnimator.setDuration((long)this.endDuration);
      scaleAnimator.addUpdateListener(new AlphaScaleUpdateListener(this, 1));
      ValueAnimator fadeInAnimator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
      fadeInAnimator.setInterpolator(this.showInterpolator);
      fadeInAnimator.setDuration((long)this.startDuration);
      fadeInAnimator.addUpdateListener(new AlphaScaleUpdateListener(this, 0));
      AnimatorSet showSet = new AnimatorSet();
      this.animatorSet = showSet;
      showSet.playTogether(scaleAnimator, fadeInAnimator);
      this.animatorSet.addListener(new IconAnimatorListener(this, 0));
      ValueAnimator fadeOutAnimator = ValueAnimator.ofFloat(new float[]{1.0F, 0.0F});
      fadeOutAnimator.setInterpolator(this.showInterpolator);
      fadeOutAnimator.setDuration((long)this.startDuration);
      fadeOutAnimator.addUpdateListener(new AlphaScaleUpdateListener(this, 0));
      this.fadeAnimator = fadeOutAnimator;
      fadeOutAnimator.addListener(new IconAnimatorListener(this, 1));
   }

   @Override
   public final void tearDown() {
      EditText editText = this.editText;
      if(editText != null) {
         // Posting puts the work on the field's message queue instead of running it during
         // tear-down.
         editText.post(new DropdownRunnable(this, 14));
      }

   }

   /**
    * Needs setUp to have run, since both animator fields are null until then.
    */
   public final void animateToState(boolean show) {
      // Jump straight to the end state when the icon already has the requested visibility.
      boolean skipAnimation = this.host.isEndIconVisible() == show;
      // A show request while the show set is already running is ignored, so repeated text changes
      // do not restart it.
      if (show && !this.animatorSet.isRunning()) {
         // The opposite animation is cancelled first so that only one of the two runs at a time.
         this.fadeAnimator.cancel();
         this.animatorSet.start();
         if (skipAnimation) {
            // end() jumps to the final values at once, so an icon already showing is not animated
            // again.
            this.animatorSet.end();
         }
      } else if (!show) {
         // Unlike showing, hiding restarts the fade-out even if it is already running.
         this.animatorSet.cancel();
         this.fadeAnimator.start();
         if (skipAnimation) {
            this.fadeAnimator.end();
         }
      }
   }

   public final boolean shouldShowEndIcon() {
      EditText editText = this.editText;
      // Needs an attached field, focus on the field or on the icon, and non-empty text; with no
      // field attached it is false.
      return editText != null && (editText.hasFocus() || this.endIconView.hasFocus()) && editText.getText().length() > 0;
   }
}
