/*
 * Routes messages posted to one Android Handler to one of several screens, picked when the handler
 * is built. Each constructor fixes `type` and, except the Int one, keeps the screen only through a
 * WeakReference. handleMessage switches on `type` to a private method that reads the target back,
 * returns if it has been collected, and then branches on msg.what. The unlock and loading fragment
 * branches switch views between loading, ready, finished and retry states and load a preview
 * through Glide or a Lottie zip. The effect and removal branches apply a finished result or show
 * limit and error dialogs, and type 5 drives an ImageFreeActivity.
 */
package unnamed

import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.util.Executors
import java.lang.ref.WeakReference
import photoeditor.ai.photo.editor.photoeditorpro.R
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageFreeActivity

/**
 * No constructor calls super explicitly, so each one runs Handler's no-argument constructor, which
 * binds to the Looper of the creating thread. The handler therefore has to be built on a thread
 * with a Looper, normally the main thread, and every handle method below runs there and may touch
 * views.
 */
class MessageHandler : Handler {
    /**
     * Chooses the branch in handleMessage: 0 AdUnlockFragment, 1 RewardUnlockFragment, 3
     * EffectPresenter, 4 RemovalEditPresenter, 6 LoadingFragment and 7 BaseEditFragment2. Types 2
     * and 5 can be set only through the Int constructor.
     */
    val type: Int
    /**
     * Held weakly so a message still queued after a screen is torn down does not keep it in
     * memory. Every branch reads it again per message and stops when get() returns null.
     */
    var target: WeakReference<Any>? = null

    constructor(presenter: AdUnlockFragment) {
        type = 0
        target = WeakReference(presenter)
    }

    // Constructors
    constructor(presenter: RewardUnlockFragment) {
        type = 1
        target = WeakReference(presenter)
    }

    /**
     * Leaves target null. The type 2 branch reads target with !!, so a caller must assign target
     * before a dialog-button message arrives. The type 5 branch drops every message while target
     * is null.
     */
    constructor(i: Int) {
        type = i
    }

    constructor(presenter: EffectPresenter) {
        type = 3
        target = WeakReference(presenter)
    }

    constructor(presenter: RemovalEditPresenter) {
        type = 4
        target = WeakReference(presenter)
    }

    constructor(presenter: LoadingFragment) {
        type = 6
        target = WeakReference(presenter)
    }

    constructor(presenter: BaseEditFragment2<*, *>) {
        type = 7
        target = WeakReference(presenter)
    }

    // Main handleMessage
    override fun handleMessage(msg: Message) {
        // msg.what means something different under each type; for example what 1 dismisses a
        // dialog under type 2 but shows the ready state under type 0.
        when (type) {
            0 -> handleMessageFragment0(msg)
            1 -> handleMessageFragment1(msg)
            2 -> {
                // BUTTON1, BUTTON2 and BUTTON3 are the platform aliases for the positive, negative
                // and neutral button ids, -1, -2 and -3. Because these are negative, they cannot
                // collide with the dismiss code 1 handled below.
                when (msg.what) {
                    DialogInterface.BUTTON3,
                    DialogInterface.BUTTON2,
                    DialogInterface.BUTTON1 -> {
                        // The sender has to put the OnClickListener in obj; any other object makes
                        // this cast throw ClassCastException.
                        val listener = msg.obj as DialogInterface.OnClickListener
                        // The dialog is taken from target. If it has already been collected, the
                        // listener is still called, with a null dialog.
                        val dialog = target!!.get() as DialogInterface?
                        listener.onClick(dialog, msg.what)
                    }

                    1 -> {
                        // Dismissal uses the dialog carried in obj, not target, so it works even
                        // when target is unset.
                        val dialog = msg.obj as DialogInterface
                        dialog.dismiss()
                    }
                }
            }

            3 -> handleEffectMessage(msg)
            4 -> handleEditResult(msg)
            5 -> handleActivityMessage(msg)
            6 -> handleProgress(msg)
            else -> {
                val fragment = target!!.get() as BaseEditFragment2<*, *>?
            }
        }
    }

    /**
     * Drives the AdUnlockFragment: what 1 shows the ready layout and preview, 2 shows the loading
     * state, 3 and 4 settle a finished round, and 7 and 8 switch to single-button layouts. Any
     * other what value still clears the preview load and then changes nothing.
     */
    private fun handleMessageFragment0(msg: Message) {
        val fragment = target!!.get() as AdUnlockFragment? ?: return
        val appContext = FeedbackUtils.getAppContext()
        // Clearing any Glide request on lottieEffect before a new load starts means a late result
        // from an earlier message cannot overwrite the preview. The !! makes a missing
        // lottieEffect view throw before any state is touched.
        val requestManager = Glide.with(appContext)
        val bitmap = fragment.lottieEffect!!
        requestManager.clear(bitmap)
        val imageLoader = Executors.mainThreadExecutor()
        val context = fragment.context

        when (msg.what) {
            // Ready state: progress hidden, unlock and watch-ad controls shown, and title, count
            // and description filled from storeFunction. Each !! on storeFunction throws if no
            // item is set.
            1 -> {
                ViewUtils.setVisible(fragment.loadProgress, false)
                ViewUtils.setVisible(fragment.unlockBtn, true)
                ViewUtils.setVisible(fragment.descFirst, true)
                ViewUtils.setVisible(fragment.watchAdButton, true)
                ViewUtils.setText(fragment.paySecond, fragment.getString(R.string.a_w))
                ViewUtils.capitalizeFirst(fragment.paySecond, fragment.context)
                ViewUtils.setText(fragment.unlockTitle, fragment.storeFunction!!.getDisplayName(fragment.context))
                ViewUtils.setText(fragment.verifyCount, fragment.storeFunction!!.title)

                ViewUtils.setText(
                    fragment.unlockDescription,
                    fragment.getString(R.string.a9z, fragment.storeFunction!!.subtitle)
                )
                // The safe cast skips the margin when the view is missing or its parent is not a
                // ConstraintLayout. This layout uses 6 dp, while layouts 7 and 8 use 25 dp.
                val layoutParams = fragment.unlockDescription?.layoutParams as? ConstraintLayout.LayoutParams
                layoutParams?.topMargin = DimensionUtils.dpToPx(context, 6f)

                val item = fragment.storeFunction
                if (item != null) {
                    // The preview address depends on the item class. RemotePackItem uses its
                    // signature, RemoteItemConfig its thumbUrl, and EditRequest its previewUrl,
                    // which also puts the item's message on the watch-ad button. Any other item
                    // uses its signature.
                    val url = when (item) {
                        is RemotePackItem -> {
                            var packUrl = item.signature
                            // A RemotePackItem without a signature gets an address built from
                            // AppConstants.sessionKey and the item key through ColorMath and
                            // MessageBuilder.
                            if (TextUtils.isEmpty(packUrl)) {
                                val id = fragment.storeFunction!!.key
                                val builder = ColorMath.newBuilder(AppConstants.sessionKey)
                                MessageBuilder.build("", "", id, builder)
                                packUrl = ColorMath.appendAndBuild(builder, "", "")
                            }
                            packUrl
                        }

                        is RemoteItemConfig -> item.thumbUrl
                        is EditRequest -> {
                            ViewUtils.setText(fragment.watchAdButton, item.message)
                            item.previewUrl
                        }

                        else -> item.signature
                    }

                    // TextUtils.isEmpty is true for both null and "", so either case reports an
                    // IllegalArgumentException and leaves the preview empty. This guard is what
                    // makes the !! on the next branch hold.
                    if (TextUtils.isEmpty(url)) {
                        FeedbackUtils.reportException(IllegalArgumentException(StringCipher.decode("", "")))
                    } else if (url!!.startsWith(StringCipher.decode("", ""))) {
                        val current = fragment.storeFunction
                        if (current is EditRequest) {
                            val vipTagsAdInfo = current.itemData
                            if (vipTagsAdInfo != null) {
                                // When PathUtils2 accepts the address, the zip is played in
                                // lottieEffect with titleIcon passed along. Otherwise StoreManager
                                // downloads the pack unless it already has it, and nothing is
                                // shown in this pass.
                                if (PathUtils2.isValid(url)) {
                                    if (BitmapUtils.loadLottieZip(
                                            fragment.lottieEffect,
                                            fragment.titleIcon,
                                            url
                                        )
                                    ) {
                                        // Assigning the params back through setLayoutParams
                                        // requests a new layout, so the itemData ratio takes
                                        // effect on the preview right away.
                                        val previewParams =
                                            fragment.lottieEffect!!.layoutParams as ConstraintLayout.LayoutParams
                                        previewParams.dimensionRatio = vipTagsAdInfo.ratio
                                        fragment.lottieEffect!!.layoutParams =
                                            previewParams
                                    }
                                } else if (!StoreManager.getInstance()
                                        .isDownloaded(vipTagsAdInfo.key)
                                ) {
                                    StoreManager.getInstance().download(vipTagsAdInfo)
                                }
                            }
                        }
                    } else {
                        // Other addresses go through Glide with centerCrop into an FsGlideUrl
                        // target built from lottieEffect, titleIcon, descThird and true.
                        val glideContext = FeedbackUtils.getAppContext()
                        val request = Glide.with(glideContext).load(url)
                        val options = RequestOptions()
                        options.centerCrop()
                        val requestOptionsLoaded = request.apply(options)
                        requestOptionsLoaded.into(
                            FsGlideUrl(
                                fragment.lottieEffect,
                                fragment.titleIcon,
                                fragment.descThird,
                                true
                            ),
                        )
                    }
                }
            }

            // Loading state: the unlock button stays visible but disabled, and the progress view
            // replaces descThird. Texts are refilled as in the ready state, but no preview is
            // requested.
            2 -> {
                ViewUtils.setEnabledState(fragment.unlockBtn, false)
                ViewUtils.setVisible(fragment.descThird, false)
                ViewUtils.setVisible(fragment.unlockBtn, true)
                ViewUtils.setVisible(fragment.loadProgress, true)
                ViewUtils.setVisible(fragment.descFirst, true)
                ViewUtils.setVisible(fragment.watchAdButton, true)
                ViewUtils.setText(fragment.paySecond, fragment.getString(R.string.a_w))
                ViewUtils.capitalizeFirst(fragment.paySecond, fragment.context)
                ViewUtils.setText(fragment.unlockTitle, fragment.storeFunction!!.getDisplayName(fragment.context))
                ViewUtils.setText(fragment.verifyCount, fragment.storeFunction!!.title)
                ViewUtils.setText(
                    fragment.unlockDescription,
                    fragment.getString(R.string.a9z, fragment.storeFunction!!.subtitle)
                )
            }

            // Settles a round. The static listener and callback on LifecycleDelegate are cleared
            // before either outcome. This branch only compares verifyTimes with mMaxProgress and
            // never changes either value. For example, with mMaxProgress 3, a verifyTimes of 2
            // re-enables the button, and a verifyTimes of 3 marks the item purchased and closes
            // the fragment.
            3, 4 -> {
                ViewUtils.setEnabledState(fragment.watchAdButton, true)
                LifecycleDelegate.listener = null
                LifecycleDelegate.callback = null
                if (fragment.verifyTimes >= fragment.mMaxProgress) {
                    fragment.isPurchased = true
                    val item = fragment.storeFunction
                    // An EditRequest is announced through a SelectionEvent, and any other non-null
                    // item is refreshed in ResourceRepository. A null item triggers neither, but
                    // the fragment is still removed.
                    if (item is EditRequest) {
                        AppEventBus.instance.of(SelectionEvent::class.java)
                            .post(SelectionEvent())
                    } else if (item != null) {
                        ResourceRepository.getInstance().refreshItem(item)
                    }
                    Navigator2.removeFragment(fragment.activity, AdUnlockFragment::class.java)
                } else {
                    ViewUtils.setEnabledState(fragment.unlockBtn, true)
                    ViewUtils.setVisible(fragment.unlockBtn, true)
                    ViewUtils.setVisible(fragment.loadProgress, false)
                    ViewUtils.setVisible(fragment.descFirst, true)
                    ViewUtils.setVisible(fragment.watchAdButton, true)
                    // paySecond receives a_w here and a9b at the end of this branch, so it ends up
                    // showing a9b.
                    ViewUtils.setText(fragment.paySecond, fragment.getString(R.string.a_w))
                    ViewUtils.capitalizeFirst(fragment.paySecond, fragment.context)
                    ViewUtils.setText(
                        fragment.unlockTitle,
                        fragment.getString(R.string.a_0, fragment.storeFunction!!.title)
                    )
                    ViewUtils.setText(fragment.verifyCount, fragment.storeFunction!!.title)
                    ViewUtils.setText(
                        fragment.unlockDescription,
                        fragment.getString(R.string.a9z, fragment.storeFunction!!.subtitle)
                    )
                    ViewUtils.setText(fragment.paySecond, fragment.getString(R.string.a9b))
                }
            }

            // Single-button layout: the unlock, progress and first and third description views are
            // hidden, descSecond is shown, and the watch-ad button is restyled with the ei
            // background and a parsed color.
            7 -> {
                ViewUtils.setVisible(fragment.unlockBtn, false)
                ViewUtils.setVisible(fragment.loadProgress, false)
                ViewUtils.setVisible(fragment.descFirst, false)
                ViewUtils.setVisible(fragment.descThird, false)
                ViewUtils.setVisible(fragment.watchAdButton, true)
                ViewUtils.setVisible(fragment.descSecond, true)
                fragment.watchAdButton!!.setBackgroundResource(R.drawable.ei)
                fragment.recommendImage!!.setImageResource(R.drawable.m8)
                // Color.parseColor accepts forms such as #RRGGBB and throws
                // IllegalArgumentException for text it cannot parse.
                fragment.watchAdButton!!.setTextColor(Color.parseColor(StringCipher.decode("", "")))
                ViewUtils.setText(
                    fragment.unlockTitle,
                    fragment.getString(R.string.a__, fragment.storeFunction!!.title, fragment.storeFunction!!.subtitle)
                )
                ViewUtils.setText(fragment.verifyCount, fragment.storeFunction!!.title)
                ViewUtils.setText(
                    fragment.unlockDescription,
                    fragment.getString(R.string.a_9, fragment.storeFunction!!.title)
                )
                (fragment.unlockDescription!!.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                    DimensionUtils.dpToPx(context, 25f)

                // The cast requires storeFunction to be an EditRequest in this layout; any other
                // item throws ClassCastException here. A null previewUrl fails the prefix test and
                // goes to Glide.
                val url = (fragment.storeFunction as EditRequest).previewUrl
                if (url != null && url.startsWith(StringCipher.decode("", ""))) {
                    val current = fragment.storeFunction
                    if (current is EditRequest) {
                        val vipTagsAdInfo = current.itemData
                        if (vipTagsAdInfo != null) {
                            if (PathUtils2.isValid(url)) {
                                if (BitmapUtils.loadLottieZip(fragment.lottieEffect, fragment.titleIcon, url)) {
                                    val previewParams =
                                        fragment.lottieEffect!!.layoutParams as ConstraintLayout.LayoutParams
                                    previewParams.dimensionRatio = vipTagsAdInfo.ratio
                                    fragment.lottieEffect!!.layoutParams = previewParams
                                }
                            } else if (!StoreManager.getInstance().isDownloaded(vipTagsAdInfo.key)) {
                                StoreManager.getInstance().download(vipTagsAdInfo)
                            }
                        }
                    }
                } else {
                    val glideContext = FeedbackUtils.getAppContext()
                    val request = Glide.with(glideContext).load(url)
                    val options = RequestOptions()
                    options.centerCrop()
                    val requestOptionsLoaded = request.apply(options)
                    requestOptionsLoaded.into(
                        FsGlideUrl(fragment.lottieEffect, fragment.titleIcon, fragment.descThird, true),
                    )
                }
            }

            // Same as layout 7, except that descSecond and the description are hidden and the
            // title uses a_b. Here the views are reached with safe calls, so a missing view is
            // skipped instead of throwing.
            8 -> {
                ViewUtils.setVisible(fragment.unlockBtn, false)
                ViewUtils.setVisible(fragment.descFirst, false)
                ViewUtils.setVisible(fragment.descThird, false)
                ViewUtils.setVisible(fragment.watchAdButton, true)
                ViewUtils.setVisible(fragment.descSecond, false)
                ViewUtils.setVisible(fragment.unlockDescription, false)
                ViewUtils.setText(
                    fragment.unlockTitle,
                    fragment.getString(R.string.a_b, fragment.storeFunction!!.title)
                )
                fragment.watchAdButton?.setBackgroundResource(R.drawable.ei)
                fragment.recommendImage?.setImageResource(R.drawable.m8)
                fragment.watchAdButton?.setTextColor(Color.parseColor(StringCipher.decode("", "")))
                // The margin is still set on the hidden description, so it is already in place if
                // the view is shown again.
                val layoutParams = fragment.unlockDescription?.layoutParams as? ConstraintLayout.LayoutParams
                layoutParams?.topMargin = DimensionUtils.dpToPx(context, 25f)

                val url = (fragment.storeFunction as EditRequest).previewUrl
                if (url != null && url.startsWith(StringCipher.decode("", ""))) {
                    val current = fragment.storeFunction
                    if (current is EditRequest) {
                        val vipTagsAdInfo = current.itemData
                        if (vipTagsAdInfo != null) {
                            if (PathUtils2.isValid(url)) {
                                if (BitmapUtils.loadLottieZip(fragment.lottieEffect, fragment.titleIcon, url)) {
                                    val previewParams =
                                        fragment.lottieEffect?.layoutParams as? ConstraintLayout.LayoutParams
                                    previewParams?.dimensionRatio = vipTagsAdInfo.ratio
                                    fragment.lottieEffect?.layoutParams = previewParams
                                }
                            } else if (!StoreManager.getInstance().isDownloaded(vipTagsAdInfo.key)) {
                                StoreManager.getInstance().download(vipTagsAdInfo)
                            }
                        }
                    }
                } else {
                    val glideContext = FeedbackUtils.getAppContext()
                    val request = Glide.with(glideContext).load(url)
                    val options = RequestOptions()
                    options.centerCrop()
                    val requestOptionsLoaded = request.apply(options)
                    requestOptionsLoaded.into(
                        FsGlideUrl(fragment.lottieEffect, fragment.titleIcon, fragment.descThird, true),
                    )
                }
            }
        }
    }

    /**
     * Applies the same state machine as handleMessageFragment0 to RewardUnlockFragment, with its
     * own view names. Differences: the ready and loading states set no texts, and a finished round
     * compares attempts with deviceHeight and sets shouldCloseOnResume.
     */
    private fun handleMessageFragment1(msg: Message) {
        val fragment = target!!.get() as RewardUnlockFragment? ?: return
        val appContext = FeedbackUtils.getAppContext()
        val requestManager = Glide.with(appContext)
        val bitmap = fragment.lottieView!!
        requestManager.clear(bitmap)
        val imageLoader = Executors.mainThreadExecutor()
        val context = fragment.context

        when (msg.what) {
            1 -> {
                ViewUtils.setVisible(fragment.progressView, false)
                ViewUtils.setVisible(fragment.adButton, true)
                ViewUtils.setVisible(fragment.contentA, true)
                ViewUtils.setVisible(fragment.primaryButton, true)
                val layoutParams = fragment.subtitleView?.layoutParams as? ConstraintLayout.LayoutParams
                layoutParams?.topMargin = DimensionUtils.dpToPx(context, 6f)

                val item = fragment.configItem
                if (item != null) {
                    val url = when (item) {
                        is RemotePackItem -> {
                            var packUrl = item.signature
                            if (TextUtils.isEmpty(packUrl)) {
                                val id = fragment.configItem!!.key
                                val builder = ColorMath.newBuilder(AppConstants.sessionKey)
                                // The fallback address is built as in the AdUnlockFragment path,
                                // apart from the second literal passed to MessageBuilder.build.
                                MessageBuilder.build("", "5UsbicC7", id, builder)
                                packUrl = ColorMath.appendAndBuild(builder, "", "")
                            }
                            packUrl
                        }

                        is RemoteItemConfig -> item.thumbUrl
                        is EditRequest -> {
                            // For an EditRequest, the item message goes on primaryButton, which
                            // plays the role the watch-ad button has in the other fragment.
                            ViewUtils.setText(fragment.primaryButton, item.message)
                            item.previewUrl
                        }

                        else -> item.signature
                    }

                    if (TextUtils.isEmpty(url)) {
                        FeedbackUtils.reportException(IllegalArgumentException(StringCipher.decode("", "")))
                    } else if (url!!.startsWith(StringCipher.decode("", ""))) {
                        val current = fragment.configItem
                        if (current is EditRequest) {
                            val vipTagsAdInfo = current.itemData
                            if (vipTagsAdInfo != null) {
                                if (PathUtils2.isValid(url)) {
                                    if (BitmapUtils.loadLottieZip(fragment.lottieView, fragment.previewImage, url)) {
                                        val previewParams =
                                            fragment.lottieView!!.layoutParams as ConstraintLayout.LayoutParams
                                        previewParams.dimensionRatio = vipTagsAdInfo.ratio
                                        fragment.lottieView!!.layoutParams = previewParams
                                    }
                                } else if (!StoreManager.getInstance().isDownloaded(vipTagsAdInfo.key)) {
                                    StoreManager.getInstance().download(vipTagsAdInfo)
                                }
                            }
                        }
                    } else {
                        val glideContext = FeedbackUtils.getAppContext()
                        val request = Glide.with(glideContext).load(url)
                        val options = RequestOptions()
                        options.centerCrop()
                        val requestOptionsLoaded = request.apply(options)
                        // contentC takes the place of descThird in the Glide target for this
                        // fragment.
                        requestOptionsLoaded.into(
                            FsGlideUrl(fragment.lottieView, fragment.previewImage, fragment.contentC, true),
                        )
                    }
                }
            }

            // Loading state: adButton stays visible but disabled, progressView is shown and
            // contentC is hidden.
            2 -> {
                ViewUtils.setEnabledState(fragment.adButton, false)
                ViewUtils.setVisible(fragment.contentC, false)
                ViewUtils.setVisible(fragment.adButton, true)
                ViewUtils.setVisible(fragment.progressView, true)
                ViewUtils.setVisible(fragment.contentA, true)
                ViewUtils.setVisible(fragment.primaryButton, true)
            }

            3, 4 -> {
                ViewUtils.setEnabledState(fragment.primaryButton, true)
                LifecycleDelegate.listener = null
                LifecycleDelegate.callback = null
                // Enough attempts closes the fragment the same way the AdUnlockFragment path does.
                // For example, with deviceHeight 2 and attempts 1, the buttons are re-enabled and
                // labelOne shows a9b.
                if (fragment.attempts >= fragment.deviceHeight) {
                    fragment.shouldCloseOnResume = true
                    val item = fragment.configItem
                    if (item is EditRequest) {
                        AppEventBus.instance.of(SelectionEvent::class.java)
                            .post(SelectionEvent())
                    } else if (item != null) {
                        ResourceRepository.getInstance().refreshItem(item)
                    }
                    Navigator2.removeFragment(fragment.activity, RewardUnlockFragment::class.java)
                } else {
                    ViewUtils.setEnabledState(fragment.adButton, true)
                    ViewUtils.setVisible(fragment.adButton, true)
                    ViewUtils.setVisible(fragment.progressView, false)
                    ViewUtils.setVisible(fragment.contentA, true)
                    ViewUtils.setVisible(fragment.primaryButton, true)
                    ViewUtils.setText(fragment.labelOne, fragment.getString(R.string.a9b))
                }
            }

            // Single-button layout for this fragment. The cast a few lines down requires
            // configItem to be an EditRequest, just as layout 7 does in the other fragment.
            7 -> {
                ViewUtils.setVisible(fragment.adButton, false)
                ViewUtils.setVisible(fragment.progressView, false)
                ViewUtils.setVisible(fragment.contentA, false)
                ViewUtils.setVisible(fragment.contentC, false)
                ViewUtils.setVisible(fragment.primaryButton, true)
                ViewUtils.setVisible(fragment.contentB, true)
                fragment.primaryButton!!.setBackgroundResource(R.drawable.ei)
                fragment.badgeView!!.setImageResource(R.drawable.m8)
                fragment.primaryButton!!.setTextColor(Color.parseColor(StringCipher.decode("", "")))
                ViewUtils.setText(
                    fragment.titleView,
                    fragment.getString(R.string.a__, fragment.configItem!!.title, fragment.configItem!!.subtitle)
                )
                ViewUtils.setText(fragment.labelTwo, fragment.configItem!!.title)
                ViewUtils.setText(
                    fragment.subtitleView,
                    fragment.getString(R.string.a_9, fragment.configItem!!.title)
                )
                (fragment.subtitleView!!.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                    DimensionUtils.dpToPx(context, 25f)

                val url = (fragment.configItem as EditRequest).previewUrl
                if (url != null && url.startsWith(StringCipher.decode("", ""))) {
                    val current = fragment.configItem
                    if (current is EditRequest) {
                        val vipTagsAdInfo = current.itemData
                        if (vipTagsAdInfo != null) {
                            if (PathUtils2.isValid(url)) {
                                if (BitmapUtils.loadLottieZip(fragment.lottieView, fragment.previewImage, url)) {
                                    val previewParams =
                                        fragment.lottieView!!.layoutParams as ConstraintLayout.LayoutParams
                                    previewParams.dimensionRatio = vipTagsAdInfo.ratio
                                    fragment.lottieView!!.layoutParams = previewParams
                                }
                            } else if (!StoreManager.getInstance().isDownloaded(vipTagsAdInfo.key)) {
                                StoreManager.getInstance().download(vipTagsAdInfo)
                            }
                        }
                    }
                } else {
                    val glideContext = FeedbackUtils.getAppContext()
                    val request = Glide.with(glideContext).load(url)
                    val options = RequestOptions()
                    options.centerCrop()
                    val requestOptionsLoaded = request.apply(options)
                    requestOptionsLoaded.into(
                        FsGlideUrl(fragment.lottieView, fragment.previewImage, fragment.contentC, true),
                    )
                }
            }

            // Same as layout 7, but contentB and the subtitle are hidden, the title uses a_b, and
            // views are reached with safe calls.
            8 -> {
                ViewUtils.setVisible(fragment.adButton, false)
                ViewUtils.setVisible(fragment.contentA, false)
                ViewUtils.setVisible(fragment.contentC, false)
                ViewUtils.setVisible(fragment.primaryButton, true)
                ViewUtils.setVisible(fragment.contentB, false)
                ViewUtils.setVisible(fragment.subtitleView, false)
                ViewUtils.setText(
                    fragment.titleView,
                    fragment.getString(R.string.a_b, fragment.configItem!!.title)
                )
                fragment.primaryButton?.setBackgroundResource(R.drawable.ei)
                fragment.badgeView?.setImageResource(R.drawable.m8)
                fragment.primaryButton?.setTextColor(Color.parseColor(StringCipher.decode("", "")))
                val layoutParams = fragment.subtitleView?.layoutParams as? ConstraintLayout.LayoutParams
                layoutParams?.topMargin = DimensionUtils.dpToPx(context, 25f)

                val url = (fragment.configItem as EditRequest).previewUrl
                if (url != null && url.startsWith(StringCipher.decode("", ""))) {
                    val current = fragment.configItem
                    if (current is EditRequest) {
                        val vipTagsAdInfo = current.itemData
                        if (vipTagsAdInfo != null) {
                            if (PathUtils2.isValid(url)) {
                                if (BitmapUtils.loadLottieZip(fragment.lottieView, fragment.previewImage, url)) {
                                    val previewParams =
                                        fragment.lottieView?.layoutParams as? ConstraintLayout.LayoutParams
                                    previewParams?.dimensionRatio = vipTagsAdInfo.ratio
                                    fragment.lottieView?.layoutParams = previewParams
                                }
                            } else if (!StoreManager.getInstance().isDownloaded(vipTagsAdInfo.key)) {
                                StoreManager.getInstance().download(vipTagsAdInfo)
                            }
                        }
                    }
                } else {
                    val glideContext = FeedbackUtils.getAppContext()
                    val request = Glide.with(glideContext).load(url)
                    val options = RequestOptions()
                    options.centerCrop()
                    val requestOptionsLoaded = request.apply(options)
                    requestOptionsLoaded.into(
                        FsGlideUrl(fragment.lottieView, fragment.previewImage, fragment.contentC, true),
                    )
                }
            }
        }
    }

    /**
     * Only what 3 is handled. arg1 1 means success, with the effect name in obj; any other arg1 is
     * a failure, with the error code in arg2.
     */
    private fun handleEffectMessage(msg: Message) {
        val presenter = target!!.get() as EffectPresenter? ?: return

        if (msg.what == 3) {
            if (msg.arg1 == 1) {
                // A success clears the failure flag and the stored code first, so these are reset
                // even when the fragment is no longer added.
                presenter.failed = false
                presenter.lastSize = null
                val effectName = msg.obj as String
                val fragment = presenter.view as EffectFragment
                AppLog.d(EffectFragment.TAG, StringCipher.decode("", ""))
                if (fragment.isAdded) {
                    fragment.effectApplied = true
                    // hideLoading runs only when the loading layout is on screen, so a repeated
                    // success does not hide it a second time.
                    if (ViewUtils.isVisible(fragment.loadingLayout())) {
                        fragment.hideLoading()
                    }
                    fragment.effectKey = effectName
                    // Adapter position of the applied effect
                    val position = when (effectName) {
                        StringCipher.decode("", "") -> 2
                        StringCipher.decode("", "") -> 1
                        StringCipher.decode("", "") -> 4
                        StringCipher.decode("", "") -> 3
                        else -> 0
                    }
                    fragment.effectAdapter?.setSelected(position)
                    // Runs only on the first applied effect. It removes the row's badge key from
                    // Prefs and clears badgeKey on the row, then redraws that row. getOrNull skips
                    // rows out of range; for example, position 4 with three items finds nothing.
                    if (!fragment.firstApplied) {
                        val adapter = fragment.effectAdapter
                        if (adapter != null) {
                            val effectItem = adapter.items?.getOrNull(position)
                            if (effectItem != null) {
                                val badge = effectItem.badgeKey
                                if (badge != null) {
                                    val attachedContext = fragment.appContext
                                    if (attachedContext != null && Prefs.contains(attachedContext, badge)) {
                                        Prefs.remove(attachedContext, badge)
                                    }
                                    val currentAdapter = fragment.effectAdapter
                                    if (currentAdapter != null) {
                                        val currentItem = currentAdapter.items?.getOrNull(position)
                                        if (currentItem != null && currentItem.badgeKey != null) {
                                            currentItem.badgeKey = null
                                            currentAdapter.notifyItemChanged(position)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Set after the badge block, so later successes on this fragment skip the
                    // badge clearing.
                    fragment.firstApplied = true
                    fragment.updateEffect(effectName)
                    fragment.compareView?.setCompareText(EffectNames.displayName(effectName))
                    fragment.hideProgress()
                    // If compareView is null, no delayed task is posted; otherwise
                    // FragmentTask(fragment, 0) runs about 100 ms later on the main thread.
                    fragment.compareView?.postDelayed(FragmentTask(fragment, 0), 100L)
                }
            } else {
                presenter.failed = true
                // The code is kept in lastSize; the limit branch below reads it back through the
                // fragment's presenter.
                presenter.lastSize = msg.arg2
                when (msg.arg2) {
                    // Codes 114 and 10001 open the limit dialog: 10001 gives limitType 1 and 114
                    // gives 0. Any other code goes to showErrorDialog instead, without the isAdded
                    // check.
                    114, 10001 -> {
                        val aiArtEditFragment = presenter.view as EffectFragment
                        AppLog.d(EffectFragment.TAG, StringCipher.decode("", ""))
                        if (aiArtEditFragment.isAdded) {
                            aiArtEditFragment.hideProgress()
                            aiArtEditFragment.effectApplied = true
                            val errorCode = (aiArtEditFragment.presenter as EffectPresenter?)?.lastSize
                            val limitType = if (errorCode == 10001) 1 else 0
                            // While the fragment is paused, the dialog is not shown; the type and
                            // a pending flag are kept on the fragment instead.
                            if (aiArtEditFragment.isPaused) {
                                aiArtEditFragment.pendingLimitType = limitType
                                aiArtEditFragment.hasPendingLimit = true
                            } else if (aiArtEditFragment.isAdded && !DialogHelper.isShowing(
                                    aiArtEditFragment.activity,
                                    PromoDialogFragment::class.java
                                )
                            ) {
                                PromoDialogFragment.newInstance(limitType)
                                    .showSafely(aiArtEditFragment.childFragmentManager)
                            }
                        }
                    }

                    else -> {
                        (presenter.view as EffectFragment).showErrorDialog()
                    }
                }
            }
        }
    }

    /**
     * Only what 3 is handled. arg1 1 carries a RemovalResult in obj, and any other arg1 carries an
     * error code in arg2.
     */
    private fun handleEditResult(msg: Message) {
        val presenter = target!!.get() as RemovalEditPresenter? ?: return

        if (msg.what == 3) {
            if (msg.arg1 == 1) {
                // A success clears the stored error code before the result is applied.
                presenter.errorCode = null
                val photoSlimEditResult = msg.obj as RemovalResult
                val fragment = presenter.view as RemovalEditorFragment
                val editorView = fragment.editorView
                if (editorView != null) {
                    val historyRecord = editorView.historyRecord
                    if (historyRecord != null) {
                        val previousKey = photoSlimEditResult.previousKey
                        // Locking on the HistoryRecord class object serializes this with any other
                        // code that synchronizes on the same class. Every item is cast to
                        // HistoryItem, so a record holding any other type throws here.
                        if (previousKey != null) {
                            // Tag the latest step that has a base image with the previous key
                            synchronized(HistoryRecord::class.java) {
                                (historyRecord.items.lastOrNull { (it as HistoryItem).bitmap != null } as HistoryItem?)?.key = previousKey
                            }
                        }
                        // The result becomes a new history step marked as an AI result, carrying
                        // currentKey when one is present. BitmapFactory.decodeFile returns null
                        // when the file at outputPath cannot be decoded, and that null is what
                        // gets pushed.
                        val historyItem = HistoryItem(false, true)
                        val currentKey = photoSlimEditResult.currentKey
                        if (currentKey != null) {
                            historyItem.key = currentKey
                        }
                        historyItem.isAiResult = true
                        historyRecord.push(
                            historyItem,
                            BitmapFactory.decodeFile(photoSlimEditResult.outputPath),
                            editorView.mergeAiCutoutMaskBitmap
                        )
                        // invalidate schedules a redraw, so the pushed bitmap appears on the
                        // canvas.
                        editorView.invalidate()
                        ExceptionFactory.appendAndLog(
                            "",
                            "",
                            StringBuilder(),
                            photoSlimEditResult.outputPath,
                            RemovalEditorFragment.LOG_TAG
                        )
                        // The processing flag, RemovalFinishedEvent(true) and hasResult are set
                        // only when both editorView and historyRecord exist. Otherwise the result
                        // is dropped and processing stays as it was.
                        fragment.processing = false
                        AppEventBus.instance.of(RemovalFinishedEvent::class.java)
                            .post(RemovalFinishedEvent(true))
                        // The loading dialog is dismissed only while the fragment still has a
                        // view, and dismissAllowingStateLoss also works after state has been
                        // saved.
                        if (fragment.view != null) {
                            fragment.loadingDialog?.dismissAllowingStateLoss()
                            fragment.loadingDialog = null
                        }
                        fragment.hasResult = true
                    }
                }
            } else {
                val view = (presenter.view as BaseEditFragment<*, *>).editViewGroup
                // the gallery panel pulled up over the editor is let down again
                if (view != null && view.collageFragmentShown && view.isSpringMoving) {
                    view.spring.setEndValue(0.0)
                }
                // The code is stored before branching, so the limit branch reads the current value
                // back from the presenter.
                presenter.errorCode = msg.arg2

                when (msg.arg2) {
                    // Codes 114 and 10001 end processing, close the loading dialog and post
                    // RemovalFinishedEvent(false) before deciding on the limit dialog. For
                    // example, 10001 gives limitType 1 and 114 gives 0.
                    114, 10001 -> {
                        val fragment = presenter.view as RemovalEditorFragment
                        fragment.processing = false
                        if (fragment.view != null) {
                            fragment.loadingDialog?.dismissAllowingStateLoss()
                            fragment.loadingDialog = null
                        }
                        AppEventBus.instance.of(RemovalFinishedEvent::class.java)
                            .post(RemovalFinishedEvent(false))

                        if (fragment.isAdded) {
                            val errorCode = (fragment.presenter as RemovalEditPresenter).errorCode
                            val limitType = if (errorCode == 10001) 1 else 0
                            // While the fragment is paused, the type and a resume flag are kept
                            // instead of showing the dialog, and the method returns there.
                            if (fragment.paused) {
                                fragment.savedPage = limitType
                                fragment.resumePending = true
                                return
                            }
                            if (fragment.isAdded && !DialogHelper.isShowing(
                                    fragment.hostActivity,
                                    PromoDialogFragment::class.java
                                )
                            ) {
                                PromoDialogFragment.newInstance(limitType)
                                    .showSafely(fragment.childFragmentManager)
                            }
                        }
                    }

                    else -> {
                        // Any other code also ends processing and posts a failed event. If the
                        // fragment still has a view, it then shows a ConfirmDialog that cannot be
                        // cancelled, using the qa title, q_ message, s4 icon and dw button text,
                        // and keeps it in alertDialog.
                        val fragment = presenter.view as RemovalEditorFragment
                        fragment.processing = false
                        if (fragment.view != null) {
                            fragment.loadingDialog?.dismissAllowingStateLoss()
                            fragment.loadingDialog = null
                        }
                        AppEventBus.instance.of(RemovalFinishedEvent::class.java)
                            .post(RemovalFinishedEvent(false))

                        if (fragment.view != null) {
                            val newDialog = ConfirmDialog().apply {
                                title = fragment.resources.getString(R.string.qa)
                                val content = fragment.resources.getString(R.string.q_)
                                message = content
                                iconRes = R.drawable.s4
                                style = 0
                                showClose = false
                                setCancelable(false)
                                val removeAdText = fragment.resources.getString(R.string.dw)
                                positiveText = removeAdText

                                onPositiveClick = CacheConfig(23)

                                show(fragment.childFragmentManager)
                            }
                            fragment.alertDialog = newDialog
                        }
                    }
                }
            }
        }
    }

    /**
     * Drives ImageFreeActivity. what 0 and 1 pass arg1 to updateProgress with true and false, 2
     * ends loading, 3 attaches the editor canvas, and 4, 15, 18 and 19 show loading, hide loading,
     * cancel or close.
     */
    private fun handleActivityMessage(msg: Message) {
        val reference = target ?: return
        val activity = reference.get() as ImageFreeActivity? ?: return

        when (msg.what) {
            0 -> activity.updateProgress(msg.arg1, true)
            1 -> activity.updateProgress(msg.arg1, false)
            2 -> activity.finishLoading(false)
            3 -> {
                (activity.presenter!! as ImageFreePresenter).sessionState =
                    EditorManager.getInstance().snapshot()
                val controller = activity.editor
                // With no editor controller, loading ends through finishLoading(true) and nothing
                // is attached.
                if (controller == null) {
                    activity.finishLoading(true)
                } else {
                    val binding = activity.binding
                    // ImageFreeActivity saves in place (startSave): no export page keeps the canvas attached
                    val isSaving = false
                    // Move the canvas views into the content layout; skipped while an export keeps them attached
                    run attach@{
                        // A recycled controller skips the attach, but the loading view is still
                        // hidden and autosave can still start after this block.
                        if (!controller.recycled) {
                            if (controller.pager != null) {
                                val headerContainer = controller.thumbnailStrip
                                // A View can have only one parent, and addView throws
                                // IllegalStateException when the child already has one. That is
                                // why the pager's old parent is emptied before the pager is placed
                                // in the empty thumbnail strip.
                                if (headerContainer != null && headerContainer.childCount == 0) {
                                    headerContainer.removeAllViews()
                                    val headerParent = controller.pager!!.parent as ViewGroup?
                                    headerParent?.removeAllViews()
                                    headerContainer.addView(controller.pager)
                                }
                            }
                            // The controller lays out its views and ensures its pager first, so
                            // backView and the containers exist before they are reparented.
                            controller.layoutViews()
                            controller.ensurePager()
                            val editorView = controller.backView
                            val parent = editorView.parent as ViewGroup?
                            if (parent != null) {
                                if (isSaving) {
                                    return@attach
                                }
                                parent.removeAllViews()
                            }
                            val editorContainer = controller.pageLayout
                            if (editorContainer != null) {
                                editorContainer.removeAllViews()
                                // backView goes in at index 0 and doodleView at index 1, so the
                                // doodle layer draws above the editor view.
                                editorContainer.addView(editorView, 0)
                                editorContainer.addView(controller.doodleView, 1)
                                // indexOfChild returns -1 when the overlay is not yet a child, so
                                // a repeated what 3 does not add it twice.
                                if (controller.container.indexOfChild(controller.overlayView) == -1) {
                                    controller.container.addView(controller.overlayView)
                                }
                                val contentLayout = binding.contentLayout
                                val layoutParams = contentLayout.layoutParams
                                // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the content layout
                                // fills its parent in both directions.
                                layoutParams.width = -1
                                layoutParams.height = -1
                                contentLayout.layoutParams = layoutParams
                                // The content layout is emptied, leaving the controller's
                                // container as its one child.
                                contentLayout.removeAllViews()
                                contentLayout.addView(controller.container)
                            }
                        }
                    }
                    activity.hideLoading()
                    activity.editView?.invalidate()
                    activity.overlayView?.invalidate()
                    // Saving starts only after the canvas is attached and redrawn, and only when
                    // autoSave is set.
                    if (activity.autoSave) {
                        activity.startSave()
                    }
                }
            }

            4 -> activity.showLoading()
            7, 14 -> {
                val value = msg.arg1
                activity.hideLoading()
                activity.resetProcess()
                val message = value
                // The toast shows arg1 as plain digits; for example, arg1 500 shows "500".
                FeedbackUtils.showToast(0, "" + message)
            }

            15 -> activity.hideLoading()
            18 -> activity.onCancelled()
            19 -> {
                FeedbackUtils.showToast(1, activity.getString(R.string.x4))
                // Closing follows the x4 toast, so the message is queued before the page goes
                // away.
                activity.closePage()
            }
        }
    }

    /**
     * what 1 shows progress, 2 finished, 3 and 4 an error or retry, and 5 cancel. Other values do
     * nothing.
     */
    private fun handleProgress(msg: Message) {
        val presenter = target!!.get() as LoadingFragment? ?: return

        when (msg.what) {
            1 -> {
                updateUiInProgress(presenter)
            }

            2 -> {
                updateUiInFinish(presenter)
            }

            3, 4 -> {
                updateUiInError(presenter)
            }
            5 -> {
                updateUiInCancel(presenter)
            }
        }
    }
    /**
     * Shows the in-progress layout with the sq icon and a8w and a_6 texts, then loads a preview of
     * pageState through Glide when one is set.
     */
    private fun updateUiInProgress(presenter: LoadingFragment) {
        ViewUtils.setImageResourceSafe(presenter.statusIcon, R.drawable.sq)
        ViewUtils.setVisible(presenter.statusIcon, true)
        ViewUtils.setVisible(presenter.secondaryProgressView, false)
        ViewUtils.setVisible(presenter.actionButton, true)
        ViewUtils.setVisible(presenter.footerView, true)
        ViewUtils.setVisible(presenter.primaryButton, true)
        ViewUtils.setText(presenter.actionButton, presenter.getString(R.string.a8w))
        ViewUtils.capitalizeFirst(presenter.actionButton, presenter.context)
        presenter.actionButton.setTextColor(presenter.getResources().getColor(R.color.c0))
        presenter.actionButton.setBackgroundResource(R.drawable.a47)
        ViewUtils.setText(presenter.titleView, presenter.getString(R.string.a_6))
        ViewUtils.capitalizeFirst(presenter.titleView, presenter.context)
        val news = presenter.pageState
        if (news != null) {
            var url: String?
            if (news is RemotePackItem) {
                url = news.signature
                // A RemotePackItem without a signature gets an address made from sessionKey, a
                // separator and the item key.
                if (TextUtils.isEmpty(url)) {
                    val id = presenter.pageState!!.key
                    url = ColorMath.appendAndBuild(
                        StringBuilder().append(AppConstants.sessionKey)
                            .append(StringCipher.decode("", "")).append(id),
                        "",
                        ""
                    )
                }
            } else {
                url = news.signature
            }
            // An empty signature loads pageState.url. A non-empty signature loads url, which then
            // equals that signature in both branches above.
            val oldUrl = if (TextUtils.isEmpty(presenter.pageState!!.signature)) presenter.pageState!!.url else url
            val context = FeedbackUtils.getAppContext()
            val request = Glide.with(context).load(oldUrl)
            val requestOptions = RequestOptions()
            requestOptions.centerCrop()
            val requestOptionsLoaded = request.apply(requestOptions)
            // The last FsGlideUrl argument is false here, while both unlock fragments pass true.
            requestOptionsLoaded.into(
                FsGlideUrl(
                    presenter.backgroundView,
                    presenter.imageView,
                    presenter.progressView,
                    false
                ),
            )
        }
    }

    /**
     * Finished state: the action button is kept visible but disabled, the secondary progress view
     * replaces the status icon, and the title shows qc.
     */
    private fun updateUiInFinish(presenter: LoadingFragment) {
        ViewUtils.setEnabledState(presenter.actionButton, false)
        ViewUtils.setVisible(presenter.actionButton, true)
        ViewUtils.setVisible(presenter.statusIcon, false)
        ViewUtils.setVisible(presenter.secondaryProgressView, true)
        ViewUtils.setVisible(presenter.footerView, true)
        ViewUtils.setVisible(presenter.primaryButton, true)
        ViewUtils.setText(presenter.actionButton, presenter.getString(R.string.a8w))
        ViewUtils.capitalizeFirst(presenter.actionButton, presenter.context)
        presenter.actionButton.setTextColor(presenter.getResources().getColor(R.color.c0))
        presenter.actionButton.setBackgroundResource(R.drawable.a47)
        ViewUtils.setText(presenter.titleView, presenter.getString(R.string.qc))
        ViewUtils.capitalizeFirst(presenter.titleView, presenter.context)
    }

    /**
     * Cancel hides only the status icon and leaves every other view as it is.
     */
    private fun updateUiInCancel(presenter: LoadingFragment) {
        ViewUtils.setVisible(presenter.statusIcon, false)
    }

    private fun updateUiInError(presenter: LoadingFragment) {
        ViewUtils.setEnabledState(presenter.primaryButton, true)
        LifecycleDelegate.listener = null
        LifecycleDelegate.callback = null
        // The retry decision compares retryCount with adDelay, neither of which is changed here.
        // Reaching the limit records pageState and removes the fragment. For example, with adDelay
        // 1 and retryCount 0, the retry layout is shown instead.
        if (presenter.retryCount >= presenter.adDelay) {
            presenter.restartRequested = true
            val news = presenter.pageState
            if (news != null) {
                LoadingFragment.recordState(news)
            }
            Navigator2.removeFragment(presenter.activity, LoadingFragment::class.java)
        } else {
            ViewUtils.setEnabledState(presenter.actionButton, true)
            ViewUtils.setImageResourceSafe(presenter.statusIcon, R.drawable.y0)
            ViewUtils.setVisible(presenter.statusIcon, true)
            ViewUtils.setVisible(presenter.actionButton, true)
            ViewUtils.setVisible(presenter.secondaryProgressView, false)
            ViewUtils.setVisible(presenter.footerView, true)
            ViewUtils.setVisible(presenter.primaryButton, true)
            ViewUtils.setVisible(presenter.backgroundView, true)
            // The background drawable is removed before y1 is set as the image, so only the y1
            // image remains on backgroundView.
            presenter.backgroundView.setBackgroundDrawable(null)
            ViewUtils.setText(presenter.titleView, presenter.getString(R.string.a_4))
            ViewUtils.setText(presenter.actionButton, presenter.getString(R.string.a8w))
            ViewUtils.capitalizeFirst(presenter.actionButton, presenter.context)
            presenter.actionButton.setBackgroundResource(R.drawable.a47)
            ViewUtils.capitalizeFirst(presenter.titleView, presenter.context)
            ViewUtils.setImageResourceSafe(presenter.backgroundView, R.drawable.y1)
            // This second text call wins, so the action button ends up showing a9b rather than
            // a8w.
            ViewUtils.setText(presenter.actionButton, presenter.getString(R.string.a9b))
        }
    }

    /**
     * Logs the index, then queues a what 1 message with the index in arg1. Under type 5 it reaches
     * updateProgress(index, false), while the what 1 branches of types 0, 1 and 6 ignore arg1.
     */
    fun sendStatus(index: Int) {
        AppLog.d(
            StringCipher.decode("", ""),
            StringCipher.decode("", "") + index
        )
        // Message.obtain takes a Message from the shared pool instead of allocating one, and the
        // pool takes it back after dispatch.
        val msg = Message.obtain().apply {
            what = 1
            arg1 = index
        }
        sendMessage(msg)
    }
}
