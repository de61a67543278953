/*
 * Global-layout callback shared by four popup kinds. The integer type picks the branch and the
 * cast applied to the stored target. Each branch re-shows or dismisses a popup after the view tree
 * lays out again. The target must be the class matching the type, or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int type;
    public final Object target;

    public LayoutListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.type) {
            case 0:
                // Type 0 shows the spinner's popup if it is not already showing, using the current
                // text direction and alignment. It then unregisters itself so later layouts do not
                // reopen the popup.
                CompatSpinner spinner = (CompatSpinner) this.target;
                if (!spinner.getInternalPopup().isShowing()) {
                    int textDirection = spinner.getTextDirection();
                    int textAlignment = spinner.getTextAlignment();
                    spinner.popup.show(textDirection, textAlignment);
                }
                ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
                if (viewTreeObserver == null) {
                    return;
                }
                viewTreeObserver.removeOnGlobalLayoutListener(this);
                return;
            case 1:
                SpinnerDropdownPopup dropdown = (SpinnerDropdownPopup) this.target;
                View view = dropdown.anchorView;
                dropdown.getClass();
                // Type 1 keeps the dropdown tied to its anchor. While the anchor is attached and
                // partly visible, getGlobalVisibleRect fills visibleRect and the popup is updated
                // and shown again; otherwise the popup is dismissed.
                if (view.isAttachedToWindow() && view.getGlobalVisibleRect(dropdown.visibleRect)) {
                    dropdown.updateAnchor();
                    dropdown.show();
                    return;
                } else {
                    dropdown.dismiss();
                    return;
                }
            case 2:
                CascadingPopup cascadingPopup = (CascadingPopup) this.target;
                if (cascadingPopup.isShowing()) {
                    ArrayList arrayList = cascadingPopup.items;
                    // Type 2 does nothing when the cascade is empty or its first item is modal.
                    // Otherwise every item is shown again while the anchor is visible, and the
                    // whole cascade is dismissed once it is not.
                    if (arrayList.size() <= 0 || ((CascadingPopupItem) arrayList.get(0)).popup.modal) {
                        return;
                    }
                    View view2 = cascadingPopup.anchor;
                    if (view2 != null && view2.isShown()) {
                        int i = 0;
                        int size = arrayList.size();
                        while (i < size) {
                            Object item = arrayList.get(i);
                            i++;
                            ((CascadingPopupItem) item).popup.show();
                        }
                        return;
                    }
                    cascadingPopup.dismiss();
                    return;
                }
                return;
            default:
                SimpleMenuPopup menuPopup = (SimpleMenuPopup) this.target;
                if (menuPopup.isShowing()) {
                    MenuListPopup listPopup = menuPopup.popup;
                    // The default branch mirrors type 2 for a single popup and leaves modal popups
                    // alone.
                    if (listPopup.modal) {
                        return;
                    }
                    View view3 = menuPopup.anchor;
                    if (view3 != null && view3.isShown()) {
                        listPopup.show();
                        return;
                    } else {
                        menuPopup.dismiss();
                        return;
                    }
                }
                return;
        }
    }
}
