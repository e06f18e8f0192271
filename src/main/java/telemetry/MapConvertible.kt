/*
 * Exposes a string-keyed map, which Breadcrumb serializes as a JSON object.
 */
package telemetry

interface MapConvertible<T> {
    fun toMap(): Map<String, T>
}
