/*
 * Shows the point and event-benefit web page as a main home tab with a banner and pull-to-refresh,
 * taking the page URL from BenefitViewModel.
 */
package com.pririnor.payapp.feature.benefit.ui

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

/**
 * The benefits home tab: the point and event-benefit web page.
 */
@AndroidEntryPoint
class BenefitFragment : Hilt_BenefitFragment() {

    /**
     * viewModels scopes the ViewModel to this fragment.
     */
    private val viewModel by viewModels<BenefitViewModel>()

    override fun getCurrentUrl(): String = viewModel.pointPageUrl

    override fun getScreenName(): String = "Benefit"

    override fun isMainTab(): Boolean = true

    override fun hasBanner(): Boolean = true

    override fun isPullToRefreshSupported(): Boolean = true
}
