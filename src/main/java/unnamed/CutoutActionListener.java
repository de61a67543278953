package unnamed;

/** The screen that hosts a CutoutBgEditorView and saves its result: gives the project folder, is told when
 *  the progress panel opens or closes and gets the save result (code 0 = saved, path of the saved file). */
public interface CutoutActionListener {
    void onPanelToggled(boolean isOpen);

    void onSaveFinished(int resultCode, String savedPath);

    String getProjectDir();

    /** Whether the editor takes touches now (the screen turns its controls off while it works); as with no listener: yes. */
    default boolean isTouchEnabled() {
        return true;
    }
}
