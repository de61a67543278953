package unnamed;

import java.util.List;

import kotlin.Lazy;

/**
 * The tool lists of the editor's bottom menu, one per tab (IndexedSupplier holds their contents). By their titles
 * (values/editor.xml) the tabs are: edit (the collage list adds the layout tool), AI tools, sky, filter, remove (a
 * tool, no list), portrait, decorate. getFirstItems..getFourthItems are the first four tabs' lists, which a page link
 * is looked up in (by ListItem2.rowIndex, the page id).
 */
public final class ItemSources {
    public static final Lazy thirdTabItems = ViewUtils2.lazy(new IndexedSupplier(3));
    public static final Lazy fourthTabItems = ViewUtils2.lazy(new IndexedSupplier(4));
    /** Every tool in one list (the collapsed menu). */
    public static final Lazy allTools = ViewUtils2.lazy(new IndexedSupplier(9));

    private ItemSources() {
    }

    public static List<ListItem2> defaultTabItems() {
        return (List<ListItem2>) new IndexedSupplier(EditorUtils.isSingleMode() ? 8 : 7).invoke();
    }

    public static List<ListItem2> secondTabItems() {
        return (List<ListItem2>) new IndexedSupplier(6).invoke();
    }

    public static List<ListItem2> sixthTabItems() {
        return (List<ListItem2>) new IndexedSupplier(2).invoke();
    }

    public static List<ListItem2> seventhTabItems() {
        return (List<ListItem2>) new IndexedSupplier(5).invoke();
    }

    public static List<ListItem2> getFirstItems() {
        return defaultTabItems();
    }

    public static List<ListItem2> getSecondItems() {
        return secondTabItems();
    }

    public static List<ListItem2> getThirdItems() {
        return (List<ListItem2>) thirdTabItems.getValue();
    }

    public static List<ListItem2> getFourthItems() {
        return (List<ListItem2>) fourthTabItems.getValue();
    }
}
