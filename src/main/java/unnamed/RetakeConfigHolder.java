/*
 * Holds one shared RetakeSession, created when the class loads, with running set to false and
 * progress preset to 8.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import photoeditor.ai.photo.editor.photoeditorpro.data.model.retake.RetakeSession;

public abstract class RetakeConfigHolder {
    public static final RetakeSession config;

    static {
        RetakeSession session = new RetakeSession();
        session.running = new AtomicBoolean(false);
        session.progress = 8;
        config = session;
    }
}
