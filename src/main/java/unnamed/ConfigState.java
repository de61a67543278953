/*
 * Plain mutable holder of settings, flags, a name, a path and a PlatformCompat listener, with no
 * behaviour of its own.
 */
package unnamed;

public final class ConfigState {
    public ClassDiscriminatorMode settings;
    public boolean enabled;
    public boolean visible;
    public String name;
    public String path;
    public boolean autoSave;
    public boolean showHints;
    public boolean debugMode;
    public PlatformCompat listener;
}
