package unnamed;

/** The screen that listens to the selective-adjust point view (SelectiveAdjustFragment). */
public interface SelectivePointListener {
}
