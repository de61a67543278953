package unnamed;

import java.io.Serializable;

/** Names of the filter resource in use, as reported when the photo is saved. */
public class FilterResource implements Cloneable, Serializable {
    private static final long serialVersionUID = 1L;

    public String key;
    public String displayName;
    public String subtitle;
    public String primary;
    public String secondary;

    @Override
    public FilterResource clone() throws CloneNotSupportedException {
        return (FilterResource) super.clone();
    }
}
