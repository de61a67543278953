package unnamed;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One entry of a gradient background section (JsonGradientSection): a colour, gradient or picture background with
 * its start (and, for two-part ones, end) ColorSpec; kinds 1 and 2 are the section's two header rows.
 * {@code value} is the picture address when one of the specs is a picture.
 */
public final class GradientItem implements MultiItemEntity {
    public int kind;
    public boolean pro;
    public boolean locked;
    public ColorSpec startRef;
    public ColorSpec endRef;
    public String value;

    public GradientItem() {
    }

    public GradientItem(int kind) {
        this.kind = kind;
    }

    @Override
    public int getItemType() {
        return kind;
    }
}
