/*
 * Builds the warning and inspection lists shown to the user. Detected apps are split by malware
 * name and resolved through the injected checker and AppInfo lookups, threats map one-to-one to
 * fixed warnings, and two methods build warnings from fixed package names. App-based warnings with
 * no apps are dropped, while other warnings pass through. Only the checker is held, so calls may
 * come in any order.
 */
package antivirus.di

import android.content.Context
import com.pririnor.payapp.R
import com.pririnor.payapp.thirdparty.mss.MssThreat
import com.pririnor.payapp.thirdparty.mss.antivirus.AppChecker
import com.pririnor.payapp.thirdparty.mss.antivirus.data.AppInfo
import javax.inject.Inject
import javax.inject.Singleton
import mobilesecurity.DetectedApp

@Singleton
class VaccineRepository @Inject constructor(
    private val appChecker: AppChecker,
) {
    fun detectedAppWarnings(context: Context, detectedApps: List<DetectedApp>): List<VaccineUnsafeInfo> {
        // The match on the malware name is exact and case-sensitive, and order within each half
        // follows the input.
        val (smishingApps, appsWithoutSmishing) = detectedApps.partition { app ->
            app.malwareName == "Trojan.Smishing"
        }

        // The !! throws if the checker yields a null package name, and packages for which
        // fromPackage returns null are dropped, so this may still give a Phishing entry with no
        // apps.
        val smishingAppInfos = appChecker.collectUnsafePackages(smishingApps)
            .mapNotNull { packageName ->
                AppInfo.fromPackage(context, packageName!!)
            }
            .toList()
            .let { VaccineUnsafeInfo.Phishing(it) }

        // Every app not matched as smishing is resolved the same way and wrapped as Malicious.
        val appsWithoutSmishingInfos = appChecker.collectUnsafePackages(appsWithoutSmishing)
            .mapNotNull { packageName ->
                AppInfo.fromPackage(context, packageName!!)
            }
            .toList()
            .let { VaccineUnsafeInfo.Malicious(it) }

        // App-list warnings are only reported when they contain apps
        return listOf(smishingAppInfos, appsWithoutSmishingInfos).filter {
            // Because && binds tighter than ||, other warning kinds always pass, while Phishing or
            // Malicious pass only with apps; for example, no smishing apps and two other apps give
            // just the Malicious entry.
            it !is VaccineUnsafeInfo.Phishing && it !is VaccineUnsafeInfo.Malicious || it.apps.isNotEmpty()
        }
    }

    /**
     * Gives one warning per input entry in the same order, so duplicate threats give duplicate
     * warnings; only REMOTE reads the scan result, and any threat not listed becomes Quarantined.
     */
    fun mapThreatsToWarnings(context: Context, mssThreats: List<DangerInfo>): List<VaccineUnsafeInfo> {
        return mssThreats.map { info ->
            when (info.mssThreat) {
                MssThreat.ROOTING -> VaccineUnsafeInfo.Blocked
                MssThreat.EMULATOR -> VaccineUnsafeInfo.Adware
                MssThreat.DEBUGGING -> VaccineUnsafeInfo.Suspicious
                MssThreat.MEMORY_TAMPERED -> VaccineUnsafeInfo.Unscanned
                MssThreat.REMOTE -> VaccineUnsafeInfo.Remote.fromMssResult(context, info.mssResult)
                MssThreat.APP_INTEGRITY_TAMPERED -> VaccineUnsafeInfo.Safe
                MssThreat.APP_SIGNATURE_TAMPERED -> VaccineUnsafeInfo.Unknown
                else -> VaccineUnsafeInfo.Quarantined
            }
        }
    }

    /**
     * Always returns the same seven warnings; Remote holds the app for a fixed package, or an
     * empty list when the lookup returns null or throws, since runCatching absorbs both.
     */
    fun getBaselineWarnings(context: Context): List<VaccineUnsafeInfo> {
        return (runCatching {
            mutableListOf(AppInfo.fromPackage(context, "com.nhn.android.search")!!)
        }.getOrNull() ?: mutableListOf()).let { remoteApps ->
            listOf(
                VaccineUnsafeInfo.Safe,
                VaccineUnsafeInfo.Suspicious,
                VaccineUnsafeInfo.Adware,
                VaccineUnsafeInfo.Unscanned,
                VaccineUnsafeInfo.Blocked,
                VaccineUnsafeInfo.Unknown,
                VaccineUnsafeInfo.Remote(remoteApps),
            )
        }
    }

    /**
     * Gives at most two warnings, each built from one fixed package; a failed or null lookup, or a
     * package the checker trusts, leaves that list empty, and the closing filter then drops it.
     */
    fun getAppWarnings(context: Context): List<VaccineUnsafeInfo> {
        return listOf(
            (runCatching {
                mutableListOf(AppInfo.fromPackage(context, "com.nhn.land.android")!!)
                    .filterNot { appChecker.isTrusted(it.packageName) }
                    .toList()
            }.getOrNull() ?: mutableListOf())
                .let { VaccineUnsafeInfo.Phishing(it) },
            (runCatching {
                mutableListOf(AppInfo.fromPackage(context, "com.nhn.android.search")!!)
                    .filterNot { appChecker.isTrusted(it.packageName) }
                    .toList()
            }.getOrNull() ?: mutableListOf())
                .let { VaccineUnsafeInfo.Malicious(it) },
        ).filter {
            (it !is VaccineUnsafeInfo.Phishing && it !is VaccineUnsafeInfo.Malicious) || it.apps.isNotEmpty()
        }
    }

    /**
     * Builds eight new items on each call, with isExpanded false and height 0, so changes callers
     * make to these mutable fields do not carry into later calls.
     */
    fun getVaccineInspectionItems(): List<VaccineInspectionInfo> {
        return listOf<VaccineInspectionInfo>(
            VaccineInspectionInfo(
                R.drawable.first_inspection_logo,
                R.string.firstInspectionLabel,
                R.string.firstInspectionDesc,
            ),
            VaccineInspectionInfo(
                R.drawable.second_inspection_logo,
                R.string.secondInspectionLabel,
                R.string.secondInspectionDesc,
            ),
            VaccineInspectionInfo(
                R.drawable.third_inspection_logo,
                R.string.thirdInspectionLabel,
                R.string.thirdInspectionDesc,
            ),
            VaccineInspectionInfo(
                R.drawable.fourth_inspection_logo,
                R.string.fourthInspectionLabel,
                R.string.fourthInspectionDesc,
            ),
            VaccineInspectionInfo(
                R.drawable.fifth_inspection_logo,
                R.string.fifthInspectionLabel,
                R.string.fifthInspectionDesc,
            ),
            VaccineInspectionInfo(
                R.drawable.sixth_inspection_logo,
                R.string.sixthInspectionLabel,
                R.string.sixthInspectionDesc,
            ),
            VaccineInspectionInfo(
                R.drawable.seventh_inspection_logo,
                R.string.seventhInspectionLabel,
                R.string.seventhInspectionDesc,
            ),
            VaccineInspectionInfo(
                R.drawable.eighth_inspection_logo,
                R.string.eighthInspectionLabel,
                R.string.eighthInspectionDesc,
            ),
        )
    }
}
