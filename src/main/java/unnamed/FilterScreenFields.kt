package unnamed

import android.widget.ImageView

// The filter / adjust / blur / effect screens (FilterEditFragment, FilterEditFragment2, AdjustFilterFragment,
// BlurEditFragment, EffectSelectFragment) read some members of the base fragments and of the editor's classes
// under other names; these names point at those same members.

/** The screen's analytics tag (BaseOverlayFragment.tag), named eventTag / screenTag / analyticsTag by the screens. */
var BaseOverlayFragment.eventTag: String?
    get() = (this as BaseOverlayFragment).tag
    set(value) { (this as BaseOverlayFragment).tag = value }

var BaseOverlayFragment.screenTag: String?
    get() = eventTag
    set(value) { eventTag = value }

var BaseOverlayFragment.analyticsTag: String?
    get() = eventTag
    set(value) { eventTag = value }

/** The editor's tool-bar button (R.id.fc) the page uses: BaseOverlayFragment.iconStart. */
var BaseOverlayFragment.toolbarButton: ImageView?
    get() = iconStart
    set(value) { iconStart = value }

/** A photo's edit settings (EditItem.editParams). */
var PhotoMaskView.filterParams: EditParams?
    get() = editParams
    set(value) { editParams = value }

/** The photo layers of the page. */
val MultiLayerEditor.photos: java.util.ArrayList<*>
    get() = layers

/** Resources even while the fragment is detached (BaseOverlayFragment.getAppResources). */
fun BaseOverlayFragment.getSafeResources(): android.content.res.Resources = appResources

/** The fragment is hidden (Fragment.isHidden). */
fun BaseOverlayFragment.isFragmentHidden(): Boolean = isHidden

/** The fragment is not in the resumed state. */
fun BaseOverlayFragment.isPaused(): Boolean = !isResumed

/** The editor's progress view goes away (BaseEditFragment2.hideLoading). */
fun BaseEditFragment2<*, *>.hideProgress() = hideLoading()

/** The upgrade prompt of a pro-only item (BaseEditFragment2.showPrompt / dismissPrompt). */
fun BaseEditFragment2<*, *>.showProBanner(hint: String?) = showPrompt(hint)

fun BaseEditFragment2<*, *>.showProDialog(hint: String?) = showPrompt(hint)

fun BaseEditFragment2<*, *>.hideProBanner() = dismissPrompt()

/** The canvas is busy processing (BaseEditFragment2.isCanvasBusy). */
fun BaseEditFragment2<*, *>.isProcessing(): Boolean = isCanvasBusy()

/** The editor activity and its editor are there (BaseEditFragment2.isActivityReady). */
fun BaseEditFragment2<*, *>.isHostActive(): Boolean = isActivityReady()

fun BaseEditFragment2<*, *>.isRunningDialog(): Boolean = isActivityReady()

/** The editor's frame that holds a tool's own preview view (BaseEditFragment2.getBackgroundLayer). */
fun BaseEditFragment2<*, *>.findOverlayLayout(): android.widget.FrameLayout? = backgroundLayer

fun BaseEditFragment2<*, *>.createGlLayout(): android.widget.FrameLayout? = backgroundLayer

fun BaseEditFragment2<*, *>.createGlContainer(): android.widget.FrameLayout? = backgroundLayer

fun BaseEditFragment2<*, *>.createPreviewLayout(): android.widget.FrameLayout? = backgroundLayer

/** The index of the photo's filter (EditParams.filterIndex), read as tabIndex / filterId by the filter screens. */
var EditParams.tabIndex: Int
    get() = filterIndex
    set(value) { filterIndex = value }

var EditParams.filterId: Int
    get() = filterIndex
    set(value) { filterIndex = value }

/** The editor's compare button (R.id.fc) the filter screen toggles: BaseOverlayFragment.iconStart. */
var BaseOverlayFragment.toggleView: ImageView?
    get() = iconStart
    set(value) { iconStart = value }

fun BaseOverlayFragment.viewResources(): android.content.res.Resources = appResources

/** The blur screen's names for the effect renderer's item handle (renderPasses), frame textures and config key. */
var BeautyEffectRenderer.effectId: Int
    get() = renderPasses
    set(value) { renderPasses = value }

val BeautyEffectRenderer.frameIds: IntArray
    get() = renderTextures

var BeautyEffectRenderer.config: String?
    get() = currentKey
    set(value) { currentKey = value }

/** Parameters of the running effect (EffectFilter.setFloatParam / setBoolParam). */
fun EffectFilter.setParam(name: String, value: Float) = setFloatParam(name, value)

fun EffectFilter.setFlag(name: String, value: Boolean) = setBoolParam(name, value)

/** The item's own bitmap (an image sticker's holds its erasures). */
fun EditItem.getSourceBitmap(): android.graphics.Bitmap? = sourceBitmap

/** The effect screen's names for the upgrade prompt of a pro-only effect (showPrompt / dismissPrompt). */
fun BaseEditFragment2<*, *>.showUpgradeHint(hint: String?) = showPrompt(hint)

fun BaseEditFragment2<*, *>.onShowUpgradeHint(hint: String?) = showPrompt(hint)

fun BaseEditFragment2<*, *>.hideEditControls() = dismissPrompt()

/** The canvas is busy processing (BaseEditFragment2.isCanvasBusy). */
fun BaseEditFragment2<*, *>.isBusy(): Boolean = isCanvasBusy()

/** The editor's compare button (R.id.fc) the effect screen shows once an effect is picked: iconStart. */
var BaseOverlayFragment.actionView: ImageView?
    get() = iconStart
    set(value) { iconStart = value }

/** The effect screen closes on resume once its photo was saved (EditorPresenter.saved). */
val EditorPresenter.pendingClose: Boolean
    get() = saved

/*
 * FilterAdapter under the filter screen's names: the preview bitmap the thumbnails are drawn from (filterBitmap),
 * the thumbnail cache key (lookupDirectory = baseKeyPrefix + keySuffix, kept in tagName / selectedIndicator),
 * the list (filters), the filter id to select once the list arrives (pendingPosition), the list is ready
 * (selectable) and the "original" button is the selection (loading).
 */
var FilterAdapter.thumbnail: android.graphics.Bitmap?
    get() = filterBitmap
    set(value) { filterBitmap = value }

var FilterAdapter.cacheKey: String?
    get() = lookupDirectory
    set(value) { lookupDirectory = value }

var FilterAdapter.baseKeyPrefix: String?
    get() = tagName
    set(value) { tagName = value }

var FilterAdapter.keySuffix: String?
    get() = selectedIndicator
    set(value) { selectedIndicator = value }

var FilterAdapter.items: java.util.ArrayList<*>?
    get() = filters
    set(value) { filters = value }

var FilterAdapter.presetFilterId: Int
    get() = pendingPosition
    set(value) { pendingPosition = value }

var FilterAdapter.ready: Boolean
    get() = selectable
    set(value) { selectable = value }

var FilterAdapter.originalSelected: Boolean
    get() = loading
    set(value) { loading = value }

fun FilterAdapter.indexOfGroup(group: String): Int = indexOfTitle(group)

/** The seek bar's change listeners (IndicatorSeekBar.addTouchListener / removeTouchListener). */
fun photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar.addListener(listener: ReshapeCallback2) =
    addTouchListener(listener)

fun photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar.removeListener(listener: ReshapeCallback2) =
    removeTouchListener(listener)

/*
 * ParamInfo (a parameter of the running effect) under the effect screen's names (key, min, max, title), and the
 * copy of the Kotlin data class it was: copy(displayName/title = ..., value = ...).
 */
val ParamInfo.key: String
    get() = paramName

val ParamInfo.min: Float
    get() = minValue

val ParamInfo.max: Float
    get() = maxValue

val ParamInfo.title: String
    get() = displayName

fun ParamInfo.copy(displayName: String = this.displayName, value: Float = this.value, title: String = displayName): ParamInfo =
    ParamInfo.copy(this, title, value, 0)

/** The item is selected on the canvas (EditItem.selected). */
var EditItem.isSelected: Boolean
    get() = selected
    set(value) { selected = value }

/** The photo layer the tool page edits (EditorManager.editingLayer). */
val BaseEditFragment2<*, *>.editingItem: EditItem?
    get() = EditorManager.getInstance().editingLayer

/** ConfirmDialog under the blur / adjust screens' names: its layout (buttonMode), button action, dismiss action, show. */
var ConfirmDialog.buttonMode: Int
    get() = layoutType
    set(value) { layoutType = value }

var ConfirmDialog.mode: Int
    get() = layoutType
    set(value) { layoutType = value }

/** The adjust screen's wait dialog: its layout (2 = spinner, as layoutType) and close button (closable, as showClose). */
var ConfirmDialog.loadingSize: Int
    get() = layoutType
    set(value) { layoutType = value }

var ConfirmDialog.hideButtons: Boolean
    get() = closable
    set(value) { closable = value }

var ConfirmDialog.onPositive: ((Any?) -> Any?)?
    get() = positiveListener
    set(value) { positiveListener = value }

var ConfirmDialog.onDismissListener: (() -> Any?)?
    get() = dismissListener
    set(value) { dismissListener = value }

fun ConfirmDialog.showDialog(manager: androidx.fragment.app.FragmentManager) = showSafely(manager)

fun ConfirmDialog.showIn(manager: androidx.fragment.app.FragmentManager) = showSafely(manager)

/** The filter screen's names for the upgrade prompt of a locked filter (showPrompt / dismissPrompt). */
fun BaseEditFragment2<*, *>.showErrorDialog(hint: String?) = showPrompt(hint)

fun BaseEditFragment2<*, *>.clearFilterSelection() = dismissPrompt()

/** The effect packs of the server list the effect screen shows (ResourceRepository.enabledEffects: EffectItem2). */
val ResourceRepository.effectPacks: List<*>
    get() = enabledEffects

/** A localized name's text (JsonPayload.title). */
val JsonPayload.text: String?
    get() = title

/** Downloads of resources (ResourceRepository.isDownloadActive / enqueueItems under the filter screen's names). */
fun ResourceRepository.isDownloading(key: String?): Boolean = ResourceRepository.isDownloadActive(key)

fun ResourceRepository.enqueueDownload(key: String?, requests: List<*>) = ResourceRepository.enqueueItems(key, requests)

/** The download address a resource's numbered files hang off (ConfigItem.checksum, as ResourceRepository uses it). */
val ConfigItem.baseUrl: String?
    get() = checksum

/** The GL renderer of the filter previews under the screens' names: the photo it draws, and its callback. */
fun FilterRenderer.setBitmap(bitmap: android.graphics.Bitmap?, flag: Boolean) = loadBitmap(bitmap, flag)

fun FilterRenderer.setSourceBitmap(bitmap: android.graphics.Bitmap?, flag: Boolean) = loadBitmap(bitmap, flag)

var FilterRenderer.listener: Callback2?
    get() = callback
    set(value) { callback = value }

var FilterRenderer.renderCallback: Callback2?
    get() = callback
    set(value) { callback = value }

/** A selective point's cached bitmap file (FilterCache): it is there, and its path. */
fun FilterCache.isLoaded(): Boolean = isValid()

fun FilterCache.currentPath(): String? = path

/** The selective-adjust point view under the adjust screen's names: the touched point (hitPointKey), its listener. */
var photoeditor.ai.photo.editor.photoeditorpro.data.model.adjust.SelectivePointView.itemState: Int
    get() = hitPointKey
    set(value) { hitPointKey = value }

var photoeditor.ai.photo.editor.photoeditorpro.data.model.adjust.SelectivePointView.pointListener: SelectiveAdjustFragment?
    get() = listener
    set(value) { listener = value }

/** A stored face (FaceDetectionState) under the blur screen's names: its landmark points and its box. */
var FaceInfo2.points: FloatArray?
    get() = landmarks
    set(value) { landmarks = value }

val FaceInfo2.bounds: android.graphics.RectF
    get() = rect

/** The photo's page closes once its edit was applied and redrawn (PhotoMaskView.compareHintShown, as the filter screen sets it). */
var PhotoMaskView.closeAfterUpdate: Boolean
    get() = compareHintShown
    set(value) { compareHintShown = value }
