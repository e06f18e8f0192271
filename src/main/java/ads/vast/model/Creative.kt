package ads.vast.model

import vast.model.Extension

/**
 * A creative of a resolved VAST ad (linear, nonlinear or companion).
 */
interface Creative {
    val id: String?

    val adId: String?

    val sequence: Int?

    val apiFramework: String?

    val creativeExtensions: List<Extension>
}
