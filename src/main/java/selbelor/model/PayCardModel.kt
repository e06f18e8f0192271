/*
 * Wraps a single card color, held as an Int.
 */
package selbelor.model

data class PayCardModel(val color: Int)
