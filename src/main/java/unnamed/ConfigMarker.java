/*
 * A marker interface that adds no members to KCallable.
 */
package unnamed;

public interface ConfigMarker extends kotlin.reflect.KCallable {
}
