// Stand-in for the PhotoView library's com.github.chrisbanes.photoview.PhotoViewAttacher (the library is not
// available): only the matrix the image is drawn with (no zoom gestures in this stand-in).
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.widget.ImageView;

public class PhotoViewAttacher {
    private final ImageView imageView;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
    }

    /** The matrix the image is drawn with. */
    public Matrix getImageMatrix() {
        return imageView.getImageMatrix();
    }
}
