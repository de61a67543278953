/*
 * WebView client whose behavior is chosen by kind: 0 serves the app's policy screen, 1 the common
 * library's policy screen, and any other value a general web page screen. For both policy screens
 * it shows the progress bar when a page starts, hides it when the page finishes, and keeps
 * navigation inside the same WebView. For the web page screen it follows each finished page with a
 * load built from the activity title. It also sends URLs that lack either of two prefixes to other
 * apps. Only kind 2 logs load errors.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import photoeditor.ai.photo.editor.photoeditorpro.activity.PolicyActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.WebPageActivity;

public final class WebClientAdapter extends WebViewClient {
    /**
     * Must match the host's actual class: kind 0 needs the app PolicyActivity, 1 the library
     * PolicyActivity, and other values WebPageActivity, or the casts throw ClassCastException.
     */
    public final int kind;
    public final Activity host;

    public WebClientAdapter(HostActivity hostActivity, int kind) {
        super();
        this.kind = kind;
        this.host = hostActivity;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        switch (this.kind) {
            case 0:
                PolicyActivity policyActivity = (PolicyActivity) this.host;
                // The bar is hidden before super and the status refreshed after it, so
                // refreshStatus runs once the base handling of the finished page is done.
                PolicyActivity.getProgressBar(policyActivity).setVisibility(View.GONE);
                super.onPageFinished(webView, str);
                PolicyActivity.refreshStatus(policyActivity);
                return;
            case 1:
                dev.hardstone.common.core.activity.PolicyActivity policyActivity2 = (dev.hardstone.common.core.activity.PolicyActivity) this.host;
                policyActivity2.progressBar.setVisibility(View.GONE);
                super.onPageFinished(webView, str);
                return;
            default:
                super.onPageFinished(webView, str);
                WebPageActivity webPageActivity = (WebPageActivity) this.host;
                // A null or empty title skips the follow-up load; otherwise a URL built from a
                // prefix and the title is loaded into the same WebView.
                if (!TextUtils.isEmpty(webPageActivity.title)) {
                    StringBuilder sb = new StringBuilder().append(Ac.j("", ""));
                    webView.loadUrl(MiscUtils2.appendKey(webPageActivity.title, "", "", sb), null);
                    return;
                }
                return;
        }
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        switch (this.kind) {
            case 0:
                PolicyActivity.getProgressBar((PolicyActivity) this.host).setVisibility(View.VISIBLE);
                super.onPageStarted(webView, str, bitmap);
                return;
            case 1:
                ((dev.hardstone.common.core.activity.PolicyActivity) this.host).progressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(webView, str, bitmap);
                return;
            default:
                super.onPageStarted(webView, str, bitmap);
                return;
        }
    }

    @Override
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        switch (this.kind) {
            // Only kind 2 logs; kinds 0, 1 and any other value just take the base behavior.
            case 2:
                super.onReceivedError(webView, i, str, str2);
                String tag = Ac.j("", "");
                StringBuilder sb = new StringBuilder();
                ColorMath.appendValue("", "", sb, i);
                // The log line holds the error code, the description and the failing URL in that
                // order.
                Logger2.logError(tag, sb.append(Ac.j("", "")).append(str).append(Ac.j("", "")).append(str2).toString());
                return;
            default:
                super.onReceivedError(webView, i, str, str2);
                return;
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        switch (this.kind) {
            // Every kind takes the base handling, which cancels the load on an SSL error.
            case 2:
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                return;
            default:
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                return;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 load the URL into the same WebView themselves, then return the
                // base result, which is false by default.
                webView.loadUrl(str);
                return super.shouldOverrideUrlLoading(webView, str);
            case 1:
                webView.loadUrl(str);
                return super.shouldOverrideUrlLoading(webView, str);
            default:
                // URLs with either prefix return the base result and stay in the WebView; any
                // other URL is offered to an external activity and consumed with true.
                if (!str.startsWith(Ac.j("", ""))) {
                    if (!str.startsWith(Ac.j("", ""))) {
                        try {
                            ((WebPageActivity) this.host).startActivity(new Intent(Ac.j("", ""), Uri.parse(str)));
                            return true;
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                            Logger2.logError(Ac.j("", ""), Ac.j("", ""));
                            return true;
                        }
                    }
                }
                return super.shouldOverrideUrlLoading(webView, str);
        }
    }
}
