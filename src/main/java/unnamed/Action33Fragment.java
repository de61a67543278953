package unnamed;

/** Editor tool page of bottom-menu action 33 (EditImageResultHandler), opened without arguments. It shows nothing: no code gives its tool. */
public class Action33Fragment extends EditorToolFragment {
}
