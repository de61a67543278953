package unnamed;

import java.util.Stack;

/**
 * The edit session of the editor (one at a time): whether it is running and its undo history.
 * A new editor start marks it inactive; going home clears it.
 */
public final class Session {
    private static Session session;

    public boolean active;
    public final Stack undoStack = new Stack();
    public final Stack redoStack = new Stack();
    /** The edit history under the name AsyncSetupTask uses. */
    public final Stack editStack = undoStack;
    /** History of the sub-edit page (a tool opened inside the editor). */
    public final Stack subUndoStack = new Stack();
    public final Stack subRedoStack = new Stack();
    /** The picture being edited is the one the history belongs to. */
    public boolean sameSource;
    /** The photo of this session is saved as it is now (nothing to save on leaving). */
    public boolean isSaved;

    public static synchronized Session getInstance() {
        if (session == null) {
            session = new Session();
        }
        return session;
    }

    public static Session current() {
        return getInstance();
    }

    public static Session getCurrent() {
        return getInstance();
    }

    public final boolean isSameSource() {
        return sameSource;
    }

    /** A new edit step: it can be undone, and what was undone before can no longer be redone. */
    public final void addAction(Object record) {
        undoStack.push(record);
        redoStack.clear();
    }

    /**
     * An edit step to remember (an item added or changed, a tool's command, a named step of the history): it goes
     * on the undo history and to the editor's subscribers of its kind (AppEventBus, one channel per event class).
     */
    @SuppressWarnings("unchecked")
    public final void post(Object event) {
        addAction(event);
        ((EventChannel<Object>) AppEventBus.INSTANCE.get((Class<Object>) event.getClass())).post(event);
    }

    public final void dispatch(Object event) {
        post(event);
    }

    public final void record(Object event) {
        post(event);
    }

    public final void addHistory(Object event) {
        post(event);
    }

    /** The same for the sub-edit page's history. */
    public final void addSubAction(Object record) {
        subUndoStack.push(record);
        subRedoStack.clear();
    }

    public final void clearHistory() {
        undoStack.clear();
        redoStack.clear();
        subUndoStack.clear();
        subRedoStack.clear();
    }

    /** Ends the session: its history is dropped. */
    /** There is an edit to undo. */
    public final boolean canUndo() {
        return !undoStack.isEmpty();
    }

    public final void clear() {
        clearHistory();
        active = false;
    }
}
