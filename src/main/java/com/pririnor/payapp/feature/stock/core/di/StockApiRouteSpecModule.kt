package com.pririnor.payapp.feature.stock.core.di

import com.pririnor.payapp.core.apiroute.ApiPhase
import apiroute2.ApiRoutingSpec
import com.pririnor.payapp.core.apiroute.apiRoutingSpec
import com.pririnor.payapp.core.apiroute.kind
import com.pririnor.payapp.core.apiroute.phase

/**
 * Routing spec under "stock", written from StockWebUrlProvider's one call (category "stock", kind
 * "stockWeb": the stock tab's home page); the hosts are placeholders like the real-estate spec's.
 */
object StockApiRouteSpecModule {
    fun provideStockApiRoutingSpec(): ApiRoutingSpec =
        apiRoutingSpec("stock") {
            kind(
                "stockWeb",
                "증권 홈 URL",
                false,
            ) {
                phase(ApiPhase.ALPHA) {
                    baseUrl("https://test-m.stock.example/")
                }

                phase(ApiPhase.BETA) {
                    baseUrl("https://staging-m.stock.example/")
                }

                phase(ApiPhase.REAL) {
                    baseUrl("https://m.stock.example/")
                }
            }
        }
}
