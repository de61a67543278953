package unnamed;

/** Editor tool page of bottom-menu action 41 (EditImageResultHandler), opened without arguments. Its tool code is not in the first commit. */
public class Action41Fragment extends EditorToolFragment {
}
