/*
 * Text-entry screen for the current text sticker. On a fresh start onViewCreated creates and
 * selects the text item, embeds a GalleryPickerFragment in fragmentContainer and wires the host's
 * cancel and confirm buttons; the toggle button and keyboard flag callbacks then switch between
 * that container and the keyboard-height panelLayout. The presenter owns the field's TextWatcher:
 * showPanel and syncTextAndHint(false) detach it around setText, and onViewCreated fills the field
 * before attaching it. closeEditor marks the presenter closed so onDestroyView, which undoes the
 * setup, skips applying text changes; a view recreated from saved state removes itself and skips
 * setup and most teardown.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;

import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelFrameLayout;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.ItemView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.HintFloatFlagView;

public class TextInputFragment extends BaseEditFragment2<TextInputView, TextInputPresenter> implements TextInputView, IndexedFlagListener, View.OnClickListener {
    public static final String TAG = Strings.decode("", "");
    public AppCompatImageView toggleButton;
    public KPSwitchFSPanelFrameLayout panelLayout;
    public EditText editText;
    public ViewGroup editorContainer;
    public ImageView clearButton;
    public FrameLayout fragmentContainer;
    public android.view.ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    /**
     * Read from the arguments in onViewCreated, defaulting to 1; modes 1 and 2 pick different
     * edited checks in handleBack, and mode 2 also prefills the field with the item's text.
     */
    public int launchMode;
    public ImageView confirmButton;
    public ImageView cancelButton;
    /**
     * Mirrors the last setPanelVisible call; the toggle button reads it to choose between showing
     * and hiding the panel.
     */
    public boolean panelVisible;
    public GalleryPickerFragment pickerFragment;
    public HintFloatFlagView hintView;
    public final CharBufferWriter fragmentHelper = new CharBufferWriter((byte) 0, 15); // the soft keyboard watcher
    /**
     * Set when the view is recreated from saved state; onPause, onResume and most of onDestroyView
     * then do nothing, because the setup they undo never ran.
     */
    public boolean restored = false;

    @Override
    public final int getLayoutId() {
        return R.layout.dy;
    }

    @Override
    public final boolean usesPreviewLayout() {
        return false;
    }

    @Override
    public final boolean hasPreviewSize() {
        return false;
    }

    @Override
    public final Rect computeLayoutSize(int canvasWidth, int canvasHeight) {
        return null;
    }

    @Override
    public final Presenter createPresenter() {
        return new TextInputPresenter(this.editText);
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (!this.restored) {
            this.getItemView().setEnableDragSelectedItemTouchOut(false);
            this.hidePanel();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resuming also limits the item view to basic text items and enables canvas dragging, both
        // reset in onDestroyView.
        if (!this.restored) {
            this.getItemView().setEnableDragSelectedItemTouchOut(true);
            if (this.itemView != null) {
                this.itemView.setOnlyBasicTextItemEnable(true);
            }

            ItemView view = this.getItemView();
            if (view != null) {
                view.setIsDragCanvasEnabled(true);
            }
        }
    }

    /**
     * Decides whether the text counts as edited before closing. Mode 1 counts it edited when the
     * item has a style image or its original text differs from the default text; mode 2 uses the
     * item's modified flag; any other mode, or no current item, is unedited. Example: mode 1, no
     * style image, text equal to the default gives false, so closeEditor runs directly.
     */
    public final void handleBack() {
        TextSticker item = EditorUtils.currentTextSession();
        boolean edited = false;
        if (this.launchMode == 1) {
            edited = item != null && (item.hasStyleImage() || !TextUtils.equals(item.originalText, TextSticker.getDefaultText(this.appContext)));
        } else if (this.launchMode == 2) {
            edited = item != null && item.modified;
        }

        // An edited item opens ExitConfirmDialogFragment only when isFragmentVisible reports it
        // for the host; every other path closes the editor.
        if (edited) {
            if (FragmentVisibility.isFragmentVisible(this.host, ExitConfirmDialogFragment.class)) {
                this.openPage(ExitConfirmDialogFragment.class);
            } else {
                this.closeEditor();
            }
        } else {
            this.closeEditor();
        }

    }

    @Override
    public final String getScreenName() {
        return TAG;
    }

    /**
     * Handles the toggle, cancel, clear and confirm buttons, whose listeners are set in
     * onViewCreated.
     */
    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ht) {
            if (this.panelVisible) {
                this.hidePanel();
            } else {
                this.showPanel();
            }
        } else if (id == R.id.tu) {
            this.presenter.hideKeyboard();
            TextInputPresenter presenter = this.presenter;
            View input = presenter.editText;
            if (input != null && input.hasFocus()) {
                input.clearFocus();
            }

            EditItem item = EditorUtils.currentTextSession();
            if (item != null) {
                Object view = presenter.view;
                if (view != null) {
                    TextInputFragment fragment = (TextInputFragment) (TextInputView) view;
                    if (!EditorUtils.isTransformMode() || fragment.launchMode == 1) {
                        item.onEditAction(2);
                    }
                }
            }

            Navigator2.remove(this.host, TextInputFragment.class);
        } else if (id == R.id.aap) {
            this.editText.setText("");
        } else if (id == R.id.tv) {
            if (ViewUtils.isShowing(this.panelLayout)) {
                this.hidePanel();
            }

            this.handleBack();
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.toggleButton = (AppCompatImageView) view.findViewById(R.id.ht);
        this.panelLayout = (KPSwitchFSPanelFrameLayout) view.findViewById(R.id.ec);
        this.editText = (EditText) view.findViewById(R.id.n1);
        this.editorContainer = (ViewGroup) view.findViewById(R.id.mv);
        this.clearButton = (ImageView) view.findViewById(R.id.aap);
        this.fragmentContainer = (FrameLayout) view.findViewById(R.id.aao);
        view.findViewById(R.id.ht).setOnClickListener(this);
        view.findViewById(R.id.aap).setOnClickListener(this);
        // A recreated view must not rebuild the session: the fragment removes itself at once and
        // sets restored so later lifecycle calls skip their work.
        if (savedInstanceState != null) {
            this.restored = true;
            Navigator2.removeImmediately(this.host, TextInputFragment.class);
        } else {
            if (this.isEditImageActivity()) {
                ViewUtils.setVisible((ViewGroup) this.host.findViewById(R.id.d0), false);
            }

            if (this.itemView != null) {
                this.itemView.setEnableDrawTextWidth(false);
            }

            Bundle args = this.getArguments();
            // Missing arguments fall back to launch mode 1.
            this.launchMode = args != null ? args.getInt(Strings.decode("", ""), 1) : 1;
            EditorUtils.setTextItemsVisible(false);
            // In transform mode with launch mode 1 and a ready activity, pending saves are
            // cancelled, an active crop is refreshed and the transform of selected text and image
            // items is reset.
            if (EditorUtils.isTransformMode() && this.isActivityReady() && this.launchMode == 1) {
                PhotoSaveManager.getInstance(appContext).cancelAll();
                EditorUtils.refreshCropIfActive();
                ArrayList items = EditorManager.getInstance().items;
                int size = items.size();
                int i = 0;
                // i is incremented before the type check, so the continue taken for other selected
                // item types cannot loop on the same index.
                while (i < size) {
                    Object element = items.get(i);
                    i++;
                    EditItem item = (EditItem) element;
                    if (item.selected) {
                        if (!(item instanceof TextSticker) && !(item instanceof ImageEditView2)) {
                            String tag = EditorUtils.logTag;
                            continue;
                        }
                        item.resetTransform();
                    }
                }
            }

            // Runs before currentTextSession is read below; the null branch there covers the case
            // where no current session results.
            EditorUtils.createTextItem(this.appContext, true).onEditAction(1);
            ViewUtils.setVisible(this.fragmentContainer, true);
            ViewUtils.setVisible(this.panelLayout, false);
            // The picker is added only when the child manager does not already show one; an
            // IllegalStateException from the commit is caught and printed instead of escaping
            // onViewCreated.
            if (!FragmentVisibility.isFragmentVisibleIn(this.getChildFragmentManager(), GalleryPickerFragment.class)) {
                this.pickerFragment = new GalleryPickerFragment();
                this.pickerFragment.listener = this;
                FragmentManager childFragmentManager = this.getChildFragmentManager();
                GalleryPickerFragment picker = this.pickerFragment;
                androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
                transaction.replace(R.id.aao, picker, GalleryPickerFragment.class.getName());
                try {
                    transaction.commitAllowingStateLoss();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                this.presenter.hideKeyboard();
            }

            TextSticker value = EditorUtils.currentTextSession();
            // Without a current text item the fragment logs and removes itself, skipping the
            // keyboard watcher, button wiring and text setup below.
            if (value == null) {
                String message = Strings.decode("", "");
                Logger2.log(TAG, message);
                Navigator2.remove(this.host, TextInputFragment.class);
                return;
            }

            this.fragmentHelper.attach(this.host, this);
            this.setTextBorderEnabled(true);
            value.selected = true;
            value.editing = true;
            // The returned layout listener is kept so onDestroyView can remove it from the content
            // view.
            this.globalLayoutListener = cn.dreamtobe.kpswitch.util.KeyboardUtil.attach(this.host, this.panelLayout);
            ViewUtils.setVisible(this.host.findViewById(R.id.mw), true);
            this.cancelButton = (ImageView) this.host.findViewById(R.id.tu);
            this.cancelButton.setOnClickListener(this);
            this.confirmButton = (ImageView) this.host.findViewById(R.id.tv);
            this.confirmButton.setOnClickListener(this);

            View doodleView = this.getDoodleView();
            if (doodleView != null) {
                doodleView.setVisibility(View.INVISIBLE);
            }

            EditorUtils.setCropOverlays(false);
            String currentText = "";
            // Mode 2 shows the item's text, but text equal to the default appears as an empty
            // field.
            if (this.launchMode == 2) {
                String text = value.originalText;
                this.editText.setText(TextUtils.equals(text, TextSticker.getDefaultText(this.appContext)) ? "" : text);
            }

            EditText input = this.editText;
            if (input != null) {
                Editable editable = input.getText();
                if (editable != null) {
                    currentText = editable.toString();
                }
            }
            // The clear button shows only for non-empty text; an absent EditText or Editable
            // counts as empty.
            ViewUtils.setVisible(this.clearButton, !TextUtils.isEmpty(currentText));
            TextInputPresenter presenter = this.presenter;
            TextView presenterInput = presenter.editText;
            if (presenterInput != null) {
                // The watcher is attached after the prefill above, so that text never reaches it.
                presenterInput.addTextChangedListener(presenter.textWatcher);
            }
            this.onBackPressed();
            // Any TaskEvent closes the editor; observing with the view lifecycle owner ties the
            // subscription to this view.
            EventBus2.INSTANCE.get(TaskEvent.class).observe(this.getViewLifecycleOwner(), event -> this.closeEditor());
        }
    }

    /**
     * Opens the panel: sizes it to KeyboardUtil's valid panel height, writing layout params only
     * when the height differs, then shows it and reloads the current item's text into the
     * presenter's field with the cursor at the end and focus requested. The current item's area
     * bounds stay shown while the panel is open.
     */
    public final void showPanel() {
        EditorUtils.setCropOverlays(false);
        int keyboardHeight = cn.dreamtobe.kpswitch.util.KeyboardUtil.getValidPanelHeight(this.appContext);
        View panel = this.panelLayout;
        if (panel != null) {
            ViewGroup.LayoutParams layoutParams = panel.getLayoutParams();
            if (layoutParams.height != keyboardHeight) {
                layoutParams.height = keyboardHeight;
                this.panelLayout.setLayoutParams(layoutParams);
            }
        }

        this.setPanelVisible(true);
        TextInputPresenter presenter = this.presenter;
        TextSticker current = EditorUtils.currentTextSession();
        if (current != null && presenter.view != null) {
            EditText input = presenter.editText;
            if (input != null) {
                current.editing = true;
                InputTextWatcher watcher = presenter.textWatcher;
                // Detach the watcher so restoring the text does not count as an edit
                input.removeTextChangedListener(watcher);
                // lastText keeps the stored text even when the field shows empty for the default
                // text.
                presenter.lastText = current.originalText;
                input.setText(TextUtils.equals(presenter.lastText, TextSticker.getDefaultText(presenter.context)) ? "" : presenter.lastText);
                input.setSelection(input.length());
                input.requestFocus();
                // FocusIdleHandler is queued on this thread's message queue and runs when the
                // queue next goes idle, not during this call.
                Looper.myQueue().addIdleHandler(new FocusIdleHandler(presenter));
                input.addTextChangedListener(watcher);
                TextInputView view = (TextInputView) presenter.view;
                // The clear button follows the restored text length, so default text shown as
                // empty hides it.
                boolean hasText = input.length() > 0;
                ((TextInputFragment) view).setClearButtonVisible(hasText);
                ((BaseEditFragment2) (TextInputView) presenter.view).onBackPressed();
            }
        }

        TextSticker textSticker = EditorUtils.currentTextSession();
        if (textSticker != null) {
            textSticker.showAreaBounds = true;
        }

    }

    /**
     * Reverse of showPanel's visible state: hides the panel, turns off the item's area bounds and
     * hides the keyboard.
     */
    public final void hidePanel() {
        this.setPanelVisible(false);
        TextSticker item = EditorUtils.currentTextSession();
        if (item != null) {
            item.showAreaBounds = false;
        }

        this.presenter.hideKeyboard();
    }

    /**
     * panelLayout and fragmentContainer are kept mutually exclusive; text delete drawing is
     * disabled while the panel is up, and the toggle icon and panelVisible follow the new state.
     */
    public final void setPanelVisible(boolean visible) {
        ViewUtils.setVisible(this.panelLayout, visible);
        ViewUtils.setVisible(this.fragmentContainer, !visible);
        if (this.itemView != null) {
            this.itemView.setEnableDrawTextDelete(!visible);
        }

        this.toggleButton.setImageResource(visible ? R.drawable.rr : R.drawable.rj);
        this.panelVisible = visible;
    }

    /**
     * Besides the button, reapplies KeyboardUtil's valid panel height when the panel's current
     * height differs.
     */
    public final void setClearButtonVisible(boolean visible) {
        ViewUtils.setVisible(this.clearButton, visible);
        View panel = this.panelLayout;
        if (panel != null) {
            ViewGroup.LayoutParams layoutParams = panel.getLayoutParams();
            if (layoutParams.height != cn.dreamtobe.kpswitch.util.KeyboardUtil.getValidPanelHeight(this.appContext)) {
                layoutParams.height = cn.dreamtobe.kpswitch.util.KeyboardUtil.getValidPanelHeight(this.appContext);
                this.panelLayout.setLayoutParams(layoutParams);
            }
        }

    }

    /**
     * Copies the item's stored text into the field when they differ. With isKeyboard false the
     * presenter's watcher is detached around setText so the copy is not taken as an edit; with
     * true the watcher sees it. A one-time hint is then offered when isKeyboard is false, no hint
     * view exists yet, the preference flag is unset and the fragment is added.
     */
    public final void syncTextAndHint(boolean isKeyboard) {
        TextSticker item = EditorUtils.currentTextSession();
        if (item != null && this.editText != null) {
            String content = item.originalText;
            if (!content.equals(this.editText.getText().toString())) {
                if (!isKeyboard) {
                    TextInputPresenter presenter = this.presenter;
                    TextView input = presenter.editText;
                    if (input != null) {
                        input.removeTextChangedListener(presenter.textWatcher);
                    }
                    this.editText.setText(content);
                    TextInputPresenter currentPresenter = this.presenter;
                    TextView currentInput = currentPresenter.editText;
                    if (currentInput != null) {
                        currentInput.addTextChangedListener(currentPresenter.textWatcher);
                    }
                } else {
                    this.editText.setText(content);
                }

                ViewUtils.setVisible(this.clearButton, !TextUtils.isEmpty(content));
            }
        }

        if (!isKeyboard && this.hintView == null) {
            Context context = this.appContext;
            String prefKey = Strings.decode("", "");
            if (!AppPrefs.getPreferences(context).getBoolean(prefKey, false) && this.isAdded()) {
                this.hintView = (HintFloatFlagView) this.host.findViewById(R.id.agg);
                // The hint is 195 by 85 dp, converted to pixels before show.
                int hintHeight = ViewUtils2.dpToPx(this.appContext, 85.0F);
                int hintWidth = ViewUtils2.dpToPx(this.appContext, 195.0F);
                this.hintView.show(R.layout.kb, Strings.decode("", ""), this.getResources().getString(R.string.vr), hintWidth, hintHeight, true, true);
                this.hintView.showHint();
            }
        }

    }

    /**
     * Keyboard state callback: logs the flag and state, then, only while the fragment is added,
     * opens the panel when showing is true and hides it otherwise.
     */
    @Override
    public final void onFlagChanged(int flag, boolean showing) {
        StringBuilder builder = new StringBuilder();
        ColorMath.appendFlag("", "", builder, showing);
        String state = ColorMath.appendInt("", "", builder, flag);
        Logger2.log(TAG, state);
        if (this.isAdded()) {
            String message;
            if (showing) {
                message = Strings.decode("", "");
                Logger2.log(TAG, message);
                this.showPanel();
            } else {
                message = Strings.decode("", "");
                Logger2.log(TAG, message);
                this.hidePanel();
            }

        }
    }

    /**
     * Ends the session: clears focus, ends the item's edit with code 1, finishes presenter editing
     * and sets closed, which makes onDestroyView skip its apply step, and then removes this
     * fragment.
     */
    public final void closeEditor() {
        TextInputPresenter presenter = this.presenter;
        View input = presenter.editText;
        if (input != null && input.hasFocus()) {
            input.clearFocus();
        }

        EditItem item = EditorUtils.currentTextSession();
        if (item != null) {
            item.endEdit(1);
        }

        presenter.finishEditing();
        presenter.closed = true;
        Navigator2.remove(this.host, TextInputFragment.class);
    }

    /**
     * Undoes onViewCreated's setup. Crop overlays are turned off even for a restored view; the
     * rest is skipped there.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        EditorUtils.setCropOverlays(false);
        if (this.restored) {
            return;
        }

        HintFloatFlagView hint = this.hintView;
        if (hint != null) {
            hint.hideHint();
        }

        ViewUtils.setClickListener(this.confirmButton, null);
        ViewUtils.setClickListener(this.cancelButton, null);
        ViewUtils.setVisible(this.host.findViewById(R.id.mw), false);
        TextSticker current = EditorUtils.currentTextSession();
        if (current != null) {
            current.showAreaBounds = false;
        }

        if (this.itemView != null) {
            this.itemView.setOnlyBasicTextItemEnable(false);
        }

        this.presenter.finishEditing();
        EditorUtils.setTextItemsVisible(true);
        this.presenter.hideKeyboard();
        // The apply step runs only outside mode 4 and only when closeEditor has not set
        // presenter.closed.
        if (!AppState.isMode4()) {
            if (!this.presenter.closed) {
                TextSticker item = EditorUtils.currentTextSession();
                if (item != null) {
                    // modified is read before being cleared, so the transform-mode check below
                    // still sees whether the text changed.
                    boolean isTextChanged = item.modified;
                    item.modified = false;
                    item.locked = false;
                    // A style-image text stores its image path, the current time and its text
                    // through a TypedHolder2(27) cache update.
                    if (item.hasStyleImage()) {
                        String imagePath = item.fontStyle.imageUrl;
                        StoredRecord info = new StoredRecord(null, imagePath, System.currentTimeMillis(), item.originalText);
                        (new TypedHolder2(27)).updateCacheEntry(info);
                    }

                    // In transform mode a changed text clears modified on every text item and
                    // refreshes each, then posts SessionEvent 1 and applies.
                    if (EditorUtils.isTransformMode() && isTextChanged) {
                        String message = Strings.decode("", "");
                        Logger2.log(TAG, message);
                        ArrayList textItems = EditorManager.getInstance().textItems;
                        int size = textItems.size();
                        int i = 0;
                        while (i < size) {
                            Object element = textItems.get(i);
                            i++;
                            EditItem textItem = (TextSticker) element;
                            textItem.modified = false;
                            textItem.refreshContent();
                        }

                        Session.getInstance().post(new SessionEvent(1));
                        this.onApply();
                    }
                }
            }
        }

        EditorUtils.deselect();
        ItemView itemView = this.getItemView();
        if (itemView != null) {
            itemView.setIsDragCanvasEnabled(false);
        }

        HostActivity activity = this.host;
        android.view.ViewTreeObserver.OnGlobalLayoutListener listener = this.globalLayoutListener;
        ((ViewGroup) activity.findViewById(android.R.id.content)).getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        this.fragmentHelper.detach(this.host);
        this.setTextBorderEnabled(false);
        if (this.itemView != null) {
            this.itemView.setEnableDrawTextDelete(true);
        }

        if (this.itemView != null) {
            this.itemView.setEnableDrawTextWidth(true);
        }

        View doodleView = this.getDoodleView();
        if (doodleView != null) {
            doodleView.setVisibility(View.VISIBLE);
        }

        // In the edit-image activity the container hidden during setup becomes visible again only
        // when NetworkUtils reports no connection.
        boolean bannerVisible = !NetworkUtils.isConnected(this.host);
        if (this.isEditImageActivity()) {
            ViewUtils.setVisible((ViewGroup) this.host.findViewById(R.id.d0), bannerVisible);
        }

        this.onBackPressed();
    }
}
