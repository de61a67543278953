package unnamed;

/** A shared-preferences key the app stores remote values under. */
public class PrefKey {
    public final String name;

    public PrefKey(String name) {
        this.name = name;
    }
}
