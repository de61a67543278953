package unnamed;

// How GalleryMultiSelectGroupView shows the selected folder: a plain grid, or the portrait (face) album.
public enum GroupMode {
    GRID,
    PORTRAIT
}
