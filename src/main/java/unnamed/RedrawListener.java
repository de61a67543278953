package unnamed;

/** Told to redraw its view after each step of a matrix animation (AnimatorFactory.animateMatrix). */
public interface RedrawListener {
    void requestRedraw();
}
