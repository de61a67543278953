package unnamed;

/** App event: the background template packs' config changed (ToolListFragment observes it on the app event bus). */
public final class ConfigUpdateEvent {
    public ConfigUpdateEvent() {
    }
}
