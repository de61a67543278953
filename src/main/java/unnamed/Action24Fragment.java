package unnamed;

/** Editor tool page of bottom-menu action 24 (EditImageResultHandler), opened with the menu event's sub page name. Its tool code is not in the first commit. */
public class Action24Fragment extends EditorToolFragment {
}
