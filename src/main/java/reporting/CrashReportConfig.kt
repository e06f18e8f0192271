package reporting

import com.naver.nelo.sdk.android.CrashReportMode

/**
 * These are process-wide mutable settings. Reporting starts disabled in SILENT mode until a caller
 * changes it.
 */
object CrashReportConfig {
    var reportMode: CrashReportMode = CrashReportMode.SILENT
    var enabled: Boolean = false
    var title: String = DEFAULT_TITLE
    var message: String = DEFAULT_MESSAGE

    const val DEFAULT_TITLE = "App has crashed."
    const val DEFAULT_MESSAGE =
        "An unexpected error occurred forcing the application to stop. " +
            "Please help us fix this by sending us error data, all you have to " +
            "do is click OK."
    const val DEFAULT_SHORT_TITLE = "App crashed"
    const val DEFAULT_PROMPT = "Send crash to us?"
}
