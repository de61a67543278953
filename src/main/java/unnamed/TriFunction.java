package unnamed;

public interface TriFunction extends MW {
    Object apply(Object first, Object second, Object third);
}
