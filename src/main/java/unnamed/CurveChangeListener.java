package unnamed;

/** Listens to a ToneCurveBezierView's point changes (the tone-curve screen; the view calls back into it directly). */
public interface CurveChangeListener {
}
