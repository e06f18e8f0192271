/*
 * Shows the finance web page as a main home tab with a banner and pull-to-refresh, taking the page
 * URL from AssetViewModel.
 */
package com.pririnor.payapp.feature.asset.ui

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

/**
 * The assets home tab: the finance web page.
 */
@AndroidEntryPoint
class MyAssetFragment : Hilt_MyAssetFragment() {

    /**
     * viewModels scopes the ViewModel to this fragment.
     */
    private val viewModel by viewModels<AssetViewModel>()

    override fun getCurrentUrl(): String = viewModel.financePageUrl

    override fun getScreenName(): String = "Asset"

    override fun isMainTab(): Boolean = true

    override fun hasBanner(): Boolean = true

    override fun isPullToRefreshSupported(): Boolean = true
}
