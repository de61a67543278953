/*
 * Routes a click to one of many screens, chosen by the integer action given at construction, with
 * target holding the object that action works on. onClick switches on action and casts target to
 * the type that branch expects. It then either forwards to that object's own handler or does the
 * work inline: picking a random effect, opening upgrade or trial pages, building a picture-source
 * menu, applying an aspect ratio or closing a dialog. The class keeps no state between clicks
 * beyond its two constructor values; the branches read and write shared singletons and
 * preferences.
 */
package unnamed

import kotlin.Pair
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import java.util.Random
import kotlinx.coroutines.launch
import photoeditor.ai.photo.editor.photoeditorpro.R
import photoeditor.ai.photo.editor.photoeditorpro.activity.FeedbackActivity
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageFreeActivity
import photoeditor.ai.photo.editor.photoeditorpro.activity.MainActivity
import photoeditor.ai.photo.editor.photoeditorpro.activity.PolicyActivity

/**
 * target is cast to a different type in each branch of onClick, so it must match the action it was
 * paired with; a mismatch throws ClassCastException at click time.
 */
class ClickHandler2(
    val target: Any?,
    val action: Int,
) : View.OnClickListener {

    private suspend fun grantFreeTrial(u: AppCompatActivity, lp: LegalTextFragment) {
    }

    private suspend fun checkProAccess(u: AppCompatActivity, lp: LegalTextFragment) {
    }

    override fun onClick(v: View?) {

        // Nothing follows this when, so branches that end in return and branches that fall off the
        // end behave the same.
        when (action) {
            // Shuffle button for the effect grid: it moves the selection to a random other tile
            // and, when a photo exists and no save is running, applies that tile's resource.
            0 -> {
                val gridFrg = target as EffectGridFragment
                val i = gridFrg.adapter.selectedPosition
                var rand = Random()
                val ca = gridFrg.adapter.itemCount
                // Example: with tile 2 selected and 5 items, a draw of 2 is retried, and a next
                // draw of 4 gives n1 = 4.
                var n1 = rand.nextInt(ca)
                // pick a position other than the current one
                while (i == n1) {
                    n1 = rand.nextInt(ca)
                }
                // Every later step needs the fragment's context; when it is null, the click does
                // nothing.
                if(gridFrg.appContext!=null){
                    gridFrg.adapter.selectedPosition = n1
                    gridFrg.adapter.notifyDataSetChanged()
                    // Scrolls so the chosen tile sits 28 dp from the list's leading edge,
                    // converted to pixels for the current density.
                    gridFrg.layoutManager.scrollToPositionWithOffset(
                        n1,ViewUtils2.dpToPx(gridFrg.appContext, 28.0f)
                    )
                    var pc = EditorUtils.getPhotoCount()
                    // Nothing is applied while a save is running or while the photo count is zero,
                    // and in both cases the editor is not marked modified.
                    if(!PhotoSaveManager.getInstance(gridFrg.appContext)!!.isBusy){
                        if(pc==0){
                            return
                        }
                        var data = gridFrg.adapter.items
                        // Stored value for the current photo count; comparing it with the new
                        // resource id skips the re-apply when the same resource is already in
                        // place.
                        var originalRid = AppPrefs.getResourceValue(gridFrg.appContext, pc)
                        if(data!=null){
                            var rid = (data[n1] as EffectItem).resourceId
                            if (rid != originalRid) {
                                gridFrg.adapter.selectedPosition = n1
                                gridFrg.adapter.notifyDataSetChanged()
                                // Stores the new resource under the photo count, so the next
                                // shuffle compares against it.
                                AppPrefs.saveResourceName(gridFrg.appContext, EditorUtils.getPhotoCount(), rid)
                                // The presenter must be an EmptyDataSource and its view a
                                // BaseEditFragment2, or these casts throw.
                                var h = gridFrg.presenter as EmptyDataSource
                                // The fit points come from the item's resource id, not from its
                                // grid position.
                                val cxt = ModePoints.forPosition(rid)
                                var e = h.context
                                val pb = FitBuilder()
                                // When the presenter has no context, the click ends in an
                                // IllegalArgumentException.
                                if (e != null) {
                                    pb.context = e
                                    pb.session = EditorUtils.currentPage()
                                    // After the builder gets its context, page and points, the
                                    // editor view is told its scale changed, passing 1.
                                    pb.setPoints(cxt)
                                    (h.view as BaseEditFragment2<*, *>).onScaleChanged(1)
                                } else {
                                    throw IllegalArgumentException(Strings.decode("",""))
                                }
                            }
                        }
                        // Runs whether or not the resource changed and even when the item list was
                        // null, as long as the save check passed and a photo exists.
                        EditorManager.getInstance().isModified = true
                    }
                }
                return
            }

            // Forwards to the result fragment's own handler; a null view throws at v!!.
            1 -> {
                (target as ResultFragment).onClick(v!!)
                return
            }

            2 -> {
                val mainAct = target as MainActivity
                when (v!!.id) {
                    // Opens the upgrade page over the whole content area and counts taps on this
                    // entry. Once the re-read count is 3 or more, the activity's dismiss-limit
                    // handler runs. Example: a stored 2 is written back as 3, the re-read gives 3,
                    // and the handler fires.
                    R.id.vd -> {
                        mainAct.trackClick(Strings.decode("",""))
                        ViewUtils2.logEvent(
                            AnalyticsEvent2.Click_HomePage_Flow,
                            Strings.decode("","")
                        )

                        var bundle = Bundle()
                        bundle.putString(Strings.decode("",""),Strings.decode("",""))
                        Navigator2.addFragment(mainAct, ProUnlockFragment::class.java, bundle, android.R.id.content, true)
                        // count clicks on this entry
                        val p = AppPrefs.getPreferences(mainAct)
                        var i = p.getInt(Strings.decode("","") , 0)
                        p.edit().putInt(Strings.decode("",""), i + 1).apply()
                        var c2 = AppPrefs.getPreferences(mainAct).getInt(Strings.decode("",""),0);
                        if(c2>=3)
                            mainAct.onDismissLimitReached()
                    }
                    // Writes 3 under a preference key and then calls the same dismiss-limit
                    // handler at once, without counting.
                    R.id.su -> {
                        mainAct.trackClick(Strings.decode("",""))
                        Logger2.log(MainActivity.TAG,Strings.decode("",""))
                        val p = AppPrefs.getPreferences(mainAct)
                        p.edit().putInt(Strings.decode("",""), 3)
                            .apply()
                        mainAct.onDismissLimitReached()
                    }
                }
                return
            }

            6 -> {
                // the feedback page's attach button: a menu of the two ways to pick a picture
                val host = target as FeedbackActivity
                val vsh = ViewStateHolder(host, 4)
                try {
                    val ac = Dialog(host, R.style.pi);
                    val inf = LayoutInflater.from(host).inflate(R.layout.bk, null);
                    // setContentView must come first, because the inflated view has no parent
                    // until it is attached. The next line makes that parent's background
                    // transparent, so only the layout's own shape shows.
                    ac.setContentView(inf);
                    (inf.parent as View).setBackgroundResource(android.R.color.transparent);
                    // Both picture options receive the same holder and dialog, with indexes 0 and
                    // 1 telling them apart.
                    inf.findViewById<View>(R.id.acu)!!.setOnClickListener(MenuClickListener(vsh, ac, 0));
                    inf.findViewById<View>(R.id.adm)!!.setOnClickListener(MenuClickListener(vsh, ac, 1));
                    // The third view gets a ClickListener2 built on the same dialog, apart from
                    // the two picture options.
                    inf.findViewById<View>(R.id.act)!!
                        .setOnClickListener(ClickListener2(ac, 4))
                    ac.show();
                } catch (e: Exception) {
                    try {
                        e.printStackTrace();
                    } catch (th: Throwable) {
                        th.printStackTrace();
                    }
                }
                return
            }

            5 -> {
                // not compiled: case 5: copy of material PasswordToggleEndIconDelegate (library internal); nothing constructs ClickHandler2(x, 5)
                /*
                val zs = target as PasswordToggle
                val ts = zs.textView
                if (ts != null) {
                    val pos = ts.selectionEnd
                    if (zs.textView != null && zs.textView.transformationMethod is PasswordTransformationMethod) {
                        zs.textView.transformationMethod = null
                    } else {
                        zs.textView.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (pos >= 0) {
                        zs.textView.setSelection(pos)
                    }
                    zs.refresh()
                }
                */
                return
            }

            8 -> {
                // Handled by a static method on the activity, which receives a possibly null
                // activity and the clicked view.
                PolicyActivity.onCloseClick(target as PolicyActivity?, v)
            }

            9 -> {
                val rag = (target as ResultFragment2)
                rag.startRevealAnimation()
                return;
            }

            3 -> {
                // not compiled: case 3: ChildFragment is not in the tree and nothing constructs ClickHandler2(x, 3)
                /*
                (target as ChildFragment).onUnsupportedClick()
                */
                throw NullPointerException()
            }

            10 -> {
                val fs = target as TextFragment
                // When ClickGuard.isAllowed returns false, the tap does nothing.
                if(ClickGuard.isAllowed(Strings.decode("",""))){
                    // Removes this fragment, identified by its runtime class, through the
                    // fragment's listener.
                    Navigator2.removeFragment(fs.listener, fs.javaClass)
                }
            }

            // Tap on an aspect-ratio row. It is ignored while a save runs or when ClickGuard
            // refuses it. Otherwise the row becomes selected, and the listener hears of it only if
            // the ratio key actually changed.
            11 -> {
                val ay = target as AspectRatioAdapter
                if(!PhotoSaveManager.getInstance(ay.context)!!.isBusy && ClickGuard.isAllowed(Strings.decode("",""))){
                    val callbackHolder = ay.selectionCallback
                    if (callbackHolder != null) {
                        // The busy check applies only when the callback's host is an
                        // ImageFreeActivity; any other host, or a null holder, never blocks the
                        // tap.
                        val busy = (callbackHolder.host as? ImageFreeActivity)?.busy == true
                        if (busy) {
                            Logger2.log(Strings.decode("",""),
                                Strings.decode("","")
                            )
                            return
                        }
                    }

                    // The row's view holder is read from the clicked view's tag, so each row view
                    // must carry its holder as its tag.
                    val vh = v!!.getTag() as AspectRatioViewHolder
                    ay.selectedIndex = vh.layoutPosition
                    // The whole list is redrawn, and the highlight moves even when the key below
                    // turns out to be unchanged.
                    ay.notifyDataSetChanged()

                    val selected = ay.items.get(ay.selectedIndex) as AspectRatioItem
                    if (ay.listener != null) {
                        val key = ay.selectedKey
                        val newKey = selected.key
                        // TextUtils.equals treats two nulls as equal, so a null stored key
                        // followed by a null new key sends no callback.
                        if (!TextUtils.equals(key, newKey)) {
                            ay.selectedKey = newKey
                            val callback = ay.listener
                            if (callback != null) {
                                val usePresetSize = ay.useDefaults
                                // The listener receives the new key, the item's width and height,
                                // and the adapter's useDefaults flag.
                                callback.onRatioSelected(
                                    newKey,
                                    selected.width,
                                    selected.height,
                                    usePresetSize
                                )
                            }
                        }
                    }
                }
                else {
                    Logger2.log(Strings.decode("",""),
                        Strings.decode("","")
                    )
                }
                return
            }


            12 -> {
                (target as ItemListFragment).onClick(v!!)
                return
            }

            13 -> {
                // not compiled: case 13: CropFragment is not in the tree and nothing constructs ClickHandler2(x, 13)
                /*
                val fs = target as CropFragment;
                val ts = EditorUtils.currentTextSession()
                if (ts != null
                    && ts.curveProgress != 0
                ) {
                    ts.setCurve(0)
                    fs.getBinding().seekBar.setSeekBarCurrent(0)
                    fs.updatePreview(1)
                }
                */
            }

            4 -> {
                val lp = target as LegalTextFragment;
                // Upgrade tap on the legal-text page. When no free trial is allowed, users who
                // pass NetworkUtils.isPro get the subscription page and others the upgrade page.
                // When a trial is allowed, the trial page opens unless it or the upgrade page is
                // already visible. Each path then starts a coroutine in the fragment's view
                // lifecycle scope, which is cancelled when that view is destroyed.
                lp.logEvent(Strings.decode("",""),null)
                var u: AppCompatActivity = lp.requireActivity() as AppCompatActivity
                if (AppState.canFreeTrial == false) {
                    if (NetworkUtils.isPro(lp.appContext)) {
                        lp.logEvent(Strings.decode("",""),null)
                        var bundle = Bundle()
                        bundle.putString(Strings.decode("","") , Strings.decode("",""))
                        Navigator2.addFragment(u, SubscriptionFragment::class.java, bundle, android.R.id.content, true)
                    } else {
                        lp.logEvent(Strings.decode("",""),null)
                        Navigator2.addFragment(u, ProUnlockFragment::class.java,
                            MathUtils.bundleOf(
                                *arrayOf(
                                    Pair(Strings.decode("",""), Strings.decode("",""))
                                )
                            )
                        , android.R.id.content, true
                        )
                    }
                    lp.viewLifecycleOwner.lifecycleScope.launch {
                        grantFreeTrial(u, lp)
                    }
                } else {
                    var clickSource: String = Strings.decode("","")
                    // Checking both fragments keeps a second trial or upgrade page from stacking
                    // on a visible one; the log call and the coroutine below still run either way.
                    if (!FragmentChecker.isFragmentVisible(u, FreeTrialFragment::class.java)
                        && !FragmentChecker.isFragmentVisible(u, ProUnlockFragment::class.java)
                    ) {
                        var bundle = Bundle()
                        // The source extra is added only when clickSource is non-empty, while the
                        // boolean extra is always set to true.
                        if (!TextUtils.isEmpty(clickSource)) {
                            bundle.putString(Strings.decode("","") , clickSource)
                        }
                        bundle.putBoolean(Strings.decode("","") , true)
                        // Unlike the other pages, the trial page goes into the R.id.pg container
                        // rather than android.R.id.content.
                        Navigator2.addFragment(u,FreeTrialFragment::class.java,bundle,R.id.pg
                            , true
                        )
                    }
                    lp.logEvent(Strings.decode("",""),null)
                    lp.viewLifecycleOwner.lifecycleScope.launch {
                        checkProAccess(u, lp)
                    }
                }
                return
            }

            7 -> {
                val wf = target as FullscreenDialog
                // Dismisses only while the dialog is showing, so a repeat tap on a closed dialog
                // does nothing.
                if (wf.isShowing) wf.dismiss()
            }

            else -> {
                // Any other action casts target to e9 and passes it, with the view, to e9.a.
                com.inmobi.media.e9.a(target as com.inmobi.media.e9, v)
                return
            }
        }

    }
}
