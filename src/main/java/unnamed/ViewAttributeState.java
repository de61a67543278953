/*
 * Base for view attribute holders with id, width, tag and a map, plus abstract hooks for loading,
 * applying, collecting ids and copying.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.HashSet;

public abstract class ViewAttributeState {

    /**
     * Returns this for chaining. The map is shared by reference, so changes made through one
     * object show in the other.
     */
    public ViewAttributeState copyFrom(ViewAttributeState src) {
        id = src.id;
        width = src.width;
        tag = src.tag;
        map = src.map;
        return this;
    }

    /**
     * -1 marks id and width as unset.
     */
    public int id = -1;
    public int width = -1;
    public String tag = null;
    public HashMap map;

    public abstract void applyMap(HashMap map);

    public abstract void loadAttributes(Context context, AttributeSet attrs);

    public void applyExtra(HashMap map) {
    }

    public abstract void collectIds(HashSet ids);

    public abstract ViewAttributeState copy();
}
