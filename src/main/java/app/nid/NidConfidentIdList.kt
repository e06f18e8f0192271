/*
 * Pairs an optional server message with a list of ID strings.
 */
package app.nid

data class NidConfidentIdList(
    val returnMessage: String?,
    val idList: List<String>
)
