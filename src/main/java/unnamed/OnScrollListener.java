package unnamed;

/**
 * The listener of the straighten ruler (ScaleMarkBar). The ruler hands each scroll step (in degrees) to the listener's
 * page: DispatchingCallback kind 13 wraps TransformFragment, whose presenter rotates the photo by the step.
 */
public interface OnScrollListener {
}
