package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.data.filter.effect.GLBlurTouchView;
import photoeditor.ai.photo.editor.photoeditorpro.data.filter.filter.FilterGLTextureView;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.BlurEditorSurfaceView;
import photoeditor.ai.photo.editor.photoeditorpro.data.model.adjust.SelectivePointView;

/**
 * Issue 6, selective adjust, blur and effects below their screens: the editor halts on its signature check and no
 * photo layer (PhotoMaskView) can be made (its constructor parses a hidden colour), so each tool's own view, state
 * and seek-bar listener are driven here the way the screen hands them on.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectiveBlurEffectTest {

    static void touch(android.view.View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0L, 0L, action, x, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    /**
     * The selective page joined to the filter page's preview (layout h1) drawing look for an unturned 200x100 photo,
     * laid out 400x200, and to its point view over the preview, as SelectiveAdjustFragment.onViewCreated joins them.
     */
    private static SelectiveAdjustFragment joinedPage(Context ctx, PhotoFilterRenderer look) {
        FilterGLTextureView glView = new FilterGLTextureView(ctx, null);
        FilterRenderer renderer = new FilterRenderer(look, ctx);
        renderer.imageWidth = 200;
        renderer.imageHeight = 100;
        glView.setGLRenderer(renderer);
        glView.layout(0, 0, 400, 200);
        SelectivePointView points = new SelectivePointView(ctx, null);
        points.setSurfaceView(glView);
        points.orientation = 1;
        points.layout(0, 0, 400, 200);
        SelectiveAdjustFragment page = new SelectiveAdjustFragment();
        page.filterView = glView;
        page.selectivePointView = points;
        page.adapter = new ResourceListAdapter(R.layout.al, new ArrayList());
        page.recyclerView = new RecyclerView(ctx);
        points.setOnSelectiveViewActionListener(page);
        points.setEnableTouch(true);
        return page;
    }

    @Test
    public void aTapAddsASelectivePointAndTheSliderSetsItsBrightness() {
        Context ctx = ApplicationProvider.getApplicationContext();
        PhotoFilterRenderer look = new PhotoFilterRenderer();
        SelectiveAdjustFragment page = joinedPage(ctx, look);
        SelectivePointView points = page.selectivePointView;
        try {
            touch(points, MotionEvent.ACTION_DOWN, 100, 50);
            touch(points, MotionEvent.ACTION_UP, 100, 50);

            assertEquals(1, points.getMPoints().size());
            SelectiveParam point = points.getMPoints().valueAt(0);
            assertEquals(50f, point.centerPoint.x, 1e-3f); // the photo's pixel under the tap
            assertEquals(25f, point.centerPoint.y, 1e-3f);
            assertEquals(0.25f, point.offsetPoint.x, 1e-3f); // where the shader puts the point
            assertEquals(0.25f, point.offsetPoint.y, 1e-3f);
            assertSame(point, page.selectedPoint);

            page.currentAdjustType = AdjustType.BRIGHTNESS;
            SeekBarListener bar = page.seekBarListener;
            bar.onStartTrackingTouch(null);
            bar.onProgressChanged(null, 30, true);
            bar.onStopTrackingTouch(null);

            assertEquals(0.6f, point.brightness, 1e-4f);
            // the preview draws the page's look, which holds the point
            assertSame(page.filterProperty, look.renderState);
            assertSame(point, look.renderState.points.get(look.renderState.selectedIndex));
        } finally {
            page.filterView.shutdownRenderThread();
        }
    }

    /**
     * The page edits the presenter's copy of the photo's look (editedProperty), the one FilterEditFragment2.initData
     * saves when it differs from the look the page opened with. The presenter takes both from the editor's photo in
     * onCreate, which cannot be made (PhotoMaskView), so the test gives them to it as onCreate does.
     */
    @Test
    public void aSelectivePointGoesIntoTheLookThePageSaves() throws Exception {
        Context ctx = ApplicationProvider.getApplicationContext();
        SelectiveAdjustFragment page = joinedPage(ctx, new PhotoFilterRenderer());
        SelectivePointView points = page.selectivePointView;
        page.host = page.activity = Robolectric.buildActivity(HostActivity.class).setup().get(); // as onAttach
        // as BaseMvpFragment.onViewCreated and the presenter's onCreate
        SelectiveAdjustPresenter presenter = new SelectiveAdjustPresenter();
        presenter.attachView(page);
        page.presenter = presenter;
        FilterProperty photoLook = new FilterProperty();
        presenter.originalProperty = photoLook;
        presenter.editedProperty = photoLook.clone();
        try {
            page.onActivityCreated(null);
            touch(points, MotionEvent.ACTION_DOWN, 100, 50);
            touch(points, MotionEvent.ACTION_UP, 100, 50);
            page.currentAdjustType = AdjustType.BRIGHTNESS;
            page.seekBarListener.onProgressChanged(null, 30, true);

            assertEquals(1, presenter.editedProperty.points.size());
            assertEquals(0.6f, presenter.editedProperty.points.valueAt(0).brightness, 1e-4f);
            assertEquals(0, photoLook.points.size()); // cancel puts this one back
        } finally {
            page.filterView.shutdownRenderThread();
        }
    }

    /**
     * The blur brush: a stroke on the touch view becomes the point the blur is drawn at (content 0..1, y up). The
     * controller takes it only for the brush tool, whose name is hidden (BlurEditorController.isActiveMode compares
     * the chosen tool with Ac.j("", "")); the blur itself is the native EffectSDK (Effect.EffectSetParamf).
     */
    @Test
    public void aBlurBrushStrokeEndsAtThePointTheBlurIsDrawnAt() {
        Context ctx = ApplicationProvider.getApplicationContext();
        BlurEditFragment page = new BlurEditFragment();
        // as BlurEditFragment.onActivityCreated for a 200x100 photo in a 400x200 preview
        BlurEditorSurfaceView surface = new BlurEditorSurfaceView(ctx, null);
        FilterRenderer renderer = new FilterRenderer(page.getEffectController(), ctx);
        renderer.imageWidth = 200;
        renderer.imageHeight = 100;
        surface.setGLRenderer(renderer);
        surface.layout(0, 0, 400, 200);
        GLBlurTouchView brush = new GLBlurTouchView(ctx, null);
        brush.setSurfaceView(surface);
        BlurEditorController controller = page.getBlurController();
        controller.blurView = brush;
        controller.blurSurfaceView = surface;
        brush.setOnInteractionListener(new BlurHolder(controller, 6));
        page.controlsEnabled = true; // as setControlsEnabled(true) at the end of onActivityCreated
        try {
            controller.start(false); // the brush tool (applyEffectSession)
            touch(brush, MotionEvent.ACTION_DOWN, 100, 50);
            touch(brush, MotionEvent.ACTION_MOVE, 200, 100);
            touch(brush, MotionEvent.ACTION_MOVE, 300, 150);
            touch(brush, MotionEvent.ACTION_UP, 300, 150);

            BlurState state = brush.buildBlurState(brush.blurMode);
            assertEquals(BlurMode.NORMAL, state.mode);
            assertEquals(0.75f, state.linearPoint.x, 1e-4f); // photo pixel (150, 75), y counted from the bottom
            assertEquals(0.25f, state.linearPoint.y, 1e-4f);
            assertFalse(controller.dragging);
        } finally {
            surface.shutdownRenderThread();
        }
    }

    /**
     * Effects: the chosen effect is the page's state that its save (initData) reads; "none" makes the page leave
     * without saving. The effect is not drawn: the GAKit stand-in's init fails (no native engine), so aiSupported
     * stays unset and the page offers its "not supported" dialog instead (onEffectSelected).
     */
    @Test
    public void anEffectIsChosenAndNoneTakesItBack() {
        EffectSelectFragment page = new EffectSelectFragment();
        EditorPresenter presenter = new EditorPresenter();
        presenter.attachView(page);
        page.presenter = presenter;
        ListEntry effect = new ListEntry(); // an effect of a downloaded pack, as rebuildModels lists it
        effect.key = "glitch2";
        effect.groupName = "glitch";
        effect.assetPath = "/effects/glitch2";

        page.onEffectSelected(effect, 3);
        assertEquals("glitch", presenter.effectName);
        assertFalse(page.isNoEffectSelected()); // so the save button saves the effect

        ListEntry none = new ListEntry(); // as onClick(R.id.wt) builds it
        none.groupName = "";
        none.effectType = -1;
        page.onEffectSelected(none, -1);
        assertTrue(page.isNoEffectSelected()); // the page leaves with the photo as it was
    }

    /** The effect list (TemplateAdapter) shows each effect under its name, the title rebuildModels gives it. */
    @Test
    public void anEffectIsListedUnderItsName() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        ListEntry effect = new ListEntry();
        effect.title = "GLITCH2";
        ArrayList<ListEntry> effects = new ArrayList<>();
        effects.add(effect);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(host));
        list.setAdapter(new TemplateAdapter(host, effects));
        host.setContentView(list);
        int exactly = android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY);
        list.measure(exactly, exactly);
        list.layout(0, 0, 1000, 1000);

        android.widget.TextView title = list.getChildAt(0).findViewById(R.id.ab8);
        assertEquals("GLITCH2", title.getText().toString());
    }

    /** An AI effect picked while the matting and face detection asked for are still running waits for them. */
    @Test
    public void anAiEffectWaitsForTheMattingAndFacesStillRunning() {
        EffectSelectFragment page = new EffectSelectFragment();
        ListEntry effect = new ListEntry();
        effect.needFace = 1;
        page.setMattingRequested(true); // as restoreLandmarks asks for both
        page.setLandmarkRequested(true);
        assertFalse(page.canApplyAi(effect));
        page.setMattingApplied(true);
        assertFalse(page.canApplyAi(effect));
        page.setLandmarksApplied(true);
        assertTrue(page.canApplyAi(effect));
    }
}
