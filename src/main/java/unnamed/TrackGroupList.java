package unnamed;

/** List of track groups. */
public final class TrackGroupList {

  /** The singleton empty instance. */
  public static final TrackGroupList DEFAULT =
      new TrackGroupList(
          BaseModel.EMPTY);

  static {
    MediaUtil.intToKey(0);
  }

  public final DefaultDrmConstants trackGroups;

  /**
   * Creates an instance from the given {@code trackGroups}.
   *
   * @param trackGroups The groups.
   */
  public TrackGroupList(DefaultDrmConstants trackGroups) {
    this.trackGroups = DefaultDrmConstants.copyOf(trackGroups);
  }

  /**
   * Returns whether a group with at least one supported track has the given type.
   *
   * @param trackType The track type.
   * @return Whether such a group exists.
   */
  public final boolean containsTrackType(int trackType) {
    for (int i = 0; i < trackGroups.size(); i++) {
      TrackGroupInfo trackGroup = (TrackGroupInfo) trackGroups.get(i);
      for (boolean trackGroupTrackSupport : trackGroup.trackSupported) {
        if (trackGroupTrackSupport) {
          if (trackGroup.trackGroup.type == trackType) {
            return true;
          }
          break;
        }
      }
    }
    return false;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TrackGroupList other = (TrackGroupList) o;
    return trackGroups.equals(other.trackGroups);
  }

  @Override
  public final int hashCode() {
    return trackGroups.hashCode();
  }
}
