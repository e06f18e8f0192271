/*
 * Wrapper ad that points onward through a required tag URI and carries its own tracking, creatives
 * and extensions; followAdditionalWrappers and allowMultipleAds are required, while fallbackOnNoAd
 * may be null.
 */
package vast.model

interface Wrapper {
    val adSystem: AdSystem?
    val vastAdTagUri: String
    val adVerifications: List<AdVerification>
    val errors: List<String>
    val impressions: List<String>
    val creatives: List<Creative>
    val extensions: List<Extension>
    val blockedAdCategories: List<String>
    val viewableImpression: ViewableImpression?
    val followAdditionalWrappers: Boolean
    val allowMultipleAds: Boolean
    val fallbackOnNoAd: Boolean?
}
