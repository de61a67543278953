/*
 * Checks BitmapIo's raw bitmap format and PlatformCompat's scaled loading against real files in a
 * temporary folder. A raw save must read back with the same size and pixels, while a PNG file, or
 * a save from a recycled bitmap, must give null on load. The scaling test shows how a picture is
 * fitted inside both bounds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// Issue 5 (editor results): an intermediate result saved raw reads back pixel for pixel; other files and unusable bitmaps are refused.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapIoTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void rawBitmapReadsBackTheSamePixels() {
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(2, 1, Color.RED);
        // The "cache" folder does not exist yet in the new temporary root, so the successful save
        // also shows the parent folder is created.
        String path = new File(folder.getRoot(), "cache/result.raw").getPath();

        assertTrue(BitmapIo.saveRawBitmap(bitmap, path));
        // Only pixel (2,1) is set; the other pixels keep the transparent zero of a new bitmap.
        Bitmap loaded = BitmapIo.loadBitmap(path);
        assertEquals(3, loaded.getWidth());
        assertEquals(2, loaded.getHeight());
        assertEquals(Color.RED, loaded.getPixel(2, 1));
    }

    @Test
    public void refusesOtherFilesAndRecycledBitmaps() {
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        String png = new File(folder.getRoot(), "result.png").getPath();
        assertTrue(BitmapIo.savePng(bitmap, png));
        // A valid PNG still loads as null, so loadBitmap reads only the raw format that
        // saveRawBitmap writes.
        assertNull(BitmapIo.loadBitmap(png));

        bitmap.recycle();
        // The recycled bitmap is refused and no readable file is left behind.
        assertFalse(BitmapIo.saveRawBitmap(bitmap, new File(folder.getRoot(), "gone.raw").getPath()));
        assertNull(BitmapIo.loadBitmap(new File(folder.getRoot(), "gone.raw").getPath()));
    }

    /** PlatformCompat.loadScaledBitmap keeps a nearly square 100x90 picture within 100x50 bounds: 55x50. */
    @Test
    public void aScaledPictureStaysWithinBothBounds() {
        String png = new File(folder.getRoot(), "square.png").getPath();
        assertTrue(BitmapIo.savePng(Bitmap.createBitmap(100, 90, Bitmap.Config.ARGB_8888), png));
        // The height bound is the tighter one: 50/90 is about 0.556 against 100/100, so the width
        // becomes 100 × 50/90 ≈ 55.6.
        Bitmap scaled = PlatformCompat.loadScaledBitmap(ApplicationProvider.getApplicationContext(), png, 100, 50);
        assertEquals(50, scaled.getHeight());
        // The delta of 1 allows 55 or 56, whichever way the width is rounded.
        assertEquals(55, scaled.getWidth(), 1);
    }
}
