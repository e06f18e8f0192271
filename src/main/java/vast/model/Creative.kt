/*
 * One creative with its ids and universal ad ids, optional linear, non-linear and companion parts,
 * and extensions.
 */
package vast.model

interface Creative {
    val id: String?
    val sequence: Int?
    val adId: String?
    val apiFramework: String?
    val universalAdIds: List<UniversalAdId>
    val linear: Linear?
    val nonLinearAds: NonLinearAds?
    val companionAds: CompanionAds?
    val creativeExtensions: List<Extension>
}
