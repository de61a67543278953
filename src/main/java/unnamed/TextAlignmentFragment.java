/*
 * Editor panel that edits the current text sticker from EditorUtils. Four buttons set its
 * capitalization level and three set its layout alignment. Four seek bars set shadow offset,
 * shadow blur, letter spacing and line spacing. onViewCreated binds the views, copies the
 * sticker's current values into the controls and hides the host view with id aai; onDestroyView
 * shows that view again only for multi-line text. Each edit marks the sticker modified and asks
 * the presenter's view, cast to BaseEditFragment, to redraw the canvas.
 */
package unnamed;

import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar;

public class TextAlignmentFragment extends BaseMvpFragment<TextAlignmentView, TextAlignmentPresenter> implements TextAlignmentView, ReshapeCallback2 {

    public static final String TAG = StringDecoder.decode("", "");

    /**
     * Bound to a7p; its progress sets the sticker's shadowOffsetPercent and hasShadow.
     */
    public IndicatorSeekBar sizeSeekBar;
    /**
     * Bound to l4; its progress sets shadowBlur.
     */
    public IndicatorSeekBar letterSpacingSeekBar;
    /**
     * Bound to iz; its progress sets the letter spacing level.
     */
    public IndicatorSeekBar opacitySeekBar;
    /**
     * Bound to wx; its progress sets the line spacing level, and the bar is disabled while the
     * sticker is curved.
     */
    public IndicatorSeekBar rotationSeekBar;
    public LinearLayout alignLayout;
    /**
     * The four fontSize buttons select capitalization levels 1 to 4, in the order aam, aan, aaj,
     * aal.
     */
    public ImageView fontSizeOneButton;
    public TextView fontSizeTwoButton;
    public TextView fontSizeThreeButton;
    public TextView fontSizeFourButton;
    public ImageView alignLeftButton;
    public ImageView alignCenterButton;
    public ImageView alignRightButton;

    @Override
    public final int getLayoutId() {
        return R.layout.dw;
    }

    @Override
    public final Presenter createPresenter() {
        return new TextAlignmentPresenter();
    }

    @Override
    public final String getScreenName() { return TAG; }

    @Override
    public final boolean shouldAutoHideMenu() { return false; }

    @Override
    public final boolean isBannerAllowed() { return false; }

    @Override
    public final boolean hasPreviewSize() { return false; }

    @Override
    public final boolean usesPreviewLayout() { return false; }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayout sizeLayout = view.findViewById(R.id.aak);
        LinearLayout textSizeLayout = view.findViewById(R.id.aah);
        fontSizeOneButton = view.findViewById(R.id.aam);
        fontSizeTwoButton = view.findViewById(R.id.aan);
        fontSizeThreeButton = view.findViewById(R.id.aaj);
        fontSizeFourButton = view.findViewById(R.id.aal);
        alignLeftButton = view.findViewById(R.id.ey);
        alignCenterButton = view.findViewById(R.id.ez);
        alignRightButton = view.findViewById(R.id.f0);
        sizeSeekBar = view.findViewById(R.id.a7p);
        letterSpacingSeekBar = view.findViewById(R.id.l4);
        opacitySeekBar = view.findViewById(R.id.iz);
        rotationSeekBar = view.findViewById(R.id.wx);
        alignLayout = view.findViewById(R.id.iy);

        // All seven buttons share onClick, which tells them apart by view id.
        view.findViewById(R.id.aam).setOnClickListener(v -> onClick(v));
        view.findViewById(R.id.aan).setOnClickListener(v -> onClick(v));
        view.findViewById(R.id.aaj).setOnClickListener(v -> onClick(v));
        view.findViewById(R.id.aal).setOnClickListener(v -> onClick(v));
        view.findViewById(R.id.ey).setOnClickListener(v -> onClick(v));
        view.findViewById(R.id.ez).setOnClickListener(v -> onClick(v));
        view.findViewById(R.id.f0).setOnClickListener(v -> onClick(v));

        TextSticker currentItem = EditorUtils.getCurrentTextSticker();

        ViewUtils.setVisible(alignLayout, true);

        // With no current sticker, the controls keep their layout defaults.
        if (currentItem != null) {
            setAlignmentSelection(currentItem.alignment);
            setSizeSelection(currentItem.capitalization);
            sizeSeekBar.setSeekBarCurrent(currentItem.shadowOffsetPercent);
            letterSpacingSeekBar.setSeekBarCurrent(currentItem.shadowBlur);
            opacitySeekBar.setSeekBarCurrent(currentItem.letterSpacingLevel);
            rotationSeekBar.setSeekBarCurrent(currentItem.lineSpacingLevel);
            ViewUtils.setEnabledState(rotationSeekBar, !currentItem.curved);
        }
        // The host's aai view stays hidden while this panel is open, and onDestroyView decides
        // whether to show it again. With no host, null is passed.
        ViewUtils.setVisible(host != null ? host.findViewById(R.id.aai) : null, false);

        sizeSeekBar.addTouchListener(this);
        letterSpacingSeekBar.addTouchListener(this);
        opacitySeekBar.addTouchListener(this);
        rotationSeekBar.addTouchListener(this);
    }

    /**
     * With no current sticker, nothing changes and no redraw happens. Capitalization is always
     * reapplied. Alignment rebuilds the sticker's layouts only when it differs from the current
     * one, but both kinds of button still mark the sticker modified.
     */
    public final void onClick(View v) {
        TextSticker item = EditorUtils.getCurrentTextSticker();
        if (item == null) return;

        int id = v.getId();
        if (id == R.id.aam) {
            setSizeSelection(1);
            item.modified = true;
            item.setCapitalization(1);
        } else {
            if (id == R.id.aan) {
                setSizeSelection(2);
                item.modified = true;
                item.setCapitalization(2);
            } else {
                if (id == R.id.aaj) {
                    setSizeSelection(3);
                    item.modified = true;
                    item.setCapitalization(3);
                } else {
                    if (id == R.id.aal) {
                        setSizeSelection(4);
                        item.modified = true;
                        item.setCapitalization(4);
                    } else {
                        if (id == R.id.ey) {
                            Layout.Alignment align = Layout.Alignment.ALIGN_NORMAL;
                            setAlignmentSelection(align);
                            item.modified = true;
                            if (item.alignment != align) {
                                item.alignment = align;
                                item.rebuildLayouts(false);
                            }
                        } else {
                            if (id == R.id.ez) {
                                Layout.Alignment align = Layout.Alignment.ALIGN_CENTER;
                                setAlignmentSelection(align);
                                item.modified = true;
                                if (item.alignment != align) {
                                    item.alignment = align;
                                    item.rebuildLayouts(false);
                                }
                            } else {
                                if (id == R.id.f0) {
                                    Layout.Alignment align = Layout.Alignment.ALIGN_OPPOSITE;
                                    setAlignmentSelection(align);
                                    item.modified = true;
                                    if (item.alignment != align) {
                                        item.alignment = align;
                                        item.rebuildLayouts(false);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // the text sticker changed: the canvas is drawn again (as onProgressChanged does)
        ((BaseEditFragment) this.presenter.view).invalidateCanvas();
    }

    /**
     * Applies every progress change, whether from the user or not, to the current sticker and then
     * redraws; with no sticker nothing happens. Shadow offset also toggles hasShadow: progress 0
     * turns the shadow off, and 1 or more turns it on.
     */
    @Override
    public final void onProgressChanged(IndicatorSeekBar seekBar, int progress, boolean fromUser) {
        TextAlignmentPresenter presenter = this.presenter;
        int id = seekBar.getId();
        TextSticker item = EditorUtils.getCurrentTextSticker();
        if (item != null) {
            item.modified = true;
            if (id == R.id.a7p) {
                item.shadowOffsetPercent = progress;
                item.hasShadow = progress > 0;
            } else if (id == R.id.l4) {
                item.shadowBlur = progress;
            } else if (id == R.id.iz) {
                item.setLetterSpacingLevel(progress);
                // Layouts and bounds are recomputed here only for a sticker that is already laid
                // out; otherwise no rebuild happens in this method.
                if (item.isLaidOut()) {
                    item.rebuildLayouts(false);
                    item.updateBounds(true);
                }
            } else if (id == R.id.wx) {
                item.setLineSpacingLevel(progress);
                if (item.isLaidOut()) {
                    item.rebuildLayouts(false);
                    item.updateBounds(true);
                }
            }
            ((BaseEditFragment) presenter.view).invalidateCanvas();
        }
    }

    /**
     * Touch start and stop need no handling, because edits are applied on each progress change.
     */
    @Override
    public final void onStartTrackingTouch(IndicatorSeekBar seekBar) {}

    @Override
    public final void onStopTrackingTouch(IndicatorSeekBar seekBar) {}

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        View targetView = host != null ? host.findViewById(R.id.aai) : null;
        TextSticker item = EditorUtils.getCurrentTextSticker();

        boolean isMultiline = false;
        if (item != null) {
            StaticLayout layout = item.textLayout;
            // A missing text layout counts as zero lines, so the aai view is shown only when the
            // sticker has at least two lines. One line, or no sticker, keeps it hidden.
            isMultiline = (layout != null ? layout.getLineCount() : 0) >= 2;
        }

        ViewUtils.setVisible(targetView, isMultiline);

        // Null deselects all three alignment buttons, which happens for single-line text or when
        // there is no sticker.
        Layout.Alignment align = null;
        if (item != null && isMultiline) {
            align = item.alignment;
        }

        // The alignment selection is synced only when the host view is a ViewGroup.
        if (targetView instanceof ViewGroup) {
            setAlignmentSelection(align);
        }
    }

    /**
     * Selects the one button matching size 1 to 4; any other value, such as 0, deselects all four.
     * The null checks let it run before the buttons are bound.
     */
    public final void setSizeSelection(int size) {
        if (fontSizeOneButton != null) {
            fontSizeOneButton.setSelected(size == 1);
        }
        if (fontSizeTwoButton != null) {
            fontSizeTwoButton.setSelected(size == 2);
        }
        if (fontSizeThreeButton != null) {
            fontSizeThreeButton.setSelected(size == 3);
        }
        if (fontSizeFourButton != null) {
            fontSizeFourButton.setSelected(size == 4);
        }
    }

    /**
     * Selects the button whose alignment matches; null or any other value deselects all three.
     */
    public final void setAlignmentSelection(Layout.Alignment align) {
        if (alignLeftButton != null) {
            alignLeftButton.setSelected(align == Layout.Alignment.ALIGN_NORMAL);
        }
        if (alignCenterButton != null) {
            alignCenterButton.setSelected(align == Layout.Alignment.ALIGN_CENTER);
        }
        if (alignRightButton != null) {
            alignRightButton.setSelected(align == Layout.Alignment.ALIGN_OPPOSITE);
        }
    }
}
