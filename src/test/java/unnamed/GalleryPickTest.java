package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.ui.GalleryMultiSelectGroupView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.ImageFreeEditViewGroup;

/** Issue 4: the gallery, below GalleryFragment.onViewCreated's signature check (it stays in force). */
@RunWith(RobolectricTestRunner.class)
public class GalleryPickTest {

    /** The phone's media store: a table of the images the test writes, queried as the device queries it. */
    public static class MediaStoreStandIn extends ContentProvider {
        static String[] lastProjection;
        SQLiteDatabase db;

        @Override public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, bucket_display_name TEXT, date_added INTEGER)");
            return true;
        }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            lastProjection = projection;
            return db.query("images", projection, selection, args, null, null, order);
        }
        @Override public Uri insert(Uri uri, ContentValues values) {
            return Uri.withAppendedPath(uri, String.valueOf(db.insert("images", null, values)));
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    static void addImage(Context context, String bucket, String name) throws Exception {
        File dir = new File(context.getExternalFilesDir(null), bucket);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        ContentValues v = new ContentValues();
        v.put(MediaStore.Images.Media.DATA, file.getPath());
        v.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, bucket);
        v.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
    }

    // Job "sees photos of two folders". SharedViewModel.mediaLoader (PickerRepository) can't be made: its face
    // album database is named by a hidden string (FaceAlbumRepository.java:42 StringFog.decrypt("","")) and Room
    // refuses an empty name. Below it, the folder cache (Direction.loadFolders, what PickerRepository.load runs)
    // queries the media store; the query's five columns, selection, sort order and the column names it reads are
    // hidden (Direction.java:104-116 Strings.decode("","")), so the store answers no column and no folder comes.
    @Test
    public void folderLoadQueriesTheMediaStore() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        addImage(context, "Camera", "a.jpg");
        addImage(context, "Camera", "b.jpg");
        addImage(context, "Screenshots", "c.jpg");
        assertThrows(IllegalArgumentException.class, () -> new SharedViewModel().getMediaLoader());
        List<?> folders = new Direction().loadFolders();
        assertNotNull(MediaStoreStandIn.lastProjection);
        assertEquals(5, MediaStoreStandIn.lastProjection.length);
        assertEquals(0, folders.size());
    }

    static GalleryItem item(String path) {
        GalleryItem item = new GalleryItem(Uri.fromFile(new File(path)), path, 0);
        return item;
    }

    // Job "pick one / several, the caller receives them": the group view that shows the folders and takes the
    // taps can't be made: its constructor asks getSystemService for a hidden name (GalleryMultiSelectGroupView.kt:119
    // StringDecoder.decode("","") as LayoutInflater). Below it, the picked photos go back to the caller through
    // BaseGalleryPresenter.open (what onSingleSelect and onConfirmSelection call).
    @Test
    public void pickedPhotosGoBackToTheCaller() {
        AppCompatActivity plain = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        plain.setTheme(R.style.AppTheme);
        NullPointerException stop = assertThrows(NullPointerException.class, () -> new GalleryMultiSelectGroupView(plain, null));
        assertTrue(stop.getMessage().contains("LayoutInflater"));

        Activity gallery = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowActivity shadow = Shadows.shadowOf(gallery);
        shadow.setCallingActivity(new ComponentName("caller", "Caller"));
        assertTrue(BaseGalleryPresenter.openEditor(gallery, item("/p/a.jpg"), 9, false));
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(gallery.isFinishing());
        // the picked list and the mode share the hidden key (""): the list, put last, is what the callers'
        // getParcelableArrayListExtra("") (ImageStitchActivity 16657, EditImageActivity 10) read
        assertEquals("/p/a.jpg", ((GalleryItem) shadow.getResultIntent().getParcelableArrayListExtra("").get(0)).path);

        Activity gallery2 = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowActivity shadow2 = Shadows.shadowOf(gallery2);
        shadow2.setCallingActivity(new ComponentName("caller", "Caller"));
        ArrayList<GalleryItem> two = new ArrayList<>();
        two.add(item("/p/a.jpg"));
        two.add(item("/p/b.jpg"));
        assertTrue(BaseGalleryPresenter.openEditorForList(gallery2, two, 16, gallery2.getIntent(), false));
        assertEquals(Activity.RESULT_OK, shadow2.getResultCode());
        assertTrue(gallery2.isFinishing());
        assertEquals(2, shadow2.getResultIntent().getParcelableArrayListExtra("").size());
    }

    // One photo picked in the external picker (request 6) with multi-select off: the result has a data uri and no
    // clip data; GalleryFragment.onActivityResult hands that photo to the caller.
    @Test
    public void oneExternallyPickedPhotoGoesBackToTheCaller() {
        LongPressPreviewTest.Host host = Robolectric.buildActivity(LongPressPreviewTest.Host.class).setup().get();
        ShadowActivity shadow = Shadows.shadowOf(host);
        shadow.setCallingActivity(new ComponentName("caller", "Caller"));
        GalleryFragment gallery = new GalleryFragment();
        gallery.host = host;
        gallery.presenter = new GalleryPresenter();
        gallery.presenter.attachView(gallery);
        AppState.mode = 0;
        gallery.onActivityResult(6, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("/p/one.jpg"))));
        assertTrue(host.isFinishing());
        assertEquals("/p/one.jpg", ((GalleryItem) shadow.getResultIntent().getParcelableArrayListExtra("").get(0)).path);
    }

    // Refusal: confirming with nothing picked. GalleryFragment.onConfirmSelection reads galleryView (the group
    // view above, never made) before its own check; the presenter's decision below it refuses an empty pick.
    @Test
    public void confirmingNothingIsRefused() {
        Activity gallery = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowActivity shadow = Shadows.shadowOf(gallery);
        shadow.setCallingActivity(new ComponentName("caller", "Caller"));
        assertFalse(BaseGalleryPresenter.openEditorForList(gallery, new ArrayList<>(), 16, gallery.getIntent(), false));
        assertFalse(gallery.isFinishing());
        assertNull(shadow.getResultIntent());
        assertNull(Shadows.shadowOf(gallery).getNextStartedActivity());
    }

    // The collage's photo panel (ImageFreeEditViewGroup) collapsing back to rest pads its photo list above the
    // bottom panel again, after the zero padding it had while expanded.
    @Test
    public void thePanelBackAtRestPadsItsPhotoList() {
        Context context = LongPressPreviewTest.inflating(ApplicationProvider.getApplicationContext());
        ImageFreeEditViewGroup panel = new ImageFreeEditViewGroup(context, null);
        panel.multiSelectView = new GalleryMultiSelectGroupView(context, null);
        panel.recyclerView = new RecyclerView(context);
        panel.setMiddleLayout(new View(context));
        panel.setBottomLayoutParent(new View(context));
        panel.containerHeight = 2000;
        panel.targetPosition = 300.0f;
        panel.updateRecyclerPadding();
        panel.targetPosition = 0.0f;
        panel.updateRecyclerPadding();
        assertEquals(2000 - panel.collapseMargin - panel.statusBarHeight, panel.recyclerView.getPaddingBottom());
    }

    /** A host whose read grant the system refuses. */
    public static class RefusingHost extends HostActivity {
        @Override public void grantUriPermission(String toPackage, Uri uri, int modeFlags) {
            throw new SecurityException("refused");
        }
    }

    // The camera's photo (request 1) whose read grant is refused: the photo taken stays on the phone and no
    // picture is handed to the page (ConfigProvider.handleActivityResult, UriGrantTask).
    @Test
    public void aRefusedCameraGrantKeepsThePhotoTaken() throws Exception {
        File photo = File.createTempFile("camera", ".jpg");
        AtomicReference<Object> taken = new AtomicReference<>();
        new ConfigProvider(0).handleActivityResult(1, taken, Robolectric.buildActivity(RefusingHost.class).get(),
                Activity.RESULT_OK, Uri.fromFile(photo), null);
        assertTrue(photo.exists());
        assertNull(taken.get());
    }
}
