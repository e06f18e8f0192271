package com.pririnor.payapp.feature.remit.ui

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

/**
 * The youth remit tab: the send-money home web page.
 */
@AndroidEntryPoint
class NGenRemitFragment : HiltNGenRemitFragment() {

    private val viewModel by viewModels<RemitViewModel>()

    override fun getCurrentUrl(): String = viewModel.buildHomeUrl()

    override fun getScreenName(): String = "NGenRemit"

    override fun isMainTab(): Boolean = true
}
