package unnamed;

/** Told when saving the edited photo starts (EditorPresenter locks the effect screen). (Name kept from the build.) */
public interface Ie {
    void onSaveStart(boolean success);
}
