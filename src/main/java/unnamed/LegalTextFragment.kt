/*
 * Shows a screen that loops a bundled raw video and prepares styled legal text with tappable
 * links. The player field is the shared state: onStart builds, prepares and starts a new player,
 * while onStop and onDestroyView each release it and set it to null, so whichever runs first does
 * the cleanup. onViewCreated wires click and back-press handlers, turns annotation spans in a
 * string resource into font and link spans, and then sets panel visibility, title size and colors.
 */
package unnamed

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import photoeditor.ai.photo.editor.photoeditorpro.R

class LegalTextFragment : BaseFragment() {

    /**
     * The same name is used as the log tag when loading the font fails in onViewCreated.
     */
    override fun getTrackingName(): String =
        Strings.decode("", "")
    /**
     * Non-null only between onStart and onStop; the safe calls let a second release find null and
     * do nothing.
     */
    var player: VideoPlayer? = null // Initialize as null initially
    override fun getLayoutId(): Int {
        return R.layout.bs
    }

    /**
     * Created lazily on first access; onStart and onViewCreated both read views through it, so it
     * is only used while the fragment's view exists.
     */
    val binding: SurfaceOverlayBinding by LazyBinding(ViewBindingFactory(18), null)
    override fun onDestroyView() {
        super.onDestroyView()
        player?.release()
        player = null
    }

    override fun onStart() {
        super.onStart()
        // A new player is built on every start, because onStop released and dropped the previous
        // one.
        val newPlayer = VideoPlayerBuilder(requireContext()).build()
        val defaults = PlaybackDefaults.instance
        newPlayer.beginSetup()
        newPlayer.setVideoView(binding.videoView)
        val rawId = R.raw.i
        val context = requireContext()
        // The raw resource id becomes a URI so the player can load it as an ordinary media source
        // before prepare is called.
        val uri = ResourceUris.rawUri(context, rawId)
        val source = MediaTimeline.fromUri(uri)
        newPlayer.setSource(source)
        newPlayer.prepare()
        newPlayer.setRepeatMode(1)
        newPlayer.verifyThread()
        newPlayer.updatePlayState(1, true)
        newPlayer.play()
        // Stored so that onStop and onDestroyView can reach and release this player.
        player = newPlayer
        newPlayer.play()
    }

    override fun onStop() {
        super.onStop()
        // Playback is switched off with updatePlayState(1, false) before release, then the field
        // is cleared so onDestroyView skips it.
        player?.verifyThread()
        player?.updatePlayState(1, false)
        player?.release()
        player = null // Reset to null after stopping
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rootLayout.setOnClickListener(
            SimpleClickListener(
                3
            )
        )
        // String bd is passed as the format argument of aa0.
        binding.titleText.text = getString(
            R.string.aa0,
            getString(R.string.bd)
        )
        // Handle back button press using OnBackPressedCallback
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            BackPressCallback(true)
        )

        // Retrieve text and resolve annotations
        val text = getText(R.string.vz)
        // R.string.vz is expected to contain annotation markup, since getText then returns a
        // Spanned that this cast needs.
        val spannedText = text as Spanned

        // Create a Spannable to hold modified text
        val spannable = SpannableString(spannedText)

        // Handle Annotation spans
        val annotations = spannedText.getSpans(0, spannedText.length, Annotation::class.java)
        // The copy has the same characters as spannedText, so span offsets read from spannedText
        // are valid positions in spannable.
        for (annotation in annotations) {
            val key = annotation.key
            val value = annotation.value

            // Check the annotation key to determine action
            when (key) {
                // Only annotations whose key matches get a font span and possibly a link; all
                // other keys are ignored.
                Strings.decode("", "") -> {
                    try {
                        val resourceId = R.font.c
                        val typeface = androidx.core.content.res.ResourcesCompat.getFont(
                            requireContext(),
                            resourceId
                        )
                        // getFont can return null, and in that case no font span is added, but the
                        // link step below still runs.
                        if (typeface != null) {
                            // TypefaceSpan only accepts a Typeface from API 28, so older devices
                            // use the compat span.
                            val typefaceSpan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                // On Android 9+, use the Typeface-based span
                                android.text.style.TypefaceSpan(typeface)
                            } else {
                                // For older versions, use a compat version of Typeface span
                                TypefaceSpanCompat(typeface)
                            }

                            // Apply the typeface span to the text
                            spannable.setSpan(
                                typefaceSpan,
                                spannedText.getSpanStart(annotation),
                                spannedText.getSpanEnd(annotation),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    } catch (e: Exception) {
                        // Log the exception
                        Logger2.error(
                            trackingName,
                            Strings.decode("", ""),
                            e
                        )
                    }
                    // The value chooses which LinkSpan variant, 0 or 1, covers the annotated text;
                    // any other value adds no link.
                    when (value) {
                        Strings.decode("", "") -> {
                            spannable.setSpan(
                                LinkSpan(
                                    this, spannedText.subSequence(spannedText.getSpanStart(annotation), spannedText.getSpanEnd(annotation)).toString(), binding.legalText.currentTextColor,
                                    0
                                ), spannedText.getSpanStart(annotation),
                                spannedText.getSpanEnd(annotation), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                        Strings.decode("", "") -> {
                            spannable.setSpan(
                                LinkSpan(
                                    this, spannedText.subSequence(spannedText.getSpanStart(annotation), spannedText.getSpanEnd(annotation)).toString(), binding.legalText.currentTextColor,
                                    1
                                ), spannedText.getSpanStart(annotation),
                                spannedText.getSpanEnd(annotation), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                        else -> {

                        }
                    }
                }

                else -> {

                }
            }
        }

        // Set the text and enable LinkMovementMethod for the TextView to handle clicks
        binding.legalText.movementMethod = LinkMovementMethod.getInstance()
        // Clickable spans only get touch events through a movement method such as
        // LinkMovementMethod, which is set first.
        binding.legalText.text = spannable
        // Only the content panel and video view are left visible; the secondary panel, footer
        // panel and legal text are hidden.
        binding.secondaryPanel.visibility = View.GONE
        binding.contentPanel.visibility = View.VISIBLE
        binding.videoView.visibility = View.VISIBLE
        binding.footerPanel.visibility = View.GONE
        binding.legalText.visibility = View.GONE
        binding.footerPanel.visibility = View.GONE
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches getDimension returning pixels.
        binding.titleText.setTextSize(
            0,
            resources.getDimension(R.dimen.aae)
        )
        // parseColor throws IllegalArgumentException if the decoded text is not a color it can
        // parse.
        binding.titleText.setTextColor(
            Color
                .parseColor(
                    Strings.decode("", "")
                )
        )
        binding.rootLayout.setBackgroundColor(
            Color
                .parseColor(
                    Strings.decode("", "")
                )
        )


        // Set click listener
        binding.actionButton.setOnClickListener(
            ClickHandler2(
                this,
                4
            )
        )
    }

}
