/*
 * Pairs a ContentItem title with a value typed as ContentItem.Text.
 */
package app.mpm.alipay

data class MpmMembership(
    val title: ContentItem,
    val value: ContentItem.Text
)
