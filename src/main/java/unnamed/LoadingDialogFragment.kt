/*
 * Shows a full-screen loading dialog with a progress bar, a percentage label, a vertical marquee
 * of messages, an optional Lottie animation and, optionally, an overlay container that stands in
 * for the activity's own one. Callers set fields such as message, animationName or showContainer,
 * call showSafely, then push values through updateProgress. onCreateDialog restores saved state
 * and configures the dialog, onViewCreated binds every view from the stored fields, onStart sizes
 * the window, and onResume/onPause drive the marquee. The close view and the key listener both
 * dismiss the dialog and then notify listener.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.airbnb.lottie.LottieAnimationView

import photoeditor.ai.photo.editor.photoeditorpro.R
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.VerticalMarqueeView

class LoadingDialogFragment : DialogFragment(), View.OnClickListener, DialogInterface.OnKeyListener,
    ResultListener {
    lateinit var closeView: View
    var listener: DismissListener2? = null
    var progressBar: ProgressBar? = null
    var percentText: TextView? = null
    var marqueeView: VerticalMarqueeView? = null
    var container: ViewGroup? = null
    var animationView: LottieAnimationView? = null

    var animationRes: Int? = null
    var animationName: String? = null
    var progress: Int = 0
    var message: String? = null
    val handler = Handler(Looper.getMainLooper())
    var registered = false
    var canceledOnTouchOutside = true
    var showContainer = false

    fun updateProgress(progress: Int) {
        // Values below 8 are raised to 8 with no upper cap, so updateProgress(3) stores 8 and
        // updateProgress(50) stores 50. The value is stored before the isAdded check so
        // onViewCreated can show it later.
        this.progress = progress.coerceAtLeast(8)
        if (!isAdded) {
            return
        }
        progressBar?.progress = this.progress
        percentText?.text =
            getString(R.string.b4, ValueUtils.format(this.progress).replace(Strings.decode("", ""), Strings.decode("", "")))
    }

    fun updateAnimation() {
        // A non-null animationName takes precedence over animationRes. With neither set, the
        // method returns without touching the view, and playback is only started when the view is
        // not already animating.
        val view = this.animationView ?: return
        if (animationName != null) {
            view.setAnimation(animationName)
        } else if (animationRes != null) {
            view.setAnimation(animationRes!!)
        } else {
            return
        }
        if (view.isAnimating) {
            return
        }
        view.playAnimation()
    }

    fun showSafely(fragmentManager: FragmentManager): Boolean {
        try {
            // Drop a previous instance before showing again
            if (isAdded || fragmentManager.findFragmentByTag(TAG) != null) {
                fragmentManager.beginTransaction().apply {
                    // Removes the tagged fragment if one is found, otherwise this instance;
                    // commitAllowingStateLoss avoids an exception when the activity state is
                    // already saved.
                    remove(fragmentManager.findFragmentByTag(TAG) ?: this@LoadingDialogFragment)
                    commitAllowingStateLoss()
                }
            }
            show(fragmentManager, TAG)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            ExceptionFactory.report("", "", StringBuilder(), e.message, TAG)
            return false
        }
    }

    override fun onClick(v: View) {
        // Only the close view reacts; the dialog is dismissed before the listener is told.
        if (v.id == R.id.f7) {
            dismissAllowingStateLoss()
            listener?.onDismissed()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = Dialog(requireActivity())
        // Restores the fields written in onSaveInstanceState, so the keys used in both methods
        // must stay in step.
        savedInstanceState?.let {
            progress = savedInstanceState.getInt(Strings.decode("", ""))
            message = savedInstanceState.getString(Strings.decode("", ""))
            canceledOnTouchOutside = savedInstanceState.getBoolean(Strings.decode("", ""))
            showContainer = savedInstanceState.getBoolean(Strings.decode("", ""))
            animationName = savedInstanceState.getString(KEY_ANIMATION_NAME)
            // A stored 0 means no resource, because onSaveInstanceState writes 0 for a null
            // animationRes.
            animationRes = savedInstanceState.getInt(KEY_ANIMATION_RES).let {
                if (it != 0) it else null
            }
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        dialog.setOnKeyListener(this)
        // Posts work to the main thread 5000 ms after each dialog creation, including a recreation
        // after restore.
        handler.postDelayed(ActionRunnable2(this, 28), 5000L)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.h3, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Makes the activity's own d0 container visible again unless the app is ad-free, undoing
        // the hiding that onViewCreated may do.
        if (!NetworkUtils.isAdFree(requireContext())) {
            ViewUtils.setVisible(requireActivity().findViewById<ViewGroup>(R.id.d0), true)
        }
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        // Acts only on ACTION_DOWN so one key press dismisses once, and only while the dialog is
        // cancelable; returning true consumes the event.
        if (isCancelable && keyCode == 4 && event.action == KeyEvent.ACTION_DOWN) {
            dismissAllowingStateLoss()
            listener?.onDismissed()
            return true
        }
        return false
    }

    override fun onPause() {
        super.onPause()
        // The marquee's handler gets message 1 on pause and message 0 in onResume, so the two
        // calls stay paired.
        marqueeView!!.textHandler.sendEmptyMessage(1)
    }

    override fun onResult(c: NotchInfo) {
        // Moves the close view down by the reported top inset so it stays clear of a notch.
        CommonUtils.applyTopInset(closeView, c)
    }

    override fun onResume() {
        super.onResume()
        marqueeView!!.textHandler.sendEmptyMessage(0)
        dialog?.window?.let {
            ViewUtils2.setImmersiveWindow(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(Strings.decode("", ""), progress)
        outState.putString(Strings.decode("", ""), message)
        outState.putBoolean(Strings.decode("", ""), canceledOnTouchOutside)
        outState.putBoolean(Strings.decode("", ""), showContainer)
        outState.putString(KEY_ANIMATION_NAME, animationName)
        // A null animationRes is written as 0 because a Bundle cannot hold a null Int.
        outState.putInt(KEY_ANIMATION_RES, animationRes ?: 0)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            dialog.window!!.apply {
                setBackgroundDrawableResource(R.color.a1n)
                attributes.apply {
                    gravity = Gravity.CENTER
                    // The window fills the screen, centred, with the area behind it dimmed to 0.8.
                    dimAmount = 0.8f
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    dialog.window!!.attributes = this
                }
                // On API 28 and later the window may extend into short-edge cutouts, and the
                // layout flags let content draw under the system bars.
                if (Build.VERSION.SDK_INT >= 28) {
                    attributes.apply {
                        CompatUtils2.setCutoutShortEdges(this)
                        dialog.window!!.attributes = this
                    }
                    decorView.apply {
                        systemUiVisibility = (
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                )
                    }
                }
            }
            dialog.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Prevents a second registration on every onStart; onViewCreated resets the flag so
            // each new view registers once.
            if (!registered) {
                registered = true
                DialogShowHelper.instance.register(requireActivity(), this)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registered = false
        closeView = view.findViewById<View>(R.id.f7)!!
        ViewUtils.setVisible(closeView, false)
        marqueeView = view.findViewById(R.id.af_)
        // The marquee cycles through two entries, the caller's message first and then a fixed
        // resource string.
        arrayListOf(message, getString(R.string.a6c)).let {
            marqueeView?.setTextList(it)
        }
        marqueeView?.let { marqueeView ->
            val color = requireContext().getColor(R.color.df)
            marqueeView.textSize = 12.0f
            marqueeView.padding = 9
            marqueeView.textColor = color
        }
        marqueeView?.let { marqueeView ->
            marqueeView.setTextStillTime(2000L)
            marqueeView.setAnimTime(300L)
            marqueeView.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(requireContext(), R.font.b))
        }
        progressBar = view.findViewById(R.id.a2h)
        progressBar?.progress = progress
        percentText = view.findViewById(R.id.a3_)
        percentText?.text =
            getString(R.string.b4, ValueUtils.format(progress).replace(Strings.decode("", ""), Strings.decode("", "")))
        // The fragment's container uses the same id, d0, as the activity's container hidden
        // further down.
        container = view?.findViewById(R.id.d0)
        animationView = view.findViewById<LottieAnimationView>(R.id.y2)
        updateAnimation()

        AppEventBus.INSTANCE.get(DataEvent::class.java)
            .observe(viewLifecycleOwner, ObserverWrapper(CallbackDispatcher(this, 14), 0))

        // When the app is ad-free, the container is hidden and the method returns here, skipping
        // the rest. Otherwise the activity's d0 is made invisible and the overlay attaches to this
        // container, which needs the host activity to be a HostActivity.
        if (showContainer) {
            container?.apply {
                if (NetworkUtils.isAdFree(requireContext())) {
                    isVisible = false
                    return
                } else {
                    isVisible = true
                }
                val adContent =
                    requireActivity().findViewById<ViewGroup>(R.id.d0)
                adContent?.setVisibility(View.INVISIBLE)
                OverlayManager.INSTANCE.attach(requireActivity() as HostActivity, this)
            }
        }
    }

    companion object {
        /**
         * showSafely uses TAG to find a previous instance; the two keys hold the animation state
         * across recreation.
         */
        val TAG = Strings.decode("", "")
        val KEY_ANIMATION_NAME = Strings.decode("", "")
        val KEY_ANIMATION_RES = Strings.decode("", "")
    }
}
