package unnamed;

/** Editor tool page of bottom-menu action 34 (EditImageResultHandler), opened without arguments. Its tool code is not in the first commit. */
public class Action34Fragment extends EditorToolFragment {
}
