package unnamed;

/** Editor tool page of bottom-menu action 37 (EditImageResultHandler), opened without arguments. It shows nothing: no code gives its tool. */
public class Action37Fragment extends EditorToolFragment {
}
