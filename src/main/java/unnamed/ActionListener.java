package unnamed;

public interface ActionListener extends ActionCallback {
}
