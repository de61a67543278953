/*
 * Turns touches on editor widgets into press-and-hold behaviour. onTouch switches on the type
 * fixed at construction and casts target to the class that branch expects. On ACTION_DOWN it
 * switches a compare, hidden or disabled state on that target's views, and on ACTION_UP or
 * ACTION_CANCEL it switches the state back. The pressed state lives only in those views and
 * fragments, so each branch relies on the down event reaching it before the matching up. A type
 * paired with a target of another class fails at the cast, and every type without its own branch
 * reaches the else branch.
 */
package unnamed

import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import photoeditor.ai.photo.editor.photoeditorpro.R
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageFreeActivity
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar

/**
 * Touch listener shared by several editor screens; [type] selects the behaviour
 * applied to [target]. Most kinds hold the page's compare view on the original while pressed;
 * 20 reports a touch on a disabled IndicatorSeekBar; 22 (the else branch) is TabsFragment's
 * locked tab (the text has a style image), which shows its message when the touch ends.
 */
class DropdownTouchListener(
    val target: Any,
    val type: Int,
) : View.OnTouchListener {
    /**
     * Returning true from ACTION_DOWN keeps the rest of the gesture, including the ACTION_UP that
     * undoes the pressed state, coming to this listener. Returning false lets the view's own touch
     * handling run. Most branches read event with !!, so a null event throws there.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // Only kind 1 reads this nullable copy; a null action matches none of its cases, so that
        // branch returns false.
        val action = event?.action
        when (type) {
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 0: material DropdownMenuEndIconDelegate's touch listener)
            /*
            0 -> {
                val delegate = target as DropdownEndIconDelegate
                if (event!!.action == MotionEvent.ACTION_UP) {
                    val elapsed: Long = System.currentTimeMillis() - delegate.lastEventTime
                    if (elapsed >= 0L && elapsed <= 300L) {
                        delegate.toggleDropDown()
                        delegate.isDropDownOpen = true
                        delegate.lastEventTime = System.currentTimeMillis()
                    } else {
                        // A tap outside the 300 ms window resets the open state before toggling
                        delegate.isDropDownOpen = false
                        delegate.toggleDropDown()
                        delegate.isDropDownOpen = true
                        delegate.lastEventTime = System.currentTimeMillis()
                    }
                }
                return false
            }
            */

            1 -> {
                val tag = FilterEditFragment2.TAG
                val filterFragment = target as FilterEditFragment2
                // While a SelectiveAdjustFragment is showing over the filter page, the compare is
                // driven through that fragment's views rather than the filter fragment's own
                // compare mode.
                if (FragmentVisibility.isShowing(
                        filterFragment.hostActivity,
                        SelectiveAdjustFragment::class.java
                    )
                ) {
                    val fragment: Fragment? =
                        ActivityLauncher.findFragment(
                            filterFragment.hostActivity,
                            SelectiveAdjustFragment::class.java
                        )
                    // The cast assumes findFragment returns the fragment that isShowing just
                    // reported; a null result would throw here.
                    val adjustFragment = fragment as SelectiveAdjustFragment

                    return when (action) {
                        MotionEvent.ACTION_DOWN -> {
                            adjustFragment.filterView?.setShowCompare(true)
                            // Points are hidden for the length of the press, so only the compare
                            // image shows.
                            adjustFragment.selectivePointView?.setDrawPoint(false)
                            true
                        }

                        MotionEvent.ACTION_UP,
                        MotionEvent.ACTION_CANCEL -> {
                            adjustFragment.filterView?.setShowCompare(false)
                            // On release the points come back only if pointsVisible is set, so
                            // points the user had hidden stay hidden after the compare.
                            adjustFragment.selectivePointView?.setDrawPoint(adjustFragment.pointsVisible)
                            true
                        }

                        else -> {
                            // Other actions, such as ACTION_MOVE, return false and are passed to
                            // the view's own handling.
                            false
                        }
                    }
                } else {
                    // Without the adjust page, the same press and release toggle the filter
                    // fragment's compare mode directly.
                    if (action == MotionEvent.ACTION_DOWN) {
                        filterFragment.setCompareMode(true)
                        return true
                    } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        filterFragment.setCompareMode(false)
                        return true
                    }
                    return false
                }
            }

            2 -> {
                val tag = AiCartoonFragment::class.java
                val fragment = target as AiCartoonFragment
                // A null faceEditorView still yields true, so the gesture is consumed even when
                // nothing is compared.
                when (event!!.action) {
                    MotionEvent.ACTION_DOWN -> {
                        fragment.faceEditorView?.setShowCompare(true)
                        return true
                    }

                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        fragment.faceEditorView?.setShowCompare(false)
                        return true
                    }
                }
                return false
            }

            3 -> {
                val tag = FaceBeautyFragment.TAG
                val action = event!!.action
                val fragment = target as FaceBeautyFragment
                // With no beautyView, even ACTION_DOWN returns false, so the rest of that gesture
                // goes to the view instead of this listener.
                if (fragment.beautyView != null) {
                    when (action) {
                        // 0 is the value of MotionEvent.ACTION_DOWN, so this case is the press.
                        0 -> {
                            fragment.beautyView!!.setShowCompare(true)
                            return true
                        }

                        MotionEvent.ACTION_UP,
                        MotionEvent.ACTION_CANCEL -> {
                            fragment.beautyView!!.setShowCompare(false)
                            return true
                        }
                    }
                }
                return false
            }

            4 -> {
                val tag = RetouchPageFragment.TAG29
                val action = event!!.action
                val fragment = target as RetouchPageFragment
                if (fragment.editorSurface != null) {
                    if (action == MotionEvent.ACTION_DOWN) {
                        // Undo is turned off for the length of the press and back on at release or
                        // cancel, so it cannot be used while the compare image is shown.
                        fragment.undoButton.isEnabled = false
                        // The compare flag is set only once the surface has a GL renderer; without
                        // one, the press is still consumed and undo still toggles.
                        if (fragment.editorSurface != null && fragment.editorSurface!!.getGLRenderer() != null) {
                            fragment.editorSurface!!.setShowCompare(true)
                        }
                        return true
                    } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        fragment.undoButton.isEnabled = true
                        if (fragment.editorSurface != null && fragment.editorSurface!!.getGLRenderer() != null) {
                            fragment.editorSurface!!.setShowCompare(false)
                        }
                        return true
                    }
                    return false
                }
                // A missing editorSurface consumes nothing, ACTION_DOWN included.
                return false
            }

            5 -> {
                val tag = BlemishFragment.TAG
                val fragment = target as BlemishFragment
                val action = event!!.action
                // Here the compare works by swapping the displayed bitmap rather than a flag: the
                // press shows the photo from EditorUtils.currentPhoto(), and release puts back
                // session.currentBitmap().
                if (action == 0) {
                    if (fragment.acneView != null) {
                        val bitmap: Bitmap? = EditorUtils.currentPhoto()?.getBitmap()
                        // An invalid or null bitmap leaves acneView unchanged, yet the press is
                        // still consumed and rightArrow still disabled.
                        if (BitmapUtils.isValid(bitmap)) {
                            fragment.acneView!!.setImage(bitmap)
                        }
                    }
                    fragment.rightArrow.isEnabled = false
                    return true
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    // Release restores the session bitmap even if the press did not replace it,
                    // and ACTION_CANCEL re-enables the arrow too, so an interrupted press cannot
                    // leave it off.
                    fragment.acneView?.setImage(fragment.session.currentBitmap())
                    fragment.rightArrow.isEnabled = true
                    return true
                }
                return false
            }

            6 -> {
                val tag = BlurEditFragment.TAG
                val action = event!!.action
                val fragment = target as BlurEditFragment
                if (action == MotionEvent.ACTION_DOWN) {
                    // This is the same hold-to-compare pattern as kind 2, through blurSurface; a
                    // null surface still consumes both events.
                    fragment.blurSurface?.setShowCompare(true)
                    return true
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    fragment.blurSurface?.setShowCompare(false)
                    return true
                }
                return false
            }

            7 -> {
                val properties = FaceliftFragment::class.java
                val action = event!!.action
                val fragment = target as FaceliftFragment
                if (action == MotionEvent.ACTION_DOWN) {
                    // The compare runs through surfaceView, and a null surfaceView still returns
                    // true for the press and release.
                    fragment.surfaceView?.setShowCompare(true)
                    return true
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    fragment.surfaceView?.setShowCompare(false)
                    return true
                }
                return false
            }

            8 -> {
                val tag = FilterEditFragment.TAG
                val action = event!!.action
                val fragment = target as FilterEditFragment
                if (action == MotionEvent.ACTION_DOWN) {
                    // The fragment's setCompareMode takes the place of a view flag here: down
                    // passes true, and release or cancel passes false.
                    fragment.setCompareMode(true)
                    return true
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    fragment.setCompareMode(false)
                    return true
                }
                return false
            }

            9 -> {
                val properties = ImpressionFragment::class.java
                val action = event!!.action
                val fragment = target as ImpressionFragment
                if (action == MotionEvent.ACTION_DOWN) {
                    val editorView = fragment.editorView
                    if (editorView != null) {
                        // invalidate() asks for a redraw so the view is drawn again with the new
                        // flag; release clears the flag and redraws the same way.
                        editorView.faceBitmapsHidden = true
                        editorView.invalidate()
                    }
                    return true
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    val editorView = fragment.editorView
                    if (editorView != null) {
                        editorView.faceBitmapsHidden = false
                        editorView.invalidate()
                    }
                    return true
                }
                return false
            }

            10 -> {
                val tag = EffectSelectFragment::class.java
                val action = event!!.action
                val fragment = target as EffectSelectFragment
                if (action == MotionEvent.ACTION_DOWN) {
                    // Hiding the preview texture uncovers what lies beneath it for the length of
                    // the press. INVISIBLE keeps its layout space, so nothing around it shifts.
                    // The none button is disabled for the same span.
                    fragment.previewTexture?.visibility = View.INVISIBLE
                    fragment.noneButton?.isEnabled = false
                    return true
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    fragment.previewTexture?.visibility = View.VISIBLE
                    fragment.noneButton?.isEnabled = true
                    return true
                }
                return false
            }

            11 -> {
                val properties = FaceEditFragment2::class.java
                val action = event!!.action
                val fragment = target as FaceEditFragment2
                if (action == MotionEvent.ACTION_DOWN) {
                    // Compare is toggled on faceEditorView and left untouched when that view is
                    // null, while the events are still consumed.
                    fragment.faceEditorView?.setShowCompare(true)
                    return true
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    fragment.faceEditorView?.setShowCompare(false)
                    return true
                }
                return false
            }

            12 -> {
                val properties = FaceRefineFragment::class.java
                val action = event!!.action
                val fragment = target as FaceRefineFragment
                if (action == MotionEvent.ACTION_DOWN) {
                    val refineView = fragment.refineView
                    if (refineView != null) {
                        // This is the same flag-then-invalidate pattern as kind 9, on refineView's
                        // overlayHidden; a null refineView still consumes the press.
                        refineView.overlayHidden = true
                        refineView.invalidate()
                    }
                    return true
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    val refineView = fragment.refineView
                    if (refineView != null) {
                        refineView.overlayHidden = false
                        refineView.invalidate()
                    }
                    return true
                }
                return false
            }

            13 -> {
                val properties = RemovalEditorFragment::class.java
                val action = event!!.action
                val fragment = target as RemovalEditorFragment
                if (action == MotionEvent.ACTION_DOWN) {
                    val editorView = fragment.editorView
                    if (editorView != null) {
                        // showOriginal is set for the press while redo is disabled. Both are
                        // undone on ACTION_UP and on ACTION_CANCEL, so neither stays stuck if the
                        // gesture is interrupted.
                        editorView.showOriginal = true
                        editorView.invalidate()
                    }
                    fragment.redoButton.isEnabled = false
                    return true
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    val editorView = fragment.editorView
                    if (editorView != null) {
                        editorView.showOriginal = false
                        editorView.invalidate()
                    }
                    fragment.redoButton.isEnabled = true
                    return true
                }
                return false
            }

            14 -> {
                val tag = ReshapeFragment.TAG
                val action = event!!.action
                val fragment = target as ReshapeFragment
                if (action == MotionEvent.ACTION_DOWN) {
                    // Compare on textureView and a disabled undo button go together; the undo
                    // toggle happens even when textureView is null.
                    fragment.textureView?.setShowCompare(true)
                    fragment.undoButton.isEnabled = false
                    return true
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    fragment.textureView?.setShowCompare(false)
                    fragment.undoButton.isEnabled = true
                    return true
                }
                return false
            }

            15 -> {
                val properties = RetakeFragment::class.java
                val action = event!!.action
                val fragment = target as RetakeFragment
                if (action == MotionEvent.ACTION_DOWN) {
                    val retakeView = fragment.retakeView
                    if (retakeView != null) {
                        // hideFaces follows the press, with invalidate() asking for a redraw after
                        // each change.
                        retakeView.hideFaces = true
                        retakeView.invalidate()
                    }
                    return true
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    val retakeView = fragment.retakeView
                    if (retakeView != null) {
                        retakeView.hideFaces = false
                        retakeView.invalidate()
                    }
                    return true
                }
                return false
            }

            16 -> {
                val properties = FaceliftFragment2::class.java
                val action = event!!.action
                val fragment = target as FaceliftFragment2
                if (action == MotionEvent.ACTION_DOWN) {
                    // The compare here goes through beautyEffectFilter rather than a view; a null
                    // filter still consumes both events.
                    fragment.beautyEffectFilter?.setShowCompare(true)
                    return true
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    fragment.beautyEffectFilter?.setShowCompare(false)
                    return true
                }
                return false
            }

            17 -> {
                val tag = AdjustFilterFragment.TAG
                val action = event!!.action
                val fragment = target as AdjustFilterFragment
                if (action == MotionEvent.ACTION_DOWN) {
                    // Here the press shows the panel through setPanelVisible(true) and release
                    // hides it, the opposite direction from the branches that hide something while
                    // held.
                    fragment.setPanelVisible(true)
                    return true
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    fragment.setPanelVisible(false)
                    return true
                }
                return false
            }

            18 -> {
                val tag = WrinkleEditFragment.TAG
                val fragment = target as WrinkleEditFragment
                val action = event!!.action
                if (action == MotionEvent.ACTION_DOWN) {
                    // Compare is set on the fragment itself, and resetButton stays disabled until
                    // release or cancel.
                    fragment.setShowCompare(true)
                    fragment.resetButton.isEnabled = false
                    return true
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    fragment.setShowCompare(false)
                    fragment.resetButton.isEnabled = true
                    return true
                }
                return false
            }

            // kept as it was, not compiled: nothing constructs kind 19 (EditorManager has no onTextItemSelected/onEmptyAreaTouched)
            /*
            19 -> {
                val tag = ImageFreeActivity.TAG
                val activity = target as ImageFreeActivity
                val togglerMode: Int =
                    ActivityLauncher.fragmentCount(activity)
                if (togglerMode != 0) {
                    val item = EditorUtils.currentItem()
                    if (item is TextSticker) {
                        val presenter = activity.presenter!! as ImageFreePresenter
                        val textItem = EditorUtils.currentTextItem()
                        if (!EditorUtils.isSame(presenter.selectedItem, textItem)) {
                            EditorUtils.select(textItem)
                        }
                        if (textItem != null) {
                            EditorManager.getInstance().onTextItemSelected()
                        }
                        val freeActivity = presenter.view as ImageFreeActivity
                        ActivityLauncher.showFragment(freeActivity, TextEditFragment::class.java, null, R.id.free_bottom_container, true)
                        ViewUtils2.logEvent(
                            Strings.decode("", ""),
                            Strings.decode("", "")
                        )
                    } else if (item is StickerLayer2) {
                        val binding = activity.binding
                        if (ViewUtils.isVisible(binding.toolPanel)) {
                            activity.setEditMode(true)
                        }
                    }
                } else {
                    EditorManager.getInstance().onEmptyAreaTouched()
                    val editorTag = EditorUtils.TAG
                    activity.setEditMode(true)
                }
                return false
            }
            */

            20 -> {
                val bar = target as IndicatorSeekBar
                // A disabled bar consumes every event, so it does not respond to dragging. An
                // enabled bar returns false, and its own touch handling runs.
                if (!bar.seekBarEnabled) {
                    if (event?.action == MotionEvent.ACTION_DOWN) {
                        // The listener fires once per gesture, on the press only. It may be null,
                        // in which case the touch is still swallowed.
                        bar.touchDisabledListener?.invoke()
                    }
                    return true
                }
                return false
            }

            // kept as it was, not compiled: nothing constructs kind 21 (TouchHandler exists nowhere)
            /*
            21 -> {
                return TouchHandler.handleTouch(target as TouchHandler, view, event!!)
            }
            */

            else -> {
                val properties = TabsFragment::class.java
                // Only ACTION_UP shows the message, so one tap shows it once. The text is read
                // through the fragment's getString, which needs the fragment to be attached.
                if (event!!.action == MotionEvent.ACTION_UP) {
                    val string =
                        (target as TabsFragment).getString(R.string.a6p)
                    val tag = FeedbackUtils.TAG
                    CommonUtils.showMessage(string)
                }
                // Returning true for every action keeps the tab from reacting to the touch itself.
                return true
            }
        }
    }
}
