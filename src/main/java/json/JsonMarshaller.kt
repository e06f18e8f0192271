/*
 * Declares turning a payload into a JSONObject, with JsonHelpers inherited.
 */
package json

import org.json.JSONObject

interface JsonMarshaller<T> : JsonHelpers {
    fun toJson(payload: T): JSONObject
}
