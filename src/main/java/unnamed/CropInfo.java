package unnamed;

import java.io.Serializable;

/** Crop of a photo: its transform state; active once the photo was cropped. */
public class CropInfo implements Cloneable, Serializable {
    private static final long serialVersionUID = 1L;

    public ImageEditState state = new ImageEditState();
    public boolean active;

    public boolean isActive() {
        return active;
    }

    @Override
    public CropInfo clone() throws CloneNotSupportedException {
        CropInfo copy = (CropInfo) super.clone();
        copy.state = (ImageEditState) state.clone();
        return copy;
    }
}
