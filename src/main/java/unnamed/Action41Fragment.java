package unnamed;

/** Editor tool page of bottom-menu action 41 (EditImageResultHandler), opened without arguments. It shows nothing: no code gives its tool. */
public class Action41Fragment extends EditorToolFragment {
}
