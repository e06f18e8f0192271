/*
 * Uses -1 as a sentinel; any other Long, including zero, is valid.
 */
package app.ui.extension

const val INVALID = -1L

fun Long.isValid(): Boolean = this != INVALID
