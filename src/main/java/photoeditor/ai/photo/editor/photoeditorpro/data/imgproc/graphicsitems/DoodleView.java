/*
 * Records each finger stroke as a Path from down to up and redraws every stored stroke on each
 * frame with one round-capped white paint; strokes stay in memory until reset().
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/** The editor's doodle layer: the finger draws strokes over the photo; reset() wipes them. */
public class DoodleView extends View {
    public final ArrayList<Path> strokes = new ArrayList<>();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path currentStroke;

    public DoodleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Color.WHITE);
        // Stroke width is 8 dp, for example 16 px at density 2.
        paint.setStrokeWidth(8.0F * context.getResources().getDisplayMetrics().density);
    }

    public void reset() {
        strokes.clear();
        currentStroke = null;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view declines the touch, so strokes are only made while enabled.
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each down starts a new path and stores it at once, so it is drawn while the
                // finger is still moving.
                currentStroke = new Path();
                currentStroke.moveTo(x, y);
                strokes.add(currentStroke);
                break;
            case MotionEvent.ACTION_MOVE:
                // Guards against a move that has no preceding down.
                if (currentStroke != null) {
                    currentStroke.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                currentStroke = null;
                break;
            // Other actions, such as a second finger going down, are not consumed and change
            // nothing.
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Path stroke : strokes) {
            canvas.drawPath(stroke, paint);
        }
    }
}
