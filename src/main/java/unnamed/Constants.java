/*
 * Holds one shared Md5Util instance, built with argument 9.
 */
package unnamed;

public abstract class Constants {
    public static final Md5Util DEFAULT_POOL = new Md5Util(9);
}
