package unnamed;

import static org.junit.Assert.assertEquals;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Issue 6 (filters): a filter group runs its filters in a chain (each one's output texture feeds the next) once set up.
@RunWith(RobolectricTestRunner.class)
public class MultiFilterGroupTest {

    /** A filter whose output texture is its input plus a step. */
    static final class StepFilter extends GlFilter {
        final int step;

        StepFilter(int step) {
            super(RuntimeEnvironment.getApplication(), null, null);
            this.step = step;
        }

        @Override
        public int drawWithState(GlFrame frame, int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
            return textureId * 10 + step;
        }
    }

    @Test
    public void chainsTheFiltersOnlyWhenInitialized() {
        MultiFilterGroup group = new MultiFilterGroup(RuntimeEnvironment.getApplication(),
                new ArrayList<>(Arrays.asList(new StepFilter(1), null, new StepFilter(2)))) {
        };
        assertEquals(5, group.drawWithState(null, 5, null, null));

        group.initialized = true;
        assertEquals(512, group.drawWithState(null, 5, null, null));

        group.setOutputSize(640, 480);
        assertEquals(480, group.children.get(2).outputHeight);
    }
}
