package unnamed;

/** A preferences key of old versions: DummyActivity removes it (and its suffixed twin) on upgrade. */
public class LegacyPrefKey extends PrefKey {
    public LegacyPrefKey(String name) {
        super(name);
    }
}
