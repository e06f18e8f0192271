/*
 * Full inline ad content: system, title, advertiser, error and impression entries, creatives,
 * verifications, pricing, categories and extensions. Every list is non-null, while the singular
 * fields may be absent.
 */
package vast.model

interface InLine {
    val adSystem: AdSystem?
    val adTitle: String?
    val description: String?
    val advertiser: Advertiser?
    val survey: String?
    val errors: List<String>
    val impressions: List<String>
    val creatives: List<Creative>
    val pricing: Pricing?
    val adVerifications: List<AdVerification>
    val viewableImpression: ViewableImpression?
    val expires: Int?
    val categories: List<Category>
    val adServingId: String?
    val extensions: List<Extension>
}
