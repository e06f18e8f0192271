package app.mpm.alipay

/**
 * value is restricted to Text, while title may be any ContentItem.
 */
data class MpmMembership(
    val title: ContentItem,
    val value: ContentItem.Text
)
