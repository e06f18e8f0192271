/*
 * Lets a type supply its own JSONObject, which Breadcrumb's converter prefers.
 */
package telemetry

import org.json.JSONObject

interface JsonConvertible {
    fun toJson(): JSONObject
}
