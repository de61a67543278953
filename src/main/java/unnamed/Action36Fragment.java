package unnamed;

/** Editor tool page of bottom-menu action 36 (EditImageResultHandler), opened without arguments. It shows nothing: no code gives its tool. */
public class Action36Fragment extends EditorToolFragment {
}
