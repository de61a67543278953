/*
 * Routes clicks on a PhotoListFragment to one of two static handlers, chosen by the command number
 * given at construction. The action handler uses the fragment's presenter, cast to
 * PurchaseListener. Without a network connection it only shows a message. Otherwise it shows a
 * progress message on the presenter's view and submits an ArchListener to the presenter's
 * ApiResponse callback. The close handler hands PhotoListFragment.class to the fragment's onClass.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class ActionClickListener2 implements View.OnClickListener {
    public final PhotoListFragment owner;
    public final int command;


    public ActionClickListener2(PhotoListFragment fragment, int cmd) {
        this.command = cmd;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        PhotoListFragment parent = this.owner;
        // Command 0 runs the action handler; every other value, not just 1, runs the close
        // handler.
        switch (command) {
            case 0:
                handleActionClick(parent);
                break;
            default:
                handleCloseClick(parent);
                break;
        }

    }

    static void handleActionClick(PhotoListFragment fragment) {
        String title = PhotoListFragment.TITLE;
        // The presenter must be a PurchaseListener and its view a PhotoListFragment, or the casts
        // here and at the progress call throw ClassCastException.
        PurchaseListener listener = (PurchaseListener) fragment.presenter;
        // With no connection, the user gets the R.string.vl message and nothing is submitted.
        if (!NetworkUtils.isConnected(listener.context)) {
            String string = listener.context.getString(R.string.vl);
            FeedbackUtils.showMessageOnUiThread(0, string);
        } else {
            PhotoListView screen = (PhotoListView) listener.view;
            String name = String.format(Strings.decode("", ""), listener.context.getResources().getString(R.string.a1i));
            String message = "";
            if (!TextUtils.isEmpty(name)) {
                // first letter upper case, the rest lower case
                try {
                    // Keeps the first character and lowercases the rest, so "LOADING" becomes
                    // "Loading". An empty name skips this and shows an empty message.
                    message = name.substring(0, 1).toUpperCase() + name.substring(1, name.length()).toLowerCase();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ((PhotoListFragment) screen).showProgress(message, true);
            ApiResponse apiCallback = listener.callback;
            // The progress indicator is shown before the request is submitted.
            apiCallback.submit(new ArchListener(apiCallback, 0));
        }

    }

    static void handleCloseClick(PhotoListFragment fragment) {
        String title = PhotoListFragment.TITLE;
        fragment.onClass(PhotoListFragment.class);
    }
}
