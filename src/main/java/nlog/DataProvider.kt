/*
 * Contract for supplying a map of string keys to arbitrary values.
 */
package nlog

interface DataProvider {
    fun data(): Map<String, Any>
}
