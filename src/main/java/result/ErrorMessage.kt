/*
 * Contract for an error with a message and a detail, both nullable.
 */
package result

interface ErrorMessage {
    val message: String?
    val detail: String?
}
