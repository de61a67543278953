/*
 * A selection of formats from one track group: a position in the selection maps to a group index,
 * and indexOf maps back. It also answers queries about the selected format, and its two default
 * hooks do nothing.
 */
package unnamed;

public interface TrackChoice {
    TrackGroupInfo getTrackGroup();

    int length();

    TrackFormat getFormat(int index);

    int indexOf(int indexInTrackGroup);

    TrackFormat getSelectedFormat();

    int getSelectedIndexInTrackGroup();

    int getIndexInTrackGroup(int index);

    void onPlaybackSpeed(float speed);

    void enable();

    void disable();

    void setSelected(boolean selected);

    default void onSelectionUpdated() {
    }

    default void onSelectionReset() {
    }
}
