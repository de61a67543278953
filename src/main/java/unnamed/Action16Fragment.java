package unnamed;

/** Editor tool page of bottom-menu action 16 (EditImageResultHandler), opened without arguments. It shows nothing: no code gives its tool. */
public class Action16Fragment extends EditorToolFragment {
}
