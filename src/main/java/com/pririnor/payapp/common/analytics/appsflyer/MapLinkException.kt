package com.pririnor.payapp.common.analytics.appsflyer

import com.appsflyer.deeplink.DeepLinkResult

/**
 * An AppsFlyer direct deep link that failed to resolve (thrown in debug builds only).
 */
class MapLinkException(val error: DeepLinkResult.Error) : Exception("Deep link failed: $error")
