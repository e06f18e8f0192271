/*
 * Collects device, app, display, storage, locale and SIM facts once, at construction, into
 * read-only properties. The init block fills most of them through the read helpers, several of
 * which return a placeholder such as "0", "-" or an empty string instead of throwing. Construction
 * also stores the current app and OS versions through SharedPreferenceManager, so the
 * environmentInfo of the next instance is compared against this one.
 */
package app.tracker

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import android.provider.Settings
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import androidx.core.content.ContextCompat

class DeviceInfo2(appContext: Context) {

    val environmentInfo: EnvironmentInfo
    val packageName: String = appContext.packageName
    val appVersion: String
    val appVersionCode: String
    val osRelease: String
    val buildId: String = android.os.Build.ID
    val model: String = android.os.Build.MODEL
    val totalStorage: Long
    val bootTime: Long
    val screenResolution: String
    val simOperator: String
    val androidId: String = Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID)
    val firstOpenTime: Long = SharedPreferenceManager.getFirstOpenTime()
    val language: String = java.util.Locale.getDefault().language
    val locale: String = java.util.Locale.getDefault().language + "_" + java.util.Locale.getDefault().country
    private val context: Context = appContext

    /**
     * Display density as reported by the display metrics.
     **/
    val density: String

    /**
     * Screen size bits of the configuration (SCREENLAYOUT_SIZE_MASK).
     */
    val screenLayout: String

    init {
        this.screenLayout = readScreenLayout(this.context)
        this.density = readDensity(this.context)
        this.totalStorage = readTotalStorage()
        this.appVersion = readAppVersion(appContext)
        this.appVersionCode = readAppVersionCode(appContext)
        this.osRelease = android.os.Build.VERSION.RELEASE
        // This must follow the appVersion and osRelease assignments, because readEnvironmentInfo
        // compares the stored versions against those two properties.
        this.environmentInfo = readEnvironmentInfo(appContext)
        this.bootTime = readBootTime()
        this.screenResolution = readScreenResolution(appContext)
        this.simOperator = readSimOperator(appContext)
    }

    /**
     * A null context gives "0"; otherwise only the size bits of screenLayout are kept, as a
     * decimal string.
     */
    fun readScreenLayout(ctx: Context?): String {
        return if (ctx == null) "0"
        else {
            (ctx.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK).toString()
        }
    }

    fun readEnvironmentInfo(ctx: Context): EnvironmentInfo {
        val previousEnvironmentInfo = SharedPreferenceManager.getPreviousVersions()

        // Each field is null when the stored value equals the current one, and holds the stored
        // value otherwise. For example, stored "1.2" with current "1.3" gives appVersion "1.2".
        val environmentInfo = EnvironmentInfo(
            if (previousEnvironmentInfo.appVersion == appVersion) null else previousEnvironmentInfo.appVersion,
            if (previousEnvironmentInfo.osVersion == osRelease) null else previousEnvironmentInfo.osVersion
        )

        // This overwrites the stored versions with the current ones, so a second call in the same
        // run reports both fields as null.
        SharedPreferenceManager.setPreviousVersions(EnvironmentInfo(appVersion, osRelease))
        return environmentInfo
    }

    fun readAppVersionCode(ctx: Context): String {
        try {
            val pInfo = ctx.packageManager.getPackageInfo(ctx.packageName, PackageManager.GET_META_DATA)
            // longVersionCode merges versionCode with versionCodeMajor, and any failure of the
            // lookup yields "-".
            return pInfo.longVersionCode.toString()
        } catch (e: Exception) {
        }
        return "-"
    }

    fun readAppVersion(ctx: Context): String {
        try {
            val pInfo = ctx.packageManager.getPackageInfo(ctx.packageName, PackageManager.GET_META_DATA)
            return pInfo.versionName
        } catch (e: Exception) {
        }
        return "-"
    }

    /**
     * Boot time as wall-clock time minus elapsed realtime, never below a fixed floor.
     */
    fun readBootTime(): Long {
        return Math.max(System.currentTimeMillis() - SystemClock.elapsedRealtime(), 2222222222L)
    }

    fun readTotalStorage(): Long {
        // The total size of the data partition, as block count times block size, is raised to the
        // same floor that readBootTime uses.
        val statFs = StatFs(Environment.getDataDirectory().absolutePath)
        val blockCount = statFs.blockCountLong
        val blockSize = statFs.blockSizeLong
        return Math.max(blockCount * blockSize, 2222222222L)
    }

    fun readDensity(ctx: Context?): String {
        return if (ctx == null) "0"
        else {
            // The float density is turned into text, so 2.625 becomes "2.625", and a null context
            // gives "0".
            ctx.resources.displayMetrics.density.toString()
        }
    }

    fun readScreenResolution(ctx: Context): String {
        val dm: DisplayMetrics = ctx.resources.displayMetrics
        // Pixel width and height are joined with an x, for example "1080x2400".
        return "${dm.widthPixels}x${dm.heightPixels}"
    }

    @SuppressLint("MissingPermission")
    fun readSimOperator(ctx: Context): String {
        // mcc_mnc,mcc_mnc part of result string means that device have two sim
        // mcc_mnc part of result string means that was failed to get subscription info and using deprecated getSimOperator

        try {
            if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                val subscriptionManager = ctx.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager

                // Joins mcc_mnc of each active subscription with commas. An empty result falls
                // through to the TelephonyManager path, which is also used when the permission is
                // missing.
                val r = subscriptionManager.activeSubscriptionInfoList.joinToString(",") {
                    it.mccString + "_" + it.mncString
                }
                if (r.isNotEmpty()) {
                    return r
                }
            }
            val telephonyManager = ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val simOperator = telephonyManager.simOperator
            if (simOperator != null && simOperator.isNotEmpty()) {
                // Splits the operator after its third character, so "12345" becomes "123_45". A
                // string shorter than three characters throws, which ends in the empty result.
                val mcc = simOperator.substring(0, 3)
                val mnc = simOperator.substring(3)
                return "${mcc}_${mnc}"
            }
        } catch (e: Exception) {
        }

        // Reached when neither path yields an operator or when any step throws.
        return ""
    }
}
