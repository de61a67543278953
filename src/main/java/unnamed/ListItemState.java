/*
 * Immutable state of one row in a multi-type adapter: two int values, a SkinTone model, a selected
 * flag, and the view type that getItemType returns. Equality and hashing both cover all five
 * fields.
 */
package unnamed;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class ListItemState implements MultiItemEntity {
    public final int leftValue;
    public final int rightValue;
    public final SkinTone model;
    public final boolean selected;
    public final int itemType;

    public ListItemState(int leftValue, int rightValue, SkinTone model, boolean selected, int itemType) {
        Preconditions3.checkParameterNotNull(model, StringDecoder.decode("", ""));
        this.leftValue = leftValue;
        this.rightValue = rightValue;
        this.model = model;
        this.selected = selected;
        this.itemType = itemType;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result;
        if (this == o) {
            result = true;
        } else if (o instanceof ListItemState) {
            ListItemState other = (ListItemState) o;
            // model is compared by reference rather than with equals, so two states match only
            // when they hold the same SkinTone instance.
            if (this.leftValue == other.leftValue && this.rightValue == other.rightValue && this.model == other.model && this.selected == other.selected && this.itemType == other.itemType) {
                result = true;
            } else {
                result = false;
            }
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final int getItemType() {
        return this.itemType;
    }

    @Override
    public final int hashCode() {
        // Folds leftValue, rightValue, the model's hash and selected through the helpers with
        // multiplier 31, then adds itemType. The fields are final, so these inputs never change
        // after construction.
        return Integer.hashCode(this.itemType) + ListUtils.hashBoolean((this.model.hashCode() + MiscUtils2.hashInt(this.rightValue, Integer.hashCode(this.leftValue) * 31, 31)) * 31, 31, this.selected);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("", ""));
        // Appends the two ints through AppendHelper, then the model, the selected flag and the
        // item type, with StringDecoder strings in between.
        AppendHelper.appendInt(sb, this.leftValue, "", "");
        AppendHelper.appendInt(sb, this.rightValue, "", "");
        sb.append(this.model);
        sb.append(StringDecoder.decode("", ""));
        sb.append(this.selected);
        sb.append(StringDecoder.decode("", ""));
        sb.append(this.itemType);
        sb.append(StringDecoder.decode("", ""));
        return sb.toString();
    }
}
