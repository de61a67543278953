/*
 * Handles the clicks of a soft-input fragment, chosen by mode. Every mode logs, toggles the soft
 * keyboard and tells the fragment to toggle its input. Any mode other than 0 then also sends the
 * typed text through FeedbackUtils.sendFeedbackEmail, with a subject built from fixed strings, the
 * text's length and a string taken from the fragment's arguments.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class SoftInputClickListener implements View.OnClickListener {
   public final int mode;
   public final SoftInputFragment fragment;
   public final InputMethodManager inputManager;

   public SoftInputClickListener(SoftInputFragment fragment, InputMethodManager inputMethodManager, int mode) {
      this.mode = mode;
      this.fragment = fragment;
      this.inputManager = inputMethodManager;
   }

   @Override
   public final void onClick(View v) {
      InputMethodManager inputManager = this.inputManager;
      SoftInputFragment fragment = this.fragment;
      switch (this.mode) {
         case 0: {
            String tag = SoftInputFragment.TAG;
            Logger2.info(Strings.get("", ""),
                    Strings.get("", ""));
            // Flags 0 and 2 mean no show flags and HIDE_NOT_ALWAYS.
            inputManager.toggleSoftInput(0, 2);
            fragment.toggleInput();
            break;
         }
         default: {
            String tag = SoftInputFragment.TAG;
            Logger2.info(Strings.get("", ""),
                    Strings.get("", ""));
            inputManager.toggleSoftInput(0, 2);
            fragment.toggleInput();
            // With no arguments bundle the extra part is empty. A bundle without the key gives
            // null, which string concatenation prints as "null".
            String extra = fragment.getArguments() == null ? ""
                    : fragment.getArguments().getString(Strings.get("", ""));
            String text = fragment.inputField.getText().toString();
            if (text != null) {
               // For the text "abc", the length 3 goes between the two fixed parts of the subject.
               FeedbackUtils.sendFeedbackEmail(fragment.getActivity(), text,
                       Strings.get("", "") + text.length() + Strings.get("", "") + extra, null);
            }
         }
      }
   }
}
