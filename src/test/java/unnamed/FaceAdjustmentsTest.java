/*
 * Flattens two face adjustment groups with FaceAdjustments.flattenItems and checks that the
 * entries come out in group order, each carrying its group's type.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

// Issue 8 (face edit): the adjustment tabs become one flat list, in order, each entry keeping its group's type.
public class FaceAdjustmentsTest {

    @Test
    public void flattensGroupsInOrderWithTheirType() {
        // The face group has type 0, so both of its entries should carry 0.
        AdjustmentControlItem face = new AdjustmentControlItem("face", Arrays.asList(
                new AdjustItem(1, "thin", 11, true, null, false, false, false),
                new AdjustItem(2, "small", 12, false, null, false, false, false)), 0, "Face");
        // The eyes group has type 2 and one item whose last flag is set, which should come out as
        // highlighted.
        AdjustmentControlItem eyes = new AdjustmentControlItem("eyes", Arrays.asList(
                new AdjustItem(3, "size", 13, false, null, false, false, true)), 2, "Eyes");

        ArrayList<FlatAdjustItem> items = FaceAdjustments.flattenItems(Arrays.asList(face, eyes));

        List<String> flat = new ArrayList<>();
        for (FlatAdjustItem item : items) {
            // Joining the fields into one string lets a single comparison check both order and
            // values, e.g. the first entry gives 0:thin:1:true:false.
            flat.add(item.type + ":" + item.tag + ":" + item.titleRes + ":" + item.bidirectional + ":" + item.highlighted);
        }
        assertEquals(Arrays.asList("0:thin:1:true:false", "0:small:2:false:false", "2:size:3:false:true"), flat);
    }
}
