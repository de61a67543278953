/*
 * Hands a download that starts in the web page to whatever app can view its URL, instead of
 * fetching the file inside the page.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import photoeditor.ai.photo.editor.photoeditorpro.activity.WebPageActivity;

/** A download link in WebPageActivity is handed to the system (browser / download manager). */
public final class DownloadHandler implements DownloadListener {
    public final WebPageActivity activity;

    public DownloadHandler(WebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            // Only the url is used; the user agent, disposition, mime type and length are ignored.
            // If no app can open the link, the error is printed and the click does nothing.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
