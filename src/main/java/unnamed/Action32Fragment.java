package unnamed;

/** Editor tool page of bottom-menu action 32 (EditImageResultHandler), opened with the menu event's sub page name. Its tool code is not in the first commit. */
public class Action32Fragment extends EditorToolFragment {
}
