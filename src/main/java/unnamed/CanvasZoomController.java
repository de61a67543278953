/*
 * Zooms and pans the current photo by updating its scale and offset fields and then telling the
 * view that the scale changed. zoomBy keeps the zoom scale between 0.1 and 5. After each zoom it
 * re-enables or disables the zoom-in and zoom-out controls based on the new scale. panBy moves the
 * photo and adds the same delta to its stored offsets.
 */
package unnamed;

public final class CanvasZoomController extends ImageEditPresenter {
  public static final String title = Strings.decode("", "");

  public final void zoomBy(float factor) {
    PhotoMaskView photoMaskView = EditorUtils.currentPhoto();
    if (photoMaskView != null) {
      float zoomScale = photoMaskView.getZoomScale();
      // A step that would go further past a limit is refused. For example, factor 1.25 at scale
      // 5.0 returns here, but factor 0.8 at scale 5.0 still zooms out.
      if (factor > 1.0F && zoomScale >= 5.0F || factor < 1.0F && zoomScale <= 0.1F) {
        return;
      }

      photoMaskView.scaleDelta *= factor;
      photoMaskView.previousScale = zoomScale * factor;
      photoMaskView.currentScale = zoomScale * factor;
      photoMaskView.scale(factor, photoMaskView.getPivotX(), photoMaskView.getPivotY());
      photoMaskView.modified = true;
      float newScale = photoMaskView.getZoomScale();
      if (factor > 1.0F && newScale >= 5.0F) {
        ((TransformFragment) (InternalCallback) this.view).setZoomInEnabled(false);
      } else {
        ((TransformFragment) (InternalCallback) this.view).setZoomInEnabled(true);
      }

      if (factor < 1.0F && newScale <= 0.1F) {
        ((TransformFragment) (InternalCallback) this.view).setZoomOutEnabled(false);
      } else {
        ((TransformFragment) (InternalCallback) this.view).setZoomOutEnabled(true);
      }

      ((BaseEditFragment2) (InternalCallback) this.view).onScaleChanged(1);
    }
  }

  public final void panBy(float dx, float dy) {
    PhotoMaskView photoMaskView = EditorUtils.currentPhoto();
    if (photoMaskView != null) {
      EditorUtils.setItemFlag(true);
      photoMaskView.translate(dx, dy);
      photoMaskView.offsetX += dx;
      photoMaskView.offsetY += dy;
      ((BaseEditFragment2) (InternalCallback) this.view).onScaleChanged(1);
    }
  }

  @Override
  public final boolean isAvailable() {
    return false;
  }

  @Override
  public final String getScreenName() {
    return title;
  }
}
