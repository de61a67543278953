package unnamed;

// One result asked of an AI impression job (ImpressionTask.items): the file the result is saved under
// (imageName) and the style sent to the server for it (imagePath).
public final class ImageItem {
    public String imagePath;
    public String imageName;

    public ImageItem() {
    }

    public ImageItem(String imageName, String imagePath) {
        this.imageName = imageName;
        this.imagePath = imagePath;
    }
}
