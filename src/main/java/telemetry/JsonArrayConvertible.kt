/*
 * Lets a type supply its own JSONArray, which Breadcrumb's converter uses.
 */
package telemetry

import org.json.JSONArray

interface JsonArrayConvertible {
    fun toJsonArray(): JSONArray
}
