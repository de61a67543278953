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
    /** History of the sub-edit page (a tool opened inside the editor). */
    public final Stack subUndoStack = new Stack();
    public final Stack subRedoStack = new Stack();
    /** The picture being edited is the one the history belongs to. */
    public boolean sameSource;

    public static synchronized Session getInstance() {
        if (session == null) {
            session = new Session();
        }
        return session;
    }

    public static Session current() {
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
    public final void clear() {
        clearHistory();
        active = false;
    }
}
