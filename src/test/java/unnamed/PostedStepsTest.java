package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import photoeditor.ai.photo.editor.photoeditorpro.AppStart;
import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.data.filter.filter.FilterGLTextureView;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.crop.CropEditorView;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.ItemView;

/**
 * Steps that views and pages post for later (DropdownRunnable): a GL view's release on its GL thread, the crop view's
 * delayed size report, and a tool page's view coming in on a host with no enter transition.
 */
@RunWith(RobolectricTestRunner.class)
public class PostedStepsTest {

    @Test
    public void releasingAGlViewFreesItsRendererOnTheGlThread() throws Exception {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // as FilterEditFragment2.onViewCreated: the GL preview layout, its view and the filter renderer
        View container = LayoutInflater.from(host).inflate(R.layout.h1, null);
        FilterGLTextureView view = container.findViewById(R.id.ab1);
        PhotoFilterRenderer passes = new PhotoFilterRenderer();
        view.setGLRenderer(new FilterRenderer(passes, host));
        passes.addFilter(new ShaderFilter(host, 2)); // as its onInit on the GL thread
        FaceOverlayController.GlThread glThread = view.glThread;

        view.shutdownRenderThread(); // as the page's onDestroyView
        glThread.join(5000);

        assertFalse(glThread.isAlive());
        assertTrue(passes.filters.isEmpty());
    }

    @Test
    public void aRatioChangeOnTheShownCropViewReportsItsSizeAfterItsDelay() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        CropEditorView view = new CropEditorView(host, null);
        host.setContentView(view, new ViewGroup.LayoutParams(1000, 1000));
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 1000);
        Bitmap photo = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        view.setBitmap(photo);

        view.setAspect(1, 1);
        AppStart.settle(); // the animation ends and posts its delayed step on the shown view

        assertFalse(view.needsRefresh);
        assertEquals(view.cropFilterRect.width(), view.cropFilterRect.height(), 1f);
    }

    @Test
    public void aToolPageOnAHostWithNoTransitionBringsItsViewIn() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        ItemView itemView = new ItemView(host, null);
        host.setContentView(itemView);
        FilterEditFragment page = new FilterEditFragment();
        page.itemView = itemView;
        // as BaseEditFragment.onViewCreated when isEditImageHost() is false
        itemView.setVisibility(View.INVISIBLE);
        itemView.post(new DropdownRunnable(page, 10));

        AppStart.settle();

        assertEquals(View.VISIBLE, itemView.getVisibility());
        assertEquals(1f, itemView.getAlpha(), 0f);
        assertEquals(0f, itemView.getTranslationY(), 0f);
    }
}
