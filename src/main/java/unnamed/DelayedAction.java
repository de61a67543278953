package unnamed;

import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.CollapsibleNestedScrollLayout;

// A deferred action on a view, posted with postDelayed; `action` picks what runs.
public final class DelayedAction implements Runnable {
    public final Object target;
    public final int action;

    public DelayedAction(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public void run() {
        switch (action) {
            case 15: {
                // settle the header once the touch scroll has ended
                CollapsibleNestedScrollLayout layout = (CollapsibleNestedScrollLayout) target;
                layout.settle();
                break;
            }
            default:
                break;
        }
    }
}
