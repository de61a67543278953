/*
 * Immutable row model for a multi-type list adapter, where getItemType hands the adapter itemType
 * to pick a layout. The constructor follows a default-mask scheme in which defaults chooses which
 * optional arguments are replaced. equals, hashCode and toString cover every field, so two items
 * built from the same values compare and hash alike.
 */
package unnamed;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import kotlin.jvm.internal.Intrinsics;

public final class ListItem2
implements MultiItemEntity {
    public final int type;
    public final int position;
    public final int columnIndex;
    public final int rowIndex;
    public final String title;
    public final int spanSize;
    public final boolean selectable;
    public final int padding;
    public final boolean highlighted;
    public final String subtitle;
    public final String caption;
    public final int itemType;
    public final String tag;

    /**
     * Bits 0x1 to 0x10 and 0x40 are never read, so type, position, column, row and title always
     * come from the arguments.
     */
    public ListItem2(int type, int position, int columnIndex, int rowIndex, String title, int spanSize, boolean selectable, int padding, String subtitle, String caption, int itemType, String tag, int defaults) {
        Strings.decode("", "");
        // each set bit of defaults replaces the matching argument by its default
        int spanSizeValue = (defaults & 0x20) != 0 ? 0 : spanSize;
        boolean selectableValue = (defaults & 0x80) != 0 ? false : selectable;
        int paddingValue = (defaults & 0x100) != 0 ? 0 : padding;
        // highlighted has no parameter and is true only when bit 0x200 is set; for example,
        // defaults 0x2A0 gives spanSize 0, selectable false and highlighted true.
        boolean highlightedValue = (defaults & 0x200) != 0;
        String subtitleValue = (defaults & 0x400) != 0 ? null : subtitle;
        String captionValue = (defaults & 0x800) != 0 ? null : caption;
        // The test is written the other way round from the lines above but has the same effect: a
        // set bit yields 0 or null.
        int itemTypeValue = (defaults & 0x1000) == 0 ? itemType : 0;
        String tagValue = (defaults & 0x2000) == 0 ? tag : null;
        this.type = type;
        this.position = position;
        this.columnIndex = columnIndex;
        this.rowIndex = rowIndex;
        this.title = title;
        this.spanSize = spanSizeValue;
        this.selectable = selectableValue;
        this.padding = paddingValue;
        this.highlighted = highlightedValue;
        this.subtitle = subtitleValue;
        this.caption = captionValue;
        this.itemType = itemTypeValue;
        this.tag = tagValue;
    }

    @Override
    public final int getItemType() {
        return this.itemType;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        // instanceof also rejects null, and subclasses cannot occur because the class is final.
        if (!(object instanceof ListItem2)) {
            return false;
        }
        ListItem2 other = (ListItem2)object;
        // Strings are compared with the null-safe Intrinsics.areEqual; any field added later must
        // join both this check and hashCode.
        return this.type == other.type && this.position == other.position && this.columnIndex == other.columnIndex
                && this.rowIndex == other.rowIndex && Intrinsics.areEqual(this.title, other.title)
                && this.spanSize == other.spanSize && this.selectable == other.selectable
                && this.padding == other.padding && this.highlighted == other.highlighted
                && Intrinsics.areEqual(this.subtitle, other.subtitle) && Intrinsics.areEqual(this.caption, other.caption)
                && this.itemType == other.itemType && Intrinsics.areEqual(this.tag, other.tag);
    }

    @Override
    public final int hashCode() {
        // Builds a 31-based chain over the fields in the same order as equals.
        int result = Integer.hashCode(this.type) * 31;
        int positionHash = MiscUtils2.hashCombine(this.position, result, 31);
        int columnHash = MiscUtils2.hashCombine(this.columnIndex, positionHash, 31);
        int titleHash = HashUtils.hashCombineString(MiscUtils2.hashCombine(this.rowIndex, columnHash, 31), 31, this.title);
        // A constant false is folded in between spanSize and selectable; because it never varies,
        // it keeps hashes stable without affecting equality.
        int selectableHash = ListUtils.hashCombineBoolean(ListUtils.hashCombineBoolean(MiscUtils2.hashCombine(this.spanSize, titleHash, 31), 31, false), 31, this.selectable);
        int highlightedHash = ListUtils.hashCombineBoolean(MiscUtils2.hashCombine(this.padding, selectableHash, 31), 31, this.highlighted);
        String subtitle = this.subtitle;
        // A null string adds 0, matching areEqual, which treats two nulls as equal.
        int subtitleHash = (highlightedHash + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
        String caption = this.caption;
        int captionHash = (subtitleHash + (caption == null ? 0 : caption.hashCode())) * 31;
        int itemTypeHash = MiscUtils2.hashCombine(this.itemType, captionHash, 31);
        String tag = this.tag;
        // The last field is added without a trailing multiply.
        return itemTypeHash + (tag != null ? tag.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Labels come from Strings.decode, and values follow in field order.
        stringBuilder.append(Strings.decode("", ""));
        ColorMath.appendIntField(stringBuilder, this.type, "", "");
        ColorMath.appendIntField(stringBuilder, this.position, "", "");
        ColorMath.appendIntField(stringBuilder, this.columnIndex, "", "");
        ColorMath.appendIntField(stringBuilder, this.rowIndex, "", "");
        ColorMath.appendStringField(this.title, "", "", stringBuilder);
        stringBuilder.append(this.spanSize);
        stringBuilder.append(Strings.decode("", ""));
        // The same constant false as in hashCode, printed in its own slot.
        stringBuilder.append(false);
        stringBuilder.append(Strings.decode("", ""));
        stringBuilder.append(this.selectable);
        stringBuilder.append(Strings.decode("", ""));
        ColorMath.appendIntField(stringBuilder, this.padding, "", "");
        stringBuilder.append(this.highlighted);
        stringBuilder.append(Strings.decode("", ""));
        ColorMath.appendStringField(this.subtitle, "", "", stringBuilder);
        ColorMath.appendStringField(this.caption, "", "", stringBuilder);
        ColorMath.appendIntField(stringBuilder, this.itemType, "", "");
        return stringBuilder.append((Object)this.tag).append(Strings.decode("", "")).toString();
    }
}
