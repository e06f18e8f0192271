/*
 * Settings for sending reports, where extras default to empty and the collector URL has a default.
 */
package naver.ads.nelo

data class NeloReportOptions(
    val neloTextToken: String,
    val projectVersion: String,
    val basePackages: Set<String>,
    val extras: Map<String, String> = emptyMap(),
    val neloUrl: String = "https://log-collector.example/_store"
)
