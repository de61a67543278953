// Stand-in for the Meta Audience Network SDK (com.facebook.ads), not served here. It loads no ad.
// The SDK is never there: initialisation reports a failed result.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }

    public static boolean isInitialized(Context context) {
        return false;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
        boolean isSuccess();

        String getMessage();
    }

    public static final class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * This stub answers the listener at once with a failed result, or does nothing without
         * one, whereas the SDK initialises and reports its actual outcome.
         */
        public void initialize() {
            if (listener != null) {
                final InitListener l = listener;
                l.onInitialized(new InitResult() {
                    @Override
                    public boolean isSuccess() {
                        return false;
                    }

                    @Override
                    public String getMessage() {
                        return "Audience Network SDK is not available.";
                    }
                });
            }
        }
    }
}
