package unnamed;

import static java.lang.Math.abs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/**
 * Controller class for managing snapping operations in the image editor.
 * This class is responsible for managing the snapping of photo masks to various guidelines.
 */
public final class SnapController {

    public static final String TAG = StringDecoder.decode("", "");

    /**
     * The EditorManager instance used to interact with the image editing environment.
     *
     * @see EditorManager
     */
    public final EditorManager manager;

    /**
     * Application context.
     */
    public final Context context;

    /**
     * Handle representing the top handle.
     */
    public static final int TOP = 1;

    /**
     * Handle representing the left handle.
     */
    public static final int LEFT = 2;

    /**
     * Handle representing the bottom handle.
     */
    public static final int BOTTOM = 4;

    /**
     * Handle representing the right handle.
     */
    public static final int RIGHT = 8;

    /**
     * Handle representing no specific handle.
     */
    public static final int NONE = 16;

    /**
     * Represents the current handle being touched by the user.
     */
    public int touchedHandle = NONE;

    /**
     * Bounds of the view.
     */
    public final RectF viewBounds = new RectF();

    /**
     * Set of candidate {@link PhotoMaskView} objects.
     */
    public HashSet<PhotoMaskView> candidates = new HashSet<>();

    /**
     * Instance of SnapController for singleton pattern.
     */
    public static SnapController instance;

    /**
     * Base horizontal scale.
     */
    public float baseX;

    /**
     * Base vertical scale.
     */
    public float baseY;

    /**
     * Flag indicating whether touch events are enabled.
     */
    public boolean touchEnabled = true;

    /**
     * Flag indicating whether the top handle is enabled.
     */
    public boolean topHandleEnabled = false;

    /**
     * Flag indicating whether the bottom handle is enabled.
     */
    public boolean bottomHandleEnabled = false;

    /**
     * Flag indicating whether the left handle is enabled.
     */
    public boolean leftHandleEnabled = false;

    /**
     * Flag indicating whether the right handle is enabled.
     */
    public boolean rightHandleEnabled = false;

    /**
     * Rectangle representing the top handle.
     */
    public final RectF topHandleRect = new RectF();

    /**
     * Rectangle representing the bottom handle.
     */
    public final RectF bottomHandleRect = new RectF();

    /**
     * Rectangle representing the left handle.
     */
    public final RectF leftHandleRect = new RectF();

    /**
     * Rectangle representing the right handle.
     */
    public final RectF rightHandleRect = new RectF();

    /**
     * Bitmap for the UI Handle.
     */
    public final Bitmap handleBitmap;

    /**
     * Second bitmap for the UI Handle.
     */
    public final Bitmap handleBitmapPressed;

    /**
     * Creates a SnapController for the given context.
     *
     * @param context The application context.
     * @throws IllegalArgumentException if the context is null.
     */
    public SnapController(Context context) {
        if (context == null) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        this.context = context;
        this.manager = EditorManager.getInstance();
        this.handleBitmap = BitmapUtils.decodeResource(context.getResources(), R.drawable.lp);
        this.handleBitmapPressed = BitmapUtils.decodeResource(context.getResources(), R.drawable.lp);
    }

    /**
     * Returns the singleton instance of SnapController.
     *
     * @param context The application context.
     * @return The singleton instance of SnapController.
     */
    public static SnapController getInstance(Context context) {
        if (instance == null) {
            synchronized (EditorManager.class) {
                if (instance == null) {
                    instance = new SnapController(context);
                    Logger2.log(TAG, StringDecoder.decode("", ""));
                }
            }
        }
        return instance;
    }

    /**
     * Moves a point along its edge to a target x-coordinate.
     *
     * @param a            The point to be snapped.
     * @param b            The other point used for reference.
     * @param target       The target x-coordinate for snapping.
     * @return True if the point ends up closer than 12 to {@code b} along the x-axis, false otherwise.
     */
    public static boolean snapVertical(PointF a, PointF b, float target) {
        float dXAxis  = b.x - a.x;
        float dYAxis  = b.y - a.y;
        // Calculate the slope of the line between points a and b
        float slope   = dYAxis  / dXAxis;
        // Calculate the intercept of the line
        float intercept = a.y - slope * a.x;
        a.x = target;
        // If the line segment between the two points is not parallel to either of the axis
        if(dXAxis != 0 && dYAxis != 0) {
            // Keep the point on the line through a and b
            a.y = (slope * target) + intercept;
        }
        // Check whether the point came closer than 12 to b
        return (dXAxis > 0 ? b.x - target : target - b.x) < 12f;
    }

    /**
     * Moves a point along its edge to a target y-coordinate.
     *
     * @param a            The point to be snapped.
     * @param b            The other point used for reference.
     * @param target       The target y-coordinate for snapping.
     * @return True if the point ends up closer than 12 to {@code b} along the y-axis, false otherwise.
     */
    public static boolean snapHorizontal(PointF a, PointF b, float target) {
        float dXAxis  =  b.x -  a.x;
        float dYAxis  =  b.y -  a.y;
        // Calculate the slope of the line between points a and b
        float slope   = dYAxis  / dXAxis;
        // Calculate the intercept of the line
        float intercept  =  a.y - slope *  a.x;
        a.y = target;
        // If the line segment between the two points is not parallel to either of the axis
        if(dXAxis != 0 && dYAxis != 0) {
            // Keep the point on the line through a and b
            a.x = (target - intercept) / slope;
        }
        // Check whether the point came closer than 12 to b
        return (dYAxis > 0 ? b.y - target : target - b.y) < 12f;
    }

    /**
     * Moves a point along its edge onto the line {@code y = slope * x + yIntercept}.
     *
     * @param a          The point to be snapped.
     * @param b          The other point used for reference.
     * @param slope      The slope of the line used for snapping.
     * @param yIntercept The Y-intercept of the line used for snapping.
     * @return True if the point ends up closer than 12 to {@code b} along the x-axis, false otherwise.
     */
    public static boolean snapSlopeX(PointF a, PointF b, float slope, float yIntercept) {
        float dXAxis  = b.x - a.x;
        float dYAxis  = b.y - a.y;
    
        // If the line segment between the two points is vertical
        if (dXAxis == 0) {    
            // Calculate the intersection point along the Y-axis
            a.y = (slope * a.x) + yIntercept;
            
        }
        // If the line segment between the two points is horizontal
        else if (dYAxis == 0) {
            // Calculate the intersection point along the X-axis
            a.x = (a.y - yIntercept) / slope;
        }
        // Otherwise the segment is sloped
        else {
            // Calculate the slope of the line between the two points
            float pointSlope = dYAxis  / dXAxis;
            // Calculate the intersection point between the line segment and the given line
            a.x = (a.y - (pointSlope * a.x) - yIntercept) / (slope - pointSlope);
            a.y = (slope * a.x) + yIntercept;
        }
 
        // Check whether the point came closer than 12 to b
        return (dXAxis > 0 ? b.x - a.x : a.x - b.x) < 12f;
    }

    /**
     * Moves a point along its edge onto the line {@code y = slope * x + yIntercept}.
     *
     * @param a          The point to be snapped.
     * @param b          The other point used for reference.
     * @param slope      The slope of the line used for snapping.
     * @param yIntercept The Y-intercept of the line used for snapping.
     * @return True if the point ends up closer than 12 to {@code b} along the y-axis, false otherwise.
     */
    public static boolean snapSlopeY(PointF a, PointF b, float slope, float yIntercept) {
        float dXAxis  = b.x - a.x;
        float dYAxis  = b.y - a.y;

    	// If the line segment between the two points is vertical
        if (dXAxis == 0) {
            // Calculate the intersection point along the Y-axis
            a.y = (slope * a.x) + yIntercept;
        }
        // If the line segment between the two points is horizontal
        else if (dYAxis == 0) {
            // Calculate the intersection point along the X-axis
            a.x = (a.y - yIntercept) / slope;
        }
        // Otherwise the segment is sloped
        else {
            // Calculate the slope of the line between the two points
            float pointSlope = dYAxis  / dXAxis;
            // Calculate the intersection point between the line segment and the given line
            a.x = (a.y - (pointSlope * a.x) - yIntercept) / (slope - pointSlope);
            a.y = (slope * a.x) + yIntercept;
        }

        // Check whether the point came closer than 12 to b
        return (dYAxis > 0 ? b.y - a.y : a.y - b.y) < 12f;
    }

    /**
     * Moves the mask corners lying on a sloped line onto a parallel line.
     *
     * @param current       The first end point of the dragged edge.
     * @param target        The second end point of the dragged edge.
     * @param slope         The slope of both lines.
     * @param baseIntercept The Y-intercept of the line the corners currently lie on.
     * @param intercept     The Y-intercept of the line to move the corners onto.
     * @return True if a corner came too close to its neighbour, false after the candidates were updated.
     */
    public boolean snapSlopedCorners(PointF current, PointF target, float slope, float baseIntercept, float intercept) {
        if(candidates.size() == 0) {

            Map<Float, Integer> setMap = new HashMap<>();
            // Iterate through each photo mask in the photo list
            ArrayList<PhotoMaskView> photos =  EditorUtils.getPhotoList();
            for(PhotoMaskView mask : photos) {
                // Count the points lying on the base line
                int nearbyPointsCount = 0;
                ArrayList<PointF> points = mask.shape.points;
                for(PointF point : points) {
                    float yOnSlope = ((slope * point.x) + baseIntercept);
                    // Get the difference between that point and the point on the line
                    if (abs(point.y - yOnSlope) < .5f) {
                        // Increase the points count
                        nearbyPointsCount++;
                        // If we find two points then
                        if(nearbyPointsCount == 2) {
                            // Add it to candidates
                            this.candidates.add(mask);
                        }

                        // Count the matching points per y-coordinate
                        if(setMap.containsKey(point.y)) {
                            int count = setMap.get(point.y);
                            setMap.put(point.y, count + 1);
                        } else {
                            setMap.put(point.y, 1);
                        }
                    }

                }
            }

            HashSet<PhotoMaskView> temp = new HashSet<>();
            HashSet<PointF> points = new HashSet<>();
            points.add(current);
            points.add(target);
            int candidatesSize = candidates.size();
            int tempSize;
            int newSize;
            do {
                tempSize = temp.size();
                // Iterate through each photo
                for(PhotoMaskView photo : candidates) {
                    boolean isCandidate = false;
                    ArrayList<PointF> photoPoints = photo.shape.points;
                    for(PointF point : photoPoints) {
                        if(isCandidate) break;
                        for(PointF t : points) {
                            // Check if a point is near an already processed point
                            if (abs(point.x - t.x) < 0.5f && abs(point.y - t.y) < 0.5f) {
                                // Indicates found
                                isCandidate = true;
                                // Add it to temp
                                temp.add(photo);
                                // We are done hence break
                                break;
                            }
                        }
                    }
                    // If it is connected, its points join the processed points.
                    if(isCandidate) {
                        points.addAll(photo.shape.points);
                    }
                }
                newSize = temp.size();
                candidates.removeAll(temp);
            } while(newSize != candidatesSize && tempSize != newSize);

            // Update the data set
            this.candidates = temp;

            // Get the iterator
            Iterator<Float> iterator = setMap.keySet().iterator();
            PointF targetSlope = current.y < target.y ? target : current;
            PointF baseSlope   = current.y < target.y ? current : target;
            while (iterator.hasNext()) {
                float key     = iterator.next();
                int   count   = setMap.get(key);
                if(count == 4) {
                    Iterator<Float> temp2 = setMap.keySet().iterator();
                    while(temp2.hasNext()) {
                        float yCoord = temp2.next();
                        if(key <= baseSlope.y && yCoord < key) {
                            Iterator<PhotoMaskView> candidatesIt = candidates.iterator();
                            HashSet<PhotoMaskView> toRemove = new HashSet<>();
                            while (candidatesIt.hasNext()) {
                                PhotoMaskView candidate = candidatesIt.next();
                                if(candidate.shape.points.stream().anyMatch(point -> point.y == yCoord)) {
                                    toRemove.add(candidate);
                                }
                            }
                            candidates.removeAll(toRemove);
                        }
                        if(key >= targetSlope.y  && yCoord > key) {
                            Iterator<PhotoMaskView> candidatesIt = candidates.iterator();
                            HashSet<PhotoMaskView> toRemove = new HashSet<>();
                            while (candidatesIt.hasNext()) {
                                PhotoMaskView candidate = candidatesIt.next();
                                if(candidate.shape.points.stream().anyMatch(point -> point.y == yCoord)) {
                                    toRemove.add(candidate);
                                }
                            }
                            candidates.removeAll(toRemove);
                        }
                    }
                }
            }

        }

        // Iterate over the candidate masks
        for (PhotoMaskView photo : candidates) {
            LayerBounds shape = photo.shape;
            // Get the corners of the shape
            ArrayList<PointF> corners = shape.getPoints();
            // Get the four corner points
            PointF topLeft     = corners.get(0);
            PointF topRight    = corners.get(1);
            PointF bottomRight = corners.get(2);
            PointF bottomLeft  = corners.get(3);
            // Check if any of the corner points lie on the base line
            // And if they are, snap them.
            if((abs((slope * topLeft.x)         + baseIntercept - topLeft.y) < .5f         && snapSlopeX(topLeft, topRight, slope, intercept))       ||
               (abs((slope * topRight.x)        + baseIntercept - topRight.y) < .5f        && snapSlopeX(topRight, topLeft, slope, intercept))       ||
               (abs((slope * bottomRight.x)     + baseIntercept - bottomRight.y) < .5f     && snapSlopeX(bottomRight, bottomLeft, slope, intercept)) ||
               (abs((slope * bottomLeft.x)      + baseIntercept - bottomLeft.y) < .5f      && snapSlopeX(bottomLeft, bottomRight, slope, intercept)))  {
                return true;
            }

            // Remember the new corners.
            shape.savedPoints.clear();
            shape.savedPoints.addAll(corners);
        }
        applyToCandidates(candidates);
        return false;
    }

    /**
     * Moves the mask corners lying on a vertical line to another x-coordinate.
     *
     * @param current The first end point of the dragged edge.
     * @param target  The second end point of the dragged edge.
     * @param x       The x-coordinate the corners currently lie on.
     * @param y       The x-coordinate to move the corners to.
     * @return True if a corner came too close to its neighbour, false after the candidates were updated.
     */
    public boolean snapVerticalEdges(PointF current, PointF target, float x, float y) {
        if(candidates.size() == 0) {

            Map<Float, Integer> setMap = new HashMap<>();
            // Iterate through each photo mask in the photo list
            ArrayList<PhotoMaskView> photos =  EditorUtils.getPhotoList();
            for(PhotoMaskView mask : photos) {
                ArrayList<PointF> points = mask.shape.points;
                for(PointF point : points) {
                    // A point on the vertical line makes the mask a candidate
                    if (abs(point.x - x) < .5f) {
                        candidates.add(mask);
                    } else {
                        continue;
                    }

                    // Count the matching points per y-coordinate
                    if(setMap.containsKey(point.y)) {
                        int count = setMap.get(point.y);
                        setMap.put(point.y, count + 1);
                    } else {
                        setMap.put(point.y, 1);
                    }

                }
            }

            HashSet<PhotoMaskView> temp = new HashSet<>();
            HashSet<PointF> points = new HashSet<>();
            points.add(current);
            points.add(target);
            int candidatesSize = candidates.size();
            int tempSize;
            int newSize;
            do {
                tempSize = temp.size();
                // Iterate through each photo
                for(PhotoMaskView photo : candidates) {
                    boolean isCandidate = false;
                    ArrayList<PointF> photoPoints = photo.shape.points;
                    for(PointF point : photoPoints) {
                        if(isCandidate) break;
                        for(PointF t : points) {
                            // Check if a point is near an already processed point
                            if (abs(point.x - t.x) < 0.5f) {
                                // Indicates found
                                isCandidate = true;
                                // Add it to temp
                                temp.add(photo);
                                // We are done hence break
                                break;
                            }
                        }
                    }
                    // If it is connected, its points join the processed points.
                    if(isCandidate) {
                        points.addAll(photo.shape.points);
                    }
                }
                newSize = temp.size();
                candidates.removeAll(temp);
            } while(newSize != candidatesSize && tempSize != newSize);

            // Update the data set
            this.candidates = temp;

            // Get the iterator
            Iterator<Float> iterator = setMap.keySet().iterator();
            while (iterator.hasNext()) {
                float key     = iterator.next();
                int   count   = setMap.get(key);
                if(count == 4) {
                    Iterator<Float> temp2 = setMap.keySet().iterator();
                    while(temp2.hasNext()) {
                        float yCoord = temp2.next();
                        if(key <= current.y && yCoord < key) {
                            Iterator<PhotoMaskView> candidatesIt = candidates.iterator();
                            HashSet<PhotoMaskView> toRemove = new HashSet<>();
                            while (candidatesIt.hasNext()) {
                                PhotoMaskView candidate = candidatesIt.next();
                                if(candidate.shape.isLocked()) continue;
                                if(candidate.shape.points.stream().anyMatch(point -> abs(point.y - yCoord) < 0.5f)) {
                                    toRemove.add(candidate);
                                }
                            }
                            candidates.removeAll(toRemove);
                        }
                        if(key >= target.y  && yCoord > key) {
                            Iterator<PhotoMaskView> candidatesIt = candidates.iterator();
                            HashSet<PhotoMaskView> toRemove = new HashSet<>();
                            while (candidatesIt.hasNext()) {
                                PhotoMaskView candidate = candidatesIt.next();
                                if(candidate.shape.isLocked()) continue;
                                if(candidate.shape.points.stream().anyMatch(point -> abs(point.y - yCoord) < 0.5f)) {
                                    toRemove.add(candidate);
                                }
                            }
                            candidates.removeAll(toRemove);
                        }
                    }
                }
            }

        }

        // Iterate over the candidate masks
        for (PhotoMaskView photo : candidates) {
            LayerBounds cropShape = photo.shape;
            // Get the corners of the shape
            ArrayList<PointF> corners = cropShape.getPoints();
            // Get the four corner points
            PointF topLeft     = corners.get(0);
            PointF topRight    = corners.get(1);
            PointF bottomRight = corners.get(2);
            PointF bottomLeft  = corners.get(3);
            // Check if any of the corner points lie on the vertical line
            // And if they are, snap them.
            if((abs((topLeft.x - x)) < .5f         && snapVertical(topLeft, topRight,    y)) ||
                    (abs((topRight.x - x)) < .5f        && snapVertical(topRight, topLeft,     y)) ||
                    (abs((bottomRight.x - x)) < .5f     && snapVertical(bottomRight, bottomLeft,  y)) ||
                    (abs((bottomLeft.x - x)) < .5f      && snapVertical(bottomLeft, bottomRight,    y)))  {
                return true;
            }

            // Remember the new corners.
            cropShape.savedPoints.clear();
            cropShape.savedPoints.addAll(corners);
        }
        applyToCandidates(candidates);
        return false;
    }

    /**
     * Handles a touch event and detects presses on the edge handles.
     *
     * @return True if a handle was pressed, false otherwise.
     */
    public boolean handleTouch(MotionEvent e) {
        if(EditorUtils.getPhotoCount() == 0) {
            return false;
        }
        int currentState = AppPrefs.getResourceValue(context, EditorUtils.getPhotoCount());
        if(BlockedModes.MODES.contains(currentState)) {
            Logger2.log(TAG, StringDecoder.decode("", ""));
            return false;
        }

        if(e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float touchX = e.getX();
            float touchY = e.getY();

            candidates.clear();

            long startTime = System.currentTimeMillis();
            baseX = EditorUtils.getGlobalScale(context);
            baseY = EditorUtils.getDefaultScale(context);
            if(! (manager.getCurrentEditor() instanceof MultiLayerEditor)) {
                touchedHandle = NONE;
                return false;
            }
            if(topHandleEnabled && topHandleRect.contains(e.getX(), e.getY())) {
                Logger2.log(TAG, StringDecoder.decode("", ""));
                touchedHandle = TOP;
                return true;
            }
            if(bottomHandleEnabled && bottomHandleRect.contains(e.getX(), e.getY())) {
                Logger2.log(TAG, StringDecoder.decode("", ""));
                touchedHandle = BOTTOM;
                return true;
            }
            if(leftHandleEnabled && leftHandleRect.contains(e.getX(), e.getY())) {
                Logger2.log(TAG, StringDecoder.decode("", ""));
                touchedHandle = LEFT;
                return true;
            }
            if(rightHandleEnabled && rightHandleRect.contains(e.getX(), e.getY())) {
                Logger2.log(TAG, StringDecoder.decode("", ""));
                touchedHandle = RIGHT;
                return true;
            }
            touchedHandle = NONE;

        }
        return false;
    }

    /**
     * Sets the boundary for the editing view.
     * The boundary is represented by the provided {@link Rect} object.
     *
     * @param bounds The new boundary to be set for the editing view.
     */
    public void setBounds(Rect bounds) {
        RectF oldBounds = viewBounds;
        if(oldBounds != null && bounds != null ) {
            viewBounds.set(bounds);
            Logger2.log(TAG, StringDecoder.decode("", "") + viewBounds);
        } else {
            Logger2.log(TAG, StringDecoder.decode("", "") + viewBounds + StringDecoder.decode("", "") + bounds);
        }
    }

    /**
     * Applies the saved corner points to each mask, then rescales and moves it by the change of its pivot.
     */
    public void applyToCandidates(HashSet<PhotoMaskView> candidates) {
        // Iterate over the given masks
        for (PhotoMaskView photo : candidates) {
            LayerBounds cropShape = photo.shape;
            int viewWidth  = (int) viewBounds.width();
            int viewHeight = (int) viewBounds.height();
            
            float scaleCurrent  = photo.computeShapeScale();
            PointF cPivotStart = cropShape.path.pivot;
            float cPivotStartX = cPivotStart.x;
            float cPivotStartY = cPivotStart.y;

            photo.updateLayout(cropShape.savedPoints, baseX, baseY, viewWidth, viewHeight);

            PointF cPivotEnd = cropShape.path.pivot;
            float cPivotEndX = cPivotEnd.x;
            float cPivotEndY = cPivotEnd.y;

            float scaleEnd = photo.computeShapeScale();
            photo.scaleBy(scaleEnd / scaleCurrent, cPivotStartX, cPivotStartY);
            photo.translate(cPivotEndX - cPivotStartX, cPivotEndY - cPivotStartY);

        }
    }

    /**
     * Moves the mask corners lying on a sloped line onto a parallel line, pairing each corner
     * with its neighbour along the other edge.
     *
     * @param current       The first end point of the dragged edge.
     * @param target        The second end point of the dragged edge.
     * @param slope         The slope of both lines.
     * @param baseIntercept The Y-intercept of the line the corners currently lie on.
     * @param intercept     The Y-intercept of the line to move the corners onto.
     * @return True if a corner came too close to its neighbour, false after the candidates were updated.
     */
    public boolean snapSlopedCornersAlt(PointF current, PointF target, float slope, float baseIntercept, float intercept) {
        if (candidates.size() == 0) {
            Map<Float, Integer> setMap = new HashMap<>();
            // Iterate through each photo mask in the photo list
            ArrayList<PhotoMaskView> photos = EditorUtils.getPhotoList();
            for (PhotoMaskView mask : photos) {
                // Count the points lying on the base line
                int nearbyPointsCount = 0;
                ArrayList<PointF> points = mask.shape.points;
                for (PointF point : points) {
                    float yOnSlope = ((slope * point.x) + baseIntercept);
                    // Get the difference between that point and the point on the line
                    if (abs(point.y - yOnSlope) < .5f) {
                        // Increase the points count
                        nearbyPointsCount++;
                        // If we find two points then
                        if (nearbyPointsCount == 2) {
                            // Add it to candidates
                            this.candidates.add(mask);
                        }

                        // Count the matching points per y-coordinate
                        if (setMap.containsKey(point.y)) {
                            int count = setMap.get(point.y);
                            setMap.put(point.y, count + 1);
                        } else {
                            setMap.put(point.y, 1);
                        }
                    }

                }
            }

            HashSet<PhotoMaskView> temp = new HashSet<>();
            HashSet<PointF> points = new HashSet<>();
            points.add(current);
            points.add(target);
            int candidatesSize = candidates.size();
            int tempSize;
            int newSize;
            do {
                tempSize = temp.size();
                // Iterate through each photo
                for (PhotoMaskView photo : candidates) {
                    boolean isCandidate = false;
                    ArrayList<PointF> photoPoints = photo.shape.points;
                    for (PointF point : photoPoints) {
                        if (isCandidate) break;
                        for (PointF t : points) {
                            // Check if a point is near an already processed point
                            if (abs(point.x - t.x) < 0.5f && abs(point.y - t.y) < 0.5f) {
                                // Indicates found
                                isCandidate = true;
                                // Add it to temp
                                temp.add(photo);
                                // We are done hence break
                                break;
                            }
                        }
                    }
                    // If it is connected, its points join the processed points.
                    if (isCandidate) {
                        points.addAll(photo.shape.points);
                    }
                }
                newSize = temp.size();
                candidates.removeAll(temp);
            } while (newSize != candidatesSize && tempSize != newSize);

            // Update the data set
            this.candidates = temp;

            // Get the iterator
            Iterator<Float> iterator = setMap.keySet().iterator();
            PointF targetSlope = current.y < target.y ? target : current;
            PointF baseSlope = current.y < target.y ? current : target;
            while (iterator.hasNext()) {
                float key = iterator.next();
                int count = setMap.get(key);
                if (count == 4) {
                    Iterator<Float> temp2 = setMap.keySet().iterator();
                    while (temp2.hasNext()) {
                        float yCoord = temp2.next();
                        if (key <= baseSlope.y && yCoord < key) {
                            Iterator<PhotoMaskView> candidatesIt = candidates.iterator();
                            HashSet<PhotoMaskView> toRemove = new HashSet<>();
                            while (candidatesIt.hasNext()) {
                                PhotoMaskView candidate = candidatesIt.next();
                                if (candidate.shape.points.stream().anyMatch(point -> point.y == yCoord)) {
                                    toRemove.add(candidate);
                                }
                            }
                            candidates.removeAll(toRemove);
                        }
                        if (key >= targetSlope.y && yCoord > key) {
                            Iterator<PhotoMaskView> candidatesIt = candidates.iterator();
                            HashSet<PhotoMaskView> toRemove = new HashSet<>();
                            while (candidatesIt.hasNext()) {
                                PhotoMaskView candidate = candidatesIt.next();
                                if (candidate.shape.points.stream().anyMatch(point -> point.y == yCoord)) {
                                    toRemove.add(candidate);
                                }
                            }
                            candidates.removeAll(toRemove);
                        }
                    }
                }
            }
        }

        // Iterate over the candidate masks
        for (PhotoMaskView photo : candidates) {
            LayerBounds shape = photo.shape;
            // Get the corners of the shape
            ArrayList<PointF> corners = shape.getPoints();
            // Get the four corner points
            PointF topLeft = corners.get(0);
            PointF topRight = corners.get(1);
            PointF bottomRight = corners.get(2);
            PointF bottomLeft = corners.get(3);
            // Check if any of the corner points lie on the base line
            // And if they are, snap them.
            if ((abs((slope * topLeft.x) + baseIntercept - topLeft.y) < .5f && snapSlopeY(topLeft, bottomLeft, slope, intercept)) ||
                    (abs((slope * topRight.x) + baseIntercept - topRight.y) < .5f && snapSlopeY(topRight, bottomRight, slope, intercept)) ||
                    (abs((slope * bottomRight.x) + baseIntercept - bottomRight.y) < .5f && snapSlopeY(bottomRight, topRight, slope, intercept)) ||
                    (abs((slope * bottomLeft.x) + baseIntercept - bottomLeft.y) < .5f && snapSlopeY(bottomLeft, topLeft, slope, intercept))) {
                return true;
            }

            // Remember the new corners.
            shape.savedPoints.clear();
            shape.savedPoints.addAll(corners);
        }
        applyToCandidates(candidates);
        return false;
    }

    /**
     * Moves the mask corners lying on a horizontal line to another y-coordinate.
     *
     * @param current The first end point of the dragged edge.
     * @param target  The second end point of the dragged edge.
     * @param x       The y-coordinate the corners currently lie on.
     * @param y       The y-coordinate to move the corners to.
     * @return True if a corner came too close to its neighbour, false after the candidates were updated.
     */
    public boolean snapHorizontalEdges(PointF current, PointF target, float x, float y) {
        if (candidates.size() == 0) {

            Map<Float, Integer> setMap = new HashMap<>();
            // Iterate through each photo mask in the photo list
            ArrayList<PhotoMaskView> photos = EditorUtils.getPhotoList();
            for (PhotoMaskView mask : photos) {
                ArrayList<PointF> points = mask.shape.points;
                for (PointF point : points) {
                    // A point on the horizontal line makes the mask a candidate
                    if (abs(point.y - x) < .5f) {
                        candidates.add(mask);
                    } else {
                        continue;
                    }

                    // Count the matching points per x-coordinate
                    if (setMap.containsKey(point.x)) {
                        int count = setMap.get(point.x);
                        setMap.put(point.x, count + 1);
                    } else {
                        setMap.put(point.x, 1);
                    }

                }
            }

            HashSet<PhotoMaskView> temp = new HashSet<>();
            HashSet<PointF> points = new HashSet<>();
            points.add(current);
            points.add(target);
            int candidatesSize = candidates.size();
            int tempSize;
            int newSize;
            do {
                tempSize = temp.size();
                // Iterate through each photo
                for (PhotoMaskView photo : candidates) {
                    boolean isCandidate = false;
                    ArrayList<PointF> photoPoints = photo.shape.points;
                    for (PointF point : photoPoints) {
                        if (isCandidate) break;
                        for (PointF t : points) {
                            // Check if a point is near an already processed point
                            if (abs(point.y - t.y) < 0.5f) {
                                // Indicates found
                                isCandidate = true;
                                // Add it to temp
                                temp.add(photo);
                                // We are done hence break
                                break;
                            }
                        }
                    }
                    // If it is connected, its points join the processed points.
                    if (isCandidate) {
                        points.addAll(photo.shape.points);
                    }
                }
                newSize = temp.size();
                candidates.removeAll(temp);
            } while (newSize != candidatesSize && tempSize != newSize);

            // Update the data set
            this.candidates = temp;

            // Get the iterator
            Iterator<Float> iterator = setMap.keySet().iterator();
            while (iterator.hasNext()) {
                float key = iterator.next();
                int count = setMap.get(key);
                if (count == 4) {
                    Iterator<Float> temp2 = setMap.keySet().iterator();
                    while (temp2.hasNext()) {
                        float xCoord = temp2.next();
                        if (key <= current.x && xCoord < key) {
                            Iterator<PhotoMaskView> candidatesIt = candidates.iterator();
                            HashSet<PhotoMaskView> toRemove = new HashSet<>();
                            while (candidatesIt.hasNext()) {
                                PhotoMaskView candidate = candidatesIt.next();
                                if (candidate.shape.isLocked()) continue;
                                if (candidate.shape.points.stream().anyMatch(point -> abs(point.x - xCoord) < 0.5f)) {
                                    toRemove.add(candidate);
                                }
                            }
                            candidates.removeAll(toRemove);
                        }
                        if (key >= target.x && xCoord > key) {
                            Iterator<PhotoMaskView> candidatesIt = candidates.iterator();
                            HashSet<PhotoMaskView> toRemove = new HashSet<>();
                            while (candidatesIt.hasNext()) {
                                PhotoMaskView candidate = candidatesIt.next();
                                if (candidate.shape.isLocked()) continue;
                                if (candidate.shape.points.stream().anyMatch(point -> abs(point.x - xCoord) < 0.5f)) {
                                    toRemove.add(candidate);
                                }
                            }
                            candidates.removeAll(toRemove);
                        }
                    }
                }
            }

        }

        // Iterate over the candidate masks
        for (PhotoMaskView photo : candidates) {
            LayerBounds cropShape = photo.shape;
            // Get the corners of the shape
            ArrayList<PointF> corners = cropShape.getPoints();
            // Get the four corner points
            PointF topLeft     = corners.get(0);
            PointF topRight    = corners.get(1);
            PointF bottomRight = corners.get(2);
            PointF bottomLeft  = corners.get(3);
            // Check if any of the corner points lie on the horizontal line
            // And if they are, snap them.
            if((abs((topLeft.y - x)) < .5f         && snapHorizontal(topLeft, bottomLeft,    y)) ||
                    (abs((topRight.y - x)) < .5f        && snapHorizontal(topRight, bottomRight,     y)) ||
                    (abs((bottomRight.y - x)) < .5f     && snapHorizontal(bottomRight, topRight,  y)) ||
                    (abs((bottomLeft.y - x)) < .5f      && snapHorizontal(bottomLeft, topLeft,    y)))  {
                return true;
            }

            // Remember the new corners.
            cropShape.savedPoints.clear();
            cropShape.savedPoints.addAll(corners);
        }
        applyToCandidates(candidates);
        return false;
    }

}
