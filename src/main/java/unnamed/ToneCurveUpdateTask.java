/*
 * Deferred update that converts four tone-curve point arrays (combined, red, green, blue) into the
 * view's point lists and then redraws. The arrays are held by reference, so edits made before
 * run() are seen.
 */
package unnamed;

import android.graphics.PointF;

import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.ToneCurveBezierView;

public final class ToneCurveUpdateTask implements Runnable {
    public final PointF[] curveBlue;
    public final PointF[] curveGreen;
    public final PointF[] curveRed;
    public final PointF[] curveRgb;
    public final ToneCurveBezierView view;

    public ToneCurveUpdateTask(final ToneCurveBezierView view, final PointF[] curveRgb, final PointF[] curveRed, final PointF[] curveGreen, final PointF[] curveBlue) {
        this.view = view;
        this.curveRgb = curveRgb;
        this.curveRed = curveRed;
        this.curveGreen = curveGreen;
        this.curveBlue = curveBlue;
    }

    @Override
    public final void run() {
        final String tag = ToneCurveBezierView.TAG;
        this.view.rgbPoints = this.view.convertPoints(this.curveRgb);
        this.view.redPoints = this.view.convertPoints(this.curveRed);
        this.view.greenPoints = this.view.convertPoints(this.curveGreen);
        this.view.bluePoints = this.view.convertPoints(this.curveBlue);
        // Assigned after all four lists are replaced, so the lookup on the view sees the new ones.
        this.view.currentPoints = ToneCurveBezierView.curPointListOf(this.view);
        // Android allows invalidate() only on the UI thread, so run this task there.
        this.view.invalidate();
    }
}
