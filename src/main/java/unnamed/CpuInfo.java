/*
 * Caches the runtime's processor count once, at class load, so later changes are not seen.
 */
package unnamed;

public abstract class CpuInfo {
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
}
