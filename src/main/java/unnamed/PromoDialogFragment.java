/*
 * A full-width dialog fragment whose title and start button swap to other strings when its mode is
 * 1. newInstance puts the mode in the arguments Bundle, and onViewCreated reads it through the
 * lazy mode$delegate. Dismissing the dialog forwards a back press to the host listener.
 */
package unnamed;
import kotlin.Lazy;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class PromoDialogFragment extends BaseDialogFragment {
    public static final String argsKey = Strings.decode("", "");
    public static final Md5Util cache = new Md5Util(16);
    public final Lazy mode$delegate = ViewUtils2.lazy(new TaskSupplier(this, 27));

    /** The dialog in the given mode (its text: 0 or 1), the mode in its arguments. */
    public static PromoDialogFragment newInstance(int mode) {
        PromoDialogFragment fragment = new PromoDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(argsKey, mode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final String getDialogTag() {
        return Strings.decode("", "");
    }

    @Override
    public final int getLayoutId() {
        return R.layout.bb;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        NullChecks.checkNotNullParameter(dialogInterface, "");
        super.onDismiss(dialogInterface);
        // With no listener set, dismissal is just a plain close.
        HostActivity dismissListener = this.listener;
        if (dismissListener != null) {
            dismissListener.onBackPressed();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height fitted to
                // the content. This is set in onStart because the dialog and its window exist by
                // then.
                window.setLayout(-1, -2);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        NullChecks.checkNotNullParameter(view, "");
        super.onViewCreated(view, bundle);
        TextView tvTitle = (TextView) view.findViewById(R.id.acw);
        TextView tvStart = (TextView) view.findViewById(R.id.g7);
        // Any mode other than 1 keeps the texts set in the layout.
        if (((Number) this.mode$delegate.getValue()).intValue() == 1) {
            tvTitle.setText(R.string.pc);
            tvStart.setText(R.string.a_h);
        }
        tvStart.setOnClickListener(new ClickListener2(this, 29));
    }
}
