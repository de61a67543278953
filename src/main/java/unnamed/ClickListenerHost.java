package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * The shrinker's merged click listeners of several screens; {@code kind} picks the one. Kind 4: a row of the
 * language guide's list (VeilLoadingFragment) was chosen: the language is stored and the screen is shown in it.
 */
public final class ClickListenerHost implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickListenerHost(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4: {
                VeilLoadingFragment fragment = (VeilLoadingFragment) target;
                Object tag = view.getTag();
                if (!(tag instanceof Integer) || !fragment.isAdded()) {
                    return;
                }
                int position = (Integer) tag;
                ColorAdapter adapter = fragment.adapter;
                if (position == adapter.selectedPosition) {
                    return;
                }
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                Activity activity = fragment.requireActivity();
                AppPrefs.setStoredLabel(activity, (String) LocaleConfig.supported.get(position));
                activity.recreate();
                return;
            }
            default:
                return;
        }
    }
}
