/*
 * Scroll listener for a list popup. When a touch scroll begins, it cancels the popup's posted
 * update and runs the update at once, unless the window does not need an input method or has no
 * content view.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.PopupWindow;

public final class PopupScrollListener implements AbsListView.OnScrollListener
{
    public final ListPopupHolder popup;

    public PopupScrollListener(ListPopupHolder listPopup) {
        this.popup = listPopup;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}


    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == view.SCROLL_STATE_TOUCH_SCROLL)
        {
            // Popups with INPUT_METHOD_NOT_NEEDED get no update.
            if (popup.popupWindow.getInputMethodMode() == PopupWindow.INPUT_METHOD_NOT_NEEDED) {
                return;
            } else
            {
                if (popup.popupWindow.getContentView() != null)
                {
                    // Removing the posted runnable first means the update does not run a second
                    // time later.
                    popup.handler.removeCallbacks(popup.updateRunnable);
                    popup.updateRunnable.run();
                }
            }
        }
    }
}
