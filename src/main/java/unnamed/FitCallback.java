package unnamed;

/** Told by CanvasFitter when the canvas was fitted to new bounds (the editor's presenter). */
public interface FitCallback {
}
