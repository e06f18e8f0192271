/*
 * Shows the pay-pet home web page as a main home tab, with its URL from PayPetHomeViewModel;
 * banner and pull-to-refresh are left to the base class.
 */
package com.pririnor.payapp.feature.benefit.ui

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

/**
 * The youth pay-pet tab: the pay-pet home web page.
 */
@AndroidEntryPoint
class NGenPaypetFragment : Hilt_NGenPaypetFragment() {

    private val viewModel by viewModels<PayPetHomeViewModel>()

    override fun getCurrentUrl(): String = viewModel.payPetHomeUrl

    override fun getScreenName(): String = "NGenPaypet"

    override fun isMainTab(): Boolean = true
}
