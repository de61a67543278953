/*
 * Checks CropRotateImageView.onDraw through a canvas that records its calls instead of drawing.
 * With max 100 and current 25, the arc sweeps 25/100 of 360, that is 90 degrees, and the value
 * "25" is drawn as text. After setSelected(true), a new draw shows no text.
 */
package photoeditor.ai.photo.editor.photoeditorpro.utils.customview;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Issue 10 (crop/rotate): the dial's arc sweeps current/max of a circle; a set value shows as text until selection changes.
@RunWith(RobolectricTestRunner.class)
public class CropRotateImageViewTest {

    /** Keeps the arcs' sweep angles and the texts drawn on it. */
    static final class RecordingCanvas extends Canvas {
        /**
         * Sweep angles in the order drawArc was called. The assertion reads the first arc drawn.
         */
        final List<Float> sweeps = new ArrayList<>();
        final List<String> texts = new ArrayList<>();

        /**
         * A 100 by 100 bitmap backs the canvas so it is valid. The overrides only record and never
         * draw.
         */
        RecordingCanvas() {
            super(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle,
                            boolean useCenter, Paint paint) {
            sweeps.add(sweepAngle);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
        }
    }

    @Test
    public void valueShowsAsArcAndTextUntilSelectionChanges() {
        CropRotateImageView view = new CropRotateImageView(RuntimeEnvironment.getApplication(), null);
        // The view gets a 100 by 100 size before drawing, so the arc has bounds.
        view.layout(0, 0, 100, 100);
        view.setMax(100);
        view.setCurrent(25);
        RecordingCanvas canvas = new RecordingCanvas();
        view.onDraw(canvas);
        assertEquals(90f, canvas.sweeps.get(0), 0.001f);
        assertEquals(List.of("25"), canvas.texts);

        // Changing the selection alone removes the value text. Max and current are left as they
        // were.
        view.setSelected(true);
        RecordingCanvas afterSelect = new RecordingCanvas();
        view.onDraw(afterSelect);
        assertEquals(0, afterSelect.texts.size());
    }
}
