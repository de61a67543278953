package unnamed

import android.content.res.Resources
import android.widget.FrameLayout

// The AI tool pages (AiCartoonFragment, RetakeFragment, ImpressionFragment) name some members of their base page
// (BaseEditFragment2 / BaseEditFragment) differently. These names point at those same members (as FragmentFields.kt
// and FilterScreenFields.kt do for the other tool pages); nothing here keeps state of its own.

// The editor canvas is still busy with a job (BaseEditFragment2.isCanvasBusy).
fun BaseEditFragment2<*, *>.isDetachedOrDestroyed(): Boolean = isCanvasBusy()
fun BaseEditFragment2<*, *>.isLoadingShowing(): Boolean = isCanvasBusy()
fun BaseEditFragment2<*, *>.isSetupStateActive(): Boolean = isCanvasBusy()

// The page's host is an editor with a picture (BaseEditFragment2.isActivityReady).
fun BaseEditFragment2<*, *>.isEditRequested(): Boolean = isActivityReady()
fun BaseEditFragment2<*, *>.isResumedAndReady(): Boolean = isActivityReady()

// The upgrade prompt of the page (showPrompt / hidePrompt).
fun BaseEditFragment2<*, *>.showUnlockHint(hint: String?) = showPrompt(hint)
fun BaseEditFragment2<*, *>.showUnlockBanner(hint: String?) = showPrompt(hint)
fun BaseEditFragment2<*, *>.hideUnlockHint() = hidePrompt()
fun BaseEditFragment2<*, *>.hideUnlockBanner() = hidePrompt()
fun BaseEditFragment2<*, *>.dismissDialogs() = hidePrompt()

// The editor's progress view (hideLoading).
fun BaseEditFragment2<*, *>.dismissLoading() = hideLoading()

// The layer over the canvas where a tool puts its own editor view (getBackgroundLayer).
fun BaseEditFragment2<*, *>.createContainer(): FrameLayout? = backgroundLayer
fun BaseEditFragment2<*, *>.createEditorLayout(): FrameLayout? = backgroundLayer
fun BaseEditFragment2<*, *>.findContainerLayout(): FrameLayout? = backgroundLayer

// The preview area the page's getScale() reads (previewSize, set by updateLayout just before getScale()).
val BaseEditFragment2<*, *>.imageRect get() = previewSize
val BaseEditFragment2<*, *>.imageBounds get() = previewSize

// The tick of the editor's tool bar (R.id.sp).
val BaseEditFragment<*, *>.confirmButton get() = saveButton

fun BaseOverlayFragment.getContextResources(): Resources = appResources

// The save of the page's result starts (recorded for the save analytics).
fun BaseEditFragment2<*, *>.onApplyStart() = Analytics2.setSaveStatus(SaveStatus.SAVING)
fun BaseEditFragment2<*, *>.onSaveStart() = Analytics2.setSaveStatus(SaveStatus.SAVING)
fun BaseEditFragment2<*, *>.showSaveProgress() = Analytics2.setSaveStatus(SaveStatus.SAVING)
