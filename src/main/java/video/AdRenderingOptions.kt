package video

/** The video ad rendering options under the name the player's views import. */
typealias AdRenderingOptions = ads.video.AdRenderingOptions2
