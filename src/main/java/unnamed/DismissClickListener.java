package unnamed;

import android.view.View;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class DismissClickListener implements View.OnClickListener{
    public final int variant;
    public final InfoDialogFragment host;

    public DismissClickListener(InfoDialogFragment host, int variant) {
        this.variant = variant;
        this.host= host;
    }

    @Override
    public final void onClick(View view) {
        androidx.fragment.app.DialogFragment dialog = host;
        switch (variant) {
            case 0: {
                int arg = InfoDialogFragment.DEFAULT_VALUE;
                int id = view.getId();
                if (id == R.id.acv || id == R.id.st) {
                    try {
                        dialog.dismiss();
                    } catch(Exception exp) {
                        exp.printStackTrace();
                    }
                }
                break;
            }
            default: {
                int arg = InfoDialogFragment.DEFAULT_VALUE;
                int id = view.getId();
                if (id == R.id.acv || id == R.id.st) {
                    try {
                        dialog.dismiss();
                    } catch(Exception exp) {
                        exp.printStackTrace();
                    }
                }
            }
        }
    }
}
