package com.pririnor.payapp.core.network.requestlimit

import java.io.IOException

/**
 * A request refused because its request limit is reached. It is an IOException, so it leaves
 * OkHttp's chain as one; NetworkStateInterceptor passes it on unwrapped.
 */
class HttpRequestLimitException(message: String? = null) : IOException(message)
