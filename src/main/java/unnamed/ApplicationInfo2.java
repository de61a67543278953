/*
 * Holds an app id and Android app details, and reports them together with the device model and OS
 * release read live from Build. Only appId and androidAppInfo differ between instances.
 */
package unnamed;

import android.os.Build;

    public final class ApplicationInfo2 {
        public final AndroidAppDetails androidAppInfo;
        public final String appId;

        /**
         * The model and release are read only to null-check them and are not stored. equals,
         * hashCode and toString read Build again each time.
         */
        public ApplicationInfo2(String appId, AndroidAppDetails androidAppInfo) {
            String deviceModel = Build.MODEL;
            String osVersion = Build.VERSION.RELEASE;
            NullChecks.requireParam(appId, "appId");
            NullChecks.requireParam(deviceModel, "deviceModel");
            NullChecks.requireParam(osVersion, "osVersion");
            this.appId = appId;
            this.androidAppInfo = androidAppInfo;
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof ApplicationInfo2) {
                    ApplicationInfo2 applicationInfo2 = (ApplicationInfo2) other;
                    if (NullChecks.areEqual(this.appId, applicationInfo2.appId)) {
                        String deviceModel = Build.MODEL;
                        // Both sides take the model and release from the same Build fields, so in
                        // practice only appId and androidAppInfo decide equality.
                        if (NullChecks.areEqual(deviceModel, deviceModel)) {
                            String osVersion = Build.VERSION.RELEASE;
                            if (NullChecks.areEqual(osVersion, osVersion) && this.androidAppInfo.equals(applicationInfo2.androidAppInfo)) {
                                return true;
                            }
                        }
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int hashCode = this.appId.hashCode() * 31;
            // The Build values, the fixed constant and the log environment are the same for every
            // instance in one process. Equal objects therefore still hash alike, and the result
            // varies only with appId and androidAppInfo.
            int mixed = ExceptionFactory.mixHash(((Build.MODEL.hashCode() + hashCode) * 31 + 47595001) * 31, 31, Build.VERSION.RELEASE);
            int combined = (SessionLogEnvironment.LOG_ENVIRONMENT_PROD.hashCode() + mixed) * 31;
            return this.androidAppInfo.hashCode() + combined;
        }

        @Override
        public final String toString() {
            // Reports an SDK version and a log environment that are not fields, so every instance
            // prints the same values for them.
            return "ApplicationInfo(appId=" + this.appId + ", deviceModel=" + Build.MODEL + ", sessionSdkVersion=2.1.2, osVersion=" + Build.VERSION.RELEASE + ", logEnvironment=" + SessionLogEnvironment.LOG_ENVIRONMENT_PROD + ", androidAppInfo=" + this.androidAppInfo + ')';
        }
    }
