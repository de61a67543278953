package unnamed;

/** One entry of a media stream's metadata (a slow-motion segment list, an MP4 alternate group, ...). */
public interface MetadataEntry {
}
