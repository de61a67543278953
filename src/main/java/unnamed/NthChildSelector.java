/*
 * Matches a query by its position among the items of its handler, in the an+b form that toString
 * prints, such as nth-child(2n+1). Positions are 1-based and count only items whose key equals the
 * type filter, or all items when there is no filter.
 */
package unnamed;

import java.util.List;

public final class NthChildSelector implements EventFilter {
    public final boolean fromEnd;
    public final int offset;
    public final boolean ofType;
    public final int step;
    public final String typeName;

    public NthChildSelector(String typeName, int step, int offset, boolean fromEnd, boolean ofType) {
        this.step = step;
        this.offset = offset;
        this.fromEnd = fromEnd;
        this.ofType = ofType;
        this.typeName = typeName;
    }

    @Override
    public final boolean matches(BaseQuery query) {
        // With ofType set and no typeName, the query's own key becomes the filter; a null filter
        // counts every item.
        String d = (this.ofType && this.typeName == null) ? query.getKey() : this.typeName;
        ItemProvider itemProvider = query.handler;
        int offset;
        int element;
        if (itemProvider != null) {
            offset = 0;
            element = 0;
            for (BaseEditorItem item : (List<BaseEditorItem>) itemProvider.getItems()) {
                BaseQuery baseQuery = (BaseQuery) item;
                if (baseQuery == query) {
                    offset = element;
                }
                if (d == null || baseQuery.getKey().equals(d)) {
                    element++;
                }
            }
        } else {
            element = 1;
            offset = 0;
        }
        // offset is the count of matching items before the query. With fromEnd set, the position
        // counts from the first item; otherwise it counts from the last. A query with no handler
        // is at position 1.
        int element2 = this.fromEnd ? offset + 1 : element - offset;
        int i = this.step;
        int i2 = this.offset;
        // Matches when position = step*n + offset for some n >= 0. With step 2 and offset 1,
        // positions 1, 3 and 5 match and 4 fails; with step -1 and offset 3, positions 1 to 3
        // match.
        if (i != 0) {
            int i3 = element2 - i2;
            if (i3 % i != 0) {
                return false;
            }
            if (Integer.signum(i3) != 0 && Integer.signum(i3) != Integer.signum(i)) {
                return false;
            }
        } else if (element2 != i2) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        String str;
        if (this.fromEnd) {
            str = "";
        } else {
            str = "last-";
        }
        String str2 = this.typeName;
        boolean z = this.ofType;
        int i = this.offset;
        int i2 = this.step;
        if (z) {
            return String.format("nth-%schild(%dn%+d of type <%s>)", str, Integer.valueOf(i2), Integer.valueOf(i), str2);
        }
        return String.format("nth-%schild(%dn%+d)", str, Integer.valueOf(i2), Integer.valueOf(i));
    }
}
