package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import photoeditor.ai.photo.editor.photoeditorpro.AppStart;
import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.BaseActivity;

/** Issue 4: the long-press preview of the gallery, opened and closed by GalleryFragment in a plain host. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LongPressPreviewTest {

    /** A plain screen with the gallery's containers (R.id.pa, R.id.pi of activity_image_gallery). */
    public static class Host extends BaseActivity {
        @Override public String getTAG() { return "host"; }

        @Override public void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout root = new FrameLayout(this);
            for (int id : new int[] {R.id.pa, R.id.pi}) {
                FrameLayout container = new FrameLayout(this);
                container.setId(id);
                root.addView(container);
            }
            setContentView(root);
        }

        /** The notch the screen was last told (BaseActivity's own answer only logs it). */
        public NotchInfo notch;

        @Override public void onResult(NotchInfo notchInfo) {
            super.onResult(notchInfo);
            notch = notchInfo;
        }
    }

    // A page asks the notch manager for the notch (as BaseOverlayFragment.onStart does: manager.show). From Android 9
    // the window's cutout is read once it is laid out (ActionRunnable kind 14) and DataHolder.deliverResult hands the
    // notch to the page and to its screen (no cutout here: no notch).
    @Test
    public void notchGoesToTheAskingPageAndItsScreen() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        AppStart.settle();
        host.notch = null;
        NotchInfo[] told = new NotchInfo[1];
        DialogShowHelper.INSTANCE.show(host, info -> told[0] = info);
        AppStart.settle();
        assertNotNull(told[0]);
        assertSame(told[0], host.notch);
        assertFalse(told[0].hasNotch);
    }

    // GalleryFragment itself can't attach (its layout's GalleryMultiSelectGroupView asks for a hidden service name,
    // then onViewCreated's signature check): the test gives it the host that onAttach would, and calls its long-press
    // and release handlers (GalleryPickView.openLongPressPreview / dismissPreviewFragment; no class in the tree calls them).
    @Test
    public void longPressedPhotoIsShownAndReleaseClosesIt() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        File png = new File(context.getCacheDir(), "held.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        GalleryItem held = new GalleryItem(Uri.fromFile(png), png.getPath(), 0);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        GalleryFragment gallery = new GalleryFragment();
        gallery.host = host;

        assertTrue(gallery.openLongPressPreview(held, new int[] {12, 34}));
        AppStart.settle();
        LongPressPreviewFragment preview = (LongPressPreviewFragment) Navigator2.findFragment(host, LongPressPreviewFragment.class);
        assertSame(host.findViewById(R.id.pi), preview.requireView().getParent());
        assertEquals(held.uri, preview.item.uri);
        assertEquals(0, preview.pressX);   // x, y and the item share the hidden key "": the item, put last, wins
        assertFalse(gallery.openLongPressPreview(held, new int[] {12, 34}));   // one preview at a time
        Drawable shown = null;
        for (int i = 0; i < 50 && shown == null; i++) {
            Thread.sleep(50);
            AppStart.settle();
            shown = preview.imageView.getDrawable();
        }
        assertNotNull(shown);
        Bitmap loaded = ((BitmapDrawable) shown.getCurrent()).getBitmap();
        assertEquals(loaded.getWidth() * 3, loaded.getHeight() * 4);   // the 40x30 photo, fitted to the view
        assertEquals(Color.RED, loaded.getPixel(loaded.getWidth() / 2, loaded.getHeight() / 2));

        gallery.dismissPreviewFragment();
        AppStart.settle();
        assertNull(Navigator2.findFragment(host, LongPressPreviewFragment.class));
        assertEquals(0, ((FrameLayout) host.findViewById(R.id.pi)).getChildCount());
    }

    // A tap on a cell's preview button: GalleryFragment.onPreview puts the item, its position and the folder in
    // one bundle under the same hidden key (GalleryFragment.kt:316-319 StringCodec.decode("","")) and replaces the
    // gallery in R.id.pa with ImagePreviewFragment (back stack). onPreview itself needs the attached gallery
    // (activityViewModels, galleryView); the test hosts the preview with that bundle.
    @Test
    public void fullPreviewGetsNoItemAndBackClosesIt() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putParcelable(StringCodec.decode("", ""), new GalleryItem(Uri.fromFile(new File("/p/a.png")), "/p/a.png", 0));
        bundle.putInt(StringCodec.decode("", ""), 3);
        ImagePreviewFragment preview = new ImagePreviewFragment();
        preview.setArguments(bundle);
        host.getSupportFragmentManager().beginTransaction().setReorderingAllowed(true)
                .replace(R.id.pa, preview, ImagePreviewFragment.class.getName()).addToBackStack(null).commitAllowingStateLoss();
        AppStart.settle();
        assertTrue(preview.isResumed());
        assertNull(preview.item);   // the position, put after it under "", took the item's place
        assertNull(preview.imageView.getDrawable());

        preview.requireView().findViewById(R.id.image_preview_back).performClick();
        AppStart.settle();
        assertFalse(preview.isAdded());
        assertEquals(0, host.getSupportFragmentManager().getBackStackEntryCount());
    }
}
