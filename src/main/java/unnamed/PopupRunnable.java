/*
 * A Runnable for a list popup that does one of two things, picked by the int given to the
 * constructor. Action 0 hides the list selection and lays the list out again. Any other value
 * shows the popup again when its conditions hold.
 */
package unnamed;

public final class PopupRunnable implements Runnable {
    public final int action;
    public final ListPopupHolder popup;

    public PopupRunnable(ListPopupHolder listPopupHolder, int i) {
        this.action = i;
        this.popup = listPopupHolder;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                PopupListView listView = this.popup.listView;
                if (listView != null) {
                    listView.setListSelectionHidden(true);
                    listView.requestLayout();
                    return;
                }
                return;
            default:
                ListPopupHolder listPopupHolder = this.popup;
                // The popup is shown again only when the list is attached, holds more items than
                // it shows as child rows, and shows at most maxItems rows. Mode 2 is
                // PopupWindow.INPUT_METHOD_NOT_NEEDED.
                if (listPopupHolder.listView != null && listPopupHolder.listView.isAttachedToWindow() && listPopupHolder.listView.getCount() > listPopupHolder.listView.getChildCount() && listPopupHolder.listView.getChildCount() <= listPopupHolder.maxItems) {
                    listPopupHolder.popupWindow.setInputMethodMode(2);
                    listPopupHolder.show();
                    return;
                }
                return;
        }
    }
}
