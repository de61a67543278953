/*
 * Singleton that reports the device API level through SdkInfo.
 */
package unnamed;

public final class SystemInfo {
    public static final SystemInfo instance = new SystemInfo();

    public final int getApiLevel() {
        return SdkInfo.getApiLevel();
    }
}
