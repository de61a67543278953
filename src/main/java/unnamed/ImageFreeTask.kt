/*
 * Runs one of three actions for ImageFreeActivity, chosen by type at each invocation: build a
 * bitmap cache, start or reload the editor, or open ProUnlockFragment.
 */
package unnamed

import android.app.ActivityManager

import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageFreeActivity

class ImageFreeTask(val imageFreeActivity: ImageFreeActivity, val type: Int) : Function0<Any> {


    override fun invoke(): Any {
        when (type) {
            0 -> {
                val myTag = ImageFreeActivity.logTag
                val am = imageFreeActivity.getSystemService(Strings.decode("", "")) as ActivityManager
                // The cache size is the app's memory class in megabytes divided by 24, with a
                // floor of 1: a memory class of 256 gives 10, while 16 gives 0, which is raised to
                // 1.
                var cacheSize = am.memoryClass / 24
                if (cacheSize <= 0) {
                    cacheSize = 1
                }
                return BitmapCache2(cacheSize)
            }
            1 -> {
                val myTag = ImageFreeActivity.logTag
                // An existing editor starts loading again, and without one the editor is created;
                // either way the views refresh afterwards.
                val item = imageFreeActivity.editor
                if (item != null) {
                    item.startLoading(0)
                } else {
                    imageFreeActivity.initEditor(false)
                }
                imageFreeActivity.refreshViews()
                return Unit
            }
            else -> {
                val myTag = ImageFreeActivity.logTag
                val args = android.os.Bundle()
                args.putString(Strings.decode("", ""), Strings.decode("", ""))
                // The pro page goes over the whole window content, with one string argument.
                Navigator2.addFragment(imageFreeActivity, ProUnlockFragment::class.java, args, android.R.id.content, true)
                return Unit
            }
        }
    }
}
