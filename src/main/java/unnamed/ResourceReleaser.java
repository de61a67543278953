/*
 * A single close method for releasing whatever the implementer holds.
 */
package unnamed;

public interface ResourceReleaser {
    void close();
}
