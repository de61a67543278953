/*
 * Shows a centered dialog with a message, an optional action button and an optional progress bar,
 * configured by setting the public fields before the dialog is created. onCreateDialog inflates
 * the layout, restores the four settings from a saved bundle when one exists, binds them to the
 * views and sizes the window. onSaveInstanceState writes the same four settings back so they
 * survive recreation. onResume reapplies immersive window styling, and onDestroyView detaches the
 * action listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public class ProgressDialogFragment extends DialogFragment {
   public static final String TAG = Strings.decode("", "");
   public ProgressBar progressBar;
   public TextView actionView;
   public TextView messageView;
   public String message;
   public String actionLabel;
   public boolean showProgress;
   public boolean cancelOnTouchOutside = true;
   public DialogCallback callback;
   /**
    * Attached to the action view in onCreateDialog and detached again in onDestroyView.
    */
   public final ClickDispatcher actionClickListener = new ClickDispatcher(this, 4);

   @Override
   public Dialog onCreateDialog(final Bundle savedInstanceState) {
      final View contentView = getActivity().getLayoutInflater().inflate(R.layout.gs, null);
      // A non-null bundle means the fragment is being recreated, so saved values replace whatever
      // the fields held; the keys must stay paired with those written in onSaveInstanceState.
      if (savedInstanceState != null) {
         this.showProgress = savedInstanceState.getBoolean(Strings.decode("", ""));
         this.cancelOnTouchOutside = savedInstanceState.getBoolean(Strings.decode("", ""));
         this.message = savedInstanceState.getString(Strings.decode("", ""));
         this.actionLabel = savedInstanceState.getString(Strings.decode("", ""));
      }

      final Dialog dialog = new Dialog(this.getActivity());
      // Feature 1 is the no-title feature, which must be requested before setContentView.
      dialog.requestWindowFeature(1);
      dialog.setContentView(contentView);
      this.messageView = (TextView)contentView.findViewById(R.id.af_);
      this.progressBar = (ProgressBar)contentView.findViewById(R.id.a2h);
      this.actionView = (TextView)contentView.findViewById(R.id.gn);
      this.actionView.setOnClickListener(this.actionClickListener);
      this.messageView.setText(TextUtils.isEmpty(this.message) ? "" : this.message);
      // Without a label the action view is made INVISIBLE (4) rather than gone, so it still keeps
      // its space in the layout.
      if (TextUtils.isEmpty(this.actionLabel)) {
         this.actionView.setVisibility(4);
      } else {
         this.actionView.setVisibility(0);
         this.actionView.setText(this.actionLabel);
      }

      if (this.showProgress) {
         this.progressBar.setVisibility(View.VISIBLE);
      } else {
         this.progressBar.setVisibility(View.GONE);
      }

      dialog.setCanceledOnTouchOutside(this.cancelOnTouchOutside);
      final Window window = dialog.getWindow();
      window.setBackgroundDrawableResource(R.color.a1n);
      final WindowManager.LayoutParams attributes = window.getAttributes();
      attributes.gravity = Gravity.CENTER;
      attributes.dimAmount = 0.6F;
      final WindowManager manager = (WindowManager)this.getContext().getSystemService(Context.WINDOW_SERVICE);
      final Point screenSize = new Point();
      manager.getDefaultDisplay().getRealSize(screenSize);
      // The dialog takes three quarters of the real display width, e.g. a 1080 px wide display
      // gives 810 px.
      attributes.width = (int)((float)screenSize.x * 0.75F);
      window.setAttributes(attributes);
      return dialog;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.actionView.setOnClickListener(null);
   }

   @Override
   public void onResume() {
      super.onResume();
      final Dialog dialog = this.getDialog();
      // getDialog can return null, so the styling is applied only when a dialog exists.
      if (dialog != null) {
         FeedbackUtils.setImmersiveWindow(dialog.getWindow());
      }
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      outState.putBoolean(Strings.decode("", ""), this.showProgress);
      outState.putBoolean(Strings.decode("", ""), this.cancelOnTouchOutside);
      outState.putString(Strings.decode("", ""), this.message);
      outState.putString(Strings.decode("", ""), this.actionLabel);
   }
}
