/*
 * Builds a settings screen as a RecyclerView backed by SettingAdapter, filled from
 * ToolMenuItem.createMenuItems, with a pro banner header for non-pro users and a footer showing
 * the app version name. Clicks go to SettingClickListener with an int selector from 0 to 3, and to
 * SettingClickListener2 for list items and their children. The banner views are grouped in a
 * BannerHolder, which the countdown and view-model observers receive. When a watched preference
 * changes and the user has become pro, the header is removed and the list rebuilt. Back presses go
 * first to ProUnlockFragment, then to the back stack, then to MainActivity.
 */
package photoeditor.ai.photo.editor.photoeditorpro.activity

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.bumptech.glide.Glide

import photoeditor.ai.photo.editor.photoeditorpro.R

import unnamed.StringDecoder
import unnamed.BannerHolder
import unnamed.CallbackDispatcher
import unnamed.WindowSetup
import unnamed.LoadErrorDialog
import unnamed.AppPrefs
import unnamed.FeedbackUtils
import unnamed.TextFragment
import unnamed.PriorityComparator
import unnamed.MiscUtils
import unnamed.ProUnlockFragment
import unnamed.ActivityLauncher
import unnamed.NetworkUtils
import unnamed.NotchInfo
import unnamed.SettingClickListener
import unnamed.Logger4
import unnamed.SettingClickListener2
import unnamed.VersionLongClickListener
import unnamed.ViewUtils2
import unnamed.ObserverWrapper
import unnamed.DispatchingFunction
import unnamed.ToolMenuItem
import unnamed.FragmentChecker
import unnamed.SettingsObserver
import unnamed.SettingAdapter
import unnamed.CommonUtils
import unnamed.ThemeGuard
import unnamed.CountdownHelper
import unnamed.ActivityReferrerHandler
import unnamed.ProBannerConfig

class SettingActivity : BaseActivity {
    constructor()

    /**
     * Top view with click selector 0; onResult applies the top inset from NotchInfo to it.
     */
    var mClickableView: View? = null

    var mRecyclerView: RecyclerView? = null
    var mAdapter: SettingAdapter? = null

    val viewModel by viewModels<SettingsObserver>()

    /**
     * Read from the launching intent in onCreate and handed back to MainActivity in
     * return2MainActivity.
     */
    var fromMain : Boolean = false

    /**
     * Set from the result of request 18 in onActivityResult and consumed once in onResume, which
     * clears it before showing the tip.
     */
    var showToast = false

    // Header banner currently added to the adapter, if any
    var mHeaderView: ConstraintLayout? = null

    @JvmField var lastTime: Long = 0

    @JvmField var pageIndex: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowSetup.apply(this)
        ThemeGuard.apply(this)

        // If setting the layout throws, an error dialog is shown and onCreate returns before any
        // lookup, so every view field stays null.
        try {
            setContentView(R.layout.ab)
        } catch (throwable: Exception) {
            throwable.printStackTrace()
            LoadErrorDialog(this).show()
            return
        }

        ViewUtils2.record(StringDecoder.decode("", ""))
        if(intent!=null){
            fromMain = intent.getBooleanExtra(StringDecoder.decode("", ""),false)
        }
        mClickableView = findViewById<View>(R.id.qv)
        mClickableView?.setOnClickListener(SettingClickListener(this, 0))

        mRecyclerView = findViewById<RecyclerView>(R.id.a7l)

        StringDecoder.decode("", "")

        // The same builder is called again in onSharedPreferenceChanged to refresh the list.
        val settingItems = ToolMenuItem.createMenuItems(this)

        mAdapter = SettingAdapter(R.layout.ga, 3, settingItems)
        mRecyclerView?.adapter = mAdapter
        mAdapter?.setOnItemClickListener(SettingClickListener2(this))

        // The header is inflated with the RecyclerView only for layout params and is not attached.
        // Each child is looked up with ViewBindings, and a missing one throws NullPointerException
        // naming its resource. Lookups whose result is dropped serve only as presence checks.
        val bodyView = LayoutInflater.from(this).inflate(R.layout.gb, mRecyclerView, false)
        val proBanner = ViewBindings.findChildViewById<View>(bodyView, R.id.g8)
            ?: throw NullPointerException(StringDecoder.decode("", "") + bodyView.resources.getResourceName(R.id.g8))
        val proBg = ViewBindings.findChildViewById<View>(bodyView, R.id.gq)
            ?: throw NullPointerException(StringDecoder.decode("", "") + bodyView.resources.getResourceName(R.id.gq))
        ViewBindings.findChildViewById<ImageView>(bodyView, R.id.sl)
            ?: throw NullPointerException(StringDecoder.decode("", "") + bodyView.resources.getResourceName(R.id.sl))
        ViewBindings.findChildViewById<ImageView>(bodyView, R.id.t2)
            ?: throw NullPointerException(StringDecoder.decode("", "") + bodyView.resources.getResourceName(R.id.t2))
        ViewBindings.findChildViewById<ImageView>(bodyView, R.id.t3)
            ?: throw NullPointerException(StringDecoder.decode("", "") + bodyView.resources.getResourceName(R.id.t3))
        // The inflated root itself is the header layout handed to the adapter.
        val headerLayout = bodyView as ConstraintLayout
        val proInnerBg = ViewBindings.findChildViewById<ConstraintLayout>(bodyView, R.id.a12)
            ?: throw NullPointerException(StringDecoder.decode("", "") + bodyView.resources.getResourceName(R.id.a12))
        val proInnerBgImage = ViewBindings.findChildViewById<ImageView>(bodyView, R.id.a3r)
            ?: throw NullPointerException(StringDecoder.decode("", "") + bodyView.resources.getResourceName(R.id.a3r))
        val proInnerBgImageAlt = ViewBindings.findChildViewById<ImageView>(bodyView, R.id.a3s)
            ?: throw NullPointerException(StringDecoder.decode("", "") + bodyView.resources.getResourceName(R.id.a3s))
        val proInnerBgAlt = ViewBindings.findChildViewById<ConstraintLayout>(bodyView, R.id.a3t)
            ?: throw NullPointerException(StringDecoder.decode("", "") + bodyView.resources.getResourceName(R.id.a3t))
        ViewBindings.findChildViewById<Space>(bodyView, R.id.a8h)
            ?: throw NullPointerException(StringDecoder.decode("", "") + bodyView.resources.getResourceName(R.id.a8h))

        ViewBindings.findChildViewById<TextView>(bodyView, R.id.ad4)
            ?: throw NullPointerException(StringDecoder.decode("", "") + bodyView.resources.getResourceName(R.id.ad4))
        ViewBindings.findChildViewById<TextView>(bodyView, R.id.ad5)
            ?: throw NullPointerException(StringDecoder.decode("", "") + bodyView.resources.getResourceName(R.id.ad5))
        val proTextView2 = ViewBindings.findChildViewById<TextView>(bodyView, R.id.adr)
            ?: throw NullPointerException(StringDecoder.decode("", "") + bodyView.resources.getResourceName(R.id.adr))
        val proTextView2Alt = ViewBindings.findChildViewById<TextView>(bodyView, R.id.aea)
            ?: throw NullPointerException(StringDecoder.decode("", "") + bodyView.resources.getResourceName(R.id.aea))

        // Groups the banner views so the countdown and trace observers can update them together.
        val proBannerHolder = BannerHolder(
            headerLayout, proBanner, proBg, proInnerBg, proInnerBgImage,
            proInnerBgImageAlt, proInnerBgAlt, proTextView2, proTextView2Alt
        )

        // The footer is inflated the same way; its TextView child later shows the version name.
        val directivesView = LayoutInflater.from(this).inflate(R.layout.g_, mRecyclerView, false)
        val restrictionsView = ViewBindings.findChildViewById<View>(directivesView, R.id.aff)
            ?: throw NullPointerException(StringDecoder.decode("", "") + directivesView.resources.getResourceName(R.id.aff))
        val restrictionsViewCast = restrictionsView as TextView
        val directivesViewCast = directivesView as LinearLayout

        // The header is added only for non-pro users and kept in mHeaderView so that
        // onSharedPreferenceChanged can remove it later.
        if (!NetworkUtils.isProUser(this)) {
            mHeaderView = headerLayout
            mAdapter?.addHeaderView(headerLayout)

            // When the config is enabled, the alternate banner replaces the default one and takes
            // its image and colors from ProBannerConfig; otherwise only the visibility of the two
            // banners is swapped.
            if (ProBannerConfig.isEnabled(this, 2, StringDecoder.decode("", ""))) {
                proInnerBg.visibility = View.GONE
                proInnerBgAlt.visibility = View.VISIBLE
                val bannerUrl = ProBannerConfig.getImageUrl()
                // A null URL leaves the image unloaded.
                if (bannerUrl != null) {
                    Glide.with(this).load(bannerUrl).into(proInnerBgImage)
                }
                // Each color falls back to a decoded default when the style or its field is null.
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
                val buttonColor = ProBannerConfig.style?.textColor ?: StringDecoder.decode("", "")
                proTextView2Alt.setTextColor(Color.parseColor(buttonColor))
                val bgColor = ProBannerConfig.style?.backgroundColor ?: StringDecoder.decode("", "")
                proBg.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(bgColor)))
                // The icon tint reuses the style's textColor, so the icon and the button text
                // share one color.
                val iconColor = ProBannerConfig.style?.textColor ?: StringDecoder.decode("", "")
                proInnerBgImageAlt.setImageTintList(ColorStateList.valueOf(Color.parseColor(iconColor)))

                // The countdown observer is registered only on this branch and is tied to this
                // activity's lifecycle.
                CountdownHelper.timerState.observe(this, ObserverWrapper(CallbackDispatcher(proBannerHolder, 26), 11))
            } else {
                proInnerBg.visibility = View.VISIBLE
                proInnerBgAlt.visibility = View.GONE
            }
        }

        // The footer is added for every user, pro or not.
        mAdapter?.addFooterView(directivesViewCast)

        // Listeners are set on both inner banners even when the header was never added to the
        // adapter.
        proInnerBg.setOnClickListener(SettingClickListener(this, 1))
        proInnerBgAlt.setOnClickListener(SettingClickListener(this, 2))

        // On NameNotFoundException the version name is null, and the TextView then shows empty
        // text.
        val versionName = try {
            packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }

        restrictionsViewCast.text = versionName
        restrictionsViewCast.setOnClickListener(SettingClickListener(this, 3))
        restrictionsViewCast.setOnLongClickListener(VersionLongClickListener(this))

        // Trace state is observed for every user, with the same banner holder as the countdown
        // observer.
        viewModel.traceState.observe(this, ObserverWrapper(DispatchingFunction(10, proBannerHolder, this), 11))

        mAdapter?.setOnItemChildClickListener(SettingClickListener2(this))
    }

    /**
     * Tracks the click with the title appended, passes the title in the bundle, and adds
     * ProUnlockFragment into container R.id.pa.
     */
    fun openFragment(title: String) {
        trackClick(StringDecoder.decode("", "") + title)
        val bundle = Bundle()
        bundle.putString(StringDecoder.decode("", ""), title)
        ActivityLauncher.addFragment(this, ProUnlockFragment::class.java, bundle, R.id.pa, true)
        ViewUtils2.record(StringDecoder.decode("", ""))
    }

    /**
     * Copies all four arguments into extras for PolicyActivity, which must read them back with the
     * same keys.
     */
    fun openPolicy(position: Int, url: Int, processor: String, fragment: String) {
        val intent = Intent(this, PolicyActivity::class.java)
        intent.putExtra(StringDecoder.decode("", ""), position)
        intent.putExtra(StringDecoder.decode("", ""), fragment)
        intent.putExtra(StringDecoder.decode("", ""), processor)
        intent.putExtra(StringDecoder.decode("", ""), url)
        startActivity(intent)
    }

    override fun getTAG(): String {
        return TAG
    }

    /**
     * Only RESULT_OK for request 18 with non-null data updates showToast; a missing extra yields
     * false.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 18) {
            if (data != null) {
                showToast = data.getBooleanExtra(StringDecoder.decode("", ""), false)
            }
        }
    }

    /**
     * A visible ProUnlockFragment handles back first. Otherwise a non-empty back stack is popped
     * by the default handler, and an empty one returns to MainActivity instead of just finishing.
     */
    override fun onBackPressed() {
        if (FragmentChecker.isFragmentVisible(this, ProUnlockFragment::class.java)) {
            val fragment = ActivityLauncher.findFragment(this, ProUnlockFragment::class.java) as ProUnlockFragment
            fragment.handleBackPress()
        } else if (ActivityLauncher.getBackStackCount(this) != 0) {
                super.onBackPressed()
            } else {
                return2MainActivity()
            }
    }

    /**
     * For request 2 with every permission granted, the file explorer opens for request 1 only when
     * external storage is mounted; otherwise a message is shown. On denial, permissions are
     * requested again only if AppPrefs.isSetupDone, and the flag is then set to true either way.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 2) {
            if (ActivityReferrerHandler.isAllGranted(grantResults)) {
                val storageState = Environment.getExternalStorageState()
                if (storageState == Environment.MEDIA_MOUNTED) {
                    val intent = Intent(this@SettingActivity, FileExplorerActivity::class.java)
                    startActivityForResult(intent, 1)
                } else {
                    FeedbackUtils.showMessage(1, getString(R.string.a38))
                }
            } else {
                if (AppPrefs.isSetupDone(this)) {
                    ActivityReferrerHandler.requestPermissions(this, ActivityReferrerHandler.PERMISSIONS)
                }
                AppPrefs.setFlagTrue(this)
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResult(aEvent: NotchInfo) {
        super.onResult(aEvent)
        CommonUtils.applyTopInset(mClickableView, aEvent)
    }

    override fun onResume() {
        super.onResume()
        if (showToast) {
            showToast = false
            FeedbackUtils.showTip(getString(R.string.a7d))
        }
    }

    /**
     * For the watched key, a user who is now pro gets the flag reset, TextFragment opened and the
     * header removed. Clearing mHeaderView makes later notifications skip the header removal. The
     * list is rebuilt on every change of that key, whether or not the user is pro.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        super.onSharedPreferenceChanged(sharedPreferences, key)
        if (TextUtils.equals(key, StringDecoder.decode("", ""))) {
            if (mAdapter != null && NetworkUtils.isProUser(this)) {
                ViewUtils2.record(StringDecoder.decode("", ""))
                AppPrefs.resetFlag(this)
                ActivityLauncher.addFragment(this, TextFragment::class.java, null, R.id.pa, true)
                val header = mHeaderView
                if (header != null) {
                    val adapter = mAdapter
                    // Checks hasHeaderLayout first, so the adapter is asked to remove the header
                    // only while it still holds one.
                    if (adapter != null && adapter.hasHeaderLayout()) {
                        adapter.removeHeaderView(header)
                    }
                    mHeaderView = null
                }
            }
            mAdapter?.setList(ToolMenuItem.createMenuItems(this))
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity forward and drops the activities
     * above it. The transition is overridden after startActivity and finish, with no enter
     * animation and R.anim.t as the exit animation.
     */
    override fun return2MainActivity() {
        val message = StringDecoder.decode("", "")
        Logger4.log(TAG, message)
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra(StringDecoder.decode("", ""), fromMain)
        startActivity(intent)
        finish()
        overridePendingTransition(0, R.anim.t)
    }

    companion object {
        @JvmField val TAG: String = StringDecoder.decode("", "")

        @JvmField val placeholder = PriorityComparator(29)
    }
}
