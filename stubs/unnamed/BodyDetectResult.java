// Stand-in for the result type of the maker's native body-landmark detector (see BodyDetector).
package unnamed;

import android.graphics.RectF;

import java.util.List;

/** What the body detector found: its status code (0 = ok), the persons and the key points of all of them. */
public final class BodyDetectResult {
    public int code;
    public List<Person> persons;
    public float[] keyPoints;

    /** One person: its body landmarks and its bounds on the photo. */
    public static final class Person {
        public float[] landmarks;
        public final RectF bounds = new RectF();
    }
}
