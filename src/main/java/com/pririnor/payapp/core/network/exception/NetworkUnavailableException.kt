/*
 * An IOException that carries the URL of the request that failed because the network was
 * unavailable.
 */
package com.pririnor.payapp.core.network.exception

import java.io.IOException

class NetworkUnavailableException(
    val requestUrl: String,
    message: String,
    cause: Throwable? = null,
) : IOException(message, cause)
