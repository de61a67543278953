package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.ChannelsKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.ItemView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.HintFloatFlagView;

/**
 * Issue 7, the text and sticker tools below their screens (the editor stops on its signature check): what the tool
 * pages do to the editor's items (EditorManager), driven through the same calls the pages make.
 */
@RunWith(RobolectricTestRunner.class)
public class TextStickerToolTest {

    @After
    public void clearEditor() {
        EditorManager editor = EditorManager.getInstance();
        editor.items.clear();
        editor.textItems.clear();
        editor.imageItems.clear();
        editor.layerItems.clear();
        editor.allItems.clear();
        editor.clearSelection();
        PhotoSaveManager.canvasRect.setEmpty();
    }

    /** A sticker of the panel: its picture file. */
    static final class FileSticker extends ParcelableItem {
        final File file;

        FileSticker(File file) {
            this.file = file;
        }

        @Override
        public String getName() {
            return file.getName();
        }

        @Override
        public Uri getUri() {
            return Uri.fromFile(file);
        }
    }

    /** A sticker picture in the form StickerPanel loads (every sticker path takes BitmapIo.loadBitmap, see below). */
    static File stickerFile() {
        Context context = ApplicationProvider.getApplicationContext();
        Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        File file = new File(context.getCacheDir(), "sticker1");
        assertTrue(BitmapIo.saveRawBitmap(picture, file.getPath()));
        return file;
    }

    /**
     * The sticker pages' items build their uri from hidden strings (UriItem.getUri: scheme, path and query names), and
     * StickerPanel.addStickerToCanvas picks the loader by a hidden file ending (path.endsWith(""), always true), so a
     * bundled emoji loads nothing and is not added; a sticker whose uri is its picture file is.
     */
    @Test
    public void aStickerIsPutOnTheCanvas() {
        PhotoSaveManager.canvasRect.set(0, 0, 1000, 800); // the editor's canvas
        File file = stickerFile();

        new PhotoGridFragment().addStickerToCanvas(0, new FileSticker(file));

        EditorManager editor = EditorManager.getInstance();
        assertEquals(1, editor.imageItems.size());
        ImageEditView2 sticker = (ImageEditView2) editor.imageItems.get(0);
        assertTrue(editor.items.contains(sticker));
        assertSame(sticker, editor.stickerItems.get(0)); // the stickers the sticker page and the editor go through
        assertEquals(200f, sticker.imageWidth, 0f);
        assertEquals(100f, sticker.imageHeight, 0f);
        // its default size: 0.13 of the canvas width along its longer side
        assertEquals(1000 * 0.13 / 200, sticker.scale, 1e-4);
        assertEquals(Uri.fromFile(file).getPath(), ItemList.uris.get(0).getPath()); // the recent stickers
    }

    @Test
    public void typingGoesToTheTextBeingEditedAndRemovingTakesItAway() {
        // EditorUtils.createTextItem (the text page's new text) stops at a hidden system property name
        // (TextSticker.measureMaxLineWidth: System.getProperty(Strings.decode("", ""), "\n") throws on ""), so the
        // text is made bare here and added the way createTextItem adds it.
        TextSticker text = new TextSticker();
        text.context = ApplicationProvider.getApplicationContext();
        EditorManager editor = EditorManager.getInstance();
        editor.addItem(text);
        editor.attachItem(text); // the text being edited
        assertTrue(editor.textItems.contains(text));

        new TextInputPresenter(null).textWatcher.afterTextChanged(new SpannableStringBuilder("Hello"));
        assertSame(text, EditorUtils.currentTextSession());
        assertEquals("Hello", text.text);
        assertTrue(text.modified);

        EditorUtils.removeItem(text);
        assertFalse(editor.textItems.contains(text));
    }

    /** Undo on a text whose history holds a single state (the crop page's undo takes every text item back). */
    @Test
    public void undoOnATextWithOneStateKeepsOneState() {
        TextSticker text = new TextSticker();
        text.context = ApplicationProvider.getApplicationContext();
        text.alignment = android.text.Layout.Alignment.ALIGN_NORMAL;
        text.fullModeMatrix = new android.graphics.Matrix(); // as EditorUtils.createTextItem sets them
        text.commit();

        assertFalse(text.undo());
        assertEquals(1, text.list.size());
        assertEquals(1, text.redoStack.size()); // the state it was in, for redo
    }

    /** The alignment page (a style tab of the text page) over the editor, left while the text runs on two lines. */
    @Test
    public void leavingTheAlignmentPageOfATwoLineTextShowsTheEditorsAlignmentBar() throws Exception {
        EditImageActivity editor = EditorTest.editorWithPhoto();
        TextSticker text = new TextSticker();
        text.context = editor;
        text.textLayout = new android.text.StaticLayout("one\ntwo", new android.text.TextPaint(), 300,
                android.text.Layout.Alignment.ALIGN_CENTER, 1f, 0f, true);
        EditorManager.getInstance().addItem(text);
        EditorManager.getInstance().attachItem(text);
        androidx.fragment.app.FragmentController host = HomeEntryRoutingTest.attachFragmentHost(editor);
        host.dispatchCreate();
        Navigator2.addFragment(editor, TextAlignmentFragment.class, null, R.id.ef, true);
        host.execPendingActions();
        host.dispatchActivityCreated();
        host.execPendingActions();
        assertEquals(View.GONE, editor.findViewById(R.id.aai).getVisibility());

        Navigator2.removeFragment(editor, TextAlignmentFragment.class);
        host.execPendingActions();

        assertEquals(View.VISIBLE, editor.findViewById(R.id.aai).getVisibility());
    }

    @Test
    public void opacityOfTheSelectedSticker() {
        PhotoSaveManager.canvasRect.set(0, 0, 1000, 800);
        new PhotoGridFragment().addStickerToCanvas(0, new FileSticker(stickerFile()));
        ImageEditView2 sticker = (ImageEditView2) EditorManager.getInstance().imageItems.get(0);
        EditorManager.getInstance().attachItem(sticker); // the user taps it
        OpacityToolFragment page = new OpacityToolFragment();
        EditPresenter3 presenter = new EditPresenter3();
        presenter.attachView(page);
        page.presenter = presenter;

        page.onProgressChanged(null, 40, true);

        assertEquals(0.4f, sticker.getAlpha(), 1e-4f);
        assertEquals(40, page.opacityValue);
    }

    /** The opacity tool's confirm on an edited layer whose file can't be written (it holds no picture): one failure, no success. */
    @Test
    public void aFailedLayerSaveIsNotFollowedByASuccess() throws Exception {
        ImageEditView2 layer = new ImageEditView2();
        layer.active = true;
        layer.pixelsEdited = true;
        layer.needsSave = true;
        layer.imageUri = layer.sourceUri = Uri.fromFile(stickerFile());
        EditorManager.getInstance().layerItems.add(layer);
        SaveCoordinator coordinator = new SaveCoordinator();
        List<?>[] results = new List<?>[1];
        Thread saving = new Thread(() -> {
            try {
                results[0] = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> {
                    Job job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (s, c2) -> SaveCoordinator.saveBitmapEdits(coordinator, c2));
                    job.invokeOnCompletion(e -> { coordinator.channel.close(e); return Unit.INSTANCE; });
                    return ChannelsKt.toList(coordinator.channel, c);
                });
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        saving.start();
        while (saving.isAlive()) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            saving.join(10);
        }
        assertEquals(1, results[0].size());
        assertFalse(((SaveResult) results[0].get(0)).isSuccess());
    }

    /** A font group tab whose group has no title in any language shows a title instead of failing. */
    @Test
    public void aFontGroupWithoutATitleGetsOne() {
        Context context = ApplicationProvider.getApplicationContext();
        FontGroup group = new FontGroup();
        group.kind = 1;
        group.localizedTitles = new java.util.HashMap();
        SelectableTextAdapter adapter = new SelectableTextAdapter(context, new java.util.ArrayList<>(Collections.singletonList(group)));
        com.chad.library.adapter.base.viewholder.BaseViewHolder holder = new com.chad.library.adapter.base.viewholder.BaseViewHolder(
                android.view.LayoutInflater.from(context).inflate(R.layout.gi, null));
        adapter.convert(holder, group);
        assertFalse(((android.widget.TextView) holder.getView(R.id.aa8)).getText().toString().isEmpty());
    }

    /** The editor's canvas (ItemView), 1000x800, shown on a screen. */
    static ItemView canvasOnAScreen() {
        HostActivity host = org.robolectric.Robolectric.buildActivity(HostActivity.class).setup().get();
        ItemView itemView = new ItemView(host, null);
        host.setContentView(itemView);
        itemView.layout(0, 0, 1000, 800);
        return itemView;
    }

    /**
     * A touch on a sticker of the editor's canvas (ItemView) selects it and draws it with its handles; a drag from its
     * scale handle turns it, its picture with it, and the save (drawToBitmap, as PhotoSaveManager.renderLayers calls it)
     * draws it at that place, scaled to the output. Native graphics: the handles' art decodes as on a device.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDragOnTheSelectedStickersScaleHandleTurnsIt() {
        ItemView itemView = canvasOnAScreen();
        PhotoSaveManager.canvasRect.set(0, 0, 1000, 800);
        new PhotoGridFragment().addStickerToCanvas(0, new FileSticker(stickerFile()));
        ImageEditView2 sticker = (ImageEditView2) EditorManager.getInstance().imageItems.get(0);
        EditorManager.getInstance().clearSelection();
        // a touch on the sticker selects it (ItemView brings it to the front)
        float cx = (sticker.mappedPoints[0] + sticker.mappedPoints[4]) / 2;
        float cy = (sticker.mappedPoints[1] + sticker.mappedPoints[5]) / 2;
        long time = android.os.SystemClock.uptimeMillis();
        itemView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, cx, cy, 0));
        assertSame(sticker, EditorManager.getInstance().getCurrentItem());
        assertEquals(1, EditorManager.getInstance().imageItems.size());
        Bitmap shot = Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888);
        itemView.draw(new Canvas(shot));
        assertEquals(Color.GREEN, shot.getPixel((int) cx, (int) cy)); // the picture where its handles are

        // the scale handle is drawn over the bottom right corner: a touch on it just outside the sticker
        float x = sticker.mappedPoints[4] + 8;
        float y = sticker.mappedPoints[5] + 8;
        time += 1000;
        itemView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        itemView.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, x - 30, y + 30, 0));
        itemView.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, x - 60, y + 60, 0));

        assertNotEquals(0f, sticker.rotation, 1f);
        // a point of the picture by the middle of its bottom edge, on the canvas: the picture turned with the handles
        float[] corner = {100, 90};
        sticker.matrix.mapPoints(corner);
        shot.eraseColor(Color.TRANSPARENT);
        itemView.draw(new Canvas(shot));
        assertEquals(Color.GREEN, shot.getPixel((int) corner[0], (int) corner[1]));
        // the saved photo, twice the canvas size, holds it at the same place
        Bitmap saved = Bitmap.createBitmap(2000, 1600, Bitmap.Config.ARGB_8888);
        sticker.drawToBitmap(saved);
        assertEquals(Color.GREEN, saved.getPixel((int) (corner[0] * 2), (int) (corner[1] * 2)));
        assertEquals(Color.GREEN, saved.getPixel((int) (sticker.getCenterX() * 2), (int) (sticker.getCenterY() * 2)));
    }

    /** A text dragged on the editor's canvas keeps its box (item space) and its frame goes with it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDraggedTextKeepsItsBoxAndFrame() {
        ItemView itemView = canvasOnAScreen();
        TextSticker text = new TextSticker();
        text.context = ApplicationProvider.getApplicationContext();
        text.curved = true; // a curved text is boxed by its curve's bounds: it needs no line layout
        text.curveTextRect = new android.graphics.RectF(0, 0, 300, 80);
        text.matrix.postTranslate(200, 300);
        text.updateBounds(false);
        EditorManager.getInstance().addItem(text);
        float boxWidth = text.points[2] - text.points[0];
        float left = text.mappedPoints[0];
        float top = text.mappedPoints[1];
        float cx = text.getCenterX();
        float cy = text.getCenterY();

        long time = android.os.SystemClock.uptimeMillis();
        itemView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, cx, cy, 0));
        itemView.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, cx + 50, cy + 25, 0));
        itemView.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, cx + 100, cy + 50, 0));

        assertEquals(left + 100, text.mappedPoints[0], 0.01f);
        assertEquals(top + 50, text.mappedPoints[1], 0.01f);
        assertEquals(left + 100 + boxWidth, text.mappedPoints[2], 0.01f);
        // its frame on the canvas
        android.graphics.RectF frame = text.getBoundingRect();
        assertEquals(left + 100, frame.left, 0.01f);
        assertEquals(boxWidth, frame.width(), 0.01f);
    }

    /**
     * The editor's canvas with the editor as its listener (as EditImageActivity.onCreate sets it): a touch on the sticker
     * selects it, and its delete handle (drawn over its top left corner) removes it through the editor, undoably.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theEditorsCanvasSelectsAStickerAndItsDeleteHandleRemovesIt() throws Exception {
        EditImageActivity editor = EditorTest.editorWithPhoto();
        ItemView itemView = editor.findViewById(R.id.s8);
        itemView.setItemViewActionChangedListener(editor);
        itemView.layout(0, 0, 1000, 800);
        PhotoSaveManager.canvasRect.set(0, 0, 1000, 800);
        new PhotoGridFragment().addStickerToCanvas(0, new FileSticker(stickerFile()));
        ImageEditView2 sticker = (ImageEditView2) EditorManager.getInstance().imageItems.get(0);
        EditorManager.getInstance().clearSelection();
        Session.getInstance().undoStack.clear();
        float cx = (sticker.mappedPoints[0] + sticker.mappedPoints[4]) / 2;
        float cy = (sticker.mappedPoints[1] + sticker.mappedPoints[5]) / 2;
        long time = android.os.SystemClock.uptimeMillis();
        itemView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, cx, cy, 0));
        itemView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, cx, cy, 0));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(); // the editor's selection step ItemView posts
        assertSame(sticker, EditorManager.getInstance().getCurrentItem());
        itemView.draw(new Canvas(Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888)));

        time += 1000;
        itemView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, sticker.mappedPoints[0], sticker.mappedPoints[1], 0));
        itemView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, sticker.mappedPoints[0], sticker.mappedPoints[1], 0));

        assertFalse(EditorManager.getInstance().items.contains(sticker));
        assertEquals(1, Session.getInstance().undoStack.size());
    }

    @Test
    public void ratioChangeSetsTheCanvasRatio() {
        Context context = ApplicationProvider.getApplicationContext();
        SliderFragment page = new SliderFragment();
        AspectRatioPresenter presenter = new AspectRatioPresenter();
        presenter.attachView(page);
        page.presenter = presenter;
        page.previewSize = new android.graphics.Rect(0, 0, 1080, 1200); // the page's preview area

        page.onRatioSelected("4:3", 4, 3, false); // a ratio of the list (AspectRatioAdapter)

        // the canvas ratio the editor lays its page out with (BaseEditFragment2.getAspectRatio)
        assertEquals(4f / 3f, EditorUtils.readScale(context, false), 1e-4f);
    }

    /** The text page's floating hint (HintFloatFlagView, shown as TextInputFragment shows it): a tap dismisses it for good. */
    @Test
    public void aTapOnTheTextHintDismissesIt() {
        HostActivity host = org.robolectric.Robolectric.buildActivity(HostActivity.class).setup().get();
        android.widget.FrameLayout screen = new android.widget.FrameLayout(host);
        HintFloatFlagView hint = new HintFloatFlagView(host, null);
        screen.addView(hint);
        host.setContentView(screen);
        hint.show(R.layout.kb, Strings.decode("", ""), "hint", 85, 195, true, true);
        hint.showHint();

        hint.hintView.performClick();

        assertTrue(hint.dismissed);
        assertEquals(android.view.View.GONE, hint.hintView.getVisibility());
        hint.showHint(); // the page asks again: it stays away
        assertEquals(android.view.View.GONE, hint.hintView.getVisibility());
    }

    /** A listener of the downloads (the sticker pack page, PackDetailFragment, is one: its page opens behind a signature check). */
    static final class PackListener implements PickerListener {
        String failedKey;
        boolean told;

        @Override public void onItemClicked(int position, String key) {}
        @Override public void onFlagChanged(String key, boolean notifyUser) { failedKey = key; told = notifyUser; }
        @Override public void onPathSelected(String key) {}
        @Override public void onItemSelected(String key) {}
    }

    @Test
    public void aStickerPackFromTheHiddenServerFailsToDownload() {
        RemotePackItem pack = new RemotePackItem();
        pack.key = "pack7";
        pack.checksum = Strings.decode("", ""); // the pack's address: the server's address is hidden
        PackListener listener = new PackListener();
        ResourceRepository.addPickerListener(listener);
        try {
            ResourceRepository.getInstance().startDownload(pack, true);
            for (int i = 0; i < 500 && listener.failedKey == null; i++) { // the download fails on a real thread
                org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
                try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
            }
            assertEquals("pack7", listener.failedKey);
            assertTrue(listener.told); // the user is told (the page shows the pack as not downloaded)
            assertFalse(ResourceRepository.isDownloadActive("pack7"));
        } finally {
            DownloadStatusManager.getInstance().listeners.remove(listener);
        }
    }

    /** Leaving a 200 px panel for an 800 px keyboard: halfway up, the text panel is halfway between the two. */
    @Test
    public void thePanelFollowsTheKeyboardFromTheOtherPanelsHeight() {
        View panel = new View(ApplicationProvider.getApplicationContext());
        panel.setLayoutParams(new ConstraintLayout.LayoutParams(0, 0));
        TranslateDeferringInsetsAnimationCallback callback = new TranslateDeferringInsetsAnimationCallback(panel, 0);
        callback.setKeyboardHeight(200); // the other panel's height (TextEditFragment.resetPanels)

        callback.onStart(new WindowInsetsAnimationCompat(WindowInsetsCompat.Type.ime(), null, 250),
                new WindowInsetsAnimationCompat.BoundsCompat(Insets.NONE, Insets.of(0, 0, 0, 800)));
        callback.onProgress(new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, 400)).build(), Collections.emptyList());

        assertEquals(500, panel.getLayoutParams().height);
    }
}
