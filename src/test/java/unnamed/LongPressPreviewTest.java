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
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import photoeditor.ai.photo.editor.photoeditorpro.AppStart;
import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.BaseActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.ui.GalleryMultiSelectGroupView;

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

    /**
     * The context the gallery's group view is made in: it asks for its inflater, and DisplayFlags for the window
     * manager, under one hidden name (""); the service asked for is the one the caller casts to.
     */
    static Context inflating(Context base) {
        return new ContextThemeWrapper(base, R.style.AppTheme) {
            @Override public Object getSystemService(String name) {
                if (!name.isEmpty()) {
                    return super.getSystemService(name);
                }
                boolean display = new Throwable().getStackTrace()[1].getClassName().equals(DisplayFlags.class.getName());
                return super.getSystemService(display ? Context.WINDOW_SERVICE : Context.LAYOUT_INFLATER_SERVICE);
            }
        };
    }

    static void touch(View view, int action, float x, float y, long downTime) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    // The picker's grid (GalleryMultiSelectGroupView) with GalleryFragment as its listener, as onViewCreated sets it:
    // a finger held on a photo's cell opens the long-press preview of that photo; lifting it closes the preview, and
    // the lift picks nothing.
    @Test
    public void fingerHeldOnAPhotoCellShowsItAndLiftingClosesIt() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        File png = new File(context.getCacheDir(), "grid.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        GalleryItem photo = new GalleryItem(Uri.fromFile(png), png.getPath(), 0);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        GalleryFragment gallery = new GalleryFragment();
        gallery.host = host;
        GalleryMultiSelectGroupView groupView = new GalleryMultiSelectGroupView(inflating(host), null);
        groupView.setOrientation(LinearLayout.VERTICAL);
        ((FrameLayout) host.findViewById(R.id.pa)).addView(groupView);
        ArrayList<GalleryItem> photos = new ArrayList<>();
        photos.add(photo);
        ArrayList<MediaFolder> folders = new ArrayList<>();
        folders.add(new MediaFolder("Camera", photos));
        groupView.updateFolders(folders);
        AppStart.settle();
        // the gallery listens once its folder is shown (its onFolderChanged needs the attached page)
        groupView.setOnSelectedImageChangedListener(gallery);

        RecyclerView grid = groupView.getGridViewByFolder().get("Camera");
        GalleryMultiCheckAdapter adapter = (GalleryMultiCheckAdapter) grid.getAdapter();
        int position = 0;
        while (adapter.getItem(position).itemType != 0) {
            position++;
        }
        View cell = grid.findViewHolderForAdapterPosition(position).itemView;
        int[] cellAt = new int[2];
        int[] viewAt = new int[2];
        cell.getLocationOnScreen(cellAt);
        groupView.getLocationOnScreen(viewAt);
        float x = cellAt[0] - viewAt[0] + cell.getWidth() / 2f;
        float y = cellAt[1] - viewAt[1] + cell.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(groupView, MotionEvent.ACTION_DOWN, x, y, down);
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100L, TimeUnit.MILLISECONDS);
        AppStart.settle();
        LongPressPreviewFragment preview = (LongPressPreviewFragment) Navigator2.findFragment(host, LongPressPreviewFragment.class);
        assertNotNull(preview);
        assertEquals(photo.uri, preview.item.uri);
        assertSame(host.findViewById(R.id.pi), preview.requireView().getParent());

        touch(groupView, MotionEvent.ACTION_UP, x, y, down);
        AppStart.settle();
        assertNull(Navigator2.findFragment(host, LongPressPreviewFragment.class));
        assertTrue(groupView.getSelectedInfos().isEmpty());
    }

    // A folder of four photos: with the camera cell ahead of them the grid has two rows, and its height holds both.
    @Test
    public void aFolderOfFourPhotosTakesTwoRowsOfTheGrid() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        GalleryMultiSelectGroupView groupView = new GalleryMultiSelectGroupView(inflating(host), null);
        groupView.setOrientation(LinearLayout.VERTICAL);
        ((FrameLayout) host.findViewById(R.id.pa)).addView(groupView);
        ArrayList<GalleryItem> photos = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            photos.add(GalleryPickTest.item("/p/" + i + ".jpg"));
        }
        ArrayList<MediaFolder> folders = new ArrayList<>();
        folders.add(new MediaFolder("Camera", photos));
        groupView.updateFolders(folders);
        AppStart.settle();
        int gap = ViewUtils2.dpToPx(host, 4f);
        int cell = (ViewUtils2.getScreenWidth(host) - gap * 3) / 4;
        assertEquals(2 * cell + 3 * gap, groupView.getDesiredHeight());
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
    // and release handlers (openLongPressPreview / dismissPreviewFragment, what the grid's long press and lift call).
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
