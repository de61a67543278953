package unnamed;

import android.os.Bundle;
import android.view.View;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/** Asks for a rating in the Play Store (opened from the editor); the buttons are RateDialogClickListener 0 (later) and 1 (rate). */
public class RateDialogFragment extends BaseDialogFragment {
    public static final String TAG = Strings.decode("", "");

    public View contentView;

    @Override
    public final String getDialogTag() {
        return TAG;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_rate_dialog;
    }

    public final void closeDialog() {
        dismissSafely();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentView = view;
        view.findViewById(R.id.rate_later).setOnClickListener(new RateDialogClickListener(this, 0));
        view.findViewById(R.id.rate_now).setOnClickListener(new RateDialogClickListener(this, 1));
    }
}
