package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import photoeditor.ai.photo.editor.photoeditorpro.AppStart;
import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageGalleryActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageSaveActivity;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.CropTopImageView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.ImageEditBottomMenu;

/**
 * Issue 5, the editor. EditImageActivity.onCreate stops at its signature check (kt:1705, in force), so these
 * tests do what onCreate does above and below it: ContentActivity's part (the presenter, attached, its layout),
 * then the first start's LoadImagesRunnable with the chosen photo, then the clicks the editor wires up.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /** A 400x200 photo, red on the left half, blue on the right. */
    static File photo() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        new Canvas(bitmap).drawRect(200, 0, 400, 200, blue);
        File file = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The editor as onCreate leaves it (ContentActivity's part: its presenter, attached and started, its layout). */
    static EditImageActivity editor(Intent intent) {
        EditImageActivity activity = Robolectric.buildActivity(EditImageActivity.class, intent).get();
        activity.presenter = activity.createPresenter();
        activity.presenter.attach(activity);
        activity.setContentView(activity.getLayoutId());
        activity.presenter.init(intent, null, null);
        return activity;
    }

    /** The editor's intent with photo() picked, as the gallery hands it on. */
    static Intent photoIntent() throws Exception {
        File file = photo();
        ArrayList<GalleryItem> items = new ArrayList<>();
        items.add(new GalleryItem(Uri.fromFile(file), file.getPath(), 0));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), EditImageActivity.class);
        intent.putParcelableArrayListExtra(StringDecoder.decode("", ""), items);
        return intent;
    }

    /** The editor with photo() loaded as the first start loads it, up to the photo layer's hidden colour. */
    static EditImageActivity editorWithPhoto() throws Exception {
        EditImageActivity editor = editor(photoIntent());
        try {
            new LoadImagesRunnable(editor, false, false, false).run();
        } catch (StringIndexOutOfBoundsException e) {
            // the photo layer's hidden colour (loadingThePhotoStopsAtTheLayersHiddenColour); the editor's page is there
        }
        return editor;
    }

    static View button(Context context, int id) {
        View view = new View(context);
        view.setId(id);
        return view;
    }

    /**
     * Job 1 (a photo action changes the photo) stops where the picked photo becomes the page's layer: the first start
     * (LoadImagesRunnable) has the presenter size the page and start its ImageLoadTask, whose PhotoMaskView parses its
     * background colour from a hidden string (PhotoMaskView.java:144), so no photo layer exists to flip.
     */
    @Test
    public void loadingThePhotoStopsAtTheLayersHiddenColour() throws Exception {
        EditImageActivity activity = editor(photoIntent());
        try {
            new LoadImagesRunnable(activity, false, false, false).run();
            fail();
        } catch (StringIndexOutOfBoundsException e) {
            boolean inLayer = false;
            for (StackTraceElement frame : e.getStackTrace()) {
                inLayer |= frame.getClassName().equals(PhotoMaskView.class.getName()) && frame.getMethodName().equals("<init>");
            }
            assertTrue(inLayer);
        }
        // the presenter sized the page for the photo before its layer was made
        assertNotNull(EditorUtils.currentPage());
        assertTrue(EditorUtils.currentPage().baseWidth > 0);
    }

    /** Job 2: the editor's undo (R.id.hu) and redo (R.id.gw) buttons step through the edits the editor recorded. */
    @Test
    public void undoAndRedoStepThroughTheHistory() {
        EditImageActivity activity = editor(new Intent());
        Session history = Session.getInstance();
        history.clearHistory();
        // a text moved (EditImageActivity) and items put back by a tool (PhotoToolbarFragment)
        TextStateAction moved = new TextStateAction(1);
        history.addAction(moved);
        ItemsEvent restored = new ItemsEvent(new ItemList(new ArrayList<>()), true);
        history.post(restored);
        EditToolClickListener undoRedo = new EditToolClickListener((EditImageFragment) activity.presenter, 0);
        undoRedo.onClick(button(activity, R.id.hu));
        undoRedo.onClick(button(activity, R.id.hu));
        assertTrue(history.undoStack.isEmpty());
        assertEquals(moved, history.redoStack.peek());
        undoRedo.onClick(button(activity, R.id.gw));
        assertEquals(moved, history.undoStack.peek());
        assertEquals(restored, history.redoStack.peek());
        undoRedo.onClick(button(activity, R.id.hu));
        assertTrue(history.undoStack.isEmpty());
        assertEquals(2, history.redoStack.size());
    }

    /** Job 2 on a collage page: undo puts back the photos it had before the last change, redo the changed ones. */
    @Test
    public void collageUndoPutsBackThePhotosBeforeTheChange() {
        MultiLayerEditor page = new MultiLayerEditor();
        ArrayList<String> before = new ArrayList<>();
        before.add("a.jpg");
        ArrayList<String> after = new ArrayList<>();
        after.add("b.jpg");
        page.pushUndo(before);
        page.setTags(after);
        page.pushUndo(after);
        assertTrue(page.undo());
        assertEquals(before, page.layerTags);
        assertTrue(page.redo());
        assertEquals(after, page.layerTags);
    }

    /** A copied item keeps its own pending edit: resetting the copy leaves the original's offset and state. */
    @Test
    public void resettingACopyLeavesTheOriginal() throws Exception {
        MultiLayerEditor item = new MultiLayerEditor();
        item.translation[0] = 5.0F;
        item.prefs.putInt("mode", 2);
        EditItem copy = item.clone();
        copy.resetEdits(false);
        assertEquals(5.0F, item.translation[0], 0.0F);
        assertEquals(2, item.prefs.getInt("mode"));
    }

    /**
     * Job 3 / saving with no change: the editor's save (SaveCallback, kind 1) opens the result page, which saves the
     * page (PhotoSaveManager.startSave); with no page changed the code writes nothing and reports 263 (saved before).
     */
    @Test
    public void savingWithNoChangeWritesNothing() {
        EditImageActivity editor = editor(new Intent());
        new SaveCallback(1, editor, false).run();
        Intent started = Shadows.shadowOf(editor).getNextStartedActivity();
        assertEquals(ImageSaveActivity.class.getName(), started.getComponent().getClassName());
        ImageSaveActivity page = Robolectric.buildActivity(ImageSaveActivity.class, started).setup().get();
        AppStart.settle();
        assertNotNull(page.savedPath);
        assertFalse(new File(page.savedPath).exists());
        assertEquals(100, ((ProgressBar) page.findViewById(R.id.image_save_progress)).getProgress());
    }

    /**
     * Job 4: going back (the editor's back key) asks first: onBackPressed goes to onBackClick, which shows
     * ExitConfirmDialogFragment (kt:1101; the editor is in single mode only after a collage was cut to one photo).
     * Showing it needs the FragmentManager host that ComponentActivity.onCreate attaches, which this editor never
     * got (its onCreate stops at the signature check). The dialog itself halts too, in any host: its
     * onViewCreated (ExitConfirmDialogFragment.kt:126) runs the same kind of signature check.
     */
    @Test
    public void leavingAsksFirst() {
        EditImageActivity editor = editor(new Intent());
        editor.setUndoManager(Session.getInstance()); // as onCreate sets it below the check
        Session.getInstance().addAction(new TextStateAction(1));
        try {
            editor.onBackPressed();
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().contains("not been attached to a host"));
            assertEquals("show", e.getStackTrace()[3].getMethodName());
            assertEquals("onBackClick", e.getStackTrace()[4].getMethodName());
        }
        assertFalse(editor.isFinishing());
    }

    /**
     * The collage menu (R.id.jh, over the bottom menu): its enhance tool (R.id.g2, wired to EditToolClickListener
     * kind 1 below the check) opens its page and closes the menu with the step it posts (ActivityRunnable kind 3).
     */
    @Test
    public void aCollageToolClosesTheCollageMenu() throws Exception {
        EditImageActivity editor = editorWithPhoto();
        HomeEntryRoutingTest.attachFragmentHost(editor);
        editor.getWindowManager().addView(editor.getWindow().getDecorView(), editor.getWindow().getAttributes());
        // the menus as onCreate finds them above its check
        editor.setCollageMenuLayout(editor.findViewById(R.id.jh));
        editor.bottomMenu = editor.findViewById(R.id.edit_tools_menu);
        editor.showCollageMenu();
        View collageMenu = editor.findViewById(R.id.jh);
        assertEquals(View.VISIBLE, collageMenu.getVisibility());
        new EditToolClickListener((EditImageFragment) editor.presenter, 1).onClick(editor.findViewById(R.id.g2));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, collageMenu.getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.edit_tools_menu).getVisibility());
    }

    /**
     * Job 5: a tool tapped in the editor's bottom menu (ImageEditBottomMenu) reaches the editor as its menu event,
     * which opens the tool (EditImageResultHandler kind 1, as onCreate registers it below the check): the menu's add
     * tool (action 10) opens the gallery for one more photo.
     */
    @Test
    public void aToolTappedInTheMenuOpensIt() throws Exception {
        EditImageActivity activity = editorWithPhoto();
        EditImageResultHandler opener = new EditImageResultHandler(activity, 1);
        EventBus2.bus.of(MenuStateEvent.class).observeForever(opener);
        try {
            ImageEditBottomMenu menu = activity.findViewById(R.id.edit_tools_menu);
            // the menu opens on its first tab with that tab's tools listed
            menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
            menu.layout(0, 0, menu.getMeasuredWidth(), menu.getMeasuredHeight());
            int add = -1;
            for (int i = 0; i < menu.adapter.getItemCount(); i++) {
                if (((ListItem2) menu.adapter.getItem(i)).columnIndex == 10) {
                    add = i;
                }
            }
            menu.recyclerView.scrollToPosition(add);
            AppStart.settle();
            menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
            menu.layout(0, 0, menu.getMeasuredWidth(), menu.getMeasuredHeight());
            menu.recyclerView.findViewHolderForAdapterPosition(add).itemView.performClick();
        } finally {
            EventBus2.bus.of(MenuStateEvent.class).removeObserver(opener);
        }
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageGalleryActivity.class.getName(), started.getComponent().getClassName());
    }

    /** A tool cell's picture (CropTopImageView) laid out before its image is set; the image then fills its width. */
    @Test
    public void aToolPictureIsLaidOutBeforeItsImage() {
        CropTopImageView picture = new CropTopImageView(ApplicationProvider.getApplicationContext(), null);
        picture.layout(0, 0, 100, 50);
        picture.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        picture.layout(0, 0, 100, 50);
        float[] values = new float[9];
        picture.getImageMatrix().getValues(values);
        assertEquals(0.5F, values[0], 0.0F);
    }

    /** A photo item (BaseImageEditor) with photo() loaded into a 200x200 view, as a layer loads its picture. */
    static BaseImageEditor loadedPhoto() throws Exception {
        ImageRenderer photo = new ImageRenderer();
        photo.viewWidth = 200;
        photo.viewHeight = 200;
        assertTrue(photo.decodeImage(Uri.fromFile(photo()), 200, 200));
        return photo;
    }

    /** A picture background (tiled, mode 16) reads its stored file uri: the picture is loaded and the mode kept. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTiledBackgroundLoadsItsPictureUri() throws Exception {
        ImageRenderer background = new ImageRenderer();
        background.mode = 16;
        background.uri = Uri.fromFile(photo());
        background.loadSourceBitmap();
        assertEquals(16, background.mode);
        assertEquals(400, background.previewBitmap.getWidth());
    }

    /** The gallery keeps a small copy of the photo being edited (saveThumbnail); its 400x200 photo at 256x128, under the size limit, keeps full JPEG quality. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theEditedPhotosThumbnailKeepsFullQuality() throws Exception {
        BaseImageEditor photo = loadedPhoto();
        Context context = ApplicationProvider.getApplicationContext();
        new ImageFreeGalleryFragment().saveThumbnail(context, photo);
        java.io.ByteArrayOutputStream full = new java.io.ByteArrayOutputStream();
        Bitmap.createScaledBitmap(photo.getCurrentBitmap(), 256, 128, true).compress(Bitmap.CompressFormat.JPEG, 100, full);
        assertEquals(full.size(), new File(context.getCacheDir(), "thumbnails/" + UriUtils.getFileName(photo.sourcePath)).length());
    }

    /** A loaded photo is fitted into its view (computeFitMatrix): the 400x200 photo is drawn 200x100, centred. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLoadedPhotoIsFittedInItsView() throws Exception {
        BaseImageEditor photo = loadedPhoto();
        float[] corners = {0, 0, 400, 200};
        photo.matrix.mapPoints(corners);
        assertEquals(0, corners[0], 0.5F);
        assertEquals(50, corners[1], 0.5F);
        assertEquals(200, corners[2], 0.5F);
        assertEquals(150, corners[3], 0.5F);
    }

    /** The photo's zoom (what the transform page's zoom buttons go by) stays its scale when it is moved. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aMovedPhotoKeepsItsZoom() throws Exception {
        BaseImageEditor photo = loadedPhoto();
        photo.translate(30, 10);
        assertEquals(0.5F, photo.getZoomScale(), 0.01F);
    }

    /** The crop frame started on the photo (EditorUtils.startCrop) is gone once the crop is cancelled. */
    @Test
    public void cancellingTheCropHidesItsFrame() {
        EditorManager editor = EditorManager.getInstance();
        editor.singleMode = true;
        try {
            EditorUtils.startCrop(new Rect(0, 0, 200, 200), 400, 200);
            assertTrue(EditorUtils.isCropActive());
            EditorUtils.cancelCrop();
            assertFalse(EditorUtils.isCropActive());
        } finally {
            EditorUtils.clearSession();
        }
    }
}
