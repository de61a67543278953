package unnamed;

import android.app.Dialog;
import android.view.View;

import photoeditor.ai.photo.editor.photoeditorpro.activity.FileExplorerActivity;

/**
 * Click listener shared by many screens; kind selects the action on target. Written so far for kind 20 (InfoFragment:
 * back closes the dialog), 21 (FileExplorerActivity: toolbar navigation goes back) and 29 (PromoDialogFragment: its
 * button closes it). The other callers' kinds
 * (1, 4-7, 9, 12-15, 18, 25) belong to their screens: their owners add their case here (claim: screens).
 */
public final class ClickListener2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickListener2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4:
                // the feedback page's attach menu: cancel closes it
                ((Dialog) target).dismiss();
                return;
            case 20:
                ((InfoFragment) target).dismissSafely();
                return;
            case 21:
                ((FileExplorerActivity) target).onBackPressed();
                return;
            case 29:
                // the promo dialog's one button (PromoDialogFragment) closes it
                ((PromoDialogFragment) target).dismissSafely();
                return;
            default:
                Logger2.log(Strings.decode("", ""), Strings.decode("", "") + kind);
        }
    }
}
