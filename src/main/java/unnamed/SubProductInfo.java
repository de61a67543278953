package unnamed;

import java.util.List;

/** Product of one subscription: its name and product ids. */
public final class SubProductInfo {
    public final String name;
    public final List productIds;

    public SubProductInfo(String name, List productIds) {
        this.name = name;
        this.productIds = productIds;
    }
}
