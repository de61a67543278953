package unnamed;

/** An app-wide event sent over EventChannelHolder's channel (reward unlocks, ad events). */
public interface AppEvent {
}
