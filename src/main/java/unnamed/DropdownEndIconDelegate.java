/*
 * Drives the end icon of a text field backed by an AutoCompleteTextView, opening and closing its
 * drop-down on touches, clicks and accessibility events and fading with two animators.
 * setUpAnimators must run before setEditText, postDismissDropDown or onAccessibilityEvent, because
 * it assigns accessibilityManager and those methods read it without a null check.
 * onAccessibilityEvent and toggleDropDown share pendingClick and lastEventTime, so a toggle
 * requested within 300 ms of an accessibility-driven toggle is swallowed once.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputLayout;

import java.util.WeakHashMap;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class DropdownEndIconDelegate extends BaseTask {
    /**
     * Open state as tracked here; setDropDownOpen changes it, and toggleDropDown reads it to
     * decide between showing and dismissing.
     */
    public boolean isDropDownOpen;
    public boolean isDropDownFocused;
    /**
     * Time of the last accessibility-driven toggle. Starting at Long.MAX_VALUE makes the elapsed
     * time in toggleDropDown negative, so pendingClick is cleared before any event has been seen.
     */
    public long lastEventTime;
    /**
     * Set after an accessibility event toggles the drop-down; the next toggleDropDown within 300
     * ms consumes it and does nothing else.
     */
    public boolean pendingClick;
    public AccessibilityManager accessibilityManager;
    public AutoCompleteTextView dropDownView;
    public ValueAnimator fadeInAnimator;
    public ValueAnimator fadeOutAnimator;
    public final TimeInterpolator interpolator;
    public final int fadeInDuration;
    public final int fadeOutDuration;

    public final ClickListener2 clickListener = new ClickListener2(this, 7);

    public final DropdownFocusListener focusChangeListener = new DropdownFocusListener(this, 1);

    public final fk accessibilityListener = new fk(this, 16);

    public DropdownEndIconDelegate(TextInputHost host) {
        super(host);
        this.lastEventTime = Long.MAX_VALUE;
        this.fadeInDuration = Strings.resolveInt(host.getContext(), R.attr.a2x, 67);
        this.fadeOutDuration = Strings.resolveInt(host.getContext(), R.attr.a2x, 50);
        this.interpolator = Strings.resolveInterpolator(host.getContext(), R.attr.a36, MotionEasing.defaultInterpolator);
    }

    @Override
    public final void postDismissDropDown() {
        // Dismisses only when touch exploration is on, the view is editable and the edit text has
        // lost focus; the posted runnable runs later on the view's thread, after the current
        // message.
        if (this.accessibilityManager.isTouchExplorationEnabled() && ViewUtils2.isViewEditable(this.dropDownView) && !this.editText.hasFocus()) {
            this.dropDownView.dismissDropDown();
        }
        this.dropDownView.post(new DropdownRunnable(this, 23));
    }

    @Override
    public final int getEndIconContentDescriptionResId() {
        return R.string.i_;
    }

    @Override
    public final int getEndIconDrawableResId() {
        return R.drawable.a07;
    }

    @Override
    public final View.OnFocusChangeListener getOnFocusChangeListener() {
        return this.focusChangeListener;
    }

    @Override
    public final View.OnClickListener getOnClickListener() {
        return this.clickListener;
    }

    @Override
    public final fk getAccessibilityDelegate() {
        return this.accessibilityListener;
    }

    @Override
    public final boolean shouldShowEndIcon(int i) {
        // Any nonzero argument shows the icon.
        return i != 0;
    }

    @Override
    public final boolean isFocusedOnDropdown() {
        return this.isDropDownFocused;
    }

    @Override
    public final boolean isDropDownShowing() {
        return this.isDropDownOpen;
    }

    @Override
    public final void setEditText(EditText editText) {
        // Throws a RuntimeException for any other EditText, so the drop-down calls below can
        // assume an AutoCompleteTextView.
        if (!(editText instanceof AutoCompleteTextView)) {
            throw new RuntimeException("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
        }
        this.dropDownView = (AutoCompleteTextView) editText;
        this.dropDownView.setOnTouchListener(new DropdownTouchListener(this, 0));
        this.dropDownView.setOnDismissListener(new DropdownDismissListener(this));
        this.dropDownView.setThreshold(0);
        TextInputLayout inputLayout = this.inputLayout;
        inputLayout.setErrorIconDrawable(null);
        // For a non-editable field under touch exploration, importance 2
        // (IMPORTANT_FOR_ACCESSIBILITY_NO) hides the edit text from accessibility services.
        if (!ViewUtils2.isViewEditable(editText) && this.accessibilityManager.isTouchExplorationEnabled()) {
            WeakHashMap weakHashMap = E11.a;
            this.editText.setImportantForAccessibility(2);
        }
        inputLayout.setEndIconVisible(true);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeWrapper accessibilityNodeWrapper) {
        // A non-editable field is reported with Spinner's class name, so accessibility services
        // describe it as a spinner.
        if (!ViewUtils2.isViewEditable(this.dropDownView)) {
            accessibilityNodeWrapper.setClassName(Spinner.class.getName());
        }
        if (accessibilityNodeWrapper.info.isShowingHintText()) {
            accessibilityNodeWrapper.info.setHintText(null);
        }
    }

    @Override
    public final void onAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        if (this.accessibilityManager.isEnabled() && !ViewUtils2.isViewEditable(this.dropDownView)) {
            // Event types 32768 and 8 are accessibility focus and view focus; they count only when
            // the state says open but the popup is not showing. Type 1, a click, counts whenever
            // the outer check passes.
            boolean z = (accessibilityEvent.getEventType() == 32768 || accessibilityEvent.getEventType() == 8) && this.isDropDownOpen && !this.dropDownView.isPopupShowing();
            if (accessibilityEvent.getEventType() == 1 || z) {
                toggleDropDown();
                // Marks this toggle so that a toggleDropDown call within the next 300 ms is
                // skipped once.
                this.pendingClick = true;
                this.lastEventTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public final void setUpAnimators() {
        TimeInterpolator timeInterpolator = this.interpolator;
        // Fade-in runs from 0 to 1 and fade-out from 1 to 0, both with the same interpolator and
        // an update listener built the same way.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.setInterpolator(timeInterpolator);
        ofFloat.setDuration(this.fadeInDuration);
        ofFloat.addUpdateListener(new vD(this, 0));
        this.fadeInAnimator = ofFloat;
        ValueAnimator ofFloat2 = ValueAnimator.ofFloat(1.0f, 0.0f);
        ofFloat2.setInterpolator(timeInterpolator);
        ofFloat2.setDuration(this.fadeOutDuration);
        ofFloat2.addUpdateListener(new vD(this, 0));
        this.fadeOutAnimator = ofFloat2;
        ofFloat2.addListener(new AnimatorEndListener(this, 4));
        this.accessibilityManager = (AccessibilityManager) this.context.getSystemService("accessibility");
    }

    @Override
    public final void tearDownListeners() {
        AutoCompleteTextView autoCompleteTextView = this.dropDownView;
        // Null until setEditText has run, so teardown before then does nothing.
        if (autoCompleteTextView != null) {
            autoCompleteTextView.setOnTouchListener(null);
            this.dropDownView.setOnDismissListener(null);
        }
    }

    public final void setDropDownOpen(boolean z) {
        // Acts only on a real change, so repeated calls with the same value do not restart the
        // fade-out.
        if (this.isDropDownOpen != z) {
            this.isDropDownOpen = z;
            this.fadeInAnimator.cancel();
            this.fadeOutAnimator.start();
        }
    }

    public final void toggleDropDown() {
        if (this.dropDownView == null) {
            return;
        }
        // A pending click only counts within 300 ms of the last accessibility event
        long elapsed = System.currentTimeMillis() - this.lastEventTime;
        if (elapsed < 0L || elapsed > 300L) {
            this.pendingClick = false;
        }
        if (this.pendingClick) {
            this.pendingClick = false;
            return;
        }
        setDropDownOpen(!this.isDropDownOpen);
        if (this.isDropDownOpen) {
            this.dropDownView.requestFocus();
            this.dropDownView.showDropDown();
            return;
        }
        this.dropDownView.dismissDropDown();
    }
}
