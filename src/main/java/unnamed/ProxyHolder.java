/*
 * Holds one untyped target and casts it to a different type depending on which interface method is
 * called. hideKeyboard expects a View, and the WebView methods expect a
 * WebViewProviderFactoryBoundaryInterface. onResult expects a ProxyBillingActivityV2,
 * writeStreamToFile an ArrayPool and verifyTarget a MediaPlatformHelper. The caller must build it
 * with the target that matches the methods it will call, since a mismatch fails with
 * ClassCastException at the call. The int constructor instead sets a ConcurrentLinkedQueue (for 1)
 * or a LinkedHashSet (for any other value) as the target.
 */
package unnamed;

import android.content.Intent;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.play_billing.zzb;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public class ProxyHolder implements SupportProvider, Provider, StreamTarget, ResultCallback3 {
    public Object target;

    public ProxyHolder() {
    }

    public ProxyHolder(Object target) {
        this.target = target;
    }

    public ProxyHolder(int i) {
        switch (i) {
            case 1:
                this.target = new ConcurrentLinkedQueue();
                return;
            default:
                this.target = new LinkedHashSet();
                return;
        }
    }

    public void hideKeyboard() {
        View view = (View) this.target;
        if (view != null) {
            // Hides the soft keyboard for the view's window; flag 0 adds no conditions.
            InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService("input_method");
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // The provider created for the WebView is wrapped by LocaleHelper.newProxy as
        // WebViewProviderBoundaryInterface.
        return (WebViewProviderBoundaryInterface) LocaleHelper.newProxy(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).createWebView(webView));
    }

    @Override
    public String[] getFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) this.target).getSupportedFeatures();
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) LocaleHelper.newProxy(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).getStatics());
    }

    @Override
    public void onResult(Object obj) {
        PurchasesResult purchasesResult = (PurchasesResult) obj;
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
        proxyBillingActivityV2.getClass();
        Intent intent = purchasesResult.intent;
        // A response code is taken from the intent by zzb.zze. It is forwarded, with the intent's
        // extras, to the activity's ResultReceiver when one is set.
        int i = zzb.zze(intent, "ProxyBillingActivityV2").a;
        ResultReceiver resultReceiver = proxyBillingActivityV2.d;
        if (resultReceiver != null) {
            resultReceiver.send(i, intent == null ? null : intent.getExtras());
        }
        int i2 = purchasesResult.resultCode;
        // Logs unless the activity result is -1 (Activity.RESULT_OK) and the billing response code
        // is 0.
        if (i2 != -1 || i != 0) {
            zzb.zzk("ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + i2 + " and billing's responseCode: " + i);
        }
        // The proxy activity finishes after reporting, whatever the outcome.
        proxyBillingActivityV2.finish();
    }

    @Override
    public boolean writeStreamToFile(Object obj, File file, LoadOptions loadOptions) {
        InputStream inputStream = (InputStream) obj;
        ArrayPool arrayPool = (ArrayPool) this.target;
        // Borrows a 64 KiB buffer from the pool, and the finally block returns it on success and
        // failure alike.
        byte[] bArr = (byte[]) arrayPool.get(byte[].class, 65536);
        boolean z = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                outputStream.write(bArr, 0, read);
            }
            // z is set only after this close succeeds, so an IOException from close makes the
            // method return false. The second close in finally then has no further effect on a
            // FileOutputStream.
            outputStream.close();
            z = true;
        } catch (IOException e) {
            // Failures are logged at DEBUG (3) only when that level is enabled, and are reported
            // to the caller by returning false.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException unused) {
                }
            }
            arrayPool.put(bArr);
        }
        return z;
    }

    @Override
    public void verifyTarget(TargetDescriptor targetDescriptor, ListenerHolder2 listenerHolder2) {
        ((MediaPlatformHelper) this.target).getClass();
    }
}
