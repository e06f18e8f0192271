/*
 * Supplies fixed identity strings for the app and device; only the user agent changes, reading OS
 * release and model from Build at each call.
 */
package app.info

import android.os.Build
import com.pririnor.payapp.core.config.DeviceType

class AppInfoImpl @javax.inject.Inject constructor(): AppInfo2{
    override fun userAgent(): String {
        // With release 14 and model M1 this gives "nApps (Android OS 14;M1;app_name;3.7.1)", with
        // no spaces after the first semicolon.
        return "nApps " +
                "(Android OS ${Build.VERSION.RELEASE};" +
                "${Build.MODEL};" +
                "app_name;" +
                "3.7.1)"
    }

    override fun getStoreName(): String {
        return "market"
    }

    override fun getDeviceType(): DeviceType {
        return DeviceType.PHONE
    }

    override fun getEnvironment(): String {
        return "real"
    }

    override fun getAppIdentifier(): String {
        return "EXAMPLE(inapp; pay; 710; 3.7.1)"
    }
}
