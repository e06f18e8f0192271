/*
 * Serializable wrapper whose data list holds the AppBanner entries nested inside the banner
 * response.
 */
package com.pririnor.payapp.common.app.engage.banner.data

import com.pririnor.payapp.common.app.engage.banner.domain.AppBanner
import kotlinx.serialization.Serializable

@Serializable
data class EngageBannersResult(
    val data: List<AppBanner>,
)
