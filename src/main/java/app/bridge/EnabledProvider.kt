/*
 * Exposes a single read-only enabled flag; implementers decide what it gates.
 */
package app.bridge

interface EnabledProvider {
    val isEnabled: Boolean
}
