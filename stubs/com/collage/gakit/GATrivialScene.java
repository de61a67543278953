// Stand-in for com.collage.gakit.GATrivialScene, GAKit's filter-pass scene (native library not available).
package com.collage.gakit;

/** Stand-in for GAKit's trivial (filter pass) scene (com.collage.gakit; native engine not available). */
public class GATrivialScene extends GAScene {
}
