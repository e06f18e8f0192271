/*
 * Base class for requests that keep the cancellation token they were created with.
 */
package com.naver.ads.network

import com.naver.ads.deferred.CancellationToken

abstract class BaseRequest(override val cancellationToken: CancellationToken?) : Request
