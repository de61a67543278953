package unnamed;

// A photo taken into an AI job: where it is on the device and the name its result is saved under.
public final class ImageItem {
    public String imagePath;
    public String imageName;
}
