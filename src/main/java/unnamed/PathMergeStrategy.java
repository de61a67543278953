/*
 * Enum with one constant, MergePathsApi19.
 */
package unnamed;

public enum PathMergeStrategy {
    MergePathsApi19;

    private PathMergeStrategy() {}
}
