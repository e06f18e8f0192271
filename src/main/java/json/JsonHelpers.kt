/*
 * Extension helpers turn nullable org.json arrays and objects into Kotlin lists and maps; a null
 * receiver yields an empty new collection, never null.
 */
package json

import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList
import java.util.TreeMap

interface JsonHelpers {

    fun JSONArray?.toStringList(): List<String> {
        val result: MutableList<String> = ArrayList()
        if (this != null) {
            for (i in 0 until this.length()) {
                // optString converts numbers and booleans to text instead of throwing.
                result.add(this.optString(i))
            }
        }
        return result
    }

    fun JSONObject?.toStringMap(): Map<String, String> {
        // TreeMap orders the result by key, not by the JSON order.
        val entries = TreeMap<String, String>()
        if (this != null) {
            for (key in this.keys()) {
                val value = this.optString(key)
                entries[key] = value
            }
        }
        return entries
    }

    fun JSONArray?.toIntegerList(): List<Int> {
        val result: MutableList<Int> = ArrayList()
        if (this != null) {
            for (i in 0 until this.length()) {
                // optInt puts 0 for any element that is not numeric.
                result.add(this.optInt(i))
            }
        }
        return result
    }

    fun <R> JSONArray?.toObjectList(unmarshaller: (JSONObject) -> R?): List<R> {
        val result: MutableList<R> = ArrayList()
        if (this != null) {
            for (i in 0 until this.length()) {
                // getJSONObject throws on an element that is not an object; null results from the
                // unmarshaller are left out.
                val jsonObject = this.getJSONObject(i)
                val obj: R? = unmarshaller(jsonObject)
                if (obj != null) {
                    result.add(obj)
                }
            }
        }
        return result
    }
}
