package unnamed;

import android.os.Bundle;
import android.view.View;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/**
 * The storage permission tip that the feedback page's attach menu shows when it asks again (MenuClickListener): its
 * button hands on to the listener (MultiTypeHolder kind 17) and closes the tip.
 */
public final class RationaleDialogFragment extends BaseDialogFragment {
    public static final String TAG = Strings.decode("", "");

    public MultiTypeHolder listener;

    @Override
    public final String getDialogTag() {
        return TAG;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_permission_rationale;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.rationale_ok).setOnClickListener(v -> {
            if (listener != null) {
                listener.onAction();
            }
            dismissSafely();
        });
    }
}
