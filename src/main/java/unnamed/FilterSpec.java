package unnamed;

import java.io.Serializable;

/** Which filter of which pack is applied, and where its LUT and mask files are. */
public class FilterSpec implements Cloneable, Serializable {
    private static final long serialVersionUID = 1L;

    public int index;
    public String packageId;
    public String groupName;
    public String name;
    public String lutPath;
    public String maskPath;

    @Override
    public FilterSpec clone() throws CloneNotSupportedException {
        return (FilterSpec) super.clone();
    }
}
