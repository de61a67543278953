/*
 * Looks up a value in a map of locals by key, trying candidate names and then fallbacks, and
 * throws an IllegalArgumentException if all of them fail.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class ResourceResolver {
    public static final String defaultKey = Ac.j("", "");

    public static final Object resolveValue(String key, HashMap locals) {
        Preconditions3.checkNotNull(locals, "<this>");
        String lookupKey = hP0.W(key, Ac.j("", ""), false) ? pP0.S(key, Ac.j("", ""), Ac.j("", "")) : key;
        Object obj = lookupFirst(lookupKey, locals);
        if (obj == null) {
            // Only when the first test on key held is the rewritten key cut before the separator
            // found in it and tried again. After that, defaultKey and one more fixed key are read
            // directly from locals.
            if (hP0.W(key, Ac.j("", ""), false)) {
                int separator = hP0.c0(lookupKey, Ac.j("", ""), 0, false, 6);
                if (separator != -1) {
                    lookupKey = lookupKey.substring(0, separator);
                    Preconditions3.checkNotNullValue(lookupKey, "substring(...)");
                }
                obj = lookupFirst(lookupKey, locals);
            }
            if (obj == null) {
                obj = locals.get(defaultKey);
                if (obj == null) {
                    obj = locals.get(Ac.j("", ""));
                }
            }
        }
        if (obj != null) {
            return obj;
        }
        throw new IllegalArgumentException(MessageBuilder.build("", "", key, new StringBuilder().append(Ac.j("", "")).append(locals)));
    }

    /**
     * ConfigTable.table maps a key to its candidate names, and the key alone is used when it has
     * no entry. The first non-null value in list order wins, so null entries in locals count as
     * missing.
     */
    public static final Object lookupFirst(String key, HashMap locals) {
        List list = (List) ((Map) ConfigTable.table).get(key);
        if (list == null) {
            list = ViewUtils2.listOf(key);
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object obj = locals.get((String) it.next());
            if (obj != null) {
                return obj;
            }
        }
        return null;
    }
}
