/*
 * Fills the shared DeviceInfo.infoMap with device, app, network, locale and advertising-identifier
 * values each time an instance is called as a function. Every value is written under a key
 * produced by Strings.decode, and null sources become empty strings. Device and app values share
 * one outer try block, and the package lookup and VPN check each have their own, so a failure
 * there loses only their own entries. The advertising ID is fetched separately after that block.
 * Listeners are notified through DeviceInfo.updateCallback only after the ad ID has been stored.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.util.Log

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import java.util.Locale

/**
 * Implementing () -> Unit lets callers run an instance as collector(); the context must be an
 * Application.
 */
class DeviceInfoCollector(private val context: Context, timeOut: Long) :
    () -> Unit {

    override fun invoke() {
        val deviceInfoMap = DeviceInfo.infoMap

        // This cast sits outside every try, so a non-Application context throws out of invoke
        // before anything is stored.
        val application = context as Application
        //  设备信息
        try {
            deviceInfoMap[Strings.decode("", "")] =
                Settings.System.getString(application.contentResolver, Strings.decode("", ""))
                    ?: ""
            deviceInfoMap[Strings.decode("", "")] =
                Build.BRAND ?: ""
            deviceInfoMap[Strings.decode("", "")] =
                Build.MODEL ?: ""
            deviceInfoMap[Strings.decode("", "")] =
                Build.VERSION.SDK_INT.toString()

            //  应用信息
            val packageName = application.packageName
            deviceInfoMap[Strings.decode("", "")] = packageName
            // A failed package lookup skips only the two version entries; the VPN and locale
            // entries are still written.
            try {
                val packageInfo = application.packageManager.getPackageInfo(packageName, 0)
                deviceInfoMap[Strings.decode("", "")] =
                    packageInfo.versionName ?: ""
                deviceInfoMap[Strings.decode("", "")] =
                    packageInfo.versionCode.toString() + ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
            var isVpn = false;
            try {
                val connectivityManager = application.getSystemService(
                    Strings.decode("", "")
                ) as ConnectivityManager

                val activeNetwork = connectivityManager.activeNetwork
                val networkCapabilities =
                    connectivityManager.getNetworkCapabilities(activeNetwork)
                // True only when the active network has capabilities and they include VPN
                // transport; having no active network also gives false.
                isVpn =
                    networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            deviceInfoMap[Strings.decode("", "")] =
                isVpn.toString() + ""
            // 网络与语言信息
            deviceInfoMap[Strings.decode("", "")] =
                Locale.getDefault().language ?: ""
            deviceInfoMap[Strings.decode("", "")] =
                DeviceInfo.collectExtra(application)
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // 设置 Google 广告 ID 参数
        var adInfo: AdvertisingIdClient.Info? = null
        try {
            // getAdvertisingIdInfo blocks, and the library throws if it is called on the main
            // thread; any such failure is printed and leaves both ad entries unset.
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context.applicationContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (adInfo != null) {
            try {
                val adId = adInfo.id
                if (adId != null) {
                    val isAdIdLimitedTracking = adInfo.isLimitAdTrackingEnabled()
                    // The raw ad ID is logged only when Logger4.debugMode is on.
                    if (Logger4.debugMode) {
                        Log.e(
                            Strings.decode("", ""),
                            adId
                        )
                    }
                    deviceInfoMap[Strings.decode("", "")] =
                        adId
                    // The limit-tracking flag is stored as one of two decoded strings rather than
                    // as "true" or "false".
                    deviceInfoMap[Strings.decode(
                        "",
                        ""
                    )] =
                        (if (isAdIdLimitedTracking) Strings.decode(
                            "",
                            ""
                        ) else Strings.decode("", ""))
                    // The callback fires only after a non-null ad ID was written and only when
                    // notifyOnUpdate is set.
                    if (DeviceInfo.notifyOnUpdate) {
                        val callback = DeviceInfo.updateCallback
                        callback?.invoke()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
