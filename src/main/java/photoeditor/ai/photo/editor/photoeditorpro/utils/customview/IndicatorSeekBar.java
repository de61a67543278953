/*
 * A composite slider that inflates one of twelve layouts picked by an integer style, then wires up
 * the SeekBar and value text found inside it. The inner SeekBar always runs from zero to maxValue
 * minus minValue, and getProgress adds minValue back, so callers work in the min..max range while
 * the widget stores an offset. updateProgressText renders that value, optionally reversed or
 * centred, and when trackThumb is set a global layout listener added on attach keeps the text over
 * the thumb. Style 4 adds an eraser toggle and a tab switcher driven by onClick, and setStyle
 * rebuilds the whole child tree through initViews.
 */
package photoeditor.ai.photo.editor.photoeditorpro.utils.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Iterator;
import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.R;

import unnamed.IndicatorAnimationListener;
import unnamed.DropdownTouchListener;
import unnamed.ReshapeCallback2;
import unnamed.SeekBarChangeHandler;
import unnamed.SeekBarTextListener;
import unnamed.ViewUtils2;
import unnamed.ExceptionFactory;
import unnamed.MiscUtils2;
import unnamed.StyleableAttrs;
import unnamed.ViewUtils;
import kotlin.jvm.functions.Function0;
public final class IndicatorSeekBar extends LinearLayout implements ViewTreeObserver.OnGlobalLayoutListener, View.OnClickListener {
    public static final int DEFAULT_MODE = 0;
    public Function0 touchDisabledListener;
    public SeekBar seekBar;
    public GradientSeekBar gradientSeekBar;
    public TextView progressText;
    public TextView secondProgressText;
    public LinearLayout backgroundLayout;
    public int minValue;
    // When set, the value text is moved to follow the thumb on every layout pass.
    public boolean trackThumb;
    public boolean showSecondText;
    public int mode;
    public boolean reverseText;
    public boolean halfText;
    public TextView labelView;
    public AppCompatImageView tabIndicator;
    public AppCompatImageView modeIcon;
    public View switchTabView;
    public AppCompatImageView eraserButton;
    public boolean eraserSelected;
    public int maxValue = 100;
    public int style = 9;
    public final List<ReshapeCallback2> touchListeners = MiscUtils2.createList();
    public final List eraserClickListeners = MiscUtils2.createList();
    public final List switchTabListeners = MiscUtils2.createList();
    public final boolean tabsEnabled;
    public boolean symmetricRange;
    public boolean seekBarEnabled;
    public boolean labelVisible;
    public final String labelText;
    public final float labelTextSize;

    public IndicatorSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        ExceptionFactory.checkParameters(context, "", "", "", "");
        // These flags are set before initViews runs so the inflated views see them; tabsEnabled is
        // final and nothing else assigns it, so it stays true.
        this.tabsEnabled = true;
        this.symmetricRange = true;
        this.seekBarEnabled = true;
        // Attribute indices 0 to 3 are read as style, label visibility, label text and label size;
        // missing values fall back to style 9, a hidden label and 12dp, and the array is recycled
        // even if a read throws.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableAttrs.IndicatorSeekBar, 0, 0);
        try {
            this.style = obtainStyledAttributes.getInteger(0, 9);
            this.labelVisible = obtainStyledAttributes.getBoolean(1, false);
            this.labelText = obtainStyledAttributes.getString(2);
            this.labelTextSize = obtainStyledAttributes.getDimension(3, ViewUtils2.dpToPx(context, 12.0f));
        } finally {
            obtainStyledAttributes.recycle();
        }
        initViews(context);
    }

    /**
     * Asking for the current style returns without rebuilding. Otherwise every child is removed
     * and re-inflated; labelVisible is reset so the new style decides it, but trackThumb and
     * showSecondText keep their earlier values, and minValue and maxValue are kept without being
     * applied to the new SeekBar, so setRange has to be called again after a switch.
     */
    private void setStyle(int style) {
        if (this.style == style) {
            return;
        }
        this.style = style;
        removeAllViews();
        this.labelVisible = false;
        Context context = getContext();
        initViews(context);
    }

    /**
     * Null is ignored and a listener already in the list is not added again, so each callback
     * appears at most once.
     */
    public final void addTouchListener(ReshapeCallback2 reshapeCallback2) {
        if (reshapeCallback2 != null) {
            List<ReshapeCallback2> list = this.touchListeners;
            if (!list.contains(reshapeCallback2)) {
                list.add(reshapeCallback2);
            }
        }
    }

    public final void initViews(Context context) {
        int layoutId;
        // Each case only ever sets flags to true, never false; the default branch covers 0, 12 and
        // any other value.
        switch (this.style) {
            case 1:
                this.trackThumb = true;
                layoutId = R.layout.jv;
                break;
            case 2:
                this.labelVisible = true;
                this.trackThumb = true;
                layoutId = R.layout.jy;
                break;
            case 3:
                this.labelVisible = true;
                this.trackThumb = true;
                layoutId = R.layout.jz;
                break;
            case 4:
                layoutId = R.layout.js;
                break;
            case 5:
                layoutId = R.layout.jr;
                break;
            case 6:
                this.trackThumb = true;
                layoutId = R.layout.jx;
                break;
            case 7:
                layoutId = R.layout.k2;
                break;
            case 8:
                this.trackThumb = true;
                this.showSecondText = true;
                layoutId = R.layout.jw;
                break;
            case 9:
                this.labelVisible = true;
                this.trackThumb = true;
                layoutId = R.layout.k0;
                break;
            case 10:
                this.trackThumb = true;
                layoutId = R.layout.ju;
                break;
            case 11:
                layoutId = R.layout.k1;
                break;
            default:
                layoutId = R.layout.jt;
                break;
        }
        // Inflating with attachToRoot true adds the layout's views as children of this
        // LinearLayout, so the lookups below search the newly inflated views.
        LayoutInflater.from(context).inflate(layoutId, this, true);
        // Every layout must contain this SeekBar id; if it is missing, the listener setup at the
        // end of this method throws.
        this.seekBar = (SeekBar) findViewById(R.id.a74);
        // gradientSeekBar stays null for every other style, which turns each setGradient method
        // into a no-op.
        if (this.style == 10 && (this.seekBar instanceof GradientSeekBar)) {
            this.gradientSeekBar = (GradientSeekBar) this.seekBar;
        }
        TextView progressText = (TextView) findViewById(R.id.a7_);
        this.progressText = progressText;
        // progressText must exist in every layout. setPaintFlags replaces the whole flag set, so
        // any other paint flags on the text are cleared and only anti-aliasing remains.
        progressText.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
        if (this.showSecondText) {
            TextView secondProgressText = (TextView) findViewById(R.id.a7a);
            this.secondProgressText = secondProgressText;
            if (secondProgressText != null) {
                secondProgressText.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            }
        }
        // labelView is stored even when the lookup returns null, which is why later users check it
        // for null.
        if (this.labelVisible) {
            TextView labelView = (TextView) findViewById(R.id.aen);
            if (labelView != null) {
                labelView.setVisibility(View.VISIBLE);
                labelView.setText(this.labelText);
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.labelTextSize);
            }
            this.labelView = labelView;
        }
        // Only style 4 looks up the eraser, tab and mode views; the clickable view with id fv and
        // the tab layout must exist in that layout, or the setOnClickListener calls throw.
        if (this.style == 4) {
            this.eraserButton = (AppCompatImageView) findViewById(R.id.qx);
            TextView valueText = (TextView) findViewById(R.id.af7);
            this.tabIndicator = (AppCompatImageView) findViewById(R.id.uf);
            this.switchTabView = findViewById(R.id.w5);
            LinearLayout tabLayout = (LinearLayout) findViewById(R.id.w8);
            this.labelView = (TextView) findViewById(R.id.aen);
            this.modeIcon = (AppCompatImageView) findViewById(R.id.ue);
            findViewById(R.id.fv).setOnClickListener(this);
            tabLayout.setOnClickListener(this);
            if (this.switchTabView != null) {
                this.switchTabView.setOnClickListener(this);
            }
            this.backgroundLayout = (LinearLayout) findViewById(R.id.vy);
        } else if (this.style == 6) {
            this.seekBar.setProgress(50);
        } else if (this.style == 10) {
            this.seekBar.setProgress(50);
        }
        // Both listeners receive this view and so share its fields; they are attached last, after
        // the initial progress of 50 was set, so that value never reaches the change handler.
        this.seekBar.setOnTouchListener(new DropdownTouchListener(this, 20));
        this.seekBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(this));
    }

    /**
     * A null argument clears every touch listener instead of being ignored, unlike in
     * addTouchListener.
     */
    public final void removeTouchListener(ReshapeCallback2 reshapeCallback2) {
        List<ReshapeCallback2> list = this.touchListeners;
        if (reshapeCallback2 != null) {
            list.remove(reshapeCallback2);
        } else {
            list.clear();
        }
    }

    public final void setStyleFill() {
        setStyle(6);
    }

    public final void setStyleIndicator() {
        setStyle(9);
    }

    /**
     * Example: setRange(-50, 50) makes the SeekBar max 100 and marks the range symmetric; raw
     * progress 0 then reads as -50 and raw 100 as 50. The flag is only ever set to true here and
     * is never cleared for an asymmetric range.
     */
    public final void setRange(int min, int max) {
        this.minValue = min;
        this.maxValue = max;
        if (this.minValue < 0 && this.maxValue == Math.abs(this.minValue)) {
            this.symmetricRange = true;
        }
        this.seekBar.setMax(this.maxValue - this.minValue);
        updateProgressText();
    }

    public final void setSwitchTabVisible(boolean visible) {
        ViewUtils.setVisible(this.switchTabView, visible);
    }

    public final int getMode() {
        return this.mode;
    }

    /**
     * Example: with minValue -50, raw progress 30 returns -20.
     */
    public final int getProgress() {
        return this.seekBar.getProgress() + this.minValue;
    }

    public final int getProgressValue() {
        return getProgress();
    }

    public final void updateProgressText() {
        String str;
        // Reverse text takes priority over half text. Example with maxValue 100 and a value of 30:
        // reverse shows 70, and half shows 30 minus 50, that is -20; an odd maxValue of 99 halves
        // to 49 by integer division. The text setters below only store flags, so a change shows on
        // the next call here.
        if (this.reverseText) {
            str = String.valueOf(this.maxValue - getProgress());
        } else {
            str = this.halfText ? String.valueOf(getProgress() - (this.maxValue / 2)) : String.valueOf(getProgress());
        }
        this.progressText.setText(str);
        if (this.showSecondText) {
            // The second text uses the same formula, so both labels always show the same number.
            String secondText = this.reverseText ? String.valueOf(this.maxValue - getProgress()) : this.halfText ? String.valueOf(getProgress() - (this.maxValue / 2)) : String.valueOf(getProgress());
            if (this.secondProgressText != null) {
                this.secondProgressText.setText(secondText);
            }
        }
    }

    public final void updateTextPosition() {
        // The zero check avoids a division by zero. Example: left 20, right 220, max 100, progress
        // 25 and a 40-pixel-wide text give 200*25/100+20-20 = 50 in left-to-right and
        // 200*75/100+20-20 = 150 in right-to-left.
        if (this.seekBar.getMax() != 0) {
            // Left and right are in the SeekBar's parent's coordinates while setX uses the text's
            // parent's, so the result lines up only when the two views share a parent.
            int left = this.seekBar.getLeft() + this.seekBar.getPaddingLeft();
            int right = this.seekBar.getRight() - this.seekBar.getPaddingRight();
            // Centre the value text over the thumb, mirrored for right-to-left layouts.
            int x = (ViewUtils2.isRtl(getContext()) ? (((right - left) * (this.seekBar.getMax() - this.seekBar.getProgress())) / this.seekBar.getMax()) + left : (((right - left) * this.seekBar.getProgress()) / this.seekBar.getMax()) + left) - (this.progressText.getWidth() / 2);
            this.progressText.setX(x);
        }
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is added only if trackThumb is true at attach time; a style switch while
        // the view is attached neither adds nor removes it.
        if (this.trackThumb) {
            getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean wasFirstMode;
        int id = view.getId();
        // On a tab layout click, which needs style 4 and an unselected eraser, a visible switcher
        // plays one animation whose end is left to IndicatorAnimationListener rather than being
        // hidden here, and a hidden switcher is made visible first and then animated.
        if (id == R.id.w8) {
            if (this.tabsEnabled && this.style == 4 && !this.eraserSelected) {
                if (ViewUtils.isVisible(this.switchTabView)) {
                    Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ax);
                    loadAnimation.setAnimationListener(new IndicatorAnimationListener(this, 1));
                    if (this.switchTabView != null) {
                        this.switchTabView.startAnimation(loadAnimation);
                        return;
                    }
                    return;
                }
                setSwitchTabVisible(true);
                if (this.switchTabView != null) {
                    this.switchTabView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.az));
                    return;
                }
                return;
            }
        } else if (id == R.id.w5) {
            if (this.style == 4) {
                // Mode 0 becomes 1, and any other mode, including 2 or -1, becomes 0; the
                // indicator is then shown and the switcher hidden.
                int i = this.mode;
                if (i != 0) {
                    wasFirstMode = false;
                } else {
                    wasFirstMode = true;
                }
                this.mode = wasFirstMode ? 1 : 0;
                ViewUtils.setVisibility(View.VISIBLE, this.tabIndicator);
                setSwitchTabVisible(false);
                // Any registered entry makes this throw.
                Iterator tabIterator = this.switchTabListeners.iterator();
                if (tabIterator.hasNext()) {
                    throw ExceptionFactory.nextElementError(tabIterator);
                }
            }
        } else if (id == R.id.fv) {
            // Each click flips eraserSelected; while tabs are enabled the mode also returns to 0
            // and the mode icon is hidden whenever the eraser is selected. Both branches hide the
            // switcher.
            if (this.style == 4 && this.eraserButton != null) {
                this.eraserSelected = !this.eraserSelected;
                if (this.tabsEnabled) {
                    this.mode = 0;
                    ViewUtils.setVisible(this.modeIcon, !this.eraserSelected);
                    ViewUtils.setVisibility(View.VISIBLE, this.tabIndicator);
                    setSwitchTabVisible(false);
                } else {
                    setSwitchTabVisible(false);
                }
                this.eraserButton.setSelected(this.eraserSelected);
                // Any registered entry makes this throw.
                Iterator eraserIterator = this.eraserClickListeners.iterator();
                if (eraserIterator.hasNext()) {
                    throw ExceptionFactory.nextElementError(eraserIterator);
                }
            }
        }
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.trackThumb) {
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        updateTextPosition();
    }

    @Override // android.view.View
    public void setBackgroundColor(int color) {
        // Only the style 4 background layout is recoloured; for other styles the call does
        // nothing, and super is never called, so this view's own background is untouched.
        if (this.backgroundLayout != null) {
            this.backgroundLayout.setBackgroundColor(color);
        }
    }

    public final void setEnableHalfText(boolean enabled) {
        this.halfText = enabled;
    }

    public final void setEnableReverseText(boolean enabled) {
        this.reverseText = enabled;
    }

    public final void setEnableSeekBar(boolean enabled) {
        // Only stores the flag; the inner SeekBar's enabled state is not changed here, unlike in
        // setEnabled.
        this.seekBarEnabled = enabled;
    }

    @Override // android.view.View
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Enabling or disabling is passed on to the SeekBar, and to the label and eraser when they
        // exist.
        this.seekBar.setEnabled(enabled);
        if (this.labelView != null) {
            this.labelView.setEnabled(enabled);
        }
        if (this.eraserButton != null) {
            this.eraserButton.setEnabled(enabled);
        }
    }

    public final void setGradientColors(int[] colors) {
        // A null array, fewer than two colors or any style other than 10 makes this a silent
        // no-op.
        if (this.gradientSeekBar != null && colors != null && colors.length >= 2) {
            this.gradientSeekBar.setGradientColors(colors);
        }
    }

    public final void setGradientEnabled(boolean enabled) {
        if (this.gradientSeekBar != null) {
            this.gradientSeekBar.setGradientEnabled(enabled);
        }
    }

    public final void setGradientTrackBackgroundColor(int color) {
        if (this.gradientSeekBar != null) {
            this.gradientSeekBar.setTrackBackgroundColor(color);
        }
    }

    public final void setGradientTrackHeight(int height) {
        if (this.gradientSeekBar != null) {
            this.gradientSeekBar.setTrackHeight(height);
        }
    }

    public final void setMode(int mode) {
        // Only stores the value; no tab or icon view is updated.
        this.mode = mode;
    }

    public final void setOnSeekBarTouchDisabledListener(Function0 listener) {
        this.touchDisabledListener = listener;
    }

    public final void setSeekBarCurrent(int value) {
        // Takes a value in the min..max range: with minValue -50, setSeekBarCurrent(0) sets raw
        // progress 50, and SeekBar clamps raw values outside 0..max. The text is refreshed and,
        // when it tracks the thumb, moved at once instead of waiting for the next layout pass.
        this.seekBar.setProgress(value - this.minValue);
        updateProgressText();
        if (this.trackThumb) {
            updateTextPosition();
        }
    }

    public final void setSeekBarMax(int max) {
        // Sets the raw SeekBar max directly and leaves minValue and maxValue unchanged, so the
        // text formulas still use the old maxValue.
        this.seekBar.setMax(max);
    }

    public final void setSeekBarProgressDrawable(int resId) {
        // A null theme loads the drawable without resolving theme attributes.
        this.seekBar.setProgressDrawable(getResources().getDrawable(resId, null));
    }

    public final void setSeekBarTextListener(SeekBarTextListener seekBarTextListener) {
    }

    public final void setSeekBarThumbDrawable(int resId) {
        this.seekBar.setThumb(getResources().getDrawable(resId, null));
    }

    public final void setShowEraser(boolean show) {
        ViewUtils.setVisible(this.eraserButton, show);
    }
}
