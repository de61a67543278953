/*
 * Marker interface that adds no members to BaseExtractor.
 */
package unnamed;

public interface TrackableItem extends BaseExtractor {
}
