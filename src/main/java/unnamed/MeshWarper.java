/*
 * Keeps a 126x126 grid of normalized image points that touch gestures deform, and flattens it into
 * triangle vertices for GL drawing. initGrids must run first: it sets the aspect ratios, resets
 * the origin, work and source grids to an even lattice spaced 0.008 apart, and clears densityMap.
 * smoothWarp, bulgeWarp and pushWarp move source-grid points near the drag point. Each skips a
 * point if its old or new position is blocked by densityMap, then calls updateGlGrid. updateGlGrid
 * maps the points to -1..1 and rewrites triangleVerts. All of this state is static and shared.
 */
package unnamed;

import android.graphics.PointF;

public abstract class MeshWarper {
    /**
     * The deformed grid: [row][col] holds an (x, y) pair in 0..1. The warps write it and
     * updateGlGrid reads it.
     */
    public static float[][][] sourceGrid;
    /**
     * 125x125 cells x 2 triangles x 3 corners x 2 floats = 187500 floats, filled with GL-space
     * corners by updateGlGrid.
     */
    public static final float[] triangleVerts;
    /**
     * Same layout as triangleVerts, but it holds undeformed 0..1 coordinates, written by
     * initGrids.
     */
    public static final float[] triangleVertsTemp;
    /**
     * Every brush radius is divided by this, so a larger zoom gives a smaller radius in grid
     * units.
     */
    public static float zoomScale;
    /**
     * Set by initGrids to height/width, with aspectY as its inverse. The distance helpers scale
     * one axis difference by them.
     */
    public static float aspectX;
    public static float aspectY;
    /**
     * The undeformed lattice; pushWarp measures each point's displacement from here.
     */
    public static float[][][] originGrid;
    public static float[][][] workGrid;
    /**
     * sourceGrid mapped from 0..1 to -1..1 by updateGlGrid.
     */
    public static final float[][][] glGrid;
    /**
     * Indexed by x*1000 and y*1000. A value of 0 lets points move, 1 blocks them, and values in
     * between let some cells through (see isPassable).
     */
    public static final float[][] densityMap;
    public static final int[][] triangleOffsets;

    static {
        sourceGrid = new float[126][126][2];
        triangleVerts = new float[187500];
        triangleVertsTemp = new float[187500];
        zoomScale = 1.0F;
        aspectX = 1.0F;
        aspectY = 1.0F;
        originGrid = new float[126][126][2];
        workGrid = new float[126][126][2];
        glGrid = new float[126][126][2];
        densityMap = new float[1001][1001];
        // Row and column offsets of the three corners of the two triangles in each grid cell.
        triangleOffsets = new int[][]{{0, 0, 1, 0, 0, 1}, {1, 0, 0, 1, 1, 1}};
    }

    /**
     * When aspectX exceeds 1, the y difference is scaled by aspectX. Otherwise both y values,
     * their difference and the x difference squared times aspectY squared go to ColorMath.combine,
     * and the square root of its result is returned.
     */
    public static float warpedDistance(PointF first, PointF second) {
        float aspectX = MeshWarper.aspectX;
        if (aspectX > 1.0F) {
            float x = first.x;
            float x1 = second.x;
            float y = first.y;
            float y1 = second.y;
            return (float) Math.sqrt((y - y1) * (y - y1) * aspectX * aspectX + (x - x1) * (x - x1));
        }
        float x = first.x;
        float x1 = second.x;
        float aspectY = MeshWarper.aspectY;
        float y = first.y;
        float y1 = second.y;
        return (float) Math.sqrt(ColorMath.combine(y, y1, y - y1, (x - x1) * (x - x1) * aspectY * aspectY));
    }

    /**
     * Squared distance with y scaled by aspectX, with no branch and no root; (0,0) and (0.1,0.1)
     * with aspectX 2 give 0.04 + 0.01 = 0.05.
     */
    public static float aspectDistanceSq(PointF first, PointF second) {
        float dx = first.x - second.x;
        float dy = first.y - second.y;
        float aspectX = MeshWarper.aspectX;
        return dy * dy * aspectX * aspectX + dx * dx;
    }

    public static void initGrids(int width, int height) {
        // Only the non-final grids can be null and are rebuilt; glGrid, densityMap and the vertex
        // arrays are final and always allocated.
        if (sourceGrid == null) {
            sourceGrid = new float[126][126][2];
        }
        if (originGrid == null) {
            originGrid = new float[126][126][2];
        }
        if (workGrid == null) {
            workGrid = new float[126][126][2];
        }
        // A 1000-wide, 2000-high image gives aspectX 2 and aspectY 0.5.
        aspectX = (float) height / (float) width;
        aspectY = (float) width / (float) height;
        for (int row = 0; row < 126; row++) {
            for (int col = 0; col < 126; col++) {
                // 125 steps of 0.008 span 0 to 1 within float rounding, so the last row and column
                // sit on the far edge.
                float u = row * 0.008F;
                float v = col * 0.008F;
                float[] origin = originGrid[row][col];
                origin[0] = u;
                origin[1] = v;
                float[] work = workGrid[row][col];
                work[0] = u;
                work[1] = v;
                float[] source = sourceGrid[row][col];
                source[0] = u;
                source[1] = v;
            }
        }
        // Fills triangleVertsTemp in the same order updateGlGrid uses for triangleVerts: per cell,
        // triangle 0 then triangle 1, six floats each.
        int vertIndex = 0;
        for (int row = 0; row < 125; row++) {
            for (int col = 0; col < 125; col++) {
                for (int triangle = 0; triangle < 2; triangle++) {
                    float[][][] grid = sourceGrid;
                    int[] offsets = triangleOffsets[triangle];
                    triangleVertsTemp[vertIndex] = grid[offsets[0] + row][offsets[1] + col][0];
                    triangleVertsTemp[vertIndex + 1] = grid[offsets[0] + row][offsets[1] + col][1];
                    triangleVertsTemp[vertIndex + 2] = grid[offsets[2] + row][offsets[3] + col][0];
                    triangleVertsTemp[vertIndex + 3] = grid[offsets[2] + row][offsets[3] + col][1];
                    triangleVertsTemp[vertIndex + 4] = grid[offsets[4] + row][offsets[5] + col][0];
                    triangleVertsTemp[vertIndex + 5] = grid[offsets[4] + row][offsets[5] + col][1];
                    vertIndex += 6;
                    if (vertIndex >= 562500) {
                        break;
                    }
                }
                if (vertIndex >= 562500) {
                    break;
                }
            }
            if (vertIndex >= 562500) {
                break;
            }
        }
        // Brings glGrid and triangleVerts in line with the freshly reset sourceGrid.
        updateGlGrid();
        for (int row = 0; row < 1001; row++) {
            for (int col = 0; col < 1001; col++) {
                densityMap[row][col] = 0.0F;
            }
        }
    }

    /**
     * Clamps the point to a 0..1000 cell. Density 1 blocks it and 0 passes it; a value in between
     * passes when (ix*iy) mod 100 is below density*100, a fixed pattern per cell. Example: x 0.5,
     * y 0.3 gives cell (500, 300) and product 150000 with remainder 0, so any density below 1
     * passes.
     */
    public static boolean isPassable(float x, float y) {
        int ix = (int) (x * 1000.0F);
        int iy = (int) (y * 1000.0F);
        if (ix < 0) {
            ix = 0;
        } else if (ix > 1000) {
            ix = 1000;
        }
        if (iy < 0) {
            iy = 0;
        } else if (iy > 1000) {
            iy = 1000;
        }
        float density = densityMap[ix][iy];
        if (density == 1.0F) {
            return false;
        }
        return density == 0.0F || ix * iy % 100 < density * 100.0F;
    }

    /**
     * Moves each interior point within r = 0.03/zoomScale of the drag point along the
     * touch-to-drag vector. The weight is 0.15*(1 - d/r)^2, so with d = r/2 it is 0.0375, and it
     * falls to 0 at the edge.
     */
    public static void smoothWarp(PointF touch, PointF drag) {
        float radius = 0.03F / zoomScale;
        float dx = drag.x - touch.x;
        float dy = drag.y - touch.y;
        // Indices 0 and 125 are skipped, so border points never move in any warp.
        for (int i = 1; i < 125; i++) {
            for (int j = 1; j < 125; j++) {
                if (sourceGrid != null) {
                    float[] cell = sourceGrid[i][j];
                    // Distance is measured to the drag point, not the touch point.
                    float d = warpedDistance(drag, new PointF(cell[0], cell[1]));
                    if (d < radius) {
                        float x = cell[0];
                        float y = cell[1];
                        if (isPassable(x, y)) {
                            float w = 0.15F / (radius * radius) * d * d - 0.3F / radius * d + 0.15F;
                            float tx = dx * w + x;
                            float ty = w * dy + y;
                            // The move happens only if the new position is also passable;
                            // otherwise the point stays put.
                            if (isPassable(tx, ty)) {
                                float[] target = sourceGrid[i][j];
                                target[0] = tx;
                                target[1] = ty;
                            }
                        }
                    }
                }
            }
        }
        updateGlGrid();
    }

    /**
     * Same as smoothWarp but with radius 0.1/zoomScale and weight 0.3*(1 - d/r)^2, twice as strong
     * at the centre.
     */
    public static void bulgeWarp(PointF touch, PointF drag) {
        float radius = 0.1F / zoomScale;
        float dx = drag.x - touch.x;
        float dy = drag.y - touch.y;
        for (int i = 1; i < 125; i++) {
            for (int j = 1; j < 125; j++) {
                if (sourceGrid != null) {
                    float[] cell = sourceGrid[i][j];
                    float d = warpedDistance(drag, new PointF(cell[0], cell[1]));
                    if (d < radius) {
                        float x = cell[0];
                        float y = cell[1];
                        if (isPassable(x, y)) {
                            float w = 0.3F / (radius * radius) * d * d - 0.6F / radius * d + 0.3F;
                            float tx = dx * w + x;
                            float ty = w * dy + y;
                            if (isPassable(tx, ty)) {
                                float[] target = sourceGrid[i][j];
                                target[0] = tx;
                                target[1] = ty;
                            }
                        }
                    }
                }
            }
        }
        updateGlGrid();
    }

    /**
     * Pulls points within r = 0.2/zoomScale of the drag point back toward their originGrid
     * positions. Each axis moves by the smaller of the displacement and the drag's absolute delta,
     * times (r - d). Example: r 0.2 and d 0.05 give 0.15, and a point 0.04 right of its origin
     * with an x drag of 0.1 moves left by 0.006.
     */
    public static void pushWarp(PointF touch, PointF drag) {
        float radius = 0.2F / zoomScale;
        float pushDx = Math.abs(drag.x - touch.x);
        float pushDy = Math.abs(drag.y - touch.y);
        for (int i = 1; i < 125; i++) {
            for (int j = 1; j < 125; j++) {
                if (sourceGrid != null) {
                    float[] cell = sourceGrid[i][j];
                    float d = warpedDistance(drag, new PointF(cell[0], cell[1]));
                    if (d < radius) {
                        float w = radius - d;
                        if (isPassable(cell[0], cell[1])) {
                            float x = cell[0];
                            float[] origin = originGrid[i][j];
                            float dx = x - origin[0];
                            float dy = cell[1] - origin[1];
                            // The sign becomes +1 when dy is negative, so y, like x, always moves
                            // toward the origin; a zero displacement moves nothing.
                            float sign = -1.0F;
                            float tx = Math.min(Math.abs(dx), pushDx) * (dx < 0.0F ? 1.0F : -1.0F) * w + x;
                            float y = sourceGrid[i][j][1];
                            float minDy = Math.min(Math.abs(dy), pushDy);
                            if (dy < 0.0F) {
                                sign = 1.0F;
                            }
                            float ty = minDy * sign * w + y;
                            if (isPassable(tx, ty)) {
                                float[] target = sourceGrid[i][j];
                                target[0] = tx;
                                target[1] = ty;
                            }
                        }
                    }
                }
            }
        }
        updateGlGrid();
    }

    /**
     * Maps each sourceGrid point from 0..1 to -1..1 (0.25 becomes -0.5), then rewrites
     * triangleVerts from glGrid. While sourceGrid is null, glGrid keeps its old values.
     */
    public static void updateGlGrid() {
        float[][][] grid = glGrid;
        for (int i = 0; i < 126; i++) {
            for (int j = 0; j < 126; j++) {
                float[][][] source = sourceGrid;
                if (source != null) {
                    float[] target = grid[i][j];
                    float[] cell = source[i][j];
                    target[0] = cell[0] * 2.0F - 1.0F;
                    target[1] = cell[1] * 2.0F - 1.0F;
                }
            }
        }
        int vertIndex = 0;
        for (int row = 0; row < 125; row++) {
            for (int col = 0; col < 125; col++) {
                for (int triangle = 0; triangle < 2; triangle++) {
                    // Triangle 0 takes corners (row,col), (row+1,col), (row,col+1); triangle 1
                    // takes (row+1,col), (row,col+1), (row+1,col+1).
                    int[] offsets = triangleOffsets[triangle];
                    triangleVerts[vertIndex] = grid[offsets[0] + row][offsets[1] + col][0];
                    triangleVerts[vertIndex + 1] = grid[offsets[0] + row][offsets[1] + col][1];
                    triangleVerts[vertIndex + 2] = grid[offsets[2] + row][offsets[3] + col][0];
                    triangleVerts[vertIndex + 3] = grid[offsets[2] + row][offsets[3] + col][1];
                    triangleVerts[vertIndex + 4] = grid[offsets[4] + row][offsets[5] + col][0];
                    triangleVerts[vertIndex + 5] = grid[offsets[4] + row][offsets[5] + col][1];
                    vertIndex += 6;
                    if (vertIndex >= 562500) {
                        break;
                    }
                }
                if (vertIndex >= 562500) {
                    break;
                }
            }
            if (vertIndex >= 562500) {
                return;
            }
        }
    }
}
