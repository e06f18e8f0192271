/*
 * Holds a width and height pair as a value with structural equality.
 */
package app.display

data class SupportedResolution(val width: Int, val height: Int)
