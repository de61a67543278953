package unnamed;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A group (tab) of the font list: its title in each language, the fonts it holds, the names of its fonts and its
 * type (1: with the default fonts, 2: with the extra fonts). `kind` is the cell type of the group tab list.
 */
public final class FontGroup implements MultiItemEntity {
    public int kind;
    public Map localizedTitles;
    public int groupType;
    public List itemNames;
    public ArrayList fonts;

    @Override
    public final int getItemType() {
        return kind;
    }
}
