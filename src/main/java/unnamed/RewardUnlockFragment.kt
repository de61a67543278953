/*
 * Shows an unlock screen for one configItem and lets the user either watch a rewarded ad or move
 * on to ProUnlockFragment. onViewCreated binds the views and click listeners, rebuilds configItem
 * and three unlock flags from saved state, picks the first handler message from the item, and
 * registers with LifecycleDelegate, NetworkUtils and ResourceRepository. An ad click shows an
 * already loaded ad or loads one, and MessageHandler gets numbered messages: 2 on start, 4 after
 * delay, 3 on pause. onResume removes the fragment once awaitingUnlock or shouldCloseOnResume is
 * set, and onSaveInstanceState writes the type code and fields that onViewCreated reads back, so
 * the two must stay in step. onDestroyView and closeFragment clear the shared LifecycleDelegate
 * callbacks and pending handler messages.
 */
package unnamed

import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import photoeditor.ai.photo.editor.photoeditorpro.R
import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.RingProgressView

/**
 * Of the listener callbacks implemented here, only onSharedPreferenceChanged and onItemSelected
 * have bodies; the rest are empty.
 */
class RewardUnlockFragment : BaseFragment(), SharedPreferences.OnSharedPreferenceChangeListener, PickerListener {
    var source: String? = null
    /**
     * Counts ad-unlock attempts: incremented each time the ad button reaches the show-or-load
     * branch, and not saved in the instance state, so it restarts at 0 after recreation.
     */
    var attempts: Int = 0
    var deviceHeight: Int = 0
    /**
     * Read from the fragment arguments in onViewCreated (default false) and forwarded unchanged to
     * ProUnlockFragment.
     */
    var fromArgs: Boolean = false
    var titleView: TextView? = null
    var subtitleView: TextView? = null
    var lottieView: LottieAnimationView? = null
    var previewImage: AppCompatImageView? = null
    var iconView: ImageView? = null
    var adButton: View? = null
    var labelOne: TextView? = null
    var labelTwo: TextView? = null
    var primaryButton: TextView? = null
    var contentA: View? = null
    var contentB: View? = null
    var contentC: View? = null
    var closeView: View? = null
    var progressView: RingProgressView? = null
    var badgeView: ImageView? = null
    /**
     * The item being unlocked; only type 1 starts the ad flow in onClick, and after recreation it
     * is rebuilt from the saved type code and five fields rather than restored whole.
     */
    var configItem: ConfigItem? = null
    /**
     * Like awaitingUnlock and unlockStarted, persisted by onSaveInstanceState only when configItem
     * is non-null; when true, onResume posts SelectionEvent for an EditRequest and removes the
     * fragment.
     */
    var shouldCloseOnResume: Boolean = false
    /**
     * Set once an already loaded ad is shown; the next onResume then refreshes a non-EditRequest
     * item and removes the fragment, and onPause skips its message while it is true.
     */
    var awaitingUnlock: Boolean = false
    /**
     * Set on the first ad click; when restored as true, onViewCreated re-registers adDelegate and
     * lifecycleListener with LifecycleDelegate, as onClick does.
     */
    var unlockStarted: Boolean = false
    var handler: MessageHandler? = null
    /**
     * Milliseconds before message 4 is sent after an ad click, taken from DeviceCheck.getTimeout()
     * in onViewCreated; 0 until then.
     */
    var delay: Int = 0
    /**
     * Appended to the tracking string in onViewCreated; EditRequest modes 3 and 2 replace it
     * before that use.
     */
    var pageTag: String = StringResolver.resolve("", "")
    /**
     * Chooses between the Pro and Ad unlock-window events in trackUnlock and is forwarded to
     * ProUnlockFragment; EditRequest mode 2 switches it to PRO.
     */
    var unlockType: UnlockType = UnlockType.AD
    /**
     * Both instances are handed to LifecycleDelegate on ad click and on restore; onDestroyView and
     * closeFragment null the delegate's activeCallback and pendingListener.
     */
    private val adDelegate = LoggerDelegate(this, 1)
    private val lifecycleListener = TypedHolder(this, 1)

    override fun getLayoutId(): Int {
        return R.layout.e6
    }

    /**
     * Dispatches by view id and does nothing once the fragment is detached, since the navigation
     * below needs the host activity.
     */
    fun onClick(view: View) {
        if (activity != null && isAdded) {
            val id = view.id
            // Opens ProUnlockFragment in container pa, passing source, fromArgs and unlockType so
            // that screen keeps the same context.
            if (id == R.id.g9) {
                trackUnlock(StringResolver.resolve("", ""))
                ViewUtils2.trackAction(StringResolver.resolve("", "") + source)
                val bundle = Bundle()
                bundle.putString(StringResolver.resolve("", ""), source)
                bundle.putBoolean(StringResolver.resolve("", ""), fromArgs)
                bundle.putSerializable(StringResolver.resolve("", ""), unlockType)
                Navigator2.addFragment(activity as HostActivity?, ProUnlockFragment::class.java, bundle, R.id.pa, true)
                return
            }
            if (id == R.id.hx) {
                trackUnlock(StringResolver.resolve("", ""))
                ViewUtils2.trackAction(StringResolver.resolve("", "") + source)
                // Without an item there is nothing to unlock, so the fragment removes itself
                // instead of staying open.
                if (configItem == null) {
                    AppLog.log(H, StringResolver.resolve("", ""))
                    Navigator2.removeFragment(activity as HostActivity?, RewardUnlockFragment::class.java)
                    return
                }
                // Checked before touching the ad, so an offline user gets a toast and every flag
                // and view stays as it was.
                if (!ViewUtils2.isNetworkAvailable(AppContext.get())) {
                    FeedbackUtils.showToast(0, AiPhotoEditorApplication.appContext!!.getString(R.string.vl))
                    return
                }
                val item = configItem
                // Only type 1 items go through the rewarded ad; any other type makes this click a
                // no-op after tracking.
                if (item != null && item.type == 1) {
                    // Order here: hide the button and send message 2, then register the callbacks
                    // before show or load is called, so the listeners are in place when the ad
                    // reports back.
                    ViewUtils.setVisible(primaryButton, false)
                    handler?.sendEmptyMessage(2)
                    unlockStarted = true
                    attempts++
                    val rewardAd = LifecycleDelegate.instance
                    LifecycleDelegate.activeCallback = adDelegate
                    LifecycleDelegate.register(lifecycleListener)
                    // Gives up waiting for the ad after the configured delay
                    handler?.sendEmptyMessageDelayed(4, delay.toLong())
                    // An ad already loaded is shown at once and awaitingUnlock set, which makes
                    // onResume close the fragment; otherwise load is requested and awaitingUnlock
                    // stays false.
                    if (rewardAd.ad != null) {
                        rewardAd.show(listener)
                        awaitingUnlock = true
                        return
                    }
                    rewardAd.load(listener)
                    return
                }
            } else if (id == R.id.sr || id == R.id.gk) {
                closeFragment()
            }
        }
    }

    /**
     * Runs binding, state restore, item-driven setup and registration in that order; restore must
     * come before the item checks because configItem may be null until then.
     */
    override fun onViewCreated(self: View, savedInstanceState: Bundle?) {
        // First message sent to handler: 1 by default, 7 for an EditRequest in mode 3, 8 in mode
        // 2.
        var stateId = 1
        super.onViewCreated(self, savedInstanceState)
        this.titleView = self.findViewById<TextView?>(R.id.af_)
        this.subtitleView = self.findViewById<TextView?>(R.id.ad3)
        this.lottieView = self.findViewById<LottieAnimationView?>(R.id.ui)
        this.previewImage = self.findViewById<AppCompatImageView?>(R.id.ts)
        val close = self.findViewById<AppCompatImageView?>(R.id.sr)
        this.iconView = self.findViewById<ImageView?>(R.id.u0)
        this.adButton = self.findViewById<View?>(R.id.hx)
        this.labelOne = self.findViewById<TextView?>(R.id.afg)
        this.labelTwo = self.findViewById<TextView?>(R.id.afh)
        this.primaryButton = self.findViewById<TextView?>(R.id.g9)
        this.contentA = self.findViewById<View?>(R.id.acb)
        this.contentB = self.findViewById<View?>(R.id.acj)
        this.contentC = self.findViewById<View?>(R.id.ace)
        this.closeView = self.findViewById<View?>(R.id.gk)
        this.progressView = self.findViewById<RingProgressView?>(R.id.rc)
        this.badgeView = self.findViewById<ImageView?>(R.id.tx)
        val unlockBtn = self.findViewById<View?>(R.id.g9)
        // Each clickable view gets a RewardClickListener with its own index, 0 to 3, covering the
        // same four ids onClick handles.
        if (unlockBtn != null) {
            unlockBtn.setOnClickListener(RewardClickListener(this, 0))
        }

        val adBtn = self.findViewById<View?>(R.id.hx)
        if (adBtn != null) {
            adBtn.setOnClickListener(RewardClickListener(this, 1))
        }

        val closeBtn = self.findViewById<View?>(R.id.sr)
        if (closeBtn != null) {
            closeBtn.setOnClickListener(RewardClickListener(this, 2))
        }

        val wrapContainer = self.findViewById<View?>(R.id.gk)
        if (wrapContainer != null) {
            wrapContainer.setOnClickListener(RewardClickListener(this, 3))
        }

        if (savedInstanceState != null) {
            // Rebuilds the item only when none is held, mapping back the code written in
            // onSaveInstanceState: an EditRequest saved as 19 comes back as a new EditRequest,
            // while 2 or any unknown code falls to RemotePackItem.
            if (configItem == null) {
                val stateValue = savedInstanceState.getInt(StringResolver.resolve("", ""), 0)
                when (stateValue) {
                    3 -> {
                        configItem = RemoteItemConfig()
                    }

                    4 -> {
                        configItem = EffectItem2()
                    }

                    5 -> {
                        configItem = JsonResource()
                    }

                    6 -> {
                        configItem = ConfigItemV5()
                    }

                    7 -> {
                        configItem = TexturePackItem()
                    }

                    16 -> {
                        configItem = ArchivePackItem()
                    }
                    19 -> {
                        configItem = EditRequest()
                    }

                    else -> {
                        configItem = RemotePackItem()
                    }
                }
                // Only EditRequest carries extra data, restored from the parcelable so
                // onItemSelected can still read its ratio.
                if (stateValue == 19) {
                    val carrier =
                        savedInstanceState.getParcelable<ItemData?>(StringResolver.resolve("", ""))
                    if (carrier != null) {
                        (configItem as EditRequest).itemData = carrier
                    }
                }
                // Only these five fields survive recreation; type defaults to 1, so a restored
                // item missing that entry still takes the ad path.
                configItem!!.type = savedInstanceState.getInt(StringResolver.resolve("", ""), 1)
                configItem!!.key = savedInstanceState.getString(StringResolver.resolve("", ""))
                configItem!!.signature = savedInstanceState.getString(StringResolver.resolve("", ""))
                configItem!!.digest = savedInstanceState.getString(StringResolver.resolve("", ""))
                configItem!!.checksum = savedInstanceState.getString(StringResolver.resolve("", ""))
            }
            // The three flags default to false, which is also what they get when configItem was
            // null at save time, since nothing is written then.
            awaitingUnlock = savedInstanceState.getBoolean(StringResolver.resolve("", ""), false)
            unlockStarted = savedInstanceState.getBoolean(StringResolver.resolve("", ""), false)
            shouldCloseOnResume = savedInstanceState.getBoolean(StringResolver.resolve("", ""), false)
        }
        val args = getArguments()
        if (args != null) {
            this.fromArgs = args.getBoolean(StringResolver.resolve("", ""), false)
        }

        val item = configItem
        // A JsonResource that is not flagged gets background f4 and leaves the block early,
        // skipping the background clear at the end; every other item clears the lottie background.
        run {
            if (item is JsonResource) {
                if (!item.flagged) {
                    lottieView!!.setBackgroundResource(R.drawable.f4)
                    return@run
                }
            }

            // EditRequest mode picks pageTag, unlockType and the first handler message; other
            // modes keep the defaults, AD and 1.
            if (configItem is EditRequest) {
                val editRequest = configItem as EditRequest
                if (editRequest.mode == 3) {
                    pageTag = StringResolver.resolve("", "")
                    unlockType = UnlockType.AD
                    stateId = 7
                } else if ((configItem as EditRequest).mode == 2) {
                    pageTag = StringResolver.resolve("", "")
                    unlockType = UnlockType.PRO
                    stateId = 8
                }
                val labelText: String? = (configItem as EditRequest).label
                EditLogger.recordCaller(ColorMath.newBuilder(labelText).append(StringResolver.resolve("", "")).toString())
            }
            lottieView!!.setBackgroundDrawable(null)
        }

        // The handler is created only after stateId is settled, so the first message reflects the
        // item.
        this.handler = MessageHandler(this)
        handler!!.sendEmptyMessage(stateId)
        // Both values are read fresh on every view creation rather than saved.
        delay = DeviceCheck.getTimeout()
        deviceHeight = DeviceCheck.timeout()
        // Ad callbacks are re-attached here only for a flow started before recreation; a fresh
        // screen registers them on the ad click instead.
        if (unlockStarted) {
            LifecycleDelegate.activeCallback = adDelegate
            LifecycleDelegate.register(lifecycleListener)
        }
        NetworkUtils.register(this)

        // Tracking is skipped when source is null or empty.
        if (!TextUtils.isEmpty(source)) {
            ViewUtils2.trackAction(StringResolver.resolve("", "") + source + pageTag)
        }
        ResourceRepository.getInstance()
        ResourceRepository.addPickerListener(this)
        trackUnlock(StringResolver.resolve("", ""))
    }

    /**
     * No-op, as are onPathSelected, onFlagChanged and onItemClicked.
     */
    override fun onResult(result: NotchInfo?) {
    }

    override fun onPathSelected(path: String?) {
    }

    /**
     * Removes the fragment when the changed key matches; other keys are ignored.
     */
    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        if (TextUtils.equals(key, StringResolver.resolve("", ""))) {
            Navigator2.removeFragment(activity as HostActivity?, RewardUnlockFragment::class.java)
        }
    }

    override fun getTrackingName(): String {
        return H
    }

    /**
     * While an ad flow is running but not yet shown or closing, leaving the screen drops every
     * pending message, including the delayed 4, and sends 3 instead.
     */
    override fun onPause() {
        super.onPause()
        if (!unlockStarted || shouldCloseOnResume || awaitingUnlock) {
            return
        }
        handler?.removeCallbacksAndMessages(null)
        handler?.sendEmptyMessage(3)
    }

    /**
     * Re-registers lifecycleListener and flushes anything pending first; exceptions from that are
     * swallowed so the close checks below still run.
     */
    override fun onResume() {
        super.onResume()
        try {
            LifecycleDelegate.register(lifecycleListener)
            LifecycleDelegate.flushPending()
        } catch (e: Exception) {
        }

        // shouldCloseOnResume is checked before awaitingUnlock; an EditRequest gets a
        // SelectionEvent before removal.
        if (shouldCloseOnResume) {
            if (configItem is EditRequest) {
                EventBus2.instance.forClass(SelectionEvent::class.java)
                    .post(SelectionEvent())
            }
            Navigator2.removeFragment(activity as HostActivity?, RewardUnlockFragment::class.java)
            return
        }
        // After a shown ad, non-EditRequest items are refreshed in ResourceRepository before the
        // fragment is removed.
        if (awaitingUnlock) {
            if (configItem !is EditRequest) {
                ResourceRepository.getInstance().refreshItem(configItem)
            }
            Navigator2.removeFragment(activity as HostActivity?, RewardUnlockFragment::class.java)
        }
    }

    /**
     * Writes the type code, then the shared fields and flags, all skipped when configItem is null;
     * the keys and codes must mirror what onViewCreated reads.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (configItem != null) {
            val carrier = configItem
            // Type code used on restore to rebuild the matching item subclass
            var stateId = 2
            // The first matching is-check wins, so the order matters if any of these types extend
            // one another.
            if (carrier is RemoteItemConfig) {
                stateId = 3
            } else if (carrier is EffectItem2) {
                stateId = 4
            } else if (carrier is JsonResource) {
                stateId = 5
            } else if (carrier is ConfigItemV5) {
                stateId = 6
            } else if (carrier is TexturePackItem) {
                stateId = 7
            } else if (carrier is ArchivePackItem) {
                stateId = 16
            } else if (carrier is EditRequest) {
                stateId = 19
            }
            outState.putInt(StringResolver.resolve("", ""), stateId)
            if (stateId == 19) {
                outState.putParcelable(
                    StringResolver.resolve("", ""),
                    (configItem as EditRequest).itemData
                )
            }
            outState.putString(StringResolver.resolve("", ""), configItem!!.key)
            outState.putInt(StringResolver.resolve("", ""), configItem!!.type)
            outState.putString(StringResolver.resolve("", ""), configItem!!.signature)
            outState.putString(StringResolver.resolve("", ""), configItem!!.digest)
            outState.putString(StringResolver.resolve("", ""), configItem!!.checksum)
            outState.putBoolean(StringResolver.resolve("", ""), awaitingUnlock)
            outState.putBoolean(StringResolver.resolve("", ""), unlockStarted)
            outState.putBoolean(StringResolver.resolve("", ""), shouldCloseOnResume)
        }
    }

    /**
     * Clears the shared LifecycleDelegate fields, unregisters from NetworkUtils and
     * ResourceRepository and drops pending messages before the 200 ms fade-out.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LifecycleDelegate.activeCallback = null
        LifecycleDelegate.pendingListener = null
        NetworkUtils.unregister(this)
        ResourceRepository.getInstance()
        ResourceRepository.removePickerListener(this)
        if (handler != null) {
            handler!!.removeCallbacksAndMessages(null)
        }
        // setFillAfter keeps the view at alpha 0 after the animation ends.
        if (getView() != null) {
            val fadeOut = AlphaAnimation(1.0f, 0.0f)
            fadeOut.setDuration(200)
            fadeOut.setFillAfter(true)
            requireView().startAnimation(fadeOut)
        }
    }

    override fun onFlagChanged(key: String?, flag: Boolean) {
    }

    /**
     * Acts only when path starts with the expected prefix and the item digest ends with the
     * expected suffix, both checked with the third argument false.
     */
    override fun onItemSelected(path: String?) {
        val digest: String?
        if (path == null || !StringUtils.startsWith(
                path,
                StringResolver.resolve("", ""),
                false
            )
        ) {
            return
        }
        val item = configItem
        if (item != null) {
            digest = item.digest
        } else {
            digest = null
        }
        if (digest != null && StringUtils.endsWith(digest, StringResolver.resolve("", ""), false)) {
            // Only an EditRequest with itemData and a digest that PathUtils2 accepts gets the
            // lottie zip loaded from that digest.
            if (configItem is EditRequest) {
                val itemData =
                    (configItem as EditRequest?)!!.itemData
                if (itemData != null) {
                    val tag = ResourceRepository.logTag
                    if (PathUtils2.isValid(digest)) {
                        // When loading succeeds, the lottie view's aspect ratio is set from
                        // itemData.ratio; this needs lottieView to carry ConstraintLayout params.
                        if (BitmapUtils.loadLottieZip(lottieView, previewImage, digest)) {
                            var layoutParams: ViewGroup.LayoutParams?
                            layoutParams = if ((lottieView != null)) lottieView!!.layoutParams else null


                            (layoutParams as ConstraintLayout.LayoutParams?)!!.dimensionRatio =
                                itemData.ratio
                            if (lottieView != null) {
                                lottieView!!.layoutParams = layoutParams
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onItemClicked(index: Int, id: String?) {
    }

    /**
     * Every tracked action goes under ProUnlockWindow when unlockType is PRO, otherwise under
     * AdUnlockWindow.
     */
    fun trackUnlock(action: String) {
        ViewUtils2.trackEvent(
            if (unlockType == UnlockType.PRO) AnalyticsEvent2.ProUnlockWindow else AnalyticsEvent2.AdUnlockWindow,
            action
        )
    }

    /**
     * Same callback and message cleanup as onDestroyView, done before navigation; always returns
     * true.
     */
    fun closeFragment(): Boolean {
        LifecycleDelegate.activeCallback = null
        LifecycleDelegate.pendingListener = null
        handler?.removeCallbacksAndMessages(null)
        // Posts SelectionEvent only for an EditRequest with shouldCloseOnResume set, matching
        // onResume.
        if (shouldCloseOnResume && configItem is EditRequest) {
            EventBus2.instance.forClass(SelectionEvent::class.java).post(SelectionEvent())
        }
        Navigator2.closeFragment(activity as HostActivity?, RewardUnlockFragment::class.java)
        return true
    }

    companion object {
        /**
         * Returned by getTrackingName and used as the log tag when the ad button is hit with no
         * item.
         */
        val H: String = StringResolver.resolve("", "")
    }
}
