package unnamed;

import android.content.DialogInterface;

import photoeditor.ai.photo.editor.photoeditorpro.activity.SettingActivity;

/**
 * Choice of one of the single-choice dialogs of the settings page's test entries (SettingClickListener2): stores the
 * chosen value where the dialog read the checked one from, refreshes the list and closes the dialog.
 * kind 0: entry 20, 1: entry 22 (AppPrefs' selected index), 2: entry 40 (mode: first choice -1, then 1, then 0),
 * 3: entry 41. The stored value is the choice index - 1 (the first choice means "not set").
 */
public final class SettingChoiceListener implements DialogInterface.OnClickListener {
    public final SettingActivity activity;
    public final int kind;

    public SettingChoiceListener(SettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1:
                AppPrefs.saveSelectedIndex(activity, which - 1);
                break;
            case 2: {
                int mode = which == 1 ? 1 : which == 2 ? 0 : -1;
                AppPrefs.getPreferences(activity).edit().putInt(StringDecoder.decode("", ""), mode).apply();
                break;
            }
            default:
                AppPrefs.getPreferences(activity).edit().putInt(StringDecoder.decode("", ""), which - 1).apply();
                break;
        }
        if (activity.getMAdapter() != null) {
            activity.getMAdapter().setList(ToolMenuItem.createMenuItems(activity));
        }
        dialog.dismiss();
    }
}
