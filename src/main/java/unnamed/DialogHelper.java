package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import photoeditor.ai.photo.editor.photoeditorpro.R;

// Small dialogs of the picking flow, and whether a dialog fragment of a class is on screen.
public final class DialogHelper {
    private DialogHelper() {
    }

    // A dialog fragment of this class, added under its class name, is shown.
    public static boolean isShowing(Activity activity, Class<?> cls) {
        if (!(activity instanceof FragmentActivity) || cls == null) {
            return false;
        }
        Fragment fragment = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(cls.getName());
        if (fragment == null || !fragment.isAdded()) {
            return false;
        }
        if (fragment instanceof DialogFragment) {
            Dialog dialog = ((DialogFragment) fragment).getDialog();
            return dialog != null && dialog.isShowing();
        }
        return true;
    }

    // The picked picture shows no face (the portrait features need one).
    public static void showNoResultDialog(Fragment fragment) {
        showInfo(fragment, fragment.getString(R.string.gallery_no_face));
    }

    // The picked picture shows several faces where the feature works on one.
    public static void showTooManyResultsDialog(Fragment fragment) {
        showInfo(fragment, fragment.getString(R.string.gallery_many_faces));
    }

    static void showInfo(Fragment fragment, String message) {
        if (!fragment.isAdded()) {
            return;
        }
        FragmentManager manager = fragment.getChildFragmentManager();
        if (manager.findFragmentByTag(InfoDialogFragment.class.getName()) != null) {
            return;
        }
        // same arguments as GalleryFragment gives InfoDialogFragment: message and icon
        Bundle bundle = new Bundle();
        bundle.putString(Strings.decode("", ""), message);
        bundle.putInt(Strings.decode("", ""), R.drawable.sk);
        InfoDialogFragment dialog = new InfoDialogFragment();
        dialog.setArguments(bundle);
        try {
            dialog.show(manager, InfoDialogFragment.class.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
