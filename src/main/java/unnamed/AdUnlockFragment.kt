/*
 * Shows a page that unlocks one store item either through a rewarded ad or by opening
 * ProUnlockFragment, and the page closes itself on back, on close, or when one watched preference
 * key changes. onViewCreated binds the views, restores the item and ad flags after recreation,
 * starts a MessageHandler, and registers with LifecycleDelegate, NetworkUtils and
 * ResourceRepository; onDestroyView undoes those registrations. The unlock button path in onClick
 * registers adListener and rewardCallback on LifecycleDelegate, then shows a ready ad or asks for
 * one to load, while timed handler messages run alongside. storeFunction, isAdShown,
 * hasAttemptShow and isPurchased are the state that onSaveInstanceState writes and onViewCreated
 * reads back.
 */
package unnamed

import kotlin.Pair
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import photoeditor.ai.photo.editor.photoeditorpro.R
import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.RingProgressView

/**
 * Of the callback overrides after onClick, only onItemSelected has a body.
 */
class AdUnlockFragment : BaseFragment(), SharedPreferences.OnSharedPreferenceChangeListener, PickerListener {
    override fun getLayoutId() = R.layout.bu
    override fun getTrackingName(): String = screenName

    /**
     * Where the page was opened from; it is logged on creation, sent with every trackEvent (as an
     * empty string when null), and passed on to ProUnlockFragment.
     */
    var eventSource: String? = null
    val logPrefix = Strings.decode("", "")

    /**
     * The views stay null until onViewCreated binds them; lottieEffect is later used with !!, so
     * the layout must contain R.id.ui.
     */
    var unlockTitle: TextView? = null
    var unlockDescription: TextView? = null
    var lottieEffect: LottieAnimationView? = null
    var titleIcon: AppCompatImageView? = null
    var backButton: ImageView? = null
    var unlockBtn: View? = null
    var paySecond: TextView? = null
    var verifyCount: TextView? = null
    var watchAdButton: TextView? = null
    var descFirst: View? = null
    var descSecond: View? = null
    var descThird: View? = null
    var closeButton: View? = null
    var loadProgress: RingProgressView? = null
    var recommendImage: ImageView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unlockTitle = view.findViewById(R.id.af_)
        unlockDescription = view.findViewById(R.id.ad3)
        lottieEffect = view.findViewById(R.id.ui)
        titleIcon = view.findViewById(R.id.ts)
        val backIcon: AppCompatImageView? = view.findViewById(R.id.sr)
        backButton = view.findViewById(R.id.u0)
        unlockBtn = view.findViewById(R.id.hx)
        paySecond = view.findViewById(R.id.afg)
        verifyCount = view.findViewById(R.id.afh)
        watchAdButton = view.findViewById(R.id.g9)
        descFirst = view.findViewById(R.id.acb)
        descSecond = view.findViewById(R.id.acj)
        descThird = view.findViewById(R.id.ace)
        closeButton = view.findViewById(R.id.gk)
        loadProgress = view.findViewById(R.id.rc)
        recommendImage = view.findViewById(R.id.tx)
        // Each of the four clickable views gets its own RewardClickListener with a distinct index,
        // and their ids are the same ones onClick switches on.
        view.findViewById<View>(R.id.g9)?.apply {
            setOnClickListener(RewardClickListener(this@AdUnlockFragment, 0))
        }
        view.findViewById<View>(R.id.hx)?.apply {
            setOnClickListener(RewardClickListener(this@AdUnlockFragment, 1))
        }
        view.findViewById<View>(R.id.sr)?.apply {
            setOnClickListener(RewardClickListener(this@AdUnlockFragment, 2))
        }
        view.findViewById<View>(R.id.gk)?.apply {
            setOnClickListener(RewardClickListener(this@AdUnlockFragment, 3))
        }
        // Restoring happens only on recreation, and storeFunction is rebuilt only while still
        // null, so an item already set on this instance is kept.
        if (savedInstanceState != null) {
            if (storeFunction == null) {
                val type = savedInstanceState.getInt(Strings.decode("", ""), 0)
                // The item must exist first, because the lines below write into it through !!.
                assignStoreFunction(type)
                // Only EditRequest carries ItemData, which is saved as a parcelable under its own
                // key when the type code is 19.
                if (type == 19) {
                    val parcelable = savedInstanceState.getParcelable<ItemData>(Strings.decode("", ""))
                    if (parcelable != null) {
                        (storeFunction as EditRequest).itemData = parcelable
                    }
                }
                // A missing key restores type 1, one of the two types the unlock button accepts.
                storeFunction!!.type = savedInstanceState.getInt(Strings.decode("", ""), 1)
                storeFunction!!.key = savedInstanceState.getString(Strings.decode("", ""))
                storeFunction!!.signature = savedInstanceState.getString(Strings.decode("", ""))
                storeFunction!!.digest = savedInstanceState.getString(Strings.decode("", ""))
                storeFunction!!.checksum = savedInstanceState.getString(Strings.decode("", ""))
            }
            isAdShown = savedInstanceState.getBoolean(Strings.decode("", ""), false)
            hasAttemptShow = savedInstanceState.getBoolean(Strings.decode("", ""), false)
            isPurchased = savedInstanceState.getBoolean(Strings.decode("", ""), false)
        }
        // The deep-link flag comes only from the arguments and is forwarded to ProUnlockFragment.
        if (arguments != null) {
            isFromDeepLink = requireArguments().getBoolean(Strings.decode("", ""), false)
        }
        EditLogger.recordCaller(ColorMath.newBuilder((storeFunction as EditRequest)!!.label).append(Strings.decode("", "")).toString())

        lottieEffect!!.setBackgroundDrawable(null)
        // The handler gets message 1 at once; codes 2, 3 and 4 are sent later from onClick and
        // onPause.
        handler = MessageHandler(this)
        handler!!.sendEmptyMessage(1)
        // timeUnit is the delay in milliseconds before message 4 after an unlock attempt.
        timeUnit = DeviceCheck.delay()
        mMaxProgress = DeviceCheck.timeout()
        // If an ad show was attempted before recreation, the listener and reward callback are
        // registered again, so the ad flow reports to this new instance.
        if (hasAttemptShow) {
            val unlockAgent = LifecycleDelegate.current
            LifecycleDelegate.listener = adListener
            LifecycleDelegate.registerCallback(rewardCallback)
        }
        // Paired with unregister in onDestroyView, as the ResourceRepository listener below is
        // paired with removeListener.
        NetworkUtils.register(this)
        if (!TextUtils.isEmpty(eventSource)) {
            val builder = StringBuilder()
            MessageBuilder.build("", "", eventSource, builder)
            ViewUtils2.logMessage(builder.append(logPrefix).toString())
        }
        ResourceRepository.getInstance().addListener(this)
        trackEvent(Strings.decode("", ""))
    }

    /**
     * Logs one AdUnlockWindow event with the given action type plus two parameters, the screen
     * name and the event source, which is an empty string when eventSource is null.
     */
    fun trackEvent(type: String) {
        val event = AnalyticsEvent2.AdUnlockWindow
        ViewUtils2.logEvent(event, type, Pair<String, Any>(Strings.decode("", ""), screenName), Pair<String, Any>(Strings.decode("", ""), eventSource ?: ""))
    }

    /**
     * Item being unlocked. Its concrete class picks the type code saved in onSaveInstanceState,
     * and its type field decides whether the unlock button starts an ad.
     */
    var storeFunction: ConfigItem? = null
    /**
     * isPurchased, isAdShown and hasAttemptShow survive recreation through the saved state, and
     * onPause checks all three before sending message 3.
     */
    var isPurchased = false
    var isFromDeepLink = false
    var isAdShown = false
    var handler: MessageHandler? = null
    var timeUnit = 0
    var hasAttemptShow = false
    /**
     * Counts unlock presses that reached the ad path. It is not saved, so it starts again at zero
     * after recreation.
     */
    var verifyTimes = 0
    var mMaxProgress = 0
    /**
     * Passed as a serializable argument to ProUnlockFragment.
     */
    val dataSource = UnlockType.AD_UNLOCK

    // Type codes match the ones written in onSaveInstanceState; any other code restores the default item.
    private fun assignStoreFunction(type: Int) {
        // For example, a saved code 19 builds an EditRequest, while code 2, written for any class
        // not listed, falls to the else branch and builds a RemotePackItem.
        when (type) {
            3 -> storeFunction = RemoteItemConfig()
            4 -> storeFunction = EffectItem2()
            5 -> storeFunction = JsonResource()
            6 -> storeFunction = ConfigItemV5()
            7 -> storeFunction = TexturePackItem()
            16 -> storeFunction = ArchivePackItem()
            19 -> storeFunction = EditRequest()
            else -> storeFunction = RemotePackItem()
        }
    }

    /**
     * The is-checks below are the inverse of assignStoreFunction, so a new item class must be
     * added to both or it comes back as a RemotePackItem. With no item nothing is written, and the
     * three flags then restore as false.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (storeFunction != null) {
            val type: Int
            if (storeFunction is RemoteItemConfig) {
                type = 3
            } else if (storeFunction is EffectItem2) {
                type = 4
            } else if (storeFunction is JsonResource) {
                type = 5
            } else if (storeFunction is ConfigItemV5) {
                type = 6
            } else if (storeFunction is TexturePackItem) {
                type = 7
            } else if (storeFunction is ArchivePackItem) {
                type = 16
            } else if (storeFunction is EditRequest) {
                type = 19
            } else {
                type = 2
            }
            outState.putInt(Strings.decode("", ""), type)
            // ItemData is written only for code 19, matching the only case in which onViewCreated
            // reads it.
            if (type == 19) {
                outState.putParcelable(Strings.decode("", ""), (storeFunction as EditRequest).itemData)
            }
            outState.putString(Strings.decode("", ""), storeFunction!!.key)
            outState.putInt(Strings.decode("", ""), storeFunction!!.type)
            outState.putString(Strings.decode("", ""), storeFunction!!.signature)
            outState.putString(Strings.decode("", ""), storeFunction!!.digest)
            outState.putString(Strings.decode("", ""), storeFunction!!.checksum)
            outState.putBoolean(Strings.decode("", ""), isAdShown)
            outState.putBoolean(Strings.decode("", ""), hasAttemptShow)
            outState.putBoolean(Strings.decode("", ""), isPurchased)
        }
    }

    /**
     * On every resume the reward callback is registered again and ads are resumed; any exception
     * from these calls is caught and dropped here.
     */
    override fun onResume() {
        super.onResume()
        try {
            val unlockAgent = LifecycleDelegate.current
            LifecycleDelegate.registerCallback(rewardCallback)
            LifecycleDelegate.resumeAds()
        } catch (ignored: Exception) {
        }

    }

    /**
     * Clears the shared delegate's listener and callback so it keeps no reference to this
     * fragment, and drops every pending handler message, including a delayed message 4.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LifecycleDelegate.listener = null
        LifecycleDelegate.callback = null
        NetworkUtils.unregister(this)
        ResourceRepository.getInstance().removeListener(this)
        handler?.removeCallbacksAndMessages(null)
        if (view != null) {
            // A 200 ms fade to transparent, and fillAfter keeps the view transparent when the fade
            // ends.
            val anim: Animation = AlphaAnimation(1f, 0f)
            anim.duration = 200
            anim.fillAfter = true
            requireView().startAnimation(anim)
        }
    }

    override fun onPause() {
        super.onPause()
        // While an ad was attempted but neither shown nor paid for, leaving the page replaces
        // every pending message, including the timed message 4, with a single message 3.
        if (hasAttemptShow && !isPurchased && !isAdShown) {
            handler?.removeCallbacksAndMessages(null)
            handler?.sendEmptyMessage(3)
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // Only the one watched key removes the page; changes to any other key are ignored.
        if (TextUtils.equals(key, Strings.decode("", ""))) {
            Navigator2.removeFragment(activity as HostActivity?, AdUnlockFragment::class.java)
        }
    }

    /** Back pressed while the page shows (the crop screen asks it): the page closes as with its close button. */
    fun handleBackPress() {
        if (activity == null || !isAdded) return
        LifecycleDelegate.listener = null
        LifecycleDelegate.callback = null
        handler?.removeCallbacksAndMessages(null)
        // Only after a purchase for an EditRequest item does closing post a SelectionEvent before
        // the fragment closes.
        if (isPurchased && storeFunction is EditRequest) {
            EventBus2.bus.of<SelectionEvent>(SelectionEvent::class.java).post(SelectionEvent())
        }
        Navigator2.closeFragment(activity as HostActivity?, AdUnlockFragment::class.java)
    }

    fun onClick(v: View?) {
        if (activity == null || !isAdded) return
        when (v!!.id) {
            // The back icon and the close button run the same steps as handleBackPress.
            R.id.sr, R.id.gk -> {
                LifecycleDelegate.listener = null
                LifecycleDelegate.callback = null
                handler?.removeCallbacksAndMessages(null)
                if (isPurchased && storeFunction is EditRequest) {
                    EventBus2.bus.of<SelectionEvent>(SelectionEvent::class.java).post(SelectionEvent())
                }
                Navigator2.closeFragment(activity as HostActivity?, AdUnlockFragment::class.java)
            }
            // Opens ProUnlockFragment in container R.id.pa with the event source, the deep-link
            // flag and dataSource as arguments.
            R.id.g9 -> {
                trackEvent(Strings.decode("", ""))
                ViewUtils2.logMessage(Strings.decode("", "") + eventSource)
                val args = Bundle()
                args.putString(Strings.decode("", ""), eventSource)
                args.putBoolean(Strings.decode("", ""), isFromDeepLink)
                args.putSerializable(Strings.decode("", ""), dataSource)
                Navigator2.addFragment(activity as HostActivity?, ProUnlockFragment::class.java, args, R.id.pa, true)
            }
            R.id.hx -> {
                trackEvent(Strings.decode("", ""))
                ViewUtils2.logMessage(Strings.decode("", "") + eventSource)
                // Without an item there is nothing to unlock, so the page logs and removes itself.
                if (storeFunction == null) {
                    Logger2.log(screenName, Strings.decode("", ""))
                    Navigator2.removeFragment(activity as HostActivity?, AdUnlockFragment::class.java)
                } else {
                    val app = AiPhotoEditorApplication.instance
                    val isNetWorkAvailable = ConfigurationUtils.isNetworkAvailable(app)
                    // Offline, a short toast shows and no state changes.
                    if (!isNetWorkAvailable) {
                        FeedbackUtils.showMessageOnUiThread(Toast.LENGTH_SHORT, appContext.getString(R.string.vl))
                        return
                    }
                    // Only items of type 1 or 0 go through the ad path; for any other type the
                    // button does nothing past the checks above.
                    if (storeFunction?.type == 1 || storeFunction?.type == 0) {
                        // The flags and counter are set before the ad is shown or loaded, so
                        // onPause and onSaveInstanceState already see the attempt.
                        ViewUtils.setEnabledState(watchAdButton, false)
                        handler?.sendEmptyMessage(2)
                        hasAttemptShow = true
                        verifyTimes += 1
                        val unlockAgent = LifecycleDelegate.current
                        LifecycleDelegate.listener = adListener
                        LifecycleDelegate.registerCallback(rewardCallback)
                        // Message 4 is scheduled timeUnit milliseconds ahead, so timeUnit 5000
                        // gives five seconds, and onPause or onDestroyView can cancel it.
                        handler?.sendEmptyMessageDelayed(4, timeUnit.toLong())
                        // A ready ad is shown at once and an UnlockEvent of kind UNLOCK is offered
                        // on the event channel; otherwise a load is requested and isAdShown stays
                        // false.
                        if (unlockAgent.ad != null) {
                            unlockAgent.show(listener)
                            val ch = EventChannelHolder.eventChannel
                            EventChannelHolder.offerEvent(UnlockEvent(EventKind.UNLOCK))
                            isAdShown = true
                        } else {
                            unlockAgent.load(listener)
                        }
                    }
                }
            }
        }
    }

    override fun onItemClicked(position: Int, title: String) {

    }

    override fun onItemSelected(resource: String?) {
        // Acts only when the resource has the expected prefix, the digest has the expected suffix,
        // and the item is an EditRequest with ItemData. If the digest path is valid and the Lottie
        // zip loads into the animation view and the title icon, the animation view takes the
        // item's ratio as its constraint dimension ratio.
        if (resource != null && StringUtils.startsWith(resource, Strings.decode("", ""), false)) {
            val digest = storeFunction?.digest
            if (digest != null && StringUtils.endsWith(digest, Strings.decode("", ""), false)) {
                if (storeFunction is EditRequest) {
                    val editItem: ItemData? = (storeFunction as EditRequest).itemData
                    if (editItem != null) {
                        val logTag = ResourceRepository.logTag
                        if (PathUtils2.isValid(digest) && BitmapUtils.loadLottieZip(lottieEffect,
                                        titleIcon, digest)) {
                            val layoutParams = lottieEffect?.layoutParams as ConstraintLayout.LayoutParams
                            layoutParams.dimensionRatio = editItem.ratio
                            lottieEffect?.layoutParams = layoutParams
                        }
                    }
                }
            }
        }
    }

    override fun onFlagChanged(flag: String, status: Boolean) {

    }

    override fun onPathSelected(path: String) {

    }

    /**
     * Both are created with the fragment itself as property initializers, before any lifecycle
     * callback runs, so they exist when onViewCreated or onClick register them with
     * LifecycleDelegate.
     */
    val adListener = LoggerDelegate(this, 0)
    val rewardCallback = MultiTypeHolder(this, 3)

    override fun onResult(result: NotchInfo) {
    }

    companion object {
        /**
         * Used as the tracking name and log tag, and sent with each trackEvent.
         */
        val screenName: String = Strings.decode("", "")
    }
}
