/*
 * Wraps a list of tags as the NLog parameter keyed nds_tags.
 */
package nlog

data class NLogParamNdsTags(
    val tags: List<String>,
) : NLogParam {
    override val key: String = "nds_tags"
    override val value: Any
        get() = tags
}
