/*
 * Marks a type that can report whether it holds nothing.
 */
package app.ui.cutout

interface Emptiable {
    val isEmpty: Boolean
}
