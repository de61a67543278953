package unnamed;

/**
 * A crop ratio listener CropImageActivity declares (the ratio picks themselves reach it through ToolbarHost2.onRatioSelected).
 * Nothing in the tree calls through this type, so it declares no method (like CropAreaListener).
 */
public interface RatioSelectListener {
}
