package com.pririnor.payapp.common.analytics.appsflyer

import com.appsflyer.deeplink.DeepLinkResult

/** A OneLink deep link that the AppsFlyer SDK could not resolve. */
class MapLinkException(val error: DeepLinkResult.Error) : Exception("Failed to resolve deep link: $error")
