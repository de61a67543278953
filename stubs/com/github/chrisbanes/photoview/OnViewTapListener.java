// Stand-in for the PhotoView library's com.github.chrisbanes.photoview.OnViewTapListener (the library is not
// available): told of a single tap on the view.
package com.github.chrisbanes.photoview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
