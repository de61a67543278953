/*
 * Four shared instances created once at class load and reached through static fields, built with
 * the arguments 1, 12 and 12, and none.
 */
package unnamed;

public abstract class ObjectPools {
    public static final SimplePool primaryPool = new SimplePool(1);
    public static final CutoutHelper secondaryPool = new CutoutHelper(12);
    public static final Md5Util tertiaryPool = new Md5Util(12);
    public static final PlatformCompat quaternaryPool = new PlatformCompat();
}
