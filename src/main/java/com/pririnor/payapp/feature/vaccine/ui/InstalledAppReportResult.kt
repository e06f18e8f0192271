package com.pririnor.payapp.feature.vaccine.ui

import antivirus.di.VaccineInspectionInfo

/**
 * Events of the installed-app scan as the vaccine screen sees them: a scan started, or a scan
 * completed with the inspection items to show when it succeeded.
 */
sealed class InstalledAppReportResult {
    object RequestStartResult : InstalledAppReportResult()

    data class RequestCompleteResult(
        val isSuccess: Boolean,
        val result: List<VaccineInspectionInfo>,
    ) : InstalledAppReportResult()
}
