/*
 * A country name and code, with a mutable flag marking selection.
 */
package app.nid

data class NidCountryCode(
    val country: String,
    val code: String,
    var isSelected: Boolean
)
