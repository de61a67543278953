package unnamed;

/** Editor tool page of bottom-menu action 29 (EditImageResultHandler). Its tool code is not in the first commit. */
public class EditorFragment2 extends EditorToolFragment {
}
