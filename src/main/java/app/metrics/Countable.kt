/*
 * Declares a single count() contract for types that report an integer count.
 */
package app.metrics

interface Countable {
  fun count(): Int
}
