/*
 * Builds and drives a full-screen star rating dialog. createDialog inflates one of two layouts,
 * binds its views to fields shared with BaseRateDialog, puts them in the unrated state and wires
 * one click listener to all five stars. applyRatingState later reads ratingStep to choose the star
 * image, stored rating and texts, so it needs createDialog to have bound those views first.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.StarCheckView
import photoeditor.ai.photo.editor.photoeditorpro.R
import photoeditor.ai.photo.editor.photoeditorpro.activity.BaseActivity

class RatingDialog : BaseRateDialog() {
    lateinit var titleView: TextView
    lateinit var bottomView: View
    public override fun createDialog(
        activity: BaseActivity,
        config: RateConfig,
        listener: RatingCallback,
        dataHolder: DataHolder
    ): Dialog {
        KotlinSupport.resolveString("", "")
        val dialog = FullscreenDialog(activity, 0)
        // The first layout serves left-to-right setups and right-to-left setups that mirror it;
        // the second is used only when right-to-left is set and mirroring is off.
        val rootView = if (!config.isRtl || config.mirrorDefaultLayout) {
            LayoutInflater.from(activity)
                .inflate(R.layout.hm, null as ViewGroup?) as View
        } else {
            LayoutInflater.from(activity)
                .inflate(R.layout.hn, null as ViewGroup?) as View
        }
        // The default layout is mirrored for right-to-left configurations
        val flipable = config.isRtl && config.mirrorDefaultLayout
        // Mirroring is done by giving two views a horizontal scale of -1 rather than by inflating
        // a separate layout.
        if (flipable) {
            val faceView = rootView.findViewById<ImageView>(R.id.a3z)
            faceView.setScaleX(-1f)
            val mouthView = rootView.findViewById<View>(R.id.wq)
            mouthView.setScaleX(-1f)
        }
        val outer =
            rootView.findViewById<RelativeLayout>(R.id.ya)
        // A click on the root view goes to a DialogClickListener; making the outer container
        // clickable lets it consume touches inside the content so they do not reach that root
        // listener.
        if (config.cancelOnTouchOutside) {
            dialog.setCanceledOnTouchOutside(true)
            val clickHandler = DialogClickListener(dialog, 7)
            rootView.setOnClickListener(clickHandler)
            outer.setClickable(true)
        }
        // titleView and bottomView are lateinit, so applyRatingState throws if it runs before
        // these assignments; the remaining view fields belong to BaseRateDialog.
        starImage = rootView.findViewById<View>(R.id.a3y) as ImageView
        ratingPrompt = rootView.findViewById<View>(R.id.a48) as TextView
        titleView = rootView.findViewById<View>(R.id.a4_) as TextView
        buttonLayout = rootView.findViewById<View>(R.id.wp) as LinearLayout
        actionButton = rootView.findViewById<View>(R.id.wo) as TextView
        thanksText = rootView.findViewById<View>(R.id.a42) as TextView
        thanksTitle = rootView.findViewById<View>(R.id.a41) as TextView
        bottomView = rootView.findViewById<View>(R.id.agd)
        starImage.setImageResource(R.drawable.lib_rate_emoji_star_0)
        ratingPrompt.setVisibility(View.VISIBLE)
        titleView.setVisibility(View.VISIBLE)
        thanksText.setVisibility(View.INVISIBLE)
        thanksTitle.setVisibility(View.INVISIBLE)
        titleView.setText(
            activity.getString(
                R.string.fq,
                activity.getString(
                    R.string.bd
                )
            )
        )
        thanksTitle.setText(activity.getString(R.string.pu))
        // The action button stays disabled, and both it and its layout stay at half opacity, until
        // a star is picked; applyRatingState restores full opacity for any non-zero step.
        actionButton.setEnabled(false)
        actionButton.setAllCaps(false)
        actionButton.setAlpha(0.5f)
        buttonLayout.setAlpha(0.5f)
        actionButton.setText(activity.getString(R.string.pt))
        star1 = rootView.findViewById<View>(R.id.a43) as StarCheckView
        star2 = rootView.findViewById<View>(R.id.a44) as StarCheckView
        star3 = rootView.findViewById<View>(R.id.a45) as StarCheckView
        star4 = rootView.findViewById<View>(R.id.a46) as StarCheckView
        star5 = rootView.findViewById<View>(R.id.a47) as StarCheckView
        // One StarClickListener instance, built with this dialog, the config and the data holder,
        // serves all five stars.
        val starClickListener = StarClickListener(
            this, config, dataHolder
        )
        star1.setOnClickListener(starClickListener)
        star2.setOnClickListener(starClickListener)
        star3.setOnClickListener(starClickListener)
        star4.setOnClickListener(starClickListener)
        star5.setOnClickListener(starClickListener)
        val behavior = dialog.getDelegate()
        // The window feature is requested on both the AppCompat delegate and the window before
        // setContentView, because the platform rejects feature requests once content has been
        // added.
        behavior.requestWindowFeature(1)
        dialog.getWindow()!!.requestFeature(1)
        dialog.setContentView(rootView)
        dialog.show()
        // A ColorDrawable of 0 makes the window background fully transparent, the dim behind it is
        // set to 0.8, and a layout of -1 by -1 matches the parent in both directions.
        dialog.getWindow()!!
            .setBackgroundDrawable(ColorDrawable(0))
        val window = dialog.getWindow()
        window?.setDimAmount(0.8f)
        val window2 = dialog.getWindow()
        window2!!.setLayout(-1, -1)
        // After 1200 ms, a DispatchRunnable built from the listener runs through the root view's
        // message queue.
        val delayMillis = 1200
        rootView.postDelayed(
            DispatchRunnable(listener, 7),
            delayMillis.toLong()
        )
        star5.setInitStarDrawable(R.drawable.yo)
        return dialog as Dialog
    }

    override fun applyRatingState(
        context: Context,
        rateConfig: RateConfig,
        d: DataHolder
    ) {
        // ratingStep maps to a star image and a stored rating one lower, so step 3 shows star 3
        // and stores 2. Steps 4 and 5 switch the thanks text, and step 5 also changes the button
        // label. A step outside 0 to 5 keeps the star 0 image and stores nothing, yet still takes
        // the thanks branch below.
        val step = ratingStep
        var textToShow = R.string.q0
        var actionToShow = R.string.pt
        var starToShow = R.drawable.lib_rate_emoji_star_0
        when (step) {
            0 -> {}
            1 -> {
                starToShow = R.drawable.lib_rate_emoji_star_1
                ratingStore.setRating(0)
            }

            2 -> {
                starToShow = R.drawable.lib_rate_emoji_star_2
                ratingStore.setRating(1)
            }

            3 -> {
                starToShow = R.drawable.lib_rate_emoji_star_3
                ratingStore.setRating(2)
            }

            4 -> {
                textToShow = R.string.py
                starToShow = R.drawable.lib_rate_emoji_star_4
                ratingStore.setRating(3)
            }

            5 -> {
                textToShow = R.string.py
                actionToShow = R.string.ps
                starToShow = R.drawable.lib_rate_emoji_star_5
                ratingStore.setRating(4)
            }

            else -> {
                textToShow = R.string.py
            }
        }
        // Step 0 returns to the unrated look; any other step hides the prompt and title, fades in
        // the thanks texts and enables the button.
        if (step == 0) {
            updateStarImage(starToShow)
            ratingPrompt.setVisibility(View.VISIBLE)
            titleView.setVisibility(View.VISIBLE)
            thanksText.setVisibility(View.INVISIBLE)
            thanksTitle.setVisibility(View.INVISIBLE)
            actionButton.setEnabled(false)
            actionButton.setAlpha(0.5f)
            buttonLayout.setAlpha(0.5f)
        } else {
            updateStarImage(starToShow)
            ratingPrompt.setVisibility(View.INVISIBLE)
            titleView.setVisibility(View.INVISIBLE)
            thanksText.setVisibility(View.VISIBLE)
            thanksTitle.setVisibility(View.VISIBLE)
            thanksText.setText(textToShow)
            thanksTitle.setText(R.string.pu)
            AnimatorFactory.animateIn(
                thanksText
            )
            AnimatorFactory.animateIn(
                thanksTitle
            )
            actionButton.setText(actionToShow)
            actionButton.setEnabled(true)
            actionButton.setAlpha(1.0f)
            buttonLayout.setAlpha(1.0f)
        }
        // The bottom view is hidden only for the five-star step.
        bottomView.visibility = if (ratingStep == 5) View.GONE else View.VISIBLE
    }
}
