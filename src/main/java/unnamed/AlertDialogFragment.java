package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function1;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/**
 * The app's small message dialog: an icon, a title and one button. A tap on the button hands the dialog to
 * {@code listener} and closes it. {@code type} is the kind of message (the caller's number: 1 failure, 3 empty).
 */
public class AlertDialogFragment extends DialogFragment {
    public String title;
    public int type;
    public int iconRes;
    public boolean cancelable = true;
    public String buttonText;
    public Function1 listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(cancelable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screens_alert_dialog, container, false);
        ImageView icon = view.findViewById(R.id.alert_icon);
        if (iconRes != 0) {
            icon.setImageResource(iconRes);
        } else {
            icon.setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.alert_title)).setText(title);
        TextView button = view.findViewById(R.id.alert_button);
        button.setText(buttonText);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.invoke(this);
            }
            dismissAllowingStateLoss();
        });
        return view;
    }

    /** Shows the dialog unless the screen has already saved its state. */
    public void show(FragmentManager manager) {
        if (manager == null || manager.isStateSaved()) {
            return;
        }
        show(manager, getClass().getName());
    }
}
