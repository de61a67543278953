/*
 * Checks that ToneCurveSettings.clone gives a copy whose point arrays are separate from the
 * source's, so editing one curve leaves the other unchanged. It also checks that an instance
 * written and read back through Java serialization still clones to one equal to a freshly built
 * default.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.PointF;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Issue 6 (filters/curves): a copied curve is edited on its own; a restored (deserialized) one gets the default curves back.
@RunWith(RobolectricTestRunner.class)
public class ToneCurveSettingsTest {

    @Test
    public void cloneKeepsItsOwnCurves() {
        ToneCurveSettings original = new ToneCurveSettings();
        ToneCurveSettings copy = original.clone();
        assertEquals(original, copy);

        // A default red curve's second point is (1, 1), so replacing this element in the copy must
        // leave the original's array unchanged.
        copy.redPoints[1] = new PointF(1f, 0.5f);
        assertEquals(new PointF(1f, 1f), original.redPoints[1]);
        assertNotEquals(original, copy);
    }

    @Test
    public void restoredSettingsCloneWithDefaultCurves() throws Exception {
        // The serialization round trip stays in memory, with no file involved.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new ToneCurveSettings());
        }
        ToneCurveSettings restored;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            restored = (ToneCurveSettings) in.readObject();
        }
        assertEquals(new ToneCurveSettings(), restored.clone());
    }
}
