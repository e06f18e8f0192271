/*
 * Top-level VAST document holding an optional version, its ads and its error entries.
 */
package vast.model

interface VastResponse {
    val version: String?
    val ads: List<Ad>
    val errors: List<String>
}
