package unnamed;

public interface ConfigMarker extends ConfigBase {
}
