/*
 * Watches a view's layout bounds for a carousel layout manager. When any edge moves, it posts a
 * DropdownRunnable of kind 13 for that manager to the view's queue.
 */
package unnamed;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutListener implements View.OnLayoutChangeListener {

  public final CarouselLayoutManager layoutManager;

  public CarouselLayoutListener(CarouselLayoutManager layoutManager) {
    this.layoutManager = layoutManager;
  }

  @Override
  public final void onLayoutChange(
      View view,
      int left,
      int top,
      int right,
      int bottom,
      int oldLeft,
      int oldTop,
      int oldRight,
      int oldBottom) {
    CarouselLayoutManager layoutManager = this.layoutManager;

    // Unchanged bounds post nothing, so repeated layout passes with the same frame queue no extra
    // work.
    if (left != oldLeft
        || top != oldTop
        || right != oldRight
        || bottom != oldBottom) {
      view.post(new DropdownRunnable(layoutManager, 13));
    }
  }
}
