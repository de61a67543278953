package unnamed;

/** Editor tool page of bottom-menu action 33 (EditImageResultHandler), opened without arguments. Its tool code is not in the first commit. */
public class Action33Fragment extends EditorToolFragment {
}
