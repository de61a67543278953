package unnamed;

import android.os.MessageQueue;

/** Once the main thread is idle (the input field has focus and is laid out), shows the keyboard. */
public final class FocusIdleHandler implements MessageQueue.IdleHandler {
    public final TextInputPresenter presenter;

    public FocusIdleHandler(TextInputPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final boolean queueIdle() {
        presenter.showKeyboard();
        return false;
    }
}
