package unnamed;

import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;

/**
 * Presenter of the tone-curve screen (ToneCurveFragment): keeps the photo being edited (filterState), its look
 * when the screen opened (originalFilter) and the look being edited (currentFilter), whose tone curve the
 * curve view changes channel by channel (0 rgb, 1 red, 2 green, 3 blue).
 */
public class FilterPresenterView extends ImageEditPresenter {
    public PhotoMaskView filterState;
    public FilterProperty originalFilter;
    public FilterProperty currentFilter = new FilterProperty();

    @Override
    public void onCreate(Intent intent, Bundle arguments, Bundle savedInstanceState) {
        super.onCreate(intent, arguments, savedInstanceState);
        filterState = session != null ? session.getSelectedPhoto() : null;
        if (filterState != null) {
            originalFilter = filterState.editParams.filterProperty;
            try {
                currentFilter = originalFilter.clone();
            } catch (CloneNotSupportedException e) {
                currentFilter = originalFilter;
            }
        }
    }

    /** The curve preset package the edited curve comes from (null: drawn by hand). */
    public void selectPackage(String packageId) {
        currentFilter.curveName = packageId;
    }

    public void onPresetPackageChanged(String packageId) {
        selectPackage(packageId);
    }

    /** The points of one channel's curve, as the edited look holds them. */
    public PointF[] getCurvePoints(int type) {
        ToneCurveSettings curve = currentFilter.curve;
        switch (type) {
            case 1: return curve.redPoints;
            case 2: return curve.greenPoints;
            case 3: return curve.bluePoints;
            default: return curve.rgbPoints;
        }
    }

    /** The user changed the curve of a channel. */
    public void onToneCurveChanged(PointF[] points, int type) {
        ToneCurveSettings curve = currentFilter.curve;
        if (type == 1) {
            curve.redPoints = points;
        } else if (type == 2) {
            curve.greenPoints = points;
        } else if (type == 3) {
            curve.bluePoints = points;
        } else {
            curve.rgbPoints = points;
        }
        currentFilter.useCurve = true;
    }

    /** True when the channel's curve is still the straight diagonal: there is nothing to reset. */
    public boolean isCurveLocked(int type) {
        PointF[] points = getCurvePoints(type);
        if (points == null || points.length != 2) {
            return points == null;
        }
        return points[0].x == 0.0f && points[0].y == 0.0f && points[1].x == 1.0f && points[1].y == 1.0f;
    }
}
