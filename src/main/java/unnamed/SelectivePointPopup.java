/*
 * Popup for a selective-adjust point view with two actions. One deletes the active point and picks
 * a new active key. The other duplicates the active point and places the copy at a free spot on
 * screen. applyMargin positions a view horizontally by shifting its left margin from a base value
 * within fixed limits. Both actions work on pointView.points and pointView.activePointKey. Each
 * action ends by dismissing pointView.popup.
 */
package unnamed;
import kotlin.Pair;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.data.model.adjust.SelectivePointView;

public final class SelectivePointPopup extends PopupWindow implements View.OnClickListener {
    public Context context;
    public int minMargin;
    public int baseMargin;
    public SelectivePointView pointView;
    public boolean addEnabled;
    public int spacing;

    /**
     * Sets only the left margin. It keeps top and bottom, zeroes the right, and needs a view whose
     * layout params are MarginLayoutParams. Example with baseMargin 100, minMargin 20 and offset
     * -30: shift is 30. In add mode this gives min(110, 200 - 52) = 110. Otherwise it gives
     * max(50, 12) = 50. A zero offset gives 80.
     */
    public void applyMargin(View view, int offset, boolean addMode) {
        View popView = getContentView();
        if (popView == null || context == null) return;
        // Only the size of the offset counts; the direction comes from addMode.
        int shift = Math.abs(offset);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        int margin = minMargin;
        int maxMargin = baseMargin;

        if (shift == 0) {
            lp.setMargins(baseMargin - minMargin, lp.topMargin, 0, lp.bottomMargin);
        } else if (addMode) {
            int newMargin = baseMargin - minMargin + shift;
            // The cap is twice baseMargin less 2.6 times minMargin.
            int v = (int) Math.min(newMargin, maxMargin * 2 - margin * 2.6f);
            lp.setMargins(v, lp.topMargin, 0, lp.bottomMargin);
        } else {
            int newLeft = baseMargin - minMargin - shift;
            // The floor is 0.6 times minMargin, so a large shift cannot push the margin lower.
            lp.setMargins((int) Math.max(newLeft, margin * 0.6f), lp.topMargin, 0, lp.bottomMargin);
        }
        view.setLayoutParams(lp);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Holds the key to make active next; -1 means no point is active.
        int strength = -1;

        if (id == R.id.ad2 && pointView != null) {
            int keyAt = pointView.activePointKey;
            if (keyAt != -1) {
                pointView.points.remove(keyAt);
                if (pointView.points.size() != 0) {
                    // The new active key comes from the last remaining point when it has type 0 or
                    // a parent. Otherwise it comes from the second-to-last point. If only one
                    // point is left and it fails the test, the key stays -1.
                    SelectiveParam last = (SelectiveParam) pointView.points.valueAt(pointView.points.size() - 1);
                    if (last.type == 0 || last.parentKey != -1) {
                        strength = pointView.points.keyAt(pointView.points.size() - 1);
                    } else if (pointView.points.size() > 1) {
                        strength = pointView.points.keyAt(pointView.points.size() - 2);
                    }
                }
                pointView.setMActivePointKey(strength);
            }
            PopupWindow popupWindow = pointView.popup;
            if (popupWindow != null) popupWindow.dismiss();
        } else if (v.getId() == R.id.acx && addEnabled && pointView != null) {
            int keyAt = pointView.activePointKey;
            if (keyAt != -1) {
                if (pointView.isPointLimitReached()) {
                    SelectivePointListener m = pointView.listener;
                    if (m != null) {
                        String msg = ((SelectiveAdjustFragment) m).getString(R.string.a99);
                        CommonUtils.showMessage(msg);
                    }
                    PopupWindow popupWindow = pointView.popup;
                    if (popupWindow != null) popupWindow.dismiss();
                    return;
                }
                SelectiveParam selectedPoint = (SelectiveParam) pointView.points.get(keyAt);
                if (selectedPoint != null) {
                    SelectiveParam newPoint = (SelectiveParam) selectedPoint.clone();
                    // The copy records the key of the point it came from.
                    newPoint.parentKey = keyAt;

                    PointF center = selectedPoint.centerPoint;
                    float[] pos = {center.x, center.y};
                    Matrix matrix = pointView.displayMatrix;
                    // Maps the source centre from image coordinates into view coordinates, the
                    // space in which candidates are measured.
                    matrix.mapPoints(pos);

                    float px = pos[0];
                    float py = pos[1];
                    float offsetX = pointView.offsetX;
                    float radius = pointView.baseRadius;
                    // The allowed area is the view inset by the offsets plus two radii on each
                    // side.
                    float left = 2 * radius + offsetX;
                    float right = pointView.viewWidth - offsetX - 2 * radius;
                    float offsetY = pointView.offsetY;
                    float top = 2 * radius + offsetY;
                    float bottom = pointView.viewHeight - offsetY - 2 * radius;

                    // Candidates lie on rings around the source point. A ring starts at 6 radii
                    // and grows by 3 up to 12. With radius 10 the rings are 60, 90 and 120, and
                    // the loop stops before 150.
                    float minDistance = 3 * radius;
                    float lastDistance = 6 * radius;
                    float maxDistance = 12 * radius;
                    Pair bestSpot = null;

                    while (bestSpot == null && lastDistance <= maxDistance) {
                        List<Pair> candidates = new ArrayList<>();

                        int randomStep;
                        try {
                            randomStep = RandomUtils.randomBetween(0, 10); // 0..9
                        } catch (IllegalArgumentException e) {
                            throw new NoSuchElementException(e.getMessage());
                        }
                        // The offset is a multiple of 45 and the modulo keeps angles within 0 to
                        // 359. So the eight directions are always the same set, and only the order
                        // they are tried in changes. Because a later candidate must beat the best
                        // strictly, ties go to whichever comes first, which makes the choice among
                        // equal spots random.
                        int angleOffset = randomStep * 45;
                        int angleStep = (int) 45f;
                        int angleCount = 360 / angleStep;

                        for (int j = 0; j < angleCount; j++) {
                            int angle = (j * angleStep + angleOffset) % 360;
                            double rad = Math.toRadians(angle);
                            float px2 = px + (float) (lastDistance * Math.cos(rad));
                            float py2 = py + (float) (lastDistance * Math.sin(rad));
                            if (px2 >= left && px2 <= right && py2 >= top && py2 <= bottom) {
                                candidates.add(new Pair(px2, py2));
                            }
                        }
                        // Starting at minDistance means a winner must be more than 3 radii from
                        // its nearest point. Among the winners, the one whose nearest point is
                        // farthest away is kept.
                        float bestDistance = minDistance;
                        for (Pair candidate : candidates) {
                            float minSoFar = Float.POSITIVE_INFINITY;
                            boolean tooClose = false;

                            // Every stored point takes part, the source included, and each is
                            // mapped to view coordinates the same way.
                            for (int j = 0, len = pointView.points.size(); j < len; j++) {
                                SelectiveParam existing = (SelectiveParam) pointView.points.valueAt(j);
                                if (existing == null) continue;
                                PointF epos = existing.centerPoint;
                                float[] epos2 = {epos.x, epos.y};
                                matrix.mapPoints(epos2);

                                float dx = (float) candidate.getFirst() - epos2[0];
                                float dy = (float) candidate.getSecond() - epos2[1];
                                float dist = (float) Math.sqrt((float) Math.pow(dx, 2) + (float) Math.pow(dy, 2));

                                if (dist < minDistance) {
                                    tooClose = true;
                                    break;
                                }
                                minSoFar = Math.min(minSoFar, dist);
                            }
                            if (tooClose) continue;

                            if (minSoFar > bestDistance) {
                                bestDistance = minSoFar;
                                bestSpot = candidate;
                            }
                        }
                        // A ring with no acceptable candidate moves the search outward by 3 radii.
                        if (bestSpot == null) lastDistance += minDistance;
                    }

                    // With no spot found, the copy goes 12 radii right and down from the source.
                    // It is clamped inside the image bounds inset by two radii.
                    if (bestSpot == null) {
                        RectF image = pointView.bounds;
                        left = image.left + 2 * radius;
                        right = image.right - 2 * radius;
                        top = image.top + 2 * radius;
                        bottom = image.bottom - 2 * radius;

                        float px3 = RangeUtils.clamp(pos[0] + 12 * radius, left, right);
                        float py3 = RangeUtils.clamp(pos[1] + 12 * radius, top, bottom);

                        bestSpot = new Pair(px3, py3);
                    }
                    // The chosen view position is converted back to image coordinates before it is
                    // stored in the copy.
                    float[] imagePoint = pointView.viewToImagePoint((float) bestSpot.getFirst(), (float) bestSpot.getSecond());
                    newPoint.centerPoint.set(imagePoint[0], imagePoint[1]);
                    pointView.normalizePoint(newPoint, imagePoint[0], imagePoint[1]);

                    // The copy gets its own progress array, so later edits to one point do not
                    // change the other.
                    newPoint.progressValues = Arrays.copyOf(selectedPoint.progressValues, selectedPoint.progressValues.length);

                    // The copy is stored under its hash code and becomes the active point.
                    pointView.points.append(newPoint.hashCode(), newPoint);
                    pointView.setMActivePointKey(newPoint.hashCode());
                }
            }
            // The popup is dismissed after a duplicate attempt whether or not a copy was added.
            PopupWindow p = pointView.popup;
            if (p != null) p.dismiss();
        }
    }
}
