package app.stock.url

import apiroute2.ApiRouterFacade
import javax.inject.Inject
import app.validator.ApiRouterQualifier

class StockWebUrlProvider @Inject constructor(
    @ApiRouterQualifier
    private val apiRouterAccessor: ApiRouterFacade,
) {
    /**
     * The URL comes from the router's "stock" category and "stockWeb" kind entry.
     */
    fun getStockWebUrl(): String {
        return apiRouterAccessor.buildUrl(
            category = "stock",
            kind = "stockWeb",
        )
    }
}
