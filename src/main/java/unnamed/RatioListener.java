package unnamed;

/** View side of the free collage's ratio panel (CropRatioFragment), as its presenter ImageFreeFragment sees it. */
public interface RatioListener {
}
