package unnamed;

import java.util.ArrayList;

/** A group of the home page's feature entries (AdItem), as CategoryRegistry keeps them. */
public final class Category {
    public final ArrayList items = new ArrayList();
}
