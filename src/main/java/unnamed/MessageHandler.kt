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
import java.lang.ref.WeakReference
import photoeditor.ai.photo.editor.photoeditorpro.R
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageFreeActivity

class MessageHandler : Handler {
    val type: Int
    var target: WeakReference<Any>? = null

    constructor(presenter: ItemUnlockDialog) {
        type = 0
        target = WeakReference(presenter)
    }

    // Constructors
    constructor(presenter: ItemUnlockLiteDialog) {
        type = 1
        target = WeakReference(presenter)
    }

    constructor(i: Int) {
        type = i
    }

    constructor(presenter: ArtEffectPresenter) {
        type = 3
        target = WeakReference(presenter)
    }

    constructor(presenter: RemovalPresenter) {
        type = 4
        target = WeakReference(presenter)
    }

    constructor(presenter: ItemProgressDialog) {
        type = 6
        target = WeakReference(presenter)
    }

    constructor(presenter: BaseEditFragment) {
        type = 7
        target = WeakReference(presenter)
    }

    // Main handleMessage
    override fun handleMessage(msg: Message) {
        when (type) {
            0 -> handleMessageFragment0(msg)
            1 -> handleMessageFragment1(msg)
            2 -> {
                when (msg.what) {
                    DialogInterface.BUTTON3,
                    DialogInterface.BUTTON2,
                    DialogInterface.BUTTON1 -> {
                        val listener = msg.obj as DialogInterface.OnClickListener
                        val dialog = target!!.get() as DialogInterface?
                        listener.onClick(dialog, msg.what)
                    }

                    1 -> {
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
                val fragment = target!!.get() as BaseFragment?
            }
        }
    }

    private fun handleMessageFragment0(msg: Message) {
        val fragment = target!!.get() as ItemUnlockDialog? ?: return
        val appContext = AppRuntime.context()
        val requestManager = Glide.c(appContext).c(appContext)
        val bitmap = fragment.previewView!!
        requestManager.f(oB0(bitmap))
        val imageLoader = AppRuntime.mainExecutor
        val context = fragment.ctx

        when (msg.what) {
            1 -> {
                ViewUtils.setVisible(fragment.progressView, false)
                ViewUtils.setVisible(fragment.actionLayout, true)
                ViewUtils.setVisible(fragment.progressLayout, true)
                ViewUtils.setVisible(fragment.proButton, true)
                ViewUtils.setText(fragment.actionText, fragment.getString(R.string.a_w))
                ViewUtils.applyTextStyle(fragment.actionText, fragment.context)
                ViewUtils.setText(fragment.titleView, fragment.item!!.describe(fragment.context))
                ViewUtils.setText(fragment.nameView, fragment.item!!.name)

                ViewUtils.setText(
                    fragment.descView,
                    fragment.getString(R.string.a9z, fragment.item!!.subtitle)
                )
                val layoutParams = fragment.descView?.layoutParams as? ConstraintLayout.LayoutParams
                layoutParams?.topMargin = DisplayUtils.dpToPx(context, 6f)

                val item = fragment.item
                if (item != null) {
                    val url = when (item) {
                        is StorePackBean -> {
                            var packUrl = item.previewUrl
                            if (TextUtils.isEmpty(packUrl)) {
                                val id = fragment.item!!.id
                                val builder = TextBuilders.start(ServerConfig.baseUrl)
                                TextAppends.append("", "", id, builder)
                                packUrl = TextBuilders.finish(builder, "", "")
                            }
                            packUrl
                        }

                        is StoreTemplateBean -> item.templatePath
                        is StoreFunctionBean -> {
                            ViewUtils.setText(fragment.proButton, item.proText)
                            fragment.item?.previewUrl
                        }

                        else -> item.previewUrl
                    }

                    if (TextUtils.isEmpty(url)) {
                        AppHelper.reportError(IllegalArgumentException(StringCipher.decode("", "")))
                    } else if (url!!.startsWith(StringCipher.decode("", ""))) {
                        val current = fragment.item
                        if (current is StoreFunctionBean) {
                            val vipTagsAdInfo = current.resource
                            if (vipTagsAdInfo != null) {
                                if (PathUtils.exists(url)) {
                                    if (LottieLoader.load(
                                            fragment.previewView,
                                            fragment.previewImage,
                                            url
                                        )
                                    ) {
                                        val previewParams =
                                            fragment.previewView!!.layoutParams as ConstraintLayout.LayoutParams
                                        previewParams.G = vipTagsAdInfo.ratio
                                        fragment.previewView!!.layoutParams =
                                            previewParams
                                    }
                                } else if (!StoreManager.getInstance()
                                        .isDownloaded(vipTagsAdInfo.id)
                                ) {
                                    StoreManager.getInstance().download(vipTagsAdInfo)
                                }
                            }
                        }
                    } else {
                        val glideContext = AppRuntime.context()
                        val request = Glide.c(glideContext).c(glideContext).l(url)
                        val options = SC()
                        options.b()
                        val requestOptionsLoaded = request.J(options)
                        requestOptionsLoaded.E(
                            FsGlideUrl(
                                fragment.previewView,
                                fragment.previewImage,
                                fragment.loadingView,
                                true
                            ),
                            null,
                            requestOptionsLoaded,
                            imageLoader
                        )
                    }
                }
            }

            2 -> {
                ViewUtils.setEnabled(fragment.actionLayout, false)
                ViewUtils.setVisible(fragment.loadingView, false)
                ViewUtils.setVisible(fragment.actionLayout, true)
                ViewUtils.setVisible(fragment.progressView, true)
                ViewUtils.setVisible(fragment.progressLayout, true)
                ViewUtils.setVisible(fragment.proButton, true)
                ViewUtils.setText(fragment.actionText, fragment.getString(R.string.a_w))
                ViewUtils.applyTextStyle(fragment.actionText, fragment.context)
                ViewUtils.setText(fragment.titleView, fragment.item!!.describe(fragment.context))
                ViewUtils.setText(fragment.nameView, fragment.item!!.name)
                ViewUtils.setText(
                    fragment.descView,
                    fragment.getString(R.string.a9z, fragment.item!!.subtitle)
                )
            }

            3, 4 -> {
                ViewUtils.setEnabled(fragment.proButton, true)
                PendingDownload.task = null
                PendingDownload.callback = null
                if (fragment.failCount >= fragment.maxFailCount) {
                    fragment.finished = true
                    val item = fragment.item
                    if (item is StoreFunctionBean) {
                        AppEventBus.instance.of(FunctionUnlockedEvent::class.java)
                            .post(FunctionUnlockedEvent())
                    } else if (item != null) {
                        StoreManager.getInstance().unlock(item)
                    }
                    FragmentUtils.remove(fragment.hostActivity, ItemUnlockDialog::class.java)
                } else {
                    ViewUtils.setEnabled(fragment.actionLayout, true)
                    ViewUtils.setVisible(fragment.actionLayout, true)
                    ViewUtils.setVisible(fragment.progressView, false)
                    ViewUtils.setVisible(fragment.progressLayout, true)
                    ViewUtils.setVisible(fragment.proButton, true)
                    ViewUtils.setText(fragment.actionText, fragment.getString(R.string.a_w))
                    ViewUtils.applyTextStyle(fragment.actionText, fragment.context)
                    ViewUtils.setText(
                        fragment.titleView,
                        fragment.getString(R.string.a_0, fragment.item!!.name)
                    )
                    ViewUtils.setText(fragment.nameView, fragment.item!!.name)
                    ViewUtils.setText(
                        fragment.descView,
                        fragment.getString(R.string.a9z, fragment.item!!.subtitle)
                    )
                    ViewUtils.setText(fragment.actionText, fragment.getString(R.string.a9b))
                }
            }

            7 -> {
                ViewUtils.setVisible(fragment.actionLayout, false)
                ViewUtils.setVisible(fragment.progressView, false)
                ViewUtils.setVisible(fragment.progressLayout, false)
                ViewUtils.setVisible(fragment.loadingView, false)
                ViewUtils.setVisible(fragment.proButton, true)
                ViewUtils.setVisible(fragment.proLayout, true)
                fragment.proButton!!.setBackgroundResource(R.drawable.ei)
                fragment.proIcon!!.setImageResource(R.drawable.m8)
                fragment.proButton!!.setTextColor(Color.parseColor(StringCipher.decode("", "")))
                ViewUtils.setText(
                    fragment.titleView,
                    fragment.getString(R.string.a__, fragment.item!!.name, fragment.item!!.subtitle)
                )
                ViewUtils.setText(fragment.nameView, fragment.item!!.name)
                ViewUtils.setText(
                    fragment.descView,
                    fragment.getString(R.string.a_9, fragment.item!!.name)
                )
                (fragment.descView!!.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                    DisplayUtils.dpToPx(context, 25f)

                val url = fragment.item!!.previewUrl
                if (url != null && url.startsWith(StringCipher.decode("", ""))) {
                    val current = fragment.item
                    if (current is StoreFunctionBean) {
                        val vipTagsAdInfo = current.resource
                        if (vipTagsAdInfo != null) {
                            if (PathUtils.exists(url)) {
                                if (LottieLoader.load(fragment.previewView, fragment.previewImage, url)) {
                                    val previewParams =
                                        fragment.previewView!!.layoutParams as ConstraintLayout.LayoutParams
                                    previewParams.G = vipTagsAdInfo.ratio
                                    fragment.previewView!!.layoutParams = previewParams
                                }
                            } else if (!StoreManager.getInstance().isDownloaded(vipTagsAdInfo.id)) {
                                StoreManager.getInstance().download(vipTagsAdInfo)
                            }
                        }
                    }
                } else {
                    val glideContext = AppRuntime.context()
                    val request = Glide.c(glideContext).c(glideContext).l(url)
                    val options = SC()
                    options.b()
                    val requestOptionsLoaded = request.J(options)
                    requestOptionsLoaded.E(
                        FsGlideUrl(fragment.previewView, fragment.previewImage, fragment.loadingView, true),
                        null,
                        requestOptionsLoaded,
                        imageLoader
                    )
                }
            }

            8 -> {
                ViewUtils.setVisible(fragment.actionLayout, false)
                ViewUtils.setVisible(fragment.progressLayout, false)
                ViewUtils.setVisible(fragment.loadingView, false)
                ViewUtils.setVisible(fragment.proButton, true)
                ViewUtils.setVisible(fragment.proLayout, false)
                ViewUtils.setVisible(fragment.descView, false)
                ViewUtils.setText(
                    fragment.titleView,
                    fragment.getString(R.string.a_b, fragment.item!!.name)
                )
                fragment.proButton?.setBackgroundResource(R.drawable.ei)
                fragment.proIcon?.setImageResource(R.drawable.m8)
                fragment.proButton?.setTextColor(Color.parseColor(StringCipher.decode("", "")))
                val layoutParams = fragment.descView?.layoutParams as? ConstraintLayout.LayoutParams
                layoutParams?.topMargin = DisplayUtils.dpToPx(context, 25f)

                val url = fragment.item!!.previewUrl
                if (url != null && url.startsWith(StringCipher.decode("", ""))) {
                    val current = fragment.item
                    if (current is StoreFunctionBean) {
                        val vipTagsAdInfo = current.resource
                        if (vipTagsAdInfo != null) {
                            if (PathUtils.exists(url)) {
                                if (LottieLoader.load(fragment.previewView, fragment.previewImage, url)) {
                                    val previewParams =
                                        fragment.previewView?.layoutParams as? ConstraintLayout.LayoutParams
                                    previewParams?.G = vipTagsAdInfo.ratio
                                    fragment.previewView?.layoutParams = previewParams
                                }
                            } else if (!StoreManager.getInstance().isDownloaded(vipTagsAdInfo.id)) {
                                StoreManager.getInstance().download(vipTagsAdInfo)
                            }
                        }
                    }
                } else {
                    val glideContext = AppRuntime.context()
                    val request = Glide.c(glideContext).c(glideContext).l(url)
                    val options = SC()
                    options.b()
                    val requestOptionsLoaded = request.J(options)
                    requestOptionsLoaded.E(
                        FsGlideUrl(fragment.previewView, fragment.previewImage, fragment.loadingView, true),
                        null,
                        requestOptionsLoaded,
                        imageLoader
                    )
                }
            }
        }
    }

    private fun handleMessageFragment1(msg: Message) {
        val fragment = target!!.get() as ItemUnlockLiteDialog? ?: return
        val appContext = AppRuntime.context()
        val requestManager = Glide.c(appContext).c(appContext)
        val bitmap = fragment.previewView!!
        requestManager.f(oB0(bitmap))
        val imageLoader = AppRuntime.mainExecutor
        val context = fragment.ctx

        when (msg.what) {
            1 -> {
                ViewUtils.setVisible(fragment.progressView, false)
                ViewUtils.setVisible(fragment.actionLayout, true)
                ViewUtils.setVisible(fragment.progressLayout, true)
                ViewUtils.setVisible(fragment.proButton, true)
                val layoutParams = fragment.descView?.layoutParams as? ConstraintLayout.LayoutParams
                layoutParams?.topMargin = DisplayUtils.dpToPx(context, 6f)

                val item = fragment.item
                if (item != null) {
                    val url = when (item) {
                        is StorePackBean -> {
                            var packUrl = item.previewUrl
                            if (TextUtils.isEmpty(packUrl)) {
                                val id = fragment.item!!.id
                                val builder = TextBuilders.start(ServerConfig.baseUrl)
                                TextAppends.append("", "5UsbicC7", id, builder)
                                packUrl = TextBuilders.finish(builder, "", "")
                            }
                            packUrl
                        }

                        is StoreTemplateBean -> item.templatePath
                        is StoreFunctionBean -> {
                            ViewUtils.setText(fragment.proButton, item.proText)
                            fragment.item?.previewUrl
                        }

                        else -> item.previewUrl
                    }

                    if (TextUtils.isEmpty(url)) {
                        AppHelper.reportError(IllegalArgumentException(StringCipher.decode("", "")))
                    } else if (url!!.startsWith(StringCipher.decode("", ""))) {
                        val current = fragment.item
                        if (current is StoreFunctionBean) {
                            val vipTagsAdInfo = current.resource
                            if (vipTagsAdInfo != null) {
                                if (PathUtils.exists(url)) {
                                    if (LottieLoader.load(fragment.previewView, fragment.previewImage, url)) {
                                        val previewParams =
                                            fragment.previewView!!.layoutParams as ConstraintLayout.LayoutParams
                                        previewParams.G = vipTagsAdInfo.ratio
                                        fragment.previewView!!.layoutParams = previewParams
                                    }
                                } else if (!StoreManager.getInstance().isDownloaded(vipTagsAdInfo.id)) {
                                    StoreManager.getInstance().download(vipTagsAdInfo)
                                }
                            }
                        }
                    } else {
                        val glideContext = AppRuntime.context()
                        val request = Glide.c(glideContext).c(glideContext).l(url)
                        val options = SC()
                        options.b()
                        val requestOptionsLoaded = request.J(options)
                        requestOptionsLoaded.E(
                            FsGlideUrl(fragment.previewView, fragment.previewImage, fragment.loadingView, true),
                            null,
                            requestOptionsLoaded,
                            imageLoader
                        )
                    }
                }
            }

            2 -> {
                ViewUtils.setEnabled(fragment.actionLayout, false)
                ViewUtils.setVisible(fragment.loadingView, false)
                ViewUtils.setVisible(fragment.actionLayout, true)
                ViewUtils.setVisible(fragment.progressView, true)
                ViewUtils.setVisible(fragment.progressLayout, true)
                ViewUtils.setVisible(fragment.proButton, true)
            }

            3, 4 -> {
                ViewUtils.setEnabled(fragment.proButton, true)
                PendingDownload.task = null
                PendingDownload.callback = null
                if (fragment.failCount >= fragment.maxFailCount) {
                    fragment.finished = true
                    val item = fragment.item
                    if (item is StoreFunctionBean) {
                        AppEventBus.instance.of(FunctionUnlockedEvent::class.java)
                            .post(FunctionUnlockedEvent())
                    } else if (item != null) {
                        StoreManager.getInstance().unlock(item)
                    }
                    FragmentUtils.remove(fragment.hostActivity, ItemUnlockLiteDialog::class.java)
                } else {
                    ViewUtils.setEnabled(fragment.actionLayout, true)
                    ViewUtils.setVisible(fragment.actionLayout, true)
                    ViewUtils.setVisible(fragment.progressView, false)
                    ViewUtils.setVisible(fragment.progressLayout, true)
                    ViewUtils.setVisible(fragment.proButton, true)
                    ViewUtils.setText(fragment.actionText, fragment.getString(R.string.a9b))
                }
            }

            7 -> {
                ViewUtils.setVisible(fragment.actionLayout, false)
                ViewUtils.setVisible(fragment.progressView, false)
                ViewUtils.setVisible(fragment.progressLayout, false)
                ViewUtils.setVisible(fragment.loadingView, false)
                ViewUtils.setVisible(fragment.proButton, true)
                ViewUtils.setVisible(fragment.proLayout, true)
                fragment.proButton!!.setBackgroundResource(R.drawable.ei)
                fragment.proIcon!!.setImageResource(R.drawable.m8)
                fragment.proButton!!.setTextColor(Color.parseColor(StringCipher.decode("", "")))
                ViewUtils.setText(
                    fragment.titleView,
                    fragment.getString(R.string.a__, fragment.item!!.name, fragment.item!!.subtitle)
                )
                ViewUtils.setText(fragment.nameView, fragment.item!!.name)
                ViewUtils.setText(
                    fragment.descView,
                    fragment.getString(R.string.a_9, fragment.item!!.name)
                )
                (fragment.descView!!.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                    DisplayUtils.dpToPx(context, 25f)

                val url = fragment.item!!.previewUrl
                if (url != null && url.startsWith(StringCipher.decode("", ""))) {
                    val current = fragment.item
                    if (current is StoreFunctionBean) {
                        val vipTagsAdInfo = current.resource
                        if (vipTagsAdInfo != null) {
                            if (PathUtils.exists(url)) {
                                if (LottieLoader.load(fragment.previewView, fragment.previewImage, url)) {
                                    val previewParams =
                                        fragment.previewView!!.layoutParams as ConstraintLayout.LayoutParams
                                    previewParams.G = vipTagsAdInfo.ratio
                                    fragment.previewView!!.layoutParams = previewParams
                                }
                            } else if (!StoreManager.getInstance().isDownloaded(vipTagsAdInfo.id)) {
                                StoreManager.getInstance().download(vipTagsAdInfo)
                            }
                        }
                    }
                } else {
                    val glideContext = AppRuntime.context()
                    val request = Glide.c(glideContext).c(glideContext).l(url)
                    val options = SC()
                    options.b()
                    val requestOptionsLoaded = request.J(options)
                    requestOptionsLoaded.E(
                        FsGlideUrl(fragment.previewView, fragment.previewImage, fragment.loadingView, true),
                        null,
                        requestOptionsLoaded,
                        imageLoader
                    )
                }
            }

            8 -> {
                ViewUtils.setVisible(fragment.actionLayout, false)
                ViewUtils.setVisible(fragment.progressLayout, false)
                ViewUtils.setVisible(fragment.loadingView, false)
                ViewUtils.setVisible(fragment.proButton, true)
                ViewUtils.setVisible(fragment.proLayout, false)
                ViewUtils.setVisible(fragment.descView, false)
                ViewUtils.setText(
                    fragment.titleView,
                    fragment.getString(R.string.a_b, fragment.item!!.name)
                )
                fragment.proButton?.setBackgroundResource(R.drawable.ei)
                fragment.proIcon?.setImageResource(R.drawable.m8)
                fragment.proButton?.setTextColor(Color.parseColor(StringCipher.decode("", "")))
                val layoutParams = fragment.descView?.layoutParams as? ConstraintLayout.LayoutParams
                layoutParams?.topMargin = DisplayUtils.dpToPx(context, 25f)

                val url = fragment.item!!.previewUrl
                if (url != null && url.startsWith(StringCipher.decode("", ""))) {
                    val current = fragment.item
                    if (current is StoreFunctionBean) {
                        val vipTagsAdInfo = current.resource
                        if (vipTagsAdInfo != null) {
                            if (PathUtils.exists(url)) {
                                if (LottieLoader.load(fragment.previewView, fragment.previewImage, url)) {
                                    val previewParams =
                                        fragment.previewView?.layoutParams as? ConstraintLayout.LayoutParams
                                    previewParams?.G = vipTagsAdInfo.ratio
                                    fragment.previewView?.layoutParams = previewParams
                                }
                            } else if (!StoreManager.getInstance().isDownloaded(vipTagsAdInfo.id)) {
                                StoreManager.getInstance().download(vipTagsAdInfo)
                            }
                        }
                    }
                } else {
                    val glideContext = AppRuntime.context()
                    val request = Glide.c(glideContext).c(glideContext).l(url)
                    val options = SC()
                    options.b()
                    val requestOptionsLoaded = request.J(options)
                    requestOptionsLoaded.E(
                        FsGlideUrl(fragment.previewView, fragment.previewImage, fragment.loadingView, true),
                        null,
                        requestOptionsLoaded,
                        imageLoader
                    )
                }
            }
        }
    }

    private fun handleEffectMessage(msg: Message) {
        val presenter = target!!.get() as ArtEffectPresenter? ?: return

        if (msg.what == 3) {
            if (msg.arg1 == 1) {
                presenter.failed = false
                presenter.errorCode = null
                val effectName = msg.obj as String
                val fragment = presenter.view as ArtEffectFragment
                AppLog.d(ArtEffectFragment.TAG, StringCipher.decode("", ""))
                if (fragment.isAdded) {
                    fragment.effectApplied = true
                    if (ViewUtils.isVisible(fragment.loadingLayout())) {
                        fragment.hideLoading()
                    }
                    fragment.currentEffect = effectName
                    // Adapter position of the applied effect
                    val position = when (effectName) {
                        StringCipher.decode("", "") -> 2
                        StringCipher.decode("", "") -> 1
                        StringCipher.decode("", "") -> 4
                        StringCipher.decode("", "") -> 3
                        else -> 0
                    }
                    fragment.effectAdapter?.select(position)
                    if (!fragment.firstApplied) {
                        val adapter = fragment.effectAdapter
                        if (adapter != null) {
                            val effectItem = adapter.items?.getOrNull(position)
                            if (effectItem != null) {
                                val badge = effectItem.badge
                                if (badge != null) {
                                    val attachedContext = fragment.attachedContext
                                    if (attachedContext != null && Prefs.contains(attachedContext, badge)) {
                                        Prefs.remove(attachedContext, badge)
                                    }
                                    val currentAdapter = fragment.effectAdapter
                                    if (currentAdapter != null) {
                                        val currentItem = currentAdapter.items?.getOrNull(position)
                                        if (currentItem != null && currentItem.badge != null) {
                                            currentItem.badge = null
                                            currentAdapter.notifyItemChanged(position)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    fragment.firstApplied = true
                    fragment.updateEffect(effectName)
                    fragment.compareView?.setCompareText(EffectNames.displayName(effectName))
                    fragment.hideProgress()
                    fragment.compareView?.postDelayed(ArtEffectTask(fragment, 0), 100L)
                }
            } else {
                presenter.failed = true
                presenter.errorCode = msg.arg2
                when (msg.arg2) {
                    114, 10001 -> {
                        val aiArtEditFragment = presenter.view as ArtEffectFragment
                        AppLog.d(ArtEffectFragment.TAG, StringCipher.decode("", ""))
                        if (aiArtEditFragment.isAdded) {
                            aiArtEditFragment.hideProgress()
                            aiArtEditFragment.effectApplied = true
                            val errorCode = (aiArtEditFragment.presenter as ArtEffectPresenter?)?.errorCode
                            val limitType = if (errorCode == 10001) 1 else 0
                            if (aiArtEditFragment.isPaused) {
                                aiArtEditFragment.pendingLimitType = limitType
                                aiArtEditFragment.hasPendingLimit = true
                            } else if (aiArtEditFragment.isAdded && !DialogHelper.isShowing(
                                    aiArtEditFragment.hostActivity,
                                    LimitDialog::class.java
                                )
                            ) {
                                LimitDialog.newInstance(limitType)
                                    .showDialog(aiArtEditFragment.childFragmentManager)
                            }
                        }
                    }

                    else -> {
                        (presenter.view as ArtEffectFragment).showErrorDialog()
                    }
                }
            }
        }
    }

    private fun handleEditResult(msg: Message) {
        val presenter = target!!.get() as RemovalPresenter? ?: return

        if (msg.what == 3) {
            if (msg.arg1 == 1) {
                presenter.errorCode = null
                val photoSlimEditResult = msg.obj as RemovalResult
                val fragment = presenter.view as RemovalFragment
                val editorView = fragment.editorView
                if (editorView != null) {
                    val historyRecord = editorView.historyRecord
                    if (historyRecord != null) {
                        val previousKey = photoSlimEditResult.previousKey
                        if (previousKey != null) {
                            // Tag the latest step that has a base image with the previous key
                            synchronized(HistoryRecord::class.java) {
                                historyRecord.records.lastOrNull { it.baseImage() != null }?.key = previousKey
                            }
                        }
                        val historyItem = HistoryItem(false, true)
                        val currentKey = photoSlimEditResult.currentKey
                        if (currentKey != null) {
                            historyItem.key = currentKey
                        }
                        historyItem.isAiResult = true
                        historyRecord.addRecord(
                            historyItem,
                            BitmapFactory.decodeFile(photoSlimEditResult.outputPath),
                            editorView.mergeAiCutoutMaskBitmap
                        )
                        editorView.refreshView()
                        TextAppends.appendAndLog(
                            "",
                            "",
                            StringBuilder(),
                            photoSlimEditResult.outputPath,
                            RemovalFragment.TAG
                        )
                        fragment.isProcessing = false
                        AppEventBus.instance.of(RemovalFinishedEvent::class.java)
                            .post(RemovalFinishedEvent(true))
                        if (fragment.view != null) {
                            fragment.loadingDialog?.dismissAllowingStateLoss()
                            fragment.loadingDialog = null
                        }
                        fragment.hasResult = true
                    }
                }
            } else {
                val view = (presenter.view as BaseEditFragment).imageEditViewGroup
                if (view != null && view.isBottomFragmentShown() && view.mBottomFragmentRuning) {
                    (presenter.view as BaseEditFragment).closeBottomFragment()
                }
                presenter.errorCode = msg.arg2

                when (msg.arg2) {
                    114, 10001 -> {
                        val fragment = presenter.view as RemovalFragment
                        fragment.isProcessing = false
                        if (fragment.view != null) {
                            fragment.loadingDialog?.dismissAllowingStateLoss()
                            fragment.loadingDialog = null
                        }
                        AppEventBus.instance.of(RemovalFinishedEvent::class.java)
                            .post(RemovalFinishedEvent(false))

                        if (fragment.isAdded) {
                            val errorCode = (fragment.presenter as RemovalPresenter).errorCode
                            val limitType = if (errorCode == 10001) 1 else 0
                            if (fragment.isPaused) {
                                fragment.pendingLimitType = limitType
                                fragment.hasPendingLimit = true
                                return
                            }
                            if (fragment.isAdded && !DialogHelper.isShowing(
                                    fragment.hostActivity,
                                    LimitDialog::class.java
                                )
                            ) {
                                LimitDialog.newInstance(limitType)
                                    .showDialog(fragment.childFragmentManager)
                            }
                        }
                    }

                    else -> {
                        val fragment = presenter.view as RemovalFragment
                        fragment.isProcessing = false
                        if (fragment.view != null) {
                            fragment.loadingDialog?.dismissAllowingStateLoss()
                            fragment.loadingDialog = null
                        }
                        AppEventBus.instance.of(RemovalFinishedEvent::class.java)
                            .post(RemovalFinishedEvent(false))

                        if (fragment.view != null) {
                            val newDialog = MessageDialog().apply {
                                title = fragment.resources.getString(R.string.qa)
                                val content = fragment.resources.getString(R.string.q_)
                                message = content
                                iconRes = R.drawable.s4
                                style = 0
                                showClose = false
                                setCancelable(false)
                                val removeAdText = fragment.resources.getString(R.string.dw)
                                buttonText = removeAdText

                                onButtonClick = SimpleAction(23)

                                showDialog(fragment.childFragmentManager)
                            }
                            fragment.errorDialog = newDialog
                        }
                    }
                }
            }
        }
    }

    private fun handleActivityMessage(msg: Message) {
        val reference = target ?: return
        val activity = reference.get() as ImageFreeActivity? ?: return

        when (msg.what) {
            0 -> activity.updateProgress(msg.arg1, true)
            1 -> activity.updateProgress(msg.arg1, false)
            2 -> activity.finishLoading(false)
            3 -> {
                (activity.presenter!! as ImageFreePresenter).sessionState =
                    EditSession.getInstance().snapshot()
                val controller = activity.canvasController
                if (controller == null) {
                    activity.finishLoading(true)
                } else {
                    val binding = activity.binding
                    val isSaving = FragmentUtils.getInstance(activity, ExportFragment::class.java) != null
                    // Move the canvas views into the content layout; skipped while an export keeps them attached
                    run attach@{
                        if (!controller.isReleased) {
                            if (controller.headerView != null) {
                                val headerContainer = controller.headerContainer
                                if (headerContainer != null && headerContainer.childCount == 0) {
                                    headerContainer.removeAllViews()
                                    val headerParent = controller.headerView!!.parent as ViewGroup?
                                    headerParent?.removeAllViews()
                                    headerContainer.addView(controller.headerView)
                                }
                            }
                            controller.setupViews()
                            controller.setupListeners()
                            val editorView = controller.editorView
                            val parent = editorView.parent as ViewGroup?
                            if (parent != null) {
                                if (isSaving) {
                                    return@attach
                                }
                                parent.removeAllViews()
                            }
                            val editorContainer = controller.editorContainer
                            if (editorContainer != null) {
                                editorContainer.removeAllViews()
                                editorContainer.addView(editorView, 0)
                                editorContainer.addView(controller.coverView, 1)
                                if (controller.rootLayout.indexOfChild(controller.guideView) == -1) {
                                    controller.rootLayout.addView(controller.guideView)
                                }
                                val contentLayout = binding.contentLayout
                                val layoutParams = contentLayout.layoutParams
                                layoutParams.width = -1
                                layoutParams.height = -1
                                contentLayout.layoutParams = layoutParams
                                contentLayout.removeAllViews()
                                contentLayout.addView(controller.rootLayout)
                            }
                        }
                    }
                    activity.hideLoading()
                    activity.editView?.invalidate()
                    activity.overlayView?.invalidate()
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
                AppHelper.showToast(0, "" + message)
            }

            15 -> activity.hideLoading()
            18 -> activity.onCancelled()
            19 -> {
                AppHelper.showToast(1, activity.getString(R.string.x4))
                activity.closePage()
            }
        }
    }

    private fun handleProgress(msg: Message) {
        val presenter = target!!.get() as ItemProgressDialog? ?: return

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
    private fun updateUiInProgress(presenter: ItemProgressDialog) {
        ViewUtils.setImage(presenter.statusIcon, R.drawable.sq)
        ViewUtils.setVisible(presenter.statusIcon, true)
        ViewUtils.setVisible(presenter.loadingView, false)
        ViewUtils.setVisible(presenter.actionText, true)
        ViewUtils.setVisible(presenter.cancelView, true)
        ViewUtils.setVisible(presenter.closeView, true)
        ViewUtils.setText(presenter.actionText, presenter.getString(R.string.a8w))
        ViewUtils.applyTextStyle(presenter.actionText, presenter.context)
        presenter.actionText.setTextColor(presenter.getResources().getColor(R.color.c0))
        presenter.actionText.setBackgroundResource(R.drawable.a47)
        ViewUtils.setText(presenter.titleView, presenter.getString(R.string.a_6))
        ViewUtils.applyTextStyle(presenter.titleView, presenter.context)
        val news = presenter.item
        if (news != null) {
            var url: String?
            if (news is StorePackBean) {
                url = news.previewUrl
                if (TextUtils.isEmpty(url)) {
                    val id = presenter.item!!.id
                    url = TextBuilders.finish(
                        StringBuilder().append(ServerConfig.baseUrl)
                            .append(StringCipher.decode("", "")).append(id),
                        "",
                        ""
                    )
                }
            } else {
                url = news.previewUrl
            }
            val oldUrl = if (TextUtils.isEmpty(presenter.item!!.previewUrl)) presenter.item!!.coverUrl else url
            val context = AppRuntime.context()
            val request = Glide.c(context).c(context).l(oldUrl)
            val requestOptions = SC()
            requestOptions.b()
            val requestOptionsLoaded = request.J(requestOptions)
            requestOptionsLoaded.E(
                FsGlideUrl(
                    presenter.coverView,
                    presenter.previewView,
                    presenter.progressView,
                    false
                ),
                null,
                requestOptionsLoaded,
                AppRuntime.mainExecutor
            )
        }
    }

    private fun updateUiInFinish(presenter: ItemProgressDialog) {
        ViewUtils.setEnabled(presenter.actionText, false)
        ViewUtils.setVisible(presenter.actionText, true)
        ViewUtils.setVisible(presenter.statusIcon, false)
        ViewUtils.setVisible(presenter.loadingView, true)
        ViewUtils.setVisible(presenter.cancelView, true)
        ViewUtils.setVisible(presenter.closeView, true)
        ViewUtils.setText(presenter.actionText, presenter.getString(R.string.a8w))
        ViewUtils.applyTextStyle(presenter.actionText, presenter.context)
        presenter.actionText.setTextColor(presenter.getResources().getColor(R.color.c0))
        presenter.actionText.setBackgroundResource(R.drawable.a47)
        ViewUtils.setText(presenter.titleView, presenter.getString(R.string.qc))
        ViewUtils.applyTextStyle(presenter.titleView, presenter.context)
    }

    private fun updateUiInCancel(presenter: ItemProgressDialog) {
        ViewUtils.setVisible(presenter.statusIcon, false)
    }

    private fun updateUiInError(presenter: ItemProgressDialog) {
        ViewUtils.setEnabled(presenter.closeView, true)
        PendingDownload.task = null
        PendingDownload.callback = null
        if (presenter.failCount >= presenter.maxFailCount) {
            presenter.finished = true
            val news = presenter.item
            if (news != null) {
                ItemProgressDialog.onItemReady(news)
            }
            FragmentUtils.remove(presenter.hostActivity, ItemProgressDialog::class.java)
        } else {
            ViewUtils.setEnabled(presenter.actionText, true)
            ViewUtils.setImage(presenter.statusIcon, R.drawable.y0)
            ViewUtils.setVisible(presenter.statusIcon, true)
            ViewUtils.setVisible(presenter.actionText, true)
            ViewUtils.setVisible(presenter.loadingView, false)
            ViewUtils.setVisible(presenter.cancelView, true)
            ViewUtils.setVisible(presenter.closeView, true)
            ViewUtils.setVisible(presenter.coverView, true)
            presenter.coverView.setBackgroundDrawable(null)
            ViewUtils.setText(presenter.titleView, presenter.getString(R.string.a_4))
            ViewUtils.setText(presenter.actionText, presenter.getString(R.string.a8w))
            ViewUtils.applyTextStyle(presenter.actionText, presenter.context)
            presenter.actionText.setBackgroundResource(R.drawable.a47)
            ViewUtils.applyTextStyle(presenter.titleView, presenter.context)
            ViewUtils.setImage(presenter.coverView, R.drawable.y1)
            ViewUtils.setText(presenter.actionText, presenter.getString(R.string.a9b))
        }
    }

    fun sendIndex(index: Int) {
        AppLog.d(
            StringCipher.decode("", ""),
            StringCipher.decode("", "") + index
        )
        val msg = Message.obtain().apply {
            what = 1
            arg1 = index
        }
        sendMessage(msg)
    }
}
