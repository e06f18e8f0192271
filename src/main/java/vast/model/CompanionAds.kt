/*
 * List of companions plus an optional required setting taken from ResolvedCompanion.
 */
package vast.model

import com.naver.ads.video.vast.ResolvedCompanion

interface CompanionAds {
    val companions: List<Companion>
    val required: ResolvedCompanion.Required?
}
