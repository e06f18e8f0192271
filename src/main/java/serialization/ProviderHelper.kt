package serialization

import kotlinx.serialization.json.Json

/**
 * The app's JSON settings: server and remote-config payloads may carry fields this version does
 * not know, and nulls where a default is meant.
 */
object ProviderHelper {
    fun buildJson(): Json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
        isLenient = true
        encodeDefaults = true
        explicitNulls = false
    }
}
