/*
 * Base activity that swaps in a SavePresenter and keeps that presenter's mInstanceStateSaved flag
 * across state save and restore in the activity Bundle. It also routes back presses to a visible
 * ResultFragment2 or ProUnlockFragment before any default handling. onCreate, onSaveInstanceState
 * and onRestoreInstanceState log or record through StringDecoder-built keys and messages.
 */
package photoeditor.ai.photo.editor.photoeditorpro.activity

import android.os.Bundle

import androidx.fragment.app.Fragment

import unnamed.StringDecoder
import unnamed.AppPrefs
import unnamed.ImageSaveCallback
import unnamed.SavePresenter
import unnamed.PromoDialogFragment
import unnamed.AdUtils
import unnamed.ProUnlockFragment
import unnamed.ActivityLauncher
import unnamed.Logger4
import unnamed.ViewUtils2
import unnamed.ResultFragment2
import unnamed.FragmentChecker
import unnamed.AppState
import unnamed.BaseActivity2
import unnamed.BaseDialogFragment

abstract class BaseAppActivity : ContentActivity(), ImageSaveCallback {

    /**
     * The presenter starts with mInstanceStateSaved cleared; onSaveInstanceState and
     * onRestoreInstanceState both cast presenter to SavePresenter and rely on this override having
     * produced it.
     */
    override fun createPresenter(): BaseActivity2 {
        return SavePresenter().also {
            it.mInstanceStateSaved = false
        }
    }

    /**
     * With showStore true it opens a URL, passing the stored count from AppPrefs as text;
     * otherwise it instantiates PromoDialogFragment by class name and shows it through showSafely
     * on the support fragment manager.
     */
    fun showDialog(showStore: Boolean) {
        Logger4.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        if (showStore) {
            AdUtils.openUrl(this, StringDecoder.decode("", ""), AppPrefs.getStoredCount(this).toString())
        } else {
            val fragment: BaseDialogFragment = Fragment.instantiate(this, PromoDialogFragment::class.java.name, null) as BaseDialogFragment
            fragment.showSafely(supportFragmentManager)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The checks run in order, so a visible result fragment wins over the unlock fragment;
        // only when neither is visible and the back stack is empty does the activity leave the
        // save page instead of taking the default back action.
        if (FragmentChecker.isFragmentVisible(this, ResultFragment2::class.java)) {
            val fragment = ActivityLauncher.findFragment(this, ResultFragment2::class.java) as ResultFragment2
            fragment.startRevealAnimation()
        } else if (FragmentChecker.isFragmentVisible(this, ProUnlockFragment::class.java)) {
            val fragment = ActivityLauncher.findFragment(this, ProUnlockFragment::class.java) as ProUnlockFragment
            fragment.handleBackPress()
        } else if (ActivityLauncher.getBackStackCount(this) == 0) {
            (this as ImageSaveActivity).exitSavePage()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the inherited mIsLoadXmlError flag is set, onCreate returns before the record call.
        if (mIsLoadXmlError) {
            return
        }
        ViewUtils2.record(StringDecoder.decode("", ""))
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val presenter = presenter!! as SavePresenter
        // A missing key restores false, the same value createPresenter starts with.
        presenter.mInstanceStateSaved = savedInstanceState.getBoolean(StringDecoder.decode("", ""), false)
        val msg = StringDecoder.decode("", "") + presenter.mInstanceStateSaved
        Logger4.log(SavePresenter.TAG, msg)
    }

    override fun onResume() {
        super.onResume()
        // Clears the shared AppState.current on every resume, including the first one.
        AppState.current = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val presenter = presenter!! as SavePresenter
        outState.putBoolean(StringDecoder.decode("", ""), presenter.mInstanceStateSaved)
        val msg = StringDecoder.decode("", "") + presenter.mInstanceStateSaved
        Logger4.log(SavePresenter.TAG, msg)
    }

    companion object {
        init {
            StringDecoder.decode("", "")
        }
    }
}
