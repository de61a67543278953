/*
 * Reports whether WebView multi-process mode is on: the base check must pass, MULTI_PROCESS must
 * be supported, and the answer then comes from the WebView provider's statics.
 */
package unnamed;

public final class MultiProcessConfig extends FeatureCheck {
    public MultiProcessConfig(String str, String str2, int i) {
        super(str, str2, i);
    }

    @Override
    public boolean isEnabled() {
        if (!super.isEnabled()) {
            return false;
        }
        if (AlarmScheduler.isFeatureSupported("MULTI_PROCESS")) {
            int version = FeatureRegistry.version;
            // Throws instead of returning false when the startup feature is unsupported.
            if (!WebViewBoundary.startupFeature.isSupported()) {
                throw WebViewBoundary.unsupportedException();
            }
            return WebViewProviderHolder.provider.getStatics().isMultiProcessEnabled();
        }
        return false;
    }
}
