package ads.video

/** The ads manager's name for the video ad rendering options. */
typealias AdRenderingOptions2 = video.AdRenderingOptions
