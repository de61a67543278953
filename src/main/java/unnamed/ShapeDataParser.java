/*
 * Parses a JSON shape object into ShapeData made of a start point, a closed flag and cubic
 * segments. The fields are c (the closed flag) and the point lists v, i and o. Each segment from
 * vertex k-1 to vertex k gets its first control point from vertex k-1 combined with o[k-1] by
 * MathUtils2.a, its second from vertex k combined with i[k], and ends at vertex k.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapeDataParser implements ObjectParser {
    public static final ShapeDataParser INSTANCE = new ShapeDataParser();
    public static final PatternHolder NAMES = PatternHolder.n("c", "v", "i", "o");

    @Override
    public final Object parse(JsonReader jsonReader, float f) {
        // An optional wrapper around the object is consumed before it when x() returns 1 and
        // closed after it when x() returns 2.
        if (jsonReader.x() == 1) {
            jsonReader.d();
        }
        jsonReader.h();
        List list = null;
        List list2 = null;
        List list3 = null;
        boolean z = false;
        while (jsonReader.r()) {
            int c0 = jsonReader.c0(NAMES);
            if (c0 == 0) {
                z = jsonReader.s();
            } else if (c0 == 1) {
                list = PathPointParser.parse(jsonReader, f);
            } else if (c0 == 2) {
                list2 = PathPointParser.parse(jsonReader, f);
            } else if (c0 != 3) {
                // Names other than the four listed are skipped together with their values.
                jsonReader.d0();
                jsonReader.e0();
            } else {
                list3 = PathPointParser.parse(jsonReader, f);
            }
        }
        jsonReader.n();
        if (jsonReader.x() == 2) {
            jsonReader.l();
        }
        // All three point lists must be present even though c is optional and defaults to false.
        if (list == null || list2 == null || list3 == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        } else if (list.isEmpty()) {
            // No vertices gives a shape at the origin with no segments.
            return new ShapeData(new PointF(), false, Collections.EMPTY_LIST);
        } else {
            int size = list.size();
            PointF pointF = (PointF) list.get(0);
            ArrayList arrayList = new ArrayList(size);
            // Example: 3 vertices give 2 segments, and a closed shape gets a third one back to
            // vertex 0. The i and o lists must be at least as long as v or get throws.
            for (int i = 1; i < size; i++) {
                PointF pointF2 = (PointF) list.get(i);
                int i2 = i - 1;
                arrayList.add(new CurveVertex(MathUtils2.a((PointF) list.get(i2), (PointF) list3.get(i2)), MathUtils2.a(pointF2, (PointF) list2.get(i)), pointF2));
            }
            if (z) {
                // A closed shape also joins the last vertex back to the first.
                PointF pointF3 = (PointF) list.get(0);
                int i3 = size - 1;
                arrayList.add(new CurveVertex(MathUtils2.a((PointF) list.get(i3), (PointF) list3.get(i3)), MathUtils2.a(pointF3, (PointF) list2.get(0)), pointF3));
            }
            return new ShapeData(pointF, z, arrayList);
        }
    }
}
