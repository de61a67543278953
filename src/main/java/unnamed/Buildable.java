package unnamed;

/** Builds a new object from what it holds (each call a new one). */
public interface Buildable {
    Object build();
}
