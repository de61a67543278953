package unnamed;

/** Editor tool page of bottom-menu action 24 (EditImageResultHandler), opened with the menu event's sub page name. It shows nothing: no code gives its tool. */
public class Action24Fragment extends EditorToolFragment {
}
