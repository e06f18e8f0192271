/*
 * Pairs a code with a label in an immutable value class.
 */
package app.payment.model

data class SearchFilter(val code: String, val label: String)
