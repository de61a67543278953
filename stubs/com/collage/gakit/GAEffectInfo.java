package com.collage.gakit;

/** Stand-in for GAKit's effect description (com.collage.gakit). */
public class GAEffectInfo {
    public GAEffectSliderConfig[] sliderConfigs;
}
