/*
 * Turns each edit of the crop size field into a number and passes it to the activity's
 * updateSizeText, for the width unless the height label is selected.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import photoeditor.ai.photo.editor.photoeditorpro.activity.CropImageActivity;

/** Typing a crop size: the number goes to the selected label (width or height) of the crop screen. */
public final class CropTextWatcher implements TextWatcher {
    public final CropImageActivity activity;
    public final int kind;

    public CropTextWatcher(CropImageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Blank or whitespace-only text counts as 0, so clearing the field still updates the
        // label.
        int value = 0;
        if (s != null && !TextUtils.isEmpty(s.toString().trim())) {
            try {
                value = Integer.parseInt(s.toString().trim());
            } catch (NumberFormatException e) {
                // Text that is not an int, such as "12a" or a number past the int range, leaves
                // the labels as they are.
                return;
            }
        }
        boolean isWidth = !activity.heightText.isSelected();
        activity.updateSizeText(value, isWidth);
    }
}
