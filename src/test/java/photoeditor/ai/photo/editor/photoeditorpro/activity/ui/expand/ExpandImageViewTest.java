package photoeditor.ai.photo.editor.photoeditorpro.activity.ui.expand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;

import androidx.test.core.app.ApplicationProvider;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ExpandViewModel;

// Issue 9 (AI expand): the chosen expand ratio lays the photo out in a wider canvas; what ExpandCanvasInvoker sends
// to ExpandTask is that canvas, the photo's place in it and the photo's size.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExpandImageViewTest {

    @Test
    public void ratioGivesTheCanvasThePhotoIsExpandedTo() {
        ExpandImageView view = new ExpandImageView(ApplicationProvider.getApplicationContext(), null);
        view.measure(1080, 1080);
        view.layout(0, 0, 1080, 1080);
        Bitmap photo = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        ExpandViewModel.applyRatio(view, 16.0F / 9.0F); // as TaskRunnable3 kind 22 / the ratio list do
        assertTrue(view.loadImage(photo));
        List<Point> points = view.getExpandPointList();
        Point canvas = points.get(0), offset = points.get(1), size = points.get(2);
        assertEquals(16.0F / 9.0F, (float) canvas.x / canvas.y, 0.05F);
        assertEquals(size.x, size.y); // the square photo keeps its shape
        assertEquals(canvas.y, size.y); // the photo fills the height, centred: the sides are to be filled
        assertEquals((canvas.x - size.x) / 2.0F, offset.x, 1.0F);
        assertEquals(0, offset.y);
    }
}
