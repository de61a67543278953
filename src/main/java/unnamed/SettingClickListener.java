/*
 * Click handler for SettingActivity, with the action chosen by the kind given at construction.
 * Kind 0 tracks the click, logs and returns to the main activity. Kinds 1 and 2 track the click
 * and open a fragment. Any other kind counts rapid taps in the activity's pageIndex and lastTime.
 */
package unnamed;

import android.view.View;

import photoeditor.ai.photo.editor.photoeditorpro.activity.SettingActivity;

public final class SettingClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity activity, int type) {
        this.kind = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SettingActivity host = activity;
        switch (kind) {
            case 0:
                PriorityComparator x = SettingActivity.placeholder;
                host.trackClick(Strings.decodeIfPresent("", ""));
                Logger2.log(Strings.decodeIfPresent("", ""), Strings.decodeIfPresent("", ""));
                host.return2MainActivity();
                return;
            case 1:
                PriorityComparator x3 = SettingActivity.placeholder;
                host.trackClick(Strings.decodeIfPresent("", ""));
                host.openFragment(SettingActivity.TAG);
                return;
            case 2:
                PriorityComparator x2 = SettingActivity.placeholder;
                host.trackClick(Strings.decodeIfPresent("", ""));
                host.openFragment(Strings.decodeIfPresent("", ""));
                return;
            default:
                PriorityComparator x4 = SettingActivity.placeholder;
                // A tap more than 1000 ms after the previous one restarts the count at 1 without
                // tracking. Quicker taps are tracked and raise pageIndex up to 5, and a quick tap
                // at 5 wraps it to 0. Example: six quick taps give 1, 2, 3, 4, 5, 0.
                long currentTime = System.currentTimeMillis();
                if (currentTime - host.lastTime > 1000) {
                    host.pageIndex = 1;
                } else {
                    host.trackClick(Strings.decodeIfPresent("", ""));
                    int count = host.pageIndex;
                    if (count >= 5) {
                        host.pageIndex = 0;
                    } else {
                        host.pageIndex = count + 1;
                    }
                }
                // This is stored on every tap, so the 1000 ms window is measured from the previous
                // tap, not from the first.
                host.lastTime = currentTime;
                return;
        }
    }
}
