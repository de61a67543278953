package unnamed;

/** A screen that registers itself as the current one ({@link CurrentActivityRegistry}) while it lives. */
public interface CurrentActivityAware {
    Companion Companion = new Companion();

    final class Companion {
        private Companion() {
        }
    }
}
