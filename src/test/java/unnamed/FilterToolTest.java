package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentController;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;

/**
 * Issue 6, the filter and adjust tools below their screens: the editor cannot be built in a test (its signature
 * check), and a photo layer of the editor (PhotoMaskView) cannot be made either (its constructor parses a hidden
 * colour), so the tools' own state, their seek-bar listener (SeekBarListener, as IndicatorSeekBar calls it) and
 * their presenters are driven here on the editor's selected layer (a FilterLayer).
 */
@RunWith(RobolectricTestRunner.class)
public class FilterToolTest {

    @After
    public void clearSelection() {
        EditorManager.getInstance().selectedItem = null;
    }

    @Test
    public void filterStrengthSliderSetsTheChosenFilter() {
        FilterEditFragment page = new FilterEditFragment();
        FilterProperty chosen = new FilterProperty(); // a pack's filter, as FilterTemplateLoader lists it
        chosen.effect.filterId = "pack3";
        chosen.effect.name = "pack3";
        chosen.effect.usesStrength = true;
        page.currentProperty = chosen;

        new SeekBarListener(page, 2).onProgressChanged(null, 40, true);

        // the strength the page shows (updateSeekBar) and keeps for the filter when it is chosen again (applyFilterItem)
        assertEquals(40f, page.currentProperty.effect.strength, 0f);
        assertEquals(40f, page.floatCache.get("pack3"), 0f);

        // the preview (FilterGLTextureView.setFilterParamsChange) draws the look through its filter group, whose
        // strength pass (StrengthFilter) draws at the slider's strength
        Context ctx = ApplicationProvider.getApplicationContext();
        StrengthFilter strengthPass = new StrengthFilter(ctx);
        PhotoFilterRenderer renderer = new PhotoFilterRenderer();
        renderer.addFilter(new GlFilter(ctx, "", ""));
        renderer.addFilter(new FilterGroup(ctx, new ArrayList<>(Arrays.asList(strengthPass))));
        renderer.addFilter(null);
        renderer.addFilter(null);
        renderer.addFilter(new GlFilter(ctx, "", ""));
        renderer.renderState = page.currentProperty;
        renderer.drawFrame(1, null, null);
        assertEquals(0.4f, strengthPass.strength, 1e-6f);
    }

    /** The filter page's original button (ViewClickListener kind 12): the chosen filter goes, the adjust values stay. */
    @Test
    public void theOriginalButtonTakesTheChosenFilterOff() {
        Context ctx = ApplicationProvider.getApplicationContext();
        FilterEditFragment page = new FilterEditFragment();
        PhotoEditorFragment presenter = new PhotoEditorFragment();
        presenter.singleMode = true; // one photo; its layer (PhotoMaskView) cannot be made here
        page.presenter = presenter;
        page.filterAdapter = new FilterAdapter(ctx, new BitmapCache2(1), "");
        page.filterAdapter.setSelection(1); // as onFilterClicked: a pack's filter is chosen
        FilterScreenFieldsKt.setOriginalSelected(page.filterAdapter, false);
        FilterProperty chosen = new FilterProperty();
        chosen.effect.filterId = "pack3";
        chosen.brightness = 0.5f;
        page.currentProperty = chosen;
        android.view.View original = new android.view.View(ctx);

        new ViewClickListener(page, 12).onClick(original);

        assertTrue(original.isSelected());
        assertTrue(FilterScreenFieldsKt.getOriginalSelected(page.filterAdapter));
        assertEquals(-1, page.filterAdapter.selectedPosition);
        assertEquals(null, page.currentProperty.effect.filterId);
        assertEquals(0.5f, page.currentProperty.brightness, 0f);
    }

    /** The filter page in one-photo mode, saved and made anew (a turn of the screen), stays in one-photo mode. */
    @Test
    public void oneImageModeOutlivesASavedState() {
        PhotoEditorFragment presenter = new PhotoEditorFragment();
        presenter.singleMode = true;
        Bundle state = new Bundle();
        presenter.onSaveState(state);
        PhotoEditorFragment again = new PhotoEditorFragment();
        again.onRestoreState(state);
        assertTrue(again.singleMode);
    }

    /**
     * A downloaded pack's filter as the filter page lists it (FilterTemplateLoader.loadFilters over the repository's
     * filter packs, which loadFilters reads from a list under hidden keys) and chooses it (applyFilterItem hands a
     * copy of its look to the preview, whose renderer draws that look): the preview's filter group, handed the look's
     * state as PhotoFilterRenderer.drawFrame hands it, loads the filter's look-up picture.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theChosenFiltersLookUpPictureReachesTheRenderer() throws Exception {
        Context ctx = ApplicationProvider.getApplicationContext();
        NumberedFileItem pack = new NumberedFileItem();
        pack.key = "pack";
        pack.count = 1;
        ResourceRepository.getInstance().filterItems.add(pack);
        File lookUp = new File(ResourcePaths.getFilterDir("pack"), "pack1");
        lookUp.getParentFile().mkdirs();
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(lookUp)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try {
            ResourceItem item = FilterTemplateLoader.loadFilters(ctx).get(1);
            FilterProperty chosen = item.property.clone();
            DecryptingImageLoader lookUpFilter = new DecryptingImageLoader(ctx); // the group's member (PhotoFilterRenderer.onInit)
            new FilterGroup(ctx, new ArrayList<>(Arrays.asList(lookUpFilter))).applyState(chosen.state);

            assertTrue(lookUpFilter.isLoaded);
            assertEquals(Color.GREEN, lookUpFilter.overlayBitmap.getPixel(10, 10));
        } finally {
            ResourceRepository.getInstance().filterItems.remove(pack);
        }
    }

    private static void releaseBar(SeekBarListener bar) {
        bar.onStartTrackingTouch(null);
        bar.onStopTrackingTouch(null);
    }

    @Test
    public void twoAdjustValuesGoOnTheLayerAndCancelRestoresIt() throws Exception {
        FilterLayer layer = new FilterLayer();
        EditorManager.getInstance().selectedItem = layer;
        AdjustFilterFragment page = new AdjustFilterFragment();
        FilterPresenter presenter = new FilterPresenter(false);
        presenter.attachView(page);
        page.presenter = presenter;
        // as onViewCreated: the layer's look when the page opened
        page.setSavedIndex(layer.filterParams.filterIndex);
        page.setSavedProperty(layer.filterParams.filterProperty.clone());
        page.setCurrentProperty(layer.filterParams.filterProperty.clone());

        SeekBarListener bar = page.getSeekListener();
        page.setSelectedMode(AdjustType.BRIGHTNESS);
        bar.onProgressChanged(null, 25, true);
        releaseBar(bar);
        presenter.applyTask.future.get();
        shadowOf(Looper.getMainLooper()).idle();
        page.setSelectedMode(AdjustType.CONTRAST);
        bar.onProgressChanged(null, 50, true);
        releaseBar(bar);
        presenter.applyTask.future.get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0.5f, layer.filterParams.filterProperty.brightness, 1e-4f);
        assertEquals(1.3f, layer.filterParams.filterProperty.contrast, 1e-4f);

        // cancel (commitFilterChange runs this on the IO dispatcher)
        Thread cancel = new Thread(() -> {
            try {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> page.restoreSavedFilters(false, continuation));
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        cancel.start();
        while (cancel.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            cancel.join(10);
        }
        assertEquals(0f, layer.filterParams.filterProperty.brightness, 0f);
        assertEquals(1f, layer.filterParams.filterProperty.contrast, 0f);
    }

    /**
     * The adjust page opened over the editor as the photo toolbar opens it (into R.id.ee), on the bitmap cache the
     * editor's collage start makes: its tool list (ToolListAdapter, cells of R.layout.al) names each tool.
     */
    @Test
    public void theAdjustListNamesItsTools() throws Exception {
        EditImageActivity editor = EditorTest.editorWithPhoto();
        editor.bitmapCache = new BitmapCache2(1);
        FragmentController host = HomeEntryRoutingTest.attachFragmentHost(editor);
        host.dispatchCreate();
        ActivityLauncher.showFragment(editor, AdjustFilterFragment.class, new Bundle(), R.id.ee, true);
        host.execPendingActions();
        // its set-up lists the tools, then stops where it keeps each layer's look: this editor's page is one photo
        // (MultiLayerEditor), not the collage's FilterLayers
        try {
            host.dispatchActivityCreated();
        } catch (ClassCastException collageOnly) {
            // the list is bound by then
        }
        RecyclerView list = editor.findViewById(R.id.abh);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200);

        TextView label = list.getChildAt(0).findViewById(R.id.af_);
        assertEquals(editor.getString(R.string.q5), label == null ? null : label.getText().toString());
    }

    /**
     * A sub-page of an adjust page (ColorAdjustFragment2's commit, the curve's or the selective page's) writes its
     * look on the photo and posts ResetEvent(3) on the bus; the page that opened it hears it (ChangeHandler) and its
     * compare button shows whether the look now has edits.
     */
    @Test
    public void aSubPagesChangedLookUpdatesTheCompareButton() throws Exception {
        Context ctx = ApplicationProvider.getApplicationContext();
        FilterLayer layer = new FilterLayer();
        EditorManager.getInstance().selectedItem = layer;
        AdjustFilterFragment adjust = new AdjustFilterFragment();
        adjust.iconStart = new android.widget.ImageView(ctx);
        adjust.iconStart.setVisibility(android.view.View.GONE);
        FilterProperty hsl = layer.filterParams.filterProperty.clone();
        hsl.useCurve = true;
        layer.filterParams.filterProperty = hsl;

        new ChangeHandler(adjust, 6).onChanged(new ResetEvent(3));
        assertEquals(android.view.View.VISIBLE, adjust.iconStart.getVisibility());

        // the GL adjust page without a photo that has edits: its button goes
        FilterEditFragment2 adjustGl = new FilterEditFragment2();
        adjustGl.setUseGlPreview(true);
        adjustGl.iconStart = new android.widget.ImageView(ctx);
        new ChangeHandler(adjustGl, 1).onChanged(new ResetEvent(3));
        assertEquals(android.view.View.GONE, adjustGl.iconStart.getVisibility());
    }

    /**
     * The tone curve: its view (ToneCurveBezierView) cannot be made, its constructor parses hidden colours
     * (updateGradient: Color.parseColor(Strings.resolve("", ""))); the point it hands on goes to the presenter.
     */
    @Test
    public void aCurvePointChangesTheEditedLookOnly() throws Exception {
        FilterPresenterView presenter = new FilterPresenterView();
        FilterProperty photoLook = new FilterProperty();
        presenter.originalFilter = photoLook; // as onCreate: the photo's look and the copy being edited
        presenter.currentFilter = photoLook.clone();
        assertTrue(presenter.isCurveLocked(1));

        PointF[] red = {new PointF(0f, 0f), new PointF(0.5f, 0.7f), new PointF(1f, 1f)};
        presenter.onToneCurveChanged(red, 1);

        assertEquals(0.7f, presenter.currentFilter.curve.redPoints[1].y, 0f);
        assertTrue(presenter.currentFilter.useCurve);
        assertFalse(presenter.isCurveLocked(1)); // the reset button shows
        assertTrue(presenter.isCurveLocked(0)); // the other channels stay straight
        // until applied (applyCurveEdit) the photo keeps its look: cancel leaves it as it was
        assertEquals(new ToneCurveSettings(), photoLook.curve);
        assertFalse(photoLook.useCurve);
    }

    /** The preview's renderer (ImageEditRenderer) asked for a frame before setInput hands it its state draws nothing. */
    @Test
    public void thePreviewRendererDrawsNothingBeforeItHasAState() {
        ImageEditRenderer renderer = new ImageEditRenderer();
        renderer.onDraw(0, null, null);
        assertNull(renderer.currentConfig);
    }

    /** The page's thumbnail task (BitmapLoadTask) handed a recycled picture and no photo to read gives back nothing. */
    @Test
    public void theThumbnailTaskWithARecycledPictureAndNoPhotoGivesNothing() {
        Bitmap recycled = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        recycled.recycle();
        assertNull(new BitmapLoadTask().doInBackground(new Bitmap[]{recycled}));
    }

    /** A look-up picture (as DecryptingImageLoader decodes it) that runs out of memory once is decoded at half size. */
    @Test
    @Config(shadows = FilterToolTest.OutOfMemoryAtFullSize.class)
    public void aLookUpPictureOutOfMemoryAtFullSizeIsDecodedAtHalfSize() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        assertEquals(2, BitmapUtils2.decodeBytes(new byte[8], options).getWidth());
    }

    @Implements(BitmapFactory.class)
    public static class OutOfMemoryAtFullSize {
        @Implementation
        protected static Bitmap decodeByteArray(byte[] data, int offset, int length, BitmapFactory.Options opts) {
            if (opts.inSampleSize == 1) {
                throw new OutOfMemoryError();
            }
            return Bitmap.createBitmap(4 / opts.inSampleSize, 4 / opts.inSampleSize, Bitmap.Config.ARGB_8888);
        }
    }
}
