package unnamed;

import java.util.List;

/** A group of face adjustments (face, face shape, eyes, lips, nose, eyebrows) under one tab. */
public final class AdjustmentControlItem {
    public final String id;
    /** The AdjustItems of the group. */
    public final List items;
    public final int type;
    public final String title;

    public AdjustmentControlItem(String id, List items, int type, String title) {
        this.id = id;
        this.items = items;
        this.type = type;
        this.title = title;
    }
}
