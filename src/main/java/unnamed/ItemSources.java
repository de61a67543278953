package unnamed;

import java.util.List;

import kotlin.Lazy;

/**
 * The tool lists of the editor's bottom menu (IndexedSupplier makes them). The four get...Items lists are the
 * ones the editor searches for a tool by its page id (ListItem2.rowIndex) when a page is opened by a link:
 * the editing tools, the AI tools, the portrait tools and the effect tools.
 */
public final class ItemSources {
    /** The sky tab's list and the filter tab's list. */
    public static final Lazy thirdTabItems = ViewUtils2.lazy(new IndexedSupplier(3));
    public static final Lazy fourthTabItems = ViewUtils2.lazy(new IndexedSupplier(4));
    /** Every tool in one list (the collapsed menu). */
    public static final Lazy allTools = ViewUtils2.lazy(new IndexedSupplier(9));

    private ItemSources() {
    }

    public static List<ListItem2> getFirstItems() {
        return (List<ListItem2>) new IndexedSupplier(7).invoke();
    }

    public static List<ListItem2> getSecondItems() {
        return (List<ListItem2>) new IndexedSupplier(1).invoke();
    }

    public static List<ListItem2> getThirdItems() {
        return (List<ListItem2>) new IndexedSupplier(2).invoke();
    }

    public static List<ListItem2> getFourthItems() {
        return (List<ListItem2>) new IndexedSupplier(6).invoke();
    }
}
