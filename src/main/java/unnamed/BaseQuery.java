/*
 * Abstract editor item with an optional name, enabled flag, minimum and maximum settings and item
 * list, all null until set; subclasses supply the key through getKey().
 */
package unnamed;

import java.util.ArrayList;

public abstract class BaseQuery extends BaseEditorItem {
    public String name;
    public Boolean enabled;
    public FilterSettings minValue;  // can be null
    public FilterSettings maxValue;  // can be null
    public ArrayList items;  // can be null

    public BaseQuery() {
        this.name = null;
        this.enabled = null;
        this.minValue = null;
        this.maxValue = null;
        this.items = null;
    }

    public abstract String getKey();
}
