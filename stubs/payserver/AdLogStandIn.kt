package payserver

import java.io.ByteArrayInputStream
import java.util.zip.GZIPInputStream
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

/**
 * Stand-in for the ad SDK's log collector on the pay stand-in: `POST _store` takes the SDK's
 * reports (one event or a JSON array of them, gzip-compressed when the request says so) and keeps each event in
 * [PayServerState.adLogReports]. The app's own log SDK posts its batches (a JSON array) to the same collector.
 */
class AdLogStandIn(private val state: PayServerState) {

    fun store(raw: ByteArray, contentEncoding: String?): JsonObject {
        val text = if (contentEncoding.equals("gzip", ignoreCase = true)) {
            GZIPInputStream(ByteArrayInputStream(raw)).use { it.readBytes() }.toString(Charsets.UTF_8)
        } else {
            raw.toString(Charsets.UTF_8)
        }
        when (val reports = Json.parseToJsonElement(text)) {
            is JsonArray -> state.adLogReports += reports.filterIsInstance<JsonObject>()
            is JsonObject -> state.adLogReports += reports
            else -> Unit
        }
        return JsonObject(emptyMap())
    }
}
