package photoeditor.ai.photo.editor.photoeditorpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

import photoeditor.ai.photo.editor.photoeditorpro.AppStart;
import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ui.expand.ExpandImageView;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.crop.CropEditorView;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.ItemView;
import unnamed.ActionCallback;
import unnamed.AppState;
import unnamed.CropAnimationTask;
import unnamed.BitmapIo;
import unnamed.EditorHolder;
import unnamed.EditorManager;
import unnamed.GalleryItem;
import unnamed.ImageFreePresenter;
import unnamed.ImageFreeTask;
import unnamed.ImagePageLoader;
import unnamed.MultiLayerEditor;
import unnamed.SelectionEvent;
import unnamed.ProgressCallback;
import unnamed.StickerLayer2;
import unnamed.Strings;
import unnamed.TemplateInfo;

/**
 * Crop to a ratio, rotate and flip. The crop screen's layout does not inflate here (its PercentageSeekBar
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

    /** A 400x200 photo, red on the left half, blue on the right. */
    static Bitmap redBluePhoto() {
        Bitmap photo = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        new Canvas(photo).drawRect(200, 0, 400, 200, blue);
        return photo;
    }

    /** The crop view laid out on a 1000x1000 screen with the photo. */
    static CropEditorView cropView(Bitmap photo) {
        CropEditorView view = new CropEditorView(ApplicationProvider.getApplicationContext(), null);
        view.measure(1000, 1000);
        view.layout(0, 0, 1000, 1000);
        view.setBitmap(photo);
        return view;
    }

    @Test
    public void cropToARatioFlipAndRotate() throws Exception {
        Bitmap photo = redBluePhoto();
        CropEditorView view = cropView(photo);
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
        Bitmap photo = redBluePhoto();
        CropEditorView view = cropView(photo);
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

    /**
     * The screen's load (showLoading: UiRunnable kind 0 decodes the photo, TaskRunnable3 kind 22 hands it on) puts
     * the photo in the crop view, so the crop the save hands on is taken from it. The screen is not created (its
     * layout parses hidden colours): the test gives it its crop view and the photo's address, as onCreate does.
     * The photo is in the app's raw form: the hidden suffix that picks the raw reader reads "" here. Legacy graphics:
     * the screen's class sets up AppConstants (whose STORAGE_ROOT BackgroundTest reads), not in the native sandbox.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void theLoadedPhotoReachesTheCropView() throws Exception {
        Bitmap photo = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        CropImageActivity screen = loadedScreen(photo);

        assertSame(screen.sourceBitmap, screen.cropEditorView.bitmap);
        Bitmap cropped = screen.cropEditorView.getCropFilter().apply(photo.copy(Bitmap.Config.ARGB_8888, true));
        assertEquals(400, cropped.getWidth()); // the whole photo until a ratio is chosen
        assertEquals(200, cropped.getHeight());
    }

    /**
     * In the AI flow the save button opens the unlock page with the save's request; once the item is unlocked the
     * page posts SelectionEvent and the screen's observer (set up by onCreate, handed the event here) saves: the
     * cropped photo goes back to the editor. Legacy graphics: as above.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void theUnlockedSaveReturnsThePhotoToTheEditor() throws Exception {
        CropImageActivity screen = loadedScreen(redBluePhoto());
        new ActionCallback(screen, 0).invoke(new SelectionEvent());
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent editor = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), editor.getComponent().getClassName());
    }

    /** In the free collage (mode 16) the saved crop goes to the selected layer's picture record as it was chosen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void theFreeCollageLayerKeepsTheSavedCrop() {
        CropImageActivity screen = Robolectric.buildActivity(CropImageActivity.class).get();
        StickerLayer2 layer = new StickerLayer2();
        layer.listener = new TemplateInfo();
        EditorManager.getInstance().selectItem(layer);
        ProgressCallback crop = new ProgressCallback();
        crop.cropRect.set(10, 20, 110, 220);
        AppState.mode = 16;
        try {
            screen.returnResult(crop, null);
        } finally {
            AppState.mode = 0;
            EditorManager.getInstance().clearSelection();
        }
        assertEquals(crop.cropRect, layer.listener.cropFilter.cropRect);
    }

    /**
     * Expand mode's zoom bar (100 to 200 %): the original-ratio tab (updateRatioUi) shows the photo at the page's
     * 0.75 with no apply button, as resetToDefault pairs 0.75 with the bar's 150; the bar's values then scale the
     * photo in the frame, and the apply button shows above 100. The bar parses hidden colours, so the test hands
     * its listener (set by onCreate in crop mode) the values PercentageSeekBar.setCurrentValue hands it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void theZoomBarScalesThePhotoInTheExpandFrame() {
        CropImageActivity screen = Robolectric.buildActivity(CropImageActivity.class).get();
        screen.expandView = new ExpandImageView(screen, null);
        int size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        screen.expandView.measure(size, size);
        screen.expandView.layout(0, 0, 1000, 1000);
        screen.applyButton = new View(screen);
        Bitmap photo = redBluePhoto();
        screen.expandView.bitmapOrg = photo;
        screen.updateRatioUi(photo);
        assertEquals(0.75F, screen.expandView.getMProportionScale(), 0.0F);
        assertEquals(View.GONE, screen.applyButton.getVisibility());
        // the frame is 500 x 250 (ExpandViewModel.FRAME_SIZE, the photo's ratio), the photo fills it at 1.0
        assertEquals(375F, screen.expandView.getProportionalImageRectF().width(), 0.5F);

        ActionCallback bar = new ActionCallback(screen, 2);
        bar.invoke(200);
        assertEquals(0.5F, screen.expandView.getMProportionScale(), 0.0F);
        assertEquals(250F, screen.expandView.getProportionalImageRectF().width(), 0.5F);
        assertEquals(View.VISIBLE, screen.applyButton.getVisibility());
        bar.invoke(150);
        assertEquals(0.75F, screen.expandView.getMProportionScale(), 0.0F);
        bar.invoke(100);
        assertEquals(1.0F, screen.expandView.getMProportionScale(), 0.0F);
        assertEquals(View.GONE, screen.applyButton.getVisibility());
    }

    /**
     * The saved collage holds its background: the canvas fitter sizes the page (CanvasFitter: setCanvasWidth /
     * setCanvasHeight), and the save (MultiLayerEditor.renderLayers) gives the background its colour and draws it into
     * the saved picture, larger than the page on screen, before the photos. The photos (PhotoMaskView) cannot be made
     * here (their hidden colour), so the test draws the background as renderLayers does.
     */
    @Test
    public void theSavedCollageHoldsItsBackground() {
        MultiLayerEditor page = new MultiLayerEditor();
        page.setCanvasWidth(300);
        page.setCanvasHeight(200);
        Bitmap saved = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        page.backgroundLayer.applyBackgroundColor(Color.GREEN);
        page.backgroundLayer.drawToBitmap(saved);
        assertEquals(Color.GREEN, pixel(saved, 0.1f, 0.1f));
        assertEquals(Color.GREEN, pixel(saved, 0.95f, 0.95f));
    }

    /**
     * The collage's save: when the shared pictures give no address for it, the collage is not marked saved and the
     * screen stays. Legacy graphics: as above.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void aCollageTheSharedPicturesRefuseStaysUnsaved() {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) { return null; }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String where, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
        });
        ImageFreeActivity screen = Robolectric.buildActivity(ImageFreeActivity.class).get();
        ImageFreePresenter presenter = new ImageFreePresenter(screen);
        screen.presenter = presenter;
        presenter.editState.changed = true;
        screen.itemView = new ItemView(screen);
        screen.itemView.layout(0, 0, 100, 100);
        screen.startSave();
        assertFalse(screen.isFinishing());
        assertTrue(presenter.editState.changed);
    }

    /** The screen with its crop view and the photo loaded (showLoading), as onCreate sets it up. */
    static CropImageActivity loadedScreen(Bitmap photo) throws Exception {
        CropImageActivity screen = Robolectric.buildActivity(CropImageActivity.class).get();
        File file = new File(screen.getCacheDir(), "crop_source");
        BitmapIo.saveRawBitmap(photo, file.getPath());
        screen.cropEditorView = new CropEditorView(screen, null);
        screen.cropEditorView.measure(1000, 1000);
        screen.cropEditorView.layout(0, 0, 1000, 1000);
        screen.imageUri = Uri.fromFile(file);

        screen.showLoading();
        for (int i = 0; i < 100 && screen.cropEditorView.bitmap == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AppStart.settle();
        return screen;
    }

    /**
     * Free collage: the photos the gallery hands on become the pages. onCreate stops where it asks getSystemService
     * for a hidden name; the task it posts below that (ImageFreeTask kind 1) sets up the loader: it makes one template
     * a photo, sets up the collage's background editor, builds one page (StickerLayer2) a template and adds it to the session; the
     * screen's next loader (ImageFreeActivity.collectTemplates), its adjust page and its save read the pages back as
     * the session's layers. Legacy graphics: as above.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void theFreeCollagesPagesAreTheLayersItsScreenReads() throws Exception {
        ArrayList<GalleryItem> photos = new ArrayList<>();
        for (String name : new String[]{"free_a", "free_b"}) {
            File file = photo(name, 300, 200, Color.RED);
            photos.add(new GalleryItem(Uri.fromFile(file), file.getPath(), 0));
        }
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ImageFreeActivity.class);
        intent.putParcelableArrayListExtra(Strings.decode("", ""), photos);
        ActivityController<ImageFreeActivity> controller = Robolectric.buildActivity(ImageFreeActivity.class, intent);
        ImageFreeActivity screen = controller.get();
        try {
            controller.create();
            fail();
        } catch (NullPointerException e) {
            // the hidden service name: no memory class to size the cache by
            assertEquals(ImageFreeTask.class.getName(), e.getStackTrace()[0].getClassName());
        }
        try {
            new ImageFreeTask(screen, 1).invoke();
            ImagePageLoader loader = screen.editor;

            ArrayList<TemplateInfo> templates = screen.collectTemplates();
            assertEquals(2, templates.size());
            assertEquals(photos.get(1).uri, templates.get(1).uri);
            assertEquals(2, loader.pages.size());
            assertSame(EditorHolder.getInstance().imageEditor, loader.editor);
            assertSame(EditorManager.getInstance().layers.get(0), loader.editor.pendingSource);
            // the pages' photos load, then message 3 shows them: the canvas and the layout's doodle layer in the page
            for (int i = 0; i < 100 && loader.loadedCount < 2; i++) {
                Thread.sleep(50);
            }
            assertEquals(300, loader.pages.get(1).bitmap.getWidth());
            shadowOf(Looper.getMainLooper()).idle();
            assertSame(screen.itemView, loader.pageLayout.getChildAt(0));
            assertSame(screen.findViewById(R.id.lz), loader.pageLayout.getChildAt(1));
            assertSame(loader.container, screen.binding.contentLayout.getChildAt(0));
        } finally {
            EditorManager.getInstance().layers.clear();
            EditorManager.getInstance().items.clear();
            EditorHolder.getInstance().setImageEditor(null);
        }
    }
}
