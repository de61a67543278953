/*
 * Base for dialogs whose content comes from a subclass-supplied layout resource and that are shown
 * under a subclass-supplied tag. Showing and dismissing go through wrappers that print and swallow
 * any exception instead of letting it propagate. On attach the host activity is kept as the
 * listener. On start the window wraps its content and, on API 28 and later, is laid out into the
 * display cutout with layout-stable and fullscreen-layout flags. On resume the window goes
 * immersive with a transparent background.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;

public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Taken from the app-wide provider in the constructor, so it is available before the fragment
     * is attached.
     */
    public final Context context;
    public HostActivity listener;

    static {
        Strings.decode("", "");
    }

    public BaseDialogFragment() {
        AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
        context = AppContextProvider.getAppContext();
    }

    public final void dismissSafely() {
        try {
            dismiss();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public abstract int getLayoutId();

    public abstract String getDialogTag();

    public final void showSafely(androidx.fragment.app.FragmentManager fragmentManager) {
        try {
            show(fragmentManager, getDialogTag());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException unless the hosting activity implements HostActivity,
        // so every activity that shows a subclass must implement it.
        this.listener = (HostActivity) activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE. requestFeature has to run before the dialog's
        // content is set, so it is requested right after the dialog is created.
        dialog.getWindow().requestFeature(1);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = layoutInflater.inflate(getLayoutId(), viewGroup, false);
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            ViewUtils2.setImmersiveWindow(dialog.getWindow());
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setStyle(STYLE_NO_FRAME, android.R.style.Theme);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow == null) return;
            // -2 is WRAP_CONTENT for both width and height.
            dialogWindow.setLayout(-2, -2);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
                Api28Impl.setCutoutMode(attributes);
                dialogWindow.setAttributes(attributes);
                // 1280 is SYSTEM_UI_FLAG_LAYOUT_STABLE (256) plus SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // (1024), so content is laid out behind the status bar.
                dialogWindow.getDecorView().setSystemUiVisibility(1280);
            }
        }

    }
}
