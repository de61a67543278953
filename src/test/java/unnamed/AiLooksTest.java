package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/**
 * Issue 24, the AI Looks page (FaceEditFragment, page 32) below the editor, which halts on its signature check; no
 * photo layer (PhotoMaskView, a hidden colour) and so no editor session can be made, so the page is joined to its
 * presenter and views as onViewCreated/onCreate join them, and the face is handed on as the detection hands it on.
 * A look's config keys are hidden (""), so every layer of the look reads the same parameters.
 */
@RunWith(RobolectricTestRunner.class)
public class AiLooksTest {

    @Test
    public void aChosenLooksSlidersSetTheLayersTheSaverIsHanded() throws Exception {
        Context ctx = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        ConfigItemV4 look = new ConfigItemV4(new JSONObject().put("", new JSONObject().put("", 4)));
        ResourceRepository.getInstance().sortedEntries.add(look);
        FaceEditFragment page = new FaceEditFragment();
        AiLooksEditController presenter = new AiLooksEditController();
        presenter.attachView(page);
        page.presenter = presenter;
        // as onViewCreated: the looks list, the panel and the preview over the canvas with the photo (onActivityCreated)
        page.binding = new FaceEditBinding(LayoutInflater.from(ctx).inflate(R.layout.ai_looks_page, null));
        page.binding.tabLayout.addOnTabSelectedListener(page);
        page.lookAdapter = new EffectAdapter();
        page.lookAdapter.items.addAll(CommonUtils.getAiLookList());
        presenter.adapter = page.lookAdapter;
        page.viewHolder = new GlViewHolder(LayoutInflater.from(ctx).inflate(R.layout.ai_looks_gl, null));
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        FilterRenderer preview = new FilterRenderer(new PhotoFilterRenderer(), ctx);
        preview.loadBitmap(photo, false);
        page.viewHolder.glView.setGLRenderer(preview);
        // as the presenter's onCreate
        presenter.stickerList = new ArrayList();
        presenter.lipsMakeUpList = new ArrayList();
        presenter.effectList2 = new ArrayList();
        presenter.effectList3 = new ArrayList();
        presenter.effectList4 = new ArrayList();
        presenter.effectList5 = new ArrayList();
        presenter.effectList6 = new ArrayList();
        presenter.effectList7 = new ArrayList();
        presenter.effectList8 = new ArrayList();
        presenter.effectList9 = new ArrayList();
        PageState pageState = new PageState();
        presenter.pageStates.add(pageState);
        presenter.levelSets.add(pageState.levels);
        presenter.adjustmentLists.add(pageState.controls);
        ResourceRepository.addPickerListener(presenter);
        try {
            ArrayList<PointF> points = new ArrayList<>();
            points.add(new PointF(100f, 50f));
            page.applyDetectResult(new StickerState(0, true, points, new float[0], null, null, 0));
            AdjustmentItem item = page.lookAdapter.items.get(0);
            assertFalse(item.selected); // its files are not on the device: the tap downloads them

            presenter.onItemSelected(0);
            ResourceCache.getInstance(ctx).commit(look.key); // the download is complete
            assertTrue(item.selected);
            assertEquals(0, page.lookAdapter.selectedPosition);
            assertEquals(0, pageState.levels.states.get(5).strength);

            page.onProgressChanged(page.getSeekBar(), 50, true); // the face tab's slider
            page.binding.tabLayout.getTabAt(2).select();
            page.onProgressChanged(page.getSeekBar(), 100, true); // the makeup tab's slider

            assertEquals(4 / 50f * 50 / 100f, pageState.controls.control1, 1e-6f);
            for (int layer = 0; layer < LevelState.LAYER_COUNT; layer++) {
                assertEquals(4, pageState.levels.states.get(layer).strength);
            }
            assertEquals(-5928076, pageState.levels.colorIndex); // layer 4 takes the palette's colour 4

            page.initData(); // apply
            RenderSession saver = RenderSession.instance;
            assertSame(presenter.levelSets, saver.levelList);
            assertSame(pageState.controls, saver.adjustmentList.get(0));
            assertTrue(saver.ready);
            for (int i = 0; i < 100 && presenter.saving.get(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // no editor photo to draw here: the save fails, the slider comes back and the error shows
            assertFalse(presenter.saving.get());
            assertTrue(page.getSeekBar().isEnabled());
            assertEquals(ctx.getString(R.string.a30), ShadowToast.getTextOfLatestToast());
        } finally {
            page.viewHolder.glView.shutdownRenderThread();
            ResourceRepository.removePickerListener(presenter);
            ResourceRepository.getInstance().sortedEntries.remove(look);
        }
    }

    /** A look restored on the first page (DispatchTask kind 4) puts its saved slider values back in the page's memory. */
    @Test
    public void aRestoredLookTakesBackItsSavedSliders() throws Exception {
        ConfigItemV4 look = new ConfigItemV4(new JSONObject().put("", new JSONObject().put("", 4)));
        ResourceRepository.getInstance().sortedEntries.add(look);
        HostActivity host = Robolectric.buildActivity(HostActivity.class).create().get();
        FaceEditFragment page = new FaceEditFragment();
        host.getSupportFragmentManager().beginTransaction().add(page, null).commitNow();
        AiLooksEditController presenter = new AiLooksEditController();
        presenter.attachView(page);
        page.presenter = presenter;
        page.lookAdapter = new EffectAdapter();
        page.lookAdapter.items.addAll(CommonUtils.getAiLookList());
        presenter.adapter = page.lookAdapter;
        presenter.currentPage = 0;
        PageState first = new PageState();
        ProgressEntry saved = new ProgressEntry();
        first.progressMemoryArray.put(0, saved);
        presenter.pageStates.add(first);
        presenter.pageStates.add(new PageState());
        Bundle state = new Bundle();
        state.putIntArray("", new int[] {10, 20, 30, 40});
        try {
            new DispatchTask(page, 0, 4, state).run();
            assertEquals(Integer.valueOf(40), saved.values.get(3));
        } finally {
            ResourceRepository.getInstance().sortedEntries.remove(look);
        }
    }
}
