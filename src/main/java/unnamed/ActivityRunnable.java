package unnamed;

import android.view.View;

import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;

/**
 * Small UI tasks posted to a view or the main thread. Kind 3 (the editor's collage menu, EditToolClickListener): the
 * menu closes once the tapped tool is on its way (replace, add, enhance, rotate: the selected photo stays selected,
 * {@code flag} false) or when the mask beneath it is tapped ({@code flag} true: the selection is cleared too, as the
 * back key closes the menu). Kind 7 (home screen): the count-down badge slides in from {@code offset} pixels below
 * and fades in.
 */
public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int offset;
    public final boolean flag;

    public ActivityRunnable(View view, int offset, int kind) {
        this.kind = kind;
        this.target = view;
        this.offset = offset;
        this.flag = false;
    }

    public ActivityRunnable(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.offset = 0;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                // the collage menu closes, clearing the selection when flag is set
                ((EditImageActivity) target).hideCollageMenu(flag);
                return;
            }
            case 7: {
                View view = (View) target;
                view.setTranslationY(offset);
                view.animate().translationY(0f).alpha(1f).setDuration(300L).start();
                return;
            }
            default:
                return;
        }
    }
}
