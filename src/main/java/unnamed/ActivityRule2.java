/*
 * Holds a set of filters on top of EmbeddingRuleBase. Two rules are equal only when the base
 * equality holds and the filter sets are equal, and the hash and text always use a fixed true
 * expand flag.
 */
package unnamed;

import java.util.Set;

public final class ActivityRule2 extends EmbeddingRuleBase {
    public final Set filters;

    public ActivityRule2(Set filters) {
        this.filters = filters;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ActivityRule2) || !super.equals(object)) {
            return false;
        }
        ActivityRule2 activityRule2 = (ActivityRule2) object;
        return this.filters.equals(activityRule2.filters);
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode(true) is 1231, so an empty filter set, whose hash is 0, gives 1231.
        return Boolean.hashCode(true) + this.filters.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "ActivityRule:{tag={" + getTag() + "},filters={" + this.filters + "}, alwaysExpand={" + true + "}}";
    }
}
