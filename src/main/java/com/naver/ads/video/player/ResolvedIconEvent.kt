/*
 * Events carrying the AdIcon they concern, one for when the icon is shown and one for clicks.
 */
package com.naver.ads.video.player

import ads.vast.model.AdIcon

internal sealed class ResolvedIconEvent(
    val resolvedIcon: AdIcon
) : UiElementEventProvider {

    class ResolvedIconShown(resolvedIcon: AdIcon) : ResolvedIconEvent(resolvedIcon)

    class ResolvedIconClicked(resolvedIcon: AdIcon) : ResolvedIconEvent(resolvedIcon)
}
