package unnamed;

public interface ImageSource extends ColorFilterTarget, DrawableCallback {

}
