package unnamed

// Names the editor activity (EditImageActivity.kt, decompiled apart from the Java files) gives to classes that exist
// under other names in the Java files: the same classes, so each name points at its class.

/** The editor activity's presenter. */
typealias EditImagePresenter = EditImageFragment

/** The listener of an IndicatorSeekBar. */
typealias IndicatorSeekBarListener = ReshapeCallback2

/** A photo cell of the collage page. */
typealias GridImageItem = PhotoMaskView

/** An item the user can delete from the canvas (text, photo and custom stickers). */
typealias RemovableItem = BaseShapeView

/** The activity's small jobs (hide the swap tip, open the linked page, ...). */
typealias EditActivityRunnable = ActivityTask

/** The activity's bus observers. */
typealias EditEventObserver = EditImageResultHandler

/** Shows the original photo on a long press. */
typealias LongPressRunnable = ImageDisplayTask

/** Handles the photos that are gone when the editor comes back. */
typealias StickerCountConsumer = DetectCallback

/** Adds a picked photo as a custom sticker. */
typealias AddImageTask = AutoPlaceTask

/** Adds picked photos as stickers. */
typealias AddStickersTask = StickerArrangeTask

/** The crop state handed over by the crop page. */
typealias CollageTemplate = ProgressCallback

/** The frame page's presenter and its view. */
typealias FrameEditPresenter = FrameEditorStep
typealias FrameEditView = FrameView
