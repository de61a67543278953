package unnamed;

import java.io.Serializable;

/** The look-up texture a filter group draws (the strength slider itself sets FilterEffect.strength/alpha). */
public class FilterState implements Cloneable, Serializable {
    private static final long serialVersionUID = 1L;

    /** The filter's texture (look-up picture) for the GL filter group: its file or asset path, how it is stored
     * (0 plain, 2..5 the app's encrypted kinds, see DecryptingImageLoader) and the strength (0..1) it is drawn at. */
    public String path;
    public int sourceType;
    public float strength = 1.0f;

    /** No texture is set. */
    public boolean isInvalid() {
        return path == null || path.isEmpty();
    }

    @Override
    public FilterState clone() throws CloneNotSupportedException {
        return (FilterState) super.clone();
    }
}
