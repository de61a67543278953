/*
 * Two static shared instances, each built with argument 1 when the class initializes.
 */
package unnamed;

public final class SharedInstances {
    public static final TabIndicatorUtils primary = new TabIndicatorUtils(1);
    public static final IndicatorHelper secondary = new IndicatorHelper(1);
}
