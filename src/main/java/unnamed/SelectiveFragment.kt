/*
 * Fragment with a 0..4 seek bar and two mode buttons that edit the background intensity and mode
 * of the current edit. State comes from one of two places: the items-based image editor when the
 * session usesItems, otherwise the current page's background layer. syncFromEditor reads that
 * state on view creation and whenever the fragment is shown again. It loads the source image
 * through loadBlurImage, applies the intensity through setBlurIntensity and rebuilds blurList and
 * blurMode. loadBlurImage decodes on the io scheduler and writes the bitmap into the background
 * layer on the main thread. A gallery pick returning with request code 2 feeds a new URI into the
 * same loader.
 */
package unnamed

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.SeekBar
import java.util.concurrent.Callable
import photoeditor.ai.photo.editor.photoeditorpro.R
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageFreeActivity
import unnamed.FitMode as BlurMode

class SelectiveFragment : BaseEditFragment2<SelectiveView, SelectivePresenter>(), SelectiveView {
    @JvmField
    var imageUri: Uri? = null
    @JvmField
    var hasChanged = false
    @JvmField
    var viewInitialized = false
    val binding: FragmentSelectiveBinding by LazyBinding(ViewBindingFactory(0), null)
    /**
     * Cleared and rebuilt by each syncFromEditor call, with one entry per item or layer in order:
     * item bitmaps in items mode, layer image URIs otherwise.
     */
    @JvmField
    val blurList = ArrayList<Any?>()
    /**
     * After each sync this is ALPHA when the current source matched an entry, BETA otherwise;
     * onViewCreated reads it to choose the logged tag.
     */
    @JvmField
    var blurMode: BlurMode = BlurMode.ALPHA

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing the fragment again repeats the sync that onViewCreated does, so the controls
        // follow the editor's present state.
        if (!hidden) {
            syncFromEditor()
        }
    }

    fun syncFromEditor() {
        val currentEditor = editor
        if (currentEditor != null) {
            currentEditor.setBackgroundOptions(2, currentEditor.isSingleLayer(), false)
        }
        val tag = EditorUtils.TAG
        var blurIntensity: Int
        // Both the load and the intensity come from the same source chosen here; the item loop
        // below checks this condition again.
        if (EditorManager.session().usesItems) {
            val editor = EditorHolder.instance().imageEditor
            editor.setStatus(2)
            val uri = editor.sourceUri
            if (uri != null) {
                loadBlurImage(uri)
            }
            blurIntensity = editor.intensity
        } else {
            val meta = EditorUtils.currentPage()
            var uri: Uri? = null
            if (meta != null) {
                val currentUri = meta.backgroundLayer.backgroundUri
                // The page's background URI is reloaded only when isCurrentPageMissing returns
                // true; otherwise uri stays null and the intensity becomes -1.
                if (EditorUtils.isCurrentPageMissing(meta)) {
                    uri = currentUri
                }
            }

            if (uri != null) {
                loadBlurImage(uri)
                blurIntensity = editor.backgroundLayer.sampleMode
            } else {
                blurIntensity = -1
            }
        }
        // -1 from either branch means no value; it becomes 2. For example, a page with nothing to
        // reload shows intensity 2.
        if (blurIntensity == -1) {
            blurIntensity = 2
        }
        // setBlurIntensity writes into the editor as well as the seek bar, so a sync also pushes
        // this value back to the editor.
        setBlurIntensity(blurIntensity)
        Logger2.log(
            StringFog.decrypt("", ""),
            StringFog.decrypt("", "")
        )
        blurList.clear()
        var i = 0
        var found = false
        // found becomes true when some entry equals the editor's pendingSource (items mode) or the
        // background layer's sourceItem (layers mode); i starts at 0 in both branches.
        if (EditorManager.session().usesItems) {
            val editor = EditorHolder.instance().imageEditor
            val items = EditorManager.session().items
            i = 0
            while (i < items.size) {
                blurList.add((items[i] as StickerLayer2).bitmapHolder.bitmap)
                if (!found && items[i] == editor.pendingSource) {
                    found = true
                }
                i++
            }
        } else {
            val layers: List<*> = editor.layers
            while (i < layers.size) {
                blurList.add((layers[i] as PhotoMaskView).imageUri)
                if (!found && layers[i] == editor.backgroundLayer.sourceItem) {
                    found = true
                }
                i++
            }
        }
        setBlurMode(if (found) BlurMode.ALPHA else BlurMode.BETA)
    }

    /**
     * Null unless the host is an ImageFreeActivity, so every invalidateView call through this is
     * skipped on other hosts.
     */
    override fun getEditorHost(): ImagePageLoader? {
        val host = host
        return if (host is ImageFreeActivity) {
            host.editor
        } else null
    }

    override fun getScreenName(): String {
        return TAG
    }

    fun loadBlurImage(uri: Uri) {
        Logger2.log(
            StringFog.decrypt("", ""),
            StringFog.decrypt("", "")
        )
        hideOverlay()

        // fromCallable runs the decode on the io scheduler; results are observed on the main
        // thread, so the background layer is only written from the main thread.
        io.reactivex.rxjava3.core.Observable.fromCallable(Callable {
            BitmapUtils.decodeUriDownsampled(appContext, uri, 0)
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(

                    { bitmap: Bitmap? ->
                        Logger2.log(
                            StringFog.decrypt("", ""),
                            StringFog.decrypt("", "")
                        )
                        hideOverlay()
                        val page = editor
                        // The URI, bitmap and dirty flag are set together, and invalidating the
                        // host makes it draw the new bitmap; without an editor the result is
                        // dropped.
                        if (page != null && bitmap != null) {
                            page.backgroundLayer.backgroundUri = uri
                            page.backgroundLayer.backgroundBitmap = bitmap
                            page.backgroundLayer.dirty = true
                            getEditorHost()?.invalidateView()
                        }
                    },
                    { throwable: Throwable? ->
                        if (throwable is OutOfMemoryError) {
                            System.gc()
                        }
                        hideOverlay()
                    },
                    {
                        Logger2.log(
                            StringFog.decrypt("", ""),
                            StringFog.decrypt("", "")
                        )
                        hideOverlay()
                    })
    }

    /**
     * BETA selects the first button and label and bolds the first label; ALPHA does the same for
     * the second; any other mode only stores the field.
     */
    fun setBlurMode(mode: BlurMode) {
        blurMode = mode
        if (mode == BlurMode.BETA) {
            binding.buttonFirst.setSelected(true)
            binding.buttonSecond.setSelected(false)
            binding.labelFirst.setSelected(true)
            binding.labelSecond.setSelected(false)
            ViewUtils.setFontWeight(binding.labelFirst, true)
            ViewUtils.setFontWeight(binding.labelSecond, false)
        } else if (mode == BlurMode.ALPHA) {
            binding.buttonSecond.setSelected(true)
            binding.buttonFirst.setSelected(false)
            binding.labelSecond.setSelected(true)
            binding.labelFirst.setSelected(false)
            ViewUtils.setFontWeight(binding.labelFirst, false)
            ViewUtils.setFontWeight(binding.labelSecond, true)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.cb
    }

    fun setBlurIntensity(progress: Int) {
        // Without an attached activity nothing happens, not even the seek bar update.
        if (activity != null) {
            val presenter = presenter!!
            // Values outside -1..4 skip the editor update but still reach the seek bar below. For
            // example, 7 only sets the seek bar and writes "7" into the label.
            if (progress >= -1 && progress <= 4) {
                val tag = EditorUtils.TAG
                if (EditorManager.session().usesItems) {
                    val editor = EditorHolder.instance().imageEditor
                    // When no source is chosen yet, the first session item becomes the source, so
                    // this path needs at least one item.
                    if (editor.pendingSource == null) {
                        editor.setSourceRequest(EditorManager.session().items[0] as StickerLayer2)
                    }
                    editor.intensity = progress
                    editor.refresh()
                    (presenter.view as SelectiveView).getEditorHost()?.invalidateView()
                } else if (presenter.isReady()) {
                    // Unless the layer's mediaPath already equals one of two fixed strings, it is
                    // replaced with a fixed path and saved through AppPrefs together with the
                    // editor's single-layer flag.
                    if (!TextUtils.equals(presenter.editor.backgroundLayer.mediaPath, StringFog.decrypt("", ""))
                        && !TextUtils.equals(presenter.editor.backgroundLayer.mediaPath, StringFog.decrypt("", ""))
                    ) {
                        val editor = presenter.editor
                        val path = StringFog.decrypt("", "")
                        val singleLayer = editor.isSingleLayer()
                        val backgroundLayer = editor.backgroundLayer
                        backgroundLayer.mediaPath = path
                        AppPrefs.setBackgroundPath(backgroundLayer.context, path, singleLayer)
                    }
                    // sampleMode holds the intensity in layer mode; syncFromEditor and
                    // onViewCreated read it back from there.
                    presenter.editor.backgroundLayer.sampleMode = progress
                    presenter.editor.ensureBackground()
                    (presenter.view as BaseEditFragment2<*, *>).onBackPressed()
                }
            }
            // -1 leaves the seek bar and the label text untouched.
            if (progress != -1) {
                binding.seekBar.progress = progress
                binding.valueText.text = progress.toString()
            }
        }
    }

    override fun createPresenter(): Presenter {
        return SelectivePresenter()
    }

    /**
     * The width is the parent's. The height is the parent's minus 180dp, the bottom padding and
     * the toolbar height. For example, 2000px with 180dp = 540px at 3x density, 60px padding and a
     * 150px toolbar gives 1250px.
     */
    override fun computeLayoutSize(parentWidth: Int, parentHeight: Int): Rect {
        var containerHeight = parentHeight - ViewUtils2.dpToPx(appContext, 180.0f)
        val bottomPadding = ViewUtils.getBottomPadding(appContext)
        val toolbarHeight = ViewUtils.getToolbarHeight(appContext)
        containerHeight -= bottomPadding + toolbarHeight
        return Rect(0, 0, parentWidth, containerHeight)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger2.log(
            StringFog.decrypt("", ""),
            StringFog.decrypt("", "")
        )
        // Request code 2 with data is handled here whatever the resultCode is; every other result
        // goes to super.
        if (requestCode == 2 && data != null) {
            val item =
                data.getParcelableExtra<GalleryItem>(StringFog.decrypt("", ""))

            if (item != null) {
                val uri = item.uri

                if (uri != null) {
                    // If granting read permission throws, the stack trace is printed and the URI
                    // from normalizeGooglePhotosUri is loaded instead.
                    val actualUri: Uri = try {
                        appContext.grantUriPermission(
                            StringFog.decrypt("", ""),
                            uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                        uri
                    } catch (e: Exception) {
                        e.printStackTrace()
                        UriUtils.normalizeGooglePhotosUri(uri)
                    }

                    EditLogger.currentTag = StringFog.decrypt("", "")
                    loadBlurImage(actualUri)
                    return
                }
            }

            // Reached when the extra or its URI is null; an error message is shown and nothing is
            // loaded.
            FeedbackUtils.showMessageOnUiThread(
                0,
                getResources().getString(R.string.x4)
            )
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val seekBar: SeekBar = binding.seekBar
        // A maximum of 4 matches the upper bound that setBlurIntensity accepts.
        seekBar.max = 4
        // The image editor's intensity is used when imageFreeView exists, the layer's sampleMode
        // otherwise; syncFromEditor just below sets the seek bar again.
        seekBar.progress =
            if (imageFreeView != null) EditorHolder.instance().imageEditor.intensity else editor.backgroundLayer.sampleMode
        seekBar.setOnSeekBarChangeListener(IntensitySeekBarListener(this, 0))
        binding.buttonSecond.setOnClickListener(ModeClickListener(this, 0))
        binding.buttonFirst.setOnClickListener(ModeClickListener(this, 1))
        syncFromEditor()
        // The tag and the analytics event are set only on the first view creation of this
        // instance; later view recreations skip them.
        if (viewInitialized) return
        viewInitialized = true
        val tag = if (blurMode == BlurMode.BETA) {
            StringFog.decrypt("", "")
        } else {
            StringFog.decrypt("", "")
        }
        EditLogger.currentTag = tag

        ViewUtils2.logEvent(AnalyticsEvent2.EditClick_Fit, tag)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // hasChanged is the only state this fragment puts into the bundle.
        outState.putBoolean(StringFog.decrypt("", ""), hasChanged)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // A missing bundle leaves hasChanged unchanged.
            hasChanged = savedInstanceState.getBoolean(StringFog.decrypt("", ""))
        }
    }

    companion object {
        @JvmField
        val TAG: String = StringFog.decrypt("", "")
    }
}
