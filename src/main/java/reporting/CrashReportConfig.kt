/*
 * Holds process-wide crash-report settings as one mutable singleton: the report mode, an on/off
 * flag, and the dialog title and message, with constant default texts.
 */
package reporting

import com.naver.nelo.sdk.android.CrashReportMode

object CrashReportConfig {
    var reportMode: CrashReportMode = CrashReportMode.SILENT
    var enabled: Boolean = false
    /**
     * DEFAULT_TITLE and DEFAULT_MESSAGE are declared below, but as const values they are inlined
     * at compile time, so these initializers do not depend on declaration order.
     */
    var title: String = DEFAULT_TITLE
    var message: String = DEFAULT_MESSAGE

    const val DEFAULT_TITLE = "App has crashed."
    const val DEFAULT_MESSAGE =
        "An unexpected error occurred forcing the application to stop. " +
            "Please help us fix this by sending us error data, all you have to " +
            "do is click OK."
    const val DEFAULT_SHORT_TITLE = "App crashed"
    const val DEFAULT_PROMPT = "Send crash to us?"

    // The SDK's classes also call these settings in getter and setter form.
    @JvmName("reportModeValue") fun getReportMode(): CrashReportMode = reportMode
    @JvmName("reportModeSet") fun setReportMode(value: CrashReportMode) { reportMode = value }
    @JvmName("enabledSet") fun setEnabled(value: Boolean) { enabled = value }
    @JvmName("titleValue") fun getTitle(): String = title
    @JvmName("titleSet") fun setTitle(value: String) { title = value }
    @JvmName("messageValue") fun getMessage(): String = message
    @JvmName("messageSet") fun setMessage(value: String) { message = value }
}
