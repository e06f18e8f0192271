package com.pririnor.payapp.core.network.exception

import com.pririnor.payapp.core.network.error.model.ServerCustomErrorExposureInfo

/**
 * An error response that carries its own screen ([exposureInfo]) for the app to show.
 */
class ServerCustomErrorException(
    val exposureInfo: ServerCustomErrorExposureInfo,
) : RuntimeException(exposureInfo.title)
