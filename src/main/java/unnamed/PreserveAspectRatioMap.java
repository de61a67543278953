/*
 * Fixed lookup from each of the ten alignment keywords, "none" through "xMaxYMax", to the matching
 * AspectAlignment constant. The map is filled once in the static initializer. Looking up any other
 * string returns null, because HashMap has no entry for it.
 */
package unnamed;

import java.util.HashMap;

public abstract class PreserveAspectRatioMap
{
    public static final HashMap  ASPECT_RATIOS = new HashMap(10);
    static
    {
        ASPECT_RATIOS.put("none", AspectAlignment.none);
        ASPECT_RATIOS.put("xMinYMin", AspectAlignment.xMinYMin);
        ASPECT_RATIOS.put("xMidYMin", AspectAlignment.xMidYMin);
        ASPECT_RATIOS.put("xMaxYMin", AspectAlignment.xMaxYMin);
        ASPECT_RATIOS.put("xMinYMid", AspectAlignment.xMinYMid);
        ASPECT_RATIOS.put("xMidYMid", AspectAlignment.xMidYMid);
        ASPECT_RATIOS.put("xMaxYMid", AspectAlignment.xMaxYMid);
        ASPECT_RATIOS.put("xMinYMax", AspectAlignment.xMinYMax);
        ASPECT_RATIOS.put("xMidYMax", AspectAlignment.xMidYMax);
        ASPECT_RATIOS.put("xMaxYMax", AspectAlignment.xMaxYMax);
    }
}
