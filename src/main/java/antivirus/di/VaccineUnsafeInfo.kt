/*
 * Models each verdict the vaccine screen can show as a sealed hierarchy. Each verdict pairs a
 * label and a description string resource with the apps involved. Singleton objects carry no apps,
 * while Malicious, Phishing and Remote are data classes whose apps list is passed to the base
 * property, so two of them are equal exactly when their lists are equal. Remote can also be built
 * from an MssResult by turning the package names it reports into AppInfo entries.
 */
package antivirus.di

import androidx.annotation.StringRes
import android.content.Context
import com.pririnor.payapp.thirdparty.mss.antivirus.AntivirusChecker
import com.pririnor.payapp.thirdparty.mss.antivirus.data.AppInfo
import logging.Logger
import mobilesecurity.MssResult
import vaccine.R.string as AppString

/**
 * apps defaults to a fresh empty list, so every object subtype reports no apps; only the data
 * classes that override it carry any.
 */
sealed class VaccineUnsafeInfo(
    @StringRes val labelResId: Int,
    @StringRes val descResId: Int,
    open val apps: List<AppInfo> = mutableListOf()
) {
    object Safe : VaccineUnsafeInfo(AppString.vaccine_info_safe_label, AppString.vaccine_info_safe_desc)
    /**
     * Unknown reuses Safe's label and description, so both render the same text and differ only by
     * type.
     */
    object Unknown : VaccineUnsafeInfo(AppString.vaccine_info_safe_label, AppString.vaccine_info_safe_desc)
    object Suspicious :
        VaccineUnsafeInfo(AppString.vaccine_info_suspicious_label, AppString.vaccine_info_suspicious_desc)

    object Adware : VaccineUnsafeInfo(AppString.vaccine_info_adware_label, AppString.vaccine_info_ad_ware_desc)
    object Unsafe : VaccineUnsafeInfo(AppString.vaccine_info_unsafe_label, AppString.vaccine_info_unsafe_desc) {
        /** The status row at the top of the unsafe list; label 0 tells it from every warning. */
        object Header : VaccineUnsafeInfo(0, 0)
    }

    data class Malicious(override val apps: List<AppInfo>) :
        VaccineUnsafeInfo(AppString.vaccine_info_malicious_label, AppString.vaccine_info_malicious_desc, apps)

    object Unscanned : VaccineUnsafeInfo(AppString.vaccine_info_unscanned_label, AppString.vaccine_info_unscanned_desc)

    data class Phishing(override val apps: List<AppInfo>) :
        VaccineUnsafeInfo(AppString.vaccine_info_phishing_label, AppString.vaccine_info_phishing_desc, apps)

    data class Remote(override val apps: List<AppInfo>) :
        VaccineUnsafeInfo(AppString.vaccine_info_remote_label, AppString.vaccine_info_remote_desc, apps) {

        companion object {
            // Resolves the reported package names to installed apps; any failure yields an empty result.
            fun fromMssResult(context: Context, mssResult: MssResult?): Remote {
                return runCatching {
                    // A null result returns straight from fromMssResult. runCatching is inline, so
                    // this return leaves the whole function, not just the lambda.
                    val mobileScanResults = mssResult ?: return Remote(mutableListOf())
                    // The returned names are the packages still to resolve; when the list is empty
                    // only a log line is written and Remote ends up with no apps.
                    val filterSkippedView = AntivirusChecker.parseRemoteControlList(mobileScanResults)
                    if (filterSkippedView.isEmpty()) Logger.log("RemoteController apps are all skipped.")
                    val fromPackageNameList =
                        filterSkippedView.mapNotNull {
                            // A null from fromPackageName fails the !!, and a thrown exception is
                            // caught as well; getOrNull drops just that package and keeps the
                            // rest, so three names with one resolving to null give a two-app
                            // Remote.
                            runCatching { AppInfo.fromPackageName(context, it)!! }.getOrNull()
                        }.toMutableList()
                    Remote(fromPackageNameList)
                }.getOrDefault(Remote(mutableListOf()))
            }
        }
    }

    object Blocked : VaccineUnsafeInfo(AppString.vaccine_info_blocked_label, AppString.vaccine_info_blocked_desc)
    object Quarantined :
        VaccineUnsafeInfo(AppString.vaccine_info_quarantined_label, AppString.vaccine_info_quarantined_desc)

    companion object {
        const val THREAT_NAME = "Trojan.Smishing"
    }
}
