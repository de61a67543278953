package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/**
 * The editors' message dialog: an icon, a title, a message and one button (the face tools use it for "no face found",
 * "no network" and "processing failed"). {@code layoutType} is the caller's kind: 2 shows a spinner instead of the
 * icon (a wait dialog), the others the icon. A tap on the button hands the dialog to {@code positiveListener}; it is
 * closed unless the listener answers {@code false}. {@code closable} shows the close button.
 */
public class ConfirmDialog extends DialogFragment {
    public String title;
    public String message;
    public int iconRes;
    public int layoutType;
    public boolean closable = true;
    public String positiveText;
    public Function1 positiveListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.face_confirm_dialog, container, false);
        View close = view.findViewById(R.id.face_dialog_close);
        close.setVisibility(closable ? View.VISIBLE : View.GONE);
        close.setOnClickListener(v -> {
            if (onCancel != null) {
                onCancel.invoke(this);
            }
            dismissAllowingStateLoss();
        });
        ImageView icon = view.findViewById(R.id.face_dialog_icon);
        if (layoutType == 2) {
            icon.setVisibility(View.GONE);
            view.findViewById(R.id.face_dialog_progress).setVisibility(View.VISIBLE);
        } else if (iconRes != 0) {
            icon.setImageResource(iconRes);
        } else {
            icon.setVisibility(View.GONE);
        }
        setText(view.findViewById(R.id.face_dialog_title), title);
        setText(view.findViewById(R.id.face_dialog_message), message);
        TextView button = view.findViewById(R.id.face_dialog_button);
        setText(button, positiveText);
        button.setOnClickListener(v -> {
            Object result = positiveListener != null ? positiveListener.invoke(this) : null;
            if (onConfirm != null) {
                onConfirm.invoke(this);
            }
            if (!Boolean.FALSE.equals(result)) {
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** Shows the dialog; false when the screen has already saved its state (the caller shows it again later). */
    public boolean showSafely(FragmentManager manager) {
        if (manager == null || manager.isStateSaved() || isAdded()) {
            return false;
        }
        show(manager, getClass().getName());
        return true;
    }

    /** Shows the dialog (as {@link #showSafely}, for the callers that do not need the answer). */
    public void show(FragmentManager manager) {
        showSafely(manager);
    }

    // Other callers (ImpressionFragment, BodyShapeEditFragment, EffectSelectFragment) name the same members
    // style / showClose / onPositiveClick: Kotlin reads these accessors as properties of those names.
    public int getStyle() {
        return layoutType;
    }

    public void setStyle(int style) {
        layoutType = style;
    }

    public boolean getShowClose() {
        return closable;
    }

    public void setShowClose(boolean showClose) {
        closable = showClose;
    }

    public Function1 getOnPositiveClick() {
        return positiveListener;
    }

    public void setOnPositiveClick(Function1 listener) {
        positiveListener = listener;
    }

    // CutoutBgFragment names the same members as setters: title/message/icon, dialog type (= layoutType),
    // cancel button (= closable), button text/listener (= positiveText/positiveListener), and a dismiss callback.
    public Function0 dismissListener;
    // CutoutHelper.showConfirmDialog: told when the button (onConfirm) or the close icon (onCancel) is pressed.
    public Function1 onConfirm;
    public Function1 onCancel;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setDialogType(int type) {
        layoutType = type;
    }

    public void setShowCancelButton(boolean show) {
        closable = show;
    }

    public void setButtonText(String text) {
        positiveText = text;
    }

    public void setButtonListener(Function1 listener) {
        positiveListener = listener;
    }

    public void setDismissListener(Function0 listener) {
        dismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.invoke();
        }
    }
}
