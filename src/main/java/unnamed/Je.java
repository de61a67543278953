package unnamed;

/** Told the result of saving the edited photo (EditorPresenter): result 0 = saved. (Name kept from the build.) */
public interface Je {
    void onSaveFinished(int result, String data);
}
