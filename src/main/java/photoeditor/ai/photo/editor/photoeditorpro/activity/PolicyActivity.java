/*
 * Shows one of two web pages in a WebView, choosing the title and URL from an int extra (webType)
 * and a stored preference flag. The URL is built in onCreate and loaded by initView, which wires
 * in the progress bar and the web and chrome clients. Static helpers give outside classes access
 * to private members. Lifecycle events are forwarded to the WebView, and onDestroy releases it.
 */
package photoeditor.ai.photo.editor.photoeditorpro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import org.json.JSONObject;

import photoeditor.ai.photo.editor.photoeditorpro.R;

import unnamed.AppConstants;
import unnamed.AppPrefs;
import unnamed.WebChromeAdapter;
import unnamed.ClickHandler2;
import unnamed.ColorMath;
import unnamed.CommonUtils;
import unnamed.NotchInfo;
import unnamed.Strings;
import unnamed.ThemeGuard;
import unnamed.WebClientAdapter;
import unnamed.WindowSetup;

public class PolicyActivity extends BaseActivity {
    private static final String TAG = Strings.decode("", "");
    private TextView mTabTitle;
    View mLayoutTop;
    private ProgressBar progressBar;
    private int webType;
    private String policyUrl;
    private String url;
    private WebView webView;

    /**
     * These static bridges expose closePage, progressBar and updateStatus, which are otherwise
     * private.
     */
    public static void onCloseClick(PolicyActivity activity, View view) {
        activity.closePage(view);
    }

    public static ProgressBar getProgressBar(PolicyActivity activity) {
        return activity.progressBar;
    }

    public static void refreshStatus(PolicyActivity activity) {
        activity.updateStatus();
    }

    /**
     * Must run after setContentView so the progress bar and WebView can be found; both clients are
     * created with this activity and code 0.
     */
    private void initView(String str) {
        progressBar = (ProgressBar) findViewById(R.id.a3d);
        webView = (WebView) findViewById(R.id.bk);
        webView.setBackgroundColor(getColor(R.color.dk));
        webView.setWebViewClient(new WebClientAdapter(this, 0));
        webView.setWebChromeClient(new WebChromeAdapter(this, 0));
        webView.loadUrl(str);
    }

    private void closePage(View view) {
        finish();
    }

    /**
     * Puts the page kind i and a fixed int into the intent, then starts the activity from the
     * given context.
     */
    public static void openPolicy(Context context, int i) {
        Intent intent = new Intent(context, PolicyActivity.class);
        intent.putExtra(Strings.decode("", ""), i);
        intent.putExtra(Strings.decode("", ""), -12434878);
        context.startActivity(intent);
    }

    /**
     * Builds a string of a prefix, a one-entry JSON object and a suffix, then hands it to loadUrl;
     * a JSON error is logged and ignored.
     */
    private void updateStatus() {
        if (webView != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(Strings.decode("", ""), Strings.decode("", ""));
                WebView webView = this.webView;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(Strings.decode("", ""));
                stringBuilder.append(jsonObject);
                stringBuilder.append(Strings.decode("", ""));
                webView.loadUrl(stringBuilder.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowSetup.apply(this);
        ThemeGuard.apply(this);
        setContentView(R.layout.a2);
        mTabTitle = (TextView) findViewById(R.id.a35);
        mLayoutTop = findViewById(R.id.w9);
        if (getIntent() != null) {
            // Without an intent the page kind stays 0, which selects the second branch below.
            webType = getIntent().getIntExtra(Strings.decode("", ""), 0);
        }
        // The base is switched to the other AppConstants value when the stored flag is true.
        policyUrl = AppConstants.decodedPrefix;
        if (AppPrefs.getPreferences(this).getBoolean(Strings.decode("", ""), false)) {
            policyUrl = AppConstants.decodedSuffix;
        }
        // Kind 1 builds its URL from AppConstants.decodedTag followed by the base; every other
        // kind uses the base followed by the package name.
        if (webType == 1) {
            mTabTitle.setText(getString(R.string.a41));
            url = AppConstants.decodedTag;
            StringBuilder builder = new StringBuilder();
            ColorMath.append(url, "", "", builder);
            url = builder.append(Strings.decode("", "")).append(Strings.decode("", "")).append(policyUrl).toString();
        } else {
            mTabTitle.setText(getString(R.string.a3y));
            url = ColorMath.appendAndBuild(new StringBuilder().append(policyUrl).append(Strings.decode("", "")).append(getPackageName()), "", "");
        }
        if (!url.startsWith(Strings.decode("", ""))) {
            url.replace(Strings.decode("", ""), Strings.decode("", ""));
        }
        // Wrapped so that a missing close view does not stop the page from loading.
        try {
            findViewById(R.id.f4).setOnClickListener(new ClickHandler2(PolicyActivity.this, 8));
        } catch (Throwable t) {
            t.printStackTrace();
        }
        initView(url);
    }

    @Override
    public void onDestroy() {
        try {
            // The WebView is cleared, destroyed and nulled in that order, so onPause, onResume and
            // updateStatus skip it afterwards.
            if (webView != null) {
                webView.removeAllViews();
                webView.setTag(null);
                webView.clearCache(true);
                webView.clearHistory();
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the toolbar home item closes the page; other items go to the superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView's processing while the activity is in the background; onResume
        // restarts it.
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResult(NotchInfo notchInfo) {
        super.onResult(notchInfo);
        // Pads the top bar for the top inset reported in notchInfo.
        CommonUtils.applyTopInset(mLayoutTop, notchInfo);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }
}
