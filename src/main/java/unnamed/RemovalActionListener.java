package unnamed;

/** The screen that owns a RemovalEditorView and hears of its actions (the removal editor fragment). */
public interface RemovalActionListener {
}
