package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import photoeditor.ai.photo.editor.photoeditorpro.AppStart;
import photoeditor.ai.photo.editor.photoeditorpro.data.filter.reshape.CircleOverlayView;

/**
 * The face reshape page (page 30): the editor halts on its signature check and its photo layer can't be
 * made (PhotoMaskView parses a hidden colour), so the page gets the photo as its onActivityCreated hands it on
 * (showPhoto) and the views that onViewCreated joins to it; GL does not draw here, so the test reads the mesh that
 * the page hands the GL view's renderer.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceReshapeTest {

    private static void stroke(View view) {
        SelectiveBlurEffectTest.touch(view, MotionEvent.ACTION_DOWN, 200, 200);
        SelectiveBlurEffectTest.touch(view, MotionEvent.ACTION_MOVE, 240, 200);
        SelectiveBlurEffectTest.touch(view, MotionEvent.ACTION_UP, 240, 200);
    }

    @Test
    public void aStrokeOnThePhotoHandsTheWarpedMeshToTheGlView() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host); // the editor's frame R.id.a9s
        host.setContentView(container, new ViewGroup.LayoutParams(400, 400));
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        ReshapeFragment page = new ReshapeFragment();
        page.host = host;
        // as onViewCreated: the option list and the editor's undo button
        page.adapter = new ImageListener(host);
        page.adapter.items = page.reshapeOptions();
        page.adapter.selectedPosition = 0;
        page.undoButton = new AppCompatImageView(host);
        page.showPhoto(container, photo);
        container.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        container.layout(0, 0, 400, 400);
        ReshapeRenderer renderer = (ReshapeRenderer) page.textureView.getGLRenderer().filterManager;
        try {
            AppStart.settle();
            float[] unwarped = MeshWarper.triangleVerts.clone();
            RecyclerView list = new RecyclerView(host);
            list.setLayoutManager(new LinearLayoutManager(host, LinearLayoutManager.HORIZONTAL, false));
            RecyclerView.ViewHolder holder = page.adapter.onCreateViewHolder(list, 0);
            DispatchingCallback options = new DispatchingCallback(page, 11);
            options.onItemClick(list, holder, 2, holder.itemView);
            assertEquals(0, page.adapter.selectedPosition); // the options wait for the photo to be drawn

            page.textureView.getGLRenderer().callback.onComplete(); // as the GL thread, once the photo is drawn
            AppStart.settle();
            assertTrue(page.isReady);
            options.onItemClick(list, holder, 2, holder.itemView); // resize: the circle shows, a finger warps nothing
            assertEquals(View.VISIBLE, page.overlayView3.getVisibility());
            stroke(page.touchView);
            assertEquals(unwarped[0], renderer.meshVertices.get(0), 0f);
            assertFalse(page.touchView.canUndo());

            options.onItemClick(list, holder, 0, holder.itemView); // push
            assertEquals(View.GONE, page.overlayView3.getVisibility());
            stroke(page.touchView);
            // the mesh near the finger moved along the stroke; the GL view's renderer draws the photo with it
            int moved = -1;
            for (int i = 0; i < unwarped.length && moved < 0; i++) {
                if (MeshWarper.triangleVerts[i] != unwarped[i]) moved = i;
            }
            assertTrue(moved >= 0);
            assertTrue(MeshWarper.triangleVerts[moved] > unwarped[moved]);
            assertEquals(MeshWarper.triangleVerts[moved], renderer.meshVertices.get(moved), 0f);
            assertNotEquals(renderer.meshVertices.get(moved), renderer.meshTexture.get(moved), 0f);
            assertTrue(page.undoButton.isEnabled()); // the stroke went into the touch view's history

            page.onUndo(); // the editor's undo button (ClickDispatcher kind 2)
            assertEquals(unwarped[moved], renderer.meshVertices.get(moved), 0f);
            assertFalse(page.undoButton.isEnabled());
            page.onRedo();
            assertEquals(MeshWarper.triangleVerts[moved], renderer.meshVertices.get(moved), 0f);
            assertNotEquals(unwarped[moved], MeshWarper.triangleVerts[moved], 0f);
        } finally {
            page.textureView.shutdownRenderThread();
        }
    }

    @Test
    public void aRadiusHandleDraggedPastTheCentreLeavesNoNegativeRadius() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        CircleOverlayView circle = new CircleOverlayView(host, null);
        circle.setImageBounds(new RectF(0, 0, 400, 400)); // centre 200,200, radius 100: the right handle at 300,200
        SelectiveBlurEffectTest.touch(circle, MotionEvent.ACTION_DOWN, 300, 200);
        SelectiveBlurEffectTest.touch(circle, MotionEvent.ACTION_MOVE, 150, 200);
        assertEquals(0f, circle.getRadius(), 0f);
    }
}
