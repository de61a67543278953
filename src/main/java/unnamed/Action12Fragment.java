package unnamed;

/** Editor tool page of bottom-menu action 12 (EditImageResultHandler), opened with an int argument (2). It shows nothing: no code gives its tool. */
public class Action12Fragment extends EditorToolFragment {
}
