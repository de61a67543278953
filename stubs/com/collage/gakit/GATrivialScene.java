package com.collage.gakit;

/** Stand-in for GAKit's trivial (filter pass) scene (com.collage.gakit; native engine not available). */
public class GATrivialScene extends GAScene {
}
