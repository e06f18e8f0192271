/*
 * Stateless helpers that read device, display, package, locale, memory and location details
 * through a Context and otherwise keep no state. Many entry points accept a null Context or wrap
 * the platform call in runCatching, returning null or false instead of throwing;
 * getApplicationInfo and getInstallerPackageName are exceptions and let errors reach the caller.
 * Screen size comes from two sources: the WindowManager (the max-window methods) and the
 * resources' DisplayMetrics (the display methods). Both dp variants pass their pixels through
 * pxToDpInt. API-level branches call the newer platform method where it exists and the deprecated
 * one below that level.
 */
package app.device

import androidx.annotation.VisibleForTesting
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import com.naver.ads.NasLogger
import java.util.Locale

object DeviceUtils {
    /**
     * Log tag passed to NasLogger when location lookup fails.
     */
    @JvmField
    val TAG: String = DeviceUtils::class.java.simpleName

    /**
     * Returns null when the context is null or yields no WindowManager. On API 30+ it uses the
     * bounds of the largest window the app could get; below that it uses the real size of the
     * default display, system bars included. Either value can differ from getDisplayHeightPx,
     * which reads the resources' DisplayMetrics.
     */
    @JvmStatic
    fun getMaxWindowHeight(context: Context?): Int? {
        val windowManager = getWindowManager(context) ?: return null
        return if (Build.VERSION.SDK_INT >= 30) {
            windowManager.maximumWindowMetrics.bounds.height()
        } else {
            val point = Point()
            // noinspection deprecation -- Supports under R.
            windowManager.defaultDisplay.getRealSize(point)
            point.y
        }
    }

    /**
     * Converts with rounding: 2401 px at density 3.0 gives 800.33 + 0.5 = 800.83, which truncates
     * to 800.
     */
    @JvmStatic
    fun getMaxWindowHeightDp(context: Context?): Int? {
        if (context == null) return null
        return getMaxWindowHeight(context)?.let { pxToDpInt(context, it.toFloat()) }
    }

    @JvmStatic
    fun getMaxWindowWidthDp(context: Context?): Int? {
        if (context == null) return null
        return getMaxWindowWidth(context)?.let { pxToDpInt(context, it.toFloat()) }
    }

    /**
     * Width counterpart of getMaxWindowHeight, with the same API 30 split and the same null cases.
     */
    @JvmStatic
    fun getMaxWindowWidth(context: Context?): Int? {
        val windowManager = getWindowManager(context) ?: return null
        return if (Build.VERSION.SDK_INT >= 30) {
            windowManager.maximumWindowMetrics.bounds.width()
        } else {
            val point = Point()
            // noinspection deprecation -- Supports under R.
            windowManager.defaultDisplay.getRealSize(point)
            point.x
        }
    }

    /**
     * Only an Activity has a requested orientation, so any other Context yields null.
     */
    @JvmStatic
    fun getRequestedOrientation(context: Context): Int? {
        return (context as? Activity)?.requestedOrientation
    }

    /**
     * Returns a Surface rotation constant from 0 to 3. It is null for a non-Activity context, and
     * on API 30+ also when the activity's display is null.
     */
    @JvmStatic
    fun getDisplayRotation(context: Context): Int? {
        val activity = context as? Activity ?: return null
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // noinspection deprecation -- Supports under R.
            activity.windowManager.defaultDisplay.rotation
        } else {
            activity.display?.rotation
        }
    }

    /**
     * The !! cannot fail, because the pixel value is non-null only when the context was non-null.
     */
    @JvmStatic
    fun getDisplayHeightDp(context: Context?): Int? {
        return getDisplayHeightPx(context)?.let { pxToDpInt(context!!, it.toFloat()) }
    }

    /**
     * Reads the resources' DisplayMetrics, not the WindowManager, so it can differ from
     * getMaxWindowHeight.
     */
    @JvmStatic
    fun getDisplayHeightPx(context: Context?): Int? {
        return getDisplayMetricsOrNull(context)?.heightPixels
    }

    @JvmStatic
    fun getDisplayWidthDp(context: Context?): Int? {
        return getDisplayWidthPx(context)?.let { pxToDpInt(context!!, it.toFloat()) }
    }

    @JvmStatic
    fun getDisplayWidthPx(context: Context?): Int? {
        return getDisplayMetricsOrNull(context)?.widthPixels
    }

    @JvmStatic
    fun getTelephonyManager(context: Context?): TelephonyManager? {
        return context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    }

    @JvmStatic
    fun getWindowManager(context: Context?): WindowManager? {
        return context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
    }

    /**
     * Heuristic check of Build fields against names used by emulator images; the first matching
     * branch returns true. Any exception while reading the fields yields false rather than
     * propagating.
     */
    @JvmStatic
    fun isEmulator(): Boolean {
        return runCatching {
            when {
                Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic") -> true
                Build.FINGERPRINT.startsWith("generic") -> true
                Build.FINGERPRINT.startsWith("unknown") -> true
                Build.HARDWARE.contains("goldfish") -> true
                Build.HARDWARE.contains("ranchu") -> true
                Build.MODEL.contains("google_sdk") -> true
                Build.MODEL.contains("Emulator") -> true
                Build.MODEL.contains("Android SDK built for x86") -> true
                Build.MANUFACTURER.contains("Genymotion") -> true
                Build.PRODUCT.contains("sdk_google") -> true
                Build.PRODUCT.contains("google_sdk") -> true
                Build.PRODUCT.contains("sdk_x86") -> true
                Build.PRODUCT.contains("vbox86p") -> true
                Build.PRODUCT.contains("emulator") -> true
                Build.PRODUCT.contains("simulator") -> true
                else -> false
            }
        }.getOrDefault(false)
    }

    @JvmStatic
    fun pxToDpInt(context: Context, pixels: Float): Int {
        return pxToDpFloat(context, pixels).toInt()
    }

    /**
     * Adds 0.5 after dividing so that truncation in pxToDpInt rounds to nearest for non-negative
     * input. As a result, this float is half a dp above the exact value, e.g. 300 px at density
     * 2.0 returns 150.5.
     */
    @JvmStatic
    fun pxToDpFloat(context: Context, pixels: Float): Float {
        return pixels / getDisplayMetrics(context).density + 0.5f
    }

    @JvmStatic
    fun setRequestedOrientation(context: Context, activityOrientation: Int) {
        val activity = context as? Activity ?: return
        activity.requestedOrientation = activityOrientation
    }

    /**
     * Reports whether any activity answers the intent, using flags 0. On newer platforms the
     * result depends on which packages are visible to this app. Any exception counts as not
     * resolvable.
     */
    @JvmStatic
    @SuppressLint("QueryPermissionsNeeded")
    fun canResolveIntent(context: Context, intent: Intent): Boolean {
        return runCatching {
            val resolveInfoList = context.packageManager.queryIntentActivities(intent, 0)
            resolveInfoList.isNotEmpty()
        }.getOrDefault(false)
    }

    /**
     * Truncates rather than rounds, unlike pxToDpInt: 10 dp at density 2.625 is 26.25 px and
     * becomes 26.
     */
    @JvmStatic
    fun dpToPxInt(context: Context, dips: Float): Int {
        return dpToPxFloat(context, dips).toInt()
    }

    @JvmStatic
    fun dpToPxInt(context: Context, dips: Int): Int = dpToPxInt(context, dips.toFloat())

    @JvmStatic
    fun dpToPxFloat(context: Context, dips: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dips, getDisplayMetrics(context))
    }

    /**
     * Needs an Activity, because rotation comes from getDisplayRotation. It maps the configuration
     * orientation plus rotation to an ActivityInfo constant. A portrait configuration at rotation
     * 0 or 3 is PORTRAIT, and at 1 or 2 it is REVERSE_PORTRAIT. A landscape configuration at
     * rotation 0 or 1 is LANDSCAPE, and at 2 or 3 it is REVERSE_LANDSCAPE.
     */
    @JvmStatic
    fun getScreenOrientation(context: Context): Int? {
        val rotation = getDisplayRotation(context) ?: return null

        // Combines the configuration orientation with the display rotation into an ActivityInfo screen orientation.
        return when (getResources(context).configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                when (rotation) {
                    0, 3 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    else -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                }
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                when (rotation) {
                    0, 1 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    else -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                }
            }
            else -> {
                // Any configuration orientation other than portrait or landscape has no matching
                // ActivityInfo value.
                null
            }
        }
    }

    @JvmStatic
    fun getActivityManager(context: Context): ActivityManager? {
        return context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    }

    /**
     * Unlike the package-info helpers, this does not catch errors: NameNotFoundException reaches
     * the caller. The Number flags become a Long flags object on API 33+ and are passed through
     * toInt() below that.
     */
    @JvmStatic
    @SuppressLint("NewApi")
    @Throws(PackageManager.NameNotFoundException::class)
    fun getApplicationInfo(context: Context, flags: Number): ApplicationInfo {
        val packageManager = context.packageManager
        val packageName = context.packageName
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val applicationInfoFlags = PackageManager.ApplicationInfoFlags.of(flags.toLong())
            packageManager.getApplicationInfo(packageName, applicationInfoFlags)
        } else {
            // noinspection deprecation -- Supports to fallback.
            packageManager.getApplicationInfo(packageName, flags.toInt())
        }
    }

    /**
     * Loads the label of this app's own ApplicationInfo, resolved in the current configuration.
     */
    @JvmStatic
    fun getAppName(context: Context): String {
        val packageManager = context.packageManager
        val label = context.applicationInfo.loadLabel(packageManager)
        return label.toString()
    }

    @JvmStatic
    fun getConnectivityManager(context: Context?): ConnectivityManager? {
        return context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }

    @JvmStatic
    fun getCountry(context: Context?): String? {
        return getLocale(context)?.country
    }

    @JvmStatic
    fun getDensity(context: Context?): Float? {
        return getDisplayMetricsOrNull(context)?.density
    }

    /**
     * On API 30+ it reads the installing package from the install source info; below that it uses
     * the deprecated direct query. Exceptions from either call are not caught here.
     */
    @JvmStatic
    @SuppressLint("NewApi")
    fun getInstallerPackageName(context: Context): String? {
        val packageManager = context.packageManager
        val packageName = context.packageName
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            packageManager.getInstallSourceInfo(packageName).installingPackageName
        } else {
            // noinspection deprecation -- Supports to fallback.
            packageManager.getInstallerPackageName(packageName)
        }
    }

    @JvmStatic
    fun getLanguage(context: Context?): String? {
        return getLocale(context)?.language
    }

    /**
     * Checks that the provider is enabled before asking it. Null means either the provider is
     * disabled or it has no cached fix.
     */
    @SuppressLint("MissingPermission")
    fun getLocation(locationManager: LocationManager, provider: String): Location? {
        return if (locationManager.isProviderEnabled(provider)) {
            @Suppress("MissingPermission")
            // noinspection MissingPermission
            locationManager.getLastKnownLocation(provider)
        } else {
            null
        }
    }

    /**
     * Takes the first entry of the configuration's locale list, the user's top preference. It is
     * null when the context is null.
     */
    @JvmStatic
    fun getLocale(context: Context?): Locale? {
        return getResourcesOrNull(context)?.configuration?.locales?.get(0)
    }

    /**
     * Returns null without permission. With permission it prefers a cached GPS fix and falls back
     * to the network provider when GPS gives null. Any exception is logged as a warning and yields
     * null.
     */
    @JvmStatic
    @SuppressLint("MissingPermission")
    fun getLastKnownLocation(context: Context?): Location? {
        return if (Preconditions.hasLocationPermission(context)) {
            runCatching {
                val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                locationManager?.let {
                    // GPS 위치가 없으면 네트워크 위치를 사용한다.
                    getLocation(it, LocationManager.GPS_PROVIDER) ?: getLocation(it, LocationManager.NETWORK_PROVIDER)
                }
            }.onFailure {
                NasLogger.warn(TAG, "Failed to retrieve location. $it")
            }.getOrNull()
        } else {
            null
        }
    }

    /**
     * Fills a fresh MemoryInfo from the ActivityManager. It is null when no ActivityManager is
     * available or the call throws.
     */
    @JvmStatic
    fun getMemoryInfo(context: Context): ActivityManager.MemoryInfo? {
        return runCatching {
            val activityManager = getActivityManager(context)
            activityManager?.let {
                ActivityManager.MemoryInfo().also { activityManager.getMemoryInfo(it) }
            }
        }.getOrNull()
    }

    @JvmStatic
    fun getNetworkOperatorName(context: Context?): String? {
        return getTelephonyManager(context)?.networkOperatorName
    }

    /**
     * Returns the Configuration.ORIENTATION_* value, or null if reading resources throws.
     */
    @JvmStatic
    fun getOrientation(context: Context): Int? {
        return runCatching {
            getResources(context).configuration.orientation
        }.getOrNull()
    }

    @JvmStatic
    @SuppressLint("NewApi")
    @JvmOverloads
    fun getPackageInfo(context: Context): PackageInfo? {
        return getPackageInfoForName(context)
    }

    @JvmStatic
    @SuppressLint("NewApi")
    @JvmOverloads
    fun getPackageInfoWithFlags(context: Context, flags: Number): PackageInfo? {
        return getPackageInfoForName(context = context, flags = flags)
    }

    /**
     * Shared path for both getPackageInfo helpers; flags default to 0 and the package name to the
     * caller's own. A missing package or any other failure yields null instead of an exception.
     * Flags go to a Long flags object on API 33+ and through toInt() below that.
     */
    @JvmStatic
    @SuppressLint("NewApi")
    @JvmOverloads
    fun getPackageInfoForName(
        context: Context,
        flags: Number = 0,
        packageName: String = context.packageName
    ): PackageInfo? {
        val packageManager = context.packageManager
        return runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val packageInfoFlags = PackageManager.PackageInfoFlags.of(flags.toLong())
                packageManager.getPackageInfo(packageName, packageInfoFlags)
            } else {
                // noinspection deprecation -- Supports to fallback.
                packageManager.getPackageInfo(packageName, flags.toInt())
            }
        }.getOrNull()
    }

    /**
     * The non-null accessors serve the conversions that require a Context; the OrNull ones let the
     * nullable-context getters short-circuit to null.
     */
    @VisibleForTesting
    fun getResources(context: Context): Resources {
        return context.resources
    }

    @VisibleForTesting
    fun getDisplayMetrics(context: Context): DisplayMetrics {
        return getResources(context).displayMetrics
    }

    @VisibleForTesting
    fun getDisplayMetricsOrNull(context: Context?): DisplayMetrics? {
        return getResourcesOrNull(context)?.displayMetrics
    }

    @VisibleForTesting
    fun getResourcesOrNull(context: Context?): Resources? {
        return context?.resources
    }
}
