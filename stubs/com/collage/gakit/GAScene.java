// Stand-in for com.collage.gakit.GAScene, the base scene of the maker's GAKit engine (native library not available).
package com.collage.gakit;

/** Stand-in for GAKit's scene base class (com.collage.gakit; native engine not available). */
public class GAScene {
    protected boolean renderFlipY = true;

    public void setRenderFlipY(boolean flip) {
        this.renderFlipY = flip;
    }
}
