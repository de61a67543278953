package unnamed;

/** Told by MediaFoldersView when the user picks another media folder. */
public interface MediaClassifyListener {
    void onMediaClassifyItemChanged(String folderName);
}
