/*
 * Callback that receives the WebView whose page finished loading.
 */
package unnamed;

import android.webkit.WebView;

public interface PageFinishListener {
    void onPageFinished(WebView webView);
}
