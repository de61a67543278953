package unnamed;

/**
 * What a finger gesture on an editor view does: NONE, DRAG (one finger: the blemish magnifier), ZOOM (two fingers:
 * pinch); the background view's modes MOVE (the photo moves) and DRAW (the brush paints).
 */
public enum TouchMode {
    NONE,
    DRAG,
    ZOOM,
    MOVE,
    DRAW
}
