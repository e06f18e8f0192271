package com.naver.nelo.sdk.android

/**
 * How a crash is reported: NONE not at all, SILENT sent without asking, DIALOG after the user
 * agreed in the crash report dialog.
 */
enum class CrashReportMode {
    NONE,
    SILENT,
    DIALOG,
}
