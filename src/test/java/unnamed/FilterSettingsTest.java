package unnamed;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

// Issue 6 (filters): a copy of the settings gets its own points array, so editing the copy leaves the original as it was.
public class FilterSettingsTest {

    @Test
    public void cloneCopiesThePoints() throws Exception {
        FilterSettings settings = FilterSettings.createDefault();
        Dimension point = new Dimension(3f);
        settings.points = new Dimension[]{point};

        FilterSettings copy = (FilterSettings) settings.clone();
        copy.points[0] = new Dimension(9f);

        assertNotSame(settings.points, copy.points);
        assertSame(point, settings.points[0]);
    }
}
