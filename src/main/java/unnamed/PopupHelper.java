/*
 * Builds and shows a menu popup for the Menu2 host, anchored to a view. The popup is created
 * lazily on first use. A WideMenuPopup is chosen on large screens and a CompactMenuPopup
 * otherwise, and the current gravity, listener and icon setting are copied into it. show places
 * the popup and its epicenter. dismiss drops the popup, so the next getPopup builds a new one with
 * the settings current at that time.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public class PopupHelper {
    public final Context context;
    public final Menu2 host;
    public final boolean touchModal;
    /**
     * Passed unchanged to whichever popup constructor getPopup picks.
     */
    public final int popupStyle;

    /**
     * This stays null until getPopup builds it, and dismiss sets it back to null.
     */
    public MenuPopupBase popup;
    public DismissListener dismissListener;
    public SubMenuHost popupListener;
    public View anchorView;

    /**
     * Passed to setHorizontalOffset when the popup is built. show also uses it to detect
     * right-aligned placement.
     */
    public int gravity = Gravity.START;
    /**
     * Copied into the popup through setForceShowIcon when it is built.
     */
    public boolean overlapAnchor;

    /**
     * Installed on every popup that getPopup creates.
     */
    public final DismissListener internalDismissListener = new DismissListener(this);

    public PopupHelper(final int n, final Menu2 m, final Context ctx, final View v, final boolean b) {
        this.context = ctx;
        this.host = m;
        this.anchorView = v;
        this.touchModal = b;
        this.popupStyle = n;
    }

    public final MenuPopupBase getPopup() {
        // Settings changed after this point do not reach an existing popup; they apply only after
        // dismiss has cleared it.
        if (this.popup == null) {
            final Context context = this.context;
            final Display defaultDisplay = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            final Point point = new Point();
            defaultDisplay.getRealSize(point);
            MenuPopupBase menuPopup;
            // The smaller real screen side is compared with R.dimen.w, so the choice is the same
            // in portrait and landscape.
            if (Math.min((int)point.x, (int)point.y) >= context.getResources().getDimensionPixelSize(R.dimen.w)) {
                menuPopup = new WideMenuPopup(context, this.anchorView, this.popupStyle, this.touchModal);
            }
            else {
                menuPopup = new CompactMenuPopup(this.popupStyle, this.host, this.context, this.anchorView, this.touchModal);
            }
            menuPopup.setMenu(this.host);
            menuPopup.setOnDismissListener(this.internalDismissListener);
            menuPopup.setAnchorView(this.anchorView);
            menuPopup.setCallback(this.popupListener);
            menuPopup.setForceShowIcon(this.overlapAnchor);
            menuPopup.setHorizontalOffset(this.gravity);
            this.popup = menuPopup;
        }
        return this.popup;
    }

    public final boolean isShowing() {
        final ShowablePopup showablePopup = this.popup;
        return showablePopup != null && showablePopup.isShowing();
    }

    public void dismiss() {
        // The reference is cleared before the listener runs, so a listener that calls getPopup
        // gets a new popup.
        this.popup = null;
        final DismissListener dismissListener = this.dismissListener;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public final void show(int n, int n2, final boolean b, final boolean b2) {
        final MenuPopupBase popup = this.getPopup();
        popup.setOverlapAnchor(b2);
        if (b) {
            final View anchorView = this.anchorView;
            int width = n;
            // When the gravity resolves to right (horizontal bits 0x5), the x offset is moved left
            // by the anchor's width. Layout direction is taken into account, so START resolves to
            // right in RTL layouts.
            if ((Gravity.getAbsoluteGravity(this.gravity, anchorView.getLayoutDirection()) & 0x7) == 0x5) {
                width = n - this.anchorView.getWidth();
            }
            popup.setVerticalOffset(width);
            popup.setGravity(n2);
            // This is half of 48 dp. At density 2 it gives 48 px, so for x = 100 and y = 200 the
            // epicenter is Rect(52, 152, 148, 248).
            n = (int)(this.context.getResources().getDisplayMetrics().density * 48.0f / 2.0f);
            popup.epicenterBounds = new Rect(width - n, n2 - n, width + n, n2 + n);
        }
        popup.show();
    }
}
