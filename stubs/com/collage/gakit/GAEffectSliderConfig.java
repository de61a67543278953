// Stand-in for com.collage.gakit.GAEffectSliderConfig, GAKit's effect slider description (native library not available).
package com.collage.gakit;

import java.util.HashMap;

/** Stand-in for GAKit's slider description of an effect param (com.collage.gakit). */
public class GAEffectSliderConfig {
    public int position;
    public String key;
    public HashMap<String, String> displayNamesMap = new HashMap<>();
    public double min;
    public double max;
    public double defaultValue;
    public double currentValue;
}
