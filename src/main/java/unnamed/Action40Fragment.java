package unnamed;

/** Editor tool page of bottom-menu action 40 (EditImageResultHandler), opened without arguments. It shows nothing: no code gives its tool. */
public class Action40Fragment extends EditorToolFragment {
}
