package unnamed

import android.graphics.Bitmap

// The eraser screen (EraserFragment) asks a bitmap whether it can be drawn with `isValid`.

/** True for a bitmap that exists and is not recycled (BitmapUtils.isValid). */
val Bitmap?.isValid: Boolean
    get() = BitmapUtils.isValid(this)
