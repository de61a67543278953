package unnamed;

public abstract class ReaderKeys {
   public static final PatternHolder KEYS = PatternHolder.of("s", "e", "o", "nm", "m", "hd");
}
