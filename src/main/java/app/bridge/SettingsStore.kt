package app.bridge

interface SettingsStore {
    var userId: String
    var userName: String
    var deviceId: String
    /** Name of the host app's service ("payapp" for this app); read by the finance-data library. */
    var sessionId: String
    /** True on the host app's first run; the scraping engine runs in debug mode then. */
    var isFirstLaunch: Boolean
    var isNotificationsEnabled: Boolean
    var isDarkMode: Boolean
    var isCrashReportingEnabled: Boolean
    /**
     * getString may return null, so callers must handle a missing key.
     */
    fun getString(key: String): String?
}
