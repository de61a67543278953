package unnamed;

public interface TrackableItem extends ItemBase {
}
