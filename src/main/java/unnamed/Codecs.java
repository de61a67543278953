/*
 * Holds one shared default codec, a TabIndicatorUtils built with 6.
 */
package unnamed;

public abstract class Codecs implements ConfigCodec {
    public static final TabIndicatorUtils DEFAULT_CODEC = new TabIndicatorUtils(6);
}
