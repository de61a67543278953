package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import photoeditor.ai.photo.editor.photoeditorpro.activity.SettingActivity;

/** OK of the text dialog of the settings page's test entry 39 (kind 2): stores the text typed in the field. */
public final class ConfirmTextListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final EditText editText;
    public final SettingActivity activity;

    public ConfirmTextListener(int kind, EditText editText, SettingActivity activity) {
        this.kind = kind;
        this.editText = editText;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String text = editText.getText() != null ? editText.getText().toString().trim() : "";
        AppPrefs.getPreferences(activity).edit().putString(StringDecoder.decode("", ""), text).apply();
        dialog.dismiss();
    }
}
