/*
 * Holds one server answer exactly as the constructor sets it; every field is final, so each is
 * fixed once the object is built.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/** The server's answer about the user's subscriptions: six texts, extra values and the subscriptions. */
public final class SubListInfo {
    public final String field1;
    public final String field2;
    public final String field3;
    public final String field4;
    public final String field5;
    /**
     * extras and defaultSubInfoList are raw types with no element types, so a reader must cast
     * each entry it takes out.
     */
    public final Map extras;
    public final String field6;
    public final List defaultSubInfoList;

    public SubListInfo(String field1, String field2, String field3, String field4, String field5, Map extras,
                       String field6, List defaultSubInfoList) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.extras = extras;
        this.field6 = field6;
        this.defaultSubInfoList = defaultSubInfoList;
    }
}
