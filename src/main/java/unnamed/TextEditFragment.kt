/*
 * Runs a text-sticker editing screen inside a host activity: it takes over host toolbar buttons,
 * picks the current text item, and switches a bottom area between the keyboard input view and
 * font, style and tab child fragments. onViewCreated reads the launch arguments to choose the
 * first panel, marks items as being edited and wires the tab, bottom-sheet and keyboard-inset
 * listeners. The confirm button logs analytics for each editable text item and removes the
 * fragment, and the cancel button restores the items first. onDestroyView undoes the host view
 * changes and, in transform mode, commits text items whose text changed and posts a session event.
 * The fragment state keeps the edit mode, the panel-open flag and the index of the current text
 * item, so that recreation can pick the same sticker again.
 */
package unnamed

import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch
import photoeditor.ai.photo.editor.photoeditorpro.R
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageFreeActivity
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.DoodleView
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.ItemView
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.CustomBottomSheetBehavior

/**
 * Acts as the presenter's view, as the listener for keyboard height changes on older platforms
 * (onFlagChanged), as a preference listener and as the click handler for the three host buttons
 * tu, tv and tx.
 */
class TextEditFragment : BaseEditFragment2<TextInputView, TextInputPresenter>(), TextInputView,
    IndexedFlagListener, SharedPreferences.OnSharedPreferenceChangeListener, View.OnClickListener {

    /**
     * Host views looked up in onCreateView; topView is hidden while this fragment is shown and
     * made visible again in onDestroyView only if this fragment hid it.
     */
    private var topView: View? = null
    private var backgroundView3: View? = null
    private var editorPanel: View? = null

    /**
     * Buttons owned by the host activity; the click listeners set in onViewCreated are removed and
     * the references cleared in onDestroyView.
     */
    private var confirmButton: ImageView? = null
    private var cancelButton3: ImageView? = null
    private var exportButton: ImageView? = null
    private var sheetBehavior: CustomBottomSheetBehavior<*>? = null
    /**
     * Written in showFontFragment/showStyleFragment/showSecondaryFragment and onSaveInstanceState,
     * and read back from the saved state in onViewStateRestored.
     */
    private var panelOpen = false
    private var topViewHidden = false
    /**
     * Read from the arguments in onViewCreated; when non-null, resetPanels removes the argument
     * key from the arguments.
     */
    private var sourceTag: String? = null

    /**
     * Host view that the bottom-sheet slide callback moves up; applyBackground puts it back at
     * translationY 0 in light theme.
     */
    private var bottomHostView: View? = null
    /**
     * -1 outside transform mode; in transform mode it comes from the arguments with default 1, and
     * a value of 1 turns on the saveMode/onEditAction(2) handling.
     */
    private var editMode = 0

    /**
     * Binds lazily from requireView(), so touching binding before the view exists or after it is
     * gone throws IllegalStateException.
     */
    private val binding: FragmentTextEditBinding by LazyBinding<FragmentTextEditBinding>({ fragment: Any? ->
        FragmentTextEditBinding.bind((fragment as TextEditFragment).requireView())
    }, null)

    /**
     * Attached to the activity in onViewCreated only below API 30, and detached from the host in
     * onDestroyView.
     */
    private val softKeyboardHelper = CharBufferWriter(0.toByte(), 15)

    /**
     * Computed once per fragment; when true, the navigation bar height is taken off
     * keyboard-driven content heights.
     */
    private val hasNavBar by lazy {
        NavigationBarUtils.hasControlButton(requireContext())
    }

    /**
     * Searched by updateDoneState for the current font's level; it starts as an empty list.
     */
    private val fontList by lazy {
        mutableListOf<EffectConfig>()
    }

    /**
     * Set only on API 30 and above, so on older versions resetPanels skips the inset-callback
     * adjustments.
     */
    private var keyboardListener: TranslateDeferringInsetsAnimationCallback? = null

    override fun getLayoutId(): Int {
        return R.layout.e1
    }

    override fun getTitleText(): String {
        val oldTab = binding.tabLayout.getTabAt(2)
        if (oldTab != null && oldTab.isSelected) {
            return StringDecoder.decode("", "")
        }

        val styleTab = binding.tabLayout.getTabAt(3)
        if (styleTab != null && styleTab.isSelected) {
            return StringDecoder.decode("", "")
        }

        return StringDecoder.decode("", "")
    }

    /**
     * In transform mode the scale comes from the preview aspect ratio: a 1000x500 preview gives k
     * = 2, and with a screen width of 1080 the result is 1080 / (2 * 2) = 270. An empty preview
     * returns 1 so the division never runs with a zero height.
     */
    override fun getScale(): Float {
        if (EditorUtils.isTransformMode()) {
            if (previewSize.isEmpty) {
                return 1.0f
            }

            val k = previewSize.width() / previewSize.height().toFloat()
            return Analytics2.getScreenWidth(appContext) / (2.0f * k)
        }
        return super.getScale()
    }

    /**
     * Leaves room for the 282dp editing panel and the navigation bar: with height 2000, dpToPx
     * returning 846 and a 126px bar, the rect is 2000 - 846 - 126 = 1028 tall.
     */
    override fun computeLayoutSize(width: Int, height: Int): Rect {
        return Rect(0, 0, width, height - Analytics2.dpToPx(
            appContext, 282.0f
        ) - ViewUtils.getNavigationBarHeight(
            appContext
        ))
    }

    override fun getScreenName(): String {
        return LOG_TAG
    }

    override fun onRestoreComplete() {
        updateDoneState()
    }

    override fun isEditImageHost(): Boolean {
        return host is EditImageActivity
    }

    /**
     * flag holds the keyboard height in pixels and show tells whether the keyboard appeared; the
     * method returns early when the view is already gone, because binding would throw.
     */
    override fun onFlagChanged(flag: Int, show: Boolean) {
        Logger4.debug(LOG_TAG, "" + show + "" + flag)
        if (view == null) {
            return
        }
        // On show the sheet collapses and the text input view replaces the bottom bar, sized to
        // the keyboard: flag 900 with a 126px navigation bar gives a height of 774, or 900 when
        // there is no navigation bar.
        if (show) {
            Logger4.debug(LOG_TAG, StringDecoder.decode("", ""))
            applyToolbarColor()
            sheetBehavior?.collapse()
            presenter!!.showKeyboard()

            ViewUtils.setVisible(binding.contentView, true)
            ViewUtils.setVisible(binding.bottomBarView, false)
            val contentLayoutParams = binding.contentView.layoutParams as ViewGroup.LayoutParams
            contentLayoutParams.height =
                flag - (if (hasNavBar) ViewUtils.getNavigationBarHeight(
                    appContext
                ) else 0)
            binding.contentView.layoutParams = contentLayoutParams
        } else {
            // On hide only the input view is hidden, and the window goes back to immersive mode.
            Logger4.debug(LOG_TAG, StringDecoder.decode("", ""))
            ViewUtils.setVisible(binding.contentView, false)
            if (activity != null && activity!!.window != null) {
                ViewUtils2.setImmersiveWindow(activity!!.window)
            }
        }
    }

    /**
     * Order matters here: host buttons are wired first, then the launch panel is chosen, then a
     * current text sticker is found or the fragment removes itself, and only after that are tabs,
     * sheet and keyboard callbacks set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a ready activity the fragment removes itself at once and does no setup.
        if (!isActivityReady()) {
            val activityHost = host
            if (activityHost != null) {
                ActivityLauncher.removeFragment(activityHost, TextEditFragment::class.java)
            }
            return
        }

        ViewUtils.setVisible(host.findViewById<View>(R.id.w_), false)
        editorPanel = host.findViewById(R.id.mw)
        ViewUtils.setVisible(editorPanel, true)

        confirmButton = host.findViewById(R.id.tu)
        confirmButton?.setOnClickListener(this)
        cancelButton3 = host.findViewById(R.id.tv)
        cancelButton3?.setOnClickListener(this)
        exportButton = host.findViewById(R.id.tx)
        exportButton?.setOnClickListener(this)

        view.isClickable = false

        // Both argument values default when there are no arguments, in which case openPanelType is
        // 0.
        sourceTag = if (arguments != null) requireArguments().getString(StringDecoder.decode("", "")) else null
        val openPanelType = if (arguments != null) requireArguments().getInt(StringDecoder.decode("", ""), 0) else 0

        // 0 and 1 open the keyboard input panel, 2 opens TabsFragment, 3 opens
        // GalleryPickerFragment and 4 opens FontListFragment; any other value shows no panel here.
        when (openPanelType) {
            0, 1 -> resetPanels(this, 1)
            2 -> showSecondaryFragment()
            3 -> showStyleFragment()
            4 -> showFontFragment()
        }

        editMode = -1
        if (EditorUtils.isTransformMode() && isActivityReady()) {
            editMode = arguments?.getInt(StringDecoder.decode("", ""), 1) ?: 1
            // Pending saves are cancelled in transform mode whatever the edit mode; with edit mode
            // 1, every enabled TextSticker or ImageEditView2 also gets saveMode(1), which
            // discardEdits later pairs with restoreMode(1).
            PhotoSaveManager.getInstance(appContext)!!.cancelAll()
            if (editMode == 1) {
                EditorUtils.refreshTransformOverlays()
                val editItemList = EditorManager.getInstance().items
                for (editItem in editItemList) {
                    if (editItem.enabled) {
                        if (editItem !is TextSticker && editItem !is ImageEditView2) {
                            continue
                        }
                        editItem.saveMode(1)
                    }
                }
            }
        }

        // After recreation no sticker may be selected, so the index saved in onSaveInstanceState
        // is used to select it again from the text item list.
        if (EditorUtils.getCurrentTextSticker() == null) {
            Logger4.debug(LOG_TAG, StringDecoder.decode("", ""))
            var selectedIndex = -1
            if (savedInstanceState != null) {
                selectedIndex = savedInstanceState.getInt(SaveKeys.KEY_CURRENT_INDEX, -1)
            }

            Logger4.debug(
                SaveKeys.TAG, "" + selectedIndex
            )
            // When no index was saved it stays -1, which lies outside any list; an
            // IndexOutOfBoundsException from the lookup removes the fragment instead of editing
            // nothing.
            try {
                EditorUtils.setSelectedItem(EditorManager.getInstance().textItems[selectedIndex] as EditItem)
            } catch (e: IndexOutOfBoundsException) {
                Logger4.debug(LOG_TAG, StringDecoder.decode("", ""))
                ActivityLauncher.removeFragment(
                    host,
                    TextEditFragment::class.java
                )
                return
            }

            // An index that resolves to an item that is not a text sticker also ends the screen.
            if (EditorUtils.getCurrentTextSticker() == null) {
                Logger4.debug(LOG_TAG, StringDecoder.decode("", ""))
                ActivityLauncher.removeFragment(
                    host,
                    TextEditFragment::class.java
                )
                return
            }
        }

        // From here the current sticker is non-null, so the !! below cannot fail; all items get
        // the flag set, and onDestroyView clears it again unless the activity is recreating.
        EditorUtils.setAllItemsFlag(true)
        EditorUtils.getCurrentTextSticker()!!.isActive = true
        invalidateCanvas()

        val currentEditItem = EditorUtils.getCurrentTextSticker()

        val textEditItemList = EditorManager.getInstance().textItems

        // Every text sticker gets onEditAction(1); confirm later sends onEditAction(2) to the
        // current one.
        for (editItem in textEditItemList) {
            if (editItem is TextSticker) {
                editItem.onEditAction(1)
            }
        }

        currentEditItem!!.editing = true

        // Four tabs are added in this order, and the position checks in getTitleText,
        // onEditorSubmit and updateDoneState rely on it: 0 input, 1 font, 2 style, 3 secondary
        // panel.
        val textList = listOf(
            R.string.a7l, R.string.h1, R.string.l5, R.string.a88
        )

        for (resId in textList) {
            val tab = binding.tabLayout.newTab()
            tab.setText(resId)
            // The label is taken as the tab view's child at index 1; if that child is not a
            // TextView the padding change is skipped.
            val tabText = tab.view.getChildAt(1) as? TextView
            tabText?.includeFontPadding = false
            binding.tabLayout.addTab(tab)
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Positions 1 to 3 hide the soft keyboard before switching panels; position 0 only
                // restores the 351dp panel height.
                when (tab.position) {
                    0 -> {
                        setPanelHeight(Analytics2.dpToPx(appContext, 351.0f))
                    }

                    1 -> {
                        FeatureFlags2.hideSoftKeyboard(
                            binding.editText
                        )
                        showFontFragment()
                    }

                    2 -> {
                        FeatureFlags2.hideSoftKeyboard(
                            binding.editText
                        )
                        showStyleFragment()
                    }

                    3 -> {
                        FeatureFlags2.hideSoftKeyboard(
                            binding.editText
                        )
                        showSecondaryFragment()
                    }
                }

                setTabLabel(this@TextEditFragment, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                setTabLabel(this@TextEditFragment, tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                setTabLabel(this@TextEditFragment, tab)
            }
        })

        // Fills the input field from the current sticker before tab 0 is selected below.
        syncEditText()

        // fontButton runs onEditorSubmit, which goes back to the input tab or refreshes it.
        binding.fontButton.setOnClickListener { onEditorSubmit() }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                setTabLabel(this@TextEditFragment, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                setTabLabel(this@TextEditFragment, tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                setTabLabel(this@TextEditFragment, tab)
            }
        })

        // Selecting tab 0 fires the listener above, so the panel height is set before the sheet is
        // configured.
        if (openPanelType == 0 || openPanelType == 1) {
            val firstTab = binding.tabLayout.getTabAt(0)
            firstTab?.select()
        }

        val bottomSheet = binding.bottomSheet
        val behavior = CustomBottomSheetBehavior.from(bottomSheet)
        sheetBehavior = behavior
        // Dark theme makes the host background transparent and uses color dk on the sheet; light
        // theme uses color ap and resets the host view's offset through applyBackground.
        if (EditorManager.getInstance().isDarkTheme) {
            if (backgroundView != null) {
                backgroundView!!.setBackgroundColor(Color.TRANSPARENT)
            }
            bottomSheet.setBackgroundResource(R.color.dk)
        } else {
            bottomSheet.setBackgroundResource(R.color.ap)
            applyBackground()
        }

        val color = ContextCompat.getColor(requireContext(), R.color.ap)
        // The host view moves by the difference between 349dp and 228dp, scaled by the slide: at 3
        // px per dp that is 1047 - 684 = 363, so slideOffset 0.5 gives translationY -181.5.
        val offset =
            Analytics2.dpToPx(appContext, 349.0f).toFloat() - Analytics2.dpToPx(appContext, 228.0f)

        val behaviorListener: BottomSheetBehaviorListener = object : BottomSheetBehaviorListener {
            override fun onBehaviorStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onBehaviorSlide(bottomSheet: View, slideOffset: Float) {
                bottomSheet.setBackgroundColor(color)
                bottomHostView?.translationY = -offset * slideOffset
            }
        }

        // The listener is added to the behavior's own callback list, which onDestroyView clears.
        val callbacks = behavior.callbacks
        if (!callbacks.contains(behaviorListener)) {
            callbacks.add(behaviorListener)
        }

        // On API 30 and above the window insets animation callback follows the keyboard for
        // contentView; the early return skips attaching softKeyboardHelper, so only one of the two
        // mechanisms is active.
        if (Build.VERSION.SDK_INT > 29) {
            val callback = TranslateDeferringInsetsAnimationCallback(
                binding.contentView, ViewUtils.getNavigationBarHeight(appContext)
            )
            // When the animation starts while the bottom bar is hidden, the input view fills its
            // parent again and the keyboard is requested for editText.
            callback.onStartCallback = {
                if (binding.bottomBarView.visibility != View.VISIBLE) {
                    val contentViewLayoutParams = binding.contentView.layoutParams
                    contentViewLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    binding.contentView.layoutParams = contentViewLayoutParams
                    FeatureFlags2.showSoftKeyboard(
                        binding.editText, 100, 100
                    )
                }
            }
            keyboardListener = callback
            androidx.core.view.ViewCompat.setWindowInsetsAnimationCallback(binding.contentView, keyboardListener!!)
            return
        }
        softKeyboardHelper.attach(requireActivity(), this)
    }

    /**
     * Without saved state editMode keeps the value from onViewCreated; with saved state it is
     * replaced, and -1 is used when the key is absent.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        var openPanel = false
        if (savedInstanceState != null) {
            openPanel = savedInstanceState.getBoolean(SaveKeys.KEY_PANEL_OPEN, false)
        }
        Logger4.debug(
            SaveKeys.TAG,
            StringDecoder.decode("", "") + openPanel
        )
        panelOpen = openPanel
        run {
            var mode = editMode
            if (savedInstanceState != null) {
                mode = savedInstanceState.getInt(SaveKeys.KEY_EDIT_MODE, -1)
            }
            Logger4.debug(
                SaveKeys.TAG,
                "" + mode
            )
            editMode = mode
        }
    }

    /**
     * Color ap with its alpha forced to 255, so the sheet is fully opaque.
     */
    private val bottomMenuColor: Int
        get() = ColorUtils.withAlpha(
            ContextCompat.getColor(
                requireContext(), R.color.ap
            ), 255
        )

    fun applyToolbarColor() {
        binding.bottomSheet.setBackgroundColor(bottomMenuColor)
    }

    /**
     * Layout params are reassigned only when the height differs, which avoids requesting another
     * layout for the same value.
     */
    fun setPanelHeight(height: Int) {
        val params = binding.bottomBarView.layoutParams
        if (params.height != height) {
            params.height = height
            binding.bottomBarView.layoutParams = params
        }
    }

    /**
     * tu confirms and closes, tv discards and closes, tx opens the purchase screen; any other id
     * is ignored.
     */
    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.tu) {
            // Both !! calls throw if there is no presenter or no current sticker, so this handler
            // assumes onViewCreated finished.
            val presenter = presenter!!
            val editItem = EditorUtils.getCurrentTextSticker()!!
            if (presenter.view != null) {
                val editText: EditText? = presenter.editText
                if (editText != null && editText.text != null) {
                    val editFragment = presenter.view as TextEditFragment
                    // In transform mode only edit mode 1 sends onEditAction(2); outside transform
                    // mode it is always sent.
                    if (!EditorUtils.isTransformMode() || editFragment.editMode == 1) {
                        editItem.onEditAction(2)
                    }
                    editItem.enabled = true
                    editText.clearFocus()
                    FeatureFlags2.hideSoftKeyboard(editText)
                    // The watcher is removed so that later changes to the field no longer reach
                    // the item.
                    editText.removeTextChangedListener(presenter.textWatcher)
                    (presenter.view as BaseEditFragment2<*, *>).invalidateCanvas()
                }
            }

            Analytics2.flush()

            val textItemList = EditorManager.getInstance().textItems

            // Analytics is sent only for editable text stickers; other items are skipped by the
            // safe cast.
            for (textItem in textItemList) {
                val item = textItem as? TextSticker ?: continue
                if (item.isEditable()) {
                    val style = item.fontStyle

                    // A matching style found at index 2 of its group logs the group title followed
                    // by 3; an empty group is skipped, and if no group matches nothing is logged
                    // for the bubble.
                    if (item.hasStyle && style != null) {
                        val candidates = ArrayList<FontGroup>(
                            ResourceRepository.getInstance().emptyList as List<FontGroup>
                        )

                        // Logs the bubble group name with the 1-based position of the used style
                        label124@ for (config in candidates) {
                            val groups = config.fonts as List<FontInfo>?
                            if (groups == null || groups.size <= 0) {
                                continue
                            }

                            for ((index, textStyle) in groups.withIndex()) {
                                if (TextUtils.equals(textStyle.key, item.styleId)) {
                                    val event = AnalyticsEvent2.EditSave_TextBubble
                                    val localizedName = config.localizedTitles?.get(StringDecoder.decode("", "")) as JsonPayload?
                                    val title = localizedName?.title ?: ""
                                    Analytics2.logEvent(event, "" + title + (index + 1))
                                    break@label124
                                }
                            }
                        }
                    } else {
                        Analytics2.logEvent(
                            AnalyticsEvent2.EditSave_TextBubble,
                            StringDecoder.decode("", "")
                        )
                    }

                    // A null or empty font file name logs the default value instead of a font
                    // name.
                    val fontFilename = item.fontName
                    if (fontFilename != null && fontFilename.length != 0) {
                        val fontName = Analytics2.getFontName(fontFilename)
                        Analytics2.logEvent(
                            AnalyticsEvent2.EditSave_Font, fontName
                        )
                    } else {
                        Analytics2.logEvent(
                            AnalyticsEvent2.EditSave_Font, StringDecoder.decode("", "")
                        )
                    }
                }
            }

            // Removing the fragment leads to onDestroyView, which in transform mode commits
            // changed text because presenter.closed is still false on this path.
            ActivityLauncher.removeFragment(host, TextEditFragment::class.java)
            return
        }

        if (id == R.id.tv) {
            discardEdits()
            return
        }

        if (id != R.id.tx) {
            return
        }

        // The same value is used in the logged action and in the bundle given to the purchase
        // screen.
        val value = StringDecoder.decode("", "")
        FeatureFlags2.hideSoftKeyboard(
            binding.editText
        )

        Analytics2.logAction(value + StringDecoder.decode("", ""))
        val bundle = Bundle()
        bundle.putString(StringDecoder.decode("", ""), value)
        PurchaseLauncher.launch(host, bundle, true)
    }

    /**
     * Built from binding, so it needs the view to exist.
     */
    public override fun createPresenter(): TextInputPresenter {
        return TextInputPresenter(binding.editText)
    }

    override fun createConfig(): TransitionConfig {
        return TransitionConfigs.create { null }
    }

    /**
     * In dark theme only the host background changes, and nothing happens when that view is
     * missing; in light theme the sheet color is reset and the host view is moved back to its
     * resting offset.
     */
    fun applyBackground() {
        if (EditorManager.getInstance().isDarkTheme) {
            val bgView = backgroundView
            if (bgView != null) {
                bgView.setBackgroundResource(R.color.dk)
                return
            }
        } else {
            binding.bottomSheet.setBackgroundResource(R.color.ap)

            if (bottomHostView != null) {
                bottomHostView!!.translationY = 0f
            }
        }
    }

    /**
     * Hides the input view and menu and shows the 351dp bottom bar with the font list; panelOpen
     * is cleared because the input panel is no longer shown.
     */
    fun showFontFragment() {
        ViewUtils.setVisible(binding.contentView, false)
        ViewUtils.setVisible(binding.bottomMenu, false)
        setPanelHeight(Analytics2.dpToPx(appContext, 351.0f))
        panelOpen = false
        ViewUtils.setVisible(binding.bottomBarView, true)
        ViewUtils.setVisible(bottomContainer, false)

        // The child fragment is reused by its class-name tag, so repeated switches add it to
        // container ec only once.
        val tag = FontListFragment::class.java.name
        val f = childFragmentManager.findFragmentByTag(tag)
        val fontListFragment: FontListFragment
        if (f is FontListFragment) {
            fontListFragment = f
        } else {
            fontListFragment = FontListFragment()
        }

        // Every child fragment is hidden first, so only the chosen one is visible after commit.
        val transaction = childFragmentManager.beginTransaction()
        for (fragment: Fragment in childFragmentManager.fragments) {
            transaction.hide(fragment)
        }

        // A fragment that is already added is shown and scrolled to the selected font; a new one
        // is added to container ec.
        if (fontListFragment.isAdded) {
            transaction.show(fontListFragment)
            fontListFragment.scrollToSelectedFont()
        } else {
            transaction.add(
                R.id.ec, fontListFragment, FontListFragment::class.java.name
            )
        }
        transaction.commit()
        presenter!!.hideKeyboard()
    }

    /**
     * Same switching pattern as showFontFragment for GalleryPickerFragment, which is asked to
     * reload its items when it is already added; the text border is also turned off.
     */
    fun showStyleFragment() {
        setPanelHeight(Analytics2.dpToPx(appContext, 351.0f))
        panelOpen = false
        ViewUtils.setVisible(binding.bottomMenu, false)
        setTextBorderEnabled(false)
        ViewUtils.setVisible(binding.bottomBarView, true)

        val tag = GalleryPickerFragment::class.java.name
        val f = childFragmentManager.findFragmentByTag(tag)
        val styleListFragment: GalleryPickerFragment
        if (f is GalleryPickerFragment) {
            styleListFragment = f
        } else {
            styleListFragment = GalleryPickerFragment()
        }

        val transaction = childFragmentManager.beginTransaction()
        for (fragment: Fragment in childFragmentManager.fragments) {
            transaction.hide(fragment)
        }

        if (styleListFragment.isAdded) {
            transaction.show(styleListFragment)
            styleListFragment.reloadItems()
        } else {
            transaction.add(
                R.id.ec, styleListFragment, GalleryPickerFragment::class.java.name
            )
        }
        transaction.commit()
        presenter!!.hideKeyboard()
        ViewUtils.setVisible(binding.contentView, false)
    }

    /**
     * Same switching pattern for TabsFragment, with no refresh call on an existing instance.
     */
    fun showSecondaryFragment() {
        setPanelHeight(Analytics2.dpToPx(appContext, 351.0f))
        panelOpen = false
        ViewUtils.setVisible(binding.bottomMenu, false)
        setTextBorderEnabled(false)
        ViewUtils.setVisible(binding.bottomBarView, true)

        val tag = TabsFragment::class.java.name
        val f = childFragmentManager.findFragmentByTag(tag)
        val tabsFragment: Fragment
        if (f is TabsFragment) {
            tabsFragment = f
        } else {
            tabsFragment = TabsFragment()
        }
        val transaction = childFragmentManager.beginTransaction()
        for (fragment: Fragment in childFragmentManager.fragments) {
            transaction.hide(fragment)
        }
        if (tabsFragment.isAdded) {
            transaction.show(tabsFragment)
        } else {
            transaction.add(
                R.id.ec, tabsFragment, TabsFragment::class.java.name
            )
        }
        transaction.commit()
        presenter!!.hideKeyboard()
        ViewUtils.setVisible(binding.contentView, false)
    }

    /**
     * Cancel path: the input loses focus, every text item runs restoreMode(1), and
     * presenter.closed is set, so onDestroyView skips its transform-mode commit.
     */
    fun discardEdits() {
        val presenter = presenter!!
        val editText: EditText? = presenter.editText
        if (editText != null) {
            editText.clearFocus()
        }

        val textEditItems = EditorManager.getInstance().textItems
        for (textEditItem in textEditItems) {
            (textEditItem as EditItem).restoreMode(1)
        }

        presenter.finishEditing()
        presenter.closed = true
        ActivityLauncher.removeFragment(host, TextEditFragment::class.java)
    }

    override fun getCountText(): String {
        return getString(R.string.a62)
    }

    /**
     * Changes to the host views are made before the view is inflated; iconEnd and topView stay
     * hidden until onDestroyView, and backgroundView3 gets color ap.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        iconEnd = host.findViewById(R.id.fd)
        ViewUtils.setVisible(iconEnd, false)
        topView = host.findViewById(R.id.w_)
        backgroundView3 = host?.findViewById(R.id.agb)
        // topViewHidden records whether this fragment hid topView, so onDestroyView shows it again
        // only in that case.
        if (ViewUtils.isVisible(topView)) {
            topViewHidden = true
            ViewUtils.setVisible(topView, false)
        }

        backgroundView3?.setBackgroundResource(R.color.ap)
        bottomHostView = requireActivity().findViewById(R.id.vl)

        return super.onCreateView(inflater, container, savedInstanceState)!!
    }

    /**
     * Undoes what onCreateView and onViewCreated changed in the host, releases the button
     * listeners and sheet callbacks, and in transform mode commits changed text.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        applyBackground()

        // Clearing the behavior's callbacks drops the slide listener that refers to this
        // fragment's views.
        if (sheetBehavior != null) {
            Log.w(CustomBottomSheetBehavior.TAG, StringDecoder.decode("", ""))
            sheetBehavior!!.callbacks.clear()
        }
        sheetBehavior = null
        backgroundView3?.setBackgroundResource(0)
        presenter!!.finishEditing()
        presenter!!.hideKeyboard()
        if (topViewHidden) {
            ViewUtils.setVisible(topView, true)
        }
        ViewUtils.setVisible(editorPanel, false)

        topView = null
        exportButton?.setOnClickListener(null)
        exportButton = null

        cancelButton3?.setOnClickListener(null)
        cancelButton3 = null

        confirmButton?.setOnClickListener(null)
        confirmButton = null

        // Editing ends for the current sticker, and every TextSticker in the full item list is
        // enabled again.
        val editor = EditorUtils.getCurrentTextSticker()
        editor?.editing = false

        val allItems = EditorManager.getInstance().items
        for (item in allItems) {
            if (item is TextSticker) {
                item.enabled = true
            }
        }

        // Runs only when the activity is not recreating, the screen is in transform mode and
        // cancel was not pressed.
        if (!AppState.isRecreating() && EditorUtils.isTransformMode() && !presenter!!.closed) {
            val textItemList = EditorManager.getInstance().textItems
            if (textItemList.size > 0) {
                var hasText = false

                // Every item has its modified, changed and styleChanged flags reset, and hasText
                // becomes true when at least one item was modified and has non-empty text.
                for (value in textItemList) {
                    val editItem = value as TextSticker
                    val changed = editItem.modified && editItem.text.length > 0
                    hasText = hasText or changed
                    editItem.modified = false
                    editItem.changed = false
                    editItem.styleChanged = false
                }

                // Only commit and notify when an item actually got new text
                if (hasText) {
                    Logger4.debug(LOG_TAG, StringDecoder.decode("", ""))
                    for (item in textItemList) {
                        (item as EditItem).commit()
                    }
                    Session.getInstance().post(SessionEvent(1))
                }
            }
        }

        // Dragging the canvas is turned off here and turned on again in onResume.
        val imageEditView: ItemView? = getItemView()
        imageEditView?.setIsDragCanvasEnabled(false)

        // During recreation the item flag stays set, so the new instance finds the same state.
        if (!AppState.isRecreating()) {
            EditorUtils.setAllItemsFlag(false)
        }

        // Detached from the host whether or not it was attached, since attach happens only below
        // API 30.
        softKeyboardHelper.detach(host)
        ViewUtils.setVisible(host?.findViewById<View>(R.id.aai), false)
        val doodleView: DoodleView? = getDoodleView()
        EditorUtils.resetDoodle()
        ViewUtils.setVisible(doodleView, false)
        ViewUtils.setVisibility(View.GONE, bottomContainer)

        invalidateCanvas()

        if (activity != null && activity!!.window != null) {
            ViewUtils2.setImmersiveWindow(activity!!.window)
        }

        updateBottomMenu(true)
    }

    /**
     * Closes the soft keyboard when the fragment leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        FeatureFlags2.hideSoftKeyboard(titleView)
    }

    /**
     * When editor is set, the item flag is cleared and the canvas redrawn through the presenter's
     * view; canvas dragging is enabled in every case.
     */
    override fun onResume() {
        super.onResume()
        if (editor != null) {
            val presenter = presenter!!
            EditorUtils.setAllItemsFlag(false)
            (presenter.view as BaseEditFragment2<*, *>).invalidateCanvas()
        }
        val imageEditView: ItemView? = getItemView()
        imageEditView?.setIsDragCanvasEnabled(true)
    }

    /**
     * Saves what onViewStateRestored and onViewCreated read back: the edit mode, the panel flag
     * and the index of the current sticker.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // panelOpen is saved as false when bottomContainer is visible.
        panelOpen = panelOpen && !bottomContainer.isShown

        val mode = editMode
        Logger4.debug(
            SaveKeys.TAG,
            "" + mode
        )
        outState.putInt(SaveKeys.KEY_EDIT_MODE, mode)

        val session = EditorManager.getInstance()
        val targetItem = EditorUtils.getCurrentTextSticker()
        // -1 means no current sticker, or one that is not in the text item list; on restore that
        // index leads onViewCreated to remove the fragment.
        var index = -1
        if (targetItem != null) {
            index = session.textItems.indexOf(targetItem)
        }

        Logger4.debug(
            SaveKeys.TAG,
            "" + index
        )

        outState.putInt(SaveKeys.KEY_CURRENT_INDEX, index)
    }

    /**
     * Only the one preference key matched below refreshes the export button and prompt.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        super.onSharedPreferenceChanged(sharedPreferences, key)
        if (TextUtils.equals(key, StringDecoder.decode("", ""))) {
            updateDoneState()
        }
    }

    /**
     * From the input tab it only runs resetPanels; from any other tab it refills the field, goes
     * back to tab 0, puts the cursor at the end and refreshes the export state.
     */
    fun onEditorSubmit() {
        if (!isAdded) {
            return
        }

        val oldTab = binding.tabLayout.getTabAt(0)
        if (oldTab != null && oldTab.isSelected) {
            resetPanels(this, 3)
            return
        }

        syncEditText()

        val tabAt = binding.tabLayout.getTabAt(0)
        if (tabAt != null) {
            tabAt.select()
        }
        // Puts the cursor after the last character of the text that syncEditText loaded.
        binding.editText.setSelection(binding.editText.text.length)
        updateDoneState()
    }

    fun updateDoneState() {
        // True when the current item uses a bubble or font that is not free
        var hasChange = false
        // Users for whom isPro is true never count as using locked content, so the export button
        // is hidden for them.
        if (!NetworkUtils.isPro(requireContext())) {
            val currentEditor = EditorUtils.getCurrentTextSticker()
            if (currentEditor != null) {
                val list = fontList

                if (currentEditor.isEditable()) {
                    val style = currentEditor.fontStyle
                    // A sticker with a style counts as locked when the style is null or its
                    // lockState is neither 0 nor -1, so lockState 2 locks and 0 or -1 do not.
                    if (currentEditor.hasStyle &&
                        (style == null || style.lockState != 0) && (style == null || style.lockState != -1)
                    ) {
                        hasChange = true
                    } else {
                        // Without a style the font decides: a font with no entry in fontList, or
                        // with level 0 or -1, counts as free.
                        val config = list.firstOrNull { it.subtitle == currentEditor.fontName }
                        hasChange = !(config == null || config.level == 0 || config.level == -1)
                    }
                }
            }
        }
        // The export button follows hasChange, and the prompt is hidden whenever nothing is
        // locked.
        if (hasChange) {
            if (view != null) {
                ViewUtils.setVisible(exportButton, true)
            }
        } else {
            if (view != null) {
                ViewUtils.setVisible(exportButton, false)
            }
            hidePrompt()
        }
        // The prompt is shown only while tab 2 or tab 3 is selected and locked content is used;
        // any other tab hides it.
        val oldTab = binding.tabLayout.getTabAt(2)
        if (oldTab == null || !oldTab.isSelected) {
            val styleTab = binding.tabLayout.getTabAt(3)
            if (styleTab == null || !styleTab.isSelected) {
                hidePrompt()
                return
            }
        }

        if (hasChange) {
            showPrompt(StringDecoder.decode("", ""))
        } else {
            hidePrompt()
        }
    }

    /**
     * A sticker still holding the default text shows an empty field; otherwise the field shows its
     * text, or empty when there is no current sticker.
     */
    fun syncEditText() {
        if (TextSticker.getDefaultText(appContext)
            == EditorUtils.getCurrentTextSticker()?.text
        ) {
            binding.editText.setText("")
        } else {
            binding.editText.setText(
                EditorUtils.getCurrentTextSticker()?.text ?: ""
            )
        }
    }

    companion object {
        @JvmField
        val LOG_TAG: String = StringDecoder.decode("", "")

        /**
         * Switches back to keyboard input: collapses the sheet, hides the bottom bar and every
         * child fragment, shows the menu and input view, and tells the presenter the keyboard is
         * shown; archModelPosition is not read.
         */
        @JvmStatic
        fun resetPanels(j: TextEditFragment, archModelPosition: Int) {
            j.sheetBehavior?.collapse()
            j.applyToolbarColor()
            // On API 30 and above the inset callback gets the navigation bar height as its base,
            // or 0 when there is no navigation bar.
            val callback = j.keyboardListener
            if (callback != null) {
                callback.baseHeight = if (j.hasNavBar) ViewUtils.getNavigationBarHeight(j.appContext) else 0
                // If the bottom bar was visible, the callback and the input view take its height
                // so the input area does not jump while the keyboard opens; the keyboard height is
                // reset in a coroutine on the fragment's lifecycle scope.
                if (j.binding.bottomBarView.visibility == View.VISIBLE) {
                    callback.keyboardHeight = j.binding.bottomBarView.height
                    val contentView = j.binding.contentView
                    val layoutParams = contentView.layoutParams as ViewGroup.LayoutParams
                    layoutParams.height = j.binding.bottomBarView.height
                    contentView.layoutParams = layoutParams
                    j.lifecycleScope.launch {
                        callback.resetKeyboardHeight()
                    }
                }
            }
            ViewUtils.setVisible(j.binding.bottomBarView, false)
            ViewUtils.setVisible(j.binding.bottomMenu, true)
            ViewUtils.setVisible(j.binding.contentView, true)
            // ImageFreeActivity hosts get a parsed menu color and the hw drawable behind editText.
            if (j.host is ImageFreeActivity) {
                val wu = j.binding
                val color = Color.parseColor(StringDecoder.decode("", ""))
                wu.bottomMenu.setBackgroundColor(color)
                j.binding.editText.setBackgroundResource(
                    R.drawable.hw
                )
            }
            val transaction = j.childFragmentManager.beginTransaction()
            val fragments = j.childFragmentManager.fragments
            for (fragment: Fragment in fragments) {
                transaction.hide(fragment)
            }
            transaction.commit()
            // Once sourceTag has been read, its argument key is removed from the arguments.
            if (j.sourceTag != null) {
                j.requireArguments().remove(StringDecoder.decode("", ""))
            }
            (j.presenter as TextInputPresenter).setKeyboardShown(true)
        }

        /**
         * Updates the selected state of the tab's label, taken as the child at index 1; any
         * exception raised here is caught and leaves the label unchanged.
         */
        @JvmStatic
        fun setTabLabel(j: TextEditFragment, dr: TabLayout.Tab?) {
            if (dr != null) {
                try {
                    val textView = dr.view.getChildAt(1) as? TextView
                    ViewUtils.setSelectedState(textView, dr.isSelected)
                } catch (exception: Exception) {
                }
            }
        }
    }
}
