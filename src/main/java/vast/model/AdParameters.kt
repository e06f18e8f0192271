/*
 * Read-only ad parameters text, with an optional flag for XML encoding.
 */
package vast.model

interface AdParameters {
    val xmlEncoded: Boolean?
    val metaData: String?
}
