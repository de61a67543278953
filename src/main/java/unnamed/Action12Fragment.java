package unnamed;

/** Editor tool page of bottom-menu action 12 (EditImageResultHandler), opened with an int argument (2). Its tool code is not in the first commit. */
public class Action12Fragment extends EditorToolFragment {
}
