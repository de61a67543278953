// Stand-in for com.collage.gakit.GAEffectInfo, GAKit's effect description (native library not available).
package com.collage.gakit;

/** Stand-in for GAKit's effect description (com.collage.gakit). */
public class GAEffectInfo {
    public GAEffectSliderConfig[] sliderConfigs;
}
