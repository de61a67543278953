package unnamed;

import android.content.Context;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The collage layouts: for n photos, the cells of the grid, each a polygon of points in 0..1 of the canvas
 * (top-left, top-right, bottom-right, bottom-left). layoutsByMode keeps the layouts listed per edit mode.
 */
public final class CollageLayouts {
    public static final HashMap<Integer, List> layoutsByMode = new HashMap<>();

    private CollageLayouts() {
    }

    /** The default layout for count photos: as square a grid as the count allows. */
    public static PointF[][] getLayoutPoints(Context context, int count) {
        if (count <= 0) {
            return null;
        }
        int columns = (int) Math.ceil(Math.sqrt(count));
        int rows = (int) Math.ceil(count / (double) columns);
        PointF[][] cells = new PointF[count][];
        int index = 0;
        for (int row = 0; row < rows; row++) {
            int inRow = Math.min(columns, count - row * columns);
            for (int column = 0; column < inRow; column++) {
                float left = column / (float) inRow;
                float right = (column + 1) / (float) inRow;
                float top = row / (float) rows;
                float bottom = (row + 1) / (float) rows;
                cells[index++] = new PointF[]{new PointF(left, top), new PointF(right, top),
                        new PointF(right, bottom), new PointF(left, bottom)};
            }
        }
        return cells;
    }

}
