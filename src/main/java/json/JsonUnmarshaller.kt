package json

import org.json.JSONObject

/**
 * Both input and result may be null. Callers must handle a null result.
 */
internal interface JsonUnmarshaller<T> : JsonHelpers {
    fun fromJson(jsonObject: JSONObject?): T?
}
