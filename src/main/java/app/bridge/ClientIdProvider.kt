/*
 * Supplies one non-null client identifier string as a read-only property.
 */
package app.bridge

interface ClientIdProvider {
    val clientId: String
}
