/*
 * Runs one deferred job when a message queue goes idle. Kind 0 starts an asynchronous resource
 * refresh for a ContentActivity and clears its idleHandler; any other kind shows the keyboard
 * through a TextInputPresenter.
 */
package unnamed;

import android.os.MessageQueue;

import photoeditor.ai.photo.editor.photoeditorpro.activity.ContentActivity;

public final class IdleTask implements MessageQueue.IdleHandler {

    public final int kind;

    // ContentActivity.this or TextInputPresenter.this
    public final Object target;

    public IdleTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean queueIdle() {
        switch (this.kind) {
            case 0:
                ContentActivity activity = (ContentActivity) this.target;
                ResourceRepository.getInstance().refreshAsync(false);
                activity.idleHandler = null;
                return false;
            default:
                ((TextInputPresenter) this.target).showKeyboard();
                return false;
        }
    }

}
