package config

import nas.consent.PreferenceItem

/**
 * The publisher's settings of the ads SDK, read from the app manifest's meta-data.
 */
object PublisherConfig {
    private const val GET_METADATA = PreferenceItem.GetType.GET_PLAIN
    private const val PUT_NONE = PreferenceItem.PutType.PUT_NONE

    /** The publisher code; required. */
    @JvmStatic
    val publisherCd = PreferenceItem.stringPreference("com.naver.gfpsdk.PUBLISHER_CD", "", GET_METADATA, PUT_NONE)

    /** The publisher's service code; empty when the publisher has none. */
    @JvmStatic
    val serviceCd = PreferenceItem.stringPreference("com.naver.gfpsdk.SERVICE_CD", "", GET_METADATA, PUT_NONE)

    /** Whether SDK crashes are reported to the log server. */
    @JvmStatic
    val crashReportEnabled = PreferenceItem.booleanPreference("com.naver.gfpsdk.CRASH_REPORT_ENABLED", true, GET_METADATA, PUT_NONE)

    /** The log server token crash reports are sent with. */
    @JvmStatic
    val crashReportKey = PreferenceItem.stringPreference("com.naver.gfpsdk.CRASH_REPORT_KEY", "", GET_METADATA, PUT_NONE)

    /** Whether the SDK initializes itself when the app starts. */
    @JvmStatic
    val autoInit = PreferenceItem.booleanPreference("com.naver.gfpsdk.AUTO_INIT", true, GET_METADATA, PUT_NONE)
}
