package unnamed;

/** View side of the stitch screen, told by its presenter when the photos are stitched. */
public interface StitchHost {
    void onStitchReady(boolean success);

    void showLoading(int count);
}
