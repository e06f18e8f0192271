/*
 * Builds identification strings for the app: a length-capped unique ID made from a base plus a
 * device ID, and two user-agent formats. Both user-agent builders read package info through the
 * PackageManager. If the package lookup throws NameNotFoundException, they log it through
 * SafetyStackTracer under TAG and fall back to default values.
 */
package com.navercorp.nid.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import androidx.annotation.Keep

import com.navercorp.nid.core.ext.refine
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.log.SafetyStackTracer
import com.navercorp.nid.login.LoginDefine

/**
 * [ApplicationUtil]
 *
 *     애플리케이션과 관련된 정보를 처리한다.
 *
 */
@Keep
object ApplicationUtil {

    const val TAG = "ApplicationUtil"

    /**
     * Android의 Application ID를 리턴 한다.
     * base 뒤에 deviceId를 붙이고, 40자를 넘으면 40자까지만 사용한다.
     *
     * @param base 기준 값
     * @param deviceId 단말 ID
     */
    @JvmStatic
    fun getUniqueApplicationId(base: String, deviceId: String?): String {
        val uniqueValue = StringBuilder(base)
        deviceId?.let {
            uniqueValue.append(it)
        }

        // Keeps at most 40 characters: e.g. a 30-character base plus a 16-character deviceId gives
        // 46, cut to the first 40. A null deviceId leaves the base alone, which is still cut if it
        // is longer than 40.
        return if (uniqueValue.length > 40) {
            uniqueValue.subSequence(0, 40).toString()
        } else {
            uniqueValue.toString()
        }
    }


    /**
     * userAgent 정보를 얻어 온다.
     *
     * @param context context
     */
    @JvmStatic
    @Deprecated(
            message = "This method was deprecated.",
            replaceWith = ReplaceWith("NidUserAgent.Factory.create()")
    )
    fun getUserAgent(context: Context): String {
        val os = "Android/" + AppUtil.release
        val model = "Model/" + AppUtil.model

        // Reduced agent with only OS and model, returned when the package lookup below fails.
        val userAgent = "${os.refine()} ${model.refine()}"

        try {
            val packageInfo = getPackageInfo(context)
            var applicationId = ""
            val description = packageInfo.applicationInfo?.loadDescription(AppUtil.getPackageManager(context))
            if (description != null) {
                applicationId = ",appId:$description"
            }

            val packageName = AppUtil.getPackageName(context)
            val packageVersionName = packageInfo.versionName
            val packageVersionCode = packageInfo.versionCode
            // If applicationInfo is null, the safe call yields null and toString() turns it into
            // the text "null" rather than failing.
            val uid = packageInfo.applicationInfo?.uid.toString()
            // The suffix reads package/versionName, a fixed 1000, then versionCode, uid and the
            // optional appId in parentheses. appId appears only when the app has a description.
            val suffix = "$packageName/$packageVersionName 1000; ($packageVersionCode,uid:$uid$applicationId)"

            val loginMod = "LoginMod/" + LoginDefine.VERSION

            val ua = StringBuffer()
                    .append(os.refine())
                    .append(" ")
                    .append(model.refine())
                    .append(" ")
                    .append(suffix)
                    .append(" ")
                    .append(loginMod.refine()).toString()

            return ua

        } catch (e: PackageManager.NameNotFoundException) {
            SafetyStackTracer.print(TAG, e)
        }

        return userAgent
    }

    /**
     * userAgent 정보를 얻어 온다.
     *
     * @param context context
     */
    @JvmStatic
    fun getUserAgentForNNB(context: Context): String {
        val platForm = "Android ${AppUtil.release}"
        val device: String = DeviceUtil.getDeviceModel()

        var appName = "unknown"
        var version = "unknown"
        try {
            val packageName = context.packageName
            val packageInfo = AppUtil.getPackageManager(context).getPackageInfo(
                    packageName, PackageManager.GET_SIGNATURES or PackageManager.GET_META_DATA or PackageManager.GET_GIDS
            )
            // replace drops every occurrence of the prefix, e.g. com.nhn.android.abc becomes abc.
            // Both values stay "unknown" if the lookup throws first.
            appName = packageName.replace("com.nhn.android.", "")
            version = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            SafetyStackTracer.print(TAG, e)
        }

        // The result has the form nApps(Android <release>; <device model>; <appName>; <version>).
        return String.format(
                "nApps(%s; %s; %s; %s)",
                platForm,
                device,
                appName,
                version
        )
    }

    /**
     * Requests signatures, meta-data and gids with the info, though getUserAgent only reads
     * versionName, versionCode and applicationInfo from it.
     */
    private fun getPackageInfo(context: Context): PackageInfo {
        val packageManager = context.packageManager
        val packageName = context.packageName
        return packageManager.getPackageInfo(
                packageName, PackageManager.GET_SIGNATURES or PackageManager.GET_META_DATA or PackageManager.GET_GIDS
        )
    }
}
