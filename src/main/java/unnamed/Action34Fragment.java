package unnamed;

/** Editor tool page of bottom-menu action 34 (EditImageResultHandler), opened without arguments. It shows nothing: no code gives its tool. */
public class Action34Fragment extends EditorToolFragment {
}
