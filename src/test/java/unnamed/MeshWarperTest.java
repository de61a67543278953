package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Issue 8 (body reshape, face reshape): a manual reshape stroke (GLBodyReshapeTouchView / GLReshapeTouchView)
// warps the photo's mesh under the finger only; the warped mesh is what the GL view draws the photo with.
@RunWith(RobolectricTestRunner.class)
public class MeshWarperTest {

    @Test
    public void strokeMovesTheMeshUnderTheFingerAndNothingFarAway() {
        MeshWarper.initGrids(400, 400); // BodyShapeEditFragment, with its photo's size
        MeshWarper.zoomScale = 1.0F;
        float[] far = MeshWarper.sourceGrid[10][10].clone();
        // a bulge stroke (the touch views' reshape kind 0) from the middle a little to the right, in photo units
        MeshWarper.bulgeWarp(new PointF(0.5F, 0.5F), new PointF(0.52F, 0.5F));
        float[] under = MeshWarper.sourceGrid[65][62]; // the mesh point at (0.52, 0.496)
        assertEquals(0.52F + 0.3F * 0.02F, under[0], 0.0005F); // pulled along the stroke
        assertEquals(0.496F, under[1], 0.0001F);
        assertArrayEquals(far, MeshWarper.sourceGrid[10][10], 0.0F);
        // the vertices handed to the GL view (setVertexData) follow, in GL units
        assertEquals(under[0] * 2.0F - 1.0F, MeshWarper.glGrid[65][62][0], 1e-6F);
    }

    @Test
    public void aStrokeOnATallPhotoReachesNoFurtherThanItsRadius() {
        MeshWarper.initGrids(200, 400);
        MeshWarper.zoomScale = 1.0F;
        float[] outside = MeshWarper.sourceGrid[88][62].clone(); // (0.704, 0.496): 0.18 from the stroke's end
        MeshWarper.bulgeWarp(new PointF(0.5F, 0.5F), new PointF(0.52F, 0.5F)); // the bulge's radius is 0.1
        assertArrayEquals(outside, MeshWarper.sourceGrid[88][62], 0.0F);
    }
}
