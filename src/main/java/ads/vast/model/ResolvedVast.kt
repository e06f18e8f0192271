package ads.vast.model

import com.naver.ads.internal.video.vast.CommonAd

/**
 * A VAST response after its wrappers are followed: the VAST version, the ads that resolved, in pod
 * order, and the error URL templates gathered on the way.
 */
data class ResolvedVast(
    val vastVersion: String?,
    val ads: List<CommonAd>,
    val errorUrlTemplates: List<String>,
)
