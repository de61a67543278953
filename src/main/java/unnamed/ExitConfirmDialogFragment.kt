/*
 * Shows a confirmation dialog that either leaves the host screen or only closes itself, depending
 * on a boolean read from its arguments. onAttach stores the host activity, and onCreateView wires
 * two buttons to onClick. onViewCreated runs two signature checks, logs an analytics event when
 * quitEnhanceFlag holds, applies the arguments, and fills or hides the banner container. On
 * confirm, the exit path depends on the host type: ImageFreeActivity and EditImageActivity have
 * their own exits, and any other host goes through ExitHelper. onDestroyView puts a banner back
 * into the host's container unless a plain exit was confirmed, which sets skipAnimation.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.util.Arrays
import photoeditor.ai.photo.editor.photoeditorpro.R
import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageFreeActivity

class ExitConfirmDialogFragment : androidx.fragment.app.DialogFragment() {

    /**
     * Set in onAttach by casting the context, so attaching to a context that is not a HostActivity
     * throws ClassCastException; later code uses host!! and needs onAttach to have run.
     */
    @JvmField
    var host: HostActivity? = null
    @JvmField
    var titleView: TextView? = null
    @JvmField
    var messageView: TextView? = null
    /**
     * True only after the confirm button took the exit path; onDestroyView then does not
     * re-inflate the banner into a host that is leaving.
     */
    @JvmField
    var skipAnimation: Boolean = false

    /**
     * Read from the arguments in onViewCreated; when true, confirm posts a TaskEvent and dismisses
     * instead of exiting the host. It stays false when there are no arguments.
     */
    @JvmField
    var closeAfterDismiss: Boolean = false
    /**
     * Evaluated once, on first read, through TaskSupplier with mode 2; it is read on confirm, on
     * cancel and at view creation to decide whether to log AnalyticsEvent2.QuitEnhance.
     */
    @JvmField
    val quitEnhanceFlag: Lazy<Boolean> = ViewUtils2.createLazy(TaskSupplier(this, 2)) as Lazy<Boolean>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        host = context as HostActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies style constant 1 with R.style.hs in onCreate, which runs before the dialog is
        // built.
        setStyle(1, R.style.hs)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.c4, container, false)
        titleView = view.findViewById(R.id.fe)
        messageView = view.findViewById(R.id.af_)

        // The view bound to titleView is also the confirm button, since both use R.id.fe.
        view.findViewById<View>(R.id.fe)?.setOnClickListener { onClick(it) }
        view.findViewById<View>(R.id.f7)?.setOnClickListener { onClick(it) }

        return view
    }

    /**
     * Confirm (R.id.fe) and cancel (R.id.f7) are told apart by view id; any other id does nothing.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.fe -> {
                if (closeAfterDismiss) {
                    if (quitEnhanceFlag.value) {
                        ViewUtils2.logEvent(
                            AnalyticsEvent2.QuitEnhance,
                            Strings.decode(
                                "",
                                ""
                            )
                        )
                    }
                    // Posted before dismiss, so subscribers get the event even if dismiss throws;
                    // that exception is only printed.
                    EventHub.channel(TaskEvent::class.java).post(TaskEvent())
                    try {
                        dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // Set before dismiss so the flag is already in place when onDestroyView runs.
                    skipAnimation = true
                    try {
                        dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    AiPhotoEditorApplication.instance
                    // ExitHelper is built from TransitionUtils.getAppContext(), not from the host;
                    // the host is passed only to the exit call.
                    val controller = ExitHelper(TransitionUtils.getAppContext())
                    // The host is read once into current so the smart casts hold. The two specific
                    // activities return right after their own exit, and any other value, null
                    // included, falls to controller.exit.
                    when (val current = host) {
                        is ImageFreeActivity -> {
                            controller.exitImageFree(current)
                            return
                        }

                        is EditImageActivity -> {
                            current.exitEdit()
                            return
                        }

                        else -> {
                            controller.exit(current)
                        }
                    }
                }
            }

            // Cancel: logs when the flag holds and closes the dialog without touching the host.
            R.id.f7 -> {
                if (quitEnhanceFlag.value) {
                    ViewUtils2.logEvent(
                        AnalyticsEvent2.QuitEnhance,
                        Strings.decode(
                            "",
                            ""
                        )
                    )
                }
                try {
                    dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ctx = requireContext()
        // Verifies the app's signing data; a mismatch or an error ends in fail().
        try {
            // Takes the 31 characters from index 1946 until 1977 of the signature string; a
            // shorter string throws, and the catch turns that into halt().
            val signature = IntegrityChecker.getAppSignature(ctx).substring(1946, 1977)
            val bytes = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            // The clock's parity picks the mode on each call: an even millisecond compares a
            // prefix, an odd one compares the whole arrays with Arrays.equals.
            if (System.currentTimeMillis() % 2 == 0L) {
                // Compares only a prefix of random length.
                val limit = IntegrityChecker.launchTime.nextInt(0, bytes.size / 2)
                var matches = true
                // limit comes from nextInt with bytes.size / 2 as the exclusive bound; for 31
                // single-byte characters nextInt(0, 15) gives 0..14, and this inclusive range then
                // checks indices 0 through limit.
                for (index in 0..limit) {
                    if (bytes[index] != expected[index]) {
                        matches = false
                        break
                    }
                }
                if (!matches) {
                    IntegrityChecker.halt()
                }
            } else if (!Arrays.equals(expected, bytes)) {
                IntegrityChecker.halt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityChecker.halt()
        }
        // Same steps as the first check, on the slice from 2320 until 2351.
        try {
            val signature = IntegrityChecker.getAppSignature(ctx).substring(2320, 2351)
            val bytes = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                // Compares only a prefix of random length.
                val limit = IntegrityChecker.launchTime.nextInt(0, bytes.size / 2)
                var matches = true
                for (index in 0..limit) {
                    if (bytes[index] != expected[index]) {
                        matches = false
                        break
                    }
                }
                if (!matches) {
                    IntegrityChecker.halt()
                }
            } else if (!Arrays.equals(expected, bytes)) {
                IntegrityChecker.halt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityChecker.halt()
        }
        // Logged on each view creation when the flag holds, in addition to the log on either
        // button.
        if (quitEnhanceFlag.value) {
            ViewUtils2.logEvent(
                AnalyticsEvent2.QuitEnhance,
                Strings.decode(
                    "",
                    ""
                )
            )
        }
        // Without arguments, closeAfterDismiss stays false and both texts keep their layout
        // values; each string is applied only when present.
        arguments?.let { args ->
            closeAfterDismiss = args.getBoolean(Strings.decode("", ""))
            args.getString(Strings.decode("", ""))?.let { titleView?.text = it }
            args.getString(Strings.decode("", ""))?.let { messageView?.text = it }
        }
        // For ad-free users the container is hidden; otherwise a banner is inflated into it using
        // host!!, which relies on onAttach.
        val adContainer = view.findViewById<ViewGroup>(R.id.d0)
        if (NetworkUtils.isAdFree(requireContext())) {
            adContainer?.visibility = View.GONE
        } else {
            BannerLayoutHelper.INSTANCE.inflateInto(host!!, adContainer, false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Flag 512 is added before the immersive setup; nothing happens when the dialog or its
        // window is null.
        dialog?.window?.let { window ->
            window.addFlags(512)
            FeedbackUtils.setImmersiveWindow(window)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Re-inflates the banner into the host's own R.id.d0 container once this dialog's view is
        // gone, unless the user is ad-free or the exit path set skipAnimation.
        if (!NetworkUtils.isAdFree(requireContext()) && !skipAnimation) {
            host!!.findViewById<ViewGroup?>(R.id.d0)?.let { container ->
                BannerLayoutHelper.INSTANCE.inflateInto(host!!, container, false)
            }
        }
    }

    companion object {
        /**
         * Exposed to Java callers as a static field.
         */
        @JvmField
        val TAG: String = Strings.decode(
            "",
            ""
        )
    }
}
