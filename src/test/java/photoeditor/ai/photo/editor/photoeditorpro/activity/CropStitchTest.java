package photoeditor.ai.photo.editor.photoeditorpro.activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import photoeditor.ai.photo.editor.photoeditorpro.AppStart;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.crop.CropEditorView;
import unnamed.CropAnimationTask;

/**
 * Issue 10: crop to a ratio, rotate and flip. The crop screen's layout does not inflate yet (its PercentageSeekBar
 * and CropMarkBar parse hidden colour strings), so this drives the crop view the screen hands its photo to, and
 * the crop it hands on to SaveCropTask (getCropFilter().apply).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropStitchTest {

    static File photo(String name, int w, int h, int color) throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    static int pixel(Bitmap bitmap, float x, float y) {
        return bitmap.getPixel((int) (bitmap.getWidth() * x), (int) (bitmap.getHeight() * y));
    }

    @Test
    public void cropToARatioFlipAndRotate() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Bitmap photo = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        new Canvas(photo).drawRect(200, 0, 400, 200, blue);
        CropEditorView view = new CropEditorView(context, null);
        view.measure(1000, 1000);
        view.layout(0, 0, 1000, 1000);
        view.setBitmap(photo);
        view.setAspect(1, 1);
        AppStart.settle();
        view.flip(false);
        AppStart.settle();
        Bitmap cropped = view.getCropFilter().apply(photo.copy(Bitmap.Config.ARGB_8888, true));
        // the square middle of the photo, mirrored: blue on the left, red on the right
        assertEquals(cropped.getWidth(), cropped.getHeight());
        assertEquals(Color.BLUE, pixel(cropped, 0.1f, 0.5f));
        assertEquals(Color.RED, pixel(cropped, 0.9f, 0.5f));
        view.rotate90(true);
        AppStart.settle();
        Bitmap rotated = view.getCropFilter().apply(photo.copy(Bitmap.Config.ARGB_8888, true));
        // turned clockwise: what was on the left is now on top
        assertEquals(rotated.getWidth(), rotated.getHeight());
        assertEquals(Color.BLUE, pixel(rotated, 0.5f, 0.1f));
        assertEquals(Color.RED, pixel(rotated, 0.5f, 0.9f));
    }

    /** In the view's AnimatorSet mode the screen's flip and turn buttons hand a CropAnimationTask to runAnimation. */
    @Test
    public void theAnimatorSetModeFlipsAndTurnsWithTheCropWindow() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Bitmap photo = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        new Canvas(photo).drawRect(200, 0, 400, 200, blue);
        CropEditorView view = new CropEditorView(context, null);
        view.measure(1000, 1000);
        view.layout(0, 0, 1000, 1000);
        view.setBitmap(photo);
        view.animatorSetMode = true;
        view.runAnimation(new CropAnimationTask(view, 0), true);
        AppStart.settle();
        Bitmap flipped = view.getCropFilter().apply(photo.copy(Bitmap.Config.ARGB_8888, true));
        assertEquals(400, flipped.getWidth());
        assertEquals(Color.BLUE, pixel(flipped, 0.1f, 0.5f));
        assertEquals(Color.RED, pixel(flipped, 0.9f, 0.5f));
        view.runAnimation(new CropAnimationTask(view, 3), true);
        AppStart.settle();
        Bitmap turned = view.getCropFilter().apply(photo.copy(Bitmap.Config.ARGB_8888, true));
        // the crop window turned with the photo: tall now, and what was on the left is at the bottom
        assertEquals(200, turned.getWidth());
        assertEquals(400, turned.getHeight());
        assertEquals(Color.BLUE, pixel(turned, 0.5f, 0.9f));
        assertEquals(Color.RED, pixel(turned, 0.5f, 0.1f));
    }
}
