package unnamed;

/** Editor tool page of bottom-menu action 16 (EditImageResultHandler), opened without arguments. Its tool code is not in the first commit. */
public class Action16Fragment extends EditorToolFragment {
}
