/*
 * Holds a template's id, its text and a thumbnail reference.
 */
package velsatro

data class YouthBranoRelTemplate(
    val id: String,
    val template: String,
    val thumbnail: String,
)
