package json

import org.json.JSONObject

/**
 * Both input and result may be null. Callers must handle a null result. An implementation
 * overrides one of the two forms; each form falls back on the other.
 */
internal interface JsonUnmarshaller<T> : JsonHelpers {
    fun fromJson(jsonObject: JSONObject?): T? = createFromJSONObject(jsonObject)

    fun createFromJSONObject(jsonObject: JSONObject?): T? = fromJson(jsonObject)
}
