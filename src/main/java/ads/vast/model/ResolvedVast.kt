package ads.vast.model

/**
 * A VAST response after its wrappers are followed: the VAST version, the ads that resolved, in pod
 * order, and the error URL templates gathered on the way.
 */
data class ResolvedVast(
    val vastVersion: String?,
    val ads: List<VastAd>,
    val errorUrlTemplates: List<String>,
)
