/*
 * Exposes one shared PlatformCompat instance, created at class initialization.
 */
package unnamed;

public abstract class Defaults {
  public static final PlatformCompat INSTANCE = new PlatformCompat();
}
