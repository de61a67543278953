/*
 * Marker subtype of BaseExtractor that adds no members of its own.
 */
package unnamed;

public interface TaggedExtractor extends BaseExtractor {
}
