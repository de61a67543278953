/*
 * Runnable that shows or hides the progress layout in a MainActivity's binding when it runs.
 */
package unnamed;

import android.widget.LinearLayout;

import photoeditor.ai.photo.editor.photoeditorpro.activity.MainActivity;

public final class ProgressVisibilityTask implements Runnable {
    public final int showMode;
    public final MainActivity activity;

    public ProgressVisibilityTask(MainActivity activity, int showMode) {
        this.showMode = showMode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Mode 0 shows the layout; every other value hides it.
        switch (showMode) {
            case 0:
                {
                    MainBinding binding = this.activity.binding;
                    if (binding == null) {
                        // The binding must be set before the task runs; if throwUninitialized
                        // returns, the throw null after it still ends this path.
                        Preconditions3.throwUninitialized(Ac.j("", ""));
                        throw null;
                    }
                    ViewUtils.setVisible((LinearLayout) binding.progress.root, true);
                    return;
                }
            default:
                {
                    MainBinding binding = this.activity.binding;
                    if (binding == null) {
                        Preconditions3.throwUninitialized(Ac.j("", ""));
                        throw null;
                    }
                    ViewUtils.setVisible((LinearLayout) binding.progress.root, false);
                    return;
                }
        }
    }
}
