/*
 * Shows one web page in a WebView, with a back button, title view and progress bar. onCreate runs
 * an integrity check, binds the views, reads the URL and display options from intent extras,
 * configures the WebView and loads the URL. Pause and resume each invoke a method on the WebView
 * by reflection, the first resume excepted, and the WebView is destroyed when detached from the
 * window. Notch results set the container's top inset.
 */
package photoeditor.ai.photo.editor.photoeditorpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashMap;

import photoeditor.ai.photo.editor.photoeditorpro.R;

import unnamed.LoadErrorDialog;
import kotlin.text.Charsets;
import unnamed.CommonUtils;
import unnamed.DownloadHandler;
import unnamed.FeedbackUtils;
import unnamed.IntegrityChecker;
import unnamed.Logger2;
import unnamed.NotchInfo;
import unnamed.Strings;
import unnamed.ViewUtils;
import unnamed.WebChromeAdapter;
import unnamed.WebClientAdapter;
import unnamed.WindowSetup;

public class WebPageActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = Strings.decode("", "");
    public static final String EXTRA_URL = Strings.decode("", "");
    public static final String EXTRA_TITLE = Strings.decode("", "");
    public static final String EXTRA_REFERER = Strings.decode("", "");
    public static final String EXTRA_OPEN_EXTERNAL = Strings.decode("", "");
    public static final String EXTRA_SHOW_TOOLBAR = Strings.decode("", "");
    public static final String EXTRA_USE_CACHE = Strings.decode("", "");
    public static final String EXTRA_FINISH_ON_BACK = Strings.decode("", "");
    /**
     * Filled from intent extras in onCreate; each boolean stays false when its extra is absent.
     */
    public String url = null;
    public String title = null;
    public boolean openInExternal = false;
    public boolean showToolbar = false;
    public boolean useCache = false;
    public boolean finishOnBack = false;

    /**
     * Any exception while binding is caught in onCreate, which then shows LoadErrorDialog and
     * returns before the WebView is configured.
     */
    public final void initViews() {
        setContentView(R.layout.ad);
        containerView = findViewById(R.id.abl);
        backButton = (AppCompatImageView) findViewById(R.id.fa);
        titleView = (TextView) findViewById(R.id.agx);
        ViewUtils.setClickListener(backButton, this);
        progressBar = (ProgressBar) findViewById(R.id.agw);
        webView = (WebView) findViewById(R.id.agy);
    }

    @Override
    public final String getTAG() {
        return TAG;
    }

    @Override
    public final void onBackPressed() {
        if (finishOnBack) {
            finish();
        }
        // Steps back through the WebView history first and finishes when there is no history or
        // the WebView has already been destroyed.
        if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is given this listener, in initViews.
        if (v.getId() == R.id.fa) {
            finish();
        }
    }

    public ProgressBar progressBar;
    public TextView titleView;
    public AppCompatImageView backButton;
    public WebView webView;
    public View containerView;

    /**
     * Keeps onResume from invoking the WebView method on the first resume, the one that follows
     * onCreate.
     */
    public boolean firstResume = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowSetup.apply(this);
        // Compares a slice of the app fingerprint with the expected bytes; on even milliseconds only a random-length prefix
        try {
            String fingerprint = IntegrityChecker.getAppSignature(this).substring(693, 724);
            Charset charset = Charsets.UTF_8;
            byte[] bytes = fingerprint.getBytes(charset);
            byte[] bytes2 = "".getBytes(charset);
            if (System.currentTimeMillis() % 2 == 0) {
                int limit = IntegrityChecker.launchTime.nextInt(0, bytes.length / 2);
                int i = 0;
                int result;
                while (true) {
                    if (i > limit) {
                        result = 134217728;
                        break;
                    }
                    if (bytes[i] != bytes2[i]) {
                        result = 16;
                        break;
                    }
                    i++;
                }
                if ((result ^ 0x8000000) != 0) {
                    IntegrityChecker.halt();
                    throw null;
                }
            } else if (!Arrays.equals(bytes2, bytes)) {
                IntegrityChecker.halt();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            IntegrityChecker.halt();
            throw null;
        }
        try {
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
            FeedbackUtils.reportException(e);
            String message = Strings.decode("", "");
            Logger2.info(TAG, message);
            new LoadErrorDialog(this).show();
            return;
        }
        // Without an intent the options keep their defaults and url stays null, so nothing is
        // loaded.
        Intent intent = getIntent();
        if (intent != null) {
            this.url = intent.getStringExtra(EXTRA_URL);
            TextUtils.isEmpty(intent.getStringExtra(EXTRA_TITLE));
            // The title field is filled from the EXTRA_REFERER extra; the EXTRA_TITLE value is
            // only tested for emptiness and the result is not kept.
            this.title = intent.getStringExtra(EXTRA_REFERER);
            this.openInExternal = intent.getBooleanExtra(EXTRA_OPEN_EXTERNAL, false);
            this.showToolbar = intent.getBooleanExtra(EXTRA_SHOW_TOOLBAR, false);
            this.useCache = intent.getBooleanExtra(EXTRA_USE_CACHE, false);
            this.finishOnBack = intent.getBooleanExtra(EXTRA_FINISH_ON_BACK, false);
        }
        // Layer type 1 is View.LAYER_TYPE_SOFTWARE, so the WebView is drawn without hardware
        // acceleration.
        webView.setLayerType(1, null);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        if (this.useCache) {
            // Cache mode 2 is WebSettings.LOAD_NO_CACHE, so with useCache set the page is always
            // fetched from the network.
            settings.setCacheMode(2);
        }
        webView.setWebViewClient(new WebClientAdapter(this, 2));
        webView.setWebChromeClient(new WebChromeAdapter(this, 2));
        webView.setDownloadListener(new DownloadHandler(this));
        // A null or empty url leaves the WebView blank.
        if (!TextUtils.isEmpty(this.url)) {
            String str = this.url;
            if (webView != null) {
                // With useCache set the load carries two extra request headers and onCreate
                // returns right after it.
                if (this.useCache) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put(Strings.decode("", ""), Strings.decode("", ""));
                    hashMap.put(Strings.decode("", ""), Strings.decode("", ""));
                    webView.loadUrl(str, hashMap);
                    return;
                }
                webView.loadUrl(str);
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (webView != null) {
            // Destroying and nulling the WebView here sends later calls in onBackPressed and
            // onResume down their null-check paths.
            webView.destroy();
            this.webView = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            // Looks up a no-argument method by reflection and invokes it on the WebView; any
            // failure, including a null WebView, is printed and ignored.
            Class.forName(Strings.decode("", "")).getMethod(Strings.decode("", ""), new Class[0]).invoke(this.webView, new Object[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResult(NotchInfo notchInfo) {
        // Replaces the base class's logging with applying the notch result as a top inset on the
        // container view.
        CommonUtils.applyTopInset(containerView, notchInfo);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Skipped on the first resume and once the WebView has been destroyed.
        if (!this.firstResume && this.webView != null) {
            try {
                Class.forName(Strings.decode("", "")).getMethod(Strings.decode("", ""), new Class[0]).invoke(this.webView, new Object[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.firstResume = false;
    }
}
