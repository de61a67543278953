package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/**
 * The facelift page (FaceliftFragment, page 35 / action 42), added to the editor's layout the way
 * EditImageActivity.showFragment adds it. Behind the editor's stops: the editor activity (its signature check) is a
 * plain host here, and its photo layer (PhotoMaskView, whose constructor parses a hidden colour) cannot be made, so
 * the test hands the page the photo that onActivityCreated takes from it. GL does not run: the renderer's
 * BeautyEffectFilter, which GpuFilterRenderer.initFilters makes on the GL thread with its native items, is made here
 * with them off, and the test reads what the page hands it.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceliftPageTest {
    private HostActivity host;
    private Bitmap photo;

    @After
    public void closeEditor() {
        EditorManager.getInstance().currentPage = null;
    }

    /** The editor opens the page; the detection's answer for the photo (no face: index 3) is returned. */
    private Object[] openPage(FaceliftFragment page) throws Exception {
        host = Robolectric.buildActivity(HostActivity.class).setup().get();
        host.setContentView(R.layout.a4);
        EditorManager.getInstance().currentPage = new MultiLayerEditor();
        photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        // what FaceDetectionHelper answers for this photo (the page asks it in onActivityCreated; the answer is taken
        // first here, as the main looper also holds the editor's transition step for a host without one)
        FaceDetectionHelper.state = -1;
        AtomicReference<Object[]> answer = new AtomicReference<>();
        FaceDetectionHelper.detectFacesAsync(host, photo,
                (ok, result) -> { answer.set(new Object[] {ok, result}); return kotlin.Unit.INSTANCE; });
        for (int i = 0; i < 200 && answer.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        page.sourceBitmap = photo;
        host.getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @Override
            public Fragment instantiate(ClassLoader loader, String name) {
                return name.equals(FaceliftFragment.class.getName()) ? page : super.instantiate(loader, name);
            }
        });
        Navigator2.addFragment(host, FaceliftFragment.class, null, R.id.ed, false);
        host.getSupportFragmentManager().executePendingTransactions();
        assertTrue(page.isVisible());
        return answer.get();
    }

    @Test
    public void strengthGoesToTheFaceFilterAndAPhotoWithoutAFaceEndsInTheFailureDialog() throws Exception {
        FaceliftFragment page = new FaceliftFragment();
        Object[] answer = openPage(page);
        assertEquals(5, page.adapter.getItems().size());

        // the contour tool is picked in the list and the editor's slider set to 40
        BeautyEffectFilter filter = new BeautyEffectFilter(host, false, false);
        page.getRenderer().filter = filter;
        new DispatchingCallback(page, 2).onViewEvent(page.adapter, null, 3);
        assertEquals(3, page.adapter.selectedPosition);
        new SeekBarListener(page, 1).onProgressChanged(null, 40, true);
        Map face0 = (Map) filter.paramsByFace.get(0);
        assertEquals(0.4f, (Float) face0.get("intensity_facelift_contour"), 1e-6f);
        assertEquals(0.7f, (Float) face0.get("intensity_facelift_eye_area"), 1e-6f); // the others keep their defaults
        assertTrue(filter.faceliftPending);
        assertEquals(1, ((Map) page.adapter.counts).get("CONTOUR")); // the list marks the changed tool
        assertEquals(0, ((Map) page.adapter.counts).get("EYE_AREA"));
        page.toolList.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        page.toolList.layout(0, 0, 1000, 300);
        assertEquals(View.VISIBLE, page.toolList.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.m2).getVisibility());
        assertEquals(View.INVISIBLE, page.toolList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.m2).getVisibility());

        // the detection's answer (no face: its own fallback, index 3) reaches the page's result kind
        new FaceDetectLambda(page, 4).invoke(answer[0], answer[1]);
        assertEquals(host.getString(R.string.bu), page.detectDialog.message);
        assertEquals(0, page.faceCount);
        // its button leaves the page
        assertEquals(Boolean.TRUE, page.detectDialog.positiveListener.invoke(page.detectDialog));
        host.getSupportFragmentManager().executePendingTransactions();
        assertFalse(page.isAdded());
    }

    /** A found face counts only when its shorter side is at least 100 px; then the slider shows its strength. */
    @Test
    public void onlyFacesOfAtLeastAHundredPixelsAreLifted() throws Exception {
        FaceliftFragment page = new FaceliftFragment();
        openPage(page);
        FaceData small = new FaceData();
        small.rect = new Rect(10, 10, 150, 109);
        ArrayList faces = new ArrayList();
        faces.add(small);
        new FaceDetectLambda(page, 4).invoke(true, new StickerState(0, true, faces, new float[0], null, new StickerLayer[0], 0));
        assertEquals(host.getString(R.string.je), page.noFaceDialog.title);
        assertEquals(0, page.faceCount);
        assertFalse(page.facesReady);

        FaceData face = new FaceData();
        face.rect = new Rect(10, 10, 110, 110);
        faces.add(face);
        new FaceDetectLambda(page, 4).invoke(true, new StickerState(0, true, faces, new float[0], null, new StickerLayer[0], 0));
        assertEquals(1, page.faceCount);
        assertTrue(page.facesReady);
        assertTrue(page.faceRecords.get(0) instanceof FaceIntensity);
        assertNull(page.faceRecords.get(1));
        assertEquals(View.VISIBLE, page.seekBar.getVisibility());
        assertEquals(70, page.seekBar.getProgressValue()); // the eye area's default strength
    }

    /**
     * The skin-tone page (FaceliftFragment2, which the editor's openPendingFeature opens) halts on the signature checks
     * in onViewCreated, so it is attached short of its view, given the prompt view and the ProStateEvent observer that
     * onViewCreated joins to it. With a locked tone picked the upgrade prompt is up; becoming Pro takes it away.
     */
    @Test
    public void becomingProTakesTheSkinTonePromptAway() {
        host = Robolectric.buildActivity(HostActivity.class).setup().get();
        FaceliftFragment2 page = new FaceliftFragment2();
        host.getSupportFragmentManager().beginTransaction().add(page, null)
                .setMaxLifecycle(page, Lifecycle.State.CREATED).commitNow();
        page.emptyView = new View(host); // the upgrade prompt, up for the locked tone below
        page.setSelectedTone(SkinTone.TONE_4);
        page.getTonePercentages().put(SkinTone.TONE_4, 70);
        EventBus2.instance.get(ProStateEvent.class).observe(host, new ObserverWrapper(new DialogCallback2(page, 3)));

        NetworkUtils.setPremium(host, true); // as the subscription page records a purchase and tells the pages
        EventBus2.instance.get(ProStateEvent.class).post(new ProStateEvent(6));
        assertEquals(View.GONE, page.emptyView.getVisibility());
    }
}
