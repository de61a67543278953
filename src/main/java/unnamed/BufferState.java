/*
 * Mutable record with no behaviour: an owner node, size, position, depth, dirty flag, an
 * indices/offset/count slice and a child list.
 */
package unnamed;

import java.util.ArrayList;

public final class BufferState {
    public LayoutNode owner;
    public int width;
    public int height;
    public boolean dirty;
    public int posX;
    public int posY;
    public int depth;
    public int[] indices = null;
    public int offset = 0;
    public int count = 0;
    public final ArrayList children = new ArrayList();
}
