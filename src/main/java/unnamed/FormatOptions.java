/*
 * Immutable value holder whose constructor derives visible, title and expanded from flag bits in
 * mask. equals compares every field, and hashCode folds the fields together with a multiplier of
 * 31 through helper functions. toString joins labels with the field values. position is always
 * false.
 */
package unnamed;

public final class FormatOptions {
    public final int count;
    public final boolean expanded;
    public final boolean position;
    public final String selected;
    public final String subtitle;
    public final int title;
    public final boolean visible;

    public FormatOptions(String subtitle, int count, String selected, int title, int mask, boolean visible) {
        Strings.decode("", "");
        Strings.decode("", "");
        // Bit 0x10 forces visible to false whatever is passed in. For example, mask 0x50 gives
        // visible false and title -1, and expanded stays true because 0x80 is clear.
        boolean isVisible = (mask & 0x10) != 0 ? false : visible;
        // Bit 0x40 replaces the given title with -1.
        int titleValue = (mask & 0x40) != 0 ? -1 : title;
        // expanded depends only on mask: it is true unless bit 0x80 is set.
        boolean isExpanded = (mask & 0x80) == 0;
        this.subtitle = subtitle;
        this.selected = selected;
        this.count = count;
        this.position = false;
        this.visible = isVisible;
        this.title = titleValue;
        this.expanded = isExpanded;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FormatOptions)) {
            return false;
        }
        FormatOptions other = (FormatOptions) object;
        if (!Checks.areEqual(this.subtitle, other.subtitle)) {
            return false;
        }
        if (!Checks.areEqual(this.selected, other.selected)) {
            return false;
        }
        if (this.count != other.count) {
            return false;
        }
        if (this.position != other.position) {
            return false;
        }
        if (this.visible != other.visible) {
            return false;
        }
        if (this.title != other.title) {
            return false;
        }
        if (this.expanded != other.expanded) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // subtitle.hashCode() is called directly, so a FormatOptions with a null subtitle throws
        // NullPointerException here.
        int n2 = ExceptionFactory.hashString(this.subtitle.hashCode() * 31, 31, this.selected);
        // A constant false fills one hash slot; it is the same for every instance, so equal
        // objects still hash alike.
        int n3 = ListUtils.hashBoolean(ListUtils.hashBoolean(ListUtils.hashBoolean(MiscUtils2.hashInt(this.count, n2, 31), 31, this.position), 31, this.visible), 31, false);
        int n4 = MiscUtils2.hashInt(this.title, n3, 31);
        // expanded is added last, without a further multiply.
        return Boolean.hashCode(this.expanded) + n4;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(Strings.decode("", ""));
        ColorMath.appendString(this.subtitle, "", "", stringBuilder);
        ColorMath.appendString(this.selected, "", "", stringBuilder);
        ColorMath.appendInt(stringBuilder, this.count, "", "");
        stringBuilder.append(this.position);
        stringBuilder.append(Strings.decode("", ""));
        stringBuilder.append(this.visible);
        stringBuilder.append(Strings.decode("", ""));
        stringBuilder.append(false);
        stringBuilder.append(Strings.decode("", ""));
        ColorMath.appendInt(stringBuilder, this.title, "", "");
        return stringBuilder.append(this.expanded).append(Strings.decode("", "")).toString();
    }
}
