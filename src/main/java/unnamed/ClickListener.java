package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * The shrinker's merged click listeners; {@code kind} picks the one. Kind 0: the action of the banner row's
 * placeholder (BannerLayoutHelper): the Pro page opens over the screen, with the place it was opened from.
 * Kinds 2 and 3: the main button of a screen's unlock overlays (BaseOverlayFragment): the overlays close and the
 * Pro page opens the same way. The overlay's cancel button (made with the item): the overlays close.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final HostActivity activity;
    public final String source;
    public final BaseOverlayFragment fragment;
    public final ConfigItem item;

    public ClickListener(int kind, HostActivity activity, String source) {
        this.kind = kind;
        this.activity = activity;
        this.source = source;
        this.fragment = null;
        this.item = null;
    }

    public ClickListener(int kind, BaseOverlayFragment fragment, String source) {
        this.kind = kind;
        this.activity = fragment.host;
        this.source = source;
        this.fragment = fragment;
        this.item = null;
    }

    /** The cancel button of the unlock overlay shown for {@code item}. */
    public ClickListener(BaseOverlayFragment fragment, ConfigItem item, String source) {
        this.kind = -1;
        this.activity = fragment.host;
        this.source = source;
        this.fragment = fragment;
        this.item = item;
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
            case 2:
            case 3: {
                fragment.hideOverlays();
                Bundle args = new Bundle();
                args.putString(Strings.decode("", ""), source);
                Navigator2.addFragment(activity, ProUnlockFragment.class, args, android.R.id.content, true);
                return;
            }
            case -1:
                fragment.hideOverlays();
                fragment.logEvent(source, item != null ? item.key : null);
                return;
            default:
                return;
        }
    }
}
