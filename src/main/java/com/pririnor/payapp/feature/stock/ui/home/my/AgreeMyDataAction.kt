/*
 * Handles a tap on the agree control by sending a click event and asking the fragment's view model
 * to record the agreement. Once that request ends, it updates the agreement state and reloads the
 * stock list on the fragment's lifecycle scope.
 */
package com.pririnor.payapp.feature.stock.ui.home.my

import app.analytics2.Analytics
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger

class AgreeMyDataAction(private val fragment: StockHomeMyFragment) : (Int) -> Unit {
    /**
     * The index is ignored. Success and failure run the same follow-up, so the list reloads
     * however the request ends, and that work stops if the fragment's lifecycle is destroyed.
     */
    override fun invoke(index: Int) {
        val nclickCode = "Mpayapp.stock/stockhome.agreemydata"
        Logger.log("Analytics.sendNClickEvent: $nclickCode")
        Analytics.sendSimpleNClickEvent(nclickCode)

        val model = fragment.viewModel
        model.viewModelScope.launch {
            model.agreeToAccessStockInfo(
                onSuccess = {
                    Logger.log("종목 노출 동의하기 성공!!!")
                    // 동의 정보를 갱신하고 잠시 기다린 뒤 목록을 다시 불러온다.
                    fragment.lifecycleScope.launch {
                        fragment.viewModel.updateAgreement()
                        // Waits 100 ms between updateAgreement and the list refresh.
                        delay(100L)
                        fragment.refreshMyStocks(showLoading = true, isRetry = false)
                    }
                },
                onFailure = {
                    Logger.logError("Failed to agree to access stock info. ${it}")
                    fragment.lifecycleScope.launch {
                        fragment.viewModel.updateAgreement()
                        delay(100L)
                        fragment.refreshMyStocks(showLoading = true, isRetry = false)
                    }
                }
            )
        }
    }
}
