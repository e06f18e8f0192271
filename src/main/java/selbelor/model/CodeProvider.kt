/*
 * Exposes a single read-only string value for implementers to supply.
 */
package selbelor.model

interface CodeProvider {
    val value: String
}
