package photoeditor.ai.photo.editor.photoeditorpro.activity

import android.os.Bundle

import androidx.fragment.app.Fragment

import unnamed.StringDecoder
import unnamed.AppPrefs
import unnamed.ImageSaveCallback
import unnamed.SavePresenter
import unnamed.PromptDialogFragment
import unnamed.AdUtils
import unnamed.ProUnlockFragment
import unnamed.ActivityLauncher
import unnamed.Logger4
import unnamed.ViewUtils2
import unnamed.PreviewImageFragment
import unnamed.FragmentChecker
import unnamed.AppState
import unnamed.HostRef
import unnamed.BaseDialogFragment

abstract class BaseAppActivity : ContentActivity(), ImageSaveCallback {

    override fun createPresenter(): HostRef {
        return SavePresenter().also {
            it.mInstanceStateSaved = false
        }
    }

    fun showDialog(showStore: Boolean) {
        Logger4.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        if (showStore) {
            AdUtils.launch(this, StringDecoder.decode("", ""), AppPrefs.getStoredCount(this).toString())
        } else {
            val fragment: BaseDialogFragment = Fragment.instantiate(this, PromptDialogFragment::class.java.name, null) as BaseDialogFragment
            fragment.showSafely(supportFragmentManager)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (FragmentChecker.isFragmentVisible(this, PreviewImageFragment::class.java)) {
            val fragment = ActivityLauncher.findFragment(this, PreviewImageFragment::class.java) as PreviewImageFragment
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
        if (mIsLoadXmlError) {
            return
        }
        ViewUtils2.record(StringDecoder.decode("", ""))
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val presenter = mPresenter!! as SavePresenter
        presenter.mInstanceStateSaved = savedInstanceState.getBoolean(StringDecoder.decode("", ""), false)
        val msg = StringDecoder.decode("", "") + presenter.mInstanceStateSaved
        Logger4.log(SavePresenter.TAG, msg)
    }

    override fun onResume() {
        super.onResume()
        AppState.current = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val presenter = mPresenter!! as SavePresenter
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
