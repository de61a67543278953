package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import photoeditor.ai.photo.editor.photoeditorpro.data.model.aicartoon.CartoonTask;

/** The one AI cartoon job of the app (as ImpressionHolder / RetakeConfigHolder for the other AI tools), not running at start. */
public abstract class CartoonTaggerHolder {
    public static final CartoonTask instance;

    static {
        CartoonTask task = new CartoonTask();
        task.running = new AtomicBoolean(false);
        task.retryCount = 20;
        instance = task;
    }
}
