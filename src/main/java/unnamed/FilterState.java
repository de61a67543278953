package unnamed;

import java.io.Serializable;

/** The filter's strength slider: either an absolute value or a ratio 0..1, remembered under the filter's key. */
public class FilterState implements Cloneable, Serializable {
    private static final long serialVersionUID = 1L;

    public String key;
    public boolean absolute;
    public float absoluteValue;
    public float ratio = 1.0f;

    @Override
    public FilterState clone() throws CloneNotSupportedException {
        return (FilterState) super.clone();
    }
}
