package unnamed;

public interface ExtendedListener extends BaseListener {
}
