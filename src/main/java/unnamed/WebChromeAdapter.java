/*
 * Feeds a WebView's load progress to the host's progress bar and, for WebPageActivity hosts, the
 * page title to its title view. kind picks the cast of host: 0 to PolicyActivity, any other value
 * to WebPageActivity, so it must match the host's class.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import photoeditor.ai.photo.editor.photoeditorpro.activity.PolicyActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.WebPageActivity;

/** Page progress (and title) of the app's web pages; kind 0 PolicyActivity, otherwise WebPageActivity. */
public final class WebChromeAdapter extends WebChromeClient {
    public final int kind;
    public final HostActivity host;

    public WebChromeAdapter(HostActivity hostActivity, int kind) {
        this.kind = kind;
        this.host = hostActivity;
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        super.onProgressChanged(webView, progress);
        ProgressBar progressBar = kind == 0 ? PolicyActivity.getProgressBar((PolicyActivity) host)
                : ((WebPageActivity) host).progressBar;
        // A null bar is skipped rather than dereferenced.
        if (progressBar != null) {
            progressBar.setProgress(progress);
            // 8 is GONE and 0 is VISIBLE: progress 100 hides the bar, 99 shows it.
            progressBar.setVisibility(progress >= 100 ? 8 : 0);
        }
    }

    @Override
    public final void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        if (kind != 0) {
            WebPageActivity activity = (WebPageActivity) host;
            if (activity.titleView != null && title != null) {
                activity.titleView.setText(title);
            }
        }
    }
}
