package unnamed;

/**
 * Posted on the app event bus by the cutout editor (CutoutBgEditorView) when its state changes: type 1 = an AI
 * cutout step came back by redo (the screen shows the AI cutout as applied again).
 */
public final class CutoutStateEvent {
    public int type;
}
