package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * The shrinker's merged click listeners; {@code kind} picks the one. Kind 0: the action of the banner row's
 * placeholder (BannerLayoutHelper): the Pro page opens over the screen, with the place it was opened from.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final HostActivity activity;
    public final String source;

    public ClickListener(int kind, HostActivity activity, String source) {
        this.kind = kind;
        this.activity = activity;
        this.source = source;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                Bundle args = new Bundle();
                args.putString(Strings.decode("", ""), source);
                Navigator2.addFragment(activity, ProUnlockFragment.class, args, android.R.id.content, true);
                return;
            }
            default:
                return;
        }
    }
}
