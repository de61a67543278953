/*
 * Routes many unrelated callback interfaces through one object. The constructor stores an untyped
 * target and an integer type, and each callback method casts target to the class that type implies
 * before acting on it. onItemClick and onViewEvent turn list taps in various editing screens into
 * adapter selection updates, analytics events and fragment actions. accept and apply forward
 * values to function-typed targets, and the remaining callbacks each serve a single kind of
 * target. The type must match the target's real class, because a mismatch fails at the cast with a
 * ClassCastException.
 */
package unnamed

import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import photoeditor.ai.photo.editor.photoeditorpro.R
import photoeditor.ai.photo.editor.photoeditorpro.data.filter.reshape.GLReshapeTouchView
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.aiface.FaceEditorView
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar

/**
 * Forwards callback events to [target]; [type] selects how each event is handled.
 */
public class DispatchingCallback(public val target: Any?, public val type: Int) : EventHandler,
		ViewEventListener,
		ResultCallback3,
		OnItemClickListener,
		SubscribeAction,
		RefreshCallback,
		ValueMapper,
		Consumer3,
		ListenerEvent, OnScrollListener {

	public override fun onItemClick(view: RecyclerView, holder: RecyclerView.ViewHolder, position: Int, itemView: View) {
		when (type) {
			// Type 6 and the else branch follow the same shape for two colour-adjust fragments. A
			// non-negative position becomes the adapter's selection, notifyDataSetChanged redraws
			// every row, and the item at that position is handed to the fragment. A negative
			// position changes nothing.
			6 -> {
				if (position >= 0) {
					val fragment = target as ColorAdjustFragment
					val adapter = fragment.adapter
					adapter.selectedPosition = position
					adapter.notifyDataSetChanged()
					fragment.showItem(adapter.getItem(position))
				} else {
					val tag = ColorAdjustFragment.TAG
				}
			}
			9 -> {
				// The early returns cover several cases: a tap off the list, a disabled list, a
				// showing progress dialog, a missing adapter or data store, and a tap on the
				// already selected item. Because of them, a tap during processing cannot start a
				// second load.
				if (position == -1) return
				val fragment = target as FaceEditFragment2
				if (!fragment.binding.recyclerView.isEnabled()) return
				if (fragment.progressDialog != null) return
				val adapter = fragment.adapter
				if (adapter == null || adapter.selectedIndex == position) return
				val item = adapter.items.get(position) as MagicVibesItem?
				if (item == null) return
				Analytics2.logEvent(AnalyticsEvent2.EditClick_MagicVibes, item.eventName)
				val dataStore = fragment.faceDataStore
				if (dataStore == null) return
				// An empty result path means this face result has not been produced yet, so it
				// must be fetched over the network. Otherwise the stored file is loaded as a
				// bitmap and applied below without any download.
				val path = dataStore.getResultPath(position)
				if (TextUtils.isEmpty(path)) {
					if (!ConfigurationUtils.isNetworkAvailable(fragment.hostActivity)) {
						fragment.showRetryDialog()
						return
					}
					fragment.selectedPosition = position
					// A non-premium user with no remaining count is sent to the purchase screen,
					// unless the tap repeats savedSelection. In that case downloadFaceAt runs with
					// false, and everyone else downloads with true. For example, with remaining 0
					// and savedSelection 3, tapping 3 calls downloadFaceAt(3, false), while
					// tapping 4 opens purchase.
					if (!NetworkUtils.isPremium(fragment.requireContext()) && fragment.getRemainingCount(fragment.getTitleText()) <= 0) {
						val savedSelection = fragment.savedSelection
						if (savedSelection == null || savedSelection != position) {
							val request = EditRequest()
							request.from = item.category
							request.title = fragment.getTitleText()
							request.name = item.name
							request.coverUrl = item.coverUrl
							request.previewUrl = item.coverUrl
							// The scan walks a copy of the featured list. The first entry whose
							// key matches case-insensitively supplies itemData and featurePath,
							// and if none matches, both stay unset on the request.
							for (feature in ArrayList(ResourceRepository.getInstance().getFeaturedList())) {
								if (!Strings.decode("", "").equals((feature as ItemData).key, true)) continue
								request.itemData = feature
								request.featurePath = feature.path
								break
							}
							PurchaseLauncher.openPurchase(fragment.requireActivity() as AppCompatActivity, request, fragment.getTitleText())
							return
						}
						fragment.downloadFaceAt(position, false)
						return
					}
					fragment.downloadFaceAt(position, true)
					return
				}
				val editorView = fragment.faceEditorView
				if (editorView != null) {
					editorView.setBitmap(BitmapIo.loadBitmap(path))
				}
				// The watermark is drawn only for non-premium users, judged from the application
				// context.
				val watermarkView = fragment.faceEditorView
				if (watermarkView != null) {
					watermarkView.setEnableDrawWatermark(!NetworkUtils.isPremium(fragment.appContext))
				}
				ViewUtils.setVisible(fragment.cropContainer, true)
				val selectAdapter = fragment.adapter
				if (selectAdapter != null) {
					selectAdapter.selectedIndex = position
					selectAdapter.notifyDataSetChanged()
				}
				// onApplyClicked runs only after the bitmap, crop container and adapter selection
				// are updated, so it sees the new state.
				fragment.onApplyClicked()
			}
			11 -> {
				if (position != -1) {
					val fragment = target as ReshapeFragment
					if (!fragment.isReady) return
					if (fragment.isBusy()) return
					if (fragment.adapter!!.selectedPosition == position) return
					val adapter = fragment.adapter
					if (adapter != null) {
						val list = adapter.items
						if (list != null && !list.isEmpty() && list.size > position) {
							val option = list.get(position) as FormatOptions
						}
					}
					// Position 2 is the only reshape mode that shows the seek bar and overlay,
					// resets the bar to 0 and blocks touch on the reshape view. It also snapshots
					// MeshWarper.sourceGrid into savedMeshData, or stores null when there is no
					// touch view. Every other position hides those controls and re-enables touch.
					if (position == 2) {
						val seekBarContainer = fragment.seekBarContainer
						if (seekBarContainer != null) {
							seekBarContainer.setVisibility(View.VISIBLE)
						}
						val seekBar = fragment.seekBar as IndicatorSeekBar?
						if (seekBar != null) {
							seekBar.setSeekBarCurrent(0)
						}
						val overlayView = fragment.overlayView3
						if (overlayView != null) {
							overlayView.setVisibility(View.VISIBLE)
						}
						val touchView = fragment.touchView as GLReshapeTouchView?
						if (touchView != null) {
							touchView.setForbiddenTouch(true)
						}
						fragment.savedMeshData = if (fragment.touchView != null) GLReshapeTouchView.copyMaskArray(
								MeshWarper.sourceGrid) else null
					} else {
						val seekBarContainer = fragment.seekBarContainer
						if (seekBarContainer != null) {
							seekBarContainer.setVisibility(View.GONE)
						}
						val overlayView = fragment.overlayView3
						if (overlayView != null) {
							overlayView.setVisibility(View.GONE)
						}
						val touchView = fragment.touchView as GLReshapeTouchView?
						if (touchView != null) {
							touchView.setForbiddenTouch(false)
						}
					}
					val selectedAdapter = fragment.adapter!!
					selectedAdapter.selectedPosition = position
					selectedAdapter.notifyDataSetChanged()
					val reshapeView = fragment.touchView as GLReshapeTouchView?
					if (reshapeView != null) {
						// The list position is passed as the reshape type index, so the adapter's
						// order must match the view's reshape types.
						reshapeView.setReshapeType(position)
					}
				} else {
					val tag = ReshapeFragment.TAG
				}
			}
			24 -> {
				if (position == -1) return
				val fragment = target as RetouchPageFragment
				// getOrNull and the safe calls turn a missing adapter, missing list or
				// out-of-range position into a silent return instead of an exception.
				val item = fragment.toolAdapter?.items?.getOrNull(position) ?: return
				if (!fragment.controlsEnabled) return
				fragment.selectTool(item.title, false)
			}
			15 -> {
				if (position == -1) {
					val tag = AdjustFilterFragment.TAG
				} else {
					val fragment = target as AdjustFilterFragment
					val adapter = fragment.adapter
					val list = adapter?.items
					val item = if (adapter != null && list != null) list.get(position) as FilterItem else null
					val mode = if (item != null) item.adjustType else null
					fragment.selectedMode = mode
					// selectedMode is set first in both cases, and it is null when no item was
					// found. COLOR opens ColorAdjustFragment2 in container R.id.ef and hides this
					// fragment's list and container. Any other mode also becomes defaultMode and
					// drives the adapter selection and seek bar.
					if (mode == AdjustType.COLOR) {
						Navigator2.addFragment(fragment.hostActivity, ColorAdjustFragment2::class.java, null, R.id.ef, true)
						ViewUtils.setVisible(fragment.recyclerView, false)
						ViewUtils.setVisible(fragment.container, false)
					} else {
						fragment.defaultMode = mode
						fragment.adapter!!.selectItem(fragment.selectedMode)
						fragment.updateSeekBarForMode()
					}
				}
			}
			else -> {
				if (position >= 0) {
					val fragment = target as ColorAdjustFragment2
					val adapter = fragment.adapter
					adapter.selectedPosition = position
					adapter.notifyDataSetChanged()
					fragment.selectItem(adapter.getItem(position))
				} else {
					val tag = ColorAdjustFragment2.tag2
				}
			}
		}
	}

	/**
	 * Filters the target list in place through FeedbackUtils, then emits true once filtering
	 * returns. The target must be an ArrayList.
	 */
	public override fun onSubscribe(emitter: ResultEmitter) {
		FeedbackUtils.retainValidItems(target as ArrayList<*>)
		emitter.emit(true)
	}

	/**
	 * Types 0, 1, 27 and every unlisted type invoke target as a one-argument function, and type 5
	 * goes through DispatchingFunction. Type 17 ignores the value and finishes the wrinkle edit by
	 * hiding loading, applying, then refreshing layer 2, in that order.
	 */
	public override fun accept(value: Any?) {
		when (type) {
			0 -> (target as (Any?) -> Any?).invoke(value)
			1 -> (target as (Any?) -> Any?).invoke(value)
			5 -> (target as DispatchingFunction).invoke(value)
			17 -> {
				val result = value as Boolean?
				val tag = WrinkleEditFragment.TAG4
				val fragment = target as WrinkleEditFragment
				fragment.hideLoading()
				fragment.onApply()
				fragment.onLayerChanged(2, false, false)
			}
			27 -> (target as (Any?) -> Any?).invoke(value)
			else -> (target as (Any?) -> Any?).invoke(value)
		}
	}

	/**
	 * Type 19 returns null. Every other type passes the value through target as a
	 * DispatchingFunction and casts the result to StickerState, so that function must return one.
	 */
	public override fun apply(value: Any?): Any? {
		when (type) {
			19 -> {
				// Firebase Sessions event encoding inlined by the shrinker; Firebase is not in the app: kept as it was, not compiled
				/*
				val event = value as SessionEvent
				val publisher = target as SessionEventPublisher
				val encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
				Log.d("EventGDTLogger", "Session Event Type: SESSION_START")
				return encoded.toByteArray(Charsets.UTF_8)
				*/
				return null
			}
		}
		return (target as DispatchingFunction).invoke(value) as StickerState
	}

	public override fun onViewEvent(baseAdapter: BaseAdapter2<*>, view: View?, position: Int) {
		when (type) {
			2 -> {
				if (position != -1) {
					val fragment = target as FaceliftFragment
					if (fragment.adapter!!.selectedPosition != position) {
						val adapter = fragment.adapter
						if (adapter != null) {
							// Only the old and new rows are rebound rather than the whole list,
							// and refreshSlider then syncs the control with the new selection.
							val previous = adapter.selectedPosition
							adapter.selectedPosition = position
							if (previous != position) {
								adapter.notifyItemChanged(previous)
								adapter.notifyItemChanged(position)
							}
						}
						fragment.refreshSlider()
					}
				}
			}
			3 -> {
				val fragment = target as ToolListFragment
				val adapter = fragment.adapter
				if (position != adapter.selectedPosition) {
					adapter.select(position)
					fragment.selectItem(fragment.adapter.items.get(position) as ColorItem)
				}
			}
			8 -> {
				if (position == -1) return
				val fragment = target as ImpressionFragment
				if (fragment.loadingDialog != null) return
				if (fragment.faceAdapter!!.selectedPosition == position) return
				val faceAdapter = fragment.faceAdapter
				if (faceAdapter != null) {
					val item = faceAdapter.items.get(position) as FaceDataItem?
					if (item != null) {
						// The analytics label falls back from title to name to a decoded constant,
						// so logEvent never receives null. Types 10 and 12 below repeat this
						// fallback.
						var label = item.title
						if (label == null) {
							label = item.name
						}
						if (label == null) {
							label = Strings.decode("", "")
						}
						Analytics2.logEvent(AnalyticsEvent2.EditClick_Impression, label)
					}
				}
				fragment.loadFaceImage(position)
			}
			10 -> {
				if (position == -1) return
				val fragment = target as FaceRefineFragment
				if (fragment.progressDialog != null) return
				if (fragment.adapter!!.selectedPosition == position) return
				val adapter = fragment.adapter
				if (adapter != null) {
					val item = adapter.items.get(position) as FaceDataItem?
					if (item != null) {
						var label = item.title
						if (label == null) {
							label = item.name
						}
						if (label == null) {
							label = Strings.decode("", "")
						}
						Analytics2.logEvent(AnalyticsEvent2.EditClick_Refine, label)
					}
				}
				fragment.selectFace(position)
			}
			// This branch checks the loading dialog before the position, and it exits when the
			// adapter is null. The item is passed along with its position to onStyleSelected.
			12 -> {
				val fragment = target as RetakeFragment
				if (fragment.loadingDialog != null) return
				if (position == -1) return
				val faceAdapter = fragment.faceAdapter
				if (faceAdapter != null && faceAdapter.selectedPosition == position) return
				if (faceAdapter == null) return
				val item = faceAdapter.items.get(position) as FaceDataItem?
				if (item == null) return
				var label = item.title
				if (label == null) {
					label = item.name
				}
				if (label == null) {
					label = Strings.decode("", "")
				}
				Analytics2.logEvent(AnalyticsEvent2.EditClick_AIRetake, label)
				fragment.onStyleSelected(position, item)
			}
			14 -> {
				if (position != -1) {
					val fragment = target as FaceliftFragment2
					if (fragment.toolAdapter!!.selectedPosition != position) {
						val adapter = fragment.toolAdapter
						if (adapter != null) {
							val previous = adapter.selectedPosition
							adapter.selectedPosition = position
							if (previous != position) {
								// The range checks skip notifyItemChanged for a row that does not
								// exist. For example, previous is -1 when nothing was selected
								// yet.
								if (previous >= 0 && previous < adapter.itemCount) {
									adapter.notifyItemChanged(previous, Strings.decode("", ""))
								}
								if (position >= 0 && position < adapter.itemCount) {
									adapter.notifyItemChanged(position, Strings.decode("", ""))
								}
							}
						}
						val itemsAdapter = fragment.toolAdapter
						if (itemsAdapter != null) {
							val item = ListHelper.getItemOrNull(position, itemsAdapter.items) as ListItemState?
							if (item != null) {
								val tone = item.model
								// SkinTone.NONE clears the selection and drops its stored
								// percentage. Any other tone becomes selected and gets a default
								// of 70 only when no value is stored, so a tone left at 40 keeps
								// 40. The three refresh calls then update the UI from this state.
								if (tone === SkinTone.NONE) {
									fragment.selectedTone = null
									fragment.tonePercentages.remove(tone)
								} else {
									fragment.selectedTone = tone
									if (fragment.tonePercentages.get(tone) == null) {
										fragment.tonePercentages.put(tone, 70)
									}
								}
								Analytics2.logEvent(AnalyticsEvent2.Click_SkinTone, fragment.selectedTone?.name ?: Strings.decode("", ""))
								fragment.refreshSkinToneState()
								fragment.updateStrengthUi()
								fragment.refreshToolState()
							}
						}
					}
				}
			}
			else -> {
				val tag = CategoryGridFragment.TAG
				// Only items whose itemType is 0 are added to the sticker canvas, and any other
				// type is ignored.
				val model = baseAdapter.items.get(position) as UriItem
				if (model.itemType != 0) return
				(target as CategoryGridFragment).addStickerToCanvas(position, model)
			}
		}
	}

	/**
	 * Reads the result as a permission map. Only when PermissionUtils reports it granted does the
	 * gallery view model reload its media source, passing true, within viewModelScope.
	 */
	public override fun onResult(result: Any) {
		val permissions = result as Map<*, *>
		val tag = ImageFreeGalleryFragment.LOG_TAG
		if (PermissionUtils.isGranted(permissions)) {
			val viewModel = (target as ImageFreeGalleryFragment).viewModelDelegate.value
			viewModel.mediaSource.load(viewModel.viewModelScope, true)
		}
	}

	public override fun refreshView() {
		// Target is a TypedHolder wrapping the FaceEditorView. Crop state is updated and matrices
		// synced before invalidate, so the redraw uses the new values.
		val editorView = (target as TypedHolder).target as FaceEditorView
		editorView.updateCropState()
		editorView.syncMatrices()
		editorView.invalidate()
	}

	public override fun invoke(listener: Any?) {
		// ExoPlayer listener-set dispatch inlined by the shrinker; the player library is not in the app: kept as it was, not compiled
		/*
		val playerListener: PlayerListener = listener as PlayerListener
		when (type) {
			20 -> playerListener.onPlaybackParametersChanged(target as ImageConfig)
			21 -> playerListener.onPlayerError(target as FilterModel)
			22 -> playerListener.onPlaybackParametersChanged((target as WrapperModel).playbackInfo.playbackParameters)
			23 -> playerListener.onCues(target as ViewModelModel)
			else -> playerListener.onTimelineChanged(target as BaseModel)
		}
		*/
	}

}
